/*
 * Five alignment values. TooltipView always passes Center as the arrow alignment.
 */
package tiny.lib.ui.widget;

public enum TooltipAlignment {
	Left,
	Right,
	Center,
	Top,
	Bottom
}
