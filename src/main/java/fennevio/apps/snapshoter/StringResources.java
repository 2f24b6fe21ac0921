/*
 * Maps nine names to the int values 2131034112 to 2131034120 with no gaps, numbered in
 * alphabetical order, which here matches declaration order. As compile-time constants, the values
 * are copied into each class that reads them.
 */
package fennevio.apps.snapshoter;

public final class StringResources
{
	public static final int about = 2131034112;

	public static final int camera_shot2 = 2131034113;
	public static final int delays_preferences_activity = 2131034114;
	public static final int head_appendix = 2131034115;

	public static final int help_not_found = 2131034116;
	public static final int license_text = 2131034117;
	public static final int main_preferences_activity = 2131034118;

	public static final int methods_preferences_activity = 2131034119;
	public static final int start_screen = 2131034120;
}
