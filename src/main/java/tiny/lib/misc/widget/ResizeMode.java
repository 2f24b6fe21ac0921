/*
 * Two resize directions, each carrying a string equal to its constant name.
 */
package tiny.lib.misc.widget;

public enum ResizeMode {
    widthToHeight("widthToHeight"),
    heightToWidth("heightToWidth");

    public final String value;

    ResizeMode(String value) {
        this.value = value;
    }
}
