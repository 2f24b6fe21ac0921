/*
 * Fixed replacement fragments for RegexEditor's replace popup: "$" and group references $1 to $6
 * for replaceAll, plus HTML tags that formatText renders in the preview unless source is shown.
 */
package tiny.lib.ui.preference.widgets;

import java.util.ArrayList;
import java.util.List;

final class ReplaceTokens {
    final RegexEditor editor;
    List<String> tokens;

    public ReplaceTokens(final RegexEditor editor) {
        this.editor = editor;
        this.tokens = new ArrayList<String>();
        this.tokens.add("$"); //0
        this.tokens.add("$1"); //1
        this.tokens.add("$2");
        this.tokens.add("$3");
        this.tokens.add("$4");
        this.tokens.add("$5");
        this.tokens.add("$6");
        this.tokens.add("<br/>"); //7
        this.tokens.add("<b>");
        this.tokens.add("</b>");
        this.tokens.add("<u>");
        this.tokens.add("</u>");
        this.tokens.add("<p>");
        this.tokens.add("</p>");
    }
}
