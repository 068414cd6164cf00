/*
 * Holds 1531 named int constants and nothing else. Each field is public static final with a
 * literal value, so the Java compiler treats it as a constant and copies its number into any class
 * that reads it. The fields are listed in ascending character-code order of their names, and the
 * values follow that order: they start at 0x7f090000 and rise by one per field to 0x7f0905fa, so
 * no two fields share a value. The class is final and its only constructor is private, so code can
 * reach the values only as static fields.
 */
package ai.solvovex.app.britetro;

/**
 * Java allows the dollar sign in an identifier, so other source refers to this class by the exact
 * name R$id. Because every field is a constant, javac writes the number itself into calling
 * classes rather than a field lookup. Editing a value here therefore has no effect on callers that
 * are already compiled until they are compiled again. Reading one of these fields also does not
 * trigger initialization of this class.
 */
public final class R$id {
  /**
   * ALT holds the base value, offset zero. Each later field adds one, so any field's value minus
   * 0x7f090000 gives its position in the list. For example, BOTTOM_END is 0x7f090001 − 0x7f090000
   * = 1. Being distinct compile-time constants, these values can serve as case labels in a switch
   * without two labels from this class colliding.
   */
  public static final int ALT = 0x7f090000;

  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * The four BaseQuickAdapter_ names, at offsets 3 to 6, come after BOTTOM_START. At the second
   * character, 'O' (0x4f) sorts below 'a' (0x61). Uppercase letters run from 0x41 to 0x5a, below
   * every lowercase letter, so capitalisation decides the order before the alphabet does.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  /**
   * CTRL is at offset 7 (0x7f090007), straight after BaseQuickAdapter_viewholder_support at offset
   * 6. The value depends only on the field's place in the sorted list, not on anything in its
   * name.
   */
  public static final int CTRL = 0x7f090007;

  public static final int FUNCTION = 0x7f090008;

  /**
   * FixedBehind (offset 9) follows FUNCTION (offset 8) although both begin with F. At the second
   * character, 'U' (0x55) comes before 'i' (0x69), so an all-caps name sorts ahead of a mixed-case
   * name with the same first letter.
   */
  public static final int FixedBehind = 0x7f090009;

  public static final int FixedFront = 0x7f09000a;

  public static final int META = 0x7f09000b;

  /**
   * MatchLayout at 0x7f09000c follows META at 0x7f09000b. The names match up to the second
   * character, where 'E' (0x45) is below 'a' (0x61).
   */
  public static final int MatchLayout = 0x7f09000c;

  public static final int NO_DEBUG = 0x7f09000d;

  public static final int SHIFT = 0x7f09000e;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 0x7f09000f to 0x7f090011. They follow SHIFT because
   * 'I' sorts before 'O' at the third character. Among the three, "A" < "PA" < "PR" at the letters
   * after the underscore.
   */
  public static final int SHOW_ALL = 0x7f09000f;

  public static final int SHOW_PATH = 0x7f090010;

  public static final int SHOW_PROGRESS = 0x7f090011;

  public static final int SYM = 0x7f090012;

  /**
   * Scale (0x7f090013) follows SYM (0x7f090012) because 'Y' (0x59) is below 'c' (0x63). It sits
   * inside the uppercase-first block, apart from the lowercase scale further on at 0x7f090404. The
   * two names differ only in case, yet they are separate fields with separate values.
   */
  public static final int Scale = 0x7f090013;

  public static final int TOP_END = 0x7f090014;

  public static final int TOP_START = 0x7f090015;

  /**
   * Translate, at 0x7f090016 (offset 22), is the last name starting with an uppercase letter. The
   * lowercase names begin with abl_appbar at 0x7f090017.
   */
  public static final int Translate = 0x7f090016;

  public static final int abl_appbar = 0x7f090017;

  public static final int abl_home_appbar = 0x7f090018;

  public static final int accelerate = 0x7f090019;

  public static final int accessibility_action_clickable_span = 0x7f09001a;

  public static final int accessibility_actions = 0x7f09001b;

  /**
   * The accessibility_custom_action_ entries are ordered by character, not by number. The _1 entry
   * is at 0x7f09001d, then _10 through _19 at 0x1e to 0x27, then _2 at 0x28. The run from _0 at
   * 0x1c to _9 at 0x3b covers 0x3b − 0x1c + 1 = 32 values, one per suffix from 0 to 31.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001c;

  public static final int accessibility_custom_action_1 = 0x7f09001d;

  public static final int accessibility_custom_action_10 = 0x7f09001e;

  public static final int accessibility_custom_action_11 = 0x7f09001f;

  public static final int accessibility_custom_action_12 = 0x7f090020;

  public static final int accessibility_custom_action_13 = 0x7f090021;

  public static final int accessibility_custom_action_14 = 0x7f090022;

  public static final int accessibility_custom_action_15 = 0x7f090023;

  public static final int accessibility_custom_action_16 = 0x7f090024;

  public static final int accessibility_custom_action_17 = 0x7f090025;

  public static final int accessibility_custom_action_18 = 0x7f090026;

  public static final int accessibility_custom_action_19 = 0x7f090027;

  /**
   * accessibility_custom_action_2, at 0x7f090028, sits after _19 (0x27) and before _20 (0x29). A
   * name that is a prefix of another sorts first, and its two-digit followers come before _3 at
   * 0x33.
   */
  public static final int accessibility_custom_action_2 = 0x7f090028;

  public static final int accessibility_custom_action_20 = 0x7f090029;

  public static final int accessibility_custom_action_21 = 0x7f09002a;

  public static final int accessibility_custom_action_22 = 0x7f09002b;

  public static final int accessibility_custom_action_23 = 0x7f09002c;

  public static final int accessibility_custom_action_24 = 0x7f09002d;

  public static final int accessibility_custom_action_25 = 0x7f09002e;

  public static final int accessibility_custom_action_26 = 0x7f09002f;

  public static final int accessibility_custom_action_27 = 0x7f090030;

  public static final int accessibility_custom_action_28 = 0x7f090031;

  public static final int accessibility_custom_action_29 = 0x7f090032;

  public static final int accessibility_custom_action_3 = 0x7f090033;

  public static final int accessibility_custom_action_30 = 0x7f090034;

  public static final int accessibility_custom_action_31 = 0x7f090035;

  public static final int accessibility_custom_action_4 = 0x7f090036;

  public static final int accessibility_custom_action_5 = 0x7f090037;

  public static final int accessibility_custom_action_6 = 0x7f090038;

  public static final int accessibility_custom_action_7 = 0x7f090039;

  public static final int accessibility_custom_action_8 = 0x7f09003a;

  public static final int accessibility_custom_action_9 = 0x7f09003b;

  /**
   * accessibility_hint at 0x7f09003c comes straight after the last custom-action entry, _9 at
   * 0x3b. The label, role, state and value entries that follow fill 0x3d to 0x40.
   */
  public static final int accessibility_hint = 0x7f09003c;

  public static final int accessibility_label = 0x7f09003d;

  public static final int accessibility_role = 0x7f09003e;

  public static final int accessibility_state = 0x7f09003f;

  public static final int accessibility_value = 0x7f090040;

  public static final int accordion = 0x7f090041;

  /**
   * action0 (0x42) precedes actionDown (0x43) because '0' (0x30) is below 'D' (0x44). actionDownUp
   * (0x44) follows actionDown because the shorter name is a prefix of the longer one.
   */
  public static final int action0 = 0x7f090042;

  public static final int actionDown = 0x7f090043;

  public static final int actionDownUp = 0x7f090044;

  public static final int actionUp = 0x7f090045;

  /**
   * action_bar at 0x7f090046 comes after actionUp at 0x45. '_' (0x5f) is above every uppercase
   * letter but below every lowercase one, so camel-case names come before underscore names that
   * share their stem.
   */
  public static final int action_bar = 0x7f090046;

  public static final int action_bar_activity_content = 0x7f090047;

  public static final int action_bar_container = 0x7f090048;

  public static final int action_bar_root = 0x7f090049;

  public static final int action_bar_spinner = 0x7f09004a;

  public static final int action_bar_subtitle = 0x7f09004b;

  public static final int action_bar_title = 0x7f09004c;

  public static final int action_container = 0x7f09004d;

  public static final int action_context_bar = 0x7f09004e;

  public static final int action_divider = 0x7f09004f;

  public static final int action_image = 0x7f090050;

  public static final int action_menu_divider = 0x7f090051;

  public static final int action_menu_presenter = 0x7f090052;

  public static final int action_mode_bar = 0x7f090053;

  public static final int action_mode_bar_stub = 0x7f090054;

  public static final int action_mode_close_button = 0x7f090055;

  public static final int action_text = 0x7f090056;

  public static final int actions = 0x7f090057;

  public static final int active_icon = 0x7f090058;

  public static final int activity_chooser_view_content = 0x7f090059;

  /**
   * add at 0x7f09005a is a prefix of add_img (0x5b) and add_room_layout (0x5c), so it sorts ahead
   * of both.
   */
  public static final int add = 0x7f09005a;

  public static final int add_img = 0x7f09005b;

  public static final int add_room_layout = 0x7f09005c;

  public static final int aiv_home_pull_refresh_loading = 0x7f09005d;

  public static final int ak_classics_arrow = 0x7f09005e;

  public static final int ak_classics_progress = 0x7f09005f;

  public static final int ak_classics_text = 0x7f090060;

  public static final int alarmPush = 0x7f090061;

  public static final int alertTitle = 0x7f090062;

  public static final int aligned = 0x7f090063;

  public static final int all = 0x7f090064;

  public static final int allStates = 0x7f090065;

  public static final int alpha = 0x7f090066;

  /**
   * always has the value 0x7f090067, offset 103 from the base. It is an ordinary constant like the
   * rest; the list gives it no meaning beyond its number.
   */
  public static final int always = 0x7f090067;

  public static final int animateToEnd = 0x7f090068;

  public static final int animateToStart = 0x7f090069;

  public static final int antiClockwise = 0x7f09006a;

  public static final int anticipate = 0x7f09006b;

  public static final int appbar_layout = 0x7f09006c;

  public static final int arrow = 0x7f09006d;

  public static final int asConfigured = 0x7f09006e;

  public static final int async = 0x7f09006f;

  public static final int auto = 0x7f090070;

  public static final int autoComplete = 0x7f090071;

  public static final int autoCompleteToEnd = 0x7f090072;

  public static final int autoCompleteToStart = 0x7f090073;

  public static final int automatic = 0x7f090074;

  public static final int back = 0x7f090075;

  public static final int banner_indicatorId = 0x7f090076;

  public static final int barrier = 0x7f090077;

  public static final int baseline = 0x7f090078;

  public static final int beginOnFirstDraw = 0x7f090079;

  public static final int beginning = 0x7f09007a;

  public static final int bell_box = 0x7f09007b;

  public static final int bestChoice = 0x7f09007c;

  public static final int bgaqrcode_camera_preview = 0x7f09007d;

  public static final int bidirectional = 0x7f09007e;

  /**
   * bleList (0x7f09007f) and ble_list (0x7f090080) differ only in the capital L and the
   * underscore. They are still separate fields with separate values. Code that reads one gets a
   * number unequal to the other, so mixing them up yields a different id with no compile error.
   */
  public static final int bleList = 0x7f09007f;

  public static final int ble_list = 0x7f090080;

  public static final int blocking = 0x7f090081;

  public static final int blur_view = 0x7f090082;

  public static final int bottom = 0x7f090083;

  public static final int bottomControl = 0x7f090084;

  public static final int bottom_container = 0x7f090085;

  public static final int bottom_line = 0x7f090086;

  public static final int bottom_nar_bar = 0x7f090087;

  public static final int bottom_navigation_place = 0x7f090088;

  public static final int bottom_progress = 0x7f090089;

  public static final int bounce = 0x7f09008a;

  public static final int bounceBoth = 0x7f09008b;

  public static final int bounceEnd = 0x7f09008c;

  public static final int bounceStart = 0x7f09008d;

  /**
   * btnAdd through btnRescan fill 0x8e to 0x99, twelve consecutive values. They all come before
   * btn_accept at 0x9a because every uppercase letter is below '_'.
   */
  public static final int btnAdd = 0x7f09008e;

  public static final int btnBell = 0x7f09008f;

  public static final int btnCheck = 0x7f090090;

  public static final int btnCloseAll = 0x7f090091;

  public static final int btnComplete = 0x7f090092;

  public static final int btnFinish = 0x7f090093;

  public static final int btnLogin = 0x7f090094;

  public static final int btnNext = 0x7f090095;

  /**
   * btnOk (0x7f090096) and btn_ok (0x7f0900ad) are distinct constants 0xad − 0x96 = 23 places
   * apart. Code choosing between them gets different numbers.
   */
  public static final int btnOk = 0x7f090096;

  public static final int btnOpenAll = 0x7f090097;

  public static final int btnOpt = 0x7f090098;

  public static final int btnRescan = 0x7f090099;

  public static final int btn_accept = 0x7f09009a;

  /**
   * btn_add at 0x7f09009b is a separate value from btnAdd at 0x7f09008e, 13 positions apart,
   * although the two names differ only in spelling style.
   */
  public static final int btn_add = 0x7f09009b;

  public static final int btn_add_device = 0x7f09009c;

  public static final int btn_add_room = 0x7f09009d;

  public static final int btn_cancel = 0x7f09009e;

  public static final int btn_commit = 0x7f09009f;

  public static final int btn_confirm = 0x7f0900a0;

  public static final int btn_confirm_login = 0x7f0900a1;

  public static final int btn_create_group = 0x7f0900a2;

  public static final int btn_delete = 0x7f0900a3;

  public static final int btn_exit = 0x7f0900a4;

  public static final int btn_family_delete = 0x7f0900a5;

  public static final int btn_family_invite_member = 0x7f0900a6;

  public static final int btn_family_leave = 0x7f0900a7;

  public static final int btn_family_manage = 0x7f0900a8;

  public static final int btn_family_member_remove = 0x7f0900a9;

  public static final int btn_family_transfer = 0x7f0900aa;

  public static final int btn_home_room_manage = 0x7f0900ab;

  public static final int btn_logout = 0x7f0900ac;

  /**
   * btn_ok at 0x7f0900ad sorts after btn_logout (0xac) because 'o' comes after 'l'. Its value is
   * fixed only by that sorted position.
   */
  public static final int btn_ok = 0x7f0900ad;

  public static final int btn_popup_action_cancel = 0x7f0900ae;

  public static final int btn_popup_action_delete = 0x7f0900af;

  public static final int btn_remove_device = 0x7f0900b0;

  public static final int btn_reply_delivery = 0x7f0900b1;

  public static final int btn_rescan = 0x7f0900b2;

  public static final int btn_room_manage_add_room = 0x7f0900b3;

  public static final int btn_swipe_delete = 0x7f0900b4;

  public static final int btn_toggle = 0x7f0900b5;

  public static final int btn_unregister = 0x7f0900b6;

  /**
   * btn_wired_config at 0x7f0900b7 is the last btn_ entry. buttonPanel follows at 0xb8 because 't'
   * (0x74) sorts after 'n' (0x6e) at the second character.
   */
  public static final int btn_wired_config = 0x7f0900b7;

  public static final int buttonPanel = 0x7f0900b8;

  public static final int cache_measures = 0x7f0900b9;

  public static final int callMeasure = 0x7f0900ba;

  public static final int cancel = 0x7f0900bb;

  public static final int cancel_action = 0x7f0900bc;

  public static final int cancel_button = 0x7f0900bd;

  public static final int carryVelocity = 0x7f0900be;

  public static final int catalyst_redbox_title = 0x7f0900bf;

  /**
   * cb_check, cb_original and cb_privacy take 0xc0 to 0xc2, ordered by the letter after the
   * underscore: 'c' < 'o' < 'p'.
   */
  public static final int cb_check = 0x7f0900c0;

  public static final int cb_original = 0x7f0900c1;

  public static final int cb_privacy = 0x7f0900c2;

  public static final int celsius = 0x7f0900c3;

  public static final int center = 0x7f0900c4;

  public static final int centerCrop = 0x7f0900c5;

  public static final int centerInside = 0x7f0900c6;

  public static final int center_container = 0x7f0900c7;

  public static final int center_horizontal = 0x7f0900c8;

  public static final int center_vertical = 0x7f0900c9;

  /**
   * cetUserName (0xca) precedes cet_common_code (0xcb): 'U' (0x55) is below '_' (0x5f).
   */
  public static final int cetUserName = 0x7f0900ca;

  public static final int cet_common_code = 0x7f0900cb;

  public static final int cet_common_name = 0x7f0900cc;

  public static final int cet_new_family_name = 0x7f0900cd;

  public static final int cet_new_room_name = 0x7f0900ce;

  /**
   * chain, chain2 and chains are 0xcf, 0xd0 and 0xd1. The bare stem comes first, then the digit,
   * then the letter, since '2' (0x32) is below 's' (0x73).
   */
  public static final int chain = 0x7f0900cf;

  public static final int chain2 = 0x7f0900d0;

  public static final int chains = 0x7f0900d1;

  public static final int change_button = 0x7f0900d2;

  public static final int change_pwd = 0x7f0900d3;

  public static final int checkbox = 0x7f0900d4;

  public static final int checkbox_text = 0x7f0900d5;

  public static final int checked = 0x7f0900d6;

  /**
   * chip at 0xd7 is followed by chip1 to chip3 at 0xd8 to 0xda, then chip_group at 0xdb, because
   * '_' is above the digits.
   */
  public static final int chip = 0x7f0900d7;

  public static final int chip1 = 0x7f0900d8;

  public static final int chip2 = 0x7f0900d9;

  public static final int chip3 = 0x7f0900da;

  public static final int chip_group = 0x7f0900db;

  public static final int choose_country_et = 0x7f0900dc;

  public static final int chronometer = 0x7f0900dd;

  public static final int circle = 0x7f0900de;

  public static final int circle_center = 0x7f0900df;

  public static final int circular = 0x7f0900e0;

  public static final int city = 0x7f0900e1;

  /**
   * clCreateGroup, clParent and clTime take 0xe2 to 0xe4. They come before cl_add_new_device at
   * 0xe5, the same capital-before-underscore rule as in the btn group.
   */
  public static final int clCreateGroup = 0x7f0900e2;

  public static final int clParent = 0x7f0900e3;

  public static final int clTime = 0x7f0900e4;

  public static final int cl_add_new_device = 0x7f0900e5;

  public static final int cl_content = 0x7f0900e6;

  public static final int cl_country_area = 0x7f0900e7;

  public static final int cl_create_auto_scene = 0x7f0900e8;

  public static final int cl_create_manual_scene = 0x7f0900e9;

  public static final int cl_delete_result = 0x7f0900ea;

  public static final int cl_device_card = 0x7f0900eb;

  public static final int cl_empty_view = 0x7f0900ec;

  public static final int cl_family_area = 0x7f0900ed;

  public static final int cl_family_area_root = 0x7f0900ee;

  public static final int cl_family_member_name_root = 0x7f0900ef;

  public static final int cl_family_name_root = 0x7f0900f0;

  public static final int cl_family_rooms_root = 0x7f0900f1;

  public static final int cl_from_device_list = 0x7f0900f2;

  public static final int cl_group_item = 0x7f0900f3;

  public static final int cl_home_coordinator = 0x7f0900f4;

  public static final int cl_item = 0x7f0900f5;

  public static final int cl_item_view = 0x7f0900f6;

  /**
   * cl_new_family_rooms_item1 to item3 are contiguous at 0xf7 to 0xf9. Adding one to item1 gives
   * item2 (0xf7 + 1 = 0xf8). This holds only while no other name sorts between them.
   */
  public static final int cl_new_family_rooms_item1 = 0x7f0900f7;

  public static final int cl_new_family_rooms_item2 = 0x7f0900f8;

  public static final int cl_new_family_rooms_item3 = 0x7f0900f9;

  public static final int cl_processing = 0x7f0900fa;

  public static final int cl_remove_device_bottom = 0x7f0900fb;

  public static final int cl_remove_device_top = 0x7f0900fc;

  public static final int cl_room_detail_root = 0x7f0900fd;

  public static final int cl_room_manage_item_content_root = 0x7f0900fe;

  public static final int cl_room_name_root = 0x7f0900ff;

  public static final int cl_switch_family_root = 0x7f090100;

  public static final int clear_text = 0x7f090101;

  public static final int clip_horizontal = 0x7f090102;

  public static final int clip_vertical = 0x7f090103;

  public static final int clockwise = 0x7f090104;

  public static final int closest = 0x7f090105;

  public static final int collapseActionView = 0x7f090106;

  public static final int complete_container = 0x7f090107;

  public static final int cond_text = 0x7f090108;

  public static final int config_device_tip_0 = 0x7f090109;

  public static final int config_device_tip_1 = 0x7f09010a;

  public static final int config_device_tip_2 = 0x7f09010b;

  public static final int config_device_tip_3 = 0x7f09010c;

  public static final int config_device_tip_ys = 0x7f09010d;

  public static final int configuration_error_tips = 0x7f09010e;

  public static final int configuration_message = 0x7f09010f;

  public static final int configuration_state = 0x7f090110;

  public static final int confirm_button = 0x7f090111;

  /**
   * constaint_compare_type (0x112) and constaint_view (0x113) come before constraint (0x114). At
   * the seventh character, 'a' sorts below 'r'. The names are used here exactly as spelled.
   */
  public static final int constaint_compare_type = 0x7f090112;

  public static final int constaint_view = 0x7f090113;

  public static final int constraint = 0x7f090114;

  public static final int container = 0x7f090115;

  public static final int content = 0x7f090116;

  public static final int contentPanel = 0x7f090117;

  public static final int continuousVelocity = 0x7f090118;

  public static final int controls_shadow = 0x7f090119;

  public static final int controls_wrapper = 0x7f09011a;

  public static final int coordinator = 0x7f09011b;

  public static final int cos = 0x7f09011c;

  public static final int create_time = 0x7f09011d;

  /**
   * ctv_number_1 through ctv_number_6 run from 0x11e to 0x123 with no gap, so ctv_number_1 + 5
   * equals ctv_number_6 (0x11e + 5 = 0x123). ctv_service_privacy follows at 0x124.
   */
  public static final int ctv_number_1 = 0x7f09011e;

  public static final int ctv_number_2 = 0x7f09011f;

  public static final int ctv_number_3 = 0x7f090120;

  public static final int ctv_number_4 = 0x7f090121;

  public static final int ctv_number_5 = 0x7f090122;

  public static final int ctv_number_6 = 0x7f090123;

  public static final int ctv_service_privacy = 0x7f090124;

  public static final int cube = 0x7f090125;

  public static final int curr_time = 0x7f090126;

  public static final int currentState = 0x7f090127;

  public static final int custom = 0x7f090128;

  public static final int customPanel = 0x7f090129;

  public static final int cut = 0x7f09012a;

  public static final int cv_avatar_root = 0x7f09012b;

  public static final int cv_family_member_avatar = 0x7f09012c;

  public static final int dataBinding = 0x7f09012d;

  public static final int date_picker_actions = 0x7f09012e;

  public static final int decelerate = 0x7f09012f;

  public static final int decelerateAndComplete = 0x7f090130;

  public static final int decor_content_parent = 0x7f090131;

  public static final int defaultEffect = 0x7f090132;

  /**
   * default_ carries a trailing underscore because Java forbids a field named default, a reserved
   * keyword. It sorts at 0x133, after defaultEffect at 0x132, since 'E' is below '_'.
   */
  public static final int default_ = 0x7f090133;

  public static final int default_activity_button = 0x7f090134;

  public static final int delete_account = 0x7f090135;

  public static final int deltaRelative = 0x7f090136;

  public static final int dependency_ordering = 0x7f090137;

  public static final int depth = 0x7f090138;

  public static final int design_bottom_sheet = 0x7f090139;

  public static final int design_menu_item_action_area = 0x7f09013a;

  public static final int design_menu_item_action_area_stub = 0x7f09013b;

  public static final int design_menu_item_text = 0x7f09013c;

  public static final int design_navigation_view = 0x7f09013d;

  public static final int device_icon = 0x7f09013e;

  public static final int device_list = 0x7f09013f;

  public static final int device_name = 0x7f090140;

  public static final int device_num_tv = 0x7f090141;

  public static final int deviceuuid = 0x7f090142;

  public static final int dialog_button = 0x7f090143;

  public static final int dimensions = 0x7f090144;

  public static final int direct = 0x7f090145;

  public static final int disableHome = 0x7f090146;

  public static final int disableIntraAutoTransition = 0x7f090147;

  public static final int disablePostScroll = 0x7f090148;

  public static final int disableScroll = 0x7f090149;

  public static final int divider = 0x7f09014a;

  public static final int divider_dashed_line = 0x7f09014b;

  public static final int dragAnticlockwise = 0x7f09014c;

  public static final int dragClockwise = 0x7f09014d;

  public static final int dragDown = 0x7f09014e;

  public static final int dragEnd = 0x7f09014f;

  public static final int dragLeft = 0x7f090150;

  public static final int dragRight = 0x7f090151;

  public static final int dragStart = 0x7f090152;

  public static final int dragUp = 0x7f090153;

  public static final int dropdown_background = 0x7f090154;

  public static final int dropdown_icon = 0x7f090155;

  public static final int dropdown_menu = 0x7f090156;

  public static final int easeIn = 0x7f090157;

  public static final int easeInOut = 0x7f090158;

  public static final int easeOut = 0x7f090159;

  public static final int east = 0x7f09015a;

  public static final int edit_icon_iv = 0x7f09015b;

  public static final int edit_or_complete_tv = 0x7f09015c;

  public static final int edit_query = 0x7f09015d;

  public static final int enable_service_text = 0x7f09015e;

  public static final int end = 0x7f09015f;

  public static final int end_padder = 0x7f090160;

  public static final int enterAlways = 0x7f090161;

  public static final int enterAlwaysCollapsed = 0x7f090162;

  public static final int et_content = 0x7f090163;

  public static final int et_nick_name = 0x7f090164;

  public static final int et_user_name = 0x7f090165;

  public static final int exitUntilCollapsed = 0x7f090166;

  public static final int expand_activities_button = 0x7f090167;

  public static final int expanded_menu = 0x7f090168;

  public static final int fade = 0x7f090169;

  public static final int fcl_content = 0x7f09016a;

  public static final int fill = 0x7f09016b;

  public static final int fill_horizontal = 0x7f09016c;

  public static final int fill_vertical = 0x7f09016d;

  public static final int filled = 0x7f09016e;

  public static final int first_image = 0x7f09016f;

  public static final int fitBottomStart = 0x7f090170;

  public static final int fitCenter = 0x7f090171;

  public static final int fitEnd = 0x7f090172;

  public static final int fitStart = 0x7f090173;

  public static final int fitToContents = 0x7f090174;

  public static final int fitXY = 0x7f090175;

  public static final int fixed = 0x7f090176;

  /**
   * fl at 0x177 is the bare stem, followed by flRoomList at 0x178, then fl_Password at 0x179 and
   * fl_area_picker at 0x17a. After the underscore, 'P' (0x50) sorts below 'a' (0x61).
   */
  public static final int fl = 0x7f090177;

  public static final int flRoomList = 0x7f090178;

  public static final int fl_Password = 0x7f090179;

  public static final int fl_area_picker = 0x7f09017a;

  public static final int fl_bottom_container = 0x7f09017b;

  public static final int fl_circle = 0x7f09017c;

  public static final int fl_device_switch = 0x7f09017d;

  public static final int fl_group_switch = 0x7f09017e;

  public static final int fl_room_name = 0x7f09017f;

  public static final int fl_room_select = 0x7f090180;

  public static final int fl_timer_picker = 0x7f090181;

  public static final int flashlight_tip = 0x7f090182;

  public static final int flip = 0x7f090183;

  public static final int floating = 0x7f090184;

  public static final int floor_name_tv = 0x7f090185;

  public static final int floor_recycler_view = 0x7f090186;

  public static final int focusCrop = 0x7f090187;

  public static final int folder_list = 0x7f090188;

  public static final int footer_layout = 0x7f090189;

  public static final int forever = 0x7f09018a;

  public static final int fps_text = 0x7f09018b;

  public static final int fragment_container = 0x7f09018c;

  public static final int fragment_container_view_tag = 0x7f09018d;

  public static final int frame_layout_content_place = 0x7f09018e;

  public static final int frost = 0x7f09018f;

  public static final int fullscreen = 0x7f090190;

  public static final int gateway_master_flag = 0x7f090191;

  public static final int ghost_view = 0x7f090192;

  public static final int ghost_view_holder = 0x7f090193;

  public static final int glide_custom_view_target_tag = 0x7f090194;

  public static final int gone = 0x7f090195;

  public static final int graph = 0x7f090196;

  public static final int graph_wrap = 0x7f090197;

  public static final int gray_oval = 0x7f090198;

  public static final int group_body_sensor = 0x7f090199;

  public static final int group_divider = 0x7f09019a;

  public static final int group_edit = 0x7f09019b;

  public static final int group_mark_view = 0x7f09019c;

  public static final int group_note_pager = 0x7f09019d;

  public static final int group_status = 0x7f09019e;

  public static final int grouping = 0x7f09019f;

  public static final int groups = 0x7f0901a0;

  public static final int guide_content = 0x7f0901a1;

  public static final int guideline = 0x7f0901a2;

  /**
   * guideline1 is 0x1a3 and guideline3 is 0x1a4; there is no guideline2, yet the values stay
   * consecutive. A digit inside a name says nothing about the field's value.
   */
  public static final int guideline1 = 0x7f0901a3;

  public static final int guideline3 = 0x7f0901a4;

  public static final int hardware = 0x7f0901a5;

  public static final int header_title = 0x7f0901a6;

  public static final int hello_account = 0x7f0901a7;

  public static final int hideable = 0x7f0901a8;

  public static final int home = 0x7f0901a9;

  public static final int homeAsUp = 0x7f0901aa;

  public static final int honorRequest = 0x7f0901ab;

  public static final int horizontal = 0x7f0901ac;

  public static final int horizontal_line_bottom = 0x7f0901ad;

  public static final int horizontal_line_top = 0x7f0901ae;

  public static final int horizontal_only = 0x7f0901af;

  public static final int hour = 0x7f0901b0;

  public static final int ic_ble = 0x7f0901b1;

  public static final int ic_signal = 0x7f0901b2;

  public static final int icon = 0x7f0901b3;

  public static final int icon_group = 0x7f0901b4;

  public static final int ifRoom = 0x7f0901b5;

  public static final int ignore = 0x7f0901b6;

  public static final int ignoreRequest = 0x7f0901b7;

  public static final int image = 0x7f0901b8;

  public static final int image_view_crop = 0x7f0901b9;

  public static final int image_view_logo = 0x7f0901ba;

  public static final int image_view_state_aspect_ratio = 0x7f0901bb;

  public static final int image_view_state_rotate = 0x7f0901bc;

  public static final int image_view_state_scale = 0x7f0901bd;

  public static final int img_music_icon = 0x7f0901be;

  public static final int img_music_icon_to = 0x7f0901bf;

  public static final int img_next = 0x7f0901c0;

  public static final int img_play = 0x7f0901c1;

  public static final int img_previous = 0x7f0901c2;

  public static final int img_right = 0x7f0901c3;

  public static final int img_select_drop = 0x7f0901c4;

  public static final int imgview_week = 0x7f0901c5;

  public static final int immediateStop = 0x7f0901c6;

  public static final int include_location_tip = 0x7f0901c7;

  public static final int included = 0x7f0901c8;

  public static final int incoming = 0x7f0901c9;

  public static final int indicator_seek_bar = 0x7f0901ca;

  public static final int info = 0x7f0901cb;

  public static final int inside = 0x7f0901cc;

  public static final int invisible = 0x7f0901cd;

  public static final int italic = 0x7f0901ce;

  public static final int itemAlarmPushTime = 0x7f0901cf;

  public static final int itemCreateGroup = 0x7f0901d0;

  public static final int itemFrequentlyUsed = 0x7f0901d1;

  public static final int itemMoveAlarmPush = 0x7f0901d2;

  public static final int item_ble_firmware_update = 0x7f0901d3;

  public static final int item_copy_device = 0x7f0901d4;

  public static final int item_device_about = 0x7f0901d5;

  public static final int item_device_in_room = 0x7f0901d6;

  public static final int item_device_link_room = 0x7f0901d7;

  public static final int item_device_name = 0x7f0901d8;

  public static final int item_family_album = 0x7f0901d9;

  public static final int item_layout = 0x7f0901da;

  public static final int item_other = 0x7f0901db;

  public static final int item_plugin_version = 0x7f0901dc;

  public static final int item_replace_device = 0x7f0901dd;

  public static final int item_top = 0x7f0901de;

  public static final int item_touch_helper_previous_elevation = 0x7f0901df;

  public static final int item_wifi_firmware_update = 0x7f0901e0;

  /**
   * iv at 0x1e1 opens its group. ivCornerFlag through ivUpdateResult follow at 0x1e2 to 0x1ee,
   * thirteen values, and iv_action_add starts the underscore names at 0x1ef.
   */
  public static final int iv = 0x7f0901e1;

  public static final int ivCornerFlag = 0x7f0901e2;

  public static final int ivCreateGroup = 0x7f0901e3;

  public static final int ivCycleSceneExecuteStatus = 0x7f0901e4;

  public static final int ivEditor = 0x7f0901e5;

  public static final int ivGroupType = 0x7f0901e6;

  public static final int ivIcon = 0x7f0901e7;

  public static final int ivImage = 0x7f0901e8;

  public static final int ivOnlineStatus = 0x7f0901e9;

  public static final int ivPicture = 0x7f0901ea;

  public static final int ivPlay = 0x7f0901eb;

  public static final int ivRoomMore = 0x7f0901ec;

  public static final int ivSelect = 0x7f0901ed;

  public static final int ivUpdateResult = 0x7f0901ee;

  public static final int iv_action_add = 0x7f0901ef;

  public static final int iv_add = 0x7f0901f0;

  public static final int iv_add_device = 0x7f0901f1;

  /**
   * iv_arrow is 0x7f0901f2. The offset 0x1f2 = 498 confirms that the value equals the base plus
   * the number of fields listed before it.
   */
  public static final int iv_arrow = 0x7f0901f2;

  public static final int iv_avatar = 0x7f0901f3;

  public static final int iv_back = 0x7f0901f4;

  public static final int iv_background = 0x7f0901f5;

  public static final int iv_background_checked = 0x7f0901f6;

  public static final int iv_battery = 0x7f0901f7;

  public static final int iv_big_circle = 0x7f0901f8;

  public static final int iv_blue_circle = 0x7f0901f9;

  public static final int iv_body_sensor = 0x7f0901fa;

  public static final int iv_body_sensor_hand = 0x7f0901fb;

  public static final int iv_check = 0x7f0901fc;

  public static final int iv_check_status = 0x7f0901fd;

  public static final int iv_clear_password = 0x7f0901fe;

  public static final int iv_clear_tips = 0x7f0901ff;

  public static final int iv_close = 0x7f090200;

  public static final int iv_close_locate_tip = 0x7f090201;

  public static final int iv_condition_add = 0x7f090202;

  public static final int iv_country_default = 0x7f090203;

  public static final int iv_cover = 0x7f090204;

  public static final int iv_create_auto_scene = 0x7f090205;

  public static final int iv_create_manual_scene = 0x7f090206;

  public static final int iv_current_bg = 0x7f090207;

  public static final int iv_default = 0x7f090208;

  public static final int iv_delete = 0x7f090209;

  public static final int iv_delete_failed = 0x7f09020a;

  public static final int iv_delete_success = 0x7f09020b;

  public static final int iv_device_add = 0x7f09020c;

  public static final int iv_device_cover = 0x7f09020d;

  public static final int iv_device_found_close = 0x7f09020e;

  public static final int iv_device_found_rotate = 0x7f09020f;

  public static final int iv_device_icon = 0x7f090210;

  public static final int iv_device_switch_status_off = 0x7f090211;

  public static final int iv_device_switch_status_on = 0x7f090212;

  public static final int iv_door_sensor = 0x7f090213;

  public static final int iv_edit_close_all = 0x7f090214;

  public static final int iv_edit_device_name = 0x7f090215;

  public static final int iv_edit_open_all = 0x7f090216;

  public static final int iv_edit_scene = 0x7f090217;

  public static final int iv_empty_add = 0x7f090218;

  public static final int iv_execution = 0x7f090219;

  public static final int iv_family_area_right_arrow = 0x7f09021a;

  public static final int iv_family_member_avatar = 0x7f09021b;

  public static final int iv_family_member_name_right_arrow = 0x7f09021c;

  public static final int iv_family_member_right_arrow = 0x7f09021d;

  public static final int iv_family_name_right_arrow = 0x7f09021e;

  public static final int iv_family_rooms_right_arrow = 0x7f09021f;

  public static final int iv_feedback = 0x7f090220;

  public static final int iv_flag_arrow = 0x7f090221;

  public static final int iv_flag_minus = 0x7f090222;

  public static final int iv_flag_option = 0x7f090223;

  public static final int iv_flag_plus = 0x7f090224;

  public static final int iv_group_icon = 0x7f090225;

  public static final int iv_group_switch = 0x7f090226;

  public static final int iv_hand = 0x7f090227;

  public static final int iv_hint = 0x7f090228;

  public static final int iv_home = 0x7f090229;

  public static final int iv_home_pull_refresh_bulb = 0x7f09022a;

  public static final int iv_home_pull_refresh_bulb_light = 0x7f09022b;

  public static final int iv_home_switch_family = 0x7f09022c;

  public static final int iv_icon = 0x7f09022d;

  public static final int iv_intelligent = 0x7f09022e;

  public static final int iv_invalid_scene_flag = 0x7f09022f;

  public static final int iv_joined_family_checked = 0x7f090230;

  public static final int iv_light_icon = 0x7f090231;

  public static final int iv_local_scene_flag = 0x7f090232;

  public static final int iv_logo_center = 0x7f090233;

  public static final int iv_mask = 0x7f090234;

  public static final int iv_me = 0x7f090235;

  public static final int iv_me_background = 0x7f090236;

  public static final int iv_mini_circle = 0x7f090237;

  /**
   * iv_new_family_rooms_checked1 to checked3 sit at 0x238 to 0x23a. Each lies 321 places after the
   * matching cl_new_family_rooms_item entry: 0x238 − 0xf7 = 0x141 = 321, and likewise for items 2
   * and 3.
   */
  public static final int iv_new_family_rooms_checked1 = 0x7f090238;

  public static final int iv_new_family_rooms_checked2 = 0x7f090239;

  public static final int iv_new_family_rooms_checked3 = 0x7f09023a;

  public static final int iv_next_arrow = 0x7f09023b;

  public static final int iv_next_auto = 0x7f09023c;

  public static final int iv_next_bg = 0x7f09023d;

  public static final int iv_next_create_group = 0x7f09023e;

  public static final int iv_next_manual = 0x7f09023f;

  public static final int iv_notepager = 0x7f090240;

  public static final int iv_open_rn = 0x7f090241;

  public static final int iv_ota_icon = 0x7f090242;

  public static final int iv_password_right = 0x7f090243;

  public static final int iv_password_tips = 0x7f090244;

  public static final int iv_photo = 0x7f090245;

  public static final int iv_pic = 0x7f090246;

  public static final int iv_play = 0x7f090247;

  public static final int iv_play_back = 0x7f090248;

  public static final int iv_play_fast = 0x7f090249;

  public static final int iv_play_video = 0x7f09024a;

  public static final int iv_product_logo = 0x7f09024b;

  public static final int iv_progress = 0x7f09024c;

  public static final int iv_progressbar = 0x7f09024d;

  public static final int iv_provision_result = 0x7f09024e;

  public static final int iv_re_config = 0x7f09024f;

  public static final int iv_red_circle = 0x7f090250;

  public static final int iv_red_dot = 0x7f090251;

  public static final int iv_reduction = 0x7f090252;

  public static final int iv_refresh = 0x7f090253;

  public static final int iv_remote_control = 0x7f090254;

  public static final int iv_replay = 0x7f090255;

  public static final int iv_result = 0x7f090256;

  public static final int iv_room_group_flag = 0x7f090257;

  public static final int iv_room_name_right_arrow = 0x7f090258;

  public static final int iv_rotate_switch = 0x7f090259;

  public static final int iv_scene_bg = 0x7f09025a;

  public static final int iv_scene_pic = 0x7f09025b;

  public static final int iv_screen = 0x7f09025c;

  public static final int iv_selector = 0x7f09025d;

  public static final int iv_setting_backgroud = 0x7f09025e;

  public static final int iv_shrink_music = 0x7f09025f;

  public static final int iv_status = 0x7f090260;

  public static final int iv_symbol_edit = 0x7f090261;

  public static final int iv_timer_tag = 0x7f090262;

  public static final int iv_toast = 0x7f090263;

  public static final int iv_update_logo = 0x7f090264;

  public static final int iv_upload_progress = 0x7f090265;

  public static final int iv_username_right = 0x7f090266;

  public static final int iv_username_tips = 0x7f090267;

  public static final int iv_verify_logo = 0x7f090268;

  public static final int iv_weather_current = 0x7f090269;

  public static final int iv_yellow_circle = 0x7f09026a;

  public static final int jumpToEnd = 0x7f09026b;

  public static final int jumpToStart = 0x7f09026c;

  public static final int labelGroup = 0x7f09026d;

  public static final int labeled = 0x7f09026e;

  public static final int largeLabel = 0x7f09026f;

  public static final int layout = 0x7f090270;

  /**
   * layout (0x270) precedes layout_1 (0x271) and layout_2 (0x272). These come before
   * layout_aspect_ratio (0x273), since digits sort below letters after the shared underscore.
   */
  public static final int layout_1 = 0x7f090271;

  public static final int layout_2 = 0x7f090272;

  public static final int layout_aspect_ratio = 0x7f090273;

  public static final int layout_crop = 0x7f090274;

  public static final int layout_flashlight = 0x7f090275;

  public static final int layout_full_screen = 0x7f090276;

  public static final int layout_icon = 0x7f090277;

  public static final int layout_item = 0x7f090278;

  public static final int layout_music = 0x7f090279;

  public static final int layout_music_to = 0x7f09027a;

  public static final int layout_photo = 0x7f09027b;

  public static final int layout_rotate_wheel = 0x7f09027c;

  public static final int layout_scale_wheel = 0x7f09027d;

  public static final int layout_tips = 0x7f09027e;

  public static final int left = 0x7f09027f;

  public static final int legacy = 0x7f090280;

  public static final int light_line = 0x7f090281;

  /**
   * line, line1, line3, linear and linearLayout take 0x282 to 0x286. The stem comes first, then
   * the digits in character order, then the longer words.
   */
  public static final int line = 0x7f090282;

  public static final int line1 = 0x7f090283;

  public static final int line3 = 0x7f090284;

  public static final int linear = 0x7f090285;

  public static final int linearLayout = 0x7f090286;

  public static final int list = 0x7f090287;

  public static final int listMode = 0x7f090288;

  public static final int list_content = 0x7f090289;

  public static final int list_gateway = 0x7f09028a;

  public static final int list_item = 0x7f09028b;

  public static final int list_item_detail = 0x7f09028c;

  public static final int list_item_detail_extra_view = 0x7f09028d;

  public static final int list_item_extra_view = 0x7f09028e;

  public static final int list_item_image = 0x7f09028f;

  public static final int list_item_red_dot = 0x7f090290;

  public static final int list_item_text_view = 0x7f090291;

  public static final int list_view = 0x7f090292;

  public static final int listview_action = 0x7f090293;

  public static final int listview_condition = 0x7f090294;

  public static final int listview_device = 0x7f090295;

  public static final int listview_message_warn = 0x7f090296;

  public static final int listview_property = 0x7f090297;

  public static final int listview_property_value = 0x7f090298;

  public static final int listview_property_warn = 0x7f090299;

  public static final int listview_scene_content = 0x7f09029a;

  public static final int listview_week = 0x7f09029b;

  /**
   * ll at 0x29c comes first, then llContainer (0x29d) and llMainContainer (0x29e), then ll_action
   * at 0x29f where the underscore names begin.
   */
  public static final int ll = 0x7f09029c;

  public static final int llContainer = 0x7f09029d;

  public static final int llMainContainer = 0x7f09029e;

  public static final int ll_action = 0x7f09029f;

  public static final int ll_add_nodes = 0x7f0902a0;

  public static final int ll_added_devices_root = 0x7f0902a1;

  public static final int ll_amazon = 0x7f0902a2;

  public static final int ll_available_devices_root = 0x7f0902a3;

  public static final int ll_batch_operation = 0x7f0902a4;

  public static final int ll_bg = 0x7f0902a5;

  public static final int ll_body_move_sensor_configure = 0x7f0902a6;

  public static final int ll_bottom_container = 0x7f0902a7;

  public static final int ll_button_container = 0x7f0902a8;

  public static final int ll_click_tips = 0x7f0902a9;

  public static final int ll_codes = 0x7f0902aa;

  public static final int ll_common_device_container = 0x7f0902ab;

  public static final int ll_condition = 0x7f0902ac;

  public static final int ll_condition_type = 0x7f0902ad;

  public static final int ll_container = 0x7f0902ae;

  public static final int ll_content = 0x7f0902af;

  public static final int ll_copy_or_replace = 0x7f0902b0;

  public static final int ll_description = 0x7f0902b1;

  public static final int ll_detail_info_container = 0x7f0902b2;

  public static final int ll_device_condition = 0x7f0902b3;

  public static final int ll_family_area = 0x7f0902b4;

  public static final int ll_family_member_name_root = 0x7f0902b5;

  public static final int ll_first = 0x7f0902b6;

  public static final int ll_flag_root = 0x7f0902b7;

  public static final int ll_google_alexa = 0x7f0902b8;

  public static final int ll_home = 0x7f0902b9;

  public static final int ll_home_top_bar = 0x7f0902ba;

  public static final int ll_intelligent = 0x7f0902bb;

  public static final int ll_location_tip = 0x7f0902bc;

  public static final int ll_login_success = 0x7f0902bd;

  public static final int ll_manual_execution = 0x7f0902be;

  public static final int ll_me = 0x7f0902bf;

  public static final int ll_no_data = 0x7f0902c0;

  public static final int ll_no_data_default = 0x7f0902c1;

  public static final int ll_offline = 0x7f0902c2;

  public static final int ll_open_timer = 0x7f0902c3;

  public static final int ll_password_rules = 0x7f0902c4;

  public static final int ll_play_menu = 0x7f0902c5;

  public static final int ll_popup_options_root = 0x7f0902c6;

  public static final int ll_range_model = 0x7f0902c7;

  public static final int ll_remove_device = 0x7f0902c8;

  public static final int ll_remove_device_from_group = 0x7f0902c9;

  public static final int ll_room_manage = 0x7f0902ca;

  public static final int ll_room_manage_list_root = 0x7f0902cb;

  public static final int ll_scene_bg = 0x7f0902cc;

  public static final int ll_scene_pic_container = 0x7f0902cd;

  public static final int ll_screen_place = 0x7f0902ce;

  public static final int ll_select_model = 0x7f0902cf;

  public static final int ll_text_content_root = 0x7f0902d0;

  public static final int ll_timer_condition = 0x7f0902d1;

  public static final int ll_timer_setting = 0x7f0902d2;

  public static final int ll_tmall_genie = 0x7f0902d3;

  public static final int ll_username_rules = 0x7f0902d4;

  public static final int ll_virtual_experience = 0x7f0902d5;

  public static final int ll_weather_current = 0x7f0902d6;

  public static final int ll_weather_failed = 0x7f0902d7;

  public static final int ll_weather_location_fault = 0x7f0902d8;

  public static final int ll_wheel_view = 0x7f0902d9;

  public static final int ll_xiaoai_genie = 0x7f0902da;

  public static final int ll_xiaodu_genie = 0x7f0902db;

  /**
   * The four load_more_ entries fill 0x2dc to 0x2df, ordered by the word after load_more_:
   * "load_complete" < "load_end" < "load_fail" < "loading". The bare "loading" sorts last because
   * '_' is below 'i'.
   */
  public static final int load_more_load_complete_view = 0x7f0902dc;

  public static final int load_more_load_end_view = 0x7f0902dd;

  public static final int load_more_load_fail_view = 0x7f0902de;

  public static final int load_more_loading_view = 0x7f0902df;

  public static final int loading = 0x7f0902e0;

  public static final int loading_box = 0x7f0902e1;

  public static final int loading_progress = 0x7f0902e2;

  public static final int loading_text = 0x7f0902e3;

  public static final int lock = 0x7f0902e4;

  public static final int lottie_layer_name = 0x7f0902e5;

  public static final int lv_select_building = 0x7f0902e6;

  public static final int magical = 0x7f0902e7;

  public static final int masked = 0x7f0902e8;

  public static final int match_constraint = 0x7f0902e9;

  public static final int match_parent = 0x7f0902ea;

  public static final int materialCardView = 0x7f0902eb;

  /**
   * The material_ names span 0x2ec to 0x2fe, which is 0x2fe − 0x2ec + 1 = 19 values, all adjacent
   * because nothing else shares their prefix.
   */
  public static final int material_clock_display = 0x7f0902ec;

  public static final int material_clock_face = 0x7f0902ed;

  public static final int material_clock_hand = 0x7f0902ee;

  public static final int material_clock_period_am_button = 0x7f0902ef;

  public static final int material_clock_period_pm_button = 0x7f0902f0;

  public static final int material_clock_period_toggle = 0x7f0902f1;

  public static final int material_hour_text_input = 0x7f0902f2;

  public static final int material_hour_tv = 0x7f0902f3;

  public static final int material_label = 0x7f0902f4;

  public static final int material_minute_text_input = 0x7f0902f5;

  public static final int material_minute_tv = 0x7f0902f6;

  public static final int material_textinput_timepicker = 0x7f0902f7;

  public static final int material_timepicker_cancel_button = 0x7f0902f8;

  public static final int material_timepicker_container = 0x7f0902f9;

  public static final int material_timepicker_edit_text = 0x7f0902fa;

  public static final int material_timepicker_mode_button = 0x7f0902fb;

  public static final int material_timepicker_ok_button = 0x7f0902fc;

  public static final int material_timepicker_view = 0x7f0902fd;

  public static final int material_value_index = 0x7f0902fe;

  public static final int me_about = 0x7f0902ff;

  public static final int me_center_control = 0x7f090300;

  public static final int me_change_lang = 0x7f090301;

  public static final int me_country = 0x7f090302;

  public static final int me_family_album = 0x7f090303;

  public static final int me_feedback = 0x7f090304;

  public static final int me_firmware_ota = 0x7f090305;

  public static final int me_message_center = 0x7f090306;

  public static final int me_settings = 0x7f090307;

  public static final int me_z_scan = 0x7f090308;

  public static final int media_actions = 0x7f090309;

  public static final int menu = 0x7f09030a;

  public static final int menu_crop = 0x7f09030b;

  public static final int menu_item_change = 0x7f09030c;

  public static final int menu_item_new_item = 0x7f09030d;

  public static final int menu_loader = 0x7f09030e;

  public static final int message = 0x7f09030f;

  public static final int message_center = 0x7f090310;

  public static final int message_detail = 0x7f090311;

  public static final int message_navigation = 0x7f090312;

  public static final int middle = 0x7f090313;

  public static final int min = 0x7f090314;

  public static final int mini = 0x7f090315;

  public static final int mobile_navigation = 0x7f090316;

  public static final int mode_content = 0x7f090317;

  public static final int month_grid = 0x7f090318;

  public static final int month_navigation_bar = 0x7f090319;

  public static final int month_navigation_fragment_toggle = 0x7f09031a;

  public static final int month_navigation_next = 0x7f09031b;

  public static final int month_navigation_previous = 0x7f09031c;

  public static final int month_title = 0x7f09031d;

  public static final int motion_base = 0x7f09031e;

  /**
   * The mtrl_ names run from 0x31f to 0x334, 22 consecutive values. They end with
   * mtrl_view_tag_bottom_padding before multiply at 0x335, since 't' (0x74) is below 'u' (0x75).
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09031f;

  public static final int mtrl_calendar_days_of_week = 0x7f090320;

  public static final int mtrl_calendar_frame = 0x7f090321;

  public static final int mtrl_calendar_main_pane = 0x7f090322;

  public static final int mtrl_calendar_months = 0x7f090323;

  public static final int mtrl_calendar_selection_frame = 0x7f090324;

  public static final int mtrl_calendar_text_input_frame = 0x7f090325;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090326;

  public static final int mtrl_card_checked_layer_id = 0x7f090327;

  public static final int mtrl_child_content_container = 0x7f090328;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090329;

  public static final int mtrl_motion_snapshot_view = 0x7f09032a;

  public static final int mtrl_picker_fullscreen = 0x7f09032b;

  public static final int mtrl_picker_header = 0x7f09032c;

  public static final int mtrl_picker_header_selection_text = 0x7f09032d;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09032e;

  public static final int mtrl_picker_header_toggle = 0x7f09032f;

  public static final int mtrl_picker_text_input_date = 0x7f090330;

  public static final int mtrl_picker_text_input_range_end = 0x7f090331;

  public static final int mtrl_picker_text_input_range_start = 0x7f090332;

  public static final int mtrl_picker_title_text = 0x7f090333;

  public static final int mtrl_view_tag_bottom_padding = 0x7f090334;

  public static final int multiply = 0x7f090335;

  public static final int multiply_floor_tv = 0x7f090336;

  public static final int music_seek_bar = 0x7f090337;

  public static final int nav_controller_view_tag = 0x7f090338;

  public static final int nav_host_fragment = 0x7f090339;

  public static final int nav_host_fragment_container = 0x7f09033a;

  public static final int nav_view = 0x7f09033b;

  public static final int navigation_header_container = 0x7f09033c;

  public static final int navigation_home = 0x7f09033d;

  public static final int navigation_intelligent = 0x7f09033e;

  public static final int navigation_me = 0x7f09033f;

  public static final int net_warning_layout = 0x7f090340;

  public static final int never = 0x7f090341;

  public static final int neverCompleteToEnd = 0x7f090342;

  public static final int neverCompleteToStart = 0x7f090343;

  public static final int new_or_del_floor_tv = 0x7f090344;

  public static final int next_button = 0x7f090345;

  /**
   * noScroll (0x346), noState (0x347) and none (0x348): the two capitalised names come first
   * because 'S' is below 'n', and between them 'c' sorts below 't'.
   */
  public static final int noScroll = 0x7f090346;

  public static final int noState = 0x7f090347;

  public static final int none = 0x7f090348;

  public static final int normal = 0x7f090349;

  public static final int north = 0x7f09034a;

  public static final int not_data_content = 0x7f09034b;

  public static final int notification_background = 0x7f09034c;

  public static final int notification_main_column = 0x7f09034d;

  public static final int notification_main_column_container = 0x7f09034e;

  public static final int nsv_home_scrollview = 0x7f09034f;

  public static final int off = 0x7f090350;

  public static final int on = 0x7f090351;

  /**
   * onAttachStateChangeListener at 0x352 through onInterceptTouchReturnSwipe at 0x356 are five
   * ordinary int constants. Their listener-like names carry no behaviour here.
   */
  public static final int onAttachStateChangeListener = 0x7f090352;

  public static final int onClickAddBtn = 0x7f090353;

  public static final int onClickCompleteBtn = 0x7f090354;

  public static final int onDateChanged = 0x7f090355;

  public static final int onInterceptTouchReturnSwipe = 0x7f090356;

  public static final int outgoing = 0x7f090357;

  public static final int outline = 0x7f090358;

  public static final int oval = 0x7f090359;

  public static final int oval_markerContent = 0x7f09035a;

  public static final int oval_tvContent = 0x7f09035b;

  public static final int overshoot = 0x7f09035c;

  public static final int packed = 0x7f09035d;

  public static final int parallax = 0x7f09035e;

  public static final int parent = 0x7f09035f;

  public static final int parentPanel = 0x7f090360;

  public static final int parentRelative = 0x7f090361;

  public static final int parent_matrix = 0x7f090362;

  public static final int passwordGroup = 0x7f090363;

  public static final int password_toggle = 0x7f090364;

  public static final int path = 0x7f090365;

  public static final int pathRelative = 0x7f090366;

  public static final int pb_weather_loading = 0x7f090367;

  public static final int peekHeight = 0x7f090368;

  public static final int percent = 0x7f090369;

  public static final int petPassword = 0x7f09036a;

  public static final int pin = 0x7f09036b;

  public static final int player = 0x7f09036c;

  public static final int point_controller = 0x7f09036d;

  public static final int popup_layout = 0x7f09036e;

  public static final int popup_lv = 0x7f09036f;

  public static final int popup_tv = 0x7f090370;

  public static final int position = 0x7f090371;

  public static final int postLayout = 0x7f090372;

  public static final int preview_image = 0x7f090373;

  public static final int privacy_agreement = 0x7f090374;

  public static final int pro_percent = 0x7f090375;

  public static final int progress = 0x7f090376;

  public static final int progressBar = 0x7f090377;

  public static final int progressText = 0x7f090378;

  public static final int progress_bar = 0x7f090379;

  public static final int progress_circular = 0x7f09037a;

  public static final int progress_config = 0x7f09037b;

  public static final int progress_horizontal = 0x7f09037c;

  public static final int progress_state_message = 0x7f09037d;

  public static final int propertyChange = 0x7f09037e;

  /**
   * The ps_ entries fill 0x37f to 0x38f, 17 values. They follow propertyChange at 0x37e because
   * 'r' sorts before 's' at the second character.
   */
  public static final int ps_complete_select = 0x7f09037f;

  public static final int ps_iv_arrow = 0x7f090380;

  public static final int ps_iv_delete = 0x7f090381;

  public static final int ps_iv_left_back = 0x7f090382;

  public static final int ps_rl_album_bg = 0x7f090383;

  public static final int ps_rl_album_click = 0x7f090384;

  public static final int ps_tv_album = 0x7f090385;

  public static final int ps_tv_cancel = 0x7f090386;

  public static final int ps_tv_complete = 0x7f090387;

  public static final int ps_tv_editor = 0x7f090388;

  public static final int ps_tv_photo = 0x7f090389;

  public static final int ps_tv_preview = 0x7f09038a;

  public static final int ps_tv_select_num = 0x7f09038b;

  public static final int ps_tv_selected = 0x7f09038c;

  public static final int ps_tv_selected_word = 0x7f09038d;

  public static final int ps_tv_title = 0x7f09038e;

  public static final int ps_tv_video = 0x7f09038f;

  /**
   * The push_ entries occupy 0x390 to 0x39d, 14 consecutive values, directly after the last ps_
   * entry.
   */
  public static final int push_big_bigtext_defaultView = 0x7f090390;

  public static final int push_big_bigview_defaultView = 0x7f090391;

  public static final int push_big_defaultView = 0x7f090392;

  public static final int push_big_notification = 0x7f090393;

  public static final int push_big_notification_content = 0x7f090394;

  public static final int push_big_notification_date = 0x7f090395;

  public static final int push_big_notification_icon = 0x7f090396;

  public static final int push_big_notification_icon2 = 0x7f090397;

  public static final int push_big_notification_title = 0x7f090398;

  public static final int push_big_pic_default_Content = 0x7f090399;

  public static final int push_big_text_notification_area = 0x7f09039a;

  public static final int push_pure_bigview_banner = 0x7f09039b;

  public static final int push_pure_bigview_expanded = 0x7f09039c;

  public static final int push_pure_close = 0x7f09039d;

  public static final int qr_content = 0x7f09039e;

  /**
   * question1 through question7 fill 0x39f to 0x3a5 with no gap, so question1 + 6 equals
   * question7.
   */
  public static final int question1 = 0x7f09039f;

  public static final int question2 = 0x7f0903a0;

  public static final int question3 = 0x7f0903a1;

  public static final int question4 = 0x7f0903a2;

  public static final int question5 = 0x7f0903a3;

  public static final int question6 = 0x7f0903a4;

  public static final int question7 = 0x7f0903a5;

  public static final int radar_scan_view = 0x7f0903a6;

  public static final int radio = 0x7f0903a7;

  public static final int ratio = 0x7f0903a8;

  public static final int rb_home = 0x7f0903a9;

  public static final int rb_intelligent = 0x7f0903aa;

  public static final int rb_me = 0x7f0903ab;

  public static final int react_test_id = 0x7f0903ac;

  public static final int recover_define = 0x7f0903ad;

  /**
   * rectangle_markerContent (0x3ae) and rectangle_tvContent (0x3af) precede rectangles (0x3b0)
   * because '_' (0x5f) is below 's' (0x73).
   */
  public static final int rectangle_markerContent = 0x7f0903ae;

  public static final int rectangle_tvContent = 0x7f0903af;

  public static final int rectangles = 0x7f0903b0;

  public static final int recycler = 0x7f0903b1;

  public static final int recyclerView = 0x7f0903b2;

  public static final int recycler_gallery = 0x7f0903b3;

  public static final int red_dot = 0x7f0903b4;

  public static final int refreshLayout = 0x7f0903b5;

  public static final int refresh_layout = 0x7f0903b6;

  public static final int removeChange = 0x7f0903b7;

  public static final int restart = 0x7f0903b8;

  public static final int retry = 0x7f0903b9;

  public static final int reverse = 0x7f0903ba;

  public static final int reverseSawtooth = 0x7f0903bb;

  public static final int right = 0x7f0903bc;

  public static final int right_icon = 0x7f0903bd;

  public static final int right_side = 0x7f0903be;

  public static final int rl_condition_type = 0x7f0903bf;

  public static final int rl_country_list = 0x7f0903c0;

  public static final int rl_home_weather_info = 0x7f0903c1;

  public static final int rl_music_list = 0x7f0903c2;

  public static final int rl_repeat = 0x7f0903c3;

  public static final int rl_sticky_header = 0x7f0903c4;

  public static final int rl_switch = 0x7f0903c5;

  public static final int rl_title_bar = 0x7f0903c6;

  /**
   * The rn_ names take 0x3c7 to 0x3cf, nine values, followed by roomUpdate at 0x3d0 because 'n' is
   * below 'o'.
   */
  public static final int rn_frame_file = 0x7f0903c7;

  public static final int rn_frame_method = 0x7f0903c8;

  public static final int rn_redbox_dismiss_button = 0x7f0903c9;

  public static final int rn_redbox_line_separator = 0x7f0903ca;

  public static final int rn_redbox_loading_indicator = 0x7f0903cb;

  public static final int rn_redbox_reload_button = 0x7f0903cc;

  public static final int rn_redbox_report_button = 0x7f0903cd;

  public static final int rn_redbox_report_label = 0x7f0903ce;

  public static final int rn_redbox_stack = 0x7f0903cf;

  public static final int roomUpdate = 0x7f0903d0;

  public static final int room_content = 0x7f0903d1;

  public static final int room_layout = 0x7f0903d2;

  public static final int room_list = 0x7f0903d3;

  public static final int room_name = 0x7f0903d4;

  public static final int rootView = 0x7f0903d5;

  public static final int rootViewBg = 0x7f0903d6;

  public static final int rotate = 0x7f0903d7;

  public static final int rotate_scroll_wheel = 0x7f0903d8;

  public static final int round = 0x7f0903d9;

  public static final int round_group = 0x7f0903da;

  public static final int round_menu_view = 0x7f0903db;

  public static final int rounded = 0x7f0903dc;

  public static final int row_index_key = 0x7f0903dd;

  /**
   * rvEndTimeHour through rvStartTimeMinute fill 0x3de to 0x3e4. rv_auto_scene starts the
   * underscore names at 0x3e5.
   */
  public static final int rvEndTimeHour = 0x7f0903de;

  public static final int rvEndTimeMinute = 0x7f0903df;

  public static final int rvList = 0x7f0903e0;

  public static final int rvManualScene = 0x7f0903e1;

  public static final int rvRoomList = 0x7f0903e2;

  public static final int rvStartTimeHour = 0x7f0903e3;

  public static final int rvStartTimeMinute = 0x7f0903e4;

  public static final int rv_auto_scene = 0x7f0903e5;

  /**
   * rv_background is 0x7f0903e6. The offset 0x3e6 = 998 matches the 998 fields listed before it.
   */
  public static final int rv_background = 0x7f0903e6;

  public static final int rv_config_list = 0x7f0903e7;

  public static final int rv_device_list = 0x7f0903e8;

  public static final int rv_devices = 0x7f0903e9;

  public static final int rv_failed_list = 0x7f0903ea;

  public static final int rv_family_joined_list = 0x7f0903eb;

  public static final int rv_family_members_list = 0x7f0903ec;

  public static final int rv_family_myself_list = 0x7f0903ed;

  public static final int rv_home_devices = 0x7f0903ee;

  public static final int rv_home_room_icons = 0x7f0903ef;

  public static final int rv_home_rooms = 0x7f0903f0;

  public static final int rv_mesh_groups = 0x7f0903f1;

  public static final int rv_new_room_recommend_names = 0x7f0903f2;

  public static final int rv_provision_device = 0x7f0903f3;

  public static final int rv_room_detail = 0x7f0903f4;

  public static final int rv_room_detail_devices_list = 0x7f0903f5;

  public static final int rv_room_list = 0x7f0903f6;

  public static final int rv_room_manage_list = 0x7f0903f7;

  public static final int rv_room_settings_added_devices = 0x7f0903f8;

  public static final int rv_room_settings_available_devices = 0x7f0903f9;

  public static final int rv_rooms = 0x7f0903fa;

  public static final int rv_scene_list = 0x7f0903fb;

  public static final int rv_scene_recommend_list = 0x7f0903fc;

  public static final int rv_scene_result = 0x7f0903fd;

  public static final int rv_select_list = 0x7f0903fe;

  public static final int rv_success_list = 0x7f0903ff;

  public static final int rv_timer_list = 0x7f090400;

  public static final int save_non_transition_alpha = 0x7f090401;

  public static final int save_overlay_view = 0x7f090402;

  public static final int sawtooth = 0x7f090403;

  public static final int scale = 0x7f090404;

  public static final int scale_scroll_wheel = 0x7f090405;

  public static final int scan_content = 0x7f090406;

  public static final int scan_count = 0x7f090407;

  public static final int scan_guide_0 = 0x7f090408;

  public static final int scan_guide_1 = 0x7f090409;

  public static final int scan_progress = 0x7f09040a;

  public static final int scan_qr_tip = 0x7f09040b;

  public static final int scan_title = 0x7f09040c;

  public static final int scene_add = 0x7f09040d;

  public static final int screen = 0x7f09040e;

  public static final int scroll = 0x7f09040f;

  public static final int scrollIndicatorDown = 0x7f090410;

  public static final int scrollIndicatorUp = 0x7f090411;

  public static final int scrollView = 0x7f090412;

  public static final int scroll_view = 0x7f090413;

  public static final int scrollable = 0x7f090414;

  public static final int search_badge = 0x7f090415;

  public static final int search_bar = 0x7f090416;

  public static final int search_ble_device = 0x7f090417;

  public static final int search_button = 0x7f090418;

  public static final int search_close_btn = 0x7f090419;

  public static final int search_edit_frame = 0x7f09041a;

  public static final int search_go_btn = 0x7f09041b;

  public static final int search_img = 0x7f09041c;

  public static final int search_mag_icon = 0x7f09041d;

  public static final int search_plate = 0x7f09041e;

  public static final int search_src_text = 0x7f09041f;

  public static final int search_voice_btn = 0x7f090420;

  public static final int seekBar = 0x7f090421;

  public static final int select_click_area = 0x7f090422;

  public static final int select_dialog_listview = 0x7f090423;

  public static final int selected = 0x7f090424;

  public static final int selection_type = 0x7f090425;

  public static final int service_terms = 0x7f090426;

  public static final int share_device_tips = 0x7f090427;

  public static final int share_step_0 = 0x7f090428;

  public static final int share_step_1 = 0x7f090429;

  public static final int sharedValueSet = 0x7f09042a;

  public static final int sharedValueUnset = 0x7f09042b;

  public static final int shortcut = 0x7f09042c;

  public static final int showCustom = 0x7f09042d;

  public static final int showHome = 0x7f09042e;

  public static final int showTitle = 0x7f09042f;

  public static final int sin = 0x7f090430;

  public static final int skipCollapsed = 0x7f090431;

  public static final int skipped = 0x7f090432;

  /**
   * sl_home_root (0x433) comes before slide (0x434) because '_' is below 'i' at the third
   * character.
   */
  public static final int sl_home_root = 0x7f090433;

  public static final int slide = 0x7f090434;

  public static final int slidebar = 0x7f090435;

  public static final int smallLabel = 0x7f090436;

  public static final int sml_container = 0x7f090437;

  public static final int snackbar_action = 0x7f090438;

  public static final int snackbar_text = 0x7f090439;

  public static final int snap = 0x7f09043a;

  public static final int snapMargins = 0x7f09043b;

  public static final int software = 0x7f09043c;

  public static final int south = 0x7f09043d;

  public static final int space = 0x7f09043e;

  public static final int spacer = 0x7f09043f;

  public static final int special_effects_controller_view_tag = 0x7f090440;

  public static final int spline = 0x7f090441;

  public static final int split_action_bar = 0x7f090442;

  public static final int spread = 0x7f090443;

  public static final int spread_inside = 0x7f090444;

  public static final int spring = 0x7f090445;

  public static final int square = 0x7f090446;

  public static final int src_atop = 0x7f090447;

  public static final int src_in = 0x7f090448;

  public static final int src_over = 0x7f090449;

  /**
   * The srl_classics_ entries take 0x44a to 0x44e and follow src_over at 0x449, since 'c' sorts
   * below 'l' at the third character.
   */
  public static final int srl_classics_arrow = 0x7f09044a;

  public static final int srl_classics_center = 0x7f09044b;

  public static final int srl_classics_progress = 0x7f09044c;

  public static final int srl_classics_title = 0x7f09044d;

  public static final int srl_classics_update = 0x7f09044e;

  public static final int stack = 0x7f09044f;

  public static final int standard = 0x7f090450;

  public static final int start = 0x7f090451;

  public static final int startHorizontal = 0x7f090452;

  public static final int startVertical = 0x7f090453;

  public static final int start_play = 0x7f090454;

  public static final int state_aspect_ratio = 0x7f090455;

  public static final int state_rotate = 0x7f090456;

  public static final int state_scale = 0x7f090457;

  public static final int staticLayout = 0x7f090458;

  public static final int staticPostLayout = 0x7f090459;

  public static final int statusChange = 0x7f09045a;

  public static final int status_bar_latest_event_content = 0x7f09045b;

  public static final int status_btn = 0x7f09045c;

  public static final int step_0 = 0x7f09045d;

  public static final int step_1 = 0x7f09045e;

  public static final int step_2 = 0x7f09045f;

  public static final int step_3 = 0x7f090460;

  public static final int stop = 0x7f090461;

  public static final int stop_fullscreen = 0x7f090462;

  public static final int stretch = 0x7f090463;

  public static final int sub_scene_tag = 0x7f090464;

  public static final int submenuarrow = 0x7f090465;

  public static final int submit_area = 0x7f090466;

  public static final int supportScrollUp = 0x7f090467;

  public static final int support_container = 0x7f090468;

  public static final int sv_provision_result = 0x7f090469;

  public static final int swipe_menu_layout = 0x7f09046a;

  public static final int switch_button = 0x7f09046b;

  public static final int switch_flashlight = 0x7f09046c;

  public static final int switcher = 0x7f09046d;

  public static final int sys_time = 0x7f09046e;

  public static final int tabContainer = 0x7f09046f;

  public static final int tabMode = 0x7f090470;

  public static final int tab_container = 0x7f090471;

  public static final int tab_layout = 0x7f090472;

  /**
   * The tag_ entries span 0x473 to 0x47f, 13 values, ending just before task_title at 0x480 where
   * 'g' < 's' at the third character.
   */
  public static final int tag_accessibility_actions = 0x7f090473;

  public static final int tag_accessibility_clickable_spans = 0x7f090474;

  public static final int tag_accessibility_heading = 0x7f090475;

  public static final int tag_accessibility_pane_title = 0x7f090476;

  public static final int tag_on_apply_window_listener = 0x7f090477;

  public static final int tag_on_receive_content_listener = 0x7f090478;

  public static final int tag_on_receive_content_mime_types = 0x7f090479;

  public static final int tag_screen_reader_focusable = 0x7f09047a;

  public static final int tag_state_description = 0x7f09047b;

  public static final int tag_transition_group = 0x7f09047c;

  public static final int tag_unhandled_key_event_manager = 0x7f09047d;

  public static final int tag_unhandled_key_listeners = 0x7f09047e;

  public static final int tag_window_insets_animation_callback = 0x7f09047f;

  public static final int task_title = 0x7f090480;

  public static final int tb_scene = 0x7f090481;

  public static final int tb_toolbar = 0x7f090482;

  public static final int tb_toolbar1 = 0x7f090483;

  public static final int tb_toolbar2 = 0x7f090484;

  public static final int test_checkbox_android_button_tint = 0x7f090485;

  public static final int test_checkbox_app_button_tint = 0x7f090486;

  public static final int test_h5 = 0x7f090487;

  public static final int test_radiobutton_android_button_tint = 0x7f090488;

  public static final int test_radiobutton_app_button_tint = 0x7f090489;

  /**
   * text (0x48a), text2 (0x48b) and textEnd (0x48c) through textWatcher (0x491) all precede
   * text_home_family_name at 0x492, by the digit-then-capital-then-underscore order.
   */
  public static final int text = 0x7f09048a;

  public static final int text2 = 0x7f09048b;

  public static final int textEnd = 0x7f09048c;

  public static final int textSpacerNoButtons = 0x7f09048d;

  public static final int textSpacerNoTitle = 0x7f09048e;

  public static final int textStart = 0x7f09048f;

  public static final int textTop = 0x7f090490;

  public static final int textWatcher = 0x7f090491;

  public static final int text_home_family_name = 0x7f090492;

  public static final int text_input_end_icon = 0x7f090493;

  public static final int text_input_error_icon = 0x7f090494;

  public static final int text_input_start_icon = 0x7f090495;

  public static final int text_view_crop = 0x7f090496;

  public static final int text_view_rotate = 0x7f090497;

  public static final int text_view_scale = 0x7f090498;

  public static final int textinput_counter = 0x7f090499;

  public static final int textinput_error = 0x7f09049a;

  public static final int textinput_helper_text = 0x7f09049b;

  public static final int textinput_placeholder = 0x7f09049c;

  public static final int textinput_prefix_text = 0x7f09049d;

  public static final int textinput_suffix_text = 0x7f09049e;

  public static final int thumb = 0x7f09049f;

  public static final int time = 0x7f0904a0;

  public static final int time_out_layout = 0x7f0904a1;

  public static final int time_title = 0x7f0904a2;

  public static final int title = 0x7f0904a3;

  public static final int titleDividerNoCustom = 0x7f0904a4;

  public static final int title_bar = 0x7f0904a5;

  public static final int title_bar_line = 0x7f0904a6;

  public static final int title_container = 0x7f0904a7;

  public static final int title_layout_1 = 0x7f0904a8;

  public static final int title_layout_2 = 0x7f0904a9;

  public static final int title_template = 0x7f0904aa;

  public static final int title_text = 0x7f0904ab;

  public static final int title_tv = 0x7f0904ac;

  public static final int tl_home_tabs = 0x7f0904ad;

  public static final int to_grade = 0x7f0904ae;

  public static final int toggle = 0x7f0904af;

  public static final int toolbar = 0x7f0904b0;

  public static final int toolbar_title = 0x7f0904b1;

  public static final int top = 0x7f0904b2;

  public static final int topArrow = 0x7f0904b3;

  public static final int topPanel = 0x7f0904b4;

  public static final int topStatusView = 0x7f0904b5;

  public static final int top_layout = 0x7f0904b6;

  public static final int top_line = 0x7f0904b7;

  public static final int top_status_bar = 0x7f0904b8;

  public static final int top_v_line = 0x7f0904b9;

  public static final int total_time = 0x7f0904ba;

  public static final int touch_outside = 0x7f0904bb;

  public static final int transitionToEnd = 0x7f0904bc;

  public static final int transitionToStart = 0x7f0904bd;

  public static final int transition_current_scene = 0x7f0904be;

  public static final int transition_layout_save = 0x7f0904bf;

  public static final int transition_position = 0x7f0904c0;

  public static final int transition_scene_layoutid_cache = 0x7f0904c1;

  public static final int transition_transform = 0x7f0904c2;

  public static final int triangle = 0x7f0904c3;

  /**
   * tv at 0x4c4 is followed by tvAlarmPushTip through tvUpdateVersion at 0x4c5 to 0x4dd, which is
   * 0x4dd − 0x4c5 + 1 = 25 values. The underscore names start with tv_account at 0x4de.
   */
  public static final int tv = 0x7f0904c4;

  public static final int tvAlarmPushTip = 0x7f0904c5;

  public static final int tvCamera = 0x7f0904c6;

  public static final int tvCheck = 0x7f0904c7;

  public static final int tvContent = 0x7f0904c8;

  public static final int tvCreateGroup = 0x7f0904c9;

  public static final int tvCycleSceneExecuteStatus = 0x7f0904ca;

  public static final int tvDesc = 0x7f0904cb;

  public static final int tvDeviceTitle = 0x7f0904cc;

  public static final int tvEndTime = 0x7f0904cd;

  public static final int tvPrivacyContent = 0x7f0904ce;

  public static final int tvPrivacyLink = 0x7f0904cf;

  public static final int tvReSearch = 0x7f0904d0;

  public static final int tvRegisterLeft = 0x7f0904d1;

  public static final int tvScannedDeviceCount = 0x7f0904d2;

  public static final int tvSectionName = 0x7f0904d3;

  public static final int tvSenceTitle = 0x7f0904d4;

  public static final int tvSpaceScene = 0x7f0904d5;

  public static final int tvStartTime = 0x7f0904d6;

  public static final int tvSwitchVerifyType = 0x7f0904d7;

  public static final int tvTips = 0x7f0904d8;

  public static final int tvTitle = 0x7f0904d9;

  public static final int tvUpdateResult = 0x7f0904da;

  public static final int tvUpdateStatus = 0x7f0904db;

  public static final int tvUpdateTip = 0x7f0904dc;

  public static final int tvUpdateVersion = 0x7f0904dd;

  public static final int tv_account = 0x7f0904de;

  public static final int tv_action_add = 0x7f0904df;

  public static final int tv_add_device = 0x7f0904e0;

  public static final int tv_add_new_device = 0x7f0904e1;

  public static final int tv_add_node = 0x7f0904e2;

  public static final int tv_audio_name = 0x7f0904e3;

  public static final int tv_batch_ota = 0x7f0904e4;

  public static final int tv_bottom_description = 0x7f0904e5;

  public static final int tv_camera_name = 0x7f0904e6;

  public static final int tv_cancel = 0x7f0904e7;

  public static final int tv_check_result = 0x7f0904e8;

  public static final int tv_check_tips = 0x7f0904e9;

  public static final int tv_close_locate_tip = 0x7f0904ea;

  public static final int tv_code_login = 0x7f0904eb;

  public static final int tv_commit = 0x7f0904ec;

  public static final int tv_common_close = 0x7f0904ed;

  public static final int tv_common_define = 0x7f0904ee;

  public static final int tv_complete = 0x7f0904ef;

  public static final int tv_condition_add = 0x7f0904f0;

  public static final int tv_config = 0x7f0904f1;

  public static final int tv_confirm = 0x7f0904f2;

  public static final int tv_connet = 0x7f0904f3;

  public static final int tv_content = 0x7f0904f4;

  public static final int tv_copy_device = 0x7f0904f5;

  public static final int tv_count = 0x7f0904f6;

  public static final int tv_country_name = 0x7f0904f7;

  public static final int tv_country_name_label = 0x7f0904f8;

  public static final int tv_create_auto_scene_title = 0x7f0904f9;

  public static final int tv_create_group = 0x7f0904fa;

  public static final int tv_create_manual_scene_title = 0x7f0904fb;

  public static final int tv_create_scene_title = 0x7f0904fc;

  public static final int tv_current_condition_type = 0x7f0904fd;

  public static final int tv_current_data_time = 0x7f0904fe;

  public static final int tv_current_time = 0x7f0904ff;

  public static final int tv_customize = 0x7f090500;

  public static final int tv_data_empty = 0x7f090501;

  public static final int tv_day = 0x7f090502;

  public static final int tv_delete = 0x7f090503;

  public static final int tv_delete_floor = 0x7f090504;

  public static final int tv_delete_option = 0x7f090505;

  public static final int tv_delete_result = 0x7f090506;

  public static final int tv_delete_status = 0x7f090507;

  public static final int tv_device_count = 0x7f090508;

  public static final int tv_device_device_name = 0x7f090509;

  public static final int tv_device_found_tip = 0x7f09050a;

  public static final int tv_device_mac = 0x7f09050b;

  public static final int tv_device_name = 0x7f09050c;

  public static final int tv_device_offline_status = 0x7f09050d;

  public static final int tv_device_online_status = 0x7f09050e;

  public static final int tv_device_room_name = 0x7f09050f;

  public static final int tv_done = 0x7f090510;

  public static final int tv_duration = 0x7f090511;

  public static final int tv_email = 0x7f090512;

  public static final int tv_empty_desc = 0x7f090513;

  public static final int tv_empty_timing = 0x7f090514;

  public static final int tv_equal = 0x7f090515;

  public static final int tv_execution = 0x7f090516;

  public static final int tv_expand = 0x7f090517;

  /**
   * tv_failMsg (0x518) comes before tv_family_area (0x519): after "tv_fa", 'i' sorts below 'm'.
   */
  public static final int tv_failMsg = 0x7f090518;

  public static final int tv_family_area = 0x7f090519;

  public static final int tv_family_area_label = 0x7f09051a;

  public static final int tv_family_joined_label = 0x7f09051b;

  public static final int tv_family_member_account = 0x7f09051c;

  public static final int tv_family_member_account_label = 0x7f09051d;

  public static final int tv_family_member_mobile = 0x7f09051e;

  public static final int tv_family_member_name = 0x7f09051f;

  public static final int tv_family_member_name_label = 0x7f090520;

  public static final int tv_family_member_nick_name = 0x7f090521;

  public static final int tv_family_member_role = 0x7f090522;

  public static final int tv_family_member_role_label = 0x7f090523;

  public static final int tv_family_name = 0x7f090524;

  public static final int tv_family_name_label = 0x7f090525;

  public static final int tv_family_rooms = 0x7f090526;

  public static final int tv_family_rooms_label = 0x7f090527;

  public static final int tv_folder_name = 0x7f090528;

  public static final int tv_force_delete = 0x7f090529;

  public static final int tv_forget_password = 0x7f09052a;

  public static final int tv_forget_pwd_send_again = 0x7f09052b;

  public static final int tv_forget_pwd_send_result = 0x7f09052c;

  public static final int tv_forget_pwd_title = 0x7f09052d;

  public static final int tv_from_device_list = 0x7f09052e;

  public static final int tv_gateway_cancel = 0x7f09052f;

  public static final int tv_gateway_name = 0x7f090530;

  public static final int tv_group_name = 0x7f090531;

  public static final int tv_group_room_name = 0x7f090532;

  public static final int tv_hint = 0x7f090533;

  public static final int tv_home_pull_refresh_status = 0x7f090534;

  public static final int tv_immediate_add_node = 0x7f090535;

  public static final int tv_input_code = 0x7f090536;

  public static final int tv_isbind = 0x7f090537;

  public static final int tv_joined_family_name = 0x7f090538;

  public static final int tv_joined_family_room_count = 0x7f090539;

  public static final int tv_know = 0x7f09053a;

  public static final int tv_later = 0x7f09053b;

  public static final int tv_less = 0x7f09053c;

  public static final int tv_light_mac = 0x7f09053d;

  public static final int tv_light_name = 0x7f09053e;

  public static final int tv_list_title = 0x7f09053f;

  public static final int tv_local_scene_user_tips = 0x7f090540;

  public static final int tv_login_selected_country = 0x7f090541;

  public static final int tv_login_title = 0x7f090542;

  public static final int tv_manager_group = 0x7f090543;

  public static final int tv_media_tag = 0x7f090544;

  public static final int tv_more = 0x7f090545;

  public static final int tv_more_ways_login = 0x7f090546;

  public static final int tv_music_name = 0x7f090547;

  public static final int tv_name = 0x7f090548;

  public static final int tv_new_room = 0x7f090549;

  public static final int tv_next = 0x7f09054a;

  public static final int tv_no_mesh_gateway = 0x7f09054b;

  public static final int tv_no_shared_member = 0x7f09054c;

  public static final int tv_offline = 0x7f09054d;

  public static final int tv_offline_full = 0x7f09054e;

  public static final int tv_ota_count = 0x7f09054f;

  public static final int tv_password_rule = 0x7f090550;

  public static final int tv_percent = 0x7f090551;

  public static final int tv_popup_header_desc = 0x7f090552;

  public static final int tv_popup_header_title = 0x7f090553;

  public static final int tv_prompt = 0x7f090554;

  public static final int tv_property_name = 0x7f090555;

  public static final int tv_property_value = 0x7f090556;

  public static final int tv_provision_tip = 0x7f090557;

  public static final int tv_quick_scene = 0x7f090558;

  public static final int tv_range_values = 0x7f090559;

  public static final int tv_register = 0x7f09055a;

  public static final int tv_register_selected_country = 0x7f09055b;

  public static final int tv_register_title = 0x7f09055c;

  public static final int tv_remove_group = 0x7f09055d;

  public static final int tv_repeat_week = 0x7f09055e;

  public static final int tv_replace_device = 0x7f09055f;

  public static final int tv_retry = 0x7f090560;

  public static final int tv_room_detail_device_count = 0x7f090561;

  public static final int tv_room_detail_name = 0x7f090562;

  public static final int tv_room_device_count = 0x7f090563;

  public static final int tv_room_name = 0x7f090564;

  public static final int tv_room_name_label = 0x7f090565;

  public static final int tv_room_room_name = 0x7f090566;

  public static final int tv_room_settings_no_device = 0x7f090567;

  public static final int tv_scene_delete = 0x7f090568;

  public static final int tv_scene_desc = 0x7f090569;

  public static final int tv_scene_learning = 0x7f09056a;

  public static final int tv_scene_name = 0x7f09056b;

  public static final int tv_select_all = 0x7f09056c;

  public static final int tv_select_tag = 0x7f09056d;

  public static final int tv_selected_count = 0x7f09056e;

  public static final int tv_sn = 0x7f09056f;

  public static final int tv_song_name = 0x7f090570;

  public static final int tv_song_time = 0x7f090571;

  public static final int tv_text = 0x7f090572;

  public static final int tv_timer_status = 0x7f090573;

  public static final int tv_timer_time = 0x7f090574;

  public static final int tv_timer_week = 0x7f090575;

  public static final int tv_tips = 0x7f090576;

  public static final int tv_tips1 = 0x7f090577;

  public static final int tv_tips2 = 0x7f090578;

  public static final int tv_tips_one = 0x7f090579;

  public static final int tv_title = 0x7f09057a;

  public static final int tv_toast = 0x7f09057b;

  public static final int tv_toast_text = 0x7f09057c;

  public static final int tv_top_description = 0x7f09057d;

  public static final int tv_total_duration = 0x7f09057e;

  /**
   * tv_unregister_tip1 to tip4 are contiguous at 0x57f to 0x582, followed by tv_unregister_title
   * at 0x583.
   */
  public static final int tv_unregister_tip1 = 0x7f09057f;

  public static final int tv_unregister_tip2 = 0x7f090580;

  public static final int tv_unregister_tip3 = 0x7f090581;

  public static final int tv_unregister_tip4 = 0x7f090582;

  public static final int tv_unregister_title = 0x7f090583;

  public static final int tv_update_status = 0x7f090584;

  public static final int tv_update_tips = 0x7f090585;

  public static final int tv_update_title = 0x7f090586;

  public static final int tv_upgrade = 0x7f090587;

  public static final int tv_username_rule = 0x7f090588;

  public static final int tv_version_detail = 0x7f090589;

  public static final int tv_video_stream = 0x7f09058a;

  public static final int tv_weather_area = 0x7f09058b;

  public static final int tv_weather_temp = 0x7f09058c;

  public static final int txt_baseline = 0x7f09058d;

  public static final int txt_title = 0x7f09058e;

  /**
   * type_16_9 (0x58f) comes before type_4_3 (0x590) because the characters '1' and '4' are
   * compared, not the numbers 16 and 4.
   */
  public static final int type_16_9 = 0x7f09058f;

  public static final int type_4_3 = 0x7f090590;

  public static final int type_center_crop = 0x7f090591;

  public static final int type_default = 0x7f090592;

  public static final int type_match_parent = 0x7f090593;

  public static final int type_original = 0x7f090594;

  public static final int ucrop = 0x7f090595;

  public static final int ucrop_frame = 0x7f090596;

  public static final int ucrop_multiple = 0x7f090597;

  public static final int ucrop_photobox = 0x7f090598;

  public static final int unchecked = 0x7f090599;

  public static final int uniform = 0x7f09059a;

  public static final int unlabeled = 0x7f09059b;

  public static final int up = 0x7f09059c;

  public static final int update_body = 0x7f09059d;

  public static final int update_button = 0x7f09059e;

  public static final int update_close_icon = 0x7f09059f;

  public static final int update_describe = 0x7f0905a0;

  public static final int update_header = 0x7f0905a1;

  public static final int update_title = 0x7f0905a2;

  public static final int upload_layout = 0x7f0905a3;

  public static final int useLogo = 0x7f0905a4;

  public static final int user_account = 0x7f0905a5;

  public static final int user_avatar = 0x7f0905a6;

  public static final int user_header_arrow = 0x7f0905a7;

  public static final int user_header_content = 0x7f0905a8;

  public static final int user_header_view = 0x7f0905a9;

  public static final int user_menu = 0x7f0905aa;

  public static final int user_nick = 0x7f0905ab;

  public static final int user_qr = 0x7f0905ac;

  public static final int user_sex = 0x7f0905ad;

  public static final int utvBottomIconView = 0x7f0905ae;

  public static final int utvLeftIconView = 0x7f0905af;

  public static final int utvRightIconView = 0x7f0905b0;

  public static final int utvTopIconView = 0x7f0905b1;

  public static final int v_gap = 0x7f0905b2;

  public static final int v_line_bottom = 0x7f0905b3;

  public static final int v_line_top = 0x7f0905b4;

  public static final int vce_edit_text = 0x7f0905b5;

  public static final int vcv_forget_pwd_code = 0x7f0905b6;

  public static final int vcv_phone_code = 0x7f0905b7;

  public static final int vertical = 0x7f0905b8;

  public static final int vertical_only = 0x7f0905b9;

  public static final int video_line = 0x7f0905ba;

  public static final int viewBorder = 0x7f0905bb;

  /**
   * view_1 at 0x5bc leads the view_ group because '1' sorts below every letter after the
   * underscore.
   */
  public static final int view_1 = 0x7f0905bc;

  public static final int view_current_select = 0x7f0905bd;

  public static final int view_divider = 0x7f0905be;

  public static final int view_divider_vertical = 0x7f0905bf;

  public static final int view_division = 0x7f0905c0;

  public static final int view_indicator = 0x7f0905c1;

  public static final int view_mask = 0x7f0905c2;

  public static final int view_offset_helper = 0x7f0905c3;

  public static final int view_overlay = 0x7f0905c4;

  public static final int view_pager = 0x7f0905c5;

  public static final int view_result_divider = 0x7f0905c6;

  public static final int view_status_bar_place = 0x7f0905c7;

  public static final int view_stub_delete_failed = 0x7f0905c8;

  public static final int view_stub_delete_success = 0x7f0905c9;

  public static final int view_tag_instance_handle = 0x7f0905ca;

  public static final int view_tag_native_id = 0x7f0905cb;

  public static final int view_toolbar = 0x7f0905cc;

  public static final int view_transition = 0x7f0905cd;

  public static final int view_tree_lifecycle_owner = 0x7f0905ce;

  public static final int view_tree_saved_state_registry_owner = 0x7f0905cf;

  public static final int view_tree_view_model_store_owner = 0x7f0905d0;

  public static final int visible = 0x7f0905d1;

  public static final int visible_removing_fragment_view_tag = 0x7f0905d2;

  public static final int vp_home_pager = 0x7f0905d3;

  public static final int vp_scene_pager = 0x7f0905d4;

  public static final int vs_select_room = 0x7f0905d5;

  public static final int warning_text = 0x7f0905d6;

  public static final int warning_tip = 0x7f0905d7;

  public static final int weather_cond = 0x7f0905d8;

  public static final int weather_info_list = 0x7f0905d9;

  public static final int west = 0x7f0905da;

  /**
   * wheel_view_1 to wheel_view_3 take 0x5db to 0x5dd. wheel_view_city, county and prov follow at
   * 0x5de to 0x5e0, since digits sort before letters.
   */
  public static final int wheel_view_1 = 0x7f0905db;

  public static final int wheel_view_2 = 0x7f0905dc;

  public static final int wheel_view_3 = 0x7f0905dd;

  public static final int wheel_view_city = 0x7f0905de;

  public static final int wheel_view_county = 0x7f0905df;

  public static final int wheel_view_prov = 0x7f0905e0;

  public static final int wifi_icon = 0x7f0905e1;

  public static final int wifi_input = 0x7f0905e2;

  public static final int wifi_password_edit = 0x7f0905e3;

  public static final int wifi_password_icon = 0x7f0905e4;

  public static final int withText = 0x7f0905e5;

  public static final int withinBounds = 0x7f0905e6;

  public static final int wiv_hour = 0x7f0905e7;

  public static final int wiv_minute = 0x7f0905e8;

  /**
   * wrap (0x5e9), wrap_content (0x5ea) and wrap_content_constrained (0x5eb) come before
   * wrapper_controls (0x5ec) because '_' is below 'p' at the fifth character.
   */
  public static final int wrap = 0x7f0905e9;

  public static final int wrap_content = 0x7f0905ea;

  public static final int wrap_content_constrained = 0x7f0905eb;

  public static final int wrapper_controls = 0x7f0905ec;

  public static final int wrapper_reset_rotate = 0x7f0905ed;

  public static final int wrapper_rotate_by_angle = 0x7f0905ee;

  public static final int wrapper_states = 0x7f0905ef;

  public static final int wv_content = 0x7f0905f0;

  public static final int wv_custom_view = 0x7f0905f1;

  public static final int wv_ripple = 0x7f0905f2;

  public static final int x_left = 0x7f0905f3;

  public static final int x_right = 0x7f0905f4;

  /**
   * zero_corner_chip at 0x5f5 comes before the zoom names at 0x5f6 to 0x5f9 because 'e' sorts
   * below 'o'.
   */
  public static final int zero_corner_chip = 0x7f0905f5;

  public static final int zoom = 0x7f0905f6;

  public static final int zoomCenter = 0x7f0905f7;

  public static final int zoomFade = 0x7f0905f8;

  public static final int zoomStack = 0x7f0905f9;

  /**
   * zxing_view is the last field, at 0x7f0905fa. Its offset is 0x5fa = 1530, so the list holds
   * 1531 constants from 0x7f090000 onward; one more at the end would, by the same pattern, take
   * 0x7f0905fb.
   */
  public static final int zxing_view = 0x7f0905fa;

  /**
   * The private no-argument constructor replaces the public default one Java would otherwise add,
   * so no code outside the class can create an instance. With the class marked final, no subclass
   * can exist either.
   */
  private R$id() {}
}
