/*
 * Maps 344 names to distinct int ids, one public static final field each, in a class with no
 * methods and no state beyond these fields. The values run from 2130837504 to 2130837847 with no
 * gaps, rising by one per line in ASCII order of the field names. Most fields carry their value on
 * the declaration, so they are compile-time constants that javac copies into the code that reads
 * them. Nine are blank finals set in the static block instead: a read of one of those comes from
 * this class at run time, and it first triggers this class's initialization.
 */
package fennevio.apps.snapshoter;

/**
 * Wrapper class for convenient access to resource id.
 */

public final class Drawables
{
	/**
	 * The ordering starts here. ab_button_selector_dark gets 2130837504 and each following line is
	 * one higher, so ab_button_selector_light is 2130837505. Names starting ab_ sort before
	 * action_bar_ because 'b' precedes 'c'.
	 */
	public static final int ab_button_selector_dark                     = 2130837504;
	public static final int ab_button_selector_light                    = 2130837505;
	public static final int ab_tab_selector_dark                        = 2130837506;
	public static final int ab_tab_selector_light                       = 2130837507;
	public static final int ab_transparent_dark_holo                    = 2130837508;
	public static final int ab_transparent_light_holo                   = 2130837509;
	public static final int action_bar_bg                               = 2130837510;
	public static final int action_bar_ruler                            = 2130837511;
	public static final int action_bar_separator                        = 2130837512;
	/**
	 * background_holo_dark (2130837513) comes before every bg_ name because 'a' is lower than 'g'
	 * at the second character. Its light form follows at 2130837514.
	 */
	public static final int background_holo_dark                        = 2130837513;
	public static final int background_holo_light                       = 2130837514;
	/**
	 * When one name is a prefix of another, the shorter one sorts first:
	 * bg_color_picker_preference is 2130837515 and bg_color_picker_preference_full is 2130837516.
	 */
	public static final int bg_color_picker_preference                  = 2130837515;
	public static final int bg_color_picker_preference_full             = 2130837516;
	public static final int bg_grey_simple                              = 2130837517;
	/**
	 * The bg_tip_ names sort by their next word, down before floating before up, taking 2130837518
	 * to 2130837524. Within each direction, center, left and right follow in that order.
	 */
	public static final int bg_tip_down_center                          = 2130837518;
	public static final int bg_tip_down_left                            = 2130837519;
	public static final int bg_tip_down_right                           = 2130837520;
	public static final int bg_tip_floating                             = 2130837521;
	public static final int bg_tip_up_center                            = 2130837522;
	public static final int bg_tip_up_left                              = 2130837523;
	public static final int bg_tip_up_right                             = 2130837524;
	/**
	 * big_round_border (2130837525) follows the bg_ names since 'g' < 'i', and bottom_bar
	 * (2130837526) precedes every btn_ name since 'o' < 't'.
	 */
	public static final int big_round_border                            = 2130837525;
	public static final int bottom_bar                                  = 2130837526;
	/**
	 * The btn_check_off_ names take eleven consecutive values, 2130837527 to 2130837537. The
	 * suffix-free btn_check_off_holo (2130837533) lands after focused_holo_light because 'f' <
	 * 'h', and before holo_dark because a prefix sorts first.
	 */
	public static final int btn_check_off_disabled_focused_holo_dark    = 2130837527;
	public static final int btn_check_off_disabled_focused_holo_light   = 2130837528;
	public static final int btn_check_off_disabled_holo_dark            = 2130837529;
	public static final int btn_check_off_disabled_holo_light           = 2130837530;
	public static final int btn_check_off_focused_holo_dark             = 2130837531;
	public static final int btn_check_off_focused_holo_light            = 2130837532;
	public static final int btn_check_off_holo                          = 2130837533;
	public static final int btn_check_off_holo_dark                     = 2130837534;
	public static final int btn_check_off_holo_light                    = 2130837535;
	public static final int btn_check_off_pressed_holo_dark             = 2130837536;
	public static final int btn_check_off_pressed_holo_light            = 2130837537;
	/**
	 * The btn_check_on_ names mirror the off block one for one, each eleven higher. For example,
	 * btn_check_off_holo is 2130837533 and btn_check_on_holo is 2130837544.
	 */
	public static final int btn_check_on_disabled_focused_holo_dark     = 2130837538;
	public static final int btn_check_on_disabled_focused_holo_light    = 2130837539;
	public static final int btn_check_on_disabled_holo_dark             = 2130837540;
	public static final int btn_check_on_disabled_holo_light            = 2130837541;
	public static final int btn_check_on_focused_holo_dark              = 2130837542;
	public static final int btn_check_on_focused_holo_light             = 2130837543;
	public static final int btn_check_on_holo                           = 2130837544;
	public static final int btn_check_on_holo_dark                      = 2130837545;
	public static final int btn_check_on_holo_light                     = 2130837546;
	public static final int btn_check_on_pressed_holo_dark              = 2130837547;
	public static final int btn_check_on_pressed_holo_light             = 2130837548;
	/**
	 * btn_checkbox_ comes only after all btn_check_on_ names because '_' (0x5F) sorts below 'b'.
	 * So btn_check_on_pressed_holo_light is 2130837548 and btn_checkbox_holo_dark is 2130837549.
	 */
	public static final int btn_checkbox_holo_dark                      = 2130837549;
	public static final int btn_checkbox_holo_light                     = 2130837550;
	public static final int btn_code_lock_default_holo                  = 2130837551;
	public static final int btn_code_lock_touched_holo                  = 2130837552;
	/**
	 * btn_default_ covers twelve values, 2130837553 to 2130837564. disabled_focused sorts ahead of
	 * disabled_holo because 'f' < 'h' after the shared "disabled_".
	 */
	public static final int btn_default_disabled_focused_holo_dark      = 2130837553;
	public static final int btn_default_disabled_focused_holo_light     = 2130837554;
	public static final int btn_default_disabled_holo_dark              = 2130837555;
	public static final int btn_default_disabled_holo_light             = 2130837556;
	public static final int btn_default_focused_holo_dark               = 2130837557;
	public static final int btn_default_focused_holo_light              = 2130837558;
	public static final int btn_default_holo_dark                       = 2130837559;
	public static final int btn_default_holo_light                      = 2130837560;
	public static final int btn_default_normal_holo_dark                = 2130837561;
	public static final int btn_default_normal_holo_light               = 2130837562;
	public static final int btn_default_pressed_holo_dark               = 2130837563;
	public static final int btn_default_pressed_holo_light              = 2130837564;
	/**
	 * btn_radio_holo_dark and _light (2130837565, 2130837566) precede the off and on states since
	 * 'h' < 'o'. There is no suffix-free btn_radio_on_holo, so the on block has ten entries to the
	 * off block's eleven. As a result, the gap between matching names is not fixed:
	 * off_disabled_focused_holo_dark 2130837567 pairs with 2130837578 (+11), but
	 * off_pressed_holo_dark 2130837576 pairs with 2130837586 (+10).
	 */
	public static final int btn_radio_holo_dark                         = 2130837565;
	public static final int btn_radio_holo_light                        = 2130837566;
	public static final int btn_radio_off_disabled_focused_holo_dark    = 2130837567;
	public static final int btn_radio_off_disabled_focused_holo_light   = 2130837568;
	public static final int btn_radio_off_disabled_holo_dark            = 2130837569;
	public static final int btn_radio_off_disabled_holo_light           = 2130837570;
	public static final int btn_radio_off_focused_holo_dark             = 2130837571;
	public static final int btn_radio_off_focused_holo_light            = 2130837572;
	public static final int btn_radio_off_holo                          = 2130837573;
	public static final int btn_radio_off_holo_dark                     = 2130837574;
	public static final int btn_radio_off_holo_light                    = 2130837575;
	public static final int btn_radio_off_pressed_holo_dark             = 2130837576;
	public static final int btn_radio_off_pressed_holo_light            = 2130837577;
	public static final int btn_radio_on_disabled_focused_holo_dark     = 2130837578;
	public static final int btn_radio_on_disabled_focused_holo_light    = 2130837579;
	public static final int btn_radio_on_disabled_holo_dark             = 2130837580;
	public static final int btn_radio_on_disabled_holo_light            = 2130837581;
	public static final int btn_radio_on_focused_holo_dark              = 2130837582;
	public static final int btn_radio_on_focused_holo_light             = 2130837583;
	public static final int btn_radio_on_holo_dark                      = 2130837584;
	public static final int btn_radio_on_holo_light                     = 2130837585;
	public static final int btn_radio_on_pressed_holo_dark              = 2130837586;
	public static final int btn_radio_on_pressed_holo_light             = 2130837587;
	/**
	 * The twelve btn_rating_star_ names, 2130837588 to 2130837599, group by off then on, then by
	 * focused, normal and pressed, with dark before light in each.
	 */
	public static final int btn_rating_star_off_focused_holo_dark       = 2130837588;
	public static final int btn_rating_star_off_focused_holo_light      = 2130837589;
	public static final int btn_rating_star_off_normal_holo_dark        = 2130837590;
	public static final int btn_rating_star_off_normal_holo_light       = 2130837591;
	public static final int btn_rating_star_off_pressed_holo_dark       = 2130837592;
	public static final int btn_rating_star_off_pressed_holo_light      = 2130837593;
	public static final int btn_rating_star_on_focused_holo_dark        = 2130837594;
	public static final int btn_rating_star_on_focused_holo_light       = 2130837595;
	public static final int btn_rating_star_on_normal_holo_dark         = 2130837596;
	public static final int btn_rating_star_on_normal_holo_light        = 2130837597;
	public static final int btn_rating_star_on_pressed_holo_dark        = 2130837598;
	public static final int btn_rating_star_on_pressed_holo_light       = 2130837599;
	/**
	 * btn_toggle_holo_dark and _light (2130837600, 2130837601) lead the toggle block. The off and
	 * on groups after them hold ten names each, so matching names differ by exactly ten, e.g.
	 * off_normal_holo_dark 2130837608 and on_normal_holo_dark 2130837618.
	 */
	public static final int btn_toggle_holo_dark                        = 2130837600;
	public static final int btn_toggle_holo_light                       = 2130837601;
	public static final int btn_toggle_off_disabled_focused_holo_dark   = 2130837602;
	public static final int btn_toggle_off_disabled_focused_holo_light  = 2130837603;
	public static final int btn_toggle_off_disabled_holo_dark           = 2130837604;
	public static final int btn_toggle_off_disabled_holo_light          = 2130837605;
	public static final int btn_toggle_off_focused_holo_dark            = 2130837606;
	public static final int btn_toggle_off_focused_holo_light           = 2130837607;
	public static final int btn_toggle_off_normal_holo_dark             = 2130837608;
	public static final int btn_toggle_off_normal_holo_light            = 2130837609;
	public static final int btn_toggle_off_pressed_holo_dark            = 2130837610;
	public static final int btn_toggle_off_pressed_holo_light           = 2130837611;
	public static final int btn_toggle_on_disabled_focused_holo_dark    = 2130837612;
	public static final int btn_toggle_on_disabled_focused_holo_light   = 2130837613;
	public static final int btn_toggle_on_disabled_holo_dark            = 2130837614;
	public static final int btn_toggle_on_disabled_holo_light           = 2130837615;
	public static final int btn_toggle_on_focused_holo_dark             = 2130837616;
	public static final int btn_toggle_on_focused_holo_light            = 2130837617;
	public static final int btn_toggle_on_normal_holo_dark              = 2130837618;
	public static final int btn_toggle_on_normal_holo_light             = 2130837619;
	public static final int btn_toggle_on_pressed_holo_dark             = 2130837620;
	public static final int btn_toggle_on_pressed_holo_light            = 2130837621;
	/**
	 * circle_icon (2130837622) opens the next letter group. color_seekselector (2130837624) and
	 * its _flip form precede color_selector (2130837626) because "see" sorts before "sel".
	 */
	public static final int circle_icon                                 = 2130837622;
	public static final int color_hue                                   = 2130837623;
	public static final int color_seekselector                          = 2130837624;
	public static final int color_seekselector_flip                     = 2130837625;
	public static final int color_selector                              = 2130837626;
	public static final int demo_watermark                              = 2130837627;
	public static final int devider_1px                                 = 2130837628;
	/**
	 * The dialog_ names take 2130837629 to 2130837637, ordered bottom, full, middle, top. The
	 * suffix-free dialog_middle_holo sits at 2130837633, directly before its _dark and _light
	 * forms.
	 */
	public static final int dialog_bottom_holo_dark                     = 2130837629;
	public static final int dialog_bottom_holo_light                    = 2130837630;
	public static final int dialog_full_holo_dark                       = 2130837631;
	public static final int dialog_full_holo_light                      = 2130837632;
	public static final int dialog_middle_holo                          = 2130837633;
	public static final int dialog_middle_holo_dark                     = 2130837634;
	public static final int dialog_middle_holo_light                    = 2130837635;
	public static final int dialog_top_holo_dark                        = 2130837636;
	public static final int dialog_top_holo_light                       = 2130837637;
	/**
	 * divided (2130837638) follows dialog_top_holo_light because 'a' < 'v' at the third character.
	 */
	public static final int divided                                     = 2130837638;
	public static final int edit_text_holo_dark                         = 2130837639;
	public static final int edit_text_holo_light                        = 2130837640;
	/**
	 * This is a blank final whose value, 2130837641, is assigned in the static block; it still
	 * fits between edit_text_holo_light (2130837640) and eraser_icon (2130837642). It is not a
	 * compile-time constant, so it cannot serve as a switch case label. Adding an initializer here
	 * as well would make the static-block assignment a compile error, since a final field may be
	 * assigned only once.
	 */
	public static final int empty;
	public static final int eraser_icon                                 = 2130837642;
	public static final int frame_shape                                 = 2130837643;
	public static final int frame_shape_disabled                        = 2130837644;
	/**
	 * The ic_ names start at 2130837645. ic_ab_ sorts before ic_app, which sorts before ic_as_,
	 * because 'b' < 'p' < 's'.
	 */
	public static final int ic_ab_back_holo_dark                        = 2130837645;
	public static final int ic_ab_back_holo_light                       = 2130837646;
	public static final int ic_ab_gall                                  = 2130837647;
	public static final int ic_ab_help                                  = 2130837648;
	public static final int ic_ab_link_holo_light                       = 2130837649;
	public static final int ic_ab_rate                                  = 2130837650;
	/**
	 * This blank final gets 2130837651 in the static block, between ic_ab_rate (2130837650) and
	 * ic_as_delays (2130837652). Other classes read this field at run time rather than an inlined
	 * copy.
	 */
	public static final int ic_app;
	/**
	 * Each ic_as_ feature comes as a base, _act and _selector triple on consecutive values, e.g.
	 * 2130837652, 2130837653 and 2130837654 here. The base is a prefix of the other two, and 'a' <
	 * 's' puts _act before _selector.
	 */
	public static final int ic_as_delays                                = 2130837652;
	public static final int ic_as_delays_act                            = 2130837653;
	public static final int ic_as_delays_selector                       = 2130837654;
	public static final int ic_as_help                                  = 2130837655;
	public static final int ic_as_help_act                              = 2130837656;
	public static final int ic_as_help_selector                         = 2130837657;
	public static final int ic_as_methods                               = 2130837658;
	public static final int ic_as_methods_act                           = 2130837659;
	public static final int ic_as_methods_selector                      = 2130837660;
	/**
	 * The service names run pause, start, toggle_selector (2130837661 to 2130837663) and have no
	 * _act form.
	 */
	public static final int ic_as_service_pause                         = 2130837661;
	public static final int ic_as_service_start                         = 2130837662;
	public static final int ic_as_service_toggle_selector               = 2130837663;
	/**
	 * This blank final gets 2130837664 in the static block. "service" sorts before "settings"
	 * because 'r' < 't', so it follows ic_as_service_toggle_selector (2130837663). Its _act and
	 * _selector forms keep plain initializers.
	 */
	public static final int ic_as_settings;
	public static final int ic_as_settings_act                          = 2130837665;
	public static final int ic_as_settings_selector                     = 2130837666;
	public static final int ic_as_take_screenshot                       = 2130837667;
	public static final int ic_as_take_screenshot_act                   = 2130837668;
	public static final int ic_as_take_screenshot_selector              = 2130837669;
	/**
	 * ic_brush (2130837670) is the first ic_ name after the ic_as_ group, followed by ic_cab_done_
	 * and ic_change_color in letter order.
	 */
	public static final int ic_brush                                    = 2130837670;
	public static final int ic_cab_done_holo_dark                       = 2130837671;
	public static final int ic_cab_done_holo_light                      = 2130837672;
	public static final int ic_change_color                             = 2130837673;
	public static final int ic_circle                                   = 2130837674;
	public static final int ic_cross                                    = 2130837675;
	public static final int ic_delete                                   = 2130837676;
	public static final int ic_dialog_info                              = 2130837677;
	public static final int ic_draw_setup                               = 2130837678;
	/**
	 * ic_draw_setup (2130837678) precedes ic_drawing (2130837679) because after the shared "draw",
	 * '_' (0x5F) is lower than 'i'.
	 */
	public static final int ic_drawing                                  = 2130837679;
	/**
	 * ic_gravity_board is a prefix of its _horizontal and _vertical forms, so those three take
	 * 2130837680 to 2130837682, before ic_gravity_thumb at 2130837683.
	 */
	public static final int ic_gravity_board                            = 2130837680;
	public static final int ic_gravity_board_horizontal                 = 2130837681;
	public static final int ic_gravity_board_vertical                   = 2130837682;
	public static final int ic_gravity_thumb                            = 2130837683;
	public static final int ic_launcher                                 = 2130837684;
	public static final int ic_not_working                              = 2130837685;
	public static final int ic_palette                                  = 2130837686;
	/**
	 * ic_picture_loading and ic_picture_unknown are blank finals given 2130837687 and 2130837688
	 * in the static block. They fill the gap between ic_palette (2130837686) and ic_rectangle
	 * (2130837689).
	 */
	public static final int ic_picture_loading;
	public static final int ic_picture_unknown;
	public static final int ic_rectangle                                = 2130837689;
	public static final int ic_recycle                                  = 2130837690;
	/**
	 * ic_redo and ic_undo are each followed directly by their _not_active form, one higher:
	 * 2130837691 and 2130837692 here, 2130837697 and 2130837698 further on.
	 */
	public static final int ic_redo                                     = 2130837691;
	public static final int ic_redo_not_active                          = 2130837692;
	public static final int ic_save                                     = 2130837693;
	public static final int ic_share                                    = 2130837694;
	/**
	 * This blank final gets 2130837695 from the static block, between ic_share (2130837694) and
	 * ic_text (2130837696).
	 */
	public static final int ic_stat_camera;
	public static final int ic_text                                     = 2130837696;
	public static final int ic_undo                                     = 2130837697;
	public static final int ic_undo_not_active                          = 2130837698;
	/**
	 * icon_post_text (2130837699) sorts after every ic_ name because after "ic", '_' (0x5F) is
	 * lower than 'o'.
	 */
	public static final int icon_post_text                              = 2130837699;
	/**
	 * The four indicator_code_lock_ names run from 2130837700 to 2130837703. drag_direction sorts
	 * before point_area since 'd' < 'p'.
	 */
	public static final int indicator_code_lock_drag_direction_green_up_holo= 2130837700;
	public static final int indicator_code_lock_drag_direction_red_up_holo  = 2130837701;
	public static final int indicator_code_lock_point_area_answer_holo      = 2130837702;
	public static final int indicator_code_lock_point_area_default_holo     = 2130837703;
	/**
	 * indicator_off and indicator_on are blank finals set to 2130837704 and 2130837705; 'f' < 'n'
	 * puts off first.
	 */
	public static final int indicator_off;
	public static final int indicator_on;
	/**
	 * is_ac_back (2130837706) follows the indicator_ names because 'n' < 's' at the second
	 * character.
	 */
	public static final int is_ac_back                                      = 2130837706;
	/**
	 * The list_ names fill 2130837707 to 2130837720. Within list_selector_, the
	 * background_transition and disabled forms come before holo by their next letter.
	 */
	public static final int list_divider_holo_dark                          = 2130837707;
	public static final int list_divider_holo_light                         = 2130837708;
	public static final int list_focused_holo                               = 2130837709;
	public static final int list_longpressed_holo                           = 2130837710;
	public static final int list_pressed_holo_dark                          = 2130837711;
	public static final int list_pressed_holo_light                         = 2130837712;
	public static final int list_section_header_holo_dark                   = 2130837713;
	public static final int list_section_header_holo_light                  = 2130837714;
	public static final int list_selector_background_transition_holo_dark   = 2130837715;
	public static final int list_selector_background_transition_holo_light  = 2130837716;
	public static final int list_selector_disabled_holo_dark                = 2130837717;
	public static final int list_selector_disabled_holo_light               = 2130837718;
	public static final int list_selector_holo_dark                         = 2130837719;
	public static final int list_selector_holo_light                        = 2130837720;
	/**
	 * loading (2130837721) follows every list_ name because 'i' < 'o'.
	 */
	public static final int loading                                         = 2130837721;
	public static final int menu_dropdown_panel_holo_dark                   = 2130837722;
	public static final int menu_dropdown_panel_holo_light                  = 2130837723;
	/**
	 * Dark and light forms are not always adjacent. meta_preference_settings_dark is 2130837724
	 * but meta_preference_settings_light is 2130837727, because the _disabled_ pair sorts between
	 * them. The value of a paired name must be looked up, not derived by adding one.
	 */
	public static final int meta_preference_settings_dark                   = 2130837724;
	public static final int meta_preference_settings_disabled_dark          = 2130837725;
	public static final int meta_preference_settings_disabled_light         = 2130837726;
	public static final int meta_preference_settings_light                  = 2130837727;
	public static final int meta_preference_settings_normal_dark            = 2130837728;
	public static final int meta_preference_settings_normal_light           = 2130837729;
	public static final int nopicture                                       = 2130837730;
	/**
	 * The progress_ names take 2130837731 to 2130837742, ending with progress_small_holo.
	 */
	public static final int progress_bg_holo_dark                           = 2130837731;
	public static final int progress_bg_holo_light                          = 2130837732;
	public static final int progress_horizontal_holo_dark                   = 2130837733;
	public static final int progress_horizontal_holo_light                  = 2130837734;
	public static final int progress_indeterminate_horizontal_holo          = 2130837735;
	public static final int progress_large_holo                             = 2130837736;
	public static final int progress_medium_holo                            = 2130837737;
	public static final int progress_primary_holo_dark                      = 2130837738;
	public static final int progress_primary_holo_light                     = 2130837739;
	public static final int progress_secondary_holo_dark                    = 2130837740;
	public static final int progress_secondary_holo_light                   = 2130837741;
	public static final int progress_small_holo                             = 2130837742;
	/**
	 * progressbar_indeterminate_holoN for N from 1 to 8 equals 2130837742 + N, so holo1 is
	 * 2130837743 and holo8 is 2130837750. The whole progressbar_ run follows progress_small_holo
	 * because '_' (0x5F) is lower than 'b'.
	 */
	public static final int progressbar_indeterminate_holo1                 = 2130837743;
	public static final int progressbar_indeterminate_holo2                 = 2130837744;
	public static final int progressbar_indeterminate_holo3                 = 2130837745;
	public static final int progressbar_indeterminate_holo4                 = 2130837746;
	public static final int progressbar_indeterminate_holo5                 = 2130837747;
	public static final int progressbar_indeterminate_holo6                 = 2130837748;
	public static final int progressbar_indeterminate_holo7                 = 2130837749;
	public static final int progressbar_indeterminate_holo8                 = 2130837750;
	/**
	 * promo_ic_cm is a blank final given 2130837751 in the static block. It precedes
	 * promo_ic_moogly (2130837752) and promo_ic_rcb (2130837753).
	 */
	public static final int promo_ic_cm;
	public static final int promo_ic_moogly                                 = 2130837752;
	public static final int promo_ic_rcb                                    = 2130837753;
	/**
	 * The rate_star_ names come before ratingbar_ since 'e' < 'i'. They group big then small, then
	 * half, off, on, each as a dark and light pair, from 2130837754 to 2130837765.
	 */
	public static final int rate_star_big_half_holo_dark                    = 2130837754;
	public static final int rate_star_big_half_holo_light                   = 2130837755;
	public static final int rate_star_big_off_holo_dark                     = 2130837756;
	public static final int rate_star_big_off_holo_light                    = 2130837757;
	public static final int rate_star_big_on_holo_dark                      = 2130837758;
	public static final int rate_star_big_on_holo_light                     = 2130837759;
	public static final int rate_star_small_half_holo_dark                  = 2130837760;
	public static final int rate_star_small_half_holo_light                 = 2130837761;
	public static final int rate_star_small_off_holo_dark                   = 2130837762;
	public static final int rate_star_small_off_holo_light                  = 2130837763;
	public static final int rate_star_small_on_holo_dark                    = 2130837764;
	public static final int rate_star_small_on_holo_light                   = 2130837765;
	/**
	 * ratingbar_ runs from 2130837766 to 2130837775: full_empty, full_filled and full_holo, then
	 * the plain ratingbar_holo_ pair, then ratingbar_small_.
	 */
	public static final int ratingbar_full_empty_holo_dark                  = 2130837766;
	public static final int ratingbar_full_empty_holo_light                 = 2130837767;
	public static final int ratingbar_full_filled_holo_dark                 = 2130837768;
	public static final int ratingbar_full_filled_holo_light                = 2130837769;
	public static final int ratingbar_full_holo_dark                        = 2130837770;
	public static final int ratingbar_full_holo_light                       = 2130837771;
	public static final int ratingbar_holo_dark                             = 2130837772;
	public static final int ratingbar_holo_light                            = 2130837773;
	public static final int ratingbar_small_holo_dark                       = 2130837774;
	public static final int ratingbar_small_holo_light                      = 2130837775;
	/**
	 * rect_inner and rect_outer (2130837776, 2130837777) precede rectangle_icon (2130837778)
	 * because '_' (0x5F) is below 'a'.
	 */
	public static final int rect_inner                                      = 2130837776;
	public static final int rect_outer                                      = 2130837777;
	public static final int rectangle_icon                                  = 2130837778;
	public static final int redo_ico                                        = 2130837779;
	public static final int rounded_border                                  = 2130837780;
	public static final int save_icon                                       = 2130837781;
	/**
	 * The eleven scrubber_ names take 2130837782 to 2130837792, with the five scrubber_control_
	 * states first.
	 */
	public static final int scrubber_control_disabled_holo                   = 2130837782;
	public static final int scrubber_control_focused_holo                    = 2130837783;
	public static final int scrubber_control_normal_holo                     = 2130837784;
	public static final int scrubber_control_pressed_holo                    = 2130837785;
	public static final int scrubber_control_selector_holo                   = 2130837786;
	public static final int scrubber_primary_holo                            = 2130837787;
	public static final int scrubber_progress_horizontal_holo_dark           = 2130837788;
	public static final int scrubber_progress_horizontal_holo_light          = 2130837789;
	public static final int scrubber_secondary_holo                          = 2130837790;
	public static final int scrubber_track_holo_dark                         = 2130837791;
	public static final int scrubber_track_holo_light                        = 2130837792;
	/**
	 * shape_rect (2130837793) precedes shape_rect_no_corners (2130837794) as its prefix.
	 * share_icon (2130837795) follows since 'p' < 'r'.
	 */
	public static final int shape_rect                                      = 2130837793;
	public static final int shape_rect_no_corners                            = 2130837794;
	public static final int share_icon                                       = 2130837795;
	public static final int smallshadow                                      = 2130837796;
	/**
	 * Digits in names compare as characters. So spinner_16_, spinner_48_ and spinner_76_
	 * (2130837797 to 2130837802) come in that order, and all precede spinner_background_holo_dark
	 * (2130837803) since '7' is below 'b'.
	 */
	public static final int spinner_16_inner_holo                            = 2130837797;
	public static final int spinner_16_outer_holo                            = 2130837798;
	public static final int spinner_48_inner_holo                            = 2130837799;
	public static final int spinner_48_outer_holo                            = 2130837800;
	public static final int spinner_76_inner_holo                            = 2130837801;
	public static final int spinner_76_outer_holo                            = 2130837802;
	public static final int spinner_background_holo_dark                     = 2130837803;
	public static final int spinner_background_holo_light                    = 2130837804;
	public static final int spinner_default_holo_dark                        = 2130837805;
	public static final int spinner_default_holo_light                       = 2130837806;
	public static final int spinner_disabled_holo_dark                       = 2130837807;
	public static final int spinner_disabled_holo_light                      = 2130837808;
	public static final int spinner_focused_holo_dark                        = 2130837809;
	public static final int spinner_focused_holo_light                       = 2130837810;
	public static final int spinner_pressed_holo_dark                        = 2130837811;
	public static final int spinner_pressed_holo_light                       = 2130837812;
	public static final int start_screen                                     = 2130837813;
	/**
	 * The switch_ names run from 2130837814 to 2130837831 in the order bg, inner, thumb, track,
	 * with each variant as a dark and light pair.
	 */
	public static final int switch_bg_disabled_holo_dark                     = 2130837814;
	public static final int switch_bg_disabled_holo_light                    = 2130837815;
	public static final int switch_bg_focused_holo_dark                      = 2130837816;
	public static final int switch_bg_focused_holo_light                     = 2130837817;
	public static final int switch_bg_holo_dark                              = 2130837818;
	public static final int switch_bg_holo_light                             = 2130837819;
	public static final int switch_inner_holo_dark                           = 2130837820;
	public static final int switch_inner_holo_light                          = 2130837821;
	public static final int switch_thumb_activated_holo_dark                 = 2130837822;
	public static final int switch_thumb_activated_holo_light                = 2130837823;
	public static final int switch_thumb_disabled_holo_dark                  = 2130837824;
	public static final int switch_thumb_disabled_holo_light                 = 2130837825;
	public static final int switch_thumb_holo_dark                           = 2130837826;
	public static final int switch_thumb_holo_light                          = 2130837827;
	public static final int switch_thumb_pressed_holo_dark                   = 2130837828;
	public static final int switch_thumb_pressed_holo_light                  = 2130837829;
	public static final int switch_track_holo_dark                           = 2130837830;
	public static final int switch_track_holo_light                          = 2130837831;
	/**
	 * textfield_ takes 2130837832 to 2130837843. The suffix-free textfield_default (2130837834)
	 * and textfield_disabled (2130837837) each come right before their longer forms.
	 */
	public static final int textfield_activated_holo_dark                    = 2130837832;
	public static final int textfield_activated_holo_light                   = 2130837833;
	public static final int textfield_default                                = 2130837834;
	public static final int textfield_default_holo_dark                      = 2130837835;
	public static final int textfield_default_holo_light                     = 2130837836;
	public static final int textfield_disabled                               = 2130837837;
	public static final int textfield_disabled_focused_holo_dark             = 2130837838;
	public static final int textfield_disabled_focused_holo_light            = 2130837839;
	public static final int textfield_disabled_holo_dark                     = 2130837840;
	public static final int textfield_disabled_holo_light                    = 2130837841;
	public static final int textfield_focused_holo_dark                      = 2130837842;
	public static final int textfield_focused_holo_light                     = 2130837843;
	public static final int transparent_new                                  = 2130837844;
	public static final int trash_icon                                       = 2130837845;
	public static final int undo_ico                                         = 2130837846;
	/**
	 * The last value, 2130837847, is 343 above the first, matching the 344 declarations with no
	 * gap or repeat.
	 */
	public static final int undo_ico_not_active                              = 2130837847;

	/**
	 * This block runs once, when the class is initialized, and gives each of the nine blank finals
	 * its single permitted assignment. The compiler rejects the class if any of them is left
	 * unassigned or is assigned twice.
	 */
	static
	{
		// Each value here is the one its name's place in the sorted sequence calls for, e.g. empty
		// is one past edit_text_holo_light. The order of these assignments does not matter since
		// none reads another.
		empty = 2130837641;
		ic_app = 2130837651;
		ic_as_settings = 2130837664;
		ic_picture_loading = 2130837687;
		ic_picture_unknown = 2130837688;
		ic_stat_camera = 2130837695;
		indicator_off = 2130837704;
		indicator_on = 2130837705;
		promo_ic_cm = 2130837751;
	}
}
