/*
 * Fixed list of regex fragments for RegexEditor's pattern popup; the grid adapter reads tokens
 * directly, so list order is display order, six per row, and a tap inserts that exact string at
 * the pattern cursor.
 */
package tiny.lib.ui.preference.widgets;

import java.util.ArrayList;
import java.util.List;

final class PatternTokens {
    final RegexEditor editor;
    List<String> tokens;

    public PatternTokens(final RegexEditor editor) {
        this.editor = editor;
        this.tokens = new ArrayList<String>();
        // Java string escapes: "\\" is one backslash and "\\d" is the two characters backslash and
        // d, as they appear in the pattern.
        this.tokens.add("\\"); //0
        this.tokens.add(".");
        this.tokens.add("\\d");
        this.tokens.add("\\D");
        this.tokens.add("\\s");
        this.tokens.add("\\S");
        this.tokens.add("\\w");
        this.tokens.add("\\W"); //7
        this.tokens.add("\\p{}");
        this.tokens.add("\\P{}"); //9
        this.tokens.add("$");
        this.tokens.add("+");
        this.tokens.add("-");
        this.tokens.add("?");
        this.tokens.add("*"); //14
        this.tokens.add("^");
        this.tokens.add("&");
        this.tokens.add("&&");
        this.tokens.add("|");
        this.tokens.add(",");
        // Bracket pairs are inserted together, leaving the contents to be typed between them.
        this.tokens.add("[]");
        this.tokens.add("{}");
        this.tokens.add("{,}");
        this.tokens.add("()");
        this.tokens.add("\\a");
        this.tokens.add("\\e");
        this.tokens.add("\\f");
        this.tokens.add("\\n");
        this.tokens.add("\\r");
        this.tokens.add("\\t");
        this.tokens.add("\\c");
        this.tokens.add("\\u");
        this.tokens.add("\\x");
        this.tokens.add("\\Q");
        this.tokens.add("\\E");
        this.tokens.add("\\A");
        this.tokens.add("\\b");
        this.tokens.add("\\B");
        this.tokens.add("\\G");
        this.tokens.add("\\z");
        this.tokens.add("\\Z");
    }
}
