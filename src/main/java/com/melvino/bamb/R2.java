package com.melvino.bamb;

/**
 * Resource identifier constants for styleable attributes.
 */
public final class R2 {
  /**
   * Every field is a static final int set from a literal, which makes it a compile-time constant.
   * The Java compiler copies the number into each class that reads it, so a changed value only
   * reaches callers once they are recompiled. For the same reason the fields can serve as switch
   * case labels and annotation arguments. All values in this class are distinct. A switch over
   * them depends on that, since duplicate case labels do not compile.
   */
  public static final class styleable {
    /**
     * This single value, 0xe8d, sits between ActionBar_titleTextStyle at 0xe8c and
     * ActionMenuItemView_android_minWidth at 0xe8e, although the field is declared ahead of all
     * ActionBar_ fields.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0xe8d;
    /**
     * The ActionBar_ values form an unbroken run from 0xe70, which is 3696 in decimal, to 0xe8c.
     * That is 0xe8c - 0xe70 + 1 = 29 fields, here in name order. A value added to any group must
     * be unused across the whole class, not just within that group.
     */
    public static final int ActionBar_background = 0xe70;
    public static final int ActionBar_backgroundSplit = 0xe71;
    public static final int ActionBar_backgroundStacked = 0xe72;
    public static final int ActionBar_contentInsetEnd = 0xe73;
    public static final int ActionBar_contentInsetEndWithActions = 0xe74;
    public static final int ActionBar_contentInsetLeft = 0xe75;
    public static final int ActionBar_contentInsetRight = 0xe76;
    public static final int ActionBar_contentInsetStart = 0xe77;
    public static final int ActionBar_contentInsetStartWithNavigation = 0xe78;
    public static final int ActionBar_customNavigationLayout = 0xe79;
    public static final int ActionBar_displayOptions = 0xe7a;
    public static final int ActionBar_divider = 0xe7b;
    public static final int ActionBar_elevation = 0xe7c;
    public static final int ActionBar_height = 0xe7d;
    public static final int ActionBar_hideOnContentScroll = 0xe7e;
    public static final int ActionBar_homeAsUpIndicator = 0xe7f;
    public static final int ActionBar_homeLayout = 0xe80;
    public static final int ActionBar_icon = 0xe81;
    public static final int ActionBar_indeterminateProgressStyle = 0xe82;
    public static final int ActionBar_itemPadding = 0xe83;
    public static final int ActionBar_logo = 0xe84;
    public static final int ActionBar_navigationMode = 0xe85;
    public static final int ActionBar_popupTheme = 0xe86;
    public static final int ActionBar_progressBarPadding = 0xe87;
    public static final int ActionBar_progressBarStyle = 0xe88;
    public static final int ActionBar_subtitle = 0xe89;
    public static final int ActionBar_subtitleTextStyle = 0xe8a;
    public static final int ActionBar_title = 0xe8b;
    public static final int ActionBar_titleTextStyle = 0xe8c;
    /**
     * 0xe8e is the only ActionMenuItemView value. The ActionMode_ run starts at the next number,
     * 0xe8f.
     */
    public static final int ActionMenuItemView_android_minWidth = 0xe8e;
    public static final int ActionMode_background = 0xe8f;
    public static final int ActionMode_backgroundSplit = 0xe90;
    public static final int ActionMode_closeItemLayout = 0xe91;
    public static final int ActionMode_height = 0xe92;
    public static final int ActionMode_subtitleTextStyle = 0xe93;
    public static final int ActionMode_titleTextStyle = 0xe94;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0xe95;
    public static final int ActivityChooserView_initialActivityCount = 0xe96;
    public static final int AlertDialog_android_layout = 0xe97;
    public static final int AlertDialog_buttonIconDimen = 0xe98;
    public static final int AlertDialog_buttonPanelSideLayout = 0xe99;
    public static final int AlertDialog_listItemLayout = 0xe9a;
    public static final int AlertDialog_listLayout = 0xe9b;
    public static final int AlertDialog_multiChoiceItemLayout = 0xe9c;
    public static final int AlertDialog_showTitle = 0xe9d;
    public static final int AlertDialog_singleChoiceItemLayout = 0xe9e;
    /**
     * Value order here does not follow the alphabetical order of the names. dither is lowest at
     * 0xe9f, then visible 0xea0, variablePadding 0xea1, constantSize 0xea2, and the two fade
     * durations at 0xea3 and 0xea4. Reordering the declarations changes no value. Code that pairs
     * names with values by position would pick the wrong attribute.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0xea2;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0xe9f;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0xea3;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0xea4;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0xea1;
    public static final int AnimatedStateListDrawableCompat_android_visible = 0xea0;
    /**
     * id at 0xea5 is lower than drawable at 0xea6, the reverse of the declaration order.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 0xea6;
    public static final int AnimatedStateListDrawableItem_android_id = 0xea5;
    /**
     * toId at 0xea8 comes before fromId at 0xea9, so name order and value order differ inside this
     * transition group as well.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 0xea7;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 0xea9;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 0xeaa;
    public static final int AnimatedStateListDrawableTransition_android_toId = 0xea8;
    /**
     * The States values, 0xeb1 to 0xeb4, fall between AppBarLayout's own attributes, which end
     * with liftOnScroll at 0xeb0, and AppBarLayout_Layout, which starts at 0xeb5.
     */
    public static final int AppBarLayoutStates_state_collapsed = 0xeb1;
    public static final int AppBarLayoutStates_state_collapsible = 0xeb2;
    public static final int AppBarLayoutStates_state_liftable = 0xeb3;
    public static final int AppBarLayoutStates_state_lifted = 0xeb4;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0xeb5;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0xeb6;
    /**
     * The android_ attributes take AppBarLayout's three lowest values. touchscreenBlocksFocus at
     * 0xeac comes before keyboardNavigationCluster at 0xead, the reverse of how the names sort.
     */
    public static final int AppBarLayout_android_background = 0xeab;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 0xead;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 0xeac;
    public static final int AppBarLayout_elevation = 0xeae;
    public static final int AppBarLayout_expanded = 0xeaf;
    public static final int AppBarLayout_liftOnScroll = 0xeb0;
    public static final int AppCompatImageView_android_src = 0xeb7;
    public static final int AppCompatImageView_srcCompat = 0xeb8;
    public static final int AppCompatImageView_tint = 0xeb9;
    public static final int AppCompatImageView_tintMode = 0xeba;
    public static final int AppCompatSeekBar_android_thumb = 0xebb;
    public static final int AppCompatSeekBar_tickMark = 0xebc;
    public static final int AppCompatSeekBar_tickMarkTint = 0xebd;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0xebe;
    /**
     * textAppearance is lowest at 0xebf. The drawables then run Top 0xec0, Bottom 0xec1, Left
     * 0xec2, Right 0xec3, Start 0xec4, End 0xec5, an order unrelated to their spelling.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 0xec1;
    public static final int AppCompatTextHelper_android_drawableEnd = 0xec5;
    public static final int AppCompatTextHelper_android_drawableLeft = 0xec2;
    public static final int AppCompatTextHelper_android_drawableRight = 0xec3;
    public static final int AppCompatTextHelper_android_drawableStart = 0xec4;
    public static final int AppCompatTextHelper_android_drawableTop = 0xec0;
    public static final int AppCompatTextHelper_android_textAppearance = 0xebf;
    /**
     * AppCompatTextView restarts its own run at 0xec6, right after AppCompatTextHelper's 0xec5. It
     * keeps name order through textLocale at 0xeda.
     */
    public static final int AppCompatTextView_android_textAppearance = 0xec6;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 0xec7;
    public static final int AppCompatTextView_autoSizeMinTextSize = 0xec8;
    public static final int AppCompatTextView_autoSizePresetSizes = 0xec9;
    public static final int AppCompatTextView_autoSizeStepGranularity = 0xeca;
    public static final int AppCompatTextView_autoSizeTextType = 0xecb;
    public static final int AppCompatTextView_drawableBottomCompat = 0xecc;
    public static final int AppCompatTextView_drawableEndCompat = 0xecd;
    public static final int AppCompatTextView_drawableLeftCompat = 0xece;
    public static final int AppCompatTextView_drawableRightCompat = 0xecf;
    public static final int AppCompatTextView_drawableStartCompat = 0xed0;
    public static final int AppCompatTextView_drawableTint = 0xed1;
    public static final int AppCompatTextView_drawableTintMode = 0xed2;
    public static final int AppCompatTextView_drawableTopCompat = 0xed3;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 0xed4;
    public static final int AppCompatTextView_fontFamily = 0xed5;
    public static final int AppCompatTextView_fontVariationSettings = 0xed6;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 0xed7;
    public static final int AppCompatTextView_lineHeight = 0xed8;
    public static final int AppCompatTextView_textAllCaps = 0xed9;
    public static final int AppCompatTextView_textLocale = 0xeda;
    public static final int AppCompatTheme_actionBarDivider = 0xedd;
    public static final int AppCompatTheme_actionBarItemBackground = 0xede;
    public static final int AppCompatTheme_actionBarPopupTheme = 0xedf;
    public static final int AppCompatTheme_actionBarSize = 0xee0;
    public static final int AppCompatTheme_actionBarSplitStyle = 0xee1;
    public static final int AppCompatTheme_actionBarStyle = 0xee2;
    public static final int AppCompatTheme_actionBarTabBarStyle = 0xee3;
    public static final int AppCompatTheme_actionBarTabStyle = 0xee4;
    public static final int AppCompatTheme_actionBarTabTextStyle = 0xee5;
    public static final int AppCompatTheme_actionBarTheme = 0xee6;
    public static final int AppCompatTheme_actionBarWidgetTheme = 0xee7;
    public static final int AppCompatTheme_actionButtonStyle = 0xee8;
    public static final int AppCompatTheme_actionDropDownStyle = 0xee9;
    public static final int AppCompatTheme_actionMenuTextAppearance = 0xeea;
    public static final int AppCompatTheme_actionMenuTextColor = 0xeeb;
    public static final int AppCompatTheme_actionModeBackground = 0xeec;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 0xeed;
    public static final int AppCompatTheme_actionModeCloseDrawable = 0xeee;
    public static final int AppCompatTheme_actionModeCopyDrawable = 0xeef;
    public static final int AppCompatTheme_actionModeCutDrawable = 0xef0;
    public static final int AppCompatTheme_actionModeFindDrawable = 0xef1;
    public static final int AppCompatTheme_actionModePasteDrawable = 0xef2;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 0xef3;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 0xef4;
    public static final int AppCompatTheme_actionModeShareDrawable = 0xef5;
    public static final int AppCompatTheme_actionModeSplitBackground = 0xef6;
    public static final int AppCompatTheme_actionModeStyle = 0xef7;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 0xef8;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 0xef9;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 0xefa;
    public static final int AppCompatTheme_activityChooserViewStyle = 0xefb;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0xefc;
    public static final int AppCompatTheme_alertDialogCenterButtons = 0xefd;
    public static final int AppCompatTheme_alertDialogStyle = 0xefe;
    public static final int AppCompatTheme_alertDialogTheme = 0xeff;
    /**
     * The two android_ entries hold the lowest AppCompatTheme values, windowIsFloating at 0xedb
     * then windowAnimationStyle at 0xedc, though they are declared mid-group. The group runs from
     * 0xedb to windowNoTitle at 0xf57, which is 0xf57 - 0xedb + 1 = 125 values.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 0xedc;
    public static final int AppCompatTheme_android_windowIsFloating = 0xedb;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 0xf00;
    public static final int AppCompatTheme_borderlessButtonStyle = 0xf01;
    public static final int AppCompatTheme_buttonBarButtonStyle = 0xf02;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0xf03;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0xf04;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0xf05;
    public static final int AppCompatTheme_buttonBarStyle = 0xf06;
    public static final int AppCompatTheme_buttonStyle = 0xf07;
    public static final int AppCompatTheme_buttonStyleSmall = 0xf08;
    public static final int AppCompatTheme_checkboxStyle = 0xf09;
    public static final int AppCompatTheme_checkedTextViewStyle = 0xf0a;
    public static final int AppCompatTheme_colorAccent = 0xf0b;
    public static final int AppCompatTheme_colorBackgroundFloating = 0xf0c;
    public static final int AppCompatTheme_colorButtonNormal = 0xf0d;
    public static final int AppCompatTheme_colorControlActivated = 0xf0e;
    public static final int AppCompatTheme_colorControlHighlight = 0xf0f;
    public static final int AppCompatTheme_colorControlNormal = 0xf10;
    public static final int AppCompatTheme_colorError = 0xf11;
    public static final int AppCompatTheme_colorPrimary = 0xf12;
    public static final int AppCompatTheme_colorPrimaryDark = 0xf13;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 0xf14;
    public static final int AppCompatTheme_controlBackground = 0xf15;
    public static final int AppCompatTheme_dialogCornerRadius = 0xf16;
    public static final int AppCompatTheme_dialogPreferredPadding = 0xf17;
    public static final int AppCompatTheme_dialogTheme = 0xf18;
    public static final int AppCompatTheme_dividerHorizontal = 0xf19;
    public static final int AppCompatTheme_dividerVertical = 0xf1a;
    public static final int AppCompatTheme_dropDownListViewStyle = 0xf1b;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0xf1c;
    public static final int AppCompatTheme_editTextBackground = 0xf1d;
    public static final int AppCompatTheme_editTextColor = 0xf1e;
    public static final int AppCompatTheme_editTextStyle = 0xf1f;
    public static final int AppCompatTheme_homeAsUpIndicator = 0xf20;
    public static final int AppCompatTheme_imageButtonStyle = 0xf21;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0xf22;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0xf23;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0xf24;
    public static final int AppCompatTheme_listDividerAlertDialog = 0xf25;
    public static final int AppCompatTheme_listMenuViewStyle = 0xf26;
    public static final int AppCompatTheme_listPopupWindowStyle = 0xf27;
    public static final int AppCompatTheme_listPreferredItemHeight = 0xf28;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 0xf29;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 0xf2a;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0xf2b;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0xf2c;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 0xf2d;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 0xf2e;
    public static final int AppCompatTheme_panelBackground = 0xf2f;
    public static final int AppCompatTheme_panelMenuListTheme = 0xf30;
    public static final int AppCompatTheme_panelMenuListWidth = 0xf31;
    public static final int AppCompatTheme_popupMenuStyle = 0xf32;
    public static final int AppCompatTheme_popupWindowStyle = 0xf33;
    public static final int AppCompatTheme_radioButtonStyle = 0xf34;
    public static final int AppCompatTheme_ratingBarStyle = 0xf35;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 0xf36;
    public static final int AppCompatTheme_ratingBarStyleSmall = 0xf37;
    public static final int AppCompatTheme_searchViewStyle = 0xf38;
    public static final int AppCompatTheme_seekBarStyle = 0xf39;
    public static final int AppCompatTheme_selectableItemBackground = 0xf3a;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0xf3b;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 0xf3c;
    public static final int AppCompatTheme_spinnerStyle = 0xf3d;
    public static final int AppCompatTheme_switchStyle = 0xf3e;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0xf3f;
    public static final int AppCompatTheme_textAppearanceListItem = 0xf40;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 0xf41;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 0xf42;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0xf43;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0xf44;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0xf45;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0xf46;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 0xf47;
    public static final int AppCompatTheme_textColorSearchUrl = 0xf48;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0xf49;
    public static final int AppCompatTheme_toolbarStyle = 0xf4a;
    public static final int AppCompatTheme_tooltipForegroundColor = 0xf4b;
    public static final int AppCompatTheme_tooltipFrameBackground = 0xf4c;
    public static final int AppCompatTheme_viewInflaterClass = 0xf4d;
    public static final int AppCompatTheme_windowActionBar = 0xf4e;
    public static final int AppCompatTheme_windowActionBarOverlay = 0xf4f;
    public static final int AppCompatTheme_windowActionModeOverlay = 0xf50;
    public static final int AppCompatTheme_windowFixedHeightMajor = 0xf51;
    public static final int AppCompatTheme_windowFixedHeightMinor = 0xf52;
    public static final int AppCompatTheme_windowFixedWidthMajor = 0xf53;
    public static final int AppCompatTheme_windowFixedWidthMinor = 0xf54;
    public static final int AppCompatTheme_windowMinWidthMajor = 0xf55;
    public static final int AppCompatTheme_windowMinWidthMinor = 0xf56;
    public static final int AppCompatTheme_windowNoTitle = 0xf57;
    /**
     * The Banner_ fields run unbroken from 0xf58 to 0xf69, 18 values. The first follows directly
     * after AppCompatTheme_windowNoTitle at 0xf57.
     */
    public static final int Banner_banner_orientation = 0xf58;
    public static final int Banner_banner_radius = 0xf59;
    public static final int Banner_delay_time = 0xf5a;
    public static final int Banner_indicator_gravity = 0xf5b;
    public static final int Banner_indicator_height = 0xf5c;
    public static final int Banner_indicator_margin = 0xf5d;
    public static final int Banner_indicator_marginBottom = 0xf5e;
    public static final int Banner_indicator_marginLeft = 0xf5f;
    public static final int Banner_indicator_marginRight = 0xf60;
    public static final int Banner_indicator_marginTop = 0xf61;
    public static final int Banner_indicator_normal_color = 0xf62;
    public static final int Banner_indicator_normal_width = 0xf63;
    public static final int Banner_indicator_radius = 0xf64;
    public static final int Banner_indicator_selected_color = 0xf65;
    public static final int Banner_indicator_selected_width = 0xf66;
    public static final int Banner_indicator_space = 0xf67;
    public static final int Banner_is_auto_loop = 0xf68;
    public static final int Banner_is_infinite_loop = 0xf69;
    public static final int BottomAppBar_backgroundTint = 0xf6a;
    public static final int BottomAppBar_fabAlignmentMode = 0xf6b;
    public static final int BottomAppBar_fabCradleMargin = 0xf6c;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0xf6d;
    public static final int BottomAppBar_fabCradleVerticalOffset = 0xf6e;
    public static final int BottomAppBar_hideOnScroll = 0xf6f;
    public static final int BottomNavigationView_elevation = 0xf70;
    public static final int BottomNavigationView_itemBackground = 0xf71;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0xf72;
    public static final int BottomNavigationView_itemIconSize = 0xf73;
    public static final int BottomNavigationView_itemIconTint = 0xf74;
    public static final int BottomNavigationView_itemTextAppearanceActive = 0xf75;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 0xf76;
    public static final int BottomNavigationView_itemTextColor = 0xf77;
    public static final int BottomNavigationView_labelVisibilityMode = 0xf78;
    public static final int BottomNavigationView_menu = 0xf79;
    /**
     * These four values, 0xf7a to 0xf7d, follow straight on from BottomNavigationView_menu at
     * 0xf79. ButtonBarLayout_allowStacking then takes 0xf7e.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0xf7a;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 0xf7b;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0xf7c;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0xf7d;
    public static final int ButtonBarLayout_allowStacking = 0xf7e;
    /**
     * minHeight is declared first, but minWidth holds the lower value, 0xf7f against 0xf80.
     */
    public static final int CardView_android_minHeight = 0xf80;
    public static final int CardView_android_minWidth = 0xf7f;
    public static final int CardView_cardBackgroundColor = 0xf81;
    public static final int CardView_cardCornerRadius = 0xf82;
    public static final int CardView_cardElevation = 0xf83;
    public static final int CardView_cardMaxElevation = 0xf84;
    public static final int CardView_cardPreventCornerOverlap = 0xf85;
    public static final int CardView_cardUseCompatPadding = 0xf86;
    public static final int CardView_contentPadding = 0xf87;
    public static final int CardView_contentPaddingBottom = 0xf88;
    public static final int CardView_contentPaddingLeft = 0xf89;
    public static final int CardView_contentPaddingRight = 0xf8a;
    public static final int CardView_contentPaddingTop = 0xf8b;
    /**
     * ChipGroup is declared before Chip, yet its values 0xfae to 0xfb3 follow straight on from
     * Chip's highest, textStartPadding at 0xfad. Declaration order in this class is therefore no
     * guide to value order.
     */
    public static final int ChipGroup_checkedChip = 0xfae;
    public static final int ChipGroup_chipSpacing = 0xfaf;
    public static final int ChipGroup_chipSpacingHorizontal = 0xfb0;
    public static final int ChipGroup_chipSpacingVertical = 0xfb1;
    public static final int ChipGroup_singleLine = 0xfb2;
    public static final int ChipGroup_singleSelection = 0xfb3;
    /**
     * The five android_ attributes of Chip occupy 0xf8c to 0xf90. textAppearance is lowest and
     * checkable highest, the opposite of how they are listed. The remaining Chip fields continue
     * from 0xf91.
     */
    public static final int Chip_android_checkable = 0xf90;
    public static final int Chip_android_ellipsize = 0xf8d;
    public static final int Chip_android_maxWidth = 0xf8e;
    public static final int Chip_android_text = 0xf8f;
    public static final int Chip_android_textAppearance = 0xf8c;
    public static final int Chip_checkedIcon = 0xf91;
    public static final int Chip_checkedIconEnabled = 0xf92;
    public static final int Chip_checkedIconVisible = 0xf93;
    public static final int Chip_chipBackgroundColor = 0xf94;
    public static final int Chip_chipCornerRadius = 0xf95;
    public static final int Chip_chipEndPadding = 0xf96;
    public static final int Chip_chipIcon = 0xf97;
    public static final int Chip_chipIconEnabled = 0xf98;
    public static final int Chip_chipIconSize = 0xf99;
    public static final int Chip_chipIconTint = 0xf9a;
    public static final int Chip_chipIconVisible = 0xf9b;
    public static final int Chip_chipMinHeight = 0xf9c;
    public static final int Chip_chipStartPadding = 0xf9d;
    public static final int Chip_chipStrokeColor = 0xf9e;
    public static final int Chip_chipStrokeWidth = 0xf9f;
    public static final int Chip_closeIcon = 0xfa0;
    public static final int Chip_closeIconEnabled = 0xfa1;
    public static final int Chip_closeIconEndPadding = 0xfa2;
    public static final int Chip_closeIconSize = 0xfa3;
    public static final int Chip_closeIconStartPadding = 0xfa4;
    public static final int Chip_closeIconTint = 0xfa5;
    public static final int Chip_closeIconVisible = 0xfa6;
    public static final int Chip_hideMotionSpec = 0xfa7;
    public static final int Chip_iconEndPadding = 0xfa8;
    public static final int Chip_iconStartPadding = 0xfa9;
    public static final int Chip_rippleColor = 0xfaa;
    public static final int Chip_showMotionSpec = 0xfab;
    public static final int Chip_textEndPadding = 0xfac;
    public static final int Chip_textStartPadding = 0xfad;
    /**
     * The CircleImageView_ values span 0xfb4 to 0xfb7. The single ClickView_ value at 0xfb8 is the
     * last one before the gap that precedes CollapsingToolbarLayout_Layout_layout_collapseMode.
     */
    public static final int CircleImageView_civ_border_color = 0xfb4;
    public static final int CircleImageView_civ_border_overlay = 0xfb5;
    public static final int CircleImageView_civ_border_width = 0xfb6;
    public static final int CircleImageView_civ_circle_background_color = 0xfb7;
    public static final int ClickView_show_big_icon = 0xfb8;
    /**
     * The values jump from ClickView_show_big_icon at 0xfb8 to 0xfc9 here, so no constant in this
     * class holds 0xfb9 through 0xfc8. A table or loop sized from the lowest value, 0xe70, to the
     * highest would contain those sixteen slots with no field behind them. Code must not assume
     * the values form one contiguous run.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0xfc9;
  }
}
