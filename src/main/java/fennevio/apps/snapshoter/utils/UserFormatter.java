package fennevio.apps.snapshoter.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The user's file-name format: text in which each key (%Y year, %m month, %d day, %H hour,
 * %M minute, %S second, %n counter) is replaced; other text stays as written.
 */
public final class UserFormatter {
    /**
     * This order is also the order of the legend in EditDialog.
     */
    static final FormatElement[] ELEMENTS = {
            new DateFormatElement("%Y", "yyyy", 0),
            new DateFormatElement("%m", "MM", 0),
            new DateFormatElement("%d", "dd", 0),
            new DateFormatElement("%H", "HH", 0),
            new DateFormatElement("%M", "mm", 0),
            new DateFormatElement("%S", "ss", 0),
            new FormatElement("%n", 1) {
                @Override
                public String format(Calendar c, Object... args) {
                    // With no args, the counter key gives empty text.
                    return args.length > 0 ? String.valueOf(args[0]) : "";
                }

                @Override
                protected String describe() {
                    return "counter";
                }
            },
    };

    private final String pattern;

    public UserFormatter(final String pattern) {
        // A null pattern formats to the empty string.
        this.pattern = pattern == null ? "" : pattern;
    }

    /**
     * The pattern with every key replaced, for the given time; args[0] is the counter.
     */
    public String format(final Calendar c, final Object... args) {
        final StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            FormatElement match = null;
            for (FormatElement element : ELEMENTS) {
                // Keys are tried at every position. For example, "img%n" with counter 7 gives
                // "img7".
                if (pattern.startsWith(element.key, i)) {
                    match = element;
                    break;
                }
            }
            if (match != null) {
                result.append(match.format(c, args));
                i += match.key.length();
            } else {
                // Text that is not a key, such as %x, is copied one character at a time,
                // unchanged.
                result.append(pattern.charAt(i++));
            }
        }
        return result.toString();
    }

    /**
     * Dialog to edit a format, with the keys listed and a preview of the name it gives now.
     */
    public static class EditDialog extends AlertDialog {
        String text;
        EditText input;
        TextView preview;

        public EditDialog(final Context context) {
            super(context);
            final LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            input = new EditText(context);
            input.setSingleLine();
            preview = new TextView(context);
            final TextView legend = new TextView(context);
            final StringBuilder keys = new StringBuilder();
            for (FormatElement element : ELEMENTS) {
                keys.append(element.key).append(" = ").append(element.describe()).append('\n');
            }
            // trim drops the newline after the last key.
            legend.setText(keys.toString().trim());
            layout.addView(input);
            layout.addView(preview);
            layout.addView(legend);
            input.addTextChangedListener(new PreviewWatcher(this));
            setView(layout);
        }

        public String getText() {
            return text;
        }

        public void showWithText(final String value) {
            // Setting the text fires the watcher added in the constructor before the dialog shows.
            input.setText(value);
            show();
        }
    }
}
