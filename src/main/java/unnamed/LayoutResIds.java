/*
 * Holds one distinct int ID per layout, for code that refers to a layout by number. Fields with an
 * initializer are compile-time constants that javac copies into every class using them, so
 * changing one means recompiling those classes. Blank finals get their values in the static block
 * when this class initializes.
 */
package unnamed;

/**
 * 자동 생성된 리소스 ID 목록
 */
public final class LayoutResIds
{
	/**
	 * As a blank final, this is not a compile-time constant, so it cannot be a switch case label
	 * and is read at run time.
	 */
	public static final int action_bar_switch;

	public static final int alert_dialog = 2130903041;

	public static final int base_grouped_meta_pref;

	public static final int base_meta_pref;

	public static final int base_switch_meta_pref;

	public static final int help_activity = 2130903049;

	public static final int list_item_2 = 2130903051;

	/**
	 * Set below to 2130903052, one above list_item_2 at 2130903051 and one below
	 * list_item_2_image_multi_choice at 2130903053.
	 */
	public static final int list_item_2_image;

	public static final int list_item_2_image_multi_choice = 2130903053;

	public static final int list_item_2_image_single_choice = 2130903054;

	public static final int list_item_2_multi_choice;

	public static final int list_item_2_single_choice;

	public static final int meta_image_widget;

	public static final int meta_list_preference_widget;

	public static final int meta_separator_horizontal;

	public static final int preference_color_picker_dialog;

	public static final int preference_color_picker_widget;

	public static final int preference_gravity_board;

	public static final int preference_gravity_dialog;

	public static final int preference_gravity_widget;

	public static final int preference_image_widget;

	public static final int preference_regex_dialog;

	public static final int preference_regex_dialog_item;

	public static final int preference_regex_editor;

	public static final int preference_simple_color_picker_dialog;

	public static final int preference_slider_dialog;

	public static final int preference_slider_widget;

	public static final int preference_time_picker_dialog;

	public static final int preference_vibratetype2_dialog;

	public static final int progress_dialog = 2130903076;

	public static final int title_spinner_item = 2130903083;

	public static final int title_spinner_item_dropdown = 2130903084;

	public static final int vibratetype_settings;

	public static final int wmsg_dialog = 2130903087;

	/**
	 * Runs once at class initialization; Java requires each blank final above to be assigned
	 * exactly once here, so dropping or repeating a line fails compilation.
	 */
	static
	{
		action_bar_switch = 2130903040;
		base_grouped_meta_pref = 2130903042;
		base_meta_pref = 2130903043;
		base_switch_meta_pref = 2130903044;
		list_item_2_image = 2130903052;
		list_item_2_multi_choice = 2130903055;
		list_item_2_single_choice = 2130903056;
		meta_image_widget = 2130903057;
		meta_list_preference_widget = 2130903058;
		meta_separator_horizontal = 2130903059;
		preference_color_picker_dialog = 2130903060;
		preference_color_picker_widget = 2130903061;
		preference_gravity_board = 2130903062;
		preference_gravity_dialog = 2130903063;
		preference_gravity_widget = 2130903064;
		preference_image_widget = 2130903065;
		preference_regex_dialog = 2130903066;
		preference_regex_dialog_item = 2130903067;
		preference_regex_editor = 2130903068;
		preference_simple_color_picker_dialog = 2130903069;
		preference_slider_dialog = 2130903070;
		preference_slider_widget = 2130903071;
		preference_time_picker_dialog = 2130903072;
		preference_vibratetype2_dialog = 2130903073;
		// vibratetype_settings takes 2130903085, between title_spinner_item_dropdown at 2130903084
		// and wmsg_dialog at 2130903087.
		vibratetype_settings = 2130903085;
	}

}
