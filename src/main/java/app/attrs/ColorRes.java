/*
 * Holds fixed int constants that other code reads by field name; the class has no methods or state
 * beyond these public static final fields.
 */
package app.attrs;

/**
 * Every field is a compile-time constant, so javac copies its number into each class that reads
 * it; after changing a value here, those callers must be recompiled or they keep the old number.
 */
public final class ColorRes {
  /**
   * Values rise in declaration order but with gaps, for instance 2131034172 is followed by
   * 2131034174 and 2131034175 by 2131034177, so no field can be reached by adding an offset to
   * another.
   */
  public static final int all_white_background_bg = 2131034139;

  public static final int color_000000 = 2131034160;

  public static final int color_151515 = 2131034162;

  public static final int color_202020 = 2131034163;

  /**
   * color_2020202 and color_202020 differ by one character but hold 2131034164 and 2131034163, so
   * a slip in a caller quietly picks the neighbouring entry.
   */
  public static final int color_2020202 = 2131034164;

  public static final int color_222222 = 2131034165;

  public static final int color_2F7DE2 = 2131034166;

  public static final int color_2d2d2d = 2131034167;

  public static final int color_303338 = 2131034168;

  public static final int color_333333 = 2131034169;

  public static final int color_6F5707 = 2131034170;

  public static final int color_705807 = 2131034171;

  public static final int color_727478 = 2131034172;

  public static final int color_767678 = 2131034174;

  /**
   * color_76767A (2131034175) and color_767678 (2131034174) are separate entries whose names
   * differ only in the last character.
   */
  public static final int color_76767A = 2131034175;

  public static final int color_838383 = 2131034177;

  public static final int color_8568FA = 2131034178;

  public static final int color_8E8E93 = 2131034179;

  public static final int color_9075FB = 2131034180;

  public static final int color_917BF7 = 2131034181;

  public static final int color_979797 = 2131034182;

  public static final int color_999999 = 2131034183;

  public static final int color_AAAAAA = 2131034184;

  public static final int color_B8B8B8 = 2131034185;

  public static final int color_C2C2C2 = 2131034187;

  public static final int color_C6C6C6 = 2131034188;

  public static final int color_CDB178 = 2131034189;

  public static final int color_D0021B = 2131034190;

  public static final int color_D9D9D9 = 2131034191;

  public static final int color_DCDCDC = 2131034192;

  public static final int color_DFDFDF = 2131034193;

  public static final int color_E1ECFF = 2131034194;

  public static final int color_E2E2E4 = 2131034195;

  public static final int color_E3E3E3 = 2131034196;

  public static final int color_EB4343 = 2131034197;

  public static final int color_ED7D85 = 2131034198;

  public static final int color_F1F1F1 = 2131034199;

  public static final int color_F2F2F2 = 2131034200;

  public static final int color_F5F5F5 = 2131034201;

  public static final int color_FAFAFA = 2131034202;

  public static final int color_FEC80C = 2131034203;

  public static final int color_FFAB15 = 2131034204;

  public static final int color_FFE4B6 = 2131034205;

  public static final int color_backgroud = 2131034206;

  public static final int color_bar = 2131034208;

  public static final int color_black = 2131034209;

  public static final int color_c2cad9 = 2131034210;

  public static final int color_d3791f = 2131034211;

  public static final int color_dialog = 2131034212;

  public static final int color_e1e1e1 = 2131034213;

  public static final int color_e2e2e2 = 2131034214;

  /**
   * color_ff9075fb (2131034216) is a different field from color_9075FB (2131034180), as
   * color_ffd3791f is from color_d3791f; callers get whichever value they name, never the other.
   */
  public static final int color_ff9075fb = 2131034216;

  public static final int color_ffd3791f = 2131034217;

  public static final int color_fffffeff = 2131034219;

  public static final int color_img_black = 2131034220;

  public static final int color_img_blue = 2131034221;

  public static final int color_img_green = 2131034222;

  public static final int color_img_purple = 2131034223;

  public static final int color_img_red = 2131034224;

  public static final int color_img_white = 2131034225;

  public static final int color_img_yellow = 2131034226;

  public static final int color_littletheme = 2131034227;

  /**
   * color_t10000000 and color_t30000000 are simply adjacent values, 2131034228 and 2131034229,
   * like their neighbours.
   */
  public static final int color_t10000000 = 2131034228;

  public static final int color_t30000000 = 2131034229;

  public static final int color_text_normal = 2131034230;

  public static final int color_text_normal_scond = 2131034231;

  public static final int color_theme = 2131034232;

  public static final int color_tran30 = 2131034233;

  public static final int color_tran50 = 2131034234;

  public static final int color_trans = 2131034235;

  public static final int color_trans60 = 2131034236;

  public static final int color_viewline = 2131034237;

  public static final int color_white = 2131034238;

  public static final int color_white40 = 2131034239;

  public static final int color_white_10 = 2131034240;

  public static final int color_white_tran30 = 2131034241;
}
