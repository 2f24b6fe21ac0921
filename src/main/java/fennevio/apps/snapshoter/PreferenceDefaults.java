/*
 * Holds 13 int constants, one per def_ name. All are declared blank and assigned in the static
 * block, so none is a compile-time constant and each read goes through this class at run time.
 */
package fennevio.apps.snapshoter;

/**
 * Wrapper class for convenient access to preference default resource id.
 */

public final class PreferenceDefaults
{
	public static final int def_debug;
	public static final int def_disable_framebuffer;
	public static final int def_fullscreen;
	public static final int def_hide_notification_icon;
	public static final int def_notify_sound;
	public static final int def_notify_toast;
	public static final int def_notify_vibrate;
	public static final int def_override_screenshots;
	public static final int def_show_countdown;
	public static final int def_shot_on_notify;
	public static final int def_shot_on_shake;
	public static final int def_start_on_boot;
	public static final int def_v2_upgraded;

	static
	{
		// The values span 2131361792 to 2131361804 without gaps, but not in declaration order:
		// def_shot_on_shake has the lowest and def_disable_framebuffer the highest.
		def_debug = 2131361798;
		def_disable_framebuffer = 2131361804;
		def_fullscreen = 2131361803;
		def_hide_notification_icon = 2131361794;
		def_notify_sound = 2131361796;
		def_notify_toast = 2131361797;
		def_notify_vibrate = 2131361800;
		def_override_screenshots = 2131361801;
		def_show_countdown = 2131361799;
		def_shot_on_notify = 2131361793;
		def_shot_on_shake = 2131361792;
		def_start_on_boot = 2131361795;
		def_v2_upgraded = 2131361802;
	}
}
