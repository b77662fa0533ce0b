package com.melvino.bamb;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies the number into every class that reads it. After changing a value, all
 * code that uses it must be recompiled, or it will keep the old number. Being constants also lets
 * these fields serve as switch case labels and annotation values.
 */
public final class R2 {

    /**
     * These values run from 2485 to 2527 with no gaps, one per name, 43 entries in all. They
     * follow the names in ascending text order. Adding a name while keeping that order means
     * renumbering every entry after it.
     */
    public static final class id {
        /**
         * This first entry sets the start of the run. Each following entry is exactly one higher
         * than the one above it.
         */
        public static final int tv_student_birth = 2485;
        public static final int tv_student_class = 2486;
        public static final int tv_student_name = 2487;
        public static final int tv_student_phone = 2488;
        public static final int tv_student_time = 2489;
        /**
         * Here tv_time (2490) comes before tv_title (2491) because the names are compared
         * character by character: "tv_tim" sorts before "tv_tit".
         */
        public static final int tv_time = 2490;
        public static final int tv_title = 2491;
        /**
         * The shorter name tv_title takes the lower number 2491, and tv_title_center follows at
         * 2492. A name always sorts before any longer name that begins with it.
         */
        public static final int tv_title_center = 2492;
        public static final int tv_title_content_num = 2493;
        public static final int tv_title_num = 2494;
        public static final int tv_unit = 2495;
        public static final int tv_unit_name = 2496;
        public static final int tv_update = 2497;
        public static final int tv_volume = 2498;
        public static final int tv_week = 2499;
        public static final int tv_word = 2500;
        public static final int unchecked = 2501;
        public static final int uniform = 2502;
        public static final int unlabeled = 2503;
        public static final int up = 2504;
        public static final int update_seek_progress = 2505;
        public static final int useLogo = 2506;
        public static final int version_layout = 2507;
        public static final int version_textview = 2508;
        public static final int vertical = 2509;
        public static final int video_current_time = 2510;
        public static final int video_item = 2511;
        public static final int video_quality_wrapper_area = 2512;
        public static final int view_menu = 2513;
        public static final int view_offset_helper = 2514;
        public static final int view_red = 2515;
        public static final int visible = 2516;
        public static final int volume_image_tip = 2517;
        public static final int volume_progressbar = 2518;
        public static final int vp_answer = 2519;
        public static final int vp_content = 2520;
        /**
         * An uppercase letter later in a name does not move it up the order. waveLoadingView
         * (2521) still sorts before west (2522), because the names already differ at "wa" versus
         * "we".
         */
        public static final int waveLoadingView = 2521;
        public static final int west = 2522;
        public static final int wheelView = 2523;
        public static final int withText = 2524;
        public static final int wrap = 2525;
        public static final int wrap_content = 2526;
        /**
         * This is the last number in the run: 2485 + 42 = 2527. A name added after year would take
         * 2528.
         */
        public static final int year = 2527;
    }

    /**
     * These values run from 933 to 1039 with no gaps, 107 entries in all, again in ascending name
     * order. The ranges of the three groups do not overlap, so no number here equals one in id or
     * drawable. A switch mixing constants from different groups will therefore not fail to compile
     * over duplicate labels.
     */
    public static final class dimen {
        /**
         * This entry opens the run at 933. It is the lowest number among all three groups.
         */
        public static final int abc_action_bar_content_inset_material = 933;
        public static final int abc_action_bar_content_inset_with_nav = 934;
        public static final int abc_action_bar_default_height_material = 935;
        public static final int abc_action_bar_default_padding_end_material = 936;
        public static final int abc_action_bar_default_padding_start_material = 937;
        public static final int abc_action_bar_elevation_material = 938;
        public static final int abc_action_bar_icon_vertical_padding_material = 939;
        public static final int abc_action_bar_overflow_padding_end_material = 940;
        public static final int abc_action_bar_overflow_padding_start_material = 941;
        public static final int abc_action_bar_stacked_max_height = 942;
        public static final int abc_action_bar_stacked_tab_max_width = 943;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 944;
        public static final int abc_action_bar_subtitle_top_margin_material = 945;
        public static final int abc_action_button_min_height_material = 946;
        public static final int abc_action_button_min_width_material = 947;
        public static final int abc_action_button_min_width_overflow_material = 948;
        public static final int abc_alert_dialog_button_bar_height = 949;
        public static final int abc_alert_dialog_button_dimen = 950;
        public static final int abc_button_inset_horizontal_material = 951;
        public static final int abc_button_inset_vertical_material = 952;
        public static final int abc_button_padding_horizontal_material = 953;
        public static final int abc_button_padding_vertical_material = 954;
        public static final int abc_cascading_menus_min_smallest_width = 955;
        /**
         * A mixed-case name is ordered by its characters like any other.
         * abc_config_prefDialogWidth (956) sorts before abc_control_corner_material (957) because
         * "conf" comes before "cont".
         */
        public static final int abc_config_prefDialogWidth = 956;
        public static final int abc_control_corner_material = 957;
        public static final int abc_control_inset_material = 958;
        public static final int abc_control_padding_material = 959;
        public static final int abc_dialog_corner_radius_material = 960;
        public static final int abc_dialog_fixed_height_major = 961;
        public static final int abc_dialog_fixed_height_minor = 962;
        public static final int abc_dialog_fixed_width_major = 963;
        public static final int abc_dialog_fixed_width_minor = 964;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 965;
        public static final int abc_dialog_list_padding_top_no_title = 966;
        public static final int abc_dialog_min_width_major = 967;
        public static final int abc_dialog_min_width_minor = 968;
        public static final int abc_dialog_padding_material = 969;
        public static final int abc_dialog_padding_top_material = 970;
        public static final int abc_dialog_title_divider_material = 971;
        public static final int abc_disabled_alpha_material_dark = 972;
        public static final int abc_disabled_alpha_material_light = 973;
        public static final int abc_dropdownitem_icon_width = 974;
        public static final int abc_dropdownitem_text_padding_left = 975;
        public static final int abc_dropdownitem_text_padding_right = 976;
        public static final int abc_edit_text_inset_bottom_material = 977;
        public static final int abc_edit_text_inset_horizontal_material = 978;
        public static final int abc_edit_text_inset_top_material = 979;
        public static final int abc_floating_window_z = 980;
        /**
         * Here abc_list_item_height_large_material (981) sorts before
         * abc_list_item_height_material (982), since "l" comes before "m" at the point where the
         * names differ.
         */
        public static final int abc_list_item_height_large_material = 981;
        public static final int abc_list_item_height_material = 982;
        public static final int abc_list_item_height_small_material = 983;
        public static final int abc_list_item_padding_horizontal_material = 984;
        public static final int abc_panel_menu_list_width = 985;
        public static final int abc_progress_bar_height_material = 986;
        public static final int abc_search_view_preferred_height = 987;
        public static final int abc_search_view_preferred_width = 988;
        public static final int abc_seekbar_track_background_height_material = 989;
        public static final int abc_seekbar_track_progress_height_material = 990;
        public static final int abc_select_dialog_padding_start_material = 991;
        public static final int abc_switch_padding = 992;
        public static final int abc_text_size_body_1_material = 993;
        public static final int abc_text_size_body_2_material = 994;
        public static final int abc_text_size_button_material = 995;
        public static final int abc_text_size_caption_material = 996;
        public static final int abc_text_size_display_1_material = 997;
        public static final int abc_text_size_display_2_material = 998;
        public static final int abc_text_size_display_3_material = 999;
        public static final int abc_text_size_display_4_material = 1000;
        public static final int abc_text_size_headline_material = 1001;
        public static final int abc_text_size_large_material = 1002;
        public static final int abc_text_size_medium_material = 1003;
        public static final int abc_text_size_menu_header_material = 1004;
        public static final int abc_text_size_menu_material = 1005;
        public static final int abc_text_size_small_material = 1006;
        public static final int abc_text_size_subhead_material = 1007;
        public static final int abc_text_size_subtitle_material_toolbar = 1008;
        public static final int abc_text_size_title_material = 1009;
        public static final int abc_text_size_title_material_toolbar = 1010;
        public static final int cardview_compat_inset_shadow = 1011;
        public static final int cardview_default_elevation = 1012;
        public static final int cardview_default_radius = 1013;
        public static final int compat_button_inset_horizontal_material = 1014;
        public static final int compat_button_inset_vertical_material = 1015;
        public static final int compat_button_padding_horizontal_material = 1016;
        public static final int compat_button_padding_vertical_material = 1017;
        public static final int compat_control_corner_material = 1018;
        public static final int compat_notification_large_icon_max_height = 1019;
        public static final int compat_notification_large_icon_max_width = 1020;
        /**
         * def_height (1021) sits between the compat_ entries and the design_ entries purely by
         * text order: "def" comes before "des".
         */
        public static final int def_height = 1021;
        public static final int design_appbar_elevation = 1022;
        public static final int design_bottom_navigation_active_item_max_width = 1023;
        public static final int design_bottom_navigation_active_item_min_width = 1024;
        public static final int design_bottom_navigation_active_text_size = 1025;
        public static final int design_bottom_navigation_elevation = 1026;
        public static final int design_bottom_navigation_height = 1027;
        public static final int design_bottom_navigation_icon_size = 1028;
        public static final int design_bottom_navigation_item_max_width = 1029;
        public static final int design_bottom_navigation_item_min_width = 1030;
        public static final int design_bottom_navigation_margin = 1031;
        public static final int design_bottom_navigation_shadow_height = 1032;
        public static final int design_bottom_navigation_text_size = 1033;
        public static final int design_bottom_sheet_modal_elevation = 1034;
        public static final int design_bottom_sheet_peek_height_min = 1035;
        public static final int design_fab_border_width = 1036;
        public static final int design_fab_elevation = 1037;
        public static final int design_fab_image_size = 1038;
        /**
         * The run ends here: 933 + 106 = 1039.
         */
        public static final int design_fab_size_mini = 1039;
    }

    /**
     * These values run from 1453 to 1704 with no gaps, 252 entries in all, in ascending name
     * order. This is the largest of the three groups. Like the others, it lives in its own nested
     * class, so a name may repeat across groups without a clash.
     */
    public static final class drawable {
        /**
         * This entry opens the run at 1453. Each following entry is one higher.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1453;
        public static final int abc_action_bar_item_background_material = 1454;
        public static final int abc_btn_borderless_material = 1455;
        public static final int abc_btn_check_material = 1456;
        public static final int abc_btn_check_material_anim = 1457;
        /**
         * Numeric suffixes are ordered as text, not as numbers. _000 (1458) comes before _015
         * (1459) only because the digits are zero-padded to the same width.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1458;
        public static final int abc_btn_check_to_on_mtrl_015 = 1459;
        public static final int abc_btn_colored_material = 1460;
        public static final int abc_btn_default_mtrl_shape = 1461;
        public static final int abc_btn_radio_material = 1462;
        public static final int abc_btn_radio_material_anim = 1463;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1464;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1465;
        /**
         * Both suffixes are padded to five digits, so _00001 (1466) and _00012 (1467) fall in
         * numeric order as well.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1466;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1467;
        public static final int abc_cab_background_internal_bg = 1468;
        public static final int abc_cab_background_top_material = 1469;
        public static final int abc_cab_background_top_mtrl_alpha = 1470;
        public static final int abc_control_background_material = 1471;
        public static final int abc_dialog_material_background = 1472;
        public static final int abc_edit_text_material = 1473;
        public static final int abc_ic_ab_back_material = 1474;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1475;
        public static final int abc_ic_clear_material = 1476;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1477;
        public static final int abc_ic_go_search_api_material = 1478;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1479;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1480;
        public static final int abc_ic_menu_overflow_material = 1481;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1482;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1483;
        public static final int abc_ic_menu_share_mtrl_alpha = 1484;
        public static final int abc_ic_search_api_material = 1485;
        public static final int abc_ic_star_black_16dp = 1486;
        public static final int abc_ic_star_black_36dp = 1487;
        public static final int abc_ic_star_black_48dp = 1488;
        public static final int abc_ic_star_half_black_16dp = 1489;
        public static final int abc_ic_star_half_black_36dp = 1490;
        public static final int abc_ic_star_half_black_48dp = 1491;
        public static final int abc_ic_voice_search_api_material = 1492;
        public static final int abc_item_background_holo_dark = 1493;
        public static final int abc_item_background_holo_light = 1494;
        public static final int abc_list_divider_material = 1495;
        public static final int abc_list_divider_mtrl_alpha = 1496;
        public static final int abc_list_focused_holo = 1497;
        public static final int abc_list_longpressed_holo = 1498;
        public static final int abc_list_pressed_holo_dark = 1499;
        public static final int abc_list_pressed_holo_light = 1500;
        public static final int abc_list_selector_background_transition_holo_dark = 1501;
        public static final int abc_list_selector_background_transition_holo_light = 1502;
        public static final int abc_list_selector_disabled_holo_dark = 1503;
        public static final int abc_list_selector_disabled_holo_light = 1504;
        public static final int abc_list_selector_holo_dark = 1505;
        public static final int abc_list_selector_holo_light = 1506;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1507;
        public static final int abc_popup_background_mtrl_mult = 1508;
        public static final int abc_ratingbar_indicator_material = 1509;
        public static final int abc_ratingbar_material = 1510;
        public static final int abc_ratingbar_small_material = 1511;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1512;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1513;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1514;
        public static final int abc_scrubber_primary_mtrl_alpha = 1515;
        public static final int abc_scrubber_track_mtrl_alpha = 1516;
        public static final int abc_seekbar_thumb_material = 1517;
        public static final int abc_seekbar_tick_mark_material = 1518;
        public static final int abc_seekbar_track_material = 1519;
        public static final int abc_spinner_mtrl_am_alpha = 1520;
        public static final int abc_spinner_textfield_background_material = 1521;
        public static final int abc_switch_thumb_material = 1522;
        public static final int abc_switch_track_mtrl_alpha = 1523;
        public static final int abc_tab_indicator_material = 1524;
        public static final int abc_tab_indicator_mtrl_alpha = 1525;
        public static final int abc_text_cursor_material = 1526;
        public static final int abc_text_select_handle_left_mtrl_dark = 1527;
        public static final int abc_text_select_handle_left_mtrl_light = 1528;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1529;
        public static final int abc_text_select_handle_middle_mtrl_light = 1530;
        public static final int abc_text_select_handle_right_mtrl_dark = 1531;
        public static final int abc_text_select_handle_right_mtrl_light = 1532;
        public static final int abc_textfield_activated_mtrl_alpha = 1533;
        public static final int abc_textfield_default_mtrl_alpha = 1534;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1535;
        public static final int abc_textfield_search_default_mtrl_alpha = 1536;
        public static final int abc_textfield_search_material = 1537;
        public static final int abc_vector_test = 1538;
        public static final int avd_hide_password = 1539;
        public static final int avd_show_password = 1540;
        public static final int brvah_sample_footer_loading = 1541;
        public static final int brvah_sample_footer_loading_progress = 1542;
        public static final int btn_checkbox_checked_mtrl = 1543;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1544;
        public static final int btn_checkbox_unchecked_mtrl = 1545;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1546;
        public static final int btn_radio_off_mtrl = 1547;
        public static final int btn_radio_off_to_on_mtrl_animation = 1548;
        public static final int btn_radio_on_mtrl = 1549;
        public static final int btn_radio_on_to_off_mtrl_animation = 1550;
        public static final int design_bottom_navigation_item_background = 1551;
        public static final int design_fab_background = 1552;
        public static final int design_ic_visibility = 1553;
        public static final int design_ic_visibility_off = 1554;
        public static final int design_password_eye = 1555;
        public static final int design_snackbar_background = 1556;
        public static final int gif_listen = 1557;
        public static final int gif_main_change = 1558;
        public static final int gif_main_course = 1559;
        public static final int gif_main_exchange = 1560;
        public static final int gif_main_homework = 1561;
        public static final int gif_main_music = 1562;
        public static final int gif_main_pic_book = 1563;
        public static final int gif_main_play = 1564;
        public static final int gif_panda_good = 1565;
        public static final int gif_panda_move = 1566;
        public static final int gif_panda_no = 1567;
        public static final int gif_panda_popup_1 = 1568;
        public static final int gif_panda_popup_2 = 1569;
        public static final int gif_panda_popup_3 = 1570;
        public static final int gif_panda_question_mark_1 = 1571;
        public static final int gif_panda_question_mark_2 = 1572;
        public static final int gif_panda_question_mark_3 = 1573;
        public static final int gif_panda_very_good = 1574;
        public static final int gif_play_blue = 1575;
        public static final int gif_play_blue_big = 1576;
        public static final int gif_play_music = 1577;
        public static final int gif_read_book_end = 1578;
        public static final int ic_collapse_holo_light = 1579;
        public static final int ic_collapse_large_holo_light = 1580;
        public static final int ic_collapse_small_holo_light = 1581;
        public static final int ic_expand_holo_light = 1582;
        public static final int ic_expand_large_holo_light = 1583;
        public static final int ic_expand_small_holo_light = 1584;
        public static final int ic_mtrl_chip_checked_black = 1585;
        public static final int ic_mtrl_chip_checked_circle = 1586;
        public static final int ic_mtrl_chip_close_circle = 1587;
        public static final int jz_add_volume = 1588;
        public static final int jz_back_normal = 1589;
        public static final int jz_back_pressed = 1590;
        public static final int jz_back_tiny_normal = 1591;
        public static final int jz_back_tiny_pressed = 1592;
        public static final int jz_backward_icon = 1593;
        /**
         * These suffixes are not padded, so text order and numeric order disagree here.
         * jz_battery_level_10 is 1594, jz_battery_level_100 is 1595, and jz_battery_level_30 is
         * 1596. Code must not assume that a higher number means a higher level.
         */
        public static final int jz_battery_level_10 = 1594;
        public static final int jz_battery_level_100 = 1595;
        public static final int jz_battery_level_30 = 1596;
        public static final int jz_battery_level_50 = 1597;
        public static final int jz_battery_level_70 = 1598;
        public static final int jz_battery_level_90 = 1599;
        public static final int jz_bottom_bg = 1600;
        public static final int jz_bottom_progress = 1601;
        public static final int jz_bottom_seek_poster = 1602;
        public static final int jz_bottom_seek_progress = 1603;
        public static final int jz_brightness_video = 1604;
        public static final int jz_clarity_popwindow_bg = 1605;
        public static final int jz_click_back_selector = 1606;
        public static final int jz_click_back_tiny_selector = 1607;
        public static final int jz_click_pause_selector = 1608;
        public static final int jz_click_play_selector = 1609;
        public static final int jz_click_replay_selector = 1610;
        public static final int jz_click_share_selector = 1611;
        public static final int jz_close_volume = 1612;
        public static final int jz_dialog_progress = 1613;
        public static final int jz_dialog_progress_bg = 1614;
        public static final int jz_enlarge = 1615;
        public static final int jz_forward_icon = 1616;
        public static final int jz_loading = 1617;
        public static final int jz_loading_bg = 1618;
        public static final int jz_pause_normal = 1619;
        public static final int jz_pause_pressed = 1620;
        public static final int jz_play_normal = 1621;
        public static final int jz_play_pressed = 1622;
        public static final int jz_restart_normal = 1623;
        public static final int jz_restart_pressed = 1624;
        public static final int jz_retry = 1625;
        public static final int jz_seek_poster_normal = 1626;
        public static final int jz_seek_poster_pressed = 1627;
        public static final int jz_share_normal = 1628;
        public static final int jz_share_pressed = 1629;
        public static final int jz_shrink = 1630;
        public static final int jz_title_bg = 1631;
        public static final int jz_volume_icon = 1632;
        public static final int jz_volume_progress_bg = 1633;
        public static final int mtrl_snackbar_background = 1634;
        public static final int mtrl_tabs_default_indicator = 1635;
        public static final int navigation_empty_icon = 1636;
        public static final int notification_action_background = 1637;
        public static final int notification_bg = 1638;
        public static final int notification_bg_low = 1639;
        public static final int notification_bg_low_normal = 1640;
        public static final int notification_bg_low_pressed = 1641;
        public static final int notification_bg_normal = 1642;
        public static final int notification_bg_normal_pressed = 1643;
        public static final int notification_icon_background = 1644;
        public static final int notification_template_icon_bg = 1645;
        public static final int notification_template_icon_low_bg = 1646;
        public static final int notification_tile_bg = 1647;
        public static final int notify_panel_notification_icon_bg = 1648;
        public static final int permission_shape_wait_background = 1649;
        public static final int seekbar_smoked = 1650;
        public static final int selector_book_category = 1651;
        public static final int selector_book_category_child = 1652;
        public static final int selector_pickerview_btn = 1653;
        public static final int selector_sex = 1654;
        /**
         * A digit sorts before any lowercase letter, so shape_6000_r8 (1655) comes ahead of
         * shape_ac4f03_r8 (1656).
         */
        public static final int shape_6000_r8 = 1655;
        public static final int shape_ac4f03_r8 = 1656;
        public static final int shape_badge = 1657;
        public static final int shape_dialog_bg = 1658;
        public static final int shape_e6_r16 = 1659;
        /**
         * shape_f24e4c_r16 (1660) sorts before shape_f24e4c_r5 (1661) because "1" comes before "5"
         * as text, even though 16 is larger than 5.
         */
        public static final int shape_f24e4c_r16 = 1660;
        public static final int shape_f24e4c_r5 = 1661;
        public static final int shape_f9_r4 = 1662;
        public static final int shape_fd9e5f_r6 = 1663;
        public static final int shape_ffcb5d_r5 = 1664;
        public static final int shape_ffce67_r15 = 1665;
        public static final int shape_ffd769_r2 = 1666;
        public static final int shape_ffe09d_left_r100 = 1667;
        public static final int shape_ffe09d_right_r100 = 1668;
        public static final int shape_ffe0c6_r17 = 1669;
        public static final int shape_ffefc3_r5 = 1670;
        /**
         * shape_img_bg (1671) takes the lower number, and shape_img_bg_r25 (1672) follows, because
         * a name sorts before any longer name that starts with it.
         */
        public static final int shape_img_bg = 1671;
        public static final int shape_img_bg_r25 = 1672;
        public static final int shape_progress = 1673;
        public static final int shape_red_r5 = 1674;
        public static final int shape_scrollow_bar = 1675;
        public static final int shape_select_listening = 1676;
        public static final int shape_tab_blue = 1677;
        public static final int shape_tab_blue_2 = 1678;
        public static final int shape_top_line = 1679;
        public static final int shape_white_r12 = 1680;
        public static final int shape_white_r14 = 1681;
        public static final int shape_white_r16 = 1682;
        public static final int shape_white_r20 = 1683;
        public static final int shape_white_r23 = 1684;
        public static final int shape_word_preview_tab_no_select = 1685;
        public static final int shape_word_preview_tab_no_select_1 = 1686;
        public static final int shape_word_preview_tab_select = 1687;
        public static final int shape_word_preview_tab_select_1 = 1688;
        public static final int shape_write_r12 = 1689;
        public static final int shape_write_r15 = 1690;
        public static final int shape_write_r22 = 1691;
        public static final int shape_write_r5 = 1692;
        /**
         * shape_write_r8 (1693) comes directly before its suffixed variants, _blue (1694) and
         * _yellow (1695).
         */
        public static final int shape_write_r8 = 1693;
        public static final int shape_write_r8_blue = 1694;
        public static final int shape_write_r8_yellow = 1695;
        public static final int tooltip_frame_dark = 1696;
        public static final int tooltip_frame_light = 1697;
        public static final int triangle_up = 1698;
        public static final int upsdk_btn_emphasis_normal_layer = 1699;
        public static final int upsdk_cancel_bg = 1700;
        public static final int upsdk_cancel_normal = 1701;
        public static final int upsdk_cancel_pressed_bg = 1702;
        public static final int upsdk_third_download_bg = 1703;
        /**
         * The run ends here: 1453 + 251 = 1704. The next entry in this group would take 1705.
         */
        public static final int upsdk_update_all_button = 1704;
    }
}
