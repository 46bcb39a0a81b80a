/*
 * Maps each named string resource to the int ID that Android resource APIs accept in place of the
 * text itself. Each field is a public static final int compile-time constant. Callers pass a name
 * such as R$string.app_name to methods like Context.getString or TextView.setText(int), and the
 * platform looks the text up in the packaged resource table for the current configuration, such as
 * locale. The class holds no state and no behavior. Its 447 values run in declaration order from
 * 0x7f130000 to 0x7f1301be, one apart, so the low 16 bits of each ID equal the field's position in
 * the list.
 */
package com.zentavex.fxvideoeditor;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class whose
 * simple name is R$string. Code must spell it exactly that way, as in R$string.confirm, and cannot
 * reach it as a nested member through a class named R. Because the class is final and its only
 * constructor is private, it can only be used through its static fields.
 */
public final class R$string {
  /**
   * The ID has three parts in the standard Android layout. The top byte 0x7f marks the app's own
   * package, the next byte 0x13 is the resource type used for strings in this table, and the low
   * 16 bits are the entry index. For AMRGo that index is 0x0000. Every field here shares the
   * 0x7f13 prefix. The top byte is below 0x80, so every value is a positive int: 0x7f130000 is
   * 2131951616 in decimal.
   */
  public static final int AMRGo = 0x7f130000;

  /**
   * Each field is one above the one before it. AMRVersion is entry 0x0001, directly after AMRGo.
   * The numbers are positional, so an int saved outside the process, for example in preferences or
   * a database, only names the same string while this table keeps the same order and contents.
   */
  public static final int AMRVersion = 0x7f130001;

  public static final int AMR_experiment_detail = 0x7f130002;

  public static final int AMR_text_ad = 0x7f130003;

  public static final int AMR_text_ad_all_caps = 0x7f130004;

  public static final int AMR_text_adv_id = 0x7f130005;

  public static final int AMR_text_amr_sdk_version = 0x7f130006;

  public static final int AMR_text_app_id = 0x7f130007;

  public static final int AMR_text_available_networks = 0x7f130008;

  public static final int AMR_text_back = 0x7f130009;

  public static final int AMR_text_c = 0x7f13000a;

  public static final int AMR_text_calculated = 0x7f13000b;

  public static final int AMR_text_deneme = 0x7f13000c;

  public static final int AMR_text_info_big = 0x7f13000d;

  public static final int AMR_text_install = 0x7f13000e;

  public static final int AMR_text_n = 0x7f13000f;

  public static final int AMR_text_network = 0x7f130010;

  public static final int AMR_text_only_line = 0x7f130011;

  public static final int AMR_text_panel_popup_info = 0x7f130012;

  public static final int AMR_text_priority_1 = 0x7f130013;

  public static final int AMR_text_raw = 0x7f130014;

  public static final int AMR_text_read_more = 0x7f130015;

  public static final int AMR_text_s = 0x7f130016;

  public static final int AMR_text_sdk_information = 0x7f130017;

  public static final int AMR_text_sdk_version = 0x7f130018;

  public static final int AMR_text_sponsored = 0x7f130019;

  public static final int AMR_text_test_i = 0x7f13001a;

  public static final int AMR_text_test_suite_adapterVersion = 0x7f13001b;

  public static final int AMR_text_test_suite_appVer = 0x7f13001c;

  public static final int AMR_text_test_suite_availableAdapters = 0x7f13001d;

  public static final int AMR_text_test_suite_checkErrors = 0x7f13001e;

  public static final int AMR_text_test_suite_consent = 0x7f13001f;

  public static final int AMR_text_test_suite_error = 0x7f130020;

  public static final int AMR_text_test_suite_errorInfo = 0x7f130021;

  public static final int AMR_text_test_suite_experiment = 0x7f130022;

  public static final int AMR_text_test_suite_experiment_question = 0x7f130023;

  public static final int AMR_text_test_suite_getZones = 0x7f130024;

  public static final int AMR_text_test_suite_group = 0x7f130025;

  public static final int AMR_text_test_suite_isChild = 0x7f130026;

  public static final int AMR_text_test_suite_load = 0x7f130027;

  public static final int AMR_text_test_suite_name = 0x7f130028;

  public static final int AMR_text_test_suite_network = 0x7f130029;

  public static final int AMR_text_test_suite_networkError = 0x7f13002a;

  public static final int AMR_text_test_suite_networkPlural = 0x7f13002b;

  public static final int AMR_text_test_suite_networkSingular = 0x7f13002c;

  public static final int AMR_text_test_suite_networkWarning = 0x7f13002d;

  public static final int AMR_text_test_suite_noError = 0x7f13002e;

  public static final int AMR_text_test_suite_noErrorInfo = 0x7f13002f;

  public static final int AMR_text_test_suite_placement = 0x7f130030;

  public static final int AMR_text_test_suite_privacyStatus = 0x7f130031;

  public static final int AMR_text_test_suite_sdkVersion = 0x7f130032;

  public static final int AMR_text_test_suite_show = 0x7f130033;

  public static final int AMR_text_test_suite_supAdTypes = 0x7f130034;

  public static final int AMR_text_test_suite_title = 0x7f130035;

  public static final int AMR_text_test_suite_wait = 0x7f130036;

  public static final int AMR_text_test_suite_warningInfo = 0x7f130037;

  public static final int AMR_text_test_suite_zone = 0x7f130038;

  public static final int AMR_text_weight_fp = 0x7f130039;

  public static final int AMR_text_x = 0x7f13003a;

  /**
   * These initializers are constant expressions, so the Java compiler copies the literal value,
   * here 0x7f13003b, into every class that reads AdMost_go_text rather than loading it from this
   * class. Changing a value here has no effect on code compiled against the old value until that
   * code is compiled again.
   */
  public static final int AdMost_go_text = 0x7f13003b;

  public static final int AdMost_loading = 0x7f13003c;

  public static final int AdMost_text_ad_all_caps = 0x7f13003d;

  public static final int AdMost_text_skip = 0x7f13003e;

  public static final int AdMost_text_sponsored = 0x7f13003f;

  public static final int AdMost_text_x = 0x7f130040;

  public static final int AdMost_video_close = 0x7f130041;

  public static final int AdMost_video_connection_explanation = 0x7f130042;

  public static final int AdMost_video_connection_title = 0x7f130043;

  public static final int AdMost_video_continue = 0x7f130044;

  /**
   * Because each field is a static final int with a constant initializer, it can appear as a case
   * label in a switch. Two labels in one switch must differ. That holds here, since no two fields
   * share a value.
   */
  public static final int abc_action_bar_home_description = 0x7f130045;

  public static final int abc_action_bar_up_description = 0x7f130046;

  public static final int abc_action_menu_overflow_description = 0x7f130047;

  public static final int abc_action_mode_done = 0x7f130048;

  public static final int abc_activity_chooser_view_see_all = 0x7f130049;

  public static final int abc_activitychooserview_choose_application = 0x7f13004a;

  public static final int abc_capital_off = 0x7f13004b;

  public static final int abc_capital_on = 0x7f13004c;

  public static final int abc_menu_alt_shortcut_label = 0x7f13004d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13004e;

  public static final int abc_menu_delete_shortcut_label = 0x7f13004f;

  public static final int abc_menu_enter_shortcut_label = 0x7f130050;

  public static final int abc_menu_function_shortcut_label = 0x7f130051;

  public static final int abc_menu_meta_shortcut_label = 0x7f130052;

  public static final int abc_menu_shift_shortcut_label = 0x7f130053;

  public static final int abc_menu_space_shortcut_label = 0x7f130054;

  public static final int abc_menu_sym_shortcut_label = 0x7f130055;

  public static final int abc_overrided = 0x7f130056;

  public static final int abc_prepend_shortcut_label = 0x7f130057;

  public static final int abc_search_hint = 0x7f130058;

  public static final int abc_searchview_description_clear = 0x7f130059;

  public static final int abc_searchview_description_query = 0x7f13005a;

  public static final int abc_searchview_description_search = 0x7f13005b;

  public static final int abc_searchview_description_submit = 0x7f13005c;

  public static final int abc_searchview_description_voice = 0x7f13005d;

  public static final int abc_shareactionprovider_share_with = 0x7f13005e;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13005f;

  public static final int abc_toolbar_collapse_description = 0x7f130060;

  /**
   * An ID is only a handle. Passing action_settings to getString returns the text for the active
   * configuration. Asking Resources for an ID that is not in the table throws
   * Resources.NotFoundException, not null, so any arithmetic or stored value that produces an
   * unknown number fails at the lookup.
   */
  public static final int action_settings = 0x7f130061;

  public static final int ad_settings = 0x7f130062;

  public static final int adjust_event_iap = 0x7f130063;

  public static final int adjust_event_subs = 0x7f130064;

  public static final int admob_app_id = 0x7f130065;

  public static final int androidx_camera_default_config_provider = 0x7f130066;

  public static final int androidx_startup = 0x7f130067;

  public static final int app_name = 0x7f130068;

  public static final int app_name_premium = 0x7f130069;

  public static final int appbar_scrolling_view_behavior = 0x7f13006a;

  public static final int bottom_sheet_behavior = 0x7f13006b;

  public static final int bottomsheet_action_expand_halfway = 0x7f13006c;

  /**
   * The zaltetor_ entries sit between bottomsheet_action_expand_halfway and
   * character_counter_content_description, and their IDs continue the run without a gap:
   * 0x7f13006c, then 0x7f13006d for zaltetor_ad, up to 0x7f130072. Lookups depend only on the
   * number, so the order of names in this list has no effect at run time.
   */
  public static final int zaltetor_ad = 0x7f13006d;

  public static final int zaltetor_dialog_accept = 0x7f13006e;

  public static final int zaltetor_dialog_text = 0x7f13006f;

  public static final int zaltetor_dialog_thanks = 0x7f130070;

  public static final int zaltetor_dialog_title = 0x7f130071;

  public static final int zaltetor_text_tab = 0x7f130072;

  public static final int character_counter_content_description = 0x7f130073;

  public static final int character_counter_overflowed_content_description = 0x7f130074;

  public static final int character_counter_pattern = 0x7f130075;

  public static final int chip_text = 0x7f130076;

  public static final int clear_text_end_icon_content_description = 0x7f130077;

  /**
   * This field and others such as project_id and default_web_client_id hold only the int handle,
   * not the text. Concatenating the field into a String gives the decimal number, not the
   * resource. com_crashlytics_android_build_id, 0x7f130078, would print as 2131951736. The text
   * has to be fetched with getString.
   */
  public static final int com_crashlytics_android_build_id = 0x7f130078;

  public static final int common_google_play_services_enable_button = 0x7f130079;

  public static final int common_google_play_services_enable_text = 0x7f13007a;

  public static final int common_google_play_services_enable_title = 0x7f13007b;

  public static final int common_google_play_services_install_button = 0x7f13007c;

  public static final int common_google_play_services_install_text = 0x7f13007d;

  public static final int common_google_play_services_install_title = 0x7f13007e;

  public static final int common_google_play_services_notification_channel_name = 0x7f13007f;

  public static final int common_google_play_services_notification_ticker = 0x7f130080;

  public static final int common_google_play_services_unknown_issue = 0x7f130081;

  public static final int common_google_play_services_unsupported_text = 0x7f130082;

  public static final int common_google_play_services_update_button = 0x7f130083;

  public static final int common_google_play_services_update_text = 0x7f130084;

  public static final int common_google_play_services_update_title = 0x7f130085;

  public static final int common_google_play_services_updating_text = 0x7f130086;

  public static final int common_google_play_services_wear_update_text = 0x7f130087;

  public static final int common_open_on_phone = 0x7f130088;

  public static final int common_signin_button_text = 0x7f130089;

  public static final int common_signin_button_text_long = 0x7f13008a;

  public static final int confirm = 0x7f13008b;

  public static final int copy = 0x7f13008c;

  public static final int create_your_own_video = 0x7f13008d;

  /**
   * getString(default_web_client_id) resolves through the same table as user-facing text. A
   * configuration-specific resource can therefore return a different string from the default one
   * for the same ID.
   */
  public static final int default_web_client_id = 0x7f13008e;

  public static final int easy_access = 0x7f13008f;

  public static final int ef_camera = 0x7f130090;

  public static final int ef_content_desc_folder = 0x7f130091;

  public static final int ef_content_desc_image = 0x7f130092;

  public static final int ef_done = 0x7f130093;

  public static final int ef_error_create_image_file = 0x7f130094;

  public static final int ef_error_no_camera = 0x7f130095;

  public static final int ef_error_null_cursor = 0x7f130096;

  public static final int ef_gif = 0x7f130097;

  public static final int ef_ltitle_permission_denied = 0x7f130098;

  public static final int ef_msg_empty_images = 0x7f130099;

  public static final int ef_msg_limit_images = 0x7f13009a;

  public static final int ef_msg_no_camera_permission = 0x7f13009b;

  public static final int ef_msg_no_write_external_permission = 0x7f13009c;

  public static final int ef_ok = 0x7f13009d;

  public static final int ef_permission_write_external_rationale = 0x7f13009e;

  public static final int ef_selected = 0x7f13009f;

  public static final int ef_selected_with_limit = 0x7f1300a0;

  public static final int ef_title_folder = 0x7f1300a1;

  public static final int ef_title_select_image = 0x7f1300a2;

  /**
   * error, utils_error and utils_something_went_wrong are separate entries with separate IDs:
   * 0x7f1300a3, 0x7f13019d and 0x7f1301ae. Comparing two IDs for equality tells whether they are
   * the same entry, not whether their texts match. Two different IDs may resolve to identical
   * strings, and a test on equal ints will still treat them as different.
   */
  public static final int error = 0x7f1300a3;

  public static final int error_converting = 0x7f1300a4;

  public static final int error_download = 0x7f1300a5;

  public static final int error_icon_content_description = 0x7f1300a6;

  public static final int error_unzip = 0x7f1300a7;

  public static final int exit = 0x7f1300a8;

  public static final int exit_cancel = 0x7f1300a9;

  public static final int exit_exit = 0x7f1300aa;

  public static final int expand_button_title = 0x7f1300ab;

  public static final int exposed_dropdown_menu_content_description = 0x7f1300ac;

  public static final int fab_transformation_scrim_behavior = 0x7f1300ad;

  public static final int fab_transformation_sheet_behavior = 0x7f1300ae;

  public static final int facebook_app_id = 0x7f1300af;

  public static final int fav = 0x7f1300b0;

  public static final int fcm_fallback_notification_channel_label = 0x7f1300b1;

  /**
   * feedback_1 through feedback_7 occupy seven consecutive IDs, 0x7f1300b2 to 0x7f1300b8. In this
   * table, feedback_1 + 3 equals 0x7f1300b5, which is feedback_4. The next ID after the run,
   * 0x7f1300b9, is feedback_send_thanks, so an index that runs one past the end silently selects
   * that string instead of failing. Nothing in the language guarantees the run stays contiguous.
   */
  public static final int feedback_1 = 0x7f1300b2;

  public static final int feedback_2 = 0x7f1300b3;

  public static final int feedback_3 = 0x7f1300b4;

  public static final int feedback_4 = 0x7f1300b5;

  public static final int feedback_5 = 0x7f1300b6;

  public static final int feedback_6 = 0x7f1300b7;

  public static final int feedback_7 = 0x7f1300b8;

  public static final int feedback_send_thanks = 0x7f1300b9;

  public static final int fragment_main = 0x7f1300ba;

  /**
   * gcm_defaultSenderId, google_api_key, google_app_id, google_crash_reporting_api_key and
   * google_storage_bucket are consecutive, 0x7f1300bb through 0x7f1300bf. Like every field here,
   * they carry only an index into the resource table. The actual text stays in the packaged
   * resources and is read at run time.
   */
  public static final int gcm_defaultSenderId = 0x7f1300bb;

  public static final int google_api_key = 0x7f1300bc;

  /**
   * google_app_id is 0x7f1300bd. Adding the entry index 0xbd, which is 189, to the base 2131951616
   * gives 2131951805. That decimal form is what appears if the ID is logged or formatted as a
   * number.
   */
  public static final int google_app_id = 0x7f1300bd;

  public static final int google_crash_reporting_api_key = 0x7f1300be;

  public static final int google_storage_bucket = 0x7f1300bf;

  public static final int hello_world = 0x7f1300c0;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1300c1;

  public static final int iap_desc = 0x7f1300c2;

  public static final int iap_title = 0x7f1300c3;

  public static final int icon_content_description = 0x7f1300c4;

  public static final int item_view_role_description = 0x7f1300c5;

  public static final int leo_legaltech_limited = 0x7f1300c6;

  public static final int loading = 0x7f1300c7;

  public static final int location_not_available_message = 0x7f1300c8;

  public static final int location_not_available_open_settings_message = 0x7f1300c9;

  public static final int location_not_available_open_settings_option = 0x7f1300ca;

  public static final int location_not_available_title = 0x7f1300cb;

  /**
   * The m3_ entries resolve like any other string. The value getString returns for
   * m3_ref_typeface_brand_regular, 0x7f1300ce, is whatever text the active configuration supplies,
   * and this class gives no hint of its format.
   */
  public static final int m3_ref_typeface_brand_display_regular = 0x7f1300cc;

  public static final int m3_ref_typeface_brand_medium = 0x7f1300cd;

  public static final int m3_ref_typeface_brand_regular = 0x7f1300ce;

  public static final int m3_ref_typeface_plain_medium = 0x7f1300cf;

  public static final int m3_ref_typeface_plain_regular = 0x7f1300d0;

  public static final int m3_sys_motion_easing_accelerated = 0x7f1300d1;

  public static final int m3_sys_motion_easing_decelerated = 0x7f1300d2;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1300d3;

  public static final int m3_sys_motion_easing_linear = 0x7f1300d4;

  public static final int m3_sys_motion_easing_standard = 0x7f1300d5;

  public static final int m3_sys_typescale_body_large_font = 0x7f1300d6;

  public static final int m3_sys_typescale_body_medium_font = 0x7f1300d7;

  public static final int m3_sys_typescale_body_small_font = 0x7f1300d8;

  public static final int m3_sys_typescale_display_large_font = 0x7f1300d9;

  public static final int m3_sys_typescale_display_medium_font = 0x7f1300da;

  public static final int m3_sys_typescale_display_small_font = 0x7f1300db;

  public static final int m3_sys_typescale_headline_large_font = 0x7f1300dc;

  public static final int m3_sys_typescale_headline_medium_font = 0x7f1300dd;

  public static final int m3_sys_typescale_headline_small_font = 0x7f1300de;

  public static final int m3_sys_typescale_label_large_font = 0x7f1300df;

  public static final int m3_sys_typescale_label_medium_font = 0x7f1300e0;

  public static final int m3_sys_typescale_label_small_font = 0x7f1300e1;

  public static final int m3_sys_typescale_title_large_font = 0x7f1300e2;

  public static final int m3_sys_typescale_title_medium_font = 0x7f1300e3;

  public static final int m3_sys_typescale_title_small_font = 0x7f1300e4;

  public static final int material_clock_display_divider = 0x7f1300e5;

  public static final int material_clock_toggle_content_description = 0x7f1300e6;

  public static final int material_hour_selection = 0x7f1300e7;

  public static final int material_hour_suffix = 0x7f1300e8;

  public static final int material_minute_selection = 0x7f1300e9;

  public static final int material_minute_suffix = 0x7f1300ea;

  public static final int material_motion_easing_accelerated = 0x7f1300eb;

  public static final int material_motion_easing_decelerated = 0x7f1300ec;

  public static final int material_motion_easing_emphasized = 0x7f1300ed;

  public static final int material_motion_easing_linear = 0x7f1300ee;

  public static final int material_motion_easing_standard = 0x7f1300ef;

  /**
   * material_slider_range_end, 0x7f1300f0, comes before material_slider_range_start, 0x7f1300f1,
   * because the IDs follow the order of this list, not any meaning in the names. Code that needs a
   * start before an end must not infer that order from the numbers.
   */
  public static final int material_slider_range_end = 0x7f1300f0;

  public static final int material_slider_range_start = 0x7f1300f1;

  public static final int material_timepicker_am = 0x7f1300f2;

  public static final int material_timepicker_clock_mode_description = 0x7f1300f3;

  public static final int material_timepicker_hour = 0x7f1300f4;

  public static final int material_timepicker_minute = 0x7f1300f5;

  public static final int material_timepicker_pm = 0x7f1300f6;

  public static final int material_timepicker_select_time = 0x7f1300f7;

  public static final int material_timepicker_text_input_mode_description = 0x7f1300f8;

  public static final int mtrl_badge_numberless_content_description = 0x7f1300f9;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1300fa;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1300fb;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1300fc;

  public static final int mtrl_picker_a11y_next_month = 0x7f1300fd;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1300fe;

  public static final int mtrl_picker_announce_current_selection = 0x7f1300ff;

  public static final int mtrl_picker_cancel = 0x7f130100;

  public static final int mtrl_picker_confirm = 0x7f130101;

  public static final int mtrl_picker_date_header_selected = 0x7f130102;

  public static final int mtrl_picker_date_header_title = 0x7f130103;

  public static final int mtrl_picker_date_header_unselected = 0x7f130104;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130105;

  public static final int mtrl_picker_invalid_format = 0x7f130106;

  public static final int mtrl_picker_invalid_format_example = 0x7f130107;

  public static final int mtrl_picker_invalid_format_use = 0x7f130108;

  public static final int mtrl_picker_invalid_range = 0x7f130109;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f13010a;

  public static final int mtrl_picker_out_of_range = 0x7f13010b;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13010c;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f13010d;

  public static final int mtrl_picker_range_header_selected = 0x7f13010e;

  public static final int mtrl_picker_range_header_title = 0x7f13010f;

  public static final int mtrl_picker_range_header_unselected = 0x7f130110;

  public static final int mtrl_picker_save = 0x7f130111;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130112;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130113;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130114;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130115;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130116;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f130117;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130118;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130119;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13011a;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f13011b;

  public static final int mtrl_timepicker_confirm = 0x7f13011c;

  public static final int nav_app_bar_navigate_up_description = 0x7f13011d;

  public static final int nav_app_bar_open_drawer_description = 0x7f13011e;

  public static final int nav_home = 0x7f13011f;

  public static final int nav_photos = 0x7f130120;

  public static final int nav_settings = 0x7f130121;

  public static final int nav_stars = 0x7f130122;

  public static final int next = 0x7f130123;

  /**
   * no_ads_title2, no_ads_title3 and no_ads_title_1 keep their spellings as declared. A caller
   * must use the exact identifier, since Java matches field names character for character, and a
   * guessed spelling such as no_ads_title_2 does not compile.
   */
  public static final int no_ads_lifetime = 0x7f130124;

  public static final int no_ads_notes = 0x7f130125;

  public static final int no_ads_subtext = 0x7f130126;

  public static final int no_ads_title2 = 0x7f130127;

  public static final int no_ads_title3 = 0x7f130128;

  public static final int no_ads_title_1 = 0x7f130129;

  public static final int no_ads_upgrade_premium = 0x7f13012a;

  public static final int no_favorites_found = 0x7f13012b;

  public static final int no_gallery_found = 0x7f13012c;

  public static final int not_set = 0x7f13012d;

  public static final int notif_action_text = 0x7f13012e;

  public static final int notif_amazing = 0x7f13012f;

  public static final int notif_channel_desc = 0x7f130130;

  public static final int notif_effects = 0x7f130131;

  public static final int offline_notification_text = 0x7f130132;

  public static final int offline_notification_title = 0x7f130133;

  public static final int offline_opt_in_confirm = 0x7f130134;

  public static final int offline_opt_in_confirmation = 0x7f130135;

  public static final int offline_opt_in_decline = 0x7f130136;

  public static final int offline_opt_in_message = 0x7f130137;

  public static final int offline_opt_in_title = 0x7f130138;

  public static final int password_toggle_content_description = 0x7f130139;

  public static final int path_password_eye = 0x7f13013a;

  public static final int path_password_eye_mask_strike_through = 0x7f13013b;

  public static final int path_password_eye_mask_visible = 0x7f13013c;

  public static final int path_password_strike_through = 0x7f13013d;

  public static final int permission_denied_camera = 0x7f13013e;

  public static final int permission_message = 0x7f13013f;

  public static final int pmov_filter = 0x7f130140;

  public static final int pmov_music = 0x7f130141;

  public static final int pmov_next = 0x7f130142;

  public static final int pmov_saving = 0x7f130143;

  public static final int pmov_select_photo_alert = 0x7f130144;

  public static final int pmov_select_photos = 0x7f130145;

  public static final int pmov_share = 0x7f130146;

  public static final int pmov_title = 0x7f130147;

  public static final int pmov_transfer = 0x7f130148;

  public static final int pmov_video_saved = 0x7f130149;

  public static final int preference_copied = 0x7f13014a;

  public static final int premium = 0x7f13014b;

  public static final int premium_pro_go_back = 0x7f13014c;

  public static final int premium_pro_line1 = 0x7f13014d;

  public static final int premium_pro_line2 = 0x7f13014e;

  public static final int premium_pro_title = 0x7f13014f;

  public static final int preview_amp_share = 0x7f130150;

  public static final int preview_delete = 0x7f130151;

  public static final int preview_download = 0x7f130152;

  public static final int preview_face = 0x7f130153;

  public static final int preview_insta = 0x7f130154;

  public static final int preview_more = 0x7f130155;

  public static final int preview_progress_error = 0x7f130156;

  public static final int previous = 0x7f130157;

  public static final int project_id = 0x7f130158;

  public static final int r_enjoying_the_app = 0x7f130159;

  public static final int r_maybe_later = 0x7f13015a;

  public static final int r_not_now = 0x7f13015b;

  public static final int r_ok = 0x7f13015c;

  public static final int r_rate_now = 0x7f13015d;

  public static final int r_select_feedback = 0x7f13015e;

  public static final int r_type_your_feedback = 0x7f13015f;

  public static final int rate = 0x7f130160;

  public static final int record_instructions = 0x7f130161;

  public static final int recorded = 0x7f130162;

  /**
   * s1 through s7 form another consecutive run, 0x7f130163 to 0x7f130169. Indexing from s1 with an
   * offset from 0 to 6 stays inside it. Offset 7 gives 0x7f13016a, which is sample_download_error,
   * not an error.
   */
  public static final int s1 = 0x7f130163;

  public static final int s2 = 0x7f130164;

  public static final int s3 = 0x7f130165;

  public static final int s4 = 0x7f130166;

  public static final int s5 = 0x7f130167;

  public static final int s6 = 0x7f130168;

  public static final int s7 = 0x7f130169;

  public static final int sample_download_error = 0x7f13016a;

  public static final int saved_items = 0x7f13016b;

  public static final int search_menu_title = 0x7f13016c;

  public static final int see_videos = 0x7f13016d;

  public static final int settings = 0x7f13016e;

  public static final int share = 0x7f13016f;

  public static final int share_text = 0x7f130170;

  public static final int start = 0x7f130171;

  public static final int start_making = 0x7f130172;

  public static final int stats_like = 0x7f130173;

  public static final int stats_view = 0x7f130174;

  /**
   * status_bar_notification_info_overflow is entry 0x175. Like every ID in this class, it can be
   * handed to APIs that take a string resource ID, but not to ones that expect a different
   * resource type such as a drawable or layout.
   */
  public static final int status_bar_notification_info_overflow = 0x7f130175;

  public static final int storage_permission_denied = 0x7f130176;

  public static final int subs_annual = 0x7f130177;

  public static final int subs_desc = 0x7f130178;

  public static final int subs_footer = 0x7f130179;

  public static final int subs_lifetime = 0x7f13017a;

  public static final int subs_monthly = 0x7f13017b;

  public static final int subs_restore = 0x7f13017c;

  public static final int subs_save_20 = 0x7f13017d;

  public static final int subs_six_month = 0x7f13017e;

  public static final int subs_sub_title = 0x7f13017f;

  public static final int subs_three_month = 0x7f130180;

  public static final int subs_title = 0x7f130181;

  public static final int subs_two_month = 0x7f130182;

  public static final int subs_weekly = 0x7f130183;

  public static final int subscription_successfull = 0x7f130184;

  public static final int summary_collapsed_preference_list = 0x7f130185;

  public static final int tedpermission_close = 0x7f130186;

  public static final int tedpermission_confirm = 0x7f130187;

  public static final int tedpermission_setting = 0x7f130188;

  public static final int title_activity_intro = 0x7f130189;

  public static final int tut_action = 0x7f13018a;

  /**
   * tut_text_1 through tut_text_5 are 0x7f13018b to 0x7f13018f, and tut_title_1 through
   * tut_title_5 follow at once, 0x7f130190 to 0x7f130194. tut_text_5 + 1 equals tut_title_1, so a
   * loop that overruns the text range shows a title instead of throwing. A title for page k is
   * tut_title_1 + (k - 1) only because the shown values are contiguous.
   */
  public static final int tut_text_1 = 0x7f13018b;

  public static final int tut_text_2 = 0x7f13018c;

  public static final int tut_text_3 = 0x7f13018d;

  public static final int tut_text_4 = 0x7f13018e;

  public static final int tut_text_5 = 0x7f13018f;

  public static final int tut_title_1 = 0x7f130190;

  public static final int tut_title_2 = 0x7f130191;

  public static final int tut_title_3 = 0x7f130192;

  public static final int tut_title_4 = 0x7f130193;

  public static final int tut_title_5 = 0x7f130194;

  /**
   * The letter in utils_audıo is the dotless ı, a distinct Unicode letter that Java accepts in
   * identifiers. A reference typed with the ASCII i, utils_audio, names a different field that
   * does not exist here, and the compile fails.
   */
  public static final int utils_audıo = 0x7f130195;

  public static final int utils_camera = 0x7f130196;

  public static final int utils_cancel = 0x7f130197;

  public static final int utils_check = 0x7f130198;

  public static final int utils_checked = 0x7f130199;

  public static final int utils_document = 0x7f13019a;

  public static final int utils_documents = 0x7f13019b;

  public static final int utils_done = 0x7f13019c;

  public static final int utils_error = 0x7f13019d;

  public static final int utils_exit = 0x7f13019e;

  public static final int utils_exit_ask = 0x7f13019f;

  public static final int utils_exit_cancel = 0x7f1301a0;

  public static final int utils_exit_desc = 0x7f1301a1;

  public static final int utils_gallery = 0x7f1301a2;

  public static final int utils_no_handler_type = 0x7f1301a3;

  public static final int utils_ok = 0x7f1301a4;

  public static final int utils_permission_not_granted = 0x7f1301a5;

  public static final int utils_please_wait = 0x7f1301a6;

  public static final int utils_rename_msg = 0x7f1301a7;

  public static final int utils_saved_to_gallery = 0x7f1301a8;

  public static final int utils_select = 0x7f1301a9;

  public static final int utils_selected = 0x7f1301aa;

  public static final int utils_share = 0x7f1301ab;

  public static final int utils_share_app_text = 0x7f1301ac;

  public static final int utils_share_msg = 0x7f1301ad;

  public static final int utils_something_went_wrong = 0x7f1301ae;

  public static final int utils_success = 0x7f1301af;

  public static final int utils_successfully = 0x7f1301b0;

  public static final int utils_text_copied = 0x7f1301b1;

  public static final int utils_try = 0x7f1301b2;

  public static final int utils_tutorial = 0x7f1301b3;

  /**
   * utils_vıdeo, 0x7f1301b4, and utils_ımage, 0x7f1301b5, also use the dotless ı. Name-based
   * lookups, such as Resources.getIdentifier with an ASCII spelling, do not match these entries,
   * because the names are compared as different characters.
   */
  public static final int utils_vıdeo = 0x7f1301b4;

  public static final int utils_ımage = 0x7f1301b5;

  public static final int v7_preference_off = 0x7f1301b6;

  public static final int v7_preference_on = 0x7f1301b7;

  public static final int video_download_error = 0x7f1301b8;

  public static final int video_is_deleted = 0x7f1301b9;

  public static final int video_is_downloaded = 0x7f1301ba;

  public static final int watermark_no = 0x7f1301bb;

  public static final int watermark_text = 0x7f1301bc;

  public static final int watermark_title = 0x7f1301bd;

  /**
   * watermark_yes is the last entry, index 0x1be, which is 446. Counting from index 0, that makes
   * 447 fields. The next unused index in this type would be 0x1bf.
   */
  public static final int watermark_yes = 0x7f1301be;

  /**
   * No code outside this class can call this constructor, and the class's own code never does. The
   * fields can only be read statically, as R$string.watermark_title.
   */
  private R$string() {}
}
