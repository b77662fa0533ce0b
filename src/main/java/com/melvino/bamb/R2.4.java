package com.melvino.bamb;

/**
 * Holds only nested classes of int constants and has no state or behaviour of its own.
 */
public final class R2 {

    /**
     * Every field here is a public static final int set from a literal, so each one is a constant
     * expression. That lets a field serve as a switch case label or an annotation element value.
     * It also means the number is copied into any class that uses it when that class is compiled,
     * so changing a value here does not reach already-compiled callers until they are recompiled.
     */
    public static final class id {
        /**
         * The values run from 1950 to 2484, one per field, with no gaps and no repeats, rising by
         * one in the order the names are listed. That is 2484 - 1950 + 1 = 535 entries, and an
         * entry's offset is its value minus 1950. For example, iv_back = 1987 sits at offset 37.
         * Inserting a name in the middle while keeping this order means renumbering everything
         * after it. Reusing a number would make two names equal, and using both in one switch is
         * then a duplicate case label compile error.
         */
        @androidx.annotation.IdRes
        public static final int gif_item_audio=1950;
        @androidx.annotation.IdRes
        public static final int gif_music=1951;
        @androidx.annotation.IdRes
        public static final int gif_panda=1952;
        @androidx.annotation.IdRes
        public static final int gif_panda_move=1953;
        @androidx.annotation.IdRes
        public static final int gif_play_mp3=1954;
        /**
         * gif_play_recode (1955) and gif_play_record (1956) are two separate ids. A lookup made
         * with one never finds a view tagged with the other.
         */
        @androidx.annotation.IdRes
        public static final int gif_play_recode=1955;
        @androidx.annotation.IdRes
        public static final int gif_play_record=1956;
        @androidx.annotation.IdRes
        public static final int gif_question_mark=1957;
        @androidx.annotation.IdRes
        public static final int gif_repeat_after=1958;
        @androidx.annotation.IdRes
        public static final int glide_custom_view_target_tag=1959;
        @androidx.annotation.IdRes
        public static final int glow=1960;
        /**
         * These are ids that happen to share a word with attribute values. For example, gone is
         * the id 1961 and invisible is the id 1977. They are not interchangeable with the View
         * visibility constants and must not be passed to setVisibility.
         */
        @androidx.annotation.IdRes
        public static final int gone=1961;
        @androidx.annotation.IdRes
        public static final int group_divider=1962;
        @androidx.annotation.IdRes
        public static final int groups=1963;
        @androidx.annotation.IdRes
        public static final int hicvp=1964;
        @androidx.annotation.IdRes
        public static final int hms_message_text=1965;
        @androidx.annotation.IdRes
        public static final int hms_progress_bar=1966;
        @androidx.annotation.IdRes
        public static final int hms_progress_text=1967;
        @androidx.annotation.IdRes
        public static final int home=1968;
        @androidx.annotation.IdRes
        public static final int homeAsUp=1969;
        /**
         * horizontal is only an id number here. It carries no orientation meaning for any API that
         * takes an orientation int.
         */
        @androidx.annotation.IdRes
        public static final int horizontal=1970;
        @androidx.annotation.IdRes
        public static final int hour=1971;
        @androidx.annotation.IdRes
        public static final int icon=1972;
        @androidx.annotation.IdRes
        public static final int icon_group=1973;
        @androidx.annotation.IdRes
        public static final int ifRoom=1974;
        @androidx.annotation.IdRes
        public static final int image=1975;
        @androidx.annotation.IdRes
        public static final int info=1976;
        @androidx.annotation.IdRes
        public static final int invisible=1977;
        @androidx.annotation.IdRes
        public static final int italic=1978;
        @androidx.annotation.IdRes
        public static final int item_touch_helper_previous_elevation=1979;
        @androidx.annotation.IdRes
        public static final int iv_add=1980;
        @androidx.annotation.IdRes
        public static final int iv_all=1981;
        @androidx.annotation.IdRes
        public static final int iv_all_select=1982;
        @androidx.annotation.IdRes
        public static final int iv_audio=1983;
        @androidx.annotation.IdRes
        public static final int iv_aurora_1=1984;
        @androidx.annotation.IdRes
        public static final int iv_aurora_2=1985;
        @androidx.annotation.IdRes
        public static final int iv_aurora_3=1986;
        @androidx.annotation.IdRes
        public static final int iv_back=1987;
        @androidx.annotation.IdRes
        public static final int iv_badge=1988;
        @androidx.annotation.IdRes
        public static final int iv_bg=1989;
        @androidx.annotation.IdRes
        public static final int iv_book=1990;
        @androidx.annotation.IdRes
        public static final int iv_bottom=1991;
        @androidx.annotation.IdRes
        public static final int iv_btn=1992;
        @androidx.annotation.IdRes
        public static final int iv_bubble=1993;
        @androidx.annotation.IdRes
        public static final int iv_change=1994;
        @androidx.annotation.IdRes
        public static final int iv_child_icon=1995;
        @androidx.annotation.IdRes
        public static final int iv_class_show=1996;
        @androidx.annotation.IdRes
        public static final int iv_class_task=1997;
        @androidx.annotation.IdRes
        public static final int iv_class_task_rank=1998;
        @androidx.annotation.IdRes
        public static final int iv_day_select=1999;
        @androidx.annotation.IdRes
        public static final int iv_day_select_no=2000;
        @androidx.annotation.IdRes
        public static final int iv_detail_start=2001;
        @androidx.annotation.IdRes
        public static final int iv_dialog_anim=2002;
        @androidx.annotation.IdRes
        public static final int iv_dialog_book=2003;
        @androidx.annotation.IdRes
        public static final int iv_dialog_close=2004;
        @androidx.annotation.IdRes
        public static final int iv_dialog_commit=2005;
        @androidx.annotation.IdRes
        public static final int iv_dialog_goto=2006;
        @androidx.annotation.IdRes
        public static final int iv_dialog_goto_voice=2007;
        @androidx.annotation.IdRes
        public static final int iv_dialog_icon=2008;
        @androidx.annotation.IdRes
        public static final int iv_dialog_light=2009;
        @androidx.annotation.IdRes
        public static final int iv_dialog_share_wx=2010;
        @androidx.annotation.IdRes
        public static final int iv_dialog_share_wx_friends=2011;
        @androidx.annotation.IdRes
        public static final int iv_download=2012;
        @androidx.annotation.IdRes
        public static final int iv_exercise=2013;
        @androidx.annotation.IdRes
        public static final int iv_exercise_finish=2014;
        @androidx.annotation.IdRes
        public static final int iv_finish=2015;
        @androidx.annotation.IdRes
        public static final int iv_finished=2016;
        @androidx.annotation.IdRes
        public static final int iv_finished_select=2017;
        @androidx.annotation.IdRes
        public static final int iv_flip_1=2018;
        @androidx.annotation.IdRes
        public static final int iv_flip_2=2019;
        @androidx.annotation.IdRes
        public static final int iv_goto_homework=2020;
        @androidx.annotation.IdRes
        public static final int iv_grade_1=2021;
        @androidx.annotation.IdRes
        public static final int iv_grade_2=2022;
        @androidx.annotation.IdRes
        public static final int iv_grade_3=2023;
        @androidx.annotation.IdRes
        public static final int iv_icon=2024;
        @androidx.annotation.IdRes
        public static final int iv_item_audio=2025;
        @androidx.annotation.IdRes
        public static final int iv_item_content=2026;
        @androidx.annotation.IdRes
        public static final int iv_item_delete=2027;
        @androidx.annotation.IdRes
        public static final int iv_item_icon=2028;
        @androidx.annotation.IdRes
        public static final int iv_item_option=2029;
        @androidx.annotation.IdRes
        public static final int iv_item_select=2030;
        @androidx.annotation.IdRes
        public static final int iv_loading_task=2031;
        @androidx.annotation.IdRes
        public static final int iv_menu=2032;
        @androidx.annotation.IdRes
        public static final int iv_mine_show=2033;
        @androidx.annotation.IdRes
        public static final int iv_model=2034;
        @androidx.annotation.IdRes
        public static final int iv_new=2035;
        @androidx.annotation.IdRes
        public static final int iv_next_page=2036;
        @androidx.annotation.IdRes
        public static final int iv_note=2037;
        @androidx.annotation.IdRes
        public static final int iv_open_list=2038;
        @androidx.annotation.IdRes
        public static final int iv_overtime=2039;
        @androidx.annotation.IdRes
        public static final int iv_overtime_select=2040;
        @androidx.annotation.IdRes
        public static final int iv_panda=2041;
        @androidx.annotation.IdRes
        public static final int iv_paper_plane=2042;
        @androidx.annotation.IdRes
        public static final int iv_pen=2043;
        @androidx.annotation.IdRes
        public static final int iv_pic=2044;
        @androidx.annotation.IdRes
        public static final int iv_play=2045;
        @androidx.annotation.IdRes
        public static final int iv_play_mp3=2046;
        @androidx.annotation.IdRes
        public static final int iv_play_music=2047;
        @androidx.annotation.IdRes
        public static final int iv_play_next=2048;
        @androidx.annotation.IdRes
        public static final int iv_play_pre=2049;
        /**
         * iv_play_recode (2050), ll_play_recode (2117) and tv_play_record (2452) are each distinct
         * ids. Code that pairs them must name each one exactly as spelled.
         */
        @androidx.annotation.IdRes
        public static final int iv_play_recode=2050;
        @androidx.annotation.IdRes
        public static final int iv_poster_dialog=2051;
        @androidx.annotation.IdRes
        public static final int iv_pre_page=2052;
        @androidx.annotation.IdRes
        public static final int iv_question=2053;
        @androidx.annotation.IdRes
        public static final int iv_ranking=2054;
        @androidx.annotation.IdRes
        public static final int iv_read=2055;
        @androidx.annotation.IdRes
        public static final int iv_read_finish=2056;
        @androidx.annotation.IdRes
        public static final int iv_repeat_after=2057;
        @androidx.annotation.IdRes
        public static final int iv_reset=2058;
        @androidx.annotation.IdRes
        public static final int iv_setting=2059;
        @androidx.annotation.IdRes
        public static final int iv_share=2060;
        @androidx.annotation.IdRes
        public static final int iv_share_wechat=2061;
        @androidx.annotation.IdRes
        public static final int iv_share_wx_friends=2062;
        @androidx.annotation.IdRes
        public static final int iv_small_bubble=2063;
        @androidx.annotation.IdRes
        public static final int iv_star_1=2064;
        @androidx.annotation.IdRes
        public static final int iv_star_2=2065;
        @androidx.annotation.IdRes
        public static final int iv_star_3=2066;
        @androidx.annotation.IdRes
        public static final int iv_status=2067;
        @androidx.annotation.IdRes
        public static final int iv_stop=2068;
        @androidx.annotation.IdRes
        public static final int iv_student_icon=2069;
        @androidx.annotation.IdRes
        public static final int iv_sub=2070;
        @androidx.annotation.IdRes
        public static final int iv_switchover=2071;
        @androidx.annotation.IdRes
        public static final int iv_tobe=2072;
        @androidx.annotation.IdRes
        public static final int iv_tobe_select=2073;
        @androidx.annotation.IdRes
        public static final int iv_top=2074;
        @androidx.annotation.IdRes
        public static final int iv_total_select=2075;
        @androidx.annotation.IdRes
        public static final int iv_total_select_no=2076;
        @androidx.annotation.IdRes
        public static final int iv_unit_img=2077;
        @androidx.annotation.IdRes
        public static final int iv_user_message=2078;
        @androidx.annotation.IdRes
        public static final int iv_word_finish=2079;
        @androidx.annotation.IdRes
        public static final int iv_word_preview=2080;
        @androidx.annotation.IdRes
        public static final int jz_video=2081;
        @androidx.annotation.IdRes
        public static final int labeled=2082;
        @androidx.annotation.IdRes
        public static final int largeLabel=2083;
        @androidx.annotation.IdRes
        public static final int layout_bottom=2084;
        @androidx.annotation.IdRes
        public static final int layout_top=2085;
        @androidx.annotation.IdRes
        public static final int left=2086;
        @androidx.annotation.IdRes
        public static final int line1=2087;
        @androidx.annotation.IdRes
        public static final int line3=2088;
        @androidx.annotation.IdRes
        public static final int linear_buttons=2089;
        @androidx.annotation.IdRes
        public static final int linear_icons=2090;
        @androidx.annotation.IdRes
        public static final int listMode=2091;
        @androidx.annotation.IdRes
        public static final int list_item=2092;
        @androidx.annotation.IdRes
        public static final int list_menu_level=2093;
        @androidx.annotation.IdRes
        public static final int list_view=2094;
        @androidx.annotation.IdRes
        public static final int ll_3=2095;
        @androidx.annotation.IdRes
        public static final int ll_bind=2096;
        @androidx.annotation.IdRes
        public static final int ll_board=2097;
        @androidx.annotation.IdRes
        public static final int ll_book=2098;
        @androidx.annotation.IdRes
        public static final int ll_bottom=2099;
        @androidx.annotation.IdRes
        public static final int ll_class=2100;
        @androidx.annotation.IdRes
        public static final int ll_commit=2101;
        @androidx.annotation.IdRes
        public static final int ll_common_problem=2102;
        @androidx.annotation.IdRes
        public static final int ll_content=2103;
        @androidx.annotation.IdRes
        public static final int ll_delete=2104;
        @androidx.annotation.IdRes
        public static final int ll_dialog_goto_voice=2105;
        @androidx.annotation.IdRes
        public static final int ll_empty=2106;
        @androidx.annotation.IdRes
        public static final int ll_error=2107;
        @androidx.annotation.IdRes
        public static final int ll_exchange_goods=2108;
        @androidx.annotation.IdRes
        public static final int ll_exchange_success=2109;
        @androidx.annotation.IdRes
        public static final int ll_item=2110;
        @androidx.annotation.IdRes
        public static final int ll_loading=2111;
        @androidx.annotation.IdRes
        public static final int ll_loading_task=2112;
        @androidx.annotation.IdRes
        public static final int ll_login=2113;
        @androidx.annotation.IdRes
        public static final int ll_main=2114;
        @androidx.annotation.IdRes
        public static final int ll_name=2115;
        @androidx.annotation.IdRes
        public static final int ll_play=2116;
        @androidx.annotation.IdRes
        public static final int ll_play_recode=2117;
        @androidx.annotation.IdRes
        public static final int ll_ranking=2118;
        @androidx.annotation.IdRes
        public static final int ll_repeat_after=2119;
        @androidx.annotation.IdRes
        public static final int ll_score=2120;
        @androidx.annotation.IdRes
        public static final int ll_share_line=2121;
        @androidx.annotation.IdRes
        public static final int ll_status=2122;
        @androidx.annotation.IdRes
        public static final int ll_text=2123;
        @androidx.annotation.IdRes
        public static final int ll_title=2124;
        @androidx.annotation.IdRes
        public static final int ll_title_content=2125;
        @androidx.annotation.IdRes
        public static final int ll_wx_login=2126;
        @androidx.annotation.IdRes
        public static final int load_more_load_complete_view=2127;
        @androidx.annotation.IdRes
        public static final int load_more_load_end_view=2128;
        @androidx.annotation.IdRes
        public static final int load_more_load_fail_view=2129;
        @androidx.annotation.IdRes
        public static final int load_more_loading_view=2130;
        @androidx.annotation.IdRes
        public static final int loading=2131;
        @androidx.annotation.IdRes
        public static final int loading_progress=2132;
        @androidx.annotation.IdRes
        public static final int loading_text=2133;
        @androidx.annotation.IdRes
        public static final int lock_control=2134;
        @androidx.annotation.IdRes
        public static final int lock_date=2135;
        @androidx.annotation.IdRes
        public static final int lock_music_lrc=2136;
        @androidx.annotation.IdRes
        public static final int lock_music_name=2137;
        @androidx.annotation.IdRes
        public static final int lock_music_next=2138;
        @androidx.annotation.IdRes
        public static final int lock_music_play=2139;
        @androidx.annotation.IdRes
        public static final int lock_music_pre=2140;
        @androidx.annotation.IdRes
        public static final int lock_root=2141;
        @androidx.annotation.IdRes
        public static final int lock_time=2142;
        @androidx.annotation.IdRes
        public static final int lock_tip=2143;
        @androidx.annotation.IdRes
        public static final int map_layout=2144;
        @androidx.annotation.IdRes
        public static final int masked=2145;
        @androidx.annotation.IdRes
        public static final int media_actions=2146;
        @androidx.annotation.IdRes
        public static final int message=2147;
        /**
         * mgv is used only by its value, 2148. Nothing in this class says which view carries it.
         */
        @androidx.annotation.IdRes
        public static final int mgv=2148;
        @androidx.annotation.IdRes
        public static final int middle=2149;
        @androidx.annotation.IdRes
        public static final int min=2150;
        @androidx.annotation.IdRes
        public static final int mini=2151;
        @androidx.annotation.IdRes
        public static final int mirror=2152;
        @androidx.annotation.IdRes
        public static final int month=2153;
        @androidx.annotation.IdRes
        public static final int mtrl_child_content_container=2154;
        @androidx.annotation.IdRes
        public static final int mtrl_internal_children_alpha_tag=2155;
        @androidx.annotation.IdRes
        public static final int multiply=2156;
        @androidx.annotation.IdRes
        public static final int name_layout=2157;
        @androidx.annotation.IdRes
        public static final int name_textview=2158;
        @androidx.annotation.IdRes
        public static final int navigation_header_container=2159;
        @androidx.annotation.IdRes
        public static final int never=2160;
        /**
         * none is the id 2161. It is an ordinary id, not a "no id" marker, and differs from any
         * sentinel value a caller might compare against.
         */
        @androidx.annotation.IdRes
        public static final int none=2161;
        @androidx.annotation.IdRes
        public static final int normal=2162;
        @androidx.annotation.IdRes
        public static final int north=2163;
        @androidx.annotation.IdRes
        public static final int notification_background=2164;
        @androidx.annotation.IdRes
        public static final int notification_close=2165;
        @androidx.annotation.IdRes
        public static final int notification_layout=2166;
        @androidx.annotation.IdRes
        public static final int notification_main_column=2167;
        @androidx.annotation.IdRes
        public static final int notification_main_column_container=2168;
        @androidx.annotation.IdRes
        public static final int notification_next=2169;
        @androidx.annotation.IdRes
        public static final int notification_pause=2170;
        @androidx.annotation.IdRes
        public static final int notification_pre=2171;
        @androidx.annotation.IdRes
        public static final int notification_title=2172;
        @androidx.annotation.IdRes
        public static final int off=2173;
        /**
         * off (2173) and on (2174) are adjacent ids, not a boolean pair. Treating them as flags or
         * testing their order has no meaning beyond their listed position.
         */
        @androidx.annotation.IdRes
        public static final int on=2174;
        @androidx.annotation.IdRes
        public static final int options1=2175;
        @androidx.annotation.IdRes
        public static final int options2=2176;
        @androidx.annotation.IdRes
        public static final int options3=2177;
        @androidx.annotation.IdRes
        public static final int optionspicker=2178;
        @androidx.annotation.IdRes
        public static final int outline=2179;
        @androidx.annotation.IdRes
        public static final int outmost_container=2180;
        @androidx.annotation.IdRes
        public static final int packed=2181;
        @androidx.annotation.IdRes
        public static final int parallax=2182;
        @androidx.annotation.IdRes
        public static final int parent=2183;
        @androidx.annotation.IdRes
        public static final int parentPanel=2184;
        @androidx.annotation.IdRes
        public static final int parent_matrix=2185;
        @androidx.annotation.IdRes
        public static final int pb_download=2186;
        @androidx.annotation.IdRes
        public static final int pb_news=2187;
        @androidx.annotation.IdRes
        public static final int percent=2188;
        @androidx.annotation.IdRes
        public static final int photo=2189;
        @androidx.annotation.IdRes
        public static final int photograph=2190;
        @androidx.annotation.IdRes
        public static final int pin=2191;
        @androidx.annotation.IdRes
        public static final int poster=2192;
        @androidx.annotation.IdRes
        public static final int progress_bar=2193;
        @androidx.annotation.IdRes
        public static final int progress_circular=2194;
        @androidx.annotation.IdRes
        public static final int progress_horizontal=2195;
        @androidx.annotation.IdRes
        public static final int radio=2196;
        @androidx.annotation.IdRes
        public static final int rb_boy=2197;
        @androidx.annotation.IdRes
        public static final int rb_close=2198;
        @androidx.annotation.IdRes
        public static final int rb_girl=2199;
        @androidx.annotation.IdRes
        public static final int rb_open=2200;
        @androidx.annotation.IdRes
        public static final int rectangle=2201;
        @androidx.annotation.IdRes
        public static final int repeat=2202;
        @androidx.annotation.IdRes
        public static final int replay_text=2203;
        @androidx.annotation.IdRes
        public static final int retry_btn=2204;
        @androidx.annotation.IdRes
        public static final int retry_layout=2205;
        @androidx.annotation.IdRes
        public static final int rg_sex=2206;
        @androidx.annotation.IdRes
        public static final int rg_sound=2207;
        @androidx.annotation.IdRes
        public static final int right=2208;
        @androidx.annotation.IdRes
        public static final int right_btn=2209;
        @androidx.annotation.IdRes
        public static final int right_icon=2210;
        /**
         * right_side (2211) follows right_icon (2210) only because of name order. Their nearness
         * in number says nothing about how the views relate in a layout.
         */
        @androidx.annotation.IdRes
        public static final int right_side=2211;
        @androidx.annotation.IdRes
        public static final int rippleBackground=2212;
        @androidx.annotation.IdRes
        public static final int riv_book=2213;
        @androidx.annotation.IdRes
        public static final int riv_detail_book=2214;
        @androidx.annotation.IdRes
        public static final int rl_black=2215;
        @androidx.annotation.IdRes
        public static final int rl_class_show=2216;
        @androidx.annotation.IdRes
        public static final int rl_content=2217;
        @androidx.annotation.IdRes
        public static final int rl_content_learning=2218;
        @androidx.annotation.IdRes
        public static final int rl_content_through=2219;
        @androidx.annotation.IdRes
        public static final int rl_flip_1=2220;
        @androidx.annotation.IdRes
        public static final int rl_flip_2=2221;
        @androidx.annotation.IdRes
        public static final int rl_lock=2222;
        @androidx.annotation.IdRes
        public static final int rl_login=2223;
        @androidx.annotation.IdRes
        public static final int rl_main=2224;
        @androidx.annotation.IdRes
        public static final int rl_menu=2225;
        @androidx.annotation.IdRes
        public static final int rl_mine_show=2226;
        @androidx.annotation.IdRes
        public static final int rl_title=2227;
        @androidx.annotation.IdRes
        public static final int rubber_band=2228;
        @androidx.annotation.IdRes
        public static final int rvKeyboard=2229;
        @androidx.annotation.IdRes
        public static final int rv_badge=2230;
        @androidx.annotation.IdRes
        public static final int rv_bg=2231;
        @androidx.annotation.IdRes
        public static final int rv_change=2232;
        @androidx.annotation.IdRes
        public static final int rv_course=2233;
        @androidx.annotation.IdRes
        public static final int rv_course_section=2234;
        @androidx.annotation.IdRes
        public static final int rv_details=2235;
        @androidx.annotation.IdRes
        public static final int rv_icon=2236;
        @androidx.annotation.IdRes
        public static final int rv_item=2237;
        @androidx.annotation.IdRes
        public static final int rv_list=2238;
        @androidx.annotation.IdRes
        public static final int rv_music_list=2239;
        @androidx.annotation.IdRes
        public static final int rv_option=2240;
        @androidx.annotation.IdRes
        public static final int rv_pic_book=2241;
        @androidx.annotation.IdRes
        public static final int rv_ranking=2242;
        @androidx.annotation.IdRes
        public static final int rv_table=2243;
        @androidx.annotation.IdRes
        public static final int rv_task=2244;
        @androidx.annotation.IdRes
        public static final int rv_topbar=2245;
        /**
         * save_image_matrix, save_non_transition_alpha and save_scale_type are ordinary ids in the
         * same numbering. Like every other field, each value is fixed at compile time in the
         * referencing code.
         */
        @androidx.annotation.IdRes
        public static final int save_image_matrix=2246;
        @androidx.annotation.IdRes
        public static final int save_non_transition_alpha=2247;
        @androidx.annotation.IdRes
        public static final int save_scale_type=2248;
        @androidx.annotation.IdRes
        public static final int screen=2249;
        @androidx.annotation.IdRes
        public static final int scroll=2250;
        @androidx.annotation.IdRes
        public static final int scrollIndicatorDown=2251;
        @androidx.annotation.IdRes
        public static final int scrollIndicatorUp=2252;
        @androidx.annotation.IdRes
        public static final int scrollView=2253;
        @androidx.annotation.IdRes
        public static final int scroll_layout=2254;
        @androidx.annotation.IdRes
        public static final int scrollable=2255;
        @androidx.annotation.IdRes
        public static final int search_badge=2256;
        @androidx.annotation.IdRes
        public static final int search_bar=2257;
        @androidx.annotation.IdRes
        public static final int search_button=2258;
        @androidx.annotation.IdRes
        public static final int search_close_btn=2259;
        @androidx.annotation.IdRes
        public static final int search_edit_frame=2260;
        @androidx.annotation.IdRes
        public static final int search_go_btn=2261;
        @androidx.annotation.IdRes
        public static final int search_mag_icon=2262;
        @androidx.annotation.IdRes
        public static final int search_plate=2263;
        @androidx.annotation.IdRes
        public static final int search_src_text=2264;
        @androidx.annotation.IdRes
        public static final int search_voice_btn=2265;
        @androidx.annotation.IdRes
        public static final int second=2266;
        @androidx.annotation.IdRes
        public static final int select_dialog_listview=2267;
        @androidx.annotation.IdRes
        public static final int selected=2268;
        @androidx.annotation.IdRes
        public static final int setting_item=2269;
        @androidx.annotation.IdRes
        public static final int shortcut=2270;
        @androidx.annotation.IdRes
        public static final int showCustom=2271;
        @androidx.annotation.IdRes
        public static final int showHome=2272;
        @androidx.annotation.IdRes
        public static final int showTitle=2273;
        @androidx.annotation.IdRes
        public static final int size_layout=2274;
        @androidx.annotation.IdRes
        public static final int sl_pic=2275;
        @androidx.annotation.IdRes
        public static final int sl_pull=2276;
        @androidx.annotation.IdRes
        public static final int smallLabel=2277;
        @androidx.annotation.IdRes
        public static final int small_btn=2278;
        @androidx.annotation.IdRes
        public static final int smallicon=2279;
        @androidx.annotation.IdRes
        public static final int snackbar_action=2280;
        @androidx.annotation.IdRes
        public static final int snackbar_text=2281;
        @androidx.annotation.IdRes
        public static final int snap=2282;
        @androidx.annotation.IdRes
        public static final int snapMargins=2283;
        @androidx.annotation.IdRes
        public static final int south=2284;
        @androidx.annotation.IdRes
        public static final int spacer=2285;
        @androidx.annotation.IdRes
        public static final int split_action_bar=2286;
        @androidx.annotation.IdRes
        public static final int spread=2287;
        @androidx.annotation.IdRes
        public static final int spread_inside=2288;
        @androidx.annotation.IdRes
        public static final int square=2289;
        @androidx.annotation.IdRes
        public static final int src_atop=2290;
        @androidx.annotation.IdRes
        public static final int src_in=2291;
        @androidx.annotation.IdRes
        public static final int src_over=2292;
        @androidx.annotation.IdRes
        public static final int standard=2293;
        @androidx.annotation.IdRes
        public static final int start=2294;
        @androidx.annotation.IdRes
        public static final int start_layout=2295;
        @androidx.annotation.IdRes
        public static final int status_bar_latest_event_content=2296;
        @androidx.annotation.IdRes
        public static final int stretch=2297;
        @androidx.annotation.IdRes
        public static final int stroke=2298;
        @androidx.annotation.IdRes
        public static final int strokeRipple=2299;
        @androidx.annotation.IdRes
        public static final int submenuarrow=2300;
        @androidx.annotation.IdRes
        public static final int submit_area=2301;
        @androidx.annotation.IdRes
        public static final int surface_container=2302;
        @androidx.annotation.IdRes
        public static final int sv_book_content=2303;
        @androidx.annotation.IdRes
        public static final int sv_lrc=2304;
        @androidx.annotation.IdRes
        public static final int tabMode=2305;
        /**
         * The tag_ entries (2306 to 2313) are ids like the rest. Using one as a key for a view tag
         * must not collide with another tag key of the same number, and within this class no two
         * fields share a value.
         */
        @androidx.annotation.IdRes
        public static final int tag_accessibility_actions=2306;
        @androidx.annotation.IdRes
        public static final int tag_accessibility_clickable_spans=2307;
        @androidx.annotation.IdRes
        public static final int tag_accessibility_heading=2308;
        @androidx.annotation.IdRes
        public static final int tag_accessibility_pane_title=2309;
        @androidx.annotation.IdRes
        public static final int tag_screen_reader_focusable=2310;
        @androidx.annotation.IdRes
        public static final int tag_transition_group=2311;
        @androidx.annotation.IdRes
        public static final int tag_unhandled_key_event_manager=2312;
        @androidx.annotation.IdRes
        public static final int tag_unhandled_key_listeners=2313;
        @androidx.annotation.IdRes
        public static final int text=2314;
        @androidx.annotation.IdRes
        public static final int text2=2315;
        @androidx.annotation.IdRes
        public static final int textSpacerNoButtons=2316;
        @androidx.annotation.IdRes
        public static final int textSpacerNoTitle=2317;
        @androidx.annotation.IdRes
        public static final int textStart=2318;
        @androidx.annotation.IdRes
        public static final int text_input_password_toggle=2319;
        @androidx.annotation.IdRes
        public static final int textinput_counter=2320;
        @androidx.annotation.IdRes
        public static final int textinput_error=2321;
        @androidx.annotation.IdRes
        public static final int textinput_helper_text=2322;
        @androidx.annotation.IdRes
        public static final int third_app_dl_progress_text=2323;
        @androidx.annotation.IdRes
        public static final int third_app_dl_progressbar=2324;
        @androidx.annotation.IdRes
        public static final int third_app_warn_text=2325;
        @androidx.annotation.IdRes
        public static final int time=2326;
        @androidx.annotation.IdRes
        public static final int timepicker=2327;
        @androidx.annotation.IdRes
        public static final int title=2328;
        @androidx.annotation.IdRes
        public static final int titleDividerNoCustom=2329;
        @androidx.annotation.IdRes
        public static final int title_template=2330;
        @androidx.annotation.IdRes
        public static final int tl_book_category=2331;
        @androidx.annotation.IdRes
        public static final int tl_book_category_child=2332;
        @androidx.annotation.IdRes
        public static final int tl_page=2333;
        @androidx.annotation.IdRes
        public static final int toast_message=2334;
        @androidx.annotation.IdRes
        public static final int toolbar=2335;
        @androidx.annotation.IdRes
        public static final int toolbar_right=2336;
        @androidx.annotation.IdRes
        public static final int toolbar_right_music=2337;
        @androidx.annotation.IdRes
        public static final int toolbar_title=2338;
        @androidx.annotation.IdRes
        public static final int top=2339;
        @androidx.annotation.IdRes
        public static final int topPanel=2340;
        @androidx.annotation.IdRes
        public static final int total=2341;
        @androidx.annotation.IdRes
        public static final int touch_outside=2342;
        @androidx.annotation.IdRes
        public static final int transition_current_scene=2343;
        @androidx.annotation.IdRes
        public static final int transition_layout_save=2344;
        @androidx.annotation.IdRes
        public static final int transition_position=2345;
        @androidx.annotation.IdRes
        public static final int transition_scene_layoutid_cache=2346;
        @androidx.annotation.IdRes
        public static final int transition_transform=2347;
        @androidx.annotation.IdRes
        public static final int triangle=2348;
        @androidx.annotation.IdRes
        public static final int tvTitle=2349;
        @androidx.annotation.IdRes
        public static final int tv_1=2350;
        @androidx.annotation.IdRes
        public static final int tv_2=2351;
        @androidx.annotation.IdRes
        public static final int tv_about_us=2352;
        @androidx.annotation.IdRes
        public static final int tv_achievement=2353;
        @androidx.annotation.IdRes
        public static final int tv_addend_1=2354;
        @androidx.annotation.IdRes
        public static final int tv_addend_2=2355;
        @androidx.annotation.IdRes
        public static final int tv_address=2356;
        @androidx.annotation.IdRes
        public static final int tv_all=2357;
        @androidx.annotation.IdRes
        public static final int tv_audio=2358;
        @androidx.annotation.IdRes
        public static final int tv_back=2359;
        @androidx.annotation.IdRes
        public static final int tv_bamb_badge=2360;
        @androidx.annotation.IdRes
        public static final int tv_book_class=2361;
        @androidx.annotation.IdRes
        public static final int tv_book_content=2362;
        @androidx.annotation.IdRes
        public static final int tv_brightness=2363;
        @androidx.annotation.IdRes
        public static final int tv_cancel=2364;
        @androidx.annotation.IdRes
        public static final int tv_change_grade_tip=2365;
        @androidx.annotation.IdRes
        public static final int tv_change_icon=2366;
        @androidx.annotation.IdRes
        public static final int tv_change_title=2367;
        @androidx.annotation.IdRes
        public static final int tv_child_learn_time=2368;
        @androidx.annotation.IdRes
        public static final int tv_child_name=2369;
        @androidx.annotation.IdRes
        public static final int tv_confirm=2370;
        @androidx.annotation.IdRes
        public static final int tv_content=2371;
        @androidx.annotation.IdRes
        public static final int tv_current=2372;
        @androidx.annotation.IdRes
        public static final int tv_delete=2373;
        @androidx.annotation.IdRes
        public static final int tv_desc=2374;
        @androidx.annotation.IdRes
        public static final int tv_detail_create_time=2375;
        @androidx.annotation.IdRes
        public static final int tv_detail_empty=2376;
        @androidx.annotation.IdRes
        public static final int tv_detail_music_num=2377;
        @androidx.annotation.IdRes
        public static final int tv_detail_music_num_total=2378;
        @androidx.annotation.IdRes
        public static final int tv_detail_score_1=2379;
        @androidx.annotation.IdRes
        public static final int tv_detail_score_2=2380;
        @androidx.annotation.IdRes
        public static final int tv_detail_title=2381;
        @androidx.annotation.IdRes
        public static final int tv_dialog_content=2382;
        @androidx.annotation.IdRes
        public static final int tv_dialog_evaluation=2383;
        @androidx.annotation.IdRes
        public static final int tv_dialog_finish_title=2384;
        @androidx.annotation.IdRes
        public static final int tv_dialog_flower=2385;
        @androidx.annotation.IdRes
        public static final int tv_dialog_goto_desc=2386;
        @androidx.annotation.IdRes
        public static final int tv_dialog_goto_title=2387;
        @androidx.annotation.IdRes
        public static final int tv_dialog_goto_voice=2388;
        @androidx.annotation.IdRes
        public static final int tv_dialog_name=2389;
        @androidx.annotation.IdRes
        public static final int tv_dialog_score=2390;
        @androidx.annotation.IdRes
        public static final int tv_dialog_score_df=2391;
        @androidx.annotation.IdRes
        public static final int tv_dialog_score_tip=2392;
        @androidx.annotation.IdRes
        public static final int tv_dialog_star=2393;
        @androidx.annotation.IdRes
        public static final int tv_dialog_time=2394;
        @androidx.annotation.IdRes
        public static final int tv_dialog_title=2395;
        @androidx.annotation.IdRes
        public static final int tv_download=2396;
        @androidx.annotation.IdRes
        public static final int tv_download_percent=2397;
        @androidx.annotation.IdRes
        public static final int tv_duration=2398;
        @androidx.annotation.IdRes
        public static final int tv_email=2399;
        @androidx.annotation.IdRes
        public static final int tv_empty=2400;
        @androidx.annotation.IdRes
        public static final int tv_error=2401;
        @androidx.annotation.IdRes
        public static final int tv_error_upload=2402;
        @androidx.annotation.IdRes
        public static final int tv_exchange_success_tip=2403;
        @androidx.annotation.IdRes
        public static final int tv_exchange_time=2404;
        @androidx.annotation.IdRes
        public static final int tv_flower=2405;
        @androidx.annotation.IdRes
        public static final int tv_flower_number=2406;
        @androidx.annotation.IdRes
        public static final int tv_get_condition=2407;
        @androidx.annotation.IdRes
        public static final int tv_get_time=2408;
        @androidx.annotation.IdRes
        public static final int tv_go_on=2409;
        /**
         * tv_good_name (2410) and tv_goods_name (2411) are two distinct ids. A lookup with one
         * never returns the view bound to the other.
         */
        @androidx.annotation.IdRes
        public static final int tv_good_name=2410;
        @androidx.annotation.IdRes
        public static final int tv_goods_name=2411;
        @androidx.annotation.IdRes
        public static final int tv_goods_num=2412;
        @androidx.annotation.IdRes
        public static final int tv_goods_points=2413;
        @androidx.annotation.IdRes
        public static final int tv_grade=2414;
        @androidx.annotation.IdRes
        public static final int tv_grade_1=2415;
        @androidx.annotation.IdRes
        public static final int tv_grade_2=2416;
        @androidx.annotation.IdRes
        public static final int tv_grade_3=2417;
        @androidx.annotation.IdRes
        public static final int tv_guide_title=2418;
        @androidx.annotation.IdRes
        public static final int tv_introduction=2419;
        @androidx.annotation.IdRes
        public static final int tv_item=2420;
        @androidx.annotation.IdRes
        public static final int tv_item_audio=2421;
        @androidx.annotation.IdRes
        public static final int tv_item_name=2422;
        @androidx.annotation.IdRes
        public static final int tv_item_num=2423;
        @androidx.annotation.IdRes
        public static final int tv_item_option=2424;
        @androidx.annotation.IdRes
        public static final int tv_item_points=2425;
        @androidx.annotation.IdRes
        public static final int tv_item_title=2426;
        @androidx.annotation.IdRes
        public static final int tv_learning_report=2427;
        @androidx.annotation.IdRes
        public static final int tv_load_end=2428;
        @androidx.annotation.IdRes
        public static final int tv_load_tip=2429;
        @androidx.annotation.IdRes
        public static final int tv_login=2430;
        @androidx.annotation.IdRes
        public static final int tv_login_title=2431;
        @androidx.annotation.IdRes
        public static final int tv_look_out=2432;
        @androidx.annotation.IdRes
        public static final int tv_menu=2433;
        @androidx.annotation.IdRes
        public static final int tv_menu_level=2434;
        @androidx.annotation.IdRes
        public static final int tv_message=2435;
        @androidx.annotation.IdRes
        public static final int tv_moon=2436;
        @androidx.annotation.IdRes
        public static final int tv_mul=2437;
        @androidx.annotation.IdRes
        public static final int tv_music_content=2438;
        @androidx.annotation.IdRes
        public static final int tv_my_coin=2439;
        @androidx.annotation.IdRes
        public static final int tv_name=2440;
        @androidx.annotation.IdRes
        public static final int tv_new=2441;
        @androidx.annotation.IdRes
        public static final int tv_next=2442;
        @androidx.annotation.IdRes
        public static final int tv_next_page=2443;
        @androidx.annotation.IdRes
        public static final int tv_num=2444;
        @androidx.annotation.IdRes
        public static final int tv_organization_name=2445;
        @androidx.annotation.IdRes
        public static final int tv_page_music_num=2446;
        @androidx.annotation.IdRes
        public static final int tv_page_num=2447;
        @androidx.annotation.IdRes
        public static final int tv_people=2448;
        @androidx.annotation.IdRes
        public static final int tv_phone=2449;
        @androidx.annotation.IdRes
        public static final int tv_pic_name=2450;
        @androidx.annotation.IdRes
        public static final int tv_play_num=2451;
        @androidx.annotation.IdRes
        public static final int tv_play_record=2452;
        @androidx.annotation.IdRes
        public static final int tv_play_title=2453;
        @androidx.annotation.IdRes
        public static final int tv_points=2454;
        @androidx.annotation.IdRes
        public static final int tv_post_pic=2455;
        @androidx.annotation.IdRes
        public static final int tv_pre_page=2456;
        @androidx.annotation.IdRes
        public static final int tv_privacy_policy=2457;
        @androidx.annotation.IdRes
        public static final int tv_prompt=2458;
        @androidx.annotation.IdRes
        public static final int tv_proportion=2459;
        @androidx.annotation.IdRes
        public static final int tv_question=2460;
        @androidx.annotation.IdRes
        public static final int tv_rank_number_1=2461;
        @androidx.annotation.IdRes
        public static final int tv_rank_number_2=2462;
        @androidx.annotation.IdRes
        public static final int tv_rank_number_3=2463;
        @androidx.annotation.IdRes
        public static final int tv_ranking=2464;
        @androidx.annotation.IdRes
        public static final int tv_ranking_list=2465;
        /**
         * tv_read_nem is used exactly as spelled. Its value, 2466, is what callers compile
         * against.
         */
        @androidx.annotation.IdRes
        public static final int tv_read_nem=2466;
        @androidx.annotation.IdRes
        public static final int tv_record_content=2467;
        @androidx.annotation.IdRes
        public static final int tv_repeat_after=2468;
        @androidx.annotation.IdRes
        public static final int tv_report_complete_task=2469;
        @androidx.annotation.IdRes
        public static final int tv_report_complete_words=2470;
        @androidx.annotation.IdRes
        public static final int tv_report_flower=2471;
        @androidx.annotation.IdRes
        public static final int tv_report_get_flower=2472;
        @androidx.annotation.IdRes
        public static final int tv_report_learning_time=2473;
        @androidx.annotation.IdRes
        public static final int tv_report_lexile=2474;
        @androidx.annotation.IdRes
        public static final int tv_report_supreme_grade=2475;
        @androidx.annotation.IdRes
        public static final int tv_report_through_books=2476;
        @androidx.annotation.IdRes
        public static final int tv_school=2477;
        @androidx.annotation.IdRes
        public static final int tv_score=2478;
        @androidx.annotation.IdRes
        public static final int tv_share_show=2479;
        @androidx.annotation.IdRes
        public static final int tv_share_wechat=2480;
        @androidx.annotation.IdRes
        public static final int tv_share_wechatmoments=2481;
        @androidx.annotation.IdRes
        public static final int tv_sign_in_day=2482;
        @androidx.annotation.IdRes
        public static final int tv_splendid_moment=2483;
        /**
         * The last entry, 2484, closes the range. A new field appended in name order after tv_star
         * would take 2485 to keep the values consecutive.
         */
        @androidx.annotation.IdRes
        public static final int tv_star=2484;
    }
}
