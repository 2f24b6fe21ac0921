/*
 * Holds the string resource IDs as ints: 68 fields with distinct values that together cover every
 * integer from 2131230720 to 2131230787. Inline-initialized fields are compile-time constants
 * copied into callers when they compile. The rest are blank finals set by the static block at
 * class initialization, so only the inline ones can appear in switch labels or annotations.
 */
package unnamed;

/**
 * 자동 생성된 리소스 ID 목록
 */
public final class StringResIds
{
	public static final int bottom = 2131230752;

	/**
	 * bracket_close is declared before bracket_open, yet its value, 2131230768, is one above
	 * bracket_open's 2131230767.
	 */
	public static final int bracket_close = 2131230768;

	public static final int bracket_open = 2131230767;

	/**
	 * Blank final: its value, 2131230732, comes from the static block, so callers read it after
	 * class initialization instead of having it inlined.
	 */
	public static final int cancel;

	public static final int center = 2131230751;

	public static final int close;

	public static final int fmt_time_hour_dec;

	public static final int fmt_time_hour_frac;

	public static final int fmt_time_minute;

	public static final int fmt_time_second;

	public static final int help_browser_title;

	public static final int hex;

	public static final int horizontal = 2131230749;

	public static final int label_more = 2131230759;

	public static final int left = 2131230753;

	public static final int left_arrow = 2131230760;

	/**
	 * The sixteen lib_log_ fields from here to lib_log_notify_ticker_message hold exactly the
	 * values 2131230772 to 2131230787, the top of this class's range.
	 */
	public static final int lib_log_appcrash_default_email = 2131230781;

	public static final int lib_log_appcrash_email_chooser_title = 2131230782;

	public static final int lib_log_appcrash_mail_subj_text = 2131230783;

	public static final int lib_log_appcrash_text_wtf = 2131230780;

	public static final int lib_log_crashdialog_button_close = 2131230776;

	public static final int lib_log_crashdialog_button_send_report = 2131230778;

	public static final int lib_log_crashdialog_button_view_report = 2131230777;

	public static final int lib_log_crashdialog_collecting_message = 2131230779;

	public static final int lib_log_crashdialog_description_hint = 2131230786;

	public static final int lib_log_crashdialog_description_missing = 2131230787;

	public static final int lib_log_crashdialog_message_appcrash = 2131230774;

	public static final int lib_log_crashdialog_message_appcrash_non_fatal = 2131230775;

	public static final int lib_log_crashdialog_title_appcrash = 2131230772;

	public static final int lib_log_crashdialog_title_appcrash_non_fatal = 2131230773;

	public static final int lib_log_notify_content_message = 2131230785;

	public static final int lib_log_notify_ticker_message = 2131230784;

	public static final int library_btn_reset = 2131230724;

	public static final int library_preview_of_color;

	public static final int number_picker_decrement;

	public static final int number_picker_increment;

	public static final int off = 2131230766;

	public static final int ok;

	public static final int original = 2131230763;

	public static final int pattern = 2131230757;

	public static final int pick_color;

	public static final int preview;

	public static final int regexp_editor;

	public static final int replace = 2131230758;

	public static final int result = 2131230764;

	public static final int right = 2131230754;

	public static final int right_arrow = 2131230761;

	/**
	 * The size-unit IDs run in unit order: s_byte 2131230741, s_kbyte 2131230742, s_mbyte
	 * 2131230743, s_gbyte 2131230744, s_tbyte 2131230745, with s_filesize next at 2131230746.
	 */
	public static final int s_byte = 2131230741;

	public static final int s_filesize = 2131230746;

	public static final int s_gbyte = 2131230744;

	public static final int s_kbyte = 2131230742;

	public static final int s_mbyte = 2131230743;

	public static final int s_tbyte = 2131230745;

	public static final int select_alignment;

	public static final int show_source = 2131230765;

	public static final int textOff = 2131230771;

	public static final int textOn = 2131230770;

	public static final int time_picker_hours;

	public static final int time_picker_minutes;

	public static final int time_picker_seconds;

	public static final int top = 2131230750;

	public static final int vertical = 2131230748;

	/**
	 * Set below to 2131230739; vibrate_type_none follows at 2131230740, right after the number
	 * picker IDs at 2131230737 and 2131230738.
	 */
	public static final int vibrate_type_display_format;

	public static final int vibrate_type_label_enable = 2131230726;

	public static final int vibrate_type_label_pause_length;

	public static final int vibrate_type_label_pulse_length;

	public static final int vibrate_type_label_repeat_count;

	public static final int vibrate_type_none;

	/**
	 * Assigns each of the 24 blank finals once, as Java requires; fmt_time_minute, at 2131230720,
	 * gets the lowest value in the class.
	 */
	static
	{
		cancel = 2131230732;
		close = 2131230769;
		fmt_time_hour_dec = 2131230721;
		fmt_time_hour_frac = 2131230722;
		fmt_time_minute = 2131230720;
		fmt_time_second = 2131230723;
		help_browser_title = 2131230730;
		hex = 2131230733;
		library_preview_of_color = 2131230725;
		number_picker_decrement = 2131230738;
		number_picker_increment = 2131230737;
		ok = 2131230731;
		pick_color = 2131230747;
		preview = 2131230756;
		regexp_editor = 2131230762;
		select_alignment = 2131230755;
		time_picker_hours = 2131230734;
		time_picker_minutes = 2131230735;
		time_picker_seconds = 2131230736;
		vibrate_type_display_format = 2131230739;
		vibrate_type_label_pause_length = 2131230728;
		vibrate_type_label_pulse_length = 2131230727;
		vibrate_type_label_repeat_count = 2131230729;
		vibrate_type_none = 2131230740;
	}

}
