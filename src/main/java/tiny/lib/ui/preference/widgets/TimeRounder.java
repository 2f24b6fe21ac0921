/*
 * Leaves values below 60 unchanged and rounds the rest: below 3600 to the nearest 60, otherwise to
 * the nearest 1800; 90 becomes 120, 5000 becomes 5400.
 */
package tiny.lib.ui.preference.widgets;

final class TimeRounder implements ValueMapper {
    @Override
    public final int map(int value) {
        if (value >= 60) {
            if (value < 3600) {
                value = Math.round((float) value / 60.0F) * 60;
            } else {
                value = Math.round((float) value / 60.0F / 30.0F) * 60 * 30;
            }
        }

        return value;
    }
}
