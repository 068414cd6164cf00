/*
 * Maps each image resource name to the int id Android uses to find that image at runtime. Every
 * value is a compile-time constant, so it can serve as a switch case label or an annotation
 * argument. All ids share the upper half 0x7f0e and count up by one in the lower half. They follow
 * the names in plain string order, not any number that appears inside a name. Nothing here holds
 * state; callers only read the constants.
 */
package ai.solvovex.app.britetro;

/**
 * Final with a private constructor, so the class acts purely as a namespace read as R$mipmap.name.
 * There is no instance or subclass through which behaviour or state could be added.
 */
public final class R$mipmap {
  /**
   * First entry. 0x7f0e0000 splits into package byte 0x7f, type byte 0x0e and entry index 0x0000,
   * which is the standard Android resource id layout. An id of 0 is never a valid Android
   * resource, so entry index 0 still yields a usable non-zero id.
   */
  public static final int applet_icon = 0x7f0e0000;

  public static final int bg_authorize_login_bottom = 0x7f0e0001;

  public static final int bg_click_light_to_find = 0x7f0e0002;

  public static final int bg_gateway_detail = 0x7f0e0003;

  /**
   * The three guide backgrounds are zero-padded, so string order matches numeric order and they
   * sit at 0x04, 0x05 and 0x06. That lets bg_guide_01 + (n - 1) pick page n for n from 1 to 3; for
   * example, n = 3 gives 0x7f0e0006, which is bg_guide_03.
   */
  public static final int bg_guide_01 = 0x7f0e0004;

  public static final int bg_guide_02 = 0x7f0e0005;

  public static final int bg_guide_03 = 0x7f0e0006;

  public static final int bg_home = 0x7f0e0007;

  public static final int bg_home_common = 0x7f0e0008;

  public static final int bg_home_kitchen = 0x7f0e0009;

  public static final int bg_home_living_room = 0x7f0e000a;

  public static final int bg_home_master_bedroom = 0x7f0e000b;

  public static final int bg_home_other_room = 0x7f0e000c;

  public static final int bg_home_pull_refresh = 0x7f0e000d;

  public static final int bg_home_top = 0x7f0e000e;

  public static final int bg_home_undistributed = 0x7f0e000f;

  public static final int bg_home_virtual_experience = 0x7f0e0010;

  public static final int bg_intelligent = 0x7f0e0011;

  /**
   * Indexes 0 to 2 map to 0x12, 0x13 and 0x14, so bg_me_header_0 + i works for i from 0 to 2. An
   * index of 3 would land on 0x15, which is bg_panel_inch_8, so any such offset must be
   * range-checked first.
   */
  public static final int bg_me_header_0 = 0x7f0e0012;

  public static final int bg_me_header_1 = 0x7f0e0013;

  public static final int bg_me_header_2 = 0x7f0e0014;

  public static final int bg_panel_inch_8 = 0x7f0e0015;

  public static final int bg_panel_inch_8_family_album = 0x7f0e0016;

  public static final int bg_room_detail = 0x7f0e0017;

  /**
   * Because "10" sorts before "2", bg_scene_10 comes right after this entry, at 0x19. So
   * bg_scene_1 + (n - 1) is wrong for every n of 2 or more: n = 2 gives 0x7f0e0019 (bg_scene_10),
   * while bg_scene_2 sits at 0x22. Choose scene backgrounds by name, not by arithmetic.
   */
  public static final int bg_scene_1 = 0x7f0e0018;

  public static final int bg_scene_10 = 0x7f0e0019;

  public static final int bg_scene_11 = 0x7f0e001a;

  public static final int bg_scene_12 = 0x7f0e001b;

  public static final int bg_scene_13 = 0x7f0e001c;

  public static final int bg_scene_14 = 0x7f0e001d;

  public static final int bg_scene_15 = 0x7f0e001e;

  public static final int bg_scene_16 = 0x7f0e001f;

  public static final int bg_scene_17 = 0x7f0e0020;

  public static final int bg_scene_18 = 0x7f0e0021;

  /**
   * bg_scene_2 is entry 0x22, placed after bg_scene_18 at 0x21. Scenes 2 to 9 then run
   * consecutively up to 0x29, so offset arithmetic holds only inside that sub-range: 0x22 + 5
   * gives 0x27, which is bg_scene_7.
   */
  public static final int bg_scene_2 = 0x7f0e0022;

  public static final int bg_scene_3 = 0x7f0e0023;

  public static final int bg_scene_4 = 0x7f0e0024;

  public static final int bg_scene_5 = 0x7f0e0025;

  public static final int bg_scene_6 = 0x7f0e0026;

  public static final int bg_scene_7 = 0x7f0e0027;

  public static final int bg_scene_8 = 0x7f0e0028;

  public static final int bg_scene_9 = 0x7f0e0029;

  public static final int bg_switch_family = 0x7f0e002a;

  public static final int bg_welcome_home = 0x7f0e002b;

  /**
   * The five camera ids, 0x2c to 0x30, follow the alphabetical order center, down, left, right,
   * up. No directional or clockwise order is implied, so a direction index cannot simply be added
   * to camera_center.
   */
  public static final int camera_center = 0x7f0e002c;

  public static final int camera_down = 0x7f0e002d;

  public static final int camera_left = 0x7f0e002e;

  public static final int camera_right = 0x7f0e002f;

  public static final int camera_up = 0x7f0e0030;

  /**
   * The entries sharing the common_assets_images_ prefix sort next to each other, taking 0x31 to
   * 0x3b. Inserting a new name with this prefix would shift every later id in the class by one.
   */
  public static final int common_assets_images_action_more_black = 0x7f0e0031;

  public static final int common_assets_images_circle_color_wheel = 0x7f0e0032;

  public static final int common_assets_images_ic_action_more = 0x7f0e0033;

  public static final int common_assets_images_ic_back = 0x7f0e0034;

  public static final int common_assets_images_ic_back_black = 0x7f0e0035;

  public static final int common_assets_images_ic_countdown = 0x7f0e0036;

  public static final int common_assets_images_ic_countdown_active = 0x7f0e0037;

  public static final int common_assets_images_ic_network_disable = 0x7f0e0038;

  public static final int common_assets_images_ic_switch = 0x7f0e0039;

  public static final int common_assets_images_ic_timing = 0x7f0e003a;

  public static final int common_assets_images_ic_warning = 0x7f0e003b;

  /**
   * Each prefixed guide image comes as a pair at adjacent ids, such as 0x3c and 0x3d here, so
   * prefix_guide0 + page works for page 0 or 1. The pairs are not adjacent to one another;
   * dialog_loading_img at 0x3e separates this pair from en_guide0 at 0x3f. No fixed stride
   * therefore links one prefix to the next.
   */
  public static final int de_guide0 = 0x7f0e003c;

  public static final int de_guide1 = 0x7f0e003d;

  public static final int dialog_loading_img = 0x7f0e003e;

  public static final int en_guide0 = 0x7f0e003f;

  public static final int en_guide1 = 0x7f0e0040;

  public static final int es_guide0 = 0x7f0e0041;

  public static final int es_guide1 = 0x7f0e0042;

  public static final int face_down_icon = 0x7f0e0043;

  public static final int fr_guide0 = 0x7f0e0044;

  public static final int fr_guide1 = 0x7f0e0045;

  public static final int grey_del_icon = 0x7f0e0046;

  public static final int ic_about = 0x7f0e0047;

  public static final int ic_add = 0x7f0e0048;

  public static final int ic_add_device = 0x7f0e0049;

  public static final int ic_authorize_login = 0x7f0e004a;

  public static final int ic_authorize_login_success = 0x7f0e004b;

  public static final int ic_auto_scene_default = 0x7f0e004c;

  public static final int ic_bell_white = 0x7f0e004d;

  public static final int ic_ble_small = 0x7f0e004e;

  public static final int ic_blub = 0x7f0e004f;

  public static final int ic_camera = 0x7f0e0050;

  public static final int ic_camera_tips = 0x7f0e0051;

  public static final int ic_card_loading = 0x7f0e0052;

  public static final int ic_change_lang = 0x7f0e0053;

  public static final int ic_check_normal = 0x7f0e0054;

  public static final int ic_check_selected = 0x7f0e0055;

  public static final int ic_check_selected_gray = 0x7f0e0056;

  public static final int ic_close_blue = 0x7f0e0057;

  public static final int ic_config_params_white = 0x7f0e0058;

  public static final int ic_country_default = 0x7f0e0059;

  public static final int ic_create_auto_scene = 0x7f0e005a;

  public static final int ic_create_group = 0x7f0e005b;

  public static final int ic_create_manual_scene = 0x7f0e005c;

  public static final int ic_default_avatar = 0x7f0e005d;

  public static final int ic_device_connect_fail = 0x7f0e005e;

  public static final int ic_device_connect_loading = 0x7f0e005f;

  public static final int ic_device_connect_success = 0x7f0e0060;

  public static final int ic_device_delete = 0x7f0e0061;

  public static final int ic_device_mask = 0x7f0e0062;

  public static final int ic_device_mode = 0x7f0e0063;

  public static final int ic_device_mode_change = 0x7f0e0064;

  public static final int ic_device_mode_checked = 0x7f0e0065;

  /**
   * "off" sorts before "on", so the off image is 0x66 and the on image is 0x67. Adding 1 to the
   * off id for a true state selects the on image.
   */
  public static final int ic_device_switch_off = 0x7f0e0066;

  public static final int ic_device_switch_on = 0x7f0e0067;

  public static final int ic_device_update_failed = 0x7f0e0068;

  public static final int ic_device_update_success = 0x7f0e0069;

  public static final int ic_down_lamp = 0x7f0e006a;

  public static final int ic_error_hint = 0x7f0e006b;

  /**
   * hidden (0x6c) sorts before visible (0x6d), so hidden + 1 yields visible. This is the same
   * one-step pairing as the switch images above.
   */
  public static final int ic_eye_password_hidden = 0x7f0e006c;

  public static final int ic_eye_password_visible = 0x7f0e006d;

  public static final int ic_feedback = 0x7f0e006e;

  /**
   * off at 0x6f and on at 0x70 form another adjacent pair where off + 1 gives on. The pairing
   * relies on no other name sorting between "ic_flashlight_off" and "ic_flashlight_on".
   */
  public static final int ic_flashlight_off = 0x7f0e006f;

  public static final int ic_flashlight_on = 0x7f0e0070;

  public static final int ic_force_update = 0x7f0e0071;

  public static final int ic_gateway_default = 0x7f0e0072;

  public static final int ic_group_air_condition = 0x7f0e0073;

  public static final int ic_group_curtain = 0x7f0e0074;

  public static final int ic_group_electric = 0x7f0e0075;

  public static final int ic_group_roller_curtain = 0x7f0e0076;

  public static final int ic_group_wifi = 0x7f0e0077;

  public static final int ic_group_zigbee = 0x7f0e0078;

  public static final int ic_home = 0x7f0e0079;

  public static final int ic_home_add = 0x7f0e007a;

  public static final int ic_home_add_device = 0x7f0e007b;

  public static final int ic_home_device_icon_sample = 0x7f0e007c;

  public static final int ic_home_item_device_more = 0x7f0e007d;

  public static final int ic_home_msg = 0x7f0e007e;

  public static final int ic_home_no_group = 0x7f0e007f;

  public static final int ic_home_pull_refresh_bulb = 0x7f0e0080;

  public static final int ic_home_pull_refresh_bulb_light = 0x7f0e0081;

  /**
   * The three refresh steps sit at 0x82, 0x83 and 0x84, so step_1 + (k - 1) selects frame k for k
   * from 1 to 3. A name such as step_10 would sort between step_1 and step_2 and break that
   * arithmetic.
   */
  public static final int ic_home_pull_refresh_refreshing_step_1 = 0x7f0e0082;

  public static final int ic_home_pull_refresh_refreshing_step_2 = 0x7f0e0083;

  public static final int ic_home_pull_refresh_refreshing_step_3 = 0x7f0e0084;

  public static final int ic_home_rooms_no_room = 0x7f0e0085;

  public static final int ic_home_select = 0x7f0e0086;

  public static final int ic_indicator_select = 0x7f0e0087;

  public static final int ic_indicator_unselect = 0x7f0e0088;

  public static final int ic_intelligent = 0x7f0e0089;

  public static final int ic_intelligent_select = 0x7f0e008a;

  public static final int ic_item_selected = 0x7f0e008b;

  public static final int ic_launcher = 0x7f0e008c;

  public static final int ic_launcher_round = 0x7f0e008d;

  public static final int ic_light_strip = 0x7f0e008e;

  public static final int ic_loading = 0x7f0e008f;

  public static final int ic_local_scene_arrow = 0x7f0e0090;

  public static final int ic_local_scene_flag = 0x7f0e0091;

  public static final int ic_local_scene_guide_add = 0x7f0e0092;

  public static final int ic_local_scene_guide_notice = 0x7f0e0093;

  public static final int ic_locate = 0x7f0e0094;

  public static final int ic_lock = 0x7f0e0095;

  public static final int ic_lock_input = 0x7f0e0096;

  public static final int ic_magnetic_lamp = 0x7f0e0097;

  public static final int ic_manual_execution = 0x7f0e0098;

  public static final int ic_me = 0x7f0e0099;

  public static final int ic_me_menu_guide = 0x7f0e009a;

  public static final int ic_me_menu_invite = 0x7f0e009b;

  public static final int ic_me_menu_service = 0x7f0e009c;

  public static final int ic_me_select = 0x7f0e009d;

  public static final int ic_message_center = 0x7f0e009e;

  public static final int ic_message_detail_active = 0x7f0e009f;

  public static final int ic_message_empty = 0x7f0e00a0;

  public static final int ic_new = 0x7f0e00a1;

  public static final int ic_next_arrow = 0x7f0e00a2;

  public static final int ic_no_data_default = 0x7f0e00a3;

  public static final int ic_no_device = 0x7f0e00a4;

  public static final int ic_one_key_switch = 0x7f0e00a5;

  public static final int ic_policy = 0x7f0e00a6;

  public static final int ic_product_list_default = 0x7f0e00a7;

  public static final int ic_qr = 0x7f0e00a8;

  public static final int ic_qr_test = 0x7f0e00a9;

  public static final int ic_quick_scene_add = 0x7f0e00aa;

  public static final int ic_radio_unchecked_circle = 0x7f0e00ab;

  public static final int ic_refresh_header_arrow = 0x7f0e00ac;

  public static final int ic_refresh_header_progress = 0x7f0e00ad;

  public static final int ic_right_bottom_triangle = 0x7f0e00ae;

  public static final int ic_right_tips = 0x7f0e00af;

  public static final int ic_room_group = 0x7f0e00b0;

  public static final int ic_room_settings_no_device = 0x7f0e00b1;

  public static final int ic_scan = 0x7f0e00b2;

  public static final int ic_scan_ble_loading = 0x7f0e00b3;

  public static final int ic_scan_device_default = 0x7f0e00b4;

  public static final int ic_scan_guide_0 = 0x7f0e00b5;

  public static final int ic_scan_guide_1 = 0x7f0e00b6;

  public static final int ic_scan_line = 0x7f0e00b7;

  public static final int ic_scene_fail = 0x7f0e00b8;

  public static final int ic_scene_success = 0x7f0e00b9;

  public static final int ic_search = 0x7f0e00ba;

  public static final int ic_server_error = 0x7f0e00bb;

  public static final int ic_settings = 0x7f0e00bc;

  public static final int ic_share_message_item = 0x7f0e00bd;

  public static final int ic_slogin = 0x7f0e00be;

  public static final int ic_splash = 0x7f0e00bf;

  public static final int ic_splash_logo = 0x7f0e00c0;

  public static final int ic_spot_light = 0x7f0e00c1;

  public static final int ic_store = 0x7f0e00c2;

  public static final int ic_switch_edit = 0x7f0e00c3;

  public static final int ic_switch_family = 0x7f0e00c4;

  public static final int ic_switch_screen = 0x7f0e00c5;

  public static final int ic_toast_fail = 0x7f0e00c6;

  public static final int ic_toast_hint = 0x7f0e00c7;

  public static final int ic_toast_success = 0x7f0e00c8;

  public static final int ic_virtual_add_device = 0x7f0e00c9;

  public static final int ic_warning = 0x7f0e00ca;

  public static final int ic_weather_detail_cloud = 0x7f0e00cb;

  public static final int ic_weather_detail_haze = 0x7f0e00cc;

  public static final int ic_weather_detail_rain = 0x7f0e00cd;

  public static final int ic_weather_detail_snow = 0x7f0e00ce;

  public static final int ic_weather_detail_sun = 0x7f0e00cf;

  public static final int ic_weather_detail_wind = 0x7f0e00d0;

  public static final int ic_weather_fl = 0x7f0e00d1;

  public static final int ic_weather_hum = 0x7f0e00d2;

  public static final int ic_weather_pcpn = 0x7f0e00d3;

  public static final int ic_weather_pm = 0x7f0e00d4;

  public static final int ic_weather_pres = 0x7f0e00d5;

  public static final int ic_weather_wind = 0x7f0e00d6;

  public static final int ic_wifi = 0x7f0e00d7;

  public static final int ic_wifi_change = 0x7f0e00d8;

  public static final int ic_wifi_input = 0x7f0e00d9;

  public static final int ic_wifi_small = 0x7f0e00da;

  public static final int ic_write = 0x7f0e00db;

  public static final int ic_z_scan = 0x7f0e00dc;

  public static final int ic_zigbee_small = 0x7f0e00dd;

  public static final int icon_account_verify = 0x7f0e00de;

  public static final int icon_add = 0x7f0e00df;

  public static final int icon_add_timer = 0x7f0e00e0;

  public static final int icon_alarm = 0x7f0e00e1;

  public static final int icon_bianda = 0x7f0e00e2;

  public static final int icon_bianda_full = 0x7f0e00e3;

  public static final int icon_blue_product_introduction = 0x7f0e00e4;

  public static final int icon_code_erwei = 0x7f0e00e5;

  public static final int icon_crop = 0x7f0e00e6;

  public static final int icon_device_found_close = 0x7f0e00e7;

  public static final int icon_device_found_rotate = 0x7f0e00e8;

  public static final int icon_dialog_right_arrow = 0x7f0e00e9;

  public static final int icon_edit = 0x7f0e00ea;

  public static final int icon_edit_blue = 0x7f0e00eb;

  public static final int icon_empty_timing = 0x7f0e00ec;

  public static final int icon_family_album = 0x7f0e00ed;

  public static final int icon_feed_back = 0x7f0e00ee;

  public static final int icon_file = 0x7f0e00ef;

  public static final int icon_firmware_update = 0x7f0e00f0;

  public static final int icon_flashlight = 0x7f0e00f1;

  public static final int icon_get_more = 0x7f0e00f2;

  public static final int icon_group_electric = 0x7f0e00f3;

  public static final int icon_group_lighting = 0x7f0e00f4;

  public static final int icon_group_type_ble = 0x7f0e00f5;

  public static final int icon_group_type_mix = 0x7f0e00f6;

  public static final int icon_group_type_wifi = 0x7f0e00f7;

  public static final int icon_group_type_zigbee = 0x7f0e00f8;

  public static final int icon_loading = 0x7f0e00f9;

  public static final int icon_manual_scene_edit = 0x7f0e00fa;

  public static final int icon_manual_scene_exe = 0x7f0e00fb;

  public static final int icon_music = 0x7f0e00fc;

  public static final int icon_music_offline = 0x7f0e00fd;

  public static final int icon_music_to = 0x7f0e00fe;

  public static final int icon_new_version = 0x7f0e00ff;

  public static final int icon_next_music = 0x7f0e0100;

  public static final int icon_next_offmusic = 0x7f0e0101;

  public static final int icon_play = 0x7f0e0102;

  public static final int icon_play_music = 0x7f0e0103;

  public static final int icon_playoff_music = 0x7f0e0104;

  public static final int icon_previous_music = 0x7f0e0105;

  public static final int icon_previous_offmusic = 0x7f0e0106;

  public static final int icon_reduction = 0x7f0e0107;

  public static final int icon_rocket = 0x7f0e0108;

  public static final int icon_room_more = 0x7f0e0109;

  public static final int icon_room_more_top = 0x7f0e010a;

  public static final int icon_room_setting = 0x7f0e010b;

  public static final int icon_scene_add = 0x7f0e010c;

  public static final int icon_scene_alarm = 0x7f0e010d;

  public static final int icon_scene_batch_off = 0x7f0e010e;

  public static final int icon_scene_batch_on = 0x7f0e010f;

  public static final int icon_scene_content_add = 0x7f0e0110;

  public static final int icon_scene_device = 0x7f0e0111;

  public static final int icon_scene_device_group = 0x7f0e0112;

  public static final int icon_scene_ellipsis = 0x7f0e0113;

  public static final int icon_scene_light_control = 0x7f0e0114;

  public static final int icon_scene_link = 0x7f0e0115;

  public static final int icon_scene_manual_action = 0x7f0e0116;

  public static final int icon_scene_timer = 0x7f0e0117;

  public static final int icon_scene_weather = 0x7f0e0118;

  public static final int icon_shrink_music = 0x7f0e0119;

  public static final int icon_stop_music = 0x7f0e011a;

  public static final int icon_switch_bg_scene = 0x7f0e011b;

  public static final int icon_switch_off = 0x7f0e011c;

  public static final int icon_triangle = 0x7f0e011d;

  public static final int icon_triangle_black = 0x7f0e011e;

  public static final int icon_warning = 0x7f0e011f;

  /**
   * The weather suffixes are not contiguous; 101 is followed by 103, and 310 by 400. So an id
   * cannot be derived from the suffix: suffix 103 maps to 0x122, not 0x120 + 3. The 30 entries run
   * from 0x120 (suffix 100) to 0x13d (suffix 999), and a suffix not listed here has no image at
   * all.
   */
  public static final int icon_weather_100 = 0x7f0e0120;

  public static final int icon_weather_101 = 0x7f0e0121;

  public static final int icon_weather_103 = 0x7f0e0122;

  public static final int icon_weather_104 = 0x7f0e0123;

  public static final int icon_weather_300 = 0x7f0e0124;

  public static final int icon_weather_302 = 0x7f0e0125;

  public static final int icon_weather_303 = 0x7f0e0126;

  public static final int icon_weather_304 = 0x7f0e0127;

  public static final int icon_weather_305 = 0x7f0e0128;

  public static final int icon_weather_306 = 0x7f0e0129;

  public static final int icon_weather_307 = 0x7f0e012a;

  public static final int icon_weather_308 = 0x7f0e012b;

  public static final int icon_weather_310 = 0x7f0e012c;

  public static final int icon_weather_400 = 0x7f0e012d;

  public static final int icon_weather_401 = 0x7f0e012e;

  public static final int icon_weather_402 = 0x7f0e012f;

  public static final int icon_weather_403 = 0x7f0e0130;

  public static final int icon_weather_404 = 0x7f0e0131;

  public static final int icon_weather_407 = 0x7f0e0132;

  public static final int icon_weather_456 = 0x7f0e0133;

  public static final int icon_weather_500 = 0x7f0e0134;

  public static final int icon_weather_501 = 0x7f0e0135;

  public static final int icon_weather_502 = 0x7f0e0136;

  public static final int icon_weather_503 = 0x7f0e0137;

  public static final int icon_weather_504 = 0x7f0e0138;

  public static final int icon_weather_507 = 0x7f0e0139;

  public static final int icon_weather_508 = 0x7f0e013a;

  public static final int icon_weather_509 = 0x7f0e013b;

  public static final int icon_weather_511 = 0x7f0e013c;

  public static final int icon_weather_999 = 0x7f0e013d;

  public static final int icon_yellow_product_introduction = 0x7f0e013e;

  public static final int img = 0x7f0e013f;

  public static final int img_me_bg = 0x7f0e0140;

  public static final int it_guide0 = 0x7f0e0141;

  public static final int it_guide1 = 0x7f0e0142;

  public static final int iv_home_pull_refresh_bulb_light = 0x7f0e0143;

  public static final int logo_amazon = 0x7f0e0144;

  public static final int logo_google_assistant = 0x7f0e0145;

  public static final int logo_tmall_genie = 0x7f0e0146;

  public static final int logo_xiaoai_genie = 0x7f0e0147;

  public static final int logo_xiaodu_genie = 0x7f0e0148;

  /**
   * close sorts before open, so switchN_close + 1 gives switchN_open. Each pair takes two ids, so
   * the close image for N from 1 to 3 is 0x7f0e014b + 2 * (N - 1); N = 3 gives 0x14f.
   */
  public static final int modules_smartmeshswitch_assets_close = 0x7f0e0149;

  public static final int modules_smartmeshswitch_assets_logooff = 0x7f0e014a;

  public static final int modules_smartmeshswitch_assets_switch1_close = 0x7f0e014b;

  public static final int modules_smartmeshswitch_assets_switch1_open = 0x7f0e014c;

  public static final int modules_smartmeshswitch_assets_switch2_close = 0x7f0e014d;

  public static final int modules_smartmeshswitch_assets_switch2_open = 0x7f0e014e;

  public static final int modules_smartmeshswitch_assets_switch3_close = 0x7f0e014f;

  public static final int modules_smartmeshswitch_assets_switch3_open = 0x7f0e0150;

  public static final int news = 0x7f0e0151;

  public static final int node_modules_reactnavigation_stack_src_views_assets_backicon = 0x7f0e0152;

  public static final int pop_select = 0x7f0e0153;

  public static final int qrcode_default_grid_scan_line = 0x7f0e0154;

  public static final int qrcode_default_scan_line = 0x7f0e0155;

  public static final int red_del_icon = 0x7f0e0156;

  /**
   * Twenty entries run from 0x157 to 0x16a in string order. scene_logo_2 therefore sits at 0x162,
   * eleven past scene_logo_1, because scene_logo_10 through scene_logo_19 and scene_logo_20 come
   * first in string order before it… more precisely, scene_logo_10 through scene_logo_19 sort
   * between them. As with bg_scene, choose a logo by name.
   */
  public static final int scene_logo_1 = 0x7f0e0157;

  public static final int scene_logo_10 = 0x7f0e0158;

  public static final int scene_logo_11 = 0x7f0e0159;

  public static final int scene_logo_12 = 0x7f0e015a;

  public static final int scene_logo_13 = 0x7f0e015b;

  public static final int scene_logo_14 = 0x7f0e015c;

  public static final int scene_logo_15 = 0x7f0e015d;

  public static final int scene_logo_16 = 0x7f0e015e;

  public static final int scene_logo_17 = 0x7f0e015f;

  public static final int scene_logo_18 = 0x7f0e0160;

  public static final int scene_logo_19 = 0x7f0e0161;

  public static final int scene_logo_2 = 0x7f0e0162;

  public static final int scene_logo_20 = 0x7f0e0163;

  public static final int scene_logo_3 = 0x7f0e0164;

  public static final int scene_logo_4 = 0x7f0e0165;

  public static final int scene_logo_5 = 0x7f0e0166;

  public static final int scene_logo_6 = 0x7f0e0167;

  public static final int scene_logo_7 = 0x7f0e0168;

  public static final int scene_logo_8 = 0x7f0e0169;

  public static final int scene_logo_9 = 0x7f0e016a;

  public static final int splash = 0x7f0e016b;

  /**
   * off (0x16c) and on (0x16d) are adjacent, so off + 1 gives on.
   */
  public static final int switch_scene_slip_bg_off = 0x7f0e016c;

  public static final int switch_scene_slip_bg_on = 0x7f0e016d;

  public static final int traditional_chinese_guide0 = 0x7f0e016e;

  public static final int traditional_chinese_guide1 = 0x7f0e016f;

  public static final int update_bg_logo = 0x7f0e0170;

  public static final int update_close = 0x7f0e0171;

  /**
   * close (0x172) and open (0x173) are adjacent, so close + 1 gives open, matching the switch
   * pairs above.
   */
  public static final int warn_close = 0x7f0e0172;

  public static final int warn_open = 0x7f0e0173;

  /**
   * zh_guide1 at 0x175 (373) is the last entry, so the class holds 374 ids, 0x0000 through 0x0175.
   * A new name takes 0x0176 only if it sorts after every existing name; otherwise the later ids
   * shift.
   */
  public static final int zh_guide0 = 0x7f0e0174;

  public static final int zh_guide1 = 0x7f0e0175;

  /**
   * Blocks instantiation, so the constants can only be read statically.
   */
  private R$mipmap() {}
}
