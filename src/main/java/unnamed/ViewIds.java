/*
 * Holds integer identifiers for views as public static final int fields, one per name. Fields with
 * an initializer are compile-time constants copied into the classes that read them. The blank ones
 * get their numbers in the static block at the end, once, when this class is initialised. Unlike
 * DrawableIds, values don't follow declaration order, so nothing can be inferred from a field's
 * position.
 */
package unnamed;

/**
 * Final, with no declared constructor; fields are read through the class name and instances hold
 * no state.
 */
public final class ViewIds {

	/**
	 * Holds 2131623976, while settings_button further down has 2131623936, the lowest value here.
	 */
	public static final int actionBar = 2131623976;

	public static final int alpha_color_picker;

	public static final int button_edit_left;

	public static final int button_edit_right;

	public static final int button_insert_pattern;

	public static final int button_insert_replace;

	public static final int button_replace_left;

	public static final int button_replace_right;

	public static final int check;

	public static final int check_box;

	public static final int check_enable;

	public static final int content = 2131623977;

	public static final int customTimePicker;

	/**
	 * dialogText is 2131624078 and dialogTitle below is 2131624077, so the pair is numbered in
	 * reverse of how it is declared.
	 */
	public static final int dialogText = 2131624078;

	public static final int dialogTitle = 2131624077;

	public static final int dialog_bottom_separator = 2131623944;

	public static final int dialog_button_bar = 2131623945;

	/**
	 * The three dialog_button fields get 2131623948, 2131623947 and 2131623946 in the static
	 * block: negative has the highest value and positive the lowest.
	 */
	public static final int dialog_button_negative;

	public static final int dialog_button_neutral;

	public static final int dialog_button_positive;

	public static final int dialog_content = 2131623943;

	public static final int dialog_layout = 2131623937;

	public static final int dialog_message = 2131623942;

	public static final int dialog_title = 2131623938;

	public static final int dialog_title_icon = 2131623939;

	public static final int dialog_title_text = 2131623940;

	public static final int dialog_top_separator = 2131623941;

	public static final int gravity_board;

	public static final int image;

	public static final int imageLeft = 2131624075;

	public static final int imageRight = 2131624076;

	public static final int library_btn_reset;

	public static final int library_color_hex;

	public static final int library_color_hsv_alpha;

	public static final int library_color_hsv_hue;

	public static final int library_color_hsv_value;

	public static final int library_color_value;

	public static final int library_edit_value;

	/**
	 * The gravity_dialog fields are assigned 2131623989 through 2131623998. The vert panel, group
	 * and buttons are numbered before the horz ones.
	 */
	public static final int library_gravity_dialog_btn_horz_center;

	public static final int library_gravity_dialog_btn_horz_left;

	public static final int library_gravity_dialog_btn_horz_right;

	public static final int library_gravity_dialog_btn_vert_bottom;

	public static final int library_gravity_dialog_btn_vert_center;

	public static final int library_gravity_dialog_btn_vert_top;

	public static final int library_gravity_dialog_horz_group;

	public static final int library_gravity_dialog_horz_panel;

	public static final int library_gravity_dialog_vert_group;

	public static final int library_gravity_dialog_vert_panel;

	public static final int library_image_res;

	public static final int library_image_res_disable;

	public static final int library_seek_value;

	/**
	 * An inline constant, 2131623988, while library_widget_frame_outer is blank and set to
	 * 2131623987 in the static block. The pair is adjacent in value, but only the inner one is
	 * copied into readers.
	 */
	public static final int library_widget_frame_inner = 2131623988;

	public static final int library_widget_frame_outer;

	public static final int library_widget_gravity_board;

	public static final int library_widget_gravity_board_disabler;

	public static final int library_widget_prefix;

	public static final int library_widget_suffix;

	public static final int library_widget_value;

	public static final int message = 2131624038;

	public static final int meta_settings_button;

	public static final int meta_widget_image;

	public static final int original_text;

	public static final int pattern_edit_text;

	public static final int prefView = 2131623949;

	public static final int pref_custom_view;

	public static final int preview_panel;

	public static final int preview_text;

	public static final int progress = 2131624037;

	public static final int radio;

	public static final int regex_editor;

	public static final int replace_edit_text;

	/**
	 * The text and seek fields for pulse, pause and repeat alternate in value: text_pulse_length
	 * 2131624028, seek_pulse_length 2131624029, text_pause_length 2131624030, and so on up to
	 * seek_repeat_count 2131624033, just after seeks_group at 2131624027.
	 */
	public static final int seek_pause_length;

	public static final int seek_pulse_length;

	public static final int seek_repeat_count;

	public static final int seeks_group;

	public static final int settings_button = 2131623936;

	public static final int show_source;

	public static final int spinnerItemMainText = 2131624071;

	public static final int spinnerItemSubText = 2131624072;

	public static final int text_line;

	public static final int text_pause_length;

	public static final int text_pulse_length;

	public static final int text_repeat_count;

	public static final int tv_summary;

	public static final int tv_title;

	static {
		// Runs once on class initialisation. Each blank final above must be assigned exactly once
		// here, or the class doesn't compile.
		alpha_color_picker = 2131624018;
		button_edit_left = 2131624011;
		button_edit_right = 2131624013;
		button_insert_pattern = 2131624012;
		button_insert_replace = 2131624016;
		button_replace_left = 2131624015;
		button_replace_right = 2131624017;
		check = 2131623979;
		check_box = 2131623950;
		check_enable = 2131624026;
		customTimePicker = 2131624025;
		dialog_button_negative = 2131623948;
		dialog_button_neutral = 2131623947;
		dialog_button_positive = 2131623946;
		gravity_board = 2131623999;
		image = 2131623978;
		library_btn_reset = 2131624019;
		library_color_hex = 2131623986;
		library_color_hsv_alpha = 2131623983;
		library_color_hsv_hue = 2131623985;
		library_color_hsv_value = 2131623984;
		library_color_value = 2131623982;
		library_edit_value = 2131624021;
		library_gravity_dialog_btn_horz_center = 2131623997;
		library_gravity_dialog_btn_horz_left = 2131623996;
		library_gravity_dialog_btn_horz_right = 2131623998;
		library_gravity_dialog_btn_vert_bottom = 2131623993;
		library_gravity_dialog_btn_vert_center = 2131623992;
		library_gravity_dialog_btn_vert_top = 2131623991;
		library_gravity_dialog_horz_group = 2131623995;
		library_gravity_dialog_horz_panel = 2131623994;
		library_gravity_dialog_vert_group = 2131623990;
		library_gravity_dialog_vert_panel = 2131623989;
		library_image_res = 2131624002;
		library_image_res_disable = 2131624003;
		library_seek_value = 2131624023;
		library_widget_frame_outer = 2131623987;
		library_widget_gravity_board = 2131624000;
		library_widget_gravity_board_disabler = 2131624001;
		library_widget_prefix = 2131624020;
		library_widget_suffix = 2131624022;
		library_widget_value = 2131624024;
		meta_settings_button = 2131623954;
		meta_widget_image = 2131623981;
		original_text = 2131624008;
		pattern_edit_text = 2131624010;
		pref_custom_view = 2131623953;
		preview_panel = 2131624006;
		preview_text = 2131624009;
		radio = 2131623980;
		regex_editor = 2131624004;
		replace_edit_text = 2131624014;
		seek_pause_length = 2131624031;
		seek_pulse_length = 2131624029;
		seek_repeat_count = 2131624033;
		seeks_group = 2131624027;
		show_source = 2131624007;
		text_line = 2131624005;
		text_pause_length = 2131624030;
		text_pulse_length = 2131624028;
		text_repeat_count = 2131624032;
		tv_summary = 2131623952;
		tv_title = 2131623951;
	}
}
