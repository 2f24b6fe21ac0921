/*
 * Maps names to int ids, one public static final field per entry, with no methods or instances.
 * Each value is a compile-time constant, so Java copies it into every class that reads the field.
 * Those classes must be rebuilt before a changed value takes effect. Prefixes such as as_, cfg_,
 * def_, pref_, var_desc_ and lib_log_ group related entries.
 */
package fennevio.apps.snapshoter;

/** String resource ids. */
public final class Strings {

    /**
     * Fields are sorted by name in character order, so capitalised names come first. Cancel
     * (2131230853) and cancel (2131230732) are separate fields with different ids because Java
     * names are case-sensitive. Check the case when picking one of them.
     */
    public static final int Cancel = 2131230853;
    public static final int Fill = 2131230852;
    public static final int Save_file = 2131230858;
    public static final int Saved_done = 2131230854;
    public static final int Stroke = 2131230851;
    public static final int add_text = 2131230843;
    public static final int app_name = 2131230825;
    /**
     * The as_ ids run from 2131230826 (as_service_start) to 2131230832 (as_help), but not in field
     * order: as_delays is 2131230830 while the next field, as_help, is 2131230832. A field's
     * position therefore says nothing about its value.
     */
    public static final int as_delays = 2131230830;
    public static final int as_help = 2131230832;
    public static final int as_methods = 2131230829;
    public static final int as_service_start = 2131230826;
    public static final int as_service_stop = 2131230827;
    public static final int as_settings = 2131230831;
    public static final int as_take_screenshot = 2131230828;
    public static final int blank_screenshot_dialog_message = 2131230917;
    /**
     * The placement ids run vertical 2131230748, horizontal 2131230749, top 2131230750, center
     * 2131230751, bottom 2131230752, left 2131230753, right 2131230754, and then select_alignment
     * 2131230755, even though the fields are spread across the alphabetical list.
     */
    public static final int bottom = 2131230752;
    public static final int bracket_close = 2131230768;
    public static final int bracket_open = 2131230767;
    public static final int buy_full = 2131230925;
    public static final int cancel = 2131230732;
    public static final int center = 2131230751;
    /**
     * The cfg_ fields pair by suffix with def_ fields. shot_dir, shot_format, shot_rotate,
     * shot_preview_type, shot_filename_format and last_known_rom_name have their def_ id in this
     * class. shake_sensitivity, first_run_version and the three shot_on_*_delay entries have
     * theirs in Integers instead. Others, such as cfg_debug, have no def_ partner in either class.
     */
    public static final int cfg_debug = 2131230810;
    public static final int cfg_disable_framebuffer = 2131230820;
    public static final int cfg_first_run_version = 2131230818;
    public static final int cfg_fullscreen = 2131230819;
    public static final int cfg_hide_notification_icon = 2131230792;
    public static final int cfg_last_known_rom_name = 2131230821;
    public static final int cfg_notify_sound = 2131230806;
    public static final int cfg_notify_toast = 2131230807;
    public static final int cfg_notify_vibrate = 2131230813;
    public static final int cfg_override_screenshots = 2131230816;
    public static final int cfg_shake_sensitivity = 2131230791;
    public static final int cfg_shot_dir = 2131230800;
    public static final int cfg_shot_filename_format = 2131230814;
    public static final int cfg_shot_format = 2131230802;
    public static final int cfg_shot_on_click_delay = 2131230794;
    public static final int cfg_shot_on_long_search = 2131230795;
    public static final int cfg_shot_on_long_search_delay = 2131230796;
    public static final int cfg_shot_on_notify = 2131230790;
    public static final int cfg_shot_on_notify_delay = 2131230793;
    public static final int cfg_shot_on_shake = 2131230789;
    public static final int cfg_shot_preview_type = 2131230808;
    public static final int cfg_shot_rotate = 2131230804;
    public static final int cfg_show_countdown = 2131230812;
    public static final int cfg_start_on_boot = 2131230799;
    public static final int cfg_swipe_tooltip_counter = 2131230798;
    public static final int cfg_v2_upgraded = 2131230817;
    public static final int cfg_virt_create_shortcut = 2131230797;
    public static final int cfg_virt_send_debug = 2131230811;
    public static final int circle_drawing = 2131230849;
    public static final int circle_message = 2131230850;
    public static final int close = 2131230769;
    public static final int config_name = 2131230788;
    /**
     * Each def_ id in this class is exactly one more than its cfg_ partner. For example,
     * cfg_shot_dir is 2131230800 and def_shot_dir is 2131230801; cfg_last_known_rom_name is
     * 2131230821 and def_last_known_rom_name is 2131230822.
     */
    public static final int def_last_known_rom_name = 2131230822;
    public static final int def_shot_dir = 2131230801;
    public static final int def_shot_filename_format = 2131230815;
    public static final int def_shot_format = 2131230803;
    public static final int def_shot_preview_type = 2131230809;
    public static final int def_shot_rotate = 2131230805;
    public static final int deleting_file = 2131230844;
    public static final int deletting_image = 2131230845;
    public static final int demo_delay_limit_message = 2131230924;
    public static final int discard = 2131230837;
    public static final int dismiss = 2131230835;
    public static final int edit = 2131230962;
    public static final int file_path = 2131230840;
    /**
     * The four fmt_time_ ids are consecutive, but their order differs from the field order: minute
     * 2131230720, hour_dec 2131230721, hour_frac 2131230722, second 2131230723.
     */
    public static final int fmt_time_hour_dec = 2131230721;
    public static final int fmt_time_hour_frac = 2131230722;
    public static final int fmt_time_minute = 2131230720;
    public static final int fmt_time_second = 2131230723;
    public static final int help = 2131230914;
    public static final int help_browser_title = 2131230730;
    public static final int hex = 2131230733;
    public static final int horizontal = 2131230749;
    public static final int label_more = 2131230759;
    public static final int left = 2131230753;
    public static final int left_arrow = 2131230760;
    /**
     * The lib_log_ ids fill the block 2131230772 to 2131230787 with no gaps. The similarly named
     * log_override_tag and log_appcrash_report_email sit apart, at 2131230823 and 2131230824.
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
    public static final int library_preview_of_color = 2131230725;
    public static final int log_appcrash_report_email = 2131230824;
    public static final int log_override_tag = 2131230823;
    public static final int message_processing_image = 2131230912;
    public static final int message_tap_screen = 2131230913;
    public static final int message_v2_upgrade = 2131230927;
    public static final int no = 2131230834;
    public static final int no_external_storage_message = 2131230906;
    public static final int no_root_access_message = 2131230903;
    public static final int no_thanks = 2131230926;
    public static final int notify_summary = 2131230905;
    public static final int notify_title = 2131230904;
    /**
     * The increment id 2131230737 is one below the decrement id 2131230738, although the decrement
     * field is listed first.
     */
    public static final int number_picker_decrement = 2131230738;
    public static final int number_picker_increment = 2131230737;
    public static final int off = 2131230766;
    public static final int ok = 2131230731;
    public static final int original = 2131230763;
    public static final int pattern = 2131230757;
    public static final int pick_color = 2131230747;
    /**
     * pref_debug_category, a few lines down, also ends in _category but lacks the pref_category_
     * prefix, so a search by that prefix misses it.
     */
    public static final int pref_category_appearance = 2131230928;
    public static final int pref_category_delays = 2131230872;
    public static final int pref_category_general = 2131230883;
    public static final int pref_category_methods = 2131230863;
    public static final int pref_category_storage = 2131230931;
    public static final int pref_debug_category = 2131230884;
    /**
     * In every pref_*_title / pref_*_summary pair here, the summary id is the title id plus one.
     * For example, pref_debug_title is 2131230897 and pref_debug_summary is 2131230898, and
     * pref_override_screenshots_title is 2131230960 and its summary is 2131230961.
     */
    public static final int pref_debug_summary = 2131230898;
    public static final int pref_debug_title = 2131230897;
    public static final int pref_disable_framebuffer_summary = 2131230934;
    public static final int pref_disable_framebuffer_title = 2131230933;
    public static final int pref_fullscreen_summary = 2131230930;
    public static final int pref_fullscreen_title = 2131230929;
    public static final int pref_hide_notification_icon_summary = 2131230871;
    public static final int pref_hide_notification_icon_title = 2131230870;
    public static final int pref_notify_sound_summary = 2131230894;
    public static final int pref_notify_sound_title = 2131230893;
    public static final int pref_notify_toast_summary = 2131230896;
    public static final int pref_notify_toast_title = 2131230895;
    public static final int pref_notify_vibrate_summary = 2131230923;
    public static final int pref_notify_vibrate_title = 2131230922;
    public static final int pref_override_screenshots_summary = 2131230961;
    public static final int pref_override_screenshots_title = 2131230960;
    public static final int pref_shake_sensitivity_summary = 2131230867;
    public static final int pref_shake_sensitivity_title = 2131230866;
    public static final int pref_shot_dir_summary = 2131230890;
    public static final int pref_shot_dir_title = 2131230889;
    public static final int pref_shot_filename_format_summary = 2131230936;
    public static final int pref_shot_filename_format_title = 2131230935;
    public static final int pref_shot_format_summary = 2131230892;
    public static final int pref_shot_format_title = 2131230891;
    public static final int pref_shot_on_click_delay_summary = 2131230876;
    public static final int pref_shot_on_click_delay_title = 2131230875;
    public static final int pref_shot_on_long_search_delay_summary = 2131230880;
    public static final int pref_shot_on_long_search_delay_title = 2131230879;
    public static final int pref_shot_on_long_search_summary = 2131230878;
    public static final int pref_shot_on_long_search_title = 2131230877;
    public static final int pref_shot_on_notify_delay_summary = 2131230874;
    public static final int pref_shot_on_notify_delay_title = 2131230873;
    public static final int pref_shot_on_notify_summary = 2131230869;
    public static final int pref_shot_on_notify_title = 2131230868;
    public static final int pref_shot_on_shake_summary = 2131230865;
    public static final int pref_shot_on_shake_title = 2131230864;
    public static final int pref_shot_preview_type_summary = 2131230888;
    public static final int pref_shot_preview_type_title = 2131230887;
    public static final int pref_shot_rotate_summary = 2131230886;
    public static final int pref_shot_rotate_title = 2131230885;
    public static final int pref_show_countdown_summary = 2131230921;
    public static final int pref_show_countdown_title = 2131230920;
    public static final int pref_start_on_boot_summary = 2131230900;
    public static final int pref_start_on_boot_title = 2131230899;
    public static final int pref_virt_create_shortcut_summary = 2131230882;
    public static final int pref_virt_create_shortcut_title = 2131230881;
    public static final int pref_virt_send_debug_summary = 2131230902;
    public static final int pref_virt_send_debug_title = 2131230901;
    public static final int preview = 2131230756;
    /**
     * The three promo_msg_ ids are consecutive: moogly 2131230860, rcb 2131230861, cm 2131230862.
     */
    public static final int promo_msg_cm = 2131230862;
    public static final int promo_msg_moogly = 2131230860;
    public static final int promo_msg_rcb = 2131230861;
    public static final int reason_cant_load_image = 2131230910;
    public static final int reason_root_not_exist = 2131230909;
    public static final int reason_strange = 2131230908;
    public static final int rect_drawing = 2131230855;
    public static final int rect_message = 2131230856;
    public static final int regexp_editor = 2131230762;
    public static final int replace = 2131230758;
    public static final int result = 2131230764;
    public static final int retake = 2131230959;
    public static final int retry = 2131230841;
    public static final int retry_dialog_message = 2131230916;
    public static final int right = 2131230754;
    public static final int right_arrow = 2131230761;
    /**
     * The size-unit ids ascend with unit size rather than with field order: s_byte 2131230741,
     * s_kbyte 2131230742, s_mbyte 2131230743, s_gbyte 2131230744, s_tbyte 2131230745, and then
     * s_filesize 2131230746.
     */
    public static final int s_byte = 2131230741;
    public static final int s_filesize = 2131230746;
    public static final int s_gbyte = 2131230744;
    public static final int s_kbyte = 2131230742;
    public static final int s_mbyte = 2131230743;
    public static final int s_tbyte = 2131230745;
    public static final int save = 2131230839;
    public static final int saving_file = 2131230857;
    public static final int select_alignment = 2131230755;
    public static final int send_log = 2131230842;
    public static final int share = 2131230838;
    public static final int share_chooser_title = 2131230911;
    public static final int shortcut_label = 2131230918;
    public static final int show_source = 2131230765;
    public static final int start_drawing = 2131230848;
    public static final int testing_root_access_message = 2131230932;
    public static final int textOff = 2131230771;
    public static final int textOn = 2131230770;
    public static final int text_message = 2131230846;
    /**
     * The time picker ids follow hours 2131230734, minutes 2131230735, seconds 2131230736, right
     * before the number picker pair.
     */
    public static final int time_picker_hours = 2131230734;
    public static final int time_picker_minutes = 2131230735;
    public static final int time_picker_seconds = 2131230736;
    public static final int toast_cant_get_screenshot_format = 2131230907;
    public static final int toast_screenshot_saved = 2131230915;
    public static final int tooltip_swipe_left = 2131230963;
    public static final int top = 2131230750;
    public static final int try_workaround = 2131230847;
    /**
     * The var_ ids form one run from var_edit_message 2131230937 to var_desc_count3 2131230958.
     * The run goes year2, year4, mon1 to mon4, dom1 and dom2, dow1 to dow4, hour1 and hour2, min1
     * and min2, sec1 and sec2, and count1 to count3. The alphabetical field list shuffles these,
     * so count1 comes first here although it is near the end by value.
     */
    public static final int var_desc_count1 = 2131230956;
    public static final int var_desc_count2 = 2131230957;
    public static final int var_desc_count3 = 2131230958;
    public static final int var_desc_dom1 = 2131230944;
    public static final int var_desc_dom2 = 2131230945;
    public static final int var_desc_dow1 = 2131230946;
    public static final int var_desc_dow2 = 2131230947;
    public static final int var_desc_dow3 = 2131230948;
    public static final int var_desc_dow4 = 2131230949;
    public static final int var_desc_hour1 = 2131230950;
    public static final int var_desc_hour2 = 2131230951;
    public static final int var_desc_min1 = 2131230952;
    public static final int var_desc_min2 = 2131230953;
    public static final int var_desc_mon1 = 2131230940;
    public static final int var_desc_mon2 = 2131230941;
    public static final int var_desc_mon3 = 2131230942;
    public static final int var_desc_mon4 = 2131230943;
    public static final int var_desc_sec1 = 2131230954;
    public static final int var_desc_sec2 = 2131230955;
    public static final int var_desc_year2 = 2131230938;
    public static final int var_desc_year4 = 2131230939;
    public static final int var_edit_message = 2131230937;
    public static final int vertical = 2131230748;
    /**
     * The vibrate_type_ ids have their own order: label_enable 2131230726, label_pulse_length
     * 2131230727, label_pause_length 2131230728, label_repeat_count 2131230729, then
     * display_format 2131230739 and none 2131230740. Pulse precedes pause by id although it is
     * listed after it.
     */
    public static final int vibrate_type_display_format = 2131230739;
    public static final int vibrate_type_label_enable = 2131230726;
    public static final int vibrate_type_label_pause_length = 2131230728;
    public static final int vibrate_type_label_pulse_length = 2131230727;
    public static final int vibrate_type_label_repeat_count = 2131230729;
    public static final int vibrate_type_none = 2131230740;
    public static final int view = 2131230836;
    public static final int what_is_root = 2131230919;
    /**
     * yes 2131230833 and no 2131230834 are adjacent. The longer yes_please (2131230859) and
     * no_thanks (2131230926) are separate ids, not variants of these two.
     */
    public static final int yes = 2131230833;
    public static final int yes_please = 2131230859;
}
