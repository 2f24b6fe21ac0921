/*
 * Formats a calendar's time with a SimpleDateFormat built once from the given pattern, ignoring
 * any extra arguments, and describes itself by returning that pattern; the key and argument count
 * go to FormatElement.
 */
package fennevio.apps.snapshoter.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateFormatElement extends FormatElement {

    protected DateFormatElement(final String key, final String format, final int countOfArgs) {
        super(key, countOfArgs);
        this.pattern = format;
        this.dateFormat = new SimpleDateFormat(format);
    }

    private final String pattern;
    private final SimpleDateFormat dateFormat;

    @Override
    public final String format(final Calendar c, final Object... args) {
        return dateFormat.format(c.getTime());
    }

    @Override
    protected final String describe() {
        return pattern;
    }
}
