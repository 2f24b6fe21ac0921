/*
 * Holds the single shared DiskBackedImageCache that WebImageSource reads and fills.
 */
package tiny.lib.ui.widget.smartimageview;

final class ImageCacheHolder {
    static final DiskBackedImageCache CACHE = new DiskBackedImageCache();

    private ImageCacheHolder() {
    }
}
