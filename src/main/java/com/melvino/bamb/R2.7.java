package com.melvino.bamb;

/**
 * Holds only compile-time int constants, grouped in nested classes. Each field is static final
 * with a literal initializer, so it is a constant expression. Code that reads it has the number
 * copied in when it is compiled, so changing a value here has no effect on an already compiled
 * caller until that caller is recompiled too. Because they are constants, they can also appear as
 * switch case labels and annotation values, which a non-final or computed field could not.
 */
public final class R2 {

    /**
     * Entries are sorted by the character codes of their names and numbered 1 to 41, one per line,
     * with no gaps and no repeats. Two equal values used as labels in one switch would fail to
     * compile as a duplicate case label, so a new entry needs a number no other entry in this
     * class already has.
     */
    public static final class anim {
		/**
		 * No constant in this file is 0 or negative, so 0 never equals any of them.
		 */
		public static final int abc_fade_in=1;
		public static final int abc_fade_out=2;
		public static final int abc_grow_fade_in_from_bottom=3;
		public static final int abc_popup_enter=4;
		public static final int abc_popup_exit=5;
		public static final int abc_shrink_fade_out_from_bottom=6;
		public static final int abc_slide_in_bottom=7;
		public static final int abc_slide_in_top=8;
		public static final int abc_slide_out_bottom=9;
		public static final int abc_slide_out_top=10;
		public static final int abc_tooltip_enter=11;
		/**
		 * The value equals the entry's 1-based position: abc_tooltip_exit is the 12th entry and
		 * holds 12.
		 */
		public static final int abc_tooltip_exit=12;
		public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
		public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
		public static final int btn_checkbox_to_checked_icon_null_animation=15;
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
		public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
		public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
		public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
		public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
		public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
		public static final int design_bottom_sheet_slide_in=25;
		public static final int design_bottom_sheet_slide_out=26;
		public static final int design_snackbar_in=27;
		public static final int design_snackbar_out=28;
		public static final int dialog_bottom_hide=29;
		public static final int dialog_bottom_show=30;
		public static final int dialog_in=31;
		public static final int dialog_loading_anim=32;
		public static final int dialog_out=33;
		public static final int pickerview_dialog_scale_in=34;
		public static final int pickerview_dialog_scale_out=35;
		public static final int pickerview_slide_in_bottom=36;
		public static final int pickerview_slide_out_bottom=37;
		public static final int pop_from_bottom_anim_in=38;
		public static final int pop_from_bottom_anim_out=39;
		public static final int right_top_in=40;
		/**
		 * This is the last of 41 entries. Inserting a name at its sorted place while keeping the
		 * numbering consecutive shifts every later value up by one. Every class that read one of
		 * the shifted values then needs recompiling, or it keeps the old number.
		 */
		public static final int right_top_out=41;
    }

    /**
     * Values run consecutively from 275 to 703, 429 entries, in the same character-code order as
     * anim. This range does not overlap 1 to 41, so no attr constant equals any anim constant. An
     * int on its own carries no record of which nested class it came from. Keeping the ranges
     * apart when adding entries means a value from one can never be taken for a value from the
     * other.
     */
    public static final class attr {
		/**
		 * The value is 275 plus the entry's zero-based index. firstBaselineToTopHeight is index 0
		 * and holds 275; font is index 2 and holds 277.
		 */
		public static final int firstBaselineToTopHeight=275;
		public static final int floatingActionButtonStyle=276;
		public static final int font=277;
		public static final int fontFamily=278;
		public static final int fontProviderAuthority=279;
		public static final int fontProviderCerts=280;
		public static final int fontProviderFetchStrategy=281;
		public static final int fontProviderFetchTimeout=282;
		public static final int fontProviderPackage=283;
		public static final int fontProviderQuery=284;
		public static final int fontStyle=285;
		public static final int fontVariationSettings=286;
		public static final int fontWeight=287;
		public static final int foregroundInsidePadding=288;
		public static final int freezesAnimation=289;
		public static final int gapBetweenBars=290;
		public static final int gifSource=291;
		public static final int goIcon=292;
		public static final int headerLayout=293;
		public static final int height=294;
		public static final int helperText=295;
		public static final int helperTextEnabled=296;
		public static final int helperTextTextAppearance=297;
		public static final int hideMotionSpec=298;
		public static final int hideOnContentScroll=299;
		public static final int hideOnScroll=300;
		public static final int hintAnimationEnabled=301;
		public static final int hintEnabled=302;
		public static final int hintTextAppearance=303;
		public static final int homeAsUpIndicator=304;
		public static final int homeLayout=305;
		public static final int hoveredFocusedTranslationZ=306;
		public static final int icon=307;
		public static final int iconEndPadding=308;
		public static final int iconGravity=309;
		public static final int iconPadding=310;
		public static final int iconSize=311;
		public static final int iconStartPadding=312;
		public static final int iconTint=313;
		public static final int iconTintMode=314;
		public static final int iconifiedByDefault=315;
		public static final int icvp_center_page_scale_offset=316;
		public static final int icvp_interpolator=317;
		public static final int icvp_max_page_scale=318;
		public static final int icvp_medium_scaled=319;
		public static final int icvp_min_page_scale=320;
		public static final int icvp_min_page_scale_offset=321;
		public static final int icvp_scroll_duration=322;
		public static final int imageButtonStyle=323;
		public static final int indeterminateProgressStyle=324;
		public static final int indicator_gravity=325;
		public static final int indicator_height=326;
		public static final int indicator_margin=327;
		public static final int indicator_marginBottom=328;
		public static final int indicator_marginLeft=329;
		public static final int indicator_marginRight=330;
		public static final int indicator_marginTop=331;
		public static final int indicator_normal_color=332;
		public static final int indicator_normal_width=333;
		public static final int indicator_radius=334;
		public static final int indicator_selected_color=335;
		public static final int indicator_selected_width=336;
		public static final int indicator_space=337;
		public static final int initialActivityCount=338;
		public static final int insetForeground=339;
		/**
		 * The order follows character codes, not a case-insensitive comparison. 'L' (76) and 'O'
		 * (79) come before '_' (95), so isLightTheme and isOpaque precede is_auto_loop.
		 */
		public static final int isLightTheme=340;
		public static final int isOpaque=341;
		public static final int is_auto_loop=342;
		public static final int is_infinite_loop=343;
		public static final int itemBackground=344;
		public static final int itemHorizontalPadding=345;
		public static final int itemHorizontalTranslationEnabled=346;
		public static final int itemIconPadding=347;
		public static final int itemIconSize=348;
		public static final int itemIconTint=349;
		public static final int itemPadding=350;
		public static final int itemSpacing=351;
		public static final int itemTextAppearance=352;
		public static final int itemTextAppearanceActive=353;
		public static final int itemTextAppearanceInactive=354;
		public static final int itemTextColor=355;
		public static final int keylines=356;
		public static final int labelVisibilityMode=357;
		public static final int lastBaselineToBottomHeight=358;
		/**
		 * By the same rule, layout comes first, then layoutManager ('M' before '_'), then
		 * layout_anchor. A name that is a prefix of another sorts ahead of it.
		 */
		public static final int layout=359;
		public static final int layoutManager=360;
		public static final int layout_anchor=361;
		public static final int layout_anchorGravity=362;
		public static final int layout_behavior=363;
		public static final int layout_collapseMode=364;
		public static final int layout_collapseParallaxMultiplier=365;
		public static final int layout_constrainedHeight=366;
		public static final int layout_constrainedWidth=367;
		public static final int layout_constraintBaseline_creator=368;
		public static final int layout_constraintBaseline_toBaselineOf=369;
		public static final int layout_constraintBottom_creator=370;
		public static final int layout_constraintBottom_toBottomOf=371;
		public static final int layout_constraintBottom_toTopOf=372;
		public static final int layout_constraintCircle=373;
		public static final int layout_constraintCircleAngle=374;
		public static final int layout_constraintCircleRadius=375;
		public static final int layout_constraintDimensionRatio=376;
		public static final int layout_constraintEnd_toEndOf=377;
		public static final int layout_constraintEnd_toStartOf=378;
		public static final int layout_constraintGuide_begin=379;
		public static final int layout_constraintGuide_end=380;
		public static final int layout_constraintGuide_percent=381;
		public static final int layout_constraintHeight_default=382;
		public static final int layout_constraintHeight_max=383;
		public static final int layout_constraintHeight_min=384;
		public static final int layout_constraintHeight_percent=385;
		public static final int layout_constraintHorizontal_bias=386;
		public static final int layout_constraintHorizontal_chainStyle=387;
		public static final int layout_constraintHorizontal_weight=388;
		public static final int layout_constraintLeft_creator=389;
		public static final int layout_constraintLeft_toLeftOf=390;
		public static final int layout_constraintLeft_toRightOf=391;
		public static final int layout_constraintRight_creator=392;
		public static final int layout_constraintRight_toLeftOf=393;
		public static final int layout_constraintRight_toRightOf=394;
		public static final int layout_constraintStart_toEndOf=395;
		public static final int layout_constraintStart_toStartOf=396;
		public static final int layout_constraintTop_creator=397;
		public static final int layout_constraintTop_toBottomOf=398;
		public static final int layout_constraintTop_toTopOf=399;
		public static final int layout_constraintVertical_bias=400;
		public static final int layout_constraintVertical_chainStyle=401;
		public static final int layout_constraintVertical_weight=402;
		public static final int layout_constraintWidth_default=403;
		public static final int layout_constraintWidth_max=404;
		public static final int layout_constraintWidth_min=405;
		public static final int layout_constraintWidth_percent=406;
		public static final int layout_dodgeInsetEdges=407;
		public static final int layout_editor_absoluteX=408;
		public static final int layout_editor_absoluteY=409;
		public static final int layout_goneMarginBottom=410;
		public static final int layout_goneMarginEnd=411;
		public static final int layout_goneMarginLeft=412;
		public static final int layout_goneMarginRight=413;
		public static final int layout_goneMarginStart=414;
		public static final int layout_goneMarginTop=415;
		public static final int layout_insetEdge=416;
		public static final int layout_keyline=417;
		public static final int layout_optimizationLevel=418;
		public static final int layout_scrollFlags=419;
		public static final int layout_scrollInterpolator=420;
		public static final int liftOnScroll=421;
		public static final int lineHeight=422;
		public static final int lineSpacing=423;
		public static final int listChoiceBackgroundIndicator=424;
		public static final int listChoiceIndicatorMultipleAnimated=425;
		public static final int listChoiceIndicatorSingleAnimated=426;
		public static final int listDividerAlertDialog=427;
		public static final int listItemLayout=428;
		public static final int listLayout=429;
		public static final int listMenuViewStyle=430;
		public static final int listPopupWindowStyle=431;
		public static final int listPreferredItemHeight=432;
		public static final int listPreferredItemHeightLarge=433;
		public static final int listPreferredItemHeightSmall=434;
		public static final int listPreferredItemPaddingEnd=435;
		public static final int listPreferredItemPaddingLeft=436;
		public static final int listPreferredItemPaddingRight=437;
		public static final int listPreferredItemPaddingStart=438;
		public static final int logo=439;
		public static final int logoDescription=440;
		public static final int loopCount=441;
		public static final int materialButtonStyle=442;
		public static final int materialCardViewStyle=443;
		public static final int maxActionInlineWidth=444;
		public static final int maxButtonHeight=445;
		public static final int maxCollapsedLines=446;
		public static final int maxImageSize=447;
		public static final int measureWithLargestChild=448;
		public static final int menu=449;
		public static final int mgv_background=450;
		public static final int multiChoiceItemLayout=451;
		public static final int mv_background=452;
		public static final int mv_layout=453;
		public static final int navigationContentDescription=454;
		public static final int navigationIcon=455;
		public static final int navigationMode=456;
		public static final int navigationViewStyle=457;
		public static final int numericModifiers=458;
		public static final int orientation=459;
		public static final int overFlipMode=460;
		public static final int overlapAnchor=461;
		public static final int paddingBottomNoButtons=462;
		public static final int paddingEnd=463;
		public static final int paddingStart=464;
		public static final int paddingTopNoTitle=465;
		public static final int panelBackground=466;
		public static final int panelMenuListTheme=467;
		public static final int panelMenuListWidth=468;
		public static final int passwordToggleContentDescription=469;
		public static final int passwordToggleDrawable=470;
		public static final int passwordToggleEnabled=471;
		public static final int passwordToggleTint=472;
		public static final int passwordToggleTintMode=473;
		public static final int popupMenuStyle=474;
		public static final int popupTheme=475;
		public static final int popupWindowStyle=476;
		public static final int preserveIconSpacing=477;
		public static final int pressedTranslationZ=478;
		public static final int progressBarPadding=479;
		public static final int progressBarStyle=480;
		public static final int queryBackground=481;
		public static final int queryHint=482;
		public static final int radioButtonStyle=483;
		public static final int ratingBarStyle=484;
		public static final int ratingBarStyleIndicator=485;
		public static final int ratingBarStyleSmall=486;
		public static final int rb_color=487;
		public static final int rb_duration=488;
		public static final int rb_radius=489;
		public static final int rb_rippleAmount=490;
		public static final int rb_scale=491;
		public static final int rb_strokeWidth=492;
		public static final int rb_type=493;
		public static final int recyclerViewStyle=494;
		public static final int reverseLayout=495;
		public static final int rippleColor=496;
		public static final int riv_border_color=497;
		public static final int riv_border_width=498;
		public static final int riv_corner_radius=499;
		public static final int riv_corner_radius_bottom_left=500;
		public static final int riv_corner_radius_bottom_right=501;
		public static final int riv_corner_radius_top_left=502;
		public static final int riv_corner_radius_top_right=503;
		public static final int riv_mutate_background=504;
		public static final int riv_oval=505;
		public static final int riv_tile_mode=506;
		public static final int riv_tile_mode_x=507;
		public static final int riv_tile_mode_y=508;
		public static final int scrimAnimationDuration=509;
		public static final int scrimBackground=510;
		public static final int scrimVisibleHeightTrigger=511;
		public static final int searchHintIcon=512;
		public static final int searchIcon=513;
		public static final int searchViewStyle=514;
		public static final int seekBarStyle=515;
		public static final int selectableItemBackground=516;
		public static final int selectableItemBackgroundBorderless=517;
		public static final int showAsAction=518;
		public static final int showDividers=519;
		public static final int showMotionSpec=520;
		public static final int showText=521;
		public static final int showTitle=522;
		/**
		 * show_big_icon follows showTitle because 'T' (84) sorts before '_' (95). Lowercase
		 * letters start at 97 and sort after '_'.
		 */
		public static final int show_big_icon=523;
		public static final int singleChoiceItemLayout=524;
		public static final int singleLine=525;
		public static final int singleSelection=526;
		public static final int snackbarButtonStyle=527;
		public static final int snackbarStyle=528;
		public static final int spanCount=529;
		public static final int spinBars=530;
		public static final int spinnerDropDownItemStyle=531;
		public static final int spinnerStyle=532;
		public static final int splitTrack=533;
		public static final int srcCompat=534;
		public static final int stackFromEnd=535;
		public static final int state_above_anchor=536;
		public static final int state_collapsed=537;
		public static final int state_collapsible=538;
		public static final int state_liftable=539;
		public static final int state_lifted=540;
		public static final int statusBarBackground=541;
		public static final int statusBarScrim=542;
		public static final int strokeColor=543;
		public static final int strokeWidth=544;
		public static final int subMenuArrow=545;
		public static final int submitBackground=546;
		public static final int subtitle=547;
		public static final int subtitleTextAppearance=548;
		public static final int subtitleTextColor=549;
		public static final int subtitleTextStyle=550;
		public static final int suggestionRowLayout=551;
		public static final int switchMinWidth=552;
		public static final int switchPadding=553;
		public static final int switchStyle=554;
		public static final int switchTextAppearance=555;
		public static final int tabBackground=556;
		public static final int tabContentStart=557;
		public static final int tabGravity=558;
		public static final int tabIconTint=559;
		public static final int tabIconTintMode=560;
		public static final int tabIndicator=561;
		public static final int tabIndicatorAnimationDuration=562;
		public static final int tabIndicatorColor=563;
		public static final int tabIndicatorFullWidth=564;
		public static final int tabIndicatorGravity=565;
		public static final int tabIndicatorHeight=566;
		public static final int tabInlineLabel=567;
		public static final int tabMaxWidth=568;
		public static final int tabMinWidth=569;
		public static final int tabMode=570;
		public static final int tabPadding=571;
		public static final int tabPaddingBottom=572;
		public static final int tabPaddingEnd=573;
		public static final int tabPaddingStart=574;
		public static final int tabPaddingTop=575;
		public static final int tabRippleColor=576;
		public static final int tabSelectedTextColor=577;
		public static final int tabStyle=578;
		public static final int tabTextAppearance=579;
		public static final int tabTextColor=580;
		public static final int tabUnboundedRipple=581;
		public static final int textAllCaps=582;
		public static final int textAppearanceBody1=583;
		public static final int textAppearanceBody2=584;
		public static final int textAppearanceButton=585;
		public static final int textAppearanceCaption=586;
		public static final int textAppearanceHeadline1=587;
		public static final int textAppearanceHeadline2=588;
		public static final int textAppearanceHeadline3=589;
		public static final int textAppearanceHeadline4=590;
		public static final int textAppearanceHeadline5=591;
		public static final int textAppearanceHeadline6=592;
		public static final int textAppearanceLargePopupMenu=593;
		public static final int textAppearanceListItem=594;
		public static final int textAppearanceListItemSecondary=595;
		public static final int textAppearanceListItemSmall=596;
		public static final int textAppearanceOverline=597;
		public static final int textAppearancePopupMenuHeader=598;
		public static final int textAppearanceSearchResultSubtitle=599;
		public static final int textAppearanceSearchResultTitle=600;
		public static final int textAppearanceSmallPopupMenu=601;
		public static final int textAppearanceSubtitle1=602;
		public static final int textAppearanceSubtitle2=603;
		public static final int textColorAlertDialogListItem=604;
		public static final int textColorSearchUrl=605;
		public static final int textEndPadding=606;
		public static final int textInputStyle=607;
		public static final int textLocale=608;
		public static final int textStartPadding=609;
		public static final int theme=610;
		public static final int thickness=611;
		public static final int thumbTextPadding=612;
		public static final int thumbTint=613;
		public static final int thumbTintMode=614;
		public static final int tickMark=615;
		public static final int tickMarkTint=616;
		public static final int tickMarkTintMode=617;
		public static final int tint=618;
		public static final int tintMode=619;
		public static final int title=620;
		public static final int titleEnabled=621;
		public static final int titleMargin=622;
		public static final int titleMarginBottom=623;
		public static final int titleMarginEnd=624;
		public static final int titleMarginStart=625;
		public static final int titleMarginTop=626;
		public static final int titleMargins=627;
		public static final int titleTextAppearance=628;
		public static final int titleTextColor=629;
		public static final int titleTextStyle=630;
		public static final int toolbarId=631;
		public static final int toolbarNavigationButtonStyle=632;
		public static final int toolbarStyle=633;
		public static final int tooltipForegroundColor=634;
		public static final int tooltipFrameBackground=635;
		public static final int tooltipText=636;
		public static final int track=637;
		public static final int trackTint=638;
		public static final int trackTintMode=639;
		public static final int triangleview_color=640;
		public static final int triangleview_direction=641;
		public static final int triangleview_height=642;
		public static final int triangleview_style=643;
		public static final int triangleview_width=644;
		public static final int tsv_title=645;
		public static final int tsv_titleColor=646;
		public static final int tsv_titleSize=647;
		public static final int tsv_titleStrokeColor=648;
		public static final int tsv_titleStrokeWidth=649;
		public static final int ttcIndex=650;
		public static final int useCompatPadding=651;
		public static final int viewInflaterClass=652;
		public static final int voiceIcon=653;
		public static final int wave_load_auto_load=654;
		public static final int wave_load_color=655;
		public static final int wave_load_duration=656;
		public static final int wave_load_icon=657;
		public static final int wave_load_mode=658;
		public static final int wave_load_show_text=659;
		public static final int wave_load_stroke_width=660;
		public static final int wave_load_text_size=661;
		public static final int wheelview_dividerColor=662;
		public static final int wheelview_dividerWidth=663;
		public static final int wheelview_gravity=664;
		public static final int wheelview_lineSpacingMultiplier=665;
		public static final int wheelview_textColorCenter=666;
		public static final int wheelview_textColorOut=667;
		public static final int wheelview_textSize=668;
		public static final int windowActionBar=669;
		public static final int windowActionBarOverlay=670;
		public static final int windowActionModeOverlay=671;
		public static final int windowFixedHeightMajor=672;
		public static final int windowFixedHeightMinor=673;
		public static final int windowFixedWidthMajor=674;
		public static final int windowFixedWidthMinor=675;
		public static final int windowMinWidthMajor=676;
		public static final int windowMinWidthMinor=677;
		public static final int windowNoTitle=678;
		public static final int wlv_borderColor=679;
		public static final int wlv_borderWidth=680;
		public static final int wlv_progressValue=681;
		public static final int wlv_round_rectangle=682;
		public static final int wlv_round_rectangle_x_and_y=683;
		public static final int wlv_shapeType=684;
		public static final int wlv_titleBottom=685;
		public static final int wlv_titleBottomColor=686;
		public static final int wlv_titleBottomSize=687;
		public static final int wlv_titleBottomStrokeColor=688;
		public static final int wlv_titleBottomStrokeWidth=689;
		public static final int wlv_titleCenter=690;
		public static final int wlv_titleCenterColor=691;
		public static final int wlv_titleCenterSize=692;
		public static final int wlv_titleCenterStrokeColor=693;
		public static final int wlv_titleCenterStrokeWidth=694;
		public static final int wlv_titleTop=695;
		public static final int wlv_titleTopColor=696;
		public static final int wlv_titleTopSize=697;
		public static final int wlv_titleTopStrokeColor=698;
		public static final int wlv_titleTopStrokeWidth=699;
		public static final int wlv_triangle_direction=700;
		public static final int wlv_waveAmplitude=701;
		public static final int wlv_waveColor=702;
		/**
		 * This is the last attr entry: 703 = 275 + 428, the zero-based index of the 429th entry.
		 * It follows wlv_waveColor because 'C' precedes '_'. A new name sorting after it would
		 * take 704 without shifting any existing value.
		 */
		public static final int wlv_wave_background_Color=703;
    }
}
