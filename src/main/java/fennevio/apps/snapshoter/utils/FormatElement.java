package fennevio.apps.snapshoter.utils;

import java.util.Calendar;

/**
 * One key of the user's file-name format, such as "%Y", and what it is replaced with.
 */
public abstract class FormatElement {
    /**
     * Matched case-sensitively, so %m and %M are different keys.
     */
    final String key;
    /**
     * How many of the format's args the key reads. The counter key reads one.
     */
    final int countOfArgs;

    protected FormatElement(final String key, final int countOfArgs) {
        this.key = key;
        this.countOfArgs = countOfArgs;
    }

    /** The text for the key at the given time; args are the values the format was given. */
    public abstract String format(Calendar c, Object... args);

    /** What the key stands for, shown to the user. */
    protected abstract String describe();
}
