/*
 * Declares integer constants grouped into seven static nested classes: styleable, style, id,
 * dimen, drawable, anim and attr. Other code reads them as R2.<class>.<name>. There are no methods
 * and no instance state. Every field is a public static final int set from a literal, so javac
 * copies each value into the classes that use it, and those classes must be recompiled whenever a
 * number here changes. The same constant expressions are legal as switch case labels and
 * annotation arguments. Each nested class keeps its values in its own band, from anim at 1 to 41
 * up to styleable at 3696 and above, and no two bands overlap.
 */
package com.melvino.bamb;

/**
 * Resource identifier constants for styleable attributes.
 */
public final class R2 {
  /**
   * Holds one constant per group and attribute, named Group_attribute and written in hex, from
   * 0xe70 (3696) to 0xfc9 (4041). The lines are sorted by name in a way that puts ActionBarLayout
   * ahead of ActionBar_, but that order is not the order of the values:
   * ActionBarLayout_android_layout_gravity is 0xe8d (3725), which lies after the whole ActionBar_
   * run. Reordering the lines changes nothing when the code runs, but a new entry cannot take its
   * number from the entries beside it in the text.
   */
  public static final class styleable {
    /**
     * 0xe8d is 3725, one above ActionBar_titleTextStyle at 0xe8c (3724), the last ActionBar_
     * value, and one below ActionMenuItemView_android_minWidth at 0xe8e.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0xe8d;
    /**
     * 0xe70 is 14 × 256 + 7 × 16 = 3696, the lowest styleable value and one above the highest
     * style constant, wrap_wrap at 3695. The ActionBar_ run from here to titleTextStyle covers
     * 0xe70 through 0xe8c: 29 consecutive values, in the same order as the lines.
     */
    public static final int ActionBar_background = 0xe70;
    public static final int ActionBar_backgroundSplit = 0xe71;
    public static final int ActionBar_backgroundStacked = 0xe72;
    /**
     * The six contentInset entries take 0xe73 through 0xe78 (3699 to 3704) in line order. End and
     * EndWithActions come before Left, Right and the two Start forms.
     */
    public static final int ActionBar_contentInsetEnd = 0xe73;
    public static final int ActionBar_contentInsetEndWithActions = 0xe74;
    public static final int ActionBar_contentInsetLeft = 0xe75;
    public static final int ActionBar_contentInsetRight = 0xe76;
    public static final int ActionBar_contentInsetStart = 0xe77;
    public static final int ActionBar_contentInsetStartWithNavigation = 0xe78;
    public static final int ActionBar_customNavigationLayout = 0xe79;
    public static final int ActionBar_displayOptions = 0xe7a;
    public static final int ActionBar_divider = 0xe7b;
    /**
     * ActionBar_elevation is 0xe7c (3708). The same suffix appears as AppBarLayout_elevation at
     * 0xeae (3758) and as BottomNavigationView_elevation at 0xf70 (3952). Each group has its own
     * constant, so code reading a value for one group must use that group's name, not a look-alike
     * from another group.
     */
    public static final int ActionBar_elevation = 0xe7c;
    public static final int ActionBar_height = 0xe7d;
    public static final int ActionBar_hideOnContentScroll = 0xe7e;
    /**
     * homeAsUpIndicator appears three times with three values: ActionBar_homeAsUpIndicator is
     * 0xe7f (3711), AppCompatTheme_homeAsUpIndicator is 0xf20 (3872) and attr.homeAsUpIndicator is
     * 304. None of them can stand in for another, and the compiler will not object if one is
     * swapped for another, because all are plain int.
     */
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
    /**
     * ActionBar_title is 0xe8b (3723). The bare name title also exists as attr.title at 620 and as
     * id.title at 2328. With wildcard static imports of both attr and id, an unqualified title is
     * an ambiguous reference and does not compile, so the nested class must be written out.
     */
    public static final int ActionBar_title = 0xe8b;
    /**
     * titleTextStyle, 0xe8c (3724), closes the ActionBar_ group. The next value, 0xe8d, belongs to
     * the ActionBarLayout_ line at the top of the class.
     */
    public static final int ActionBar_titleTextStyle = 0xe8c;
    /**
     * ActionMenuItemView has a single entry, 0xe8e (3726). It falls between ActionBarLayout at
     * 3725 and the ActionMode_ run, which starts at 3727.
     */
    public static final int ActionMenuItemView_android_minWidth = 0xe8e;
    /**
     * ActionMode_ takes 0xe8f to 0xe94 (3727 to 3732), six values in line order. Several of its
     * suffixes match ActionBar_ suffixes, but the values do not: ActionMode_background is 3727,
     * whereas ActionBar_background is 3696.
     */
    public static final int ActionMode_background = 0xe8f;
    public static final int ActionMode_backgroundSplit = 0xe90;
    public static final int ActionMode_closeItemLayout = 0xe91;
    public static final int ActionMode_height = 0xe92;
    public static final int ActionMode_subtitleTextStyle = 0xe93;
    public static final int ActionMode_titleTextStyle = 0xe94;
    /**
     * ActivityChooserView_ holds two values, 0xe95 and 0xe96 (3733 and 3734), in line order.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0xe95;
    public static final int ActivityChooserView_initialActivityCount = 0xe96;
    /**
     * AlertDialog_ spans 0xe97 to 0xe9e (3735 to 3742), and here the values rise with the lines.
     * android_layout comes first because its leading 'a' precedes every other suffix in the group.
     */
    public static final int AlertDialog_android_layout = 0xe97;
    public static final int AlertDialog_buttonIconDimen = 0xe98;
    public static final int AlertDialog_buttonPanelSideLayout = 0xe99;
    public static final int AlertDialog_listItemLayout = 0xe9a;
    public static final int AlertDialog_listLayout = 0xe9b;
    public static final int AlertDialog_multiChoiceItemLayout = 0xe9c;
    public static final int AlertDialog_showTitle = 0xe9d;
    public static final int AlertDialog_singleChoiceItemLayout = 0xe9e;
    /**
     * Line order and value order split in this group. By value it runs dither 0xe9f, visible
     * 0xea0, variablePadding 0xea1, constantSize 0xea2, enterFadeDuration 0xea3 and
     * exitFadeDuration 0xea4 (3743 to 3748), while the lines are sorted by name. To find a group's
     * lowest value, compare the numbers rather than reading the first line.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0xea2;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0xe9f;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0xea3;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0xea4;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0xea1;
    public static final int AnimatedStateListDrawableCompat_android_visible = 0xea0;
    /**
     * The Item group's id entry, 0xea5 (3749), is listed second but holds the lower value. The
     * drawable entry is 0xea6 (3750).
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 0xea6;
    public static final int AnimatedStateListDrawableItem_android_id = 0xea5;
    /**
     * The Transition values run drawable 0xea7, toId 0xea8, fromId 0xea9 and reversible 0xeaa
     * (3751 to 3754). toId is therefore one below fromId, even though fromId is listed first.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 0xea7;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 0xea9;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 0xeaa;
    public static final int AnimatedStateListDrawableTransition_android_toId = 0xea8;
    /**
     * AppBarLayoutStates_ is listed before the plain AppBarLayout_ entries, but its four values,
     * 0xeb1 to 0xeb4 (3761 to 3764), come after them at 0xeab to 0xeb0.
     */
    public static final int AppBarLayoutStates_state_collapsed = 0xeb1;
    public static final int AppBarLayoutStates_state_collapsible = 0xeb2;
    public static final int AppBarLayoutStates_state_liftable = 0xeb3;
    /**
     * state_lifted here is 0xeb4 (3764), while attr.state_lifted is 540. The two names share a
     * suffix but not a number.
     */
    public static final int AppBarLayoutStates_state_lifted = 0xeb4;
    /**
     * AppBarLayout_Layout_ holds 0xeb5 and 0xeb6 (3765 and 3766), above both other AppBarLayout
     * groups. layout_scrollFlags here has no numeric tie to attr.layout_scrollFlags, which is 419.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0xeb5;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0xeb6;
    /**
     * The three android_ entries hold the lowest AppBarLayout_ values, in the order background
     * 0xeab, touchscreenBlocksFocus 0xeac and keyboardNavigationCluster 0xead (3755 to 3757). That
     * order differs from their line order.
     */
    public static final int AppBarLayout_android_background = 0xeab;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 0xead;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 0xeac;
    public static final int AppBarLayout_elevation = 0xeae;
    public static final int AppBarLayout_expanded = 0xeaf;
    /**
     * liftOnScroll is 0xeb0 (3760), the last plain AppBarLayout_ value. attr.liftOnScroll is 421.
     */
    public static final int AppBarLayout_liftOnScroll = 0xeb0;
    /**
     * AppCompatImageView_ runs from 0xeb7 to 0xeba (3767 to 3770) in line order, starting with
     * android_src.
     */
    public static final int AppCompatImageView_android_src = 0xeb7;
    /**
     * srcCompat here is 0xeb8 (3768), while attr.srcCompat is 534. Using one in place of the other
     * still compiles, because both are plain int.
     */
    public static final int AppCompatImageView_srcCompat = 0xeb8;
    public static final int AppCompatImageView_tint = 0xeb9;
    public static final int AppCompatImageView_tintMode = 0xeba;
    /**
     * AppCompatSeekBar_ spans 0xebb to 0xeba + 4, that is 0xebb to 0xebe (3771 to 3774). tickMark
     * is 0xebc (3772), whereas attr.tickMark is 615.
     */
    public static final int AppCompatSeekBar_android_thumb = 0xebb;
    public static final int AppCompatSeekBar_tickMark = 0xebc;
    public static final int AppCompatSeekBar_tickMarkTint = 0xebd;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0xebe;
    /**
     * The seven TextHelper values follow an order that the sorted lines hide: textAppearance
     * 0xebf, then drawableTop 0xec0, drawableBottom 0xec1, drawableLeft 0xec2, drawableRight
     * 0xec3, drawableStart 0xec4 and drawableEnd 0xec5 (3775 to 3781). drawableBottom is listed
     * first but is the second-lowest drawable value.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 0xec1;
    public static final int AppCompatTextHelper_android_drawableEnd = 0xec5;
    public static final int AppCompatTextHelper_android_drawableLeft = 0xec2;
    public static final int AppCompatTextHelper_android_drawableRight = 0xec3;
    public static final int AppCompatTextHelper_android_drawableStart = 0xec4;
    public static final int AppCompatTextHelper_android_drawableTop = 0xec0;
    public static final int AppCompatTextHelper_android_textAppearance = 0xebf;
    /**
     * AppCompatTextView_ takes 21 consecutive values, 0xec6 to 0xeda (3782 to 3802), in line
     * order. Its android_textAppearance at 3782 is a different constant from
     * AppCompatTextHelper_android_textAppearance at 3775.
     */
    public static final int AppCompatTextView_android_textAppearance = 0xec6;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 0xec7;
    public static final int AppCompatTextView_autoSizeMinTextSize = 0xec8;
    public static final int AppCompatTextView_autoSizePresetSizes = 0xec9;
    public static final int AppCompatTextView_autoSizeStepGranularity = 0xeca;
    /**
     * autoSizeTextType closes the five autoSize entries at 0xecb (3787). That run began with
     * autoSizeMaxTextSize at 0xec7 (3783).
     */
    public static final int AppCompatTextView_autoSizeTextType = 0xecb;
    /**
     * The drawable Compat and tint entries occupy 0xecc to 0xed3 (3788 to 3795). drawableTint and
     * drawableTintMode sit between the StartCompat and TopCompat lines, and their values do the
     * same.
     */
    public static final int AppCompatTextView_drawableBottomCompat = 0xecc;
    public static final int AppCompatTextView_drawableEndCompat = 0xecd;
    public static final int AppCompatTextView_drawableLeftCompat = 0xece;
    public static final int AppCompatTextView_drawableRightCompat = 0xecf;
    public static final int AppCompatTextView_drawableStartCompat = 0xed0;
    public static final int AppCompatTextView_drawableTint = 0xed1;
    public static final int AppCompatTextView_drawableTintMode = 0xed2;
    public static final int AppCompatTextView_drawableTopCompat = 0xed3;
    /**
     * firstBaselineToTopHeight is 0xed4 (3796). attr.firstBaselineToTopHeight is 275, the lowest
     * value in the attr class.
     */
    public static final int AppCompatTextView_firstBaselineToTopHeight = 0xed4;
    /**
     * fontFamily is 0xed5 (3797) and fontVariationSettings is 0xed6 (3798). The attr class has the
     * same names at 278 and 286.
     */
    public static final int AppCompatTextView_fontFamily = 0xed5;
    public static final int AppCompatTextView_fontVariationSettings = 0xed6;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 0xed7;
    /**
     * lineHeight is 0xed8 (3800), while attr.lineHeight is 422.
     */
    public static final int AppCompatTextView_lineHeight = 0xed8;
    public static final int AppCompatTextView_textAllCaps = 0xed9;
    /**
     * textLocale is 0xeda (3802), the last AppCompatTextView_ value. attr.textLocale is 608.
     */
    public static final int AppCompatTextView_textLocale = 0xeda;
    /**
     * AppCompatTheme_ is the largest group here. It has 123 non-android entries, from
     * actionBarDivider at 0xedd (3805) to windowNoTitle at 0xf57 (3927), because 3927 − 3805 + 1 =
     * 123. Its two android_ entries lie below them, at 0xedb and 0xedc.
     */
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
    /**
     * actionButtonStyle is 0xee8 (3816), right after the ten actionBar entries that fill 0xedd to
     * 0xee7.
     */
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
    /**
     * The four alertDialog entries take 0xefc to 0xeff (3836 to 3839) in line order.
     */
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0xefc;
    public static final int AppCompatTheme_alertDialogCenterButtons = 0xefd;
    public static final int AppCompatTheme_alertDialogStyle = 0xefe;
    public static final int AppCompatTheme_alertDialogTheme = 0xeff;
    /**
     * These two android_ entries are listed among the a-names, yet they hold the group's lowest
     * values: windowIsFloating is 0xedb (3803) and windowAnimationStyle is 0xedc (3804). That is
     * the reverse of their line order.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 0xedc;
    public static final int AppCompatTheme_android_windowIsFloating = 0xedb;
    /**
     * autoCompleteTextViewStyle is 0xf00 (3840), the first AppCompatTheme_ value after
     * alertDialogTheme at 0xeff.
     */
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
    /**
     * colorAccent is 0xf0b (3851). The colour entries from here through colorSwitchThumbNormal end
     * at 0xf14 (3860).
     */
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
    /**
     * dialogCornerRadius is 0xf16 (3862), followed by dialogPreferredPadding at 0xf17 and
     * dialogTheme at 0xf18.
     */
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
    /**
     * AppCompatTheme_homeAsUpIndicator is 0xf20 (3872), distinct from ActionBar_homeAsUpIndicator
     * at 3711.
     */
    public static final int AppCompatTheme_homeAsUpIndicator = 0xf20;
    public static final int AppCompatTheme_imageButtonStyle = 0xf21;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0xf22;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0xf23;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0xf24;
    public static final int AppCompatTheme_listDividerAlertDialog = 0xf25;
    public static final int AppCompatTheme_listMenuViewStyle = 0xf26;
    public static final int AppCompatTheme_listPopupWindowStyle = 0xf27;
    /**
     * The seven listPreferredItem entries take 0xf28 to 0xf2e (3880 to 3886). Height, HeightLarge
     * and HeightSmall come before the four padding forms.
     */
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
    /**
     * searchViewStyle is 0xf38 (3896), while attr.searchViewStyle is 514.
     */
    public static final int AppCompatTheme_searchViewStyle = 0xf38;
    public static final int AppCompatTheme_seekBarStyle = 0xf39;
    public static final int AppCompatTheme_selectableItemBackground = 0xf3a;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0xf3b;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 0xf3c;
    public static final int AppCompatTheme_spinnerStyle = 0xf3d;
    public static final int AppCompatTheme_switchStyle = 0xf3e;
    /**
     * The eight textAppearance entries span 0xf3f to 0xf46 (3903 to 3910) in line order.
     */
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
    /**
     * toolbarStyle is 0xf4a (3914), while attr.toolbarStyle is 633.
     */
    public static final int AppCompatTheme_toolbarStyle = 0xf4a;
    public static final int AppCompatTheme_tooltipForegroundColor = 0xf4b;
    public static final int AppCompatTheme_tooltipFrameBackground = 0xf4c;
    /**
     * viewInflaterClass is 0xf4d (3917), while attr.viewInflaterClass is 652.
     */
    public static final int AppCompatTheme_viewInflaterClass = 0xf4d;
    /**
     * The ten window entries, from windowActionBar at 0xf4e (3918) to windowNoTitle at 0xf57
     * (3927), close the group. attr holds the same ten names at 669 to 678.
     */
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
     * Banner_ spans 18 values, 0xf58 to 0xf69 (3928 to 3945), in line order. banner_orientation
     * and banner_radius come first, then delay_time, the indicator_ entries and the two loop
     * flags.
     */
    public static final int Banner_banner_orientation = 0xf58;
    public static final int Banner_banner_radius = 0xf59;
    public static final int Banner_delay_time = 0xf5a;
    /**
     * indicator_gravity here is 0xf5b (3931), while the bare attr.indicator_gravity is 325. The
     * thirteen Banner_indicator_ entries, 0xf5b to 0xf67, line up name for name with attr 325 to
     * 337, but no pair shares a number.
     */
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
    /**
     * is_auto_loop is 0xf68 (3944) and is_infinite_loop is 0xf69 (3945). attr has the same names
     * at 342 and 343.
     */
    public static final int Banner_is_auto_loop = 0xf68;
    public static final int Banner_is_infinite_loop = 0xf69;
    /**
     * BottomAppBar_ takes six values, 0xf6a to 0xf6f (3946 to 3951). backgroundTint leads the
     * group and hideOnScroll ends it.
     */
    public static final int BottomAppBar_backgroundTint = 0xf6a;
    public static final int BottomAppBar_fabAlignmentMode = 0xf6b;
    public static final int BottomAppBar_fabCradleMargin = 0xf6c;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0xf6d;
    public static final int BottomAppBar_fabCradleVerticalOffset = 0xf6e;
    public static final int BottomAppBar_hideOnScroll = 0xf6f;
    /**
     * BottomNavigationView_ runs ten values, 0xf70 to 0xf79 (3952 to 3961). elevation comes first
     * both by name and by value.
     */
    public static final int BottomNavigationView_elevation = 0xf70;
    public static final int BottomNavigationView_itemBackground = 0xf71;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0xf72;
    public static final int BottomNavigationView_itemIconSize = 0xf73;
    public static final int BottomNavigationView_itemIconTint = 0xf74;
    public static final int BottomNavigationView_itemTextAppearanceActive = 0xf75;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 0xf76;
    public static final int BottomNavigationView_itemTextColor = 0xf77;
    /**
     * labelVisibilityMode is 0xf78 (3960) and menu is 0xf79 (3961). In attr the same names are 357
     * and 449.
     */
    public static final int BottomNavigationView_labelVisibilityMode = 0xf78;
    public static final int BottomNavigationView_menu = 0xf79;
    /**
     * BottomSheetBehavior_Layout_ has four entries, 0xf7a to 0xf7d (3962 to 3965).
     * behavior_peekHeight is 0xf7c (3964).
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0xf7a;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 0xf7b;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0xf7c;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0xf7d;
    /**
     * ButtonBarLayout_allowStacking is 0xf7e (3966), the only entry in its group.
     */
    public static final int ButtonBarLayout_allowStacking = 0xf7e;
    /**
     * CardView_ spans 0xf7f to 0xf8b (3967 to 3979), 13 values. minHeight is listed first, but
     * minWidth holds the lower value: 0xf7f against 0xf80. R2.style.CardView, at 3348, is a
     * separate constant in another class.
     */
    public static final int CardView_android_minHeight = 0xf80;
    public static final int CardView_android_minWidth = 0xf7f;
    public static final int CardView_cardBackgroundColor = 0xf81;
    public static final int CardView_cardCornerRadius = 0xf82;
    public static final int CardView_cardElevation = 0xf83;
    public static final int CardView_cardMaxElevation = 0xf84;
    public static final int CardView_cardPreventCornerOverlap = 0xf85;
    /**
     * cardUseCompatPadding is 0xf86 (3974). The five contentPadding entries after it run from
     * 0xf87 to 0xf8b.
     */
    public static final int CardView_cardUseCompatPadding = 0xf86;
    public static final int CardView_contentPadding = 0xf87;
    public static final int CardView_contentPaddingBottom = 0xf88;
    public static final int CardView_contentPaddingLeft = 0xf89;
    public static final int CardView_contentPaddingRight = 0xf8a;
    public static final int CardView_contentPaddingTop = 0xf8b;
    /**
     * The ChipGroup_ lines come before the Chip_ lines, but their six values, 0xfae to 0xfb3 (4014
     * to 4019), follow Chip_'s last value: textStartPadding at 0xfad (4013).
     */
    public static final int ChipGroup_checkedChip = 0xfae;
    public static final int ChipGroup_chipSpacing = 0xfaf;
    public static final int ChipGroup_chipSpacingHorizontal = 0xfb0;
    public static final int ChipGroup_chipSpacingVertical = 0xfb1;
    /**
     * singleLine is 0xfb2 (4018) and singleSelection is 0xfb3 (4019). attr has the same names at
     * 525 and 526.
     */
    public static final int ChipGroup_singleLine = 0xfb2;
    public static final int ChipGroup_singleSelection = 0xfb3;
    /**
     * The five android_ Chip entries hold the group's lowest values, in the order textAppearance
     * 0xf8c, ellipsize 0xf8d, maxWidth 0xf8e, text 0xf8f and checkable 0xf90 (3980 to 3984).
     * checkable is listed first yet is the highest of the five.
     */
    public static final int Chip_android_checkable = 0xf90;
    public static final int Chip_android_ellipsize = 0xf8d;
    public static final int Chip_android_maxWidth = 0xf8e;
    public static final int Chip_android_text = 0xf8f;
    public static final int Chip_android_textAppearance = 0xf8c;
    /**
     * From checkedIcon at 0xf91 (3985) to textStartPadding at 0xfad (4013), the 29 non-android
     * Chip_ entries rise by one per line, because 0xfad − 0xf91 = 28.
     */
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
    /**
     * The seven closeIcon entries take 0xfa0 to 0xfa6 (4000 to 4006) in line order.
     */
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
    /**
     * rippleColor here is 0xfaa (4010), while attr.rippleColor is 496.
     */
    public static final int Chip_rippleColor = 0xfaa;
    public static final int Chip_showMotionSpec = 0xfab;
    public static final int Chip_textEndPadding = 0xfac;
    public static final int Chip_textStartPadding = 0xfad;
    /**
     * CircleImageView_ takes 0xfb4 to 0xfb7 (4020 to 4023): four civ_ entries in line order.
     */
    public static final int CircleImageView_civ_border_color = 0xfb4;
    public static final int CircleImageView_civ_border_overlay = 0xfb5;
    public static final int CircleImageView_civ_border_width = 0xfb6;
    public static final int CircleImageView_civ_circle_background_color = 0xfb7;
    /**
     * ClickView_show_big_icon is 0xfb8 (4024), while attr.show_big_icon is 523.
     */
    public static final int ClickView_show_big_icon = 0xfb8;
    /**
     * layout_collapseMode here is 0xfc9 (4041), the highest styleable value.
     * attr.layout_collapseMode is 364.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0xfc9;
  }

	/**
	 * Holds style constants written in decimal, from 3161 to 3695, in two forms: one long
	 * comma-separated declaration, then one declaration per line. Both forms declare public static
	 * final int fields, so callers see no difference. The values are not always in line order.
	 */
	public static final class style {
		/**
		 * One declaration covers every name from Base_Animation_AppCompat_DropDownUp (3161) to
		 * TextAppearance_AppCompat_Widget_Button_Colored (3439). Names are separated by commas and
		 * only the last ends with the semicolon, so an entry added anywhere but the end needs its
		 * own trailing comma. Values stray from line order in places:
		 * Base_DialogWindowTitleBackground_AppCompat (3165) is listed before
		 * Base_DialogWindowTitle_AppCompat (3164), and the Base_ThemeOverlay_ block (3245 to 3253)
		 * is listed above Base_Theme_ (3214 to 3244).
		 */
		public static final int
			Base_Animation_AppCompat_DropDownUp=3161,
			Base_Animation_AppCompat_Tooltip=3162,
			Base_CardView=3163,
			Base_DialogWindowTitleBackground_AppCompat=3165,
			Base_DialogWindowTitle_AppCompat=3164,
			Base_TextAppearance_AppCompat=3166,
			Base_TextAppearance_AppCompat_Body1=3167,
			Base_TextAppearance_AppCompat_Body2=3168,
			Base_TextAppearance_AppCompat_Button=3169,
			Base_TextAppearance_AppCompat_Caption=3170,
			Base_TextAppearance_AppCompat_Display1=3171,
			Base_TextAppearance_AppCompat_Display2=3172,
			Base_TextAppearance_AppCompat_Display3=3173,
			Base_TextAppearance_AppCompat_Display4=3174,
			Base_TextAppearance_AppCompat_Headline=3175,
			Base_TextAppearance_AppCompat_Inverse=3176,
			Base_TextAppearance_AppCompat_Large=3177,
			Base_TextAppearance_AppCompat_Large_Inverse=3178,
			Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=3179,
			Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=3180,
			Base_TextAppearance_AppCompat_Medium=3181,
			Base_TextAppearance_AppCompat_Medium_Inverse=3182,
			Base_TextAppearance_AppCompat_Menu=3183,
			Base_TextAppearance_AppCompat_SearchResult=3184,
			Base_TextAppearance_AppCompat_SearchResult_Subtitle=3185,
			Base_TextAppearance_AppCompat_SearchResult_Title=3186,
			Base_TextAppearance_AppCompat_Small=3187,
			Base_TextAppearance_AppCompat_Small_Inverse=3188,
			Base_TextAppearance_AppCompat_Subhead=3189,
			Base_TextAppearance_AppCompat_Subhead_Inverse=3190,
			Base_TextAppearance_AppCompat_Title=3191,
			Base_TextAppearance_AppCompat_Title_Inverse=3192,
			Base_TextAppearance_AppCompat_Tooltip=3193,
			Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=3194,
			Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=3195,
			Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=3196,
			Base_TextAppearance_AppCompat_Widget_ActionBar_Title=3197,
			Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=3198,
			Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=3199,
			Base_TextAppearance_AppCompat_Widget_ActionMode_Title=3200,
			Base_TextAppearance_AppCompat_Widget_Button=3201,
			Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=3202,
			Base_TextAppearance_AppCompat_Widget_Button_Colored=3203,
			Base_TextAppearance_AppCompat_Widget_Button_Inverse=3204,
			Base_TextAppearance_AppCompat_Widget_DropDownItem=3205,
			Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=3206,
			Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=3207,
			Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=3208,
			Base_TextAppearance_AppCompat_Widget_Switch=3209,
			Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=3210,
			Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=3211,
			Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=3212,
			Base_TextAppearance_Widget_AppCompat_Toolbar_Title=3213,
			Base_ThemeOverlay_AppCompat=3245,
			Base_ThemeOverlay_AppCompat_ActionBar=3246,
			Base_ThemeOverlay_AppCompat_Dark=3247,
			Base_ThemeOverlay_AppCompat_Dark_ActionBar=3248,
			Base_ThemeOverlay_AppCompat_Dialog=3249,
			Base_ThemeOverlay_AppCompat_Dialog_Alert=3250,
			Base_ThemeOverlay_AppCompat_Light=3251,
			Base_ThemeOverlay_MaterialComponents_Dialog=3252,
			Base_ThemeOverlay_MaterialComponents_Dialog_Alert=3253,
			Base_Theme_AppCompat=3214,
			Base_Theme_AppCompat_CompactMenu=3215,
			Base_Theme_AppCompat_Dialog=3216,
			Base_Theme_AppCompat_DialogWhenLarge=3220,
			Base_Theme_AppCompat_Dialog_Alert=3217,
			Base_Theme_AppCompat_Dialog_FixedSize=3218,
			Base_Theme_AppCompat_Dialog_MinWidth=3219,
			Base_Theme_AppCompat_Light=3221,
			Base_Theme_AppCompat_Light_DarkActionBar=3222,
			Base_Theme_AppCompat_Light_Dialog=3223,
			Base_Theme_AppCompat_Light_DialogWhenLarge=3227,
			Base_Theme_AppCompat_Light_Dialog_Alert=3224,
			Base_Theme_AppCompat_Light_Dialog_FixedSize=3225,
			Base_Theme_AppCompat_Light_Dialog_MinWidth=3226,
			Base_Theme_MaterialComponents=3228,
			Base_Theme_MaterialComponents_Bridge=3229,
			Base_Theme_MaterialComponents_CompactMenu=3230,
			Base_Theme_MaterialComponents_Dialog=3231,
			Base_Theme_MaterialComponents_DialogWhenLarge=3235,
			Base_Theme_MaterialComponents_Dialog_Alert=3232,
			Base_Theme_MaterialComponents_Dialog_FixedSize=3233,
			Base_Theme_MaterialComponents_Dialog_MinWidth=3234,
			Base_Theme_MaterialComponents_Light=3236,
			Base_Theme_MaterialComponents_Light_Bridge=3237,
			Base_Theme_MaterialComponents_Light_DarkActionBar=3238,
			Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=3239,
			Base_Theme_MaterialComponents_Light_Dialog=3240,
			Base_Theme_MaterialComponents_Light_DialogWhenLarge=3244,
			Base_Theme_MaterialComponents_Light_Dialog_Alert=3241,
			Base_Theme_MaterialComponents_Light_Dialog_FixedSize=3242,
			Base_Theme_MaterialComponents_Light_Dialog_MinWidth=3243,
			Base_V14_ThemeOverlay_MaterialComponents_Dialog=3261,
			Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=3262,
			Base_V14_Theme_MaterialComponents=3254,
			Base_V14_Theme_MaterialComponents_Bridge=3255,
			Base_V14_Theme_MaterialComponents_Dialog=3256,
			Base_V14_Theme_MaterialComponents_Light=3257,
			Base_V14_Theme_MaterialComponents_Light_Bridge=3258,
			Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=3259,
			Base_V14_Theme_MaterialComponents_Light_Dialog=3260,
			Base_V21_ThemeOverlay_AppCompat_Dialog=3267,
			Base_V21_Theme_AppCompat=3263,
			Base_V21_Theme_AppCompat_Dialog=3264,
			Base_V21_Theme_AppCompat_Light=3265,
			Base_V21_Theme_AppCompat_Light_Dialog=3266,
			Base_V22_Theme_AppCompat=3268,
			Base_V22_Theme_AppCompat_Light=3269,
			Base_V23_Theme_AppCompat=3270,
			Base_V23_Theme_AppCompat_Light=3271,
			Base_V26_Theme_AppCompat=3272,
			Base_V26_Theme_AppCompat_Light=3273,
			Base_V26_Widget_AppCompat_Toolbar=3274,
			Base_V28_Theme_AppCompat=3275,
			Base_V28_Theme_AppCompat_Light=3276,
			Base_V7_ThemeOverlay_AppCompat_Dialog=3281,
			Base_V7_Theme_AppCompat=3277,
			Base_V7_Theme_AppCompat_Dialog=3278,
			Base_V7_Theme_AppCompat_Light=3279,
			Base_V7_Theme_AppCompat_Light_Dialog=3280,
			Base_V7_Widget_AppCompat_AutoCompleteTextView=3282,
			Base_V7_Widget_AppCompat_EditText=3283,
			Base_V7_Widget_AppCompat_Toolbar=3284,
			Base_Widget_AppCompat_ActionBar=3285,
			Base_Widget_AppCompat_ActionBar_Solid=3286,
			Base_Widget_AppCompat_ActionBar_TabBar=3287,
			Base_Widget_AppCompat_ActionBar_TabText=3288,
			Base_Widget_AppCompat_ActionBar_TabView=3289,
			Base_Widget_AppCompat_ActionButton=3290,
			Base_Widget_AppCompat_ActionButton_CloseMode=3291,
			Base_Widget_AppCompat_ActionButton_Overflow=3292,
			Base_Widget_AppCompat_ActionMode=3293,
			Base_Widget_AppCompat_ActivityChooserView=3294,
			Base_Widget_AppCompat_AutoCompleteTextView=3295,
			Base_Widget_AppCompat_Button=3296,
			Base_Widget_AppCompat_ButtonBar=3302,
			Base_Widget_AppCompat_ButtonBar_AlertDialog=3303,
			Base_Widget_AppCompat_Button_Borderless=3297,
			Base_Widget_AppCompat_Button_Borderless_Colored=3298,
			Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=3299,
			Base_Widget_AppCompat_Button_Colored=3300,
			Base_Widget_AppCompat_Button_Small=3301,
			Base_Widget_AppCompat_CompoundButton_CheckBox=3304,
			Base_Widget_AppCompat_CompoundButton_RadioButton=3305,
			Base_Widget_AppCompat_CompoundButton_Switch=3306,
			Base_Widget_AppCompat_DrawerArrowToggle=3307,
			Base_Widget_AppCompat_DrawerArrowToggle_Common=3308,
			Base_Widget_AppCompat_DropDownItem_Spinner=3309,
			Base_Widget_AppCompat_EditText=3310,
			Base_Widget_AppCompat_ImageButton=3311,
			Base_Widget_AppCompat_Light_ActionBar=3312,
			Base_Widget_AppCompat_Light_ActionBar_Solid=3313,
			Base_Widget_AppCompat_Light_ActionBar_TabBar=3314,
			Base_Widget_AppCompat_Light_ActionBar_TabText=3315,
			Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=3316,
			Base_Widget_AppCompat_Light_ActionBar_TabView=3317,
			Base_Widget_AppCompat_Light_PopupMenu=3318,
			Base_Widget_AppCompat_Light_PopupMenu_Overflow=3319,
			Base_Widget_AppCompat_ListMenuView=3320,
			Base_Widget_AppCompat_ListPopupWindow=3321,
			Base_Widget_AppCompat_ListView=3322,
			Base_Widget_AppCompat_ListView_DropDown=3323,
			Base_Widget_AppCompat_ListView_Menu=3324,
			Base_Widget_AppCompat_PopupMenu=3325,
			Base_Widget_AppCompat_PopupMenu_Overflow=3326,
			Base_Widget_AppCompat_PopupWindow=3327,
			Base_Widget_AppCompat_ProgressBar=3328,
			Base_Widget_AppCompat_ProgressBar_Horizontal=3329,
			Base_Widget_AppCompat_RatingBar=3330,
			Base_Widget_AppCompat_RatingBar_Indicator=3331,
			Base_Widget_AppCompat_RatingBar_Small=3332,
			Base_Widget_AppCompat_SearchView=3333,
			Base_Widget_AppCompat_SearchView_ActionBar=3334,
			Base_Widget_AppCompat_SeekBar=3335,
			Base_Widget_AppCompat_SeekBar_Discrete=3336,
			Base_Widget_AppCompat_Spinner=3337,
			Base_Widget_AppCompat_Spinner_Underlined=3338,
			Base_Widget_AppCompat_TextView=3339,
			Base_Widget_AppCompat_TextView_SpinnerItem=3340,
			Base_Widget_AppCompat_Toolbar=3341,
			Base_Widget_AppCompat_Toolbar_Button_Navigation=3342,
			Base_Widget_Design_TabLayout=3343,
			Base_Widget_MaterialComponents_Chip=3344,
			Base_Widget_MaterialComponents_TextInputEditText=3345,
			Base_Widget_MaterialComponents_TextInputLayout=3346,
			CardView=3348,
			CardView_Dark=3349,
			CardView_Light=3350,
			MyDialog=3351,
			MyDialogStyle=3352,
			MyDialogStyleBottom=3353,
			MyDialog_Fullscreen=3354,
			Permission=3355,
			Permission_MatchParent=3356,
			Permission_Theme=3357,
			Permission_Theme_Activity=3358,
			Permission_Theme_Activity_Transparent=3359,
			Permission_Theme_Dialog=3360,
			Permission_Theme_Dialog_Transparent=3361,
			Permission_Theme_Dialog_Wait=3362,
			Permission_Widget=3363,
			Permission_Widget_Progress=3364,
			Permission_Widget_Progress_Wait=3365,
			Permission_WrapContent=3366,
			Platform_AppCompat=3367,
			Platform_AppCompat_Light=3368,
			Platform_MaterialComponents=3369,
			Platform_MaterialComponents_Dialog=3370,
			Platform_MaterialComponents_Light=3371,
			Platform_MaterialComponents_Light_Dialog=3372,
			Platform_ThemeOverlay_AppCompat=3373,
			Platform_ThemeOverlay_AppCompat_Dark=3374,
			Platform_ThemeOverlay_AppCompat_Light=3375,
			Platform_V21_AppCompat=3376,
			Platform_V21_AppCompat_Light=3377,
			Platform_V25_AppCompat=3378,
			Platform_V25_AppCompat_Light=3379,
			Platform_Widget_AppCompat_Spinner=3380,
			RightTopPopAnim=3381,
			RtlOverlay_DialogWindowTitle_AppCompat=3382,
			RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=3383,
			RtlOverlay_Widget_AppCompat_DialogTitle_Icon=3384,
			RtlOverlay_Widget_AppCompat_PopupMenuItem=3385,
			RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=3386,
			RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=3387,
			RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=3388,
			RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=3389,
			RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=3390,
			RtlOverlay_Widget_AppCompat_SearchView_MagIcon=3396,
			RtlOverlay_Widget_AppCompat_Search_DropDown=3391,
			RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=3392,
			RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=3393,
			RtlOverlay_Widget_AppCompat_Search_DropDown_Query=3394,
			RtlOverlay_Widget_AppCompat_Search_DropDown_Text=3395,
			RtlUnderlay_Widget_AppCompat_ActionButton=3397,
			RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=3398,
			TextAppearance_AppCompat=3399,
			TextAppearance_AppCompat_Body1=3400,
			TextAppearance_AppCompat_Body2=3401,
			TextAppearance_AppCompat_Button=3402,
			TextAppearance_AppCompat_Caption=3403,
			TextAppearance_AppCompat_Display1=3404,
			TextAppearance_AppCompat_Display2=3405,
			TextAppearance_AppCompat_Display3=3406,
			TextAppearance_AppCompat_Display4=3407,
			TextAppearance_AppCompat_Headline=3408,
			TextAppearance_AppCompat_Inverse=3409,
			TextAppearance_AppCompat_Large=3410,
			TextAppearance_AppCompat_Large_Inverse=3411,
			TextAppearance_AppCompat_Light_SearchResult_Subtitle=3412,
			TextAppearance_AppCompat_Light_SearchResult_Title=3413,
			TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=3414,
			TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=3415,
			TextAppearance_AppCompat_Medium=3416,
			TextAppearance_AppCompat_Medium_Inverse=3417,
			TextAppearance_AppCompat_Menu=3418,
			TextAppearance_AppCompat_SearchResult_Subtitle=3419,
			TextAppearance_AppCompat_SearchResult_Title=3420,
			TextAppearance_AppCompat_Small=3421,
			TextAppearance_AppCompat_Small_Inverse=3422,
			TextAppearance_AppCompat_Subhead=3423,
			TextAppearance_AppCompat_Subhead_Inverse=3424,
			TextAppearance_AppCompat_Title=3425,
			TextAppearance_AppCompat_Title_Inverse=3426,
			TextAppearance_AppCompat_Tooltip=3427,
			TextAppearance_AppCompat_Widget_ActionBar_Menu=3428,
			TextAppearance_AppCompat_Widget_ActionBar_Subtitle=3429,
			TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=3430,
			TextAppearance_AppCompat_Widget_ActionBar_Title=3431,
			TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=3432,
			TextAppearance_AppCompat_Widget_ActionMode_Subtitle=3433,
			TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=3434,
			TextAppearance_AppCompat_Widget_ActionMode_Title=3435,
			TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=3436,
			TextAppearance_AppCompat_Widget_Button=3437,
			TextAppearance_AppCompat_Widget_Button_Borderless_Colored=3438,
			TextAppearance_AppCompat_Widget_Button_Colored=3439;
    /**
     * The per-line declarations resume at 3440, one above the 3439 that closes the comma list.
     */
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=3440;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=3441;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=3442;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=3443;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=3444;
    public static final int TextAppearance_AppCompat_Widget_Switch=3445;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=3446;
    /**
     * TextAppearance_Compat_Notification_ entries take 3447 to 3456 in line order. Each _Media
     * form sits one above its plain form; for example, Info is 3448 and Info_Media is 3449.
     */
    public static final int TextAppearance_Compat_Notification=3447;
    public static final int TextAppearance_Compat_Notification_Info=3448;
    public static final int TextAppearance_Compat_Notification_Info_Media=3449;
    public static final int TextAppearance_Compat_Notification_Line2=3450;
    public static final int TextAppearance_Compat_Notification_Line2_Media=3451;
    public static final int TextAppearance_Compat_Notification_Media=3452;
    public static final int TextAppearance_Compat_Notification_Time=3453;
    public static final int TextAppearance_Compat_Notification_Time_Media=3454;
    public static final int TextAppearance_Compat_Notification_Title=3455;
    public static final int TextAppearance_Compat_Notification_Title_Media=3456;
    /**
     * The TextAppearance_Design_ run covers 3457 to 3464, eight values.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=3457;
    public static final int TextAppearance_Design_Counter=3458;
    public static final int TextAppearance_Design_Counter_Overflow=3459;
    public static final int TextAppearance_Design_Error=3460;
    public static final int TextAppearance_Design_HelperText=3461;
    public static final int TextAppearance_Design_Hint=3462;
    public static final int TextAppearance_Design_Snackbar_Message=3463;
    public static final int TextAppearance_Design_Tab=3464;
    /**
     * TextAppearance_MaterialComponents_ spans 3465 to 3479. Headline1 to Headline6 take 3470 to
     * 3475.
     */
    public static final int TextAppearance_MaterialComponents_Body1=3465;
    public static final int TextAppearance_MaterialComponents_Body2=3466;
    public static final int TextAppearance_MaterialComponents_Button=3467;
    public static final int TextAppearance_MaterialComponents_Caption=3468;
    public static final int TextAppearance_MaterialComponents_Chip=3469;
    public static final int TextAppearance_MaterialComponents_Headline1=3470;
    public static final int TextAppearance_MaterialComponents_Headline2=3471;
    public static final int TextAppearance_MaterialComponents_Headline3=3472;
    public static final int TextAppearance_MaterialComponents_Headline4=3473;
    public static final int TextAppearance_MaterialComponents_Headline5=3474;
    public static final int TextAppearance_MaterialComponents_Headline6=3475;
    public static final int TextAppearance_MaterialComponents_Overline=3476;
    public static final int TextAppearance_MaterialComponents_Subtitle1=3477;
    public static final int TextAppearance_MaterialComponents_Subtitle2=3478;
    public static final int TextAppearance_MaterialComponents_Tab=3479;
    /**
     * The three TextAppearance_Widget_ entries, 3480 to 3482, end the TextAppearance_ names. The
     * next value, 3483, belongs to Theme_AppCompat further down.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=3480;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=3481;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=3482;
    /**
     * The ThemeOverlay_ lines come before the Theme_ lines, but their values start at 3532, after
     * the last Theme_ value: Theme_MaterialComponents_NoActionBar_Bridge at 3531.
     */
    public static final int ThemeOverlay_AppCompat=3532;
    public static final int ThemeOverlay_AppCompat_ActionBar=3533;
    public static final int ThemeOverlay_AppCompat_Dark=3534;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=3535;
    /**
     * The DayNight overlays take 3536 and 3537, just above the plain Dark overlays at 3534 and
     * 3535.
     */
    public static final int ThemeOverlay_AppCompat_DayNight=3536;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=3537;
    public static final int ThemeOverlay_AppCompat_Dialog=3538;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=3539;
    public static final int ThemeOverlay_AppCompat_Light=3540;
    public static final int ThemeOverlay_MaterialComponents=3541;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=3542;
    public static final int ThemeOverlay_MaterialComponents_Dark=3543;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=3544;
    public static final int ThemeOverlay_MaterialComponents_Dialog=3545;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=3546;
    public static final int ThemeOverlay_MaterialComponents_Light=3547;
    /**
     * The five TextInputEditText overlays run from 3548 to 3552, and 3552 is the last
     * ThemeOverlay_ value. Widget_AppCompat_ActionBar picks up at 3553.
     */
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=3548;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=3549;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=3550;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=3551;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3552;
    /**
     * Theme_AppCompat is 3483, the first Theme_ value, even though its line comes after every
     * ThemeOverlay_ line.
     */
    public static final int Theme_AppCompat=3483;
    public static final int Theme_AppCompat_CompactMenu=3484;
    public static final int Theme_AppCompat_DayNight=3485;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=3486;
    public static final int Theme_AppCompat_DayNight_Dialog=3487;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=3488;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=3489;
    /**
     * Here DialogWhenLarge, at 3490, follows Dialog_MinWidth at 3489 in both text and value. The
     * comma list handles the base form differently: Base_Theme_AppCompat_DialogWhenLarge (3220) is
     * listed before Base_Theme_AppCompat_Dialog_Alert (3217).
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=3490;
    public static final int Theme_AppCompat_DayNight_NoActionBar=3491;
    public static final int Theme_AppCompat_Dialog=3492;
    public static final int Theme_AppCompat_Dialog_Alert=3493;
    public static final int Theme_AppCompat_Dialog_MinWidth=3494;
    public static final int Theme_AppCompat_DialogWhenLarge=3495;
    public static final int Theme_AppCompat_Light=3496;
    public static final int Theme_AppCompat_Light_DarkActionBar=3497;
    public static final int Theme_AppCompat_Light_Dialog=3498;
    public static final int Theme_AppCompat_Light_Dialog_Alert=3499;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=3500;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=3501;
    public static final int Theme_AppCompat_Light_NoActionBar=3502;
    public static final int Theme_AppCompat_NoActionBar=3503;
    /**
     * The six Theme_Design_ entries take 3504 to 3509 in line order.
     */
    public static final int Theme_Design=3504;
    public static final int Theme_Design_BottomSheetDialog=3505;
    public static final int Theme_Design_Light=3506;
    public static final int Theme_Design_Light_BottomSheetDialog=3507;
    public static final int Theme_Design_Light_NoActionBar=3508;
    public static final int Theme_Design_NoActionBar=3509;
    /**
     * Theme_Loading_Dialog is 3510, between the Theme_Design_ run ending at 3509 and
     * Theme_MaterialComponents at 3511.
     */
    public static final int Theme_Loading_Dialog=3510;
    public static final int Theme_MaterialComponents=3511;
    public static final int Theme_MaterialComponents_BottomSheetDialog=3512;
    public static final int Theme_MaterialComponents_Bridge=3513;
    public static final int Theme_MaterialComponents_CompactMenu=3514;
    public static final int Theme_MaterialComponents_Dialog=3515;
    public static final int Theme_MaterialComponents_Dialog_Alert=3516;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=3517;
    public static final int Theme_MaterialComponents_DialogWhenLarge=3518;
    public static final int Theme_MaterialComponents_Light=3519;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=3520;
    public static final int Theme_MaterialComponents_Light_Bridge=3521;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=3522;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=3523;
    public static final int Theme_MaterialComponents_Light_Dialog=3524;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=3525;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=3526;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=3527;
    public static final int Theme_MaterialComponents_Light_NoActionBar=3528;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=3529;
    public static final int Theme_MaterialComponents_NoActionBar=3530;
    /**
     * Theme_MaterialComponents_NoActionBar_Bridge is 3531, the last Theme_ value. 3532 is
     * ThemeOverlay_AppCompat, whose line appears earlier.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=3531;
    /**
     * Widget_AppCompat_ActionBar is 3553, directly after the last ThemeOverlay_ value, 3552.
     */
    public static final int Widget_AppCompat_ActionBar=3553;
    public static final int Widget_AppCompat_ActionBar_Solid=3554;
    public static final int Widget_AppCompat_ActionBar_TabBar=3555;
    public static final int Widget_AppCompat_ActionBar_TabText=3556;
    public static final int Widget_AppCompat_ActionBar_TabView=3557;
    public static final int Widget_AppCompat_ActionButton=3558;
    public static final int Widget_AppCompat_ActionButton_CloseMode=3559;
    public static final int Widget_AppCompat_ActionButton_Overflow=3560;
    public static final int Widget_AppCompat_ActionMode=3561;
    public static final int Widget_AppCompat_ActivityChooserView=3562;
    public static final int Widget_AppCompat_AutoCompleteTextView=3563;
    public static final int Widget_AppCompat_Button=3564;
    public static final int Widget_AppCompat_Button_Borderless=3565;
    public static final int Widget_AppCompat_Button_Borderless_Colored=3566;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=3567;
    public static final int Widget_AppCompat_Button_Colored=3568;
    public static final int Widget_AppCompat_Button_Small=3569;
    /**
     * Here Widget_AppCompat_ButtonBar, at 3570, follows every Button_ variant (3564 to 3569). The
     * comma list orders the base forms the other way: Base_Widget_AppCompat_ButtonBar is 3302, yet
     * it is listed before Base_Widget_AppCompat_Button_Borderless, which is 3297.
     */
    public static final int Widget_AppCompat_ButtonBar=3570;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=3571;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=3572;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=3573;
    public static final int Widget_AppCompat_CompoundButton_Switch=3574;
    public static final int Widget_AppCompat_DrawerArrowToggle=3575;
    public static final int Widget_AppCompat_DropDownItem_Spinner=3576;
    public static final int Widget_AppCompat_EditText=3577;
    public static final int Widget_AppCompat_ImageButton=3578;
    /**
     * The Light_ widget entries run from 3579 to 3600. Each _Inverse form is one above its base;
     * for example, Light_ActionBar_Solid is 3580 and Light_ActionBar_Solid_Inverse is 3581.
     */
    public static final int Widget_AppCompat_Light_ActionBar=3579;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=3580;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=3581;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=3582;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=3583;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=3584;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=3585;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=3586;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=3587;
    public static final int Widget_AppCompat_Light_ActionButton=3588;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=3589;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=3590;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=3591;
    public static final int Widget_AppCompat_Light_ActivityChooserView=3592;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=3593;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=3594;
    public static final int Widget_AppCompat_Light_ListPopupWindow=3595;
    public static final int Widget_AppCompat_Light_ListView_DropDown=3596;
    public static final int Widget_AppCompat_Light_PopupMenu=3597;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=3598;
    public static final int Widget_AppCompat_Light_SearchView=3599;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=3600;
    public static final int Widget_AppCompat_ListMenuView=3601;
    public static final int Widget_AppCompat_ListPopupWindow=3602;
    public static final int Widget_AppCompat_ListView=3603;
    public static final int Widget_AppCompat_ListView_DropDown=3604;
    public static final int Widget_AppCompat_ListView_Menu=3605;
    public static final int Widget_AppCompat_PopupMenu=3606;
    public static final int Widget_AppCompat_PopupMenu_Overflow=3607;
    public static final int Widget_AppCompat_PopupWindow=3608;
    public static final int Widget_AppCompat_ProgressBar=3609;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=3610;
    public static final int Widget_AppCompat_RatingBar=3611;
    public static final int Widget_AppCompat_RatingBar_Indicator=3612;
    public static final int Widget_AppCompat_RatingBar_Small=3613;
    public static final int Widget_AppCompat_SearchView=3614;
    public static final int Widget_AppCompat_SearchView_ActionBar=3615;
    public static final int Widget_AppCompat_SeekBar=3616;
    public static final int Widget_AppCompat_SeekBar_Discrete=3617;
    public static final int Widget_AppCompat_Spinner=3618;
    public static final int Widget_AppCompat_Spinner_DropDown=3619;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=3620;
    public static final int Widget_AppCompat_Spinner_Underlined=3621;
    public static final int Widget_AppCompat_TextView=3622;
    public static final int Widget_AppCompat_TextView_SpinnerItem=3623;
    /**
     * Widget_AppCompat_Toolbar is 3624 and Toolbar_Button_Navigation is 3625, the last
     * Widget_AppCompat_ values.
     */
    public static final int Widget_AppCompat_Toolbar=3624;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=3625;
    /**
     * The two Widget_Compat_ entries take 3626 and 3627.
     */
    public static final int Widget_Compat_NotificationActionContainer=3626;
    public static final int Widget_Compat_NotificationActionText=3627;
    /**
     * The ten Widget_Design_ entries take 3628 to 3637 in line order.
     */
    public static final int Widget_Design_AppBarLayout=3628;
    public static final int Widget_Design_BottomNavigationView=3629;
    public static final int Widget_Design_BottomSheet_Modal=3630;
    public static final int Widget_Design_CollapsingToolbar=3631;
    public static final int Widget_Design_FloatingActionButton=3632;
    public static final int Widget_Design_NavigationView=3633;
    public static final int Widget_Design_ScrimInsetsFrameLayout=3634;
    public static final int Widget_Design_Snackbar=3635;
    public static final int Widget_Design_TabLayout=3636;
    public static final int Widget_Design_TextInputLayout=3637;
    /**
     * Widget_MaterialComponents_ runs from 3638 to 3673, 36 values, since 3673 − 3638 + 1 = 36.
     */
    public static final int Widget_MaterialComponents_BottomAppBar=3638;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=3639;
    public static final int Widget_MaterialComponents_BottomNavigationView=3640;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=3641;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=3642;
    public static final int Widget_MaterialComponents_Button=3643;
    public static final int Widget_MaterialComponents_Button_Icon=3644;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=3645;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=3646;
    public static final int Widget_MaterialComponents_Button_TextButton=3647;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=3648;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=3649;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=3650;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=3651;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=3652;
    public static final int Widget_MaterialComponents_CardView=3653;
    public static final int Widget_MaterialComponents_Chip_Action=3654;
    public static final int Widget_MaterialComponents_Chip_Choice=3655;
    public static final int Widget_MaterialComponents_Chip_Entry=3656;
    public static final int Widget_MaterialComponents_Chip_Filter=3657;
    /**
     * Widget_MaterialComponents_ChipGroup is 3658, one above Chip_Filter at 3657. Unlike in the
     * styleable class, ChipGroup sits after the Chip_ entries here in both text and value.
     */
    public static final int Widget_MaterialComponents_ChipGroup=3658;
    public static final int Widget_MaterialComponents_FloatingActionButton=3659;
    public static final int Widget_MaterialComponents_NavigationView=3660;
    public static final int Widget_MaterialComponents_Snackbar=3661;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=3662;
    public static final int Widget_MaterialComponents_TabLayout=3663;
    public static final int Widget_MaterialComponents_TabLayout_Colored=3664;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=3665;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=3666;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=3667;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3668;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=3669;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=3670;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=3671;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=3672;
    public static final int Widget_MaterialComponents_Toolbar=3673;
    /**
     * Widget_Support_CoordinatorLayout, at 3674, is the last style name that starts with an
     * uppercase letter.
     */
    public static final int Widget_Support_CoordinatorLayout=3674;
    /**
     * The names that start with a lowercase letter begin at btn_num (3675) and take the remaining
     * 21 values up to 3695. Both their lines and their values come after every uppercase-initial
     * name.
     */
    public static final int btn_num=3675;
    public static final int custom_dialog2=3676;
    public static final int dialog_bottom_anim_style=3677;
    public static final int dialog_bottom_full=3678;
    public static final int dialog_bottom_full_transparent=3679;
    public static final int dialog_transparent=3680;
    public static final int dialog_transparent_black=3681;
    public static final int edit_bottom_line=3682;
    /**
     * The two jz_ style names take 3683 and 3684.
     */
    public static final int jz_popup_toast_anim=3683;
    public static final int jz_style_dialog_progress=3684;
    public static final int main_item=3685;
    public static final int match_match=3686;
    public static final int match_wrap=3687;
    public static final int myToolbarNavigationButtonStyle=3688;
    /**
     * The two picker_view_ entries are 3689 and 3690, followed by pop_animation at 3691 and
     * popup_animation at 3692.
     */
    public static final int picker_view_scale_anim=3689;
    public static final int picker_view_slide_anim=3690;
    public static final int pop_animation=3691;
    public static final int popup_animation=3692;
    public static final int text_c3_s22_l30=3693;
    public static final int upsdkDlDialog=3694;
    /**
     * wrap_wrap is 3695, the highest style value. styleable begins one above it, at 0xe70, which
     * is 3696.
     */
    public static final int wrap_wrap=3695;
	}

    /**
     * Holds id constants written in decimal, from 1950 to 2527: 578 values, each line one above
     * the previous. Names such as icon, title, showTitle and tabMode also exist in attr with other
     * values, so they must be qualified with the nested class whenever both classes are imported.
     */
    public static final class id {
        /**
         * androidx.annotation.IdRes is read only by Android lint, which uses it to check that the
         * field is used as an id resource. The compiler treats the field as a plain int and
         * accepts it anywhere an int goes. gif_item_audio, at 1950, is the lowest id value; it
         * lies above the highest drawable value, 1704.
         */
        @androidx.annotation.IdRes
        public static final int gif_item_audio=1950;
        @androidx.annotation.IdRes
        public static final int gif_music=1951;
        /**
         * gif_panda is 1952 and gif_panda_move is 1953. A drawable constant is also named
         * gif_panda_move, but its value is 1566.
         */
        @androidx.annotation.IdRes
        public static final int gif_panda=1952;
        @androidx.annotation.IdRes
        public static final int gif_panda_move=1953;
        @androidx.annotation.IdRes
        public static final int gif_play_mp3=1954;
        /**
         * gif_play_recode (1955) and gif_play_record (1956) are separate constants one apart. Each
         * name resolves only to its own value.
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
        /**
         * home is 1968 and homeAsUp is 1969, consecutive in both text and value.
         */
        @androidx.annotation.IdRes
        public static final int home=1968;
        @androidx.annotation.IdRes
        public static final int homeAsUp=1969;
        @androidx.annotation.IdRes
        public static final int horizontal=1970;
        @androidx.annotation.IdRes
        public static final int hour=1971;
        /**
         * id.icon is 1972, while attr.icon is 307. With wildcard static imports of both classes,
         * an unqualified icon does not compile.
         */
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
        /**
         * The iv_ names run from iv_add at 1980 to iv_word_preview at 2080: 101 consecutive
         * values.
         */
        @androidx.annotation.IdRes
        public static final int iv_add=1980;
        @androidx.annotation.IdRes
        public static final int iv_all=1981;
        @androidx.annotation.IdRes
        public static final int iv_all_select=1982;
        @androidx.annotation.IdRes
        public static final int iv_audio=1983;
        /**
         * iv_aurora_1 to iv_aurora_3 take 1984 to 1986, in the order of their trailing digit.
         */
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
        /**
         * iv_day_select is 1999 and iv_day_select_no is 2000. The longer name sorts after the
         * shorter one that is its prefix.
         */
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
        /**
         * iv_flip_1 and iv_flip_2 are 2018 and 2019. The similarly suffixed rl_flip_1 and
         * rl_flip_2 are 2220 and 2221.
         */
        @androidx.annotation.IdRes
        public static final int iv_flip_1=2018;
        @androidx.annotation.IdRes
        public static final int iv_flip_2=2019;
        @androidx.annotation.IdRes
        public static final int iv_goto_homework=2020;
        /**
         * iv_grade_1 to iv_grade_3 take 2021 to 2023. tv_grade_1 to tv_grade_3 are 394 higher, at
         * 2415 to 2417.
         */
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
        /**
         * iv_star_1 to iv_star_3 take 2064 to 2066.
         */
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
        /**
         * jz_video is 2081, right after the iv_ run ends at 2080.
         */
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
        /**
         * line1 and line3 are 2087 and 2088. They are adjacent values, even though the digits in
         * their names differ by two.
         */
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
        /**
         * The ll_ names run from ll_3 at 2095 to ll_wx_login at 2126, 32 values. ll_3 comes first
         * because digits sort before letters.
         */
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
        /**
         * The four load_more_ names take 2127 to 2130.
         */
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
        /**
         * The ten lock_ names take 2134 to 2143 in line order.
         */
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
        /**
         * off is 2173 and on is 2174.
         */
        @androidx.annotation.IdRes
        public static final int off=2173;
        @androidx.annotation.IdRes
        public static final int on=2174;
        /**
         * options1 to options3 take 2175 to 2177. optionspicker follows at 2178, because a digit
         * sorts before 'p'.
         */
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
        /**
         * The rb_ names take 2197 to 2200 in text order, so rb_close (2198) sits between rb_boy
         * and rb_girl. rg_sex and rg_sound follow later, at 2206 and 2207.
         */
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
        @androidx.annotation.IdRes
        public static final int right_side=2211;
        @androidx.annotation.IdRes
        public static final int rippleBackground=2212;
        @androidx.annotation.IdRes
        public static final int riv_book=2213;
        @androidx.annotation.IdRes
        public static final int riv_detail_book=2214;
        /**
         * The thirteen rl_ names span 2215 to 2227.
         */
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
        /**
         * rvKeyboard, at 2229, comes before rv_badge at 2230, because an uppercase letter sorts
         * before '_'. The rv_ names then run to rv_topbar at 2245.
         */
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
         * The three save_ names take 2246 to 2248.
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
        /**
         * The ten search_ names take 2256 to 2265 in line order.
         */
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
         * The eight tag_ names take 2306 to 2313.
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
        /**
         * text is 2314 and text2 is 2315. Then come textSpacerNoButtons, textSpacerNoTitle and
         * textStart, then text_input_password_toggle at 2319 and textinput_counter at 2320.
         * Uppercase letters sort before '_', and '_' sorts before lowercase letters.
         */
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
        /**
         * title is 2328 in id and 620 in attr. titleDividerNoCustom follows at 2329.
         */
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
        /**
         * The five transition_ names take 2343 to 2347.
         */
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
        /**
         * tvTitle, at 2349, comes before the tv_ names for the same reason that rvKeyboard comes
         * before rv_badge. tv_1 begins that run at 2350.
         */
        @androidx.annotation.IdRes
        public static final int tvTitle=2349;
        /**
         * The tv_ names run from tv_1 at 2350 to tv_word at 2500: 151 values.
         */
        @androidx.annotation.IdRes
        public static final int tv_1=2350;
        @androidx.annotation.IdRes
        public static final int tv_2=2351;
        @androidx.annotation.IdRes
        public static final int tv_about_us=2352;
        @androidx.annotation.IdRes
        public static final int tv_achievement=2353;
        /**
         * tv_addend_1 and tv_addend_2 are 2354 and 2355.
         */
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
        /**
         * tv_detail_score_1 and tv_detail_score_2 are 2379 and 2380.
         */
        @androidx.annotation.IdRes
        public static final int tv_detail_score_1=2379;
        @androidx.annotation.IdRes
        public static final int tv_detail_score_2=2380;
        @androidx.annotation.IdRes
        public static final int tv_detail_title=2381;
        /**
         * The fourteen tv_dialog_ names take 2382 to 2395.
         */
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
        /**
         * tv_grade_1 to tv_grade_3 take 2415 to 2417, directly after tv_grade at 2414.
         */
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
        /**
         * tv_rank_number_1 to tv_rank_number_3 take 2461 to 2463.
         */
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
        @androidx.annotation.IdRes
        public static final int tv_read_nem=2466;
        @androidx.annotation.IdRes
        public static final int tv_record_content=2467;
        @androidx.annotation.IdRes
        public static final int tv_repeat_after=2468;
        /**
         * The eight tv_report_ names take 2469 to 2476.
         */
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
         * tv_star, at 2484, is the last field in this class that carries the annotation.
         */
        @androidx.annotation.IdRes
        public static final int tv_star=2484;
        public static final int tv_student_birth = 2485;
        public static final int tv_student_class = 2486;
        public static final int tv_student_name = 2487;
        public static final int tv_student_phone = 2488;
        public static final int tv_student_time = 2489;
        /**
         * tv_time is 2490, and tv_title follows it at 2491.
         */
        public static final int tv_time = 2490;
        public static final int tv_title = 2491;
        public static final int tv_title_center = 2492;
        public static final int tv_title_content_num = 2493;
        public static final int tv_title_num = 2494;
        public static final int tv_unit = 2495;
        public static final int tv_unit_name = 2496;
        public static final int tv_update = 2497;
        public static final int tv_volume = 2498;
        public static final int tv_week = 2499;
        public static final int tv_word = 2500;
        /**
         * unchecked, at 2501, is the first name after the tv_ run ends with tv_word at 2500.
         */
        public static final int unchecked = 2501;
        public static final int uniform = 2502;
        public static final int unlabeled = 2503;
        public static final int up = 2504;
        public static final int update_seek_progress = 2505;
        public static final int useLogo = 2506;
        public static final int version_layout = 2507;
        public static final int version_textview = 2508;
        public static final int vertical = 2509;
        /**
         * The three video_ names take 2510 to 2512.
         */
        public static final int video_current_time = 2510;
        public static final int video_item = 2511;
        public static final int video_quality_wrapper_area = 2512;
        public static final int view_menu = 2513;
        public static final int view_offset_helper = 2514;
        public static final int view_red = 2515;
        public static final int visible = 2516;
        public static final int volume_image_tip = 2517;
        public static final int volume_progressbar = 2518;
        /**
         * vp_answer is 2519 and vp_content is 2520.
         */
        public static final int vp_answer = 2519;
        public static final int vp_content = 2520;
        public static final int waveLoadingView = 2521;
        public static final int west = 2522;
        public static final int wheelView = 2523;
        public static final int withText = 2524;
        public static final int wrap = 2525;
        public static final int wrap_content = 2526;
        /**
         * year is 2527, the highest id value. The style class starts at 3161.
         */
        public static final int year = 2527;
    }

    /**
     * Holds dimen constants in two literal styles: decimal from 933 to 1039, then hex from 0x0410
     * to 0x05ac, which is 1040 to 1452. Together they form 520 consecutive values, each line one
     * above the previous.
     */
    public static final class dimen {
        /**
         * The abc_ names take 933 to 1010, 78 values, ending with
         * abc_text_size_title_material_toolbar.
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
        /**
         * The eighteen abc_text_size_ names take 993 to 1010.
         */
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
        /**
         * The three cardview_ names take 1011 to 1013.
         */
        public static final int cardview_compat_inset_shadow = 1011;
        public static final int cardview_default_elevation = 1012;
        public static final int cardview_default_radius = 1013;
        /**
         * The seven compat_ names take 1014 to 1020.
         */
        public static final int compat_button_inset_horizontal_material = 1014;
        public static final int compat_button_inset_vertical_material = 1015;
        public static final int compat_button_padding_horizontal_material = 1016;
        public static final int compat_button_padding_vertical_material = 1017;
        public static final int compat_control_corner_material = 1018;
        public static final int compat_notification_large_icon_max_height = 1019;
        public static final int compat_notification_large_icon_max_width = 1020;
        /**
         * def_height is 1021, between the compat_ run and the design_ run.
         */
        public static final int def_height = 1021;
        /**
         * The design_ names run from 1022 to design_textinput_caption_translate_y at 0x0429
         * (1065): 44 values that cross from decimal to hex partway.
         */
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
         * design_fab_size_mini, at 1039, is the last decimal literal in this class.
         */
        public static final int design_fab_size_mini = 1039;
    /**
     * From here the literals are hex, but the sequence is unbroken: 0x0410 is 4 × 256 + 16 = 1040,
     * one above design_fab_size_mini's 1039.
     */
    public static final int design_fab_size_normal=0x0410;

    public static final int design_fab_translation_z_hovered_focused=0x0411;

    public static final int design_fab_translation_z_pressed=0x0412;

    public static final int design_navigation_elevation=0x0413;

    public static final int design_navigation_icon_padding=0x0414;

    public static final int design_navigation_icon_size=0x0415;

    public static final int design_navigation_item_horizontal_padding=0x0416;

    public static final int design_navigation_item_icon_padding=0x0417;

    public static final int design_navigation_max_width=0x0418;

    public static final int design_navigation_padding_bottom=0x0419;

    public static final int design_navigation_separator_vertical_padding=0x041a;

    /**
     * The design_snackbar_ names take 0x041b to 0x0424 (1051 to 1060).
     */
    public static final int design_snackbar_action_inline_max_width=0x041b;

    public static final int design_snackbar_background_corner_radius=0x041c;

    public static final int design_snackbar_elevation=0x041d;

    public static final int design_snackbar_extra_spacing_horizontal=0x041e;

    public static final int design_snackbar_max_width=0x041f;

    public static final int design_snackbar_min_width=0x0420;

    public static final int design_snackbar_padding_horizontal=0x0421;

    public static final int design_snackbar_padding_vertical=0x0422;

    public static final int design_snackbar_padding_vertical_2lines=0x0423;

    public static final int design_snackbar_text_size=0x0424;

    /**
     * The four design_tab_ names take 0x0425 to 0x0428 (1061 to 1064).
     */
    public static final int design_tab_max_width=0x0425;

    public static final int design_tab_scrollable_min_width=0x0426;

    public static final int design_tab_text_size=0x0427;

    public static final int design_tab_text_size_2line=0x0428;

    public static final int design_textinput_caption_translate_y=0x0429;

    /**
     * The two disabled_alpha_ names are 0x042a and 0x042b (1066 and 1067).
     */
    public static final int disabled_alpha_material_dark=0x042a;

    public static final int disabled_alpha_material_light=0x042b;

    /**
     * dp_0 is 0x042c (1068). The dp_ names are ordered as text, not by the number in them, and the
     * values follow that text order: dp_1 is 0x042e (1070), dp_10 is 0x042f (1071) and dp_100 is
     * 0x0430 (1072). No value here is proportional to its name.
     */
    public static final int dp_0=0x042c;

    /**
     * dp_0_1 is 0x042d (1069), between dp_0 and dp_1.
     */
    public static final int dp_0_1=0x042d;

    public static final int dp_1=0x042e;

    public static final int dp_10=0x042f;

    public static final int dp_100=0x0430;

    public static final int dp_103=0x0431;

    public static final int dp_105=0x0432;

    public static final int dp_106=0x0433;

    public static final int dp_107=0x0434;

    public static final int dp_108=0x0435;

    /**
     * dp_11 is 0x0436 (1078), above dp_108 at 0x0435 (1077), because every name starting with
     * dp_10 sorts before dp_11.
     */
    public static final int dp_11=0x0436;

    public static final int dp_110=0x0437;

    public static final int dp_112=0x0438;

    public static final int dp_113=0x0439;

    public static final int dp_114=0x043a;

    public static final int dp_115=0x043b;

    public static final int dp_116=0x043c;

    public static final int dp_118=0x043d;

    /**
     * dp_12 is 0x043e (1086), after the eight dp_11x names that end at 0x043d.
     */
    public static final int dp_12=0x043e;

    public static final int dp_120=0x043f;

    public static final int dp_123=0x0440;

    public static final int dp_125=0x0441;

    public static final int dp_127=0x0442;

    public static final int dp_128=0x0443;

    public static final int dp_129=0x0444;

    public static final int dp_13=0x0445;

    public static final int dp_130=0x0446;

    public static final int dp_131=0x0447;

    public static final int dp_133=0x0448;

    public static final int dp_134=0x0449;

    public static final int dp_135=0x044a;

    public static final int dp_136=0x044b;

    public static final int dp_138=0x044c;

    public static final int dp_139=0x044d;

    public static final int dp_14=0x044e;

    public static final int dp_140=0x044f;

    public static final int dp_141=0x0450;

    public static final int dp_142=0x0451;

    public static final int dp_143=0x0452;

    /**
     * dp_143_5 is 0x0453 (1107), between dp_143 at 1106 and dp_144 at 1108.
     */
    public static final int dp_143_5=0x0453;

    public static final int dp_144=0x0454;

    public static final int dp_145=0x0455;

    public static final int dp_149=0x0456;

    public static final int dp_15=0x0457;

    public static final int dp_150=0x0458;

    public static final int dp_152=0x0459;

    public static final int dp_157=0x045a;

    public static final int dp_158=0x045b;

    /**
     * dp_16 is 0x045c (1116).
     */
    public static final int dp_16=0x045c;

    public static final int dp_160=0x045d;

    public static final int dp_162=0x045e;

    public static final int dp_164=0x045f;

    public static final int dp_165=0x0460;

    public static final int dp_167=0x0461;

    public static final int dp_168=0x0462;

    public static final int dp_169=0x0463;

    public static final int dp_17=0x0464;

    public static final int dp_170=0x0465;

    public static final int dp_171=0x0466;

    public static final int dp_172=0x0467;

    public static final int dp_173=0x0468;

    public static final int dp_178=0x0469;

    public static final int dp_179=0x046a;

    public static final int dp_18=0x046b;

    public static final int dp_180=0x046c;

    public static final int dp_182=0x046d;

    public static final int dp_183=0x046e;

    public static final int dp_184=0x046f;

    public static final int dp_185=0x0470;

    public static final int dp_186=0x0471;

    public static final int dp_187=0x0472;

    public static final int dp_188=0x0473;

    public static final int dp_19=0x0474;

    public static final int dp_190=0x0475;

    public static final int dp_192=0x0476;

    public static final int dp_193=0x0477;

    public static final int dp_194=0x0478;

    public static final int dp_195=0x0479;

    /**
     * dp_2 is 0x047a (1146), one above dp_195 at 0x0479. Every name starting with dp_1 ends before
     * it.
     */
    public static final int dp_2=0x047a;

    /**
     * dp_20 is 0x047b (1147), directly after dp_2.
     */
    public static final int dp_20=0x047b;

    public static final int dp_200=0x047c;

    public static final int dp_201=0x047d;

    public static final int dp_206=0x047e;

    public static final int dp_207=0x047f;

    public static final int dp_208=0x0480;

    public static final int dp_209=0x0481;

    public static final int dp_21=0x0482;

    public static final int dp_210=0x0483;

    public static final int dp_211=0x0484;

    public static final int dp_218=0x0485;

    /**
     * dp_21_56 is 0x0486 (1158). dp_218 (0x0485) comes before it because '8' sorts before '_', and
     * dp_22 (0x0487) comes after it because '1' sorts before '2'.
     */
    public static final int dp_21_56=0x0486;

    public static final int dp_22=0x0487;

    public static final int dp_220=0x0488;

    public static final int dp_221=0x0489;

    public static final int dp_222=0x048a;

    public static final int dp_223=0x048b;

    public static final int dp_225=0x048c;

    public static final int dp_227=0x048d;

    public static final int dp_23=0x048e;

    public static final int dp_232=0x048f;

    public static final int dp_235=0x0490;

    public static final int dp_24=0x0491;

    public static final int dp_240=0x0492;

    public static final int dp_241=0x0493;

    public static final int dp_242=0x0494;

    public static final int dp_245=0x0495;

    public static final int dp_25=0x0496;

    public static final int dp_250=0x0497;

    public static final int dp_252=0x0498;

    public static final int dp_253=0x0499;

    public static final int dp_257=0x049a;

    public static final int dp_259=0x049b;

    public static final int dp_26=0x049c;

    public static final int dp_263=0x049d;

    public static final int dp_265=0x049e;

    public static final int dp_266=0x049f;

    public static final int dp_268=0x04a0;

    public static final int dp_269=0x04a1;

    public static final int dp_27=0x04a2;

    public static final int dp_270=0x04a3;

    public static final int dp_271=0x04a4;

    public static final int dp_272=0x04a5;

    public static final int dp_274=0x04a6;

    public static final int dp_276=0x04a7;

    public static final int dp_277=0x04a8;

    public static final int dp_279=0x04a9;

    public static final int dp_28=0x04aa;

    public static final int dp_280=0x04ab;

    public static final int dp_283=0x04ac;

    public static final int dp_284=0x04ad;

    public static final int dp_287=0x04ae;

    public static final int dp_29=0x04af;

    public static final int dp_290=0x04b0;

    public static final int dp_291=0x04b1;

    public static final int dp_295=0x04b2;

    public static final int dp_297=0x04b3;

    /**
     * dp_2_5 is 0x04b4 (1204). It sits after dp_297 at 0x04b3 and before dp_3 at 0x04b5, because
     * '_' sorts after every digit.
     */
    public static final int dp_2_5=0x04b4;

    /**
     * dp_3 is 0x04b5 (1205), which opens the block of names that start with dp_3.
     */
    public static final int dp_3=0x04b5;

    public static final int dp_30=0x04b6;

    public static final int dp_300=0x04b7;

    public static final int dp_304=0x04b8;

    public static final int dp_306=0x04b9;

    public static final int dp_31=0x04ba;

    public static final int dp_310=0x04bb;

    public static final int dp_312=0x04bc;

    public static final int dp_32=0x04bd;

    public static final int dp_320=0x04be;

    public static final int dp_329=0x04bf;

    public static final int dp_33=0x04c0;

    public static final int dp_333=0x04c1;

    public static final int dp_339=0x04c2;

    public static final int dp_34=0x04c3;

    public static final int dp_340=0x04c4;

    public static final int dp_342=0x04c5;

    public static final int dp_343=0x04c6;

    public static final int dp_344=0x04c7;

    public static final int dp_348=0x04c8;

    public static final int dp_35=0x04c9;

    public static final int dp_350=0x04ca;

    public static final int dp_352=0x04cb;

    public static final int dp_36=0x04cc;

    public static final int dp_360=0x04cd;

    public static final int dp_366=0x04ce;

    public static final int dp_37=0x04cf;

    public static final int dp_375=0x04d0;

    public static final int dp_38=0x04d1;

    public static final int dp_380=0x04d2;

    public static final int dp_389=0x04d3;

    public static final int dp_39=0x04d4;

    public static final int dp_396=0x04d5;

    /**
     * dp_4 is 0x04d6 (1238). Its block runs through dp_49 at 0x04e6 (1254) and dp_495 at 0x04e7
     * (1255).
     */
    public static final int dp_4=0x04d6;

    public static final int dp_40=0x04d7;

    public static final int dp_41=0x04d8;

    public static final int dp_42=0x04d9;

    public static final int dp_43=0x04da;

    public static final int dp_44=0x04db;

    public static final int dp_442=0x04dc;

    public static final int dp_446=0x04dd;

    public static final int dp_45=0x04de;

    public static final int dp_46=0x04df;

    public static final int dp_463=0x04e0;

    public static final int dp_47=0x04e1;

    public static final int dp_472=0x04e2;

    public static final int dp_476=0x04e3;

    public static final int dp_48=0x04e4;

    public static final int dp_480=0x04e5;

    public static final int dp_49=0x04e6;

    public static final int dp_495=0x04e7;

    /**
     * dp_5 is 0x04e8 (1256). dp_590, at 0x04f6 (1270), closes the dp_5 block.
     */
    public static final int dp_5=0x04e8;

    public static final int dp_50=0x04e9;

    public static final int dp_500=0x04ea;

    public static final int dp_51=0x04eb;

    public static final int dp_52=0x04ec;

    public static final int dp_523=0x04ed;

    public static final int dp_53=0x04ee;

    public static final int dp_531=0x04ef;

    public static final int dp_54=0x04f0;

    public static final int dp_55=0x04f1;

    public static final int dp_56=0x04f2;

    public static final int dp_57=0x04f3;

    public static final int dp_58=0x04f4;

    public static final int dp_59=0x04f5;

    public static final int dp_590=0x04f6;

    /**
     * dp_6 is 0x04f7 (1271), and its block ends with dp_69 at 0x0501 (1281).
     */
    public static final int dp_6=0x04f7;

    public static final int dp_60=0x04f8;

    public static final int dp_61=0x04f9;

    public static final int dp_62=0x04fa;

    public static final int dp_63=0x04fb;

    public static final int dp_64=0x04fc;

    public static final int dp_65=0x04fd;

    public static final int dp_66=0x04fe;

    public static final int dp_67=0x04ff;

    public static final int dp_68=0x0500;

    public static final int dp_69=0x0501;

    /**
     * dp_7 is 0x0502 (1282), followed by dp_70 to dp_79 at 0x0503 to 0x050c (1283 to 1292).
     */
    public static final int dp_7=0x0502;

    public static final int dp_70=0x0503;

    public static final int dp_71=0x0504;

    public static final int dp_72=0x0505;

    public static final int dp_73=0x0506;

    public static final int dp_74=0x0507;

    public static final int dp_75=0x0508;

    public static final int dp_76=0x0509;

    public static final int dp_77=0x050a;

    public static final int dp_78=0x050b;

    public static final int dp_79=0x050c;

    /**
     * dp_8 is 0x050d (1293).
     */
    public static final int dp_8=0x050d;

    public static final int dp_80=0x050e;

    public static final int dp_81=0x050f;

    /**
     * dp_812 is 0x0510 (1296), between dp_81 at 0x050f (1295) and dp_82 at 0x0511 (1297).
     */
    public static final int dp_812=0x0510;

    public static final int dp_82=0x0511;

    public static final int dp_83=0x0512;

    public static final int dp_84=0x0513;

    public static final int dp_85=0x0514;

    public static final int dp_86=0x0515;

    public static final int dp_88=0x0516;

    public static final int dp_89=0x0517;

    /**
     * dp_9 is 0x0518 (1304).
     */
    public static final int dp_9=0x0518;

    public static final int dp_90=0x0519;

    public static final int dp_91=0x051a;

    public static final int dp_92=0x051b;

    public static final int dp_93=0x051c;

    public static final int dp_95=0x051d;

    public static final int dp_96=0x051e;

    public static final int dp_97=0x051f;

    /**
     * dp_99 is 0x0520 (1312), the last dp_ value. The dp_ names span 0x042c to 0x0520, which is
     * 244 + 1 = 245 values.
     */
    public static final int dp_99=0x0520;

    public static final int emui_master_body_2=0x0521;

    public static final int emui_master_subtitle=0x0522;

    /**
     * The three fastscroll_ names take 0x0523 to 0x0525 (1315 to 1317).
     */
    public static final int fastscroll_default_thickness=0x0523;

    public static final int fastscroll_margin=0x0524;

    public static final int fastscroll_minimum_range=0x0525;

    /**
     * The highlight_alpha_ names take 0x0526 to 0x0528, and the hint_ names 0x0529 to 0x052c (1318
     * to 1324).
     */
    public static final int highlight_alpha_material_colored=0x0526;

    public static final int highlight_alpha_material_dark=0x0527;

    public static final int highlight_alpha_material_light=0x0528;

    public static final int hint_alpha_material_dark=0x0529;

    public static final int hint_alpha_material_light=0x052a;

    public static final int hint_pressed_alpha_material_dark=0x052b;

    public static final int hint_pressed_alpha_material_light=0x052c;

    /**
     * The three item_touch_helper_ names take 0x052d to 0x052f (1325 to 1327).
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x052d;

    public static final int item_touch_helper_swipe_escape_max_velocity=0x052e;

    public static final int item_touch_helper_swipe_escape_velocity=0x052f;

    /**
     * The two jz_start_button_ names are 0x0530 and 0x0531 (1328 and 1329).
     */
    public static final int jz_start_button_w_h_fullscreen=0x0530;

    public static final int jz_start_button_w_h_normal=0x0531;

    /**
     * margin_l, margin_m and margin_xs take 0x0532 to 0x0534 (1330 to 1332), in text order.
     */
    public static final int margin_l=0x0532;

    public static final int margin_m=0x0533;

    public static final int margin_xs=0x0534;

    /**
     * The mtrl_ names span 0x0535 to 0x0564 (1333 to 1380), 48 values.
     * mtrl_bottomappbar_fabOffsetEndMode comes first because an uppercase 'O' sorts before '_'.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode=0x0535;

    public static final int mtrl_bottomappbar_fab_cradle_margin=0x0536;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x0537;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x0538;

    public static final int mtrl_bottomappbar_height=0x0539;

    /**
     * The mtrl_btn_ names take 0x053a to 0x054f (1338 to 1359), 22 values.
     */
    public static final int mtrl_btn_corner_radius=0x053a;

    public static final int mtrl_btn_dialog_btn_min_width=0x053b;

    public static final int mtrl_btn_disabled_elevation=0x053c;

    public static final int mtrl_btn_disabled_z=0x053d;

    public static final int mtrl_btn_elevation=0x053e;

    public static final int mtrl_btn_focused_z=0x053f;

    public static final int mtrl_btn_hovered_z=0x0540;

    public static final int mtrl_btn_icon_btn_padding_left=0x0541;

    public static final int mtrl_btn_icon_padding=0x0542;

    public static final int mtrl_btn_inset=0x0543;

    public static final int mtrl_btn_letter_spacing=0x0544;

    public static final int mtrl_btn_padding_bottom=0x0545;

    public static final int mtrl_btn_padding_left=0x0546;

    public static final int mtrl_btn_padding_right=0x0547;

    public static final int mtrl_btn_padding_top=0x0548;

    public static final int mtrl_btn_pressed_z=0x0549;

    public static final int mtrl_btn_stroke_size=0x054a;

    public static final int mtrl_btn_text_btn_icon_padding=0x054b;

    public static final int mtrl_btn_text_btn_padding_left=0x054c;

    public static final int mtrl_btn_text_btn_padding_right=0x054d;

    public static final int mtrl_btn_text_size=0x054e;

    public static final int mtrl_btn_z=0x054f;

    public static final int mtrl_card_elevation=0x0550;

    public static final int mtrl_card_spacing=0x0551;

    public static final int mtrl_chip_pressed_translation_z=0x0552;

    public static final int mtrl_chip_text_size=0x0553;

    public static final int mtrl_fab_elevation=0x0554;

    public static final int mtrl_fab_translation_z_hovered_focused=0x0555;

    public static final int mtrl_fab_translation_z_pressed=0x0556;

    public static final int mtrl_navigation_elevation=0x0557;

    public static final int mtrl_navigation_item_horizontal_padding=0x0558;

    public static final int mtrl_navigation_item_icon_padding=0x0559;

    public static final int mtrl_snackbar_background_corner_radius=0x055a;

    public static final int mtrl_snackbar_margin=0x055b;

    /**
     * The mtrl_textinput_ names take 0x055c to 0x0563 (1372 to 1379).
     */
    public static final int mtrl_textinput_box_bottom_offset=0x055c;

    public static final int mtrl_textinput_box_corner_radius_medium=0x055d;

    public static final int mtrl_textinput_box_corner_radius_small=0x055e;

    public static final int mtrl_textinput_box_label_cutout_padding=0x055f;

    public static final int mtrl_textinput_box_padding_end=0x0560;

    public static final int mtrl_textinput_box_stroke_width_default=0x0561;

    public static final int mtrl_textinput_box_stroke_width_focused=0x0562;

    public static final int mtrl_textinput_outline_box_expanded_padding=0x0563;

    public static final int mtrl_toolbar_default_height=0x0564;

    /**
     * The notification_ names take 0x0565 to 0x0573 (1381 to 1395), 15 values.
     */
    public static final int notification_action_icon_size=0x0565;

    public static final int notification_action_text_size=0x0566;

    public static final int notification_big_circle_margin=0x0567;

    public static final int notification_content_margin_start=0x0568;

    public static final int notification_large_icon_height=0x0569;

    public static final int notification_large_icon_width=0x056a;

    public static final int notification_main_column_padding_top=0x056b;

    public static final int notification_media_narrow_margin=0x056c;

    public static final int notification_right_icon_size=0x056d;

    public static final int notification_right_side_padding_top=0x056e;

    public static final int notification_small_icon_background_padding=0x056f;

    public static final int notification_small_icon_size_as_large=0x0570;

    public static final int notification_subtext_size=0x0571;

    public static final int notification_top_pad=0x0572;

    public static final int notification_top_pad_large_text=0x0573;

    /**
     * permission_dp_10 is 0x0574 (1396). As with dp_, permission_dp_3 at 0x0578 (1400) follows
     * permission_dp_25 at 0x0577 (1399) in both text and value.
     */
    public static final int permission_dp_10=0x0574;

    public static final int permission_dp_15=0x0575;

    public static final int permission_dp_20=0x0576;

    public static final int permission_dp_25=0x0577;

    public static final int permission_dp_3=0x0578;

    public static final int permission_dp_30=0x0579;

    public static final int permission_dp_35=0x057a;

    public static final int permission_dp_40=0x057b;

    public static final int permission_dp_5=0x057c;

    /**
     * The permission_sp_ names take 0x057d to 0x0581 (1405 to 1409).
     */
    public static final int permission_sp_12=0x057d;

    public static final int permission_sp_14=0x057e;

    public static final int permission_sp_16=0x057f;

    public static final int permission_sp_18=0x0580;

    public static final int permission_sp_20=0x0581;

    /**
     * The five pickerview_ names take 0x0582 to 0x0586 (1410 to 1414).
     */
    public static final int pickerview_textsize=0x0582;

    public static final int pickerview_topbar_btn_textsize=0x0583;

    public static final int pickerview_topbar_height=0x0584;

    public static final int pickerview_topbar_padding=0x0585;

    public static final int pickerview_topbar_title_textsize=0x0586;

    /**
     * rippleRadius is 0x0587 (1415) and rippleStrokeWidth is 0x0588 (1416).
     */
    public static final int rippleRadius=0x0587;

    public static final int rippleStrokeWidth=0x0588;

    /**
     * sp_10 is 0x0589 (1417). The sp_ values also follow text order, so sp_48 at 0x059d (1437)
     * comes before sp_6, sp_8 and sp_9.
     */
    public static final int sp_10=0x0589;

    public static final int sp_11=0x058a;

    public static final int sp_12=0x058b;

    public static final int sp_13=0x058c;

    public static final int sp_14=0x058d;

    public static final int sp_15=0x058e;

    public static final int sp_16=0x058f;

    public static final int sp_18=0x0590;

    public static final int sp_20=0x0591;

    public static final int sp_21=0x0592;

    public static final int sp_22=0x0593;

    public static final int sp_23=0x0594;

    public static final int sp_24=0x0595;

    public static final int sp_25=0x0596;

    public static final int sp_26=0x0597;

    public static final int sp_28=0x0598;

    public static final int sp_30=0x0599;

    public static final int sp_32=0x059a;

    public static final int sp_33=0x059b;

    public static final int sp_39=0x059c;

    public static final int sp_48=0x059d;

    /**
     * sp_6 is 0x059e (1438), after sp_48 because '4' sorts before '6'. sp_9, at 0x05a0 (1440), is
     * the last sp_ value.
     */
    public static final int sp_6=0x059e;

    public static final int sp_8=0x059f;

    public static final int sp_9=0x05a0;

    /**
     * The four subtitle_ names take 0x05a1 to 0x05a4 (1441 to 1444).
     */
    public static final int subtitle_corner_radius=0x05a1;

    public static final int subtitle_outline_width=0x05a2;

    public static final int subtitle_shadow_offset=0x05a3;

    public static final int subtitle_shadow_radius=0x05a4;

    /**
     * The eight tooltip_ names take 0x05a5 to 0x05ac (1445 to 1452).
     */
    public static final int tooltip_corner_radius=0x05a5;

    public static final int tooltip_horizontal_padding=0x05a6;

    public static final int tooltip_margin=0x05a7;

    public static final int tooltip_precise_anchor_extra_offset=0x05a8;

    public static final int tooltip_precise_anchor_threshold=0x05a9;

    public static final int tooltip_vertical_padding=0x05aa;

    public static final int tooltip_y_offset_non_touch=0x05ab;

    /**
     * tooltip_y_offset_touch is 0x05ac (1452), the highest dimen value. drawable starts at 1453.
     */
    public static final int tooltip_y_offset_touch=0x05ac;
    }

    /**
     * Holds drawable constants in decimal, from 1453 to 1704: 252 consecutive values, one per
     * line. The sequence begins right where dimen ends, at 1452.
     */
    public static final class drawable {
        /**
         * The abc_ names take 1453 to 1538, 86 values, ending with abc_vector_test.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1453;
        public static final int abc_action_bar_item_background_material = 1454;
        public static final int abc_btn_borderless_material = 1455;
        public static final int abc_btn_check_material = 1456;
        public static final int abc_btn_check_material_anim = 1457;
        /**
         * The two abc_btn_check_to_on_mtrl_ names are 1458 and 1459. The radio and switch names
         * that follow use the same pattern at 1464 to 1467.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1458;
        public static final int abc_btn_check_to_on_mtrl_015 = 1459;
        public static final int abc_btn_colored_material = 1460;
        public static final int abc_btn_default_mtrl_shape = 1461;
        public static final int abc_btn_radio_material = 1462;
        public static final int abc_btn_radio_material_anim = 1463;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1464;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1465;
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
        /**
         * The six abc_ic_star_ names take 1486 to 1491: the three full-star sizes first, then the
         * three half-star sizes.
         */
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
        /**
         * The six abc_list_selector_ names take 1501 to 1506.
         */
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
        /**
         * The six abc_text_select_handle_ names take 1527 to 1532. Each dark form is one below its
         * light form.
         */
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
        /**
         * The two avd_ names are 1539 and 1540.
         */
        public static final int avd_hide_password = 1539;
        public static final int avd_show_password = 1540;
        /**
         * The two brvah_ names are 1541 and 1542.
         */
        public static final int brvah_sample_footer_loading = 1541;
        public static final int brvah_sample_footer_loading_progress = 1542;
        /**
         * The eight btn_ names take 1543 to 1550.
         */
        public static final int btn_checkbox_checked_mtrl = 1543;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1544;
        public static final int btn_checkbox_unchecked_mtrl = 1545;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1546;
        public static final int btn_radio_off_mtrl = 1547;
        public static final int btn_radio_off_to_on_mtrl_animation = 1548;
        public static final int btn_radio_on_mtrl = 1549;
        public static final int btn_radio_on_to_off_mtrl_animation = 1550;
        /**
         * The six design_ names take 1551 to 1556.
         */
        public static final int design_bottom_navigation_item_background = 1551;
        public static final int design_fab_background = 1552;
        public static final int design_ic_visibility = 1553;
        public static final int design_ic_visibility_off = 1554;
        public static final int design_password_eye = 1555;
        public static final int design_snackbar_background = 1556;
        /**
         * The gif_ names run from 1557 to 1578, 22 values.
         */
        public static final int gif_listen = 1557;
        public static final int gif_main_change = 1558;
        public static final int gif_main_course = 1559;
        public static final int gif_main_exchange = 1560;
        public static final int gif_main_homework = 1561;
        public static final int gif_main_music = 1562;
        public static final int gif_main_pic_book = 1563;
        public static final int gif_main_play = 1564;
        public static final int gif_panda_good = 1565;
        /**
         * drawable.gif_panda_move is 1566 and id.gif_panda_move is 1953. The same name in two
         * nested classes refers to two different constants.
         */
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
        /**
         * The nine ic_ names take 1579 to 1587.
         */
        public static final int ic_collapse_holo_light = 1579;
        public static final int ic_collapse_large_holo_light = 1580;
        public static final int ic_collapse_small_holo_light = 1581;
        public static final int ic_expand_holo_light = 1582;
        public static final int ic_expand_large_holo_light = 1583;
        public static final int ic_expand_small_holo_light = 1584;
        public static final int ic_mtrl_chip_checked_black = 1585;
        public static final int ic_mtrl_chip_checked_circle = 1586;
        public static final int ic_mtrl_chip_close_circle = 1587;
        /**
         * The jz_ names take 1588 to 1633, 46 values.
         */
        public static final int jz_add_volume = 1588;
        public static final int jz_back_normal = 1589;
        public static final int jz_back_pressed = 1590;
        public static final int jz_back_tiny_normal = 1591;
        public static final int jz_back_tiny_pressed = 1592;
        public static final int jz_backward_icon = 1593;
        /**
         * The jz_battery_level_ names follow text order: _10 is 1594 and _100 is 1595, then _30,
         * _50, _70 and _90 take 1596 to 1599.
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
        /**
         * In each jz_ normal and pressed pair, the pressed form is one above the normal form; for
         * example, jz_pause_normal is 1619 and jz_pause_pressed is 1620.
         */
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
        /**
         * The two mtrl_ drawable names are 1634 and 1635.
         */
        public static final int mtrl_snackbar_background = 1634;
        public static final int mtrl_tabs_default_indicator = 1635;
        public static final int navigation_empty_icon = 1636;
        /**
         * The notification_ names take 1637 to 1647, and notify_panel_notification_icon_bg follows
         * at 1648.
         */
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
        /**
         * permission_shape_wait_background is 1649 and seekbar_smoked is 1650.
         */
        public static final int permission_shape_wait_background = 1649;
        public static final int seekbar_smoked = 1650;
        /**
         * The four selector_ names take 1651 to 1654.
         */
        public static final int selector_book_category = 1651;
        public static final int selector_book_category_child = 1652;
        public static final int selector_pickerview_btn = 1653;
        public static final int selector_sex = 1654;
        /**
         * The shape_ names run from 1655 to 1695, 41 values, in text order. As a result,
         * shape_write_r12 (1689) comes before shape_write_r5 (1692).
         */
        public static final int shape_6000_r8 = 1655;
        public static final int shape_ac4f03_r8 = 1656;
        public static final int shape_badge = 1657;
        public static final int shape_dialog_bg = 1658;
        public static final int shape_e6_r16 = 1659;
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
        /**
         * The four shape_word_preview_tab_ names take 1685 to 1688.
         */
        public static final int shape_word_preview_tab_no_select = 1685;
        public static final int shape_word_preview_tab_no_select_1 = 1686;
        public static final int shape_word_preview_tab_select = 1687;
        public static final int shape_word_preview_tab_select_1 = 1688;
        public static final int shape_write_r12 = 1689;
        public static final int shape_write_r15 = 1690;
        public static final int shape_write_r22 = 1691;
        public static final int shape_write_r5 = 1692;
        public static final int shape_write_r8 = 1693;
        public static final int shape_write_r8_blue = 1694;
        public static final int shape_write_r8_yellow = 1695;
        /**
         * tooltip_frame_dark is 1696 and tooltip_frame_light is 1697.
         */
        public static final int tooltip_frame_dark = 1696;
        public static final int tooltip_frame_light = 1697;
        public static final int triangle_up = 1698;
        /**
         * The last six names share one prefix and take 1699 to 1704. 1704 is the highest drawable
         * value.
         */
        public static final int upsdk_btn_emphasis_normal_layer = 1699;
        public static final int upsdk_cancel_bg = 1700;
        public static final int upsdk_cancel_normal = 1701;
        public static final int upsdk_cancel_pressed_bg = 1702;
        public static final int upsdk_third_download_bg = 1703;
        public static final int upsdk_update_all_button = 1704;
    }

    /**
     * Holds anim constants, the smallest values in the file: 1 to 41, one per line, in decimal.
     */
    public static final class anim {
		/**
		 * abc_fade_in is 1. No field anywhere in the file holds 0.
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
		public static final int abc_tooltip_exit=12;
		/**
		 * The btn_checkbox_ names take 13 to 18, and the btn_radio_ names take 19 to 24.
		 */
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
		/**
		 * The four design_ names take 25 to 28.
		 */
		public static final int design_bottom_sheet_slide_in=25;
		public static final int design_bottom_sheet_slide_out=26;
		public static final int design_snackbar_in=27;
		public static final int design_snackbar_out=28;
		/**
		 * The five dialog_ names take 29 to 33 in text order: dialog_bottom_hide,
		 * dialog_bottom_show, dialog_in, dialog_loading_anim and dialog_out.
		 */
		public static final int dialog_bottom_hide=29;
		public static final int dialog_bottom_show=30;
		public static final int dialog_in=31;
		public static final int dialog_loading_anim=32;
		public static final int dialog_out=33;
		/**
		 * The four pickerview_ names take 34 to 37.
		 */
		public static final int pickerview_dialog_scale_in=34;
		public static final int pickerview_dialog_scale_out=35;
		public static final int pickerview_slide_in_bottom=36;
		public static final int pickerview_slide_out_bottom=37;
		/**
		 * The two pop_from_bottom_ names are 38 and 39.
		 */
		public static final int pop_from_bottom_anim_in=38;
		public static final int pop_from_bottom_anim_out=39;
		public static final int right_top_in=40;
		/**
		 * right_top_out is 41, the highest anim value.
		 */
		public static final int right_top_out=41;
    }

    /**
     * Holds attr constants in decimal, from 275 to 703: 429 consecutive values, one per line. Many
     * names here also appear as suffixes of styleable constants, but the numbers differ; for
     * example, attr.title is 620, while ActionBar_title in styleable is 0xe8b (3723).
     */
    public static final class attr {
		/**
		 * firstBaselineToTopHeight is 275, the lowest attr value.
		 */
		public static final int firstBaselineToTopHeight=275;
		public static final int floatingActionButtonStyle=276;
		/**
		 * font is 277 and precedes fontFamily at 278, because a name sorts before any longer name
		 * that starts with it. The font names run to fontWeight at 287.
		 */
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
		/**
		 * attr.icon is 307, while id.icon is 1972. The attr names that start with icon follow it
		 * at 308 to 314.
		 */
		public static final int icon=307;
		public static final int iconEndPadding=308;
		public static final int iconGravity=309;
		public static final int iconPadding=310;
		public static final int iconSize=311;
		public static final int iconStartPadding=312;
		public static final int iconTint=313;
		public static final int iconTintMode=314;
		public static final int iconifiedByDefault=315;
		/**
		 * The seven icvp_ names take 316 to 322.
		 */
		public static final int icvp_center_page_scale_offset=316;
		public static final int icvp_interpolator=317;
		public static final int icvp_max_page_scale=318;
		public static final int icvp_medium_scaled=319;
		public static final int icvp_min_page_scale=320;
		public static final int icvp_min_page_scale_offset=321;
		public static final int icvp_scroll_duration=322;
		public static final int imageButtonStyle=323;
		public static final int indeterminateProgressStyle=324;
		/**
		 * The thirteen indicator_ names take 325 to 337.
		 */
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
		 * isLightTheme (340) and isOpaque (341) come before is_auto_loop (342), because uppercase
		 * letters sort before '_'.
		 */
		public static final int isLightTheme=340;
		public static final int isOpaque=341;
		public static final int is_auto_loop=342;
		public static final int is_infinite_loop=343;
		/**
		 * The twelve item names take 344 to 355.
		 */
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
		 * layout is 359 and layoutManager is 360, then layout_anchor follows at 361: an uppercase
		 * letter sorts before '_'.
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
		/**
		 * The layout_constraint names run from 368 to 406, 39 values.
		 */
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
		/**
		 * layout_scrollFlags is 419, while AppBarLayout_Layout_layout_scrollFlags in styleable is
		 * 0xeb5 (3765).
		 */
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
		/**
		 * mgv_background is 450. multiChoiceItemLayout (451) sits between it and the mv_ names at
		 * 452 and 453.
		 */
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
		/**
		 * The seven rb_ names take 487 to 493.
		 */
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
		/**
		 * The twelve riv_ names take 497 to 508.
		 */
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
		 * show_big_icon is 523, while ClickView_show_big_icon in styleable is 4024.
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
		/**
		 * The five state_ names take 536 to 540.
		 */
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
		/**
		 * The tab names take 556 to 581, 26 values.
		 */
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
		/**
		 * The textAppearance names take 583 to 603, 21 values.
		 */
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
		/**
		 * title is 620, while id.title is 2328 and ActionBar_title in styleable is 3723.
		 */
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
		/**
		 * The five triangleview_ names take 640 to 644, and the tsv_ names follow at 645 to 649.
		 */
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
		/**
		 * The eight wave_load_ names take 654 to 661.
		 */
		public static final int wave_load_auto_load=654;
		public static final int wave_load_color=655;
		public static final int wave_load_duration=656;
		public static final int wave_load_icon=657;
		public static final int wave_load_mode=658;
		public static final int wave_load_show_text=659;
		public static final int wave_load_stroke_width=660;
		public static final int wave_load_text_size=661;
		/**
		 * The seven wheelview_ names take 662 to 668.
		 */
		public static final int wheelview_dividerColor=662;
		public static final int wheelview_dividerWidth=663;
		public static final int wheelview_gravity=664;
		public static final int wheelview_lineSpacingMultiplier=665;
		public static final int wheelview_textColorCenter=666;
		public static final int wheelview_textColorOut=667;
		public static final int wheelview_textSize=668;
		/**
		 * The ten window names take 669 to 678. They match AppCompatTheme_window entries in
		 * styleable by name but not by value, which are 0xf4e to 0xf57.
		 */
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
		/**
		 * The wlv_ names take 679 to 703, 25 values.
		 */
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
		 * wlv_wave_background_Color is 703, the highest attr value. The dimen class starts above
		 * it, at 933.
		 */
		public static final int wlv_wave_background_Color=703;
    }
}
