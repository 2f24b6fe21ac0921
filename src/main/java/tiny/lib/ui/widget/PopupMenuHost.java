/*
 * Empty marker interface that declares no methods.
 */
package tiny.lib.ui.widget;

public interface PopupMenuHost {
}
