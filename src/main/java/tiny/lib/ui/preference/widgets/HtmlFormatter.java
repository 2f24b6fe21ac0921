package tiny.lib.ui.preference.widgets;

import android.text.Spanned;

/**
 * Supplies custom rendered preview text in place of Html.fromHtml.
 */
public interface HtmlFormatter {

    Spanned formatHtml();
}
