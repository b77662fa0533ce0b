package com.melvino.bamb;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies its value into each class that reads it, which lets it serve as an annotation
 * argument or a switch case label. After changing a value, recompile every class that uses it, or
 * those classes keep the old number.
 */
public final class R2 {
  /**
   * The values here run from 3440 to 3695 with no gaps and no repeats, one number per name. A new
   * entry needs a number not already taken, because two names sharing a value cannot both be case
   * labels in one switch.
   */
  public static final class style {
    /**
     * TextAppearance entries take 3440 to 3482 in the order they are declared.
     */
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=3440;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=3441;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=3442;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=3443;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=3444;
    public static final int TextAppearance_AppCompat_Widget_Switch=3445;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=3446;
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
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=3457;
    public static final int TextAppearance_Design_Counter=3458;
    public static final int TextAppearance_Design_Counter_Overflow=3459;
    public static final int TextAppearance_Design_Error=3460;
    public static final int TextAppearance_Design_HelperText=3461;
    public static final int TextAppearance_Design_Hint=3462;
    public static final int TextAppearance_Design_Snackbar_Message=3463;
    public static final int TextAppearance_Design_Tab=3464;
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
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=3480;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=3481;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=3482;
    /**
     * ThemeOverlay entries are declared before Theme entries but hold the higher block, 3532 to
     * 3552. The names are sorted by character code, where 'O' comes before '_', but the numbers
     * follow a different order. Code must not assume that a field's position in this list matches
     * its value.
     */
    public static final int ThemeOverlay_AppCompat=3532;
    public static final int ThemeOverlay_AppCompat_ActionBar=3533;
    public static final int ThemeOverlay_AppCompat_Dark=3534;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=3535;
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
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=3548;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=3549;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=3550;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=3551;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3552;
    /**
     * Theme entries fill 3483 to 3531, which sits between the TextAppearance block and the
     * ThemeOverlay block declared above. For example, Theme_MaterialComponents_NoActionBar_Bridge
     * is 3531, and ThemeOverlay_AppCompat follows it at 3532.
     */
    public static final int Theme_AppCompat=3483;
    public static final int Theme_AppCompat_CompactMenu=3484;
    public static final int Theme_AppCompat_DayNight=3485;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=3486;
    public static final int Theme_AppCompat_DayNight_Dialog=3487;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=3488;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=3489;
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
    public static final int Theme_Design=3504;
    public static final int Theme_Design_BottomSheetDialog=3505;
    public static final int Theme_Design_Light=3506;
    public static final int Theme_Design_Light_BottomSheetDialog=3507;
    public static final int Theme_Design_Light_NoActionBar=3508;
    public static final int Theme_Design_NoActionBar=3509;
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
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=3531;
    /**
     * Widget entries take 3553 to 3674. That range starts right after the last ThemeOverlay value
     * and runs through Widget_Support_CoordinatorLayout.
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
    public static final int Widget_AppCompat_ButtonBar=3570;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=3571;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=3572;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=3573;
    public static final int Widget_AppCompat_CompoundButton_Switch=3574;
    public static final int Widget_AppCompat_DrawerArrowToggle=3575;
    public static final int Widget_AppCompat_DropDownItem_Spinner=3576;
    public static final int Widget_AppCompat_EditText=3577;
    public static final int Widget_AppCompat_ImageButton=3578;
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
    public static final int Widget_AppCompat_Toolbar=3624;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=3625;
    public static final int Widget_Compat_NotificationActionContainer=3626;
    public static final int Widget_Compat_NotificationActionText=3627;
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
    public static final int Widget_Support_CoordinatorLayout=3674;
    /**
     * Names starting with a lowercase letter sort after every uppercase name, so they come last
     * and take 3675 to 3695.
     */
    public static final int btn_num=3675;
    public static final int custom_dialog2=3676;
    public static final int dialog_bottom_anim_style=3677;
    public static final int dialog_bottom_full=3678;
    public static final int dialog_bottom_full_transparent=3679;
    public static final int dialog_transparent=3680;
    public static final int dialog_transparent_black=3681;
    public static final int edit_bottom_line=3682;
    public static final int jz_popup_toast_anim=3683;
    public static final int jz_style_dialog_progress=3684;
    public static final int main_item=3685;
    public static final int match_match=3686;
    public static final int match_wrap=3687;
    public static final int myToolbarNavigationButtonStyle=3688;
    public static final int picker_view_scale_anim=3689;
    public static final int picker_view_slide_anim=3690;
    public static final int pop_animation=3691;
    public static final int popup_animation=3692;
    public static final int text_c3_s22_l30=3693;
    public static final int upsdkDlDialog=3694;
    /**
     * This is the highest value in the class, 3695. An entry added after it would take 3696 if the
     * no-gap numbering is to hold.
     */
    public static final int wrap_wrap=3695;
  }
}
