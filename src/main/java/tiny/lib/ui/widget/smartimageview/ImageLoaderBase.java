/*
 * An empty base type; ImageViewHandler keeps a field of this type.
 */
package tiny.lib.ui.widget.smartimageview;

public abstract class ImageLoaderBase {
}
