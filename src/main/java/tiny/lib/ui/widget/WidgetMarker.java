/*
 * Empty marker interface: it declares no methods, constants or types.
 */
package tiny.lib.ui.widget;

public interface WidgetMarker {
}
