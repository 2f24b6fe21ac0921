/*
 * Maps one int to another; TimeRounder implements it.
 */
package tiny.lib.ui.preference.widgets;

public interface ValueMapper {

    int map(int value);
}
