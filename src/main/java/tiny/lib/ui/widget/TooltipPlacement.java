/*
 * Nine tip positions in three groups, Up, Down and floating, each with three variants.
 */
package tiny.lib.ui.widget;

public enum TooltipPlacement {
	UpLeft,
	UpRight,
	UpCenter,
	
	DownLeft,
	DownRight,
	DownCenter,

	CenterFloating,
	UpFloating, 
	DownFloating
}
