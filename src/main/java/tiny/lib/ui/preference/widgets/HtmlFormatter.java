package tiny.lib.ui.preference.widgets;

import android.text.Spanned;

/**
 * Supplies custom rendered preview text in place of Html.fromHtml of the same text.
 */
public interface HtmlFormatter {

    Spanned formatHtml(String text);
}
