package com.melvino.bamb;

/**
 * Holds only int constants, grouped in one nested class. Each one is static final with a literal
 * value, so it is a compile-time constant. Java copies its number into every class that reads it
 * when that class is compiled. Changing a value here therefore reaches callers only once they are
 * recompiled too.
 */
public final class R2 {
  /**
   * The 413 entries run from 0x0410 (1040) to 0x05ac (1452) with no gaps and no duplicates: 0x05ac
   * - 0x0410 = 412, plus one for the first entry. Order is by name, compared character by
   * character in ASCII, and each entry is exactly one more than the entry above it. Adding a name
   * in its sorted place while keeping the run unbroken renumbers every entry after it.
   */
  public static final class dimen {
    /**
     * The run starts here at 0x0410. Nothing in this class checks for a clash with numbers held
     * elsewhere.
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

    public static final int design_tab_max_width=0x0425;

    public static final int design_tab_scrollable_min_width=0x0426;

    public static final int design_tab_text_size=0x0427;

    public static final int design_tab_text_size_2line=0x0428;

    public static final int design_textinput_caption_translate_y=0x0429;

    public static final int disabled_alpha_material_dark=0x042a;

    public static final int disabled_alpha_material_light=0x042b;

    /**
     * Numeric suffixes sort as text, not as numbers. dp_1 is followed by dp_10, dp_100 and dp_103,
     * and dp_11 comes only after the whole dp_1xx group.
     */
    public static final int dp_0=0x042c;

    /**
     * A name that is a prefix of another sorts first. So dp_0 (0x042c) is followed by dp_0_1
     * (0x042d), then dp_1 (0x042e).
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

    public static final int dp_11=0x0436;

    public static final int dp_110=0x0437;

    public static final int dp_112=0x0438;

    public static final int dp_113=0x0439;

    public static final int dp_114=0x043a;

    public static final int dp_115=0x043b;

    public static final int dp_116=0x043c;

    public static final int dp_118=0x043d;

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
     * dp_143_5 sits between dp_143 and dp_144. After the shared "dp_14", '3' is below '4', and
     * dp_143 is a prefix of dp_143_5.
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
     * dp_2 only appears after the last dp_1xx entry, dp_195 at 0x0479. Every name starting "dp_1"
     * sorts ahead of "dp_2".
     */
    public static final int dp_2=0x047a;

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
     * dp_21_56 follows dp_218 because '_' (95) is above '8' (56). It takes 0x0486, and dp_22
     * follows at 0x0487.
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
     * For the same reason dp_2_5 lands after dp_297 and just before dp_3, at 0x04b4 between 0x04b3
     * and 0x04b5.
     */
    public static final int dp_2_5=0x04b4;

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

    public static final int dp_6=0x04f7;

    public static final int dp_60=0x04f8;

    public static final int dp_61=0x04f9;

    public static final int dp_62=0x04fa;

    public static final int dp_63=0x04fb;

    public static final int dp_64=0x04fc;

    public static final int dp_65=0x04fd;

    public static final int dp_66=0x04fe;

    public static final int dp_67=0x04ff;

    /**
     * Reaching 0x0500 (1280) is only a carry into the next hex digit. The step from dp_67 at
     * 0x04ff is still one, and the run continues unbroken.
     */
    public static final int dp_68=0x0500;

    public static final int dp_69=0x0501;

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

    public static final int dp_8=0x050d;

    public static final int dp_80=0x050e;

    public static final int dp_81=0x050f;

    public static final int dp_812=0x0510;

    public static final int dp_82=0x0511;

    public static final int dp_83=0x0512;

    public static final int dp_84=0x0513;

    public static final int dp_85=0x0514;

    public static final int dp_86=0x0515;

    public static final int dp_88=0x0516;

    public static final int dp_89=0x0517;

    public static final int dp_9=0x0518;

    public static final int dp_90=0x0519;

    public static final int dp_91=0x051a;

    public static final int dp_92=0x051b;

    public static final int dp_93=0x051c;

    public static final int dp_95=0x051d;

    public static final int dp_96=0x051e;

    public static final int dp_97=0x051f;

    public static final int dp_99=0x0520;

    /**
     * The ordering spans the whole class, not each prefix on its own. The last dp_ entry, dp_99 at
     * 0x0520, is followed directly by the first 'e' name at 0x0521.
     */
    public static final int emui_master_body_2=0x0521;

    public static final int emui_master_subtitle=0x0522;

    public static final int fastscroll_default_thickness=0x0523;

    public static final int fastscroll_margin=0x0524;

    public static final int fastscroll_minimum_range=0x0525;

    public static final int highlight_alpha_material_colored=0x0526;

    public static final int highlight_alpha_material_dark=0x0527;

    public static final int highlight_alpha_material_light=0x0528;

    public static final int hint_alpha_material_dark=0x0529;

    public static final int hint_alpha_material_light=0x052a;

    public static final int hint_pressed_alpha_material_dark=0x052b;

    public static final int hint_pressed_alpha_material_light=0x052c;

    public static final int item_touch_helper_max_drag_scroll_per_frame=0x052d;

    public static final int item_touch_helper_swipe_escape_max_velocity=0x052e;

    public static final int item_touch_helper_swipe_escape_velocity=0x052f;

    public static final int jz_start_button_w_h_fullscreen=0x0530;

    public static final int jz_start_button_w_h_normal=0x0531;

    public static final int margin_l=0x0532;

    public static final int margin_m=0x0533;

    public static final int margin_xs=0x0534;

    /**
     * An upper-case letter sorts before '_' in ASCII, 'O' being 79 and '_' being 95. So
     * fabOffsetEndMode comes ahead of fab_cradle_margin even though a plain reading might put the
     * underscore form first.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode=0x0535;

    public static final int mtrl_bottomappbar_fab_cradle_margin=0x0536;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x0537;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x0538;

    public static final int mtrl_bottomappbar_height=0x0539;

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

    public static final int mtrl_textinput_box_bottom_offset=0x055c;

    public static final int mtrl_textinput_box_corner_radius_medium=0x055d;

    public static final int mtrl_textinput_box_corner_radius_small=0x055e;

    public static final int mtrl_textinput_box_label_cutout_padding=0x055f;

    public static final int mtrl_textinput_box_padding_end=0x0560;

    public static final int mtrl_textinput_box_stroke_width_default=0x0561;

    public static final int mtrl_textinput_box_stroke_width_focused=0x0562;

    public static final int mtrl_textinput_outline_box_expanded_padding=0x0563;

    public static final int mtrl_toolbar_default_height=0x0564;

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
     * The permission_dp_ and permission_sp_ names sort under 'p', apart from the plain dp_ and sp_
     * entries. Their suffixes also follow text order: permission_dp_3 comes after
     * permission_dp_25, and permission_dp_5 comes after permission_dp_40.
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

    public static final int permission_sp_12=0x057d;

    public static final int permission_sp_14=0x057e;

    public static final int permission_sp_16=0x057f;

    public static final int permission_sp_18=0x0580;

    public static final int permission_sp_20=0x0581;

    public static final int pickerview_textsize=0x0582;

    public static final int pickerview_topbar_btn_textsize=0x0583;

    public static final int pickerview_topbar_height=0x0584;

    public static final int pickerview_topbar_padding=0x0585;

    public static final int pickerview_topbar_title_textsize=0x0586;

    /**
     * Both names share "ripple". 'R' (82) comes before 'S' (83), so rippleRadius takes 0x0587 and
     * rippleStrokeWidth takes 0x0588. Both sort after every pickerview_ name, because 'r' is above
     * 'p'.
     */
    public static final int rippleRadius=0x0587;

    public static final int rippleStrokeWidth=0x0588;

    /**
     * The sp_ run again follows text order: sp_10 through sp_48, then sp_6, sp_8 and sp_9. A new
     * sp_ name with a one-digit suffix would fall among the last three, not at the start of the
     * run.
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
     * sp_6 follows sp_48 at 0x059e, since '6' is above '4'.
     */
    public static final int sp_6=0x059e;

    public static final int sp_8=0x059f;

    public static final int sp_9=0x05a0;

    /**
     * The subtitle_ names come after every sp_ entry because 'u' is above 'p'. The tooltip_ names
     * then follow them.
     */
    public static final int subtitle_corner_radius=0x05a1;

    public static final int subtitle_outline_width=0x05a2;

    public static final int subtitle_shadow_offset=0x05a3;

    public static final int subtitle_shadow_radius=0x05a4;

    public static final int tooltip_corner_radius=0x05a5;

    public static final int tooltip_horizontal_padding=0x05a6;

    public static final int tooltip_margin=0x05a7;

    public static final int tooltip_precise_anchor_extra_offset=0x05a8;

    public static final int tooltip_precise_anchor_threshold=0x05a9;

    public static final int tooltip_vertical_padding=0x05aa;

    public static final int tooltip_y_offset_non_touch=0x05ab;

    /**
     * This is the last entry, at 0x05ac. A new name that sorts after it would take 0x05ad and
     * leave every existing value untouched.
     */
    public static final int tooltip_y_offset_touch=0x05ac;
  }
}
