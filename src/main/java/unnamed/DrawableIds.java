/*
 * Holds integer identifiers for drawable resources as public static final int fields, one per
 * name, for other code to pass wherever a drawable id is expected. Most fields get their value in
 * the declaration, so they are compile-time constants that Java copies into every class that reads
 * them. The rest are declared blank and assigned once in the static block at the end, so they are
 * read from this class at run time, after it initialises. Values rise in the order the fields are
 * declared but leave gaps, so no id should be worked out from a neighbour.
 */
package unnamed;

/**
 * Final, so it can't be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but instances carry nothing and every field is reached through the class name.
 */
public final class DrawableIds {

	/**
	 * Lowest value in this class, 2130837504. Each later field in declaration order has a larger
	 * value, including those set in the static block.
	 */
	public static final int ab_button_selector_dark = 2130837504;

	public static final int ab_button_selector_light = 2130837505;

	public static final int ab_tab_selector_dark = 2130837506;

	public static final int ab_tab_selector_light = 2130837507;

	public static final int ab_transparent_dark_holo = 2130837508;

	public static final int ab_transparent_light_holo = 2130837509;

	/**
	 * Skips a value: ab_transparent_light_holo is 2130837509 and this is 2130837511, and
	 * background_holo_dark then skips 2130837512, so neighbouring fields don't always differ by
	 * one.
	 */
	public static final int action_bar_ruler = 2130837511;

	public static final int background_holo_dark = 2130837513;

	public static final int background_holo_light = 2130837514;

	public static final int bg_color_picker_preference = 2130837515;

	/**
	 * First blank final: it has no initializer and takes 2130837516 in the static block. Because
	 * of that it is not a compile-time constant, can't serve as a switch case label, and readers
	 * fetch it from this class at run time rather than having the number copied in.
	 */
	public static final int bg_color_picker_preference_full;

	/**
	 * The seven bg_tip fields are all assigned in the static block, 2130837518 through 2130837524
	 * in declaration order. Since bg_color_picker_preference_full takes 2130837516, no field here
	 * uses 2130837517.
	 */
	public static final int bg_tip_down_center;

	public static final int bg_tip_down_left;

	public static final int bg_tip_down_right;

	public static final int bg_tip_floating;

	public static final int bg_tip_up_center;

	public static final int bg_tip_up_left;

	public static final int bg_tip_up_right;

	/**
	 * Back to an inline constant after the blank bg_tip group; 2130837525 is skipped between
	 * bg_tip_up_right at 2130837524 and this value.
	 */
	public static final int bottom_bar = 2130837526;

	public static final int btn_check_off_disabled_focused_holo_dark = 2130837527;

	public static final int btn_check_off_disabled_focused_holo_light = 2130837528;

	public static final int btn_check_off_disabled_holo_dark = 2130837529;

	public static final int btn_check_off_disabled_holo_light = 2130837530;

	public static final int btn_check_off_focused_holo_dark = 2130837531;

	public static final int btn_check_off_focused_holo_light = 2130837532;

	/**
	 * Has neither a _dark nor a _light suffix, unlike its neighbours, and its value 2130837533
	 * sits just before the _dark and _light variants at 2130837534 and 2130837535.
	 */
	public static final int btn_check_off_holo = 2130837533;

	public static final int btn_check_off_holo_dark = 2130837534;

	public static final int btn_check_off_holo_light = 2130837535;

	public static final int btn_check_off_pressed_holo_dark = 2130837536;

	public static final int btn_check_off_pressed_holo_light = 2130837537;

	public static final int btn_check_on_disabled_focused_holo_dark = 2130837538;

	public static final int btn_check_on_disabled_focused_holo_light = 2130837539;

	public static final int btn_check_on_disabled_holo_dark = 2130837540;

	public static final int btn_check_on_disabled_holo_light = 2130837541;

	public static final int btn_check_on_focused_holo_dark = 2130837542;

	public static final int btn_check_on_focused_holo_light = 2130837543;

	public static final int btn_check_on_holo = 2130837544;

	public static final int btn_check_on_holo_dark = 2130837545;

	public static final int btn_check_on_holo_light = 2130837546;

	public static final int btn_check_on_pressed_holo_dark = 2130837547;

	public static final int btn_check_on_pressed_holo_light = 2130837548;

	public static final int btn_checkbox_holo_dark = 2130837549;

	public static final int btn_checkbox_holo_light = 2130837550;

	/**
	 * Blank final set to 2130837551 in the static block. Together with btn_code_lock_touched_holo
	 * at 2130837552 it fills the space between btn_checkbox_holo_light at 2130837550 and the
	 * btn_default group from 2130837553, so order by value still matches declaration order.
	 */
	public static final int btn_code_lock_default_holo;

	public static final int btn_code_lock_touched_holo;

	public static final int btn_default_disabled_focused_holo_dark = 2130837553;

	public static final int btn_default_disabled_focused_holo_light = 2130837554;

	public static final int btn_default_disabled_holo_dark = 2130837555;

	public static final int btn_default_disabled_holo_light = 2130837556;

	public static final int btn_default_focused_holo_dark = 2130837557;

	public static final int btn_default_focused_holo_light = 2130837558;

	public static final int btn_default_holo_dark = 2130837559;

	public static final int btn_default_holo_light = 2130837560;

	public static final int btn_default_normal_holo_dark = 2130837561;

	public static final int btn_default_normal_holo_light = 2130837562;

	public static final int btn_default_pressed_holo_dark = 2130837563;

	public static final int btn_default_pressed_holo_light = 2130837564;

	public static final int btn_radio_holo_dark = 2130837565;

	public static final int btn_radio_holo_light = 2130837566;

	public static final int btn_radio_off_disabled_focused_holo_dark = 2130837567;

	public static final int btn_radio_off_disabled_focused_holo_light = 2130837568;

	public static final int btn_radio_off_disabled_holo_dark = 2130837569;

	public static final int btn_radio_off_disabled_holo_light = 2130837570;

	public static final int btn_radio_off_focused_holo_dark = 2130837571;

	public static final int btn_radio_off_focused_holo_light = 2130837572;

	public static final int btn_radio_off_holo = 2130837573;

	public static final int btn_radio_off_holo_dark = 2130837574;

	public static final int btn_radio_off_holo_light = 2130837575;

	public static final int btn_radio_off_pressed_holo_dark = 2130837576;

	public static final int btn_radio_off_pressed_holo_light = 2130837577;

	public static final int btn_radio_on_disabled_focused_holo_dark = 2130837578;

	public static final int btn_radio_on_disabled_focused_holo_light = 2130837579;

	public static final int btn_radio_on_disabled_holo_dark = 2130837580;

	public static final int btn_radio_on_disabled_holo_light = 2130837581;

	public static final int btn_radio_on_focused_holo_dark = 2130837582;

	public static final int btn_radio_on_focused_holo_light = 2130837583;

	public static final int btn_radio_on_holo_dark = 2130837584;

	public static final int btn_radio_on_holo_light = 2130837585;

	public static final int btn_radio_on_pressed_holo_dark = 2130837586;

	public static final int btn_radio_on_pressed_holo_light = 2130837587;

	public static final int btn_rating_star_off_focused_holo_dark = 2130837588;

	public static final int btn_rating_star_off_focused_holo_light = 2130837589;

	public static final int btn_rating_star_off_normal_holo_dark = 2130837590;

	public static final int btn_rating_star_off_normal_holo_light = 2130837591;

	public static final int btn_rating_star_off_pressed_holo_dark = 2130837592;

	public static final int btn_rating_star_off_pressed_holo_light = 2130837593;

	public static final int btn_rating_star_on_focused_holo_dark = 2130837594;

	public static final int btn_rating_star_on_focused_holo_light = 2130837595;

	public static final int btn_rating_star_on_normal_holo_dark = 2130837596;

	public static final int btn_rating_star_on_normal_holo_light = 2130837597;

	public static final int btn_rating_star_on_pressed_holo_dark = 2130837598;

	public static final int btn_rating_star_on_pressed_holo_light = 2130837599;

	public static final int btn_toggle_holo_dark = 2130837600;

	public static final int btn_toggle_holo_light = 2130837601;

	public static final int btn_toggle_off_disabled_focused_holo_dark = 2130837602;

	public static final int btn_toggle_off_disabled_focused_holo_light = 2130837603;

	public static final int btn_toggle_off_disabled_holo_dark = 2130837604;

	public static final int btn_toggle_off_disabled_holo_light = 2130837605;

	public static final int btn_toggle_off_focused_holo_dark = 2130837606;

	public static final int btn_toggle_off_focused_holo_light = 2130837607;

	public static final int btn_toggle_off_normal_holo_dark = 2130837608;

	public static final int btn_toggle_off_normal_holo_light = 2130837609;

	public static final int btn_toggle_off_pressed_holo_dark = 2130837610;

	public static final int btn_toggle_off_pressed_holo_light = 2130837611;

	public static final int btn_toggle_on_disabled_focused_holo_dark = 2130837612;

	public static final int btn_toggle_on_disabled_focused_holo_light = 2130837613;

	public static final int btn_toggle_on_disabled_holo_dark = 2130837614;

	public static final int btn_toggle_on_disabled_holo_light = 2130837615;

	public static final int btn_toggle_on_focused_holo_dark = 2130837616;

	public static final int btn_toggle_on_focused_holo_light = 2130837617;

	public static final int btn_toggle_on_normal_holo_dark = 2130837618;

	public static final int btn_toggle_on_normal_holo_light = 2130837619;

	public static final int btn_toggle_on_pressed_holo_dark = 2130837620;

	public static final int btn_toggle_on_pressed_holo_light = 2130837621;

	/**
	 * The four color fields are assigned 2130837623 to 2130837626 in the static block. Changing
	 * one of them needs only this class rebuilt. Changing an inline constant such as
	 * btn_toggle_on_pressed_holo_light also needs every class that reads it rebuilt, since those
	 * classes carry a copy of the number.
	 */
	public static final int color_hue;

	public static final int color_seekselector;

	public static final int color_seekselector_flip;

	public static final int color_selector;

	public static final int dialog_bottom_holo_dark = 2130837629;

	public static final int dialog_bottom_holo_light = 2130837630;

	public static final int dialog_full_holo_dark = 2130837631;

	public static final int dialog_full_holo_light = 2130837632;

	public static final int dialog_middle_holo = 2130837633;

	public static final int dialog_middle_holo_dark = 2130837634;

	public static final int dialog_middle_holo_light = 2130837635;

	public static final int dialog_top_holo_dark = 2130837636;

	public static final int dialog_top_holo_light = 2130837637;

	public static final int edit_text_holo_dark = 2130837639;

	public static final int edit_text_holo_light = 2130837640;

	/**
	 * frame_shape and frame_shape_disabled take 2130837643 and 2130837644 in the static block,
	 * directly before ic_ab_back_holo_dark at 2130837645.
	 */
	public static final int frame_shape;

	public static final int frame_shape_disabled;

	public static final int ic_ab_back_holo_dark = 2130837645;

	public static final int ic_ab_back_holo_light = 2130837646;

	/**
	 * Only a _light variant is declared for this name. Values jump from 2130837646 to 2130837649
	 * and then to 2130837671 on the next field, so whole runs of numbers have no field here.
	 */
	public static final int ic_ab_link_holo_light = 2130837649;

	public static final int ic_cab_done_holo_dark = 2130837671;

	public static final int ic_cab_done_holo_light = 2130837672;

	public static final int ic_dialog_info = 2130837677;

	/**
	 * The three ic_gravity_board fields are blank and get 2130837680 to 2130837682 in the static
	 * block, while ic_gravity_thumb just below is an inline constant at 2130837683.
	 */
	public static final int ic_gravity_board;

	public static final int ic_gravity_board_horizontal;

	public static final int ic_gravity_board_vertical;

	public static final int ic_gravity_thumb = 2130837683;

	/**
	 * The four indicator_code_lock fields are blank and get 2130837700 to 2130837703 in the static
	 * block, in declaration order.
	 */
	public static final int indicator_code_lock_drag_direction_green_up_holo;

	public static final int indicator_code_lock_drag_direction_red_up_holo;

	public static final int indicator_code_lock_point_area_answer_holo;

	public static final int indicator_code_lock_point_area_default_holo;

	public static final int list_divider_holo_dark = 2130837707;

	public static final int list_divider_holo_light = 2130837708;

	public static final int list_focused_holo = 2130837709;

	public static final int list_longpressed_holo = 2130837710;

	public static final int list_pressed_holo_dark = 2130837711;

	public static final int list_pressed_holo_light = 2130837712;

	public static final int list_section_header_holo_dark = 2130837713;

	public static final int list_section_header_holo_light = 2130837714;

	public static final int list_selector_background_transition_holo_dark = 2130837715;

	public static final int list_selector_background_transition_holo_light = 2130837716;

	public static final int list_selector_disabled_holo_dark = 2130837717;

	public static final int list_selector_disabled_holo_light = 2130837718;

	public static final int list_selector_holo_dark = 2130837719;

	public static final int list_selector_holo_light = 2130837720;

	public static final int menu_dropdown_panel_holo_dark = 2130837722;

	public static final int menu_dropdown_panel_holo_light = 2130837723;

	/**
	 * The one blank field in the meta_preference_settings group; its neighbours are inline
	 * constants. It gets 2130837724 in the static block, between menu_dropdown_panel_holo_light at
	 * 2130837723 and meta_preference_settings_disabled_dark at 2130837725.
	 */
	public static final int meta_preference_settings_dark;

	public static final int meta_preference_settings_disabled_dark = 2130837725;

	public static final int meta_preference_settings_disabled_light = 2130837726;

	public static final int meta_preference_settings_light = 2130837727;

	public static final int meta_preference_settings_normal_dark = 2130837728;

	public static final int meta_preference_settings_normal_light = 2130837729;

	public static final int progress_bg_holo_dark = 2130837731;

	public static final int progress_bg_holo_light = 2130837732;

	public static final int progress_horizontal_holo_dark = 2130837733;

	public static final int progress_horizontal_holo_light = 2130837734;

	public static final int progress_indeterminate_horizontal_holo = 2130837735;

	public static final int progress_large_holo = 2130837736;

	public static final int progress_medium_holo = 2130837737;

	public static final int progress_primary_holo_dark = 2130837738;

	public static final int progress_primary_holo_light = 2130837739;

	public static final int progress_secondary_holo_dark = 2130837740;

	public static final int progress_secondary_holo_light = 2130837741;

	public static final int progress_small_holo = 2130837742;

	/**
	 * The eight progressbar_indeterminate fields run without gaps from 2130837743 to 2130837750,
	 * so holo1 plus 7 equals holo8. The next field, rate_star_big_half_holo_dark, jumps to
	 * 2130837754, so that arithmetic holds only inside this run.
	 */
	public static final int progressbar_indeterminate_holo1 = 2130837743;

	public static final int progressbar_indeterminate_holo2 = 2130837744;

	public static final int progressbar_indeterminate_holo3 = 2130837745;

	public static final int progressbar_indeterminate_holo4 = 2130837746;

	public static final int progressbar_indeterminate_holo5 = 2130837747;

	public static final int progressbar_indeterminate_holo6 = 2130837748;

	public static final int progressbar_indeterminate_holo7 = 2130837749;

	public static final int progressbar_indeterminate_holo8 = 2130837750;

	public static final int rate_star_big_half_holo_dark = 2130837754;

	public static final int rate_star_big_half_holo_light = 2130837755;

	public static final int rate_star_big_off_holo_dark = 2130837756;

	public static final int rate_star_big_off_holo_light = 2130837757;

	public static final int rate_star_big_on_holo_dark = 2130837758;

	public static final int rate_star_big_on_holo_light = 2130837759;

	public static final int rate_star_small_half_holo_dark = 2130837760;

	public static final int rate_star_small_half_holo_light = 2130837761;

	public static final int rate_star_small_off_holo_dark = 2130837762;

	public static final int rate_star_small_off_holo_light = 2130837763;

	public static final int rate_star_small_on_holo_dark = 2130837764;

	public static final int rate_star_small_on_holo_light = 2130837765;

	public static final int ratingbar_full_empty_holo_dark = 2130837766;

	public static final int ratingbar_full_empty_holo_light = 2130837767;

	public static final int ratingbar_full_filled_holo_dark = 2130837768;

	public static final int ratingbar_full_filled_holo_light = 2130837769;

	public static final int ratingbar_full_holo_dark = 2130837770;

	public static final int ratingbar_full_holo_light = 2130837771;

	public static final int ratingbar_holo_dark = 2130837772;

	public static final int ratingbar_holo_light = 2130837773;

	public static final int ratingbar_small_holo_dark = 2130837774;

	public static final int ratingbar_small_holo_light = 2130837775;

	/**
	 * Gap from ratingbar_small_holo_light at 2130837775 to 2130837782 here; the scrubber fields
	 * then run up to 2130837792 before spinner_16_inner_holo skips to 2130837797.
	 */
	public static final int scrubber_control_disabled_holo = 2130837782;

	public static final int scrubber_control_focused_holo = 2130837783;

	public static final int scrubber_control_normal_holo = 2130837784;

	public static final int scrubber_control_pressed_holo = 2130837785;

	public static final int scrubber_control_selector_holo = 2130837786;

	public static final int scrubber_primary_holo = 2130837787;

	public static final int scrubber_progress_horizontal_holo_dark = 2130837788;

	public static final int scrubber_progress_horizontal_holo_light = 2130837789;

	public static final int scrubber_secondary_holo = 2130837790;

	public static final int scrubber_track_holo_dark = 2130837791;

	public static final int scrubber_track_holo_light = 2130837792;

	public static final int spinner_16_inner_holo = 2130837797;

	public static final int spinner_16_outer_holo = 2130837798;

	public static final int spinner_48_inner_holo = 2130837799;

	public static final int spinner_48_outer_holo = 2130837800;

	public static final int spinner_76_inner_holo = 2130837801;

	public static final int spinner_76_outer_holo = 2130837802;

	public static final int spinner_background_holo_dark = 2130837803;

	public static final int spinner_background_holo_light = 2130837804;

	public static final int spinner_default_holo_dark = 2130837805;

	public static final int spinner_default_holo_light = 2130837806;

	public static final int spinner_disabled_holo_dark = 2130837807;

	public static final int spinner_disabled_holo_light = 2130837808;

	public static final int spinner_focused_holo_dark = 2130837809;

	public static final int spinner_focused_holo_light = 2130837810;

	public static final int spinner_pressed_holo_dark = 2130837811;

	public static final int spinner_pressed_holo_light = 2130837812;

	public static final int switch_bg_disabled_holo_dark = 2130837814;

	public static final int switch_bg_disabled_holo_light = 2130837815;

	public static final int switch_bg_focused_holo_dark = 2130837816;

	public static final int switch_bg_focused_holo_light = 2130837817;

	public static final int switch_bg_holo_dark = 2130837818;

	public static final int switch_bg_holo_light = 2130837819;

	public static final int switch_inner_holo_dark = 2130837820;

	public static final int switch_inner_holo_light = 2130837821;

	public static final int switch_thumb_activated_holo_dark = 2130837822;

	public static final int switch_thumb_activated_holo_light = 2130837823;

	public static final int switch_thumb_disabled_holo_dark = 2130837824;

	public static final int switch_thumb_disabled_holo_light = 2130837825;

	public static final int switch_thumb_holo_dark = 2130837826;

	public static final int switch_thumb_holo_light = 2130837827;

	public static final int switch_thumb_pressed_holo_dark = 2130837828;

	public static final int switch_thumb_pressed_holo_light = 2130837829;

	public static final int switch_track_holo_dark = 2130837830;

	public static final int switch_track_holo_light = 2130837831;

	public static final int textfield_activated_holo_dark = 2130837832;

	public static final int textfield_activated_holo_light = 2130837833;

	public static final int textfield_default = 2130837834;

	public static final int textfield_default_holo_dark = 2130837835;

	public static final int textfield_default_holo_light = 2130837836;

	public static final int textfield_disabled = 2130837837;

	public static final int textfield_disabled_focused_holo_dark = 2130837838;

	public static final int textfield_disabled_focused_holo_light = 2130837839;

	public static final int textfield_disabled_holo_dark = 2130837840;

	public static final int textfield_disabled_holo_light = 2130837841;

	public static final int textfield_focused_holo_dark = 2130837842;

	/**
	 * Highest value in this class, 2130837843. It is below every value in ViewIds, whose lowest is
	 * 2131623936, so no drawable id here equals a view id there.
	 */
	public static final int textfield_focused_holo_light = 2130837843;

	static {
		// Runs once when the class is initialised, which a read of a blank field triggers but a
		// read of an inline constant does not. Java requires each blank final above to be assigned
		// exactly once here, so dropping or repeating an assignment fails to compile. Until this
		// block finishes, these fields read as 0.
		bg_color_picker_preference_full = 2130837516;
		bg_tip_down_center = 2130837518;
		bg_tip_down_left = 2130837519;
		bg_tip_down_right = 2130837520;
		bg_tip_floating = 2130837521;
		bg_tip_up_center = 2130837522;
		bg_tip_up_left = 2130837523;
		bg_tip_up_right = 2130837524;
		btn_code_lock_default_holo = 2130837551;
		btn_code_lock_touched_holo = 2130837552;
		color_hue = 2130837623;
		color_seekselector = 2130837624;
		color_seekselector_flip = 2130837625;
		color_selector = 2130837626;
		frame_shape = 2130837643;
		frame_shape_disabled = 2130837644;
		ic_gravity_board = 2130837680;
		ic_gravity_board_horizontal = 2130837681;
		ic_gravity_board_vertical = 2130837682;
		indicator_code_lock_drag_direction_green_up_holo = 2130837700;
		indicator_code_lock_drag_direction_red_up_holo = 2130837701;
		indicator_code_lock_point_area_answer_holo = 2130837702;
		indicator_code_lock_point_area_default_holo = 2130837703;
		// Assigned last although it is declared among the inline constants. Order inside this
		// block doesn't change any value, since each line stores a literal.
		meta_preference_settings_dark = 2130837724;
	}
}
