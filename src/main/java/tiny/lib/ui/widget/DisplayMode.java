/*
 * Lists three display modes: Correct, Animate and Wrong.
 */
package tiny.lib.ui.widget;

public enum DisplayMode {
	Correct,
	Animate,
	Wrong
}
