/*
 * Maps the app's drawable resource names to the integer identifiers that Android lookups expect,
 * one public static final int per drawable, so calling code refers to an image, shape, selector or
 * icon by a checked Java name instead of a raw number. There is no state or behaviour beyond the
 * constants. A caller reads a field and passes its value to a platform call such as
 * Resources.getDrawable, ContextCompat.getDrawable or View.setBackgroundResource. Every value
 * shares the high bytes 0x7f08 and differs only in its low 16 bits. The fields are listed in name
 * order, and their low bits rise with that order, so the whole table forms one contiguous run of
 * entry numbers.
 */
package ai.solvovex.app.britetro;

/**
 * Declared final and given a private constructor so that it is used only as a namespace for
 * constants, never subclassed or instantiated. Each field is a constant variable initialised with
 * a literal, so the Java compiler copies its numeric value into every class that reads it rather
 * than loading it from here at run time. If a value in this class changes, any class compiled
 * against the old value keeps the old number until it is recompiled too. For the same reason these
 * fields are constant expressions and may appear as case labels in a switch over a resource id.
 */
public final class R$drawable {

	/**
	 * Worked decomposition under the standard Android resource id layout 0xPPTTEEEE. In 0x7f080008
	 * the package byte is 0x7f, the value used for an app's own resources. The type byte is 0x08,
	 * and every field in this class carries it. The entry index is 0x0008, that is 8. The table
	 * starts at entry 8 and continues upward one step per field from here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
	public static final int abc_action_bar_item_background_material = 0x7f080009;
	/**
	 * Hex-to-decimal check for reading the rest of the table: 0x7f08000a has entry 0x000a, which
	 * is 10, two more than the first field. It sits two fields below the first, which matches one
	 * entry step per field.
	 */
	public static final int abc_btn_borderless_material = 0x7f08000a;
	public static final int abc_btn_check_material = 0x7f08000b;
	public static final int abc_btn_check_material_anim = 0x7f08000c;
	/**
	 * The names are ordered character by character, not by the numbers inside them. The suffixes
	 * _000 and _015 happen to sort in numeric order only because both are written with three
	 * digits.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
	public static final int abc_btn_colored_material = 0x7f08000f;
	public static final int abc_btn_default_mtrl_shape = 0x7f080010;
	public static final int abc_btn_radio_material = 0x7f080011;
	public static final int abc_btn_radio_material_anim = 0x7f080012;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
	/**
	 * Here too, ordering compares the suffix text 00001 against 00012 character by character. The
	 * zero padding is what keeps these two consecutive entries, 0x15 and 0x16 (21 and 22), in
	 * numeric order.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
	public static final int abc_cab_background_internal_bg = 0x7f080017;
	public static final int abc_cab_background_top_material = 0x7f080018;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
	public static final int abc_control_background_material = 0x7f08001a;
	public static final int abc_dialog_material_background = 0x7f08001b;
	public static final int abc_edit_text_material = 0x7f08001c;
	public static final int abc_ic_ab_back_material = 0x7f08001d;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
	public static final int abc_ic_clear_material = 0x7f08001f;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
	public static final int abc_ic_go_search_api_material = 0x7f080021;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
	public static final int abc_ic_menu_overflow_material = 0x7f080024;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
	public static final int abc_ic_search_api_material = 0x7f080028;
	public static final int abc_ic_voice_search_api_material = 0x7f080029;
	/**
	 * The _holo_dark and _holo_light pairs are separate drawables with separate ids, 0x2a and 0x2b
	 * (42 and 43). They share nothing but the name stem, so changing one does not affect the
	 * other.
	 */
	public static final int abc_item_background_holo_dark = 0x7f08002a;
	public static final int abc_item_background_holo_light = 0x7f08002b;
	public static final int abc_list_divider_material = 0x7f08002c;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;
	public static final int abc_list_focused_holo = 0x7f08002e;
	public static final int abc_list_longpressed_holo = 0x7f08002f;
	public static final int abc_list_pressed_holo_dark = 0x7f080030;
	public static final int abc_list_pressed_holo_light = 0x7f080031;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080035;
	public static final int abc_list_selector_holo_dark = 0x7f080036;
	public static final int abc_list_selector_holo_light = 0x7f080037;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;
	public static final int abc_popup_background_mtrl_mult = 0x7f080039;
	public static final int abc_ratingbar_indicator_material = 0x7f08003a;
	public static final int abc_ratingbar_material = 0x7f08003b;
	public static final int abc_ratingbar_small_material = 0x7f08003c;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;
	public static final int abc_seekbar_thumb_material = 0x7f080042;
	public static final int abc_seekbar_tick_mark_material = 0x7f080043;
	public static final int abc_seekbar_track_material = 0x7f080044;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;
	public static final int abc_spinner_textfield_background_material = 0x7f080046;
	public static final int abc_star_black_48dp = 0x7f080047;
	public static final int abc_star_half_black_48dp = 0x7f080048;
	public static final int abc_switch_thumb_material = 0x7f080049;
	public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
	public static final int abc_tab_indicator_material = 0x7f08004b;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
	public static final int abc_text_cursor_material = 0x7f08004d;
	public static final int abc_text_select_handle_left_mtrl = 0x7f08004e;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f08004f;
	public static final int abc_text_select_handle_right_mtrl = 0x7f080050;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
	public static final int abc_textfield_search_material = 0x7f080055;
	public static final int abc_vector_test = 0x7f080056;
	/**
	 * Names beginning with avd_ fall after every abc_ name because 'v' follows 'b'. Entries 0x57
	 * and 0x58 (87 and 88) continue the run without a gap.
	 */
	public static final int avd_hide_password = 0x7f080057;
	public static final int avd_show_password = 0x7f080058;
	/**
	 * The bg_ group spans entries 0x59 through 0xac, that is 89 through 172, or 84 fields. Digits
	 * order before letters, so names whose next character after bg_ is a digit come first, and
	 * bg_white variants come last.
	 */
	public static final int bg_00b6bd_corner_4 = 0x7f080059;
	public static final int bg_00b6bd_corner_8 = 0x7f08005a;
	public static final int bg_00b6bd_ring_normal = 0x7f08005b;
	public static final int bg_14ffffff_corner_12 = 0x7f08005c;
	public static final int bg_1700b6bd_corner_4 = 0x7f08005d;
	public static final int bg_333333_corner_4 = 0x7f08005e;
	public static final int bg_3f3_corner_12 = 0x7f08005f;
	public static final int bg_4d000000_corner_15 = 0x7f080060;
	public static final int bg_a1a1a1_corner_8 = 0x7f080061;
	public static final int bg_a1a1a1_stroke_corner_8 = 0x7f080062;
	public static final int bg_aaaaaa_5_dot = 0x7f080063;
	public static final int bg_b2e9eb_corner_8 = 0x7f080064;
	public static final int bg_b3333333_corner_20 = 0x7f080065;
	public static final int bg_black_corner_12 = 0x7f080066;
	public static final int bg_black_corner_8 = 0x7f080067;
	public static final int bg_ble_device_pop = 0x7f080068;
	public static final int bg_blue_5_dot = 0x7f080069;
	public static final int bg_blue_button = 0x7f08006a;
	public static final int bg_blue_corner_4 = 0x7f08006b;
	public static final int bg_card = 0x7f08006c;
	public static final int bg_confirm_login = 0x7f08006d;
	public static final int bg_d8d8d8_oval = 0x7f08006e;
	public static final int bg_dbdbdb_corner_10 = 0x7f08006f;
	public static final int bg_dialog_common = 0x7f080070;
	public static final int bg_dialog_loading = 0x7f080071;
	public static final int bg_f4f4f4_corner_4 = 0x7f080072;
	public static final int bg_f5f5f5_corner_4 = 0x7f080073;
	public static final int bg_f9f9f9_corner_4 = 0x7f080074;
	public static final int bg_fbfbfb_corner_6 = 0x7f080075;
	public static final int bg_ffffff_corner_11 = 0x7f080076;
	public static final int bg_gray_corner_12 = 0x7f080077;
	public static final int bg_gray_corner_8 = 0x7f080078;
	public static final int bg_gray_top_corner_10 = 0x7f080079;
	/**
	 * bg_grey and bg_gray_ names are different drawables with distinct ids. Here bg_grey is 0x7a
	 * (122), while bg_gray_top_corner_10 just above is 0x79 (121). Picking the wrong spelling in
	 * code still compiles and simply loads the other drawable.
	 */
	public static final int bg_grey = 0x7f08007a;
	public static final int bg_home = 0x7f08007b;
	public static final int bg_home_bottom_black_12 = 0x7f08007c;
	public static final int bg_home_bottom_gray_12 = 0x7f08007d;
	public static final int bg_home_bottom_white_12 = 0x7f08007e;
	public static final int bg_home_corner_17 = 0x7f08007f;
	public static final int bg_indicator = 0x7f080080;
	public static final int bg_input_white = 0x7f080081;
	public static final int bg_input_white_50 = 0x7f080082;
	public static final int bg_light_blue_corner_4 = 0x7f080083;
	public static final int bg_light_line = 0x7f080084;
	public static final int bg_list_item_button_accept = 0x7f080085;
	public static final int bg_list_item_button_cancel = 0x7f080086;
	public static final int bg_list_item_button_rectangle = 0x7f080087;
	public static final int bg_loading = 0x7f080088;
	public static final int bg_loading_white = 0x7f080089;
	public static final int bg_mask_corner_12 = 0x7f08008a;
	public static final int bg_message_detail = 0x7f08008b;
	public static final int bg_orange_oval = 0x7f08008c;
	public static final int bg_ota_cancel = 0x7f08008d;
	public static final int bg_property_compare_selected = 0x7f08008e;
	public static final int bg_property_compare_unselect = 0x7f08008f;
	public static final int bg_red_corner_8 = 0x7f080090;
	public static final int bg_room_detail = 0x7f080091;
	public static final int bg_room_select_item = 0x7f080092;
	public static final int bg_room_select_item_checked = 0x7f080093;
	public static final int bg_room_selected_item = 0x7f080094;
	public static final int bg_round_48 = 0x7f080095;
	public static final int bg_round_black = 0x7f080096;
	public static final int bg_slow_flash_guide = 0x7f080097;
	public static final int bg_splash = 0x7f080098;
	public static final int bg_stroke_black_corner_8 = 0x7f080099;
	public static final int bg_stroke_white_corner_19 = 0x7f08009a;
	public static final int bg_theme_corner_8 = 0x7f08009b;
	public static final int bg_toast = 0x7f08009c;
	public static final int bg_top_action = 0x7f08009d;
	public static final int bg_update_button = 0x7f08009e;
	public static final int bg_update_pic_bottom = 0x7f08009f;
	public static final int bg_update_pic_top = 0x7f0800a0;
	/**
	 * A name that is a prefix of a longer one sorts first. That is why bg_white (0xa1, 161) comes
	 * before bg_white_32 (0xa2, 162) and the bg_white_corner_ names.
	 */
	public static final int bg_white = 0x7f0800a1;
	public static final int bg_white_32 = 0x7f0800a2;
	public static final int bg_white_bottom_corner_10 = 0x7f0800a3;
	public static final int bg_white_corner_12 = 0x7f0800a4;
	public static final int bg_white_corner_18 = 0x7f0800a5;
	public static final int bg_white_corner_4 = 0x7f0800a6;
	public static final int bg_white_corner_6 = 0x7f0800a7;
	public static final int bg_white_corner_8 = 0x7f0800a8;
	/**
	 * The character after bg_white_corner_ decides the order here. '8' orders before 'b', and 'b'
	 * before 't'. So bg_white_corner_8, bg_white_corner_bottom_8 and bg_white_corner_top_8 hold
	 * entries 0xa8, 0xa9 and 0xaa (168, 169, 170).
	 */
	public static final int bg_white_corner_bottom_8 = 0x7f0800a9;
	public static final int bg_white_corner_top_8 = 0x7f0800aa;
	public static final int bg_white_top_corner_10 = 0x7f0800ab;
	public static final int bg_white_top_corner_12 = 0x7f0800ac;
	/**
	 * The bga_ names follow every bg_ name because in ASCII the underscore (0x5f) orders below the
	 * letter 'a' (0x61). Their entries begin at 0xad, which is 173, right after the last bg_
	 * entry, 172.
	 */
	public static final int bga_banner_point_disabled = 0x7f0800ad;
	public static final int bga_banner_point_enabled = 0x7f0800ae;
	public static final int bga_banner_selector_point_hollow = 0x7f0800af;
	public static final int bga_banner_selector_point_solid = 0x7f0800b0;
	public static final int brvah_sample_footer_loading = 0x7f0800b1;
	public static final int brvah_sample_footer_loading_progress = 0x7f0800b2;
	/**
	 * The unchecked and checked states, and the transitions between them, each have their own
	 * constant. A widget needs each state's drawable supplied separately: the four btn_checkbox_
	 * ids are 0xb3 through 0xb6 (179 to 182).
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800b3;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b4;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b5;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b6;
	public static final int btn_radio_off_mtrl = 0x7f0800b7;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b8;
	public static final int btn_radio_on_mtrl = 0x7f0800b9;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ba;
	/**
	 * The five camera_ names take entries 0xbb to 0xbf (187 to 191) in alphabetical order (center,
	 * down, left, right, up). That is not any spatial order, so code mapping a direction to one of
	 * these must name the field rather than add an offset to camera_center.
	 */
	public static final int camera_center = 0x7f0800bb;
	public static final int camera_down = 0x7f0800bc;
	public static final int camera_left = 0x7f0800bd;
	public static final int camera_right = 0x7f0800be;
	public static final int camera_up = 0x7f0800bf;
	public static final int checkbox_selector = 0x7f0800c0;
	public static final int circle_marker = 0x7f0800c1;
	public static final int clip_onekey_layer1 = 0x7f0800c2;
	public static final int clip_onekey_layer2 = 0x7f0800c3;
	public static final int design_bottom_navigation_item_background = 0x7f0800c4;
	public static final int design_fab_background = 0x7f0800c5;
	public static final int design_ic_visibility = 0x7f0800c6;
	public static final int design_ic_visibility_off = 0x7f0800c7;
	public static final int design_password_eye = 0x7f0800c8;
	public static final int design_snackbar_background = 0x7f0800c9;
	public static final int device_connect_loading = 0x7f0800ca;
	public static final int divider_dashed_line = 0x7f0800cb;
	public static final int divider_e0_line = 0x7f0800cc;
	public static final int divider_horizontal_gray_line = 0x7f0800cd;
	public static final int divider_horizontal_gray_line2 = 0x7f0800ce;
	public static final int divider_vertical_gray_line = 0x7f0800cf;
	public static final int divider_white_2_gray_line = 0x7f0800d0;
	/**
	 * The dkplayer_ group spans 0xd1 to 0xf8, which is 209 to 248, or 40 consecutive entries. Any
	 * new name sorting inside this range would need its own entry, so the numbers listed here hold
	 * only for this exact set of names.
	 */
	public static final int dkplayer_battery_level = 0x7f0800d1;
	public static final int dkplayer_ic_action_arrow_back = 0x7f0800d2;
	public static final int dkplayer_ic_action_autorenew = 0x7f0800d3;
	public static final int dkplayer_ic_action_battery = 0x7f0800d4;
	/**
	 * The battery level names run _10 to _90 at entries 0xd5 through 0xdd (213 to 221). The
	 * two-digit suffixes keep character order equal to numeric order. The plain
	 * dkplayer_ic_action_battery name, being a prefix, sits just before them at 0xd4 (212).
	 */
	public static final int dkplayer_ic_action_battery_10 = 0x7f0800d5;
	public static final int dkplayer_ic_action_battery_20 = 0x7f0800d6;
	public static final int dkplayer_ic_action_battery_30 = 0x7f0800d7;
	public static final int dkplayer_ic_action_battery_40 = 0x7f0800d8;
	public static final int dkplayer_ic_action_battery_50 = 0x7f0800d9;
	public static final int dkplayer_ic_action_battery_60 = 0x7f0800da;
	public static final int dkplayer_ic_action_battery_70 = 0x7f0800db;
	public static final int dkplayer_ic_action_battery_80 = 0x7f0800dc;
	public static final int dkplayer_ic_action_battery_90 = 0x7f0800dd;
	public static final int dkplayer_ic_action_brightness = 0x7f0800de;
	public static final int dkplayer_ic_action_close = 0x7f0800df;
	public static final int dkplayer_ic_action_fast_forward = 0x7f0800e0;
	public static final int dkplayer_ic_action_fast_rewind = 0x7f0800e1;
	public static final int dkplayer_ic_action_fullscreen = 0x7f0800e2;
	public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0800e3;
	public static final int dkplayer_ic_action_lock_close = 0x7f0800e4;
	public static final int dkplayer_ic_action_lock_open = 0x7f0800e5;
	public static final int dkplayer_ic_action_pause = 0x7f0800e6;
	public static final int dkplayer_ic_action_play_arrow = 0x7f0800e7;
	public static final int dkplayer_ic_action_replay = 0x7f0800e8;
	public static final int dkplayer_ic_action_volume_off = 0x7f0800e9;
	public static final int dkplayer_ic_action_volume_up = 0x7f0800ea;
	public static final int dkplayer_layer_progress_bar = 0x7f0800eb;
	public static final int dkplayer_progress_loading = 0x7f0800ec;
	public static final int dkplayer_seekbar_thumb = 0x7f0800ed;
	public static final int dkplayer_seekbar_thumb_normal = 0x7f0800ee;
	public static final int dkplayer_seekbar_thumb_pressed = 0x7f0800ef;
	public static final int dkplayer_selector_full_screen_button = 0x7f0800f0;
	public static final int dkplayer_selector_lock_button = 0x7f0800f1;
	public static final int dkplayer_selector_play_button = 0x7f0800f2;
	public static final int dkplayer_shape_back_bg = 0x7f0800f3;
	public static final int dkplayer_shape_play_bg = 0x7f0800f4;
	public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0800f5;
	/**
	 * This name sorts after dkplayer_shape_standard_controller_top_bg because the first difference
	 * is 'r' against 'n'. It therefore takes entry 0xf6 (246), with its _top variant following at
	 * 0xf7 (247).
	 */
	public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0800f6;
	public static final int dkplayer_shape_stardard_controller_bottom_bg_top = 0x7f0800f7;
	public static final int dkplayer_shape_status_view_btn = 0x7f0800f8;
	public static final int drawable_home_pull_refresh_loading = 0x7f0800f9;
	public static final int home_tab_indicator = 0x7f0800fa;
	/**
	 * The ic_ group starts at 0xfb (251). Its entries cross a byte boundary a few fields down:
	 * ic_circle_big is 0xff (255) and ic_circle_mini is 0x100 (256). The carry moves into the
	 * third hex digit only, so the type byte 0x08 stays unchanged, because entries have the full
	 * low 16 bits, up to 0xffff.
	 */
	public static final int ic_add_fast_operate = 0x7f0800fb;
	public static final int ic_bg_shadow = 0x7f0800fc;
	public static final int ic_black_arrow_down = 0x7f0800fd;
	public static final int ic_ble = 0x7f0800fe;
	public static final int ic_circle_big = 0x7f0800ff;
	public static final int ic_circle_mini = 0x7f080100;
	public static final int ic_clear = 0x7f080101;
	public static final int ic_clear_gray_19dp = 0x7f080102;
	public static final int ic_clock_black_24dp = 0x7f080103;
	public static final int ic_close_white = 0x7f080104;
	public static final int ic_delete_green = 0x7f080105;
	public static final int ic_device_model_normal = 0x7f080106;
	public static final int ic_dropdown = 0x7f080107;
	public static final int ic_flag_invalid_scene = 0x7f080108;
	public static final int ic_group = 0x7f080109;
	public static final int ic_home = 0x7f08010a;
	public static final int ic_intelligent = 0x7f08010b;
	public static final int ic_keyboard_black_24dp = 0x7f08010c;
	public static final int ic_left_arrow_black_11dp = 0x7f08010d;
	public static final int ic_left_arrow_white_11dp = 0x7f08010e;
	public static final int ic_loading = 0x7f08010f;
	public static final int ic_location_14dp_white = 0x7f080110;
	public static final int ic_mask = 0x7f080111;
	public static final int ic_me = 0x7f080112;
	public static final int ic_minus_red_bg = 0x7f080113;
	public static final int ic_more_ellipse_black = 0x7f080114;
	public static final int ic_more_ellipse_white = 0x7f080115;
	public static final int ic_move_room = 0x7f080116;
	public static final int ic_mtrl_checked_circle = 0x7f080117;
	public static final int ic_mtrl_chip_checked_black = 0x7f080118;
	public static final int ic_mtrl_chip_checked_circle = 0x7f080119;
	public static final int ic_mtrl_chip_close_circle = 0x7f08011a;
	public static final int ic_note_pager_mini = 0x7f08011b;
	/**
	 * ic_offline (0x11c, 284) and ic_online (0x11d, 285) are adjacent only because "off" and "onl"
	 * happen to sort next to each other. No other ordering guarantee links the two fields.
	 */
	public static final int ic_offline = 0x7f08011c;
	public static final int ic_online = 0x7f08011d;
	public static final int ic_option_gray_lines = 0x7f08011e;
	public static final int ic_pad_inch4 = 0x7f08011f;
	public static final int ic_pad_inch8 = 0x7f080120;
	public static final int ic_plus_green_bg = 0x7f080121;
	public static final int ic_plus_white = 0x7f080122;
	public static final int ic_point_disabled = 0x7f080123;
	public static final int ic_point_enabled = 0x7f080124;
	public static final int ic_radio_checked_circle = 0x7f080125;
	public static final int ic_radio_unchecked_circle = 0x7f080126;
	public static final int ic_remote_control_mini = 0x7f080127;
	public static final int ic_remote_flag = 0x7f080128;
	public static final int ic_remove_device = 0x7f080129;
	public static final int ic_remove_from_group = 0x7f08012a;
	public static final int ic_repeat_scene_executing = 0x7f08012b;
	public static final int ic_repeat_scene_not_executing = 0x7f08012c;
	public static final int ic_right_arrow_black_6dp = 0x7f08012d;
	public static final int ic_right_arrow_dark_gray_8dp = 0x7f08012e;
	public static final int ic_right_tips = 0x7f08012f;
	public static final int ic_room_group_flag = 0x7f080130;
	public static final int ic_scene_disable = 0x7f080131;
	public static final int ic_selected = 0x7f080132;
	/**
	 * The four signal levels hold entries 0x133 to 0x136, which is 307 to 310. Their single-digit
	 * suffixes sort in numeric order, and the values here are fixed literals, so each id must be
	 * read from its own field.
	 */
	public static final int ic_signal_1 = 0x7f080133;
	public static final int ic_signal_2 = 0x7f080134;
	public static final int ic_signal_3 = 0x7f080135;
	public static final int ic_signal_4 = 0x7f080136;
	public static final int ic_triangle = 0x7f080137;
	public static final int ic_triangle_select = 0x7f080138;
	public static final int ic_unselected = 0x7f080139;
	public static final int ic_update_status_failed = 0x7f08013a;
	public static final int ic_update_status_pause = 0x7f08013b;
	public static final int ic_update_status_processing = 0x7f08013c;
	public static final int ic_update_status_ready = 0x7f08013d;
	public static final int ic_update_status_success = 0x7f08013e;
	public static final int ic_update_status_waiting = 0x7f08013f;
	/**
	 * The icon_ names come after every ic_ name since '_' orders below 'o'. Entries resume at
	 * 0x140, which is 320.
	 */
	public static final int icon_circle_cccccc_6 = 0x7f080140;
	public static final int icon_switch_on = 0x7f080141;
	public static final int icon_verfiy = 0x7f080142;
	/**
	 * The img_ names follow icon_ because 'm' follows 'c' in the second letter. They run from
	 * 0x143 to 0x150, which is 323 to 336.
	 */
	public static final int img_body_sensor = 0x7f080143;
	public static final int img_body_sensor_hand = 0x7f080144;
	public static final int img_body_sensor_mini = 0x7f080145;
	public static final int img_delete_failed = 0x7f080146;
	public static final int img_delete_success = 0x7f080147;
	public static final int img_door_senser_wake_up = 0x7f080148;
	public static final int img_door_sensor_mini = 0x7f080149;
	public static final int img_empty_ota_device = 0x7f08014a;
	public static final int img_hand = 0x7f08014b;
	public static final int img_notepager = 0x7f08014c;
	public static final int img_remote_control_delete = 0x7f08014d;
	public static final int img_rotate_switch = 0x7f08014e;
	public static final int img_rotate_switch_mini = 0x7f08014f;
	public static final int img_start_up = 0x7f080150;
	public static final int indicator_message = 0x7f080151;
	/**
	 * The layer_list_ names sort ahead of load_ at 0x156 (342) because 'a' precedes 'o' in the
	 * second character. They occupy 0x152 to 0x155, which is 338 to 341.
	 */
	public static final int layer_list_bg_primary_edittext = 0x7f080152;
	public static final int layer_list_bg_verification_textview = 0x7f080153;
	public static final int layer_list_onekey_progress = 0x7f080154;
	public static final int layer_list_white_toolbar = 0x7f080155;
	public static final int load_progress_bar = 0x7f080156;
	public static final int material_cursor_drawable = 0x7f080157;
	public static final int material_ic_calendar_black_24dp = 0x7f080158;
	public static final int material_ic_clear_black_24dp = 0x7f080159;
	public static final int material_ic_edit_black_24dp = 0x7f08015a;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08015b;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08015c;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08015d;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08015e;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08015f;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080160;
	public static final int mtrl_dialog_background = 0x7f080161;
	public static final int mtrl_dropdown_arrow = 0x7f080162;
	public static final int mtrl_ic_arrow_drop_down = 0x7f080163;
	public static final int mtrl_ic_arrow_drop_up = 0x7f080164;
	public static final int mtrl_ic_cancel = 0x7f080165;
	public static final int mtrl_ic_error = 0x7f080166;
	public static final int mtrl_popupmenu_background = 0x7f080167;
	public static final int mtrl_popupmenu_background_dark = 0x7f080168;
	public static final int mtrl_tabs_default_indicator = 0x7f080169;
	public static final int navigation_empty_icon = 0x7f08016a;
	/**
	 * Every notification_ name precedes notify_panel_notification_icon_bg (0x176, 374) because,
	 * after the shared stem "notifi", 'c' orders below 'y'.
	 */
	public static final int notification_action_background = 0x7f08016b;
	public static final int notification_bg = 0x7f08016c;
	public static final int notification_bg_low = 0x7f08016d;
	public static final int notification_bg_low_normal = 0x7f08016e;
	public static final int notification_bg_low_pressed = 0x7f08016f;
	public static final int notification_bg_normal = 0x7f080170;
	public static final int notification_bg_normal_pressed = 0x7f080171;
	public static final int notification_icon_background = 0x7f080172;
	public static final int notification_template_icon_bg = 0x7f080173;
	public static final int notification_template_icon_low_bg = 0x7f080174;
	public static final int notification_tile_bg = 0x7f080175;
	public static final int notify_panel_notification_icon_bg = 0x7f080176;
	public static final int oval_marker = 0x7f080177;
	public static final int pop_arrow = 0x7f080178;
	public static final int preview_grey_oval_normal = 0x7f080179;
	public static final int progress_download_bg = 0x7f08017a;
	public static final int progress_small = 0x7f08017b;
	public static final int progress_small_to = 0x7f08017c;
	/**
	 * The ps_ group spans 0x17d to 0x1ba, which is 381 to 442, or 62 fields. Within it, ps_ic_
	 * names sort by the text after that stem. For example, ps_ic_seek_bar_thumb comes before
	 * ps_ic_selected because "see" orders below "sel".
	 */
	public static final int ps_album_bg = 0x7f08017d;
	public static final int ps_anim_progress = 0x7f08017e;
	public static final int ps_audio_placeholder = 0x7f08017f;
	public static final int ps_btn_left_bottom_selector = 0x7f080180;
	public static final int ps_btn_left_normal = 0x7f080181;
	public static final int ps_btn_left_select = 0x7f080182;
	public static final int ps_btn_right_bottom_selector = 0x7f080183;
	public static final int ps_btn_right_normal = 0x7f080184;
	public static final int ps_btn_right_select = 0x7f080185;
	public static final int ps_btn_selector = 0x7f080186;
	public static final int ps_cancel_default_bg = 0x7f080187;
	public static final int ps_checkbox_selector = 0x7f080188;
	public static final int ps_default_num_oval_normal = 0x7f080189;
	public static final int ps_default_num_oval_selected = 0x7f08018a;
	public static final int ps_default_num_selector = 0x7f08018b;
	public static final int ps_dialog_loading_bg = 0x7f08018c;
	public static final int ps_dialog_shadow = 0x7f08018d;
	public static final int ps_gif_tag = 0x7f08018e;
	public static final int ps_ic_audio = 0x7f08018f;
	public static final int ps_ic_audio_placeholder = 0x7f080190;
	public static final int ps_ic_audio_play = 0x7f080191;
	public static final int ps_ic_audio_play_cover = 0x7f080192;
	public static final int ps_ic_audio_stop = 0x7f080193;
	public static final int ps_ic_back = 0x7f080194;
	public static final int ps_ic_black_back = 0x7f080195;
	public static final int ps_ic_camera = 0x7f080196;
	public static final int ps_ic_default_arrow = 0x7f080197;
	public static final int ps_ic_delete = 0x7f080198;
	public static final int ps_ic_editor = 0x7f080199;
	public static final int ps_ic_fast_play = 0x7f08019a;
	public static final int ps_ic_grey_arrow = 0x7f08019b;
	public static final int ps_ic_no_data = 0x7f08019c;
	public static final int ps_ic_normal = 0x7f08019d;
	public static final int ps_ic_normal_back = 0x7f08019e;
	public static final int ps_ic_placeholder = 0x7f08019f;
	public static final int ps_ic_preview_selected = 0x7f0801a0;
	public static final int ps_ic_progress = 0x7f0801a1;
	public static final int ps_ic_seek_bar_thumb = 0x7f0801a2;
	public static final int ps_ic_selected = 0x7f0801a3;
	public static final int ps_ic_shadow_bg = 0x7f0801a4;
	public static final int ps_ic_slow_audio = 0x7f0801a5;
	/**
	 * The digit in ps_ic_trans_1px does not affect placement beyond character comparison. "trans"
	 * orders after "slow" and before "video", which gives entry 0x1a6, or 422.
	 */
	public static final int ps_ic_trans_1px = 0x7f0801a6;
	public static final int ps_ic_video = 0x7f0801a7;
	public static final int ps_ic_video_play = 0x7f0801a8;
	public static final int ps_image_placeholder = 0x7f0801a9;
	public static final int ps_item_select_bg = 0x7f0801aa;
	public static final int ps_layer_progress = 0x7f0801ab;
	public static final int ps_num_oval = 0x7f0801ac;
	public static final int ps_orange_oval = 0x7f0801ad;
	public static final int ps_original_checkbox = 0x7f0801ae;
	public static final int ps_original_wechat_normal = 0x7f0801af;
	public static final int ps_original_wechat_selected = 0x7f0801b0;
	public static final int ps_preview_checkbox_selector = 0x7f0801b1;
	public static final int ps_preview_gallery_bg = 0x7f0801b2;
	public static final int ps_preview_gallery_frame = 0x7f0801b3;
	public static final int ps_seek_bar_thumb_normal = 0x7f0801b4;
	public static final int ps_seek_bar_thumb_pressed = 0x7f0801b5;
	public static final int ps_select_complete_bg = 0x7f0801b6;
	public static final int ps_select_complete_normal_bg = 0x7f0801b7;
	public static final int ps_transparent_space = 0x7f0801b8;
	public static final int ps_view_normal = 0x7f0801b9;
	public static final int ps_view_press = 0x7f0801ba;
	/**
	 * push_pure_close follows all ps_ names because 'u' follows 's' in the second character. It
	 * takes entry 0x1bb, which is 443.
	 */
	public static final int push_pure_close = 0x7f0801bb;
	public static final int rectangle_marker = 0x7f0801bc;
	public static final int rectangle_marker_left = 0x7f0801bd;
	public static final int rectangle_marker_right = 0x7f0801be;
	public static final int rectangle_marker_top = 0x7f0801bf;
	public static final int rectangle_marker_top_left = 0x7f0801c0;
	public static final int rectangle_marker_top_right = 0x7f0801c1;
	/**
	 * red_dot (0x1c2, 450) precedes redbox_top_border_background (0x1c3, 451) because the
	 * underscore orders below 'b'.
	 */
	public static final int red_dot = 0x7f0801c2;
	public static final int redbox_top_border_background = 0x7f0801c3;
	public static final int scan_ble_loading = 0x7f0801c4;
	public static final int seekbar_progress_drawable = 0x7f0801c5;
	public static final int seekbar_thumb = 0x7f0801c6;
	/**
	 * The selector_ group spans 0x1c7 to 0x1e8, which is 455 to 488, or 34 fields. Names that
	 * share a stem and add a suffix such as _disabled or _normal are separate drawables with their
	 * own ids. Referring to the base name does not reach its suffixed siblings.
	 */
	public static final int selector_bg_tag_select_room = 0x7f0801c7;
	public static final int selector_button_background = 0x7f0801c8;
	public static final int selector_button_ccc = 0x7f0801c9;
	public static final int selector_button_primary = 0x7f0801ca;
	public static final int selector_button_primary_black = 0x7f0801cb;
	public static final int selector_button_primary_disabled = 0x7f0801cc;
	public static final int selector_button_primary_normal = 0x7f0801cd;
	public static final int selector_button_primary_normal_black = 0x7f0801ce;
	public static final int selector_button_secondery = 0x7f0801cf;
	public static final int selector_button_text_color = 0x7f0801d0;
	public static final int selector_button_yellow = 0x7f0801d1;
	public static final int selector_button_yellow_disabled = 0x7f0801d2;
	public static final int selector_button_yellow_normal = 0x7f0801d3;
	public static final int selector_checkbox = 0x7f0801d4;
	public static final int selector_device_model_check = 0x7f0801d5;
	public static final int selector_device_status = 0x7f0801d6;
	public static final int selector_flashlight = 0x7f0801d7;
	public static final int selector_gateway_online_status = 0x7f0801d8;
	public static final int selector_home_bottom = 0x7f0801d9;
	public static final int selector_imgview = 0x7f0801da;
	public static final int selector_intelligent_bottom = 0x7f0801db;
	public static final int selector_list_item = 0x7f0801dc;
	public static final int selector_me_bottom = 0x7f0801dd;
	public static final int selector_point = 0x7f0801de;
	public static final int selector_property_compare_background = 0x7f0801df;
	public static final int selector_scene_switch = 0x7f0801e0;
	public static final int selector_select_room_to_filter_device = 0x7f0801e1;
	public static final int selector_switch_drawable = 0x7f0801e2;
	/**
	 * Each _22 variant directly follows its unsuffixed twin, because the shorter name is a prefix
	 * of the longer one. For example, selector_white_blue_thumb is 0x1e3 (483) and
	 * selector_white_blue_thumb_22 is 0x1e4 (484).
	 */
	public static final int selector_white_blue_thumb = 0x7f0801e3;
	public static final int selector_white_blue_thumb_22 = 0x7f0801e4;
	public static final int selector_white_blue_track = 0x7f0801e5;
	public static final int selector_white_blue_track_22 = 0x7f0801e6;
	public static final int selector_white_green_thumb = 0x7f0801e7;
	public static final int selector_white_green_track = 0x7f0801e8;
	/**
	 * The shape_ group spans 0x1e9 to 0x20d, which is 489 to 525, or 37 fields. Here the entry
	 * index crosses 0x200 (512) at shape_scene_indicator, again touching only the low 16 bits.
	 */
	public static final int shape_blue_thumb = 0x7f0801e9;
	public static final int shape_blue_thumb_22 = 0x7f0801ea;
	public static final int shape_blue_track = 0x7f0801eb;
	public static final int shape_blue_track_22 = 0x7f0801ec;
	public static final int shape_custom_toast_bg = 0x7f0801ed;
	public static final int shape_fast_operate_bg = 0x7f0801ee;
	public static final int shape_firmware_ota_count = 0x7f0801ef;
	public static final int shape_gray_round = 0x7f0801f0;
	public static final int shape_green_thumb = 0x7f0801f1;
	public static final int shape_green_track = 0x7f0801f2;
	public static final int shape_home_bottom_bg = 0x7f0801f3;
	public static final int shape_home_device_item_bg = 0x7f0801f4;
	public static final int shape_home_device_item_offline_circle = 0x7f0801f5;
	public static final int shape_home_device_item_online_circle = 0x7f0801f6;
	public static final int shape_me_bottom_bg = 0x7f0801f7;
	public static final int shape_popup_header = 0x7f0801f8;
	public static final int shape_popup_ripple_header_option = 0x7f0801f9;
	public static final int shape_product_menu_indicator = 0x7f0801fa;
	public static final int shape_ripple_primary_button = 0x7f0801fb;
	public static final int shape_ripple_rectangle = 0x7f0801fc;
	public static final int shape_ripple_rectangle_red_warning = 0x7f0801fd;
	public static final int shape_ripple_rectangle_white = 0x7f0801fe;
	public static final int shape_room_group_dialog = 0x7f0801ff;
	public static final int shape_scene_indicator = 0x7f080200;
	/**
	 * The five switch_family background shapes sort as first, last, manage, middle and single,
	 * which is alphabetical rather than positional. Code choosing a background by list position
	 * has to map each position to the right field explicitly.
	 */
	public static final int shape_switch_family_first_item_bg = 0x7f080201;
	public static final int shape_switch_family_last_item_bg = 0x7f080202;
	public static final int shape_switch_family_manage_bg = 0x7f080203;
	public static final int shape_switch_family_middle_item_bg = 0x7f080204;
	public static final int shape_switch_family_single_item_bg = 0x7f080205;
	public static final int shape_tab_normal = 0x7f080206;
	public static final int shape_tab_selected = 0x7f080207;
	public static final int shape_weather_detail_bg = 0x7f080208;
	public static final int shape_white_corner_8 = 0x7f080209;
	public static final int shape_white_thumb = 0x7f08020a;
	public static final int shape_white_thumb_22 = 0x7f08020b;
	public static final int shape_white_track = 0x7f08020c;
	public static final int shape_white_track_22 = 0x7f08020d;
	public static final int spinner_dropdown_background = 0x7f08020e;
	/**
	 * splash (0x20f, 527) and bg_splash (0x98, 152) are unrelated constants with distinct ids. The
	 * shared word in their names creates no link between them.
	 */
	public static final int splash = 0x7f08020f;
	public static final int stat_sys_third_app_notify = 0x7f080210;
	public static final int tab_background = 0x7f080211;
	public static final int test_custom_background = 0x7f080212;
	public static final int tooltip_frame_dark = 0x7f080213;
	public static final int tooltip_frame_light = 0x7f080214;
	/**
	 * The ucrop_ group spans 0x215 to 0x229, which is 533 to 553, or 21 fields. Within it, the
	 * _unselected variants follow their base names because of the prefix rule.
	 */
	public static final int ucrop_crop = 0x7f080215;
	public static final int ucrop_gallery_bg = 0x7f080216;
	public static final int ucrop_gallery_current = 0x7f080217;
	public static final int ucrop_ic_angle = 0x7f080218;
	public static final int ucrop_ic_crop = 0x7f080219;
	public static final int ucrop_ic_crop_unselected = 0x7f08021a;
	public static final int ucrop_ic_cross = 0x7f08021b;
	public static final int ucrop_ic_done = 0x7f08021c;
	public static final int ucrop_ic_next = 0x7f08021d;
	public static final int ucrop_ic_reset = 0x7f08021e;
	public static final int ucrop_ic_rotate = 0x7f08021f;
	public static final int ucrop_ic_rotate_unselected = 0x7f080220;
	public static final int ucrop_ic_scale = 0x7f080221;
	public static final int ucrop_ic_scale_unselected = 0x7f080222;
	public static final int ucrop_rotate = 0x7f080223;
	public static final int ucrop_scale = 0x7f080224;
	public static final int ucrop_shadow_upside = 0x7f080225;
	public static final int ucrop_vector_ic_crop = 0x7f080226;
	public static final int ucrop_vector_loader = 0x7f080227;
	public static final int ucrop_vector_loader_animated = 0x7f080228;
	public static final int ucrop_wrapper_controls_shape = 0x7f080229;
	/**
	 * utils_toast_bg (0x22a, 554), bg_toast (0x9c, 156) and shape_custom_toast_bg (0x1ed, 493) are
	 * three separate ids. Choosing between them in code picks among three distinct drawables.
	 */
	public static final int utils_toast_bg = 0x7f08022a;
	public static final int wheel_bg = 0x7f08022b;
	public static final int wheel_val = 0x7f08022c;
	/**
	 * This is the last entry in the run: 0x22d is 557. With the first entry at 8, that gives 557 -
	 * 8 + 1 = 550 fields, one per entry with no gaps.
	 */
	public static final int white_preview_selector = 0x7f08022d;

	/**
	 * The private, empty constructor keeps `new R$drawable()` from compiling outside this class.
	 * Together with the final modifier, it leaves the static fields as the only way to use the
	 * type.
	 */
	private R$drawable() {
	}
}
