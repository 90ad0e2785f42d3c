/*
 * Declares 34 int constants, rising in value, that callers read by name; javac inlines them, so
 * changing one needs its callers rebuilt.
 */
package app.attrs;

public final class IdRes{
  public static final int content = 2131230894;

  public static final int content_text = 2131230897;

  /**
   * invisible and visible are plain distinct ints, 2131231024 and 2131231588, and equal none of
   * the Android View visibility flags, so they cannot stand in for a visibility value.
   */
  public static final int invisible = 2131231024;

  public static final int iv_img = 2131231060;

  public static final int iv_loading = 2131231061;

  public static final int iv_pic = 2131231063;

  public static final int ll = 2131231091;

  public static final int loading = 2131231111;

  public static final int ly_content = 2131231116;

  public static final int ly_empty = 2131231117;

  public static final int mLeftIv = 2131231119;

  public static final int mRightTv = 2131231121;

  public static final int mTitleTv = 2131231124;

  public static final int rl = 2131231281;

  public static final int rl_parent = 2131231285;

  public static final int sl_root = 2131231339;

  public static final int start_image = 2131231370;

  public static final int statusbar = 2131231377;

  public static final int tv_copy = 2131231518;

  public static final int tv_douyin = 2131231525;

  public static final int tv_genduo = 2131231530;

  public static final int tv_message = 2131231535;

  /**
   * The tv_share_ fields form one consecutive run from 2131231546 to 2131231552, separate from
   * tv_copy, tv_douyin and tv_genduo, which hold other values.
   */
  public static final int tv_share_copy = 2131231546;

  public static final int tv_share_douyi = 2131231547;

  public static final int tv_share_genduo = 2131231548;

  public static final int tv_share_qq = 2131231549;

  public static final int tv_share_sina = 2131231550;

  public static final int tv_share_wechat = 2131231551;

  public static final int tv_share_wechat_circle = 2131231552;

  public static final int tv_title = 2131231556;

  public static final int use_height = 2131231568;

  public static final int use_padding_top = 2131231569;

  public static final int view_progress = 2131231582;

  public static final int visible = 2131231588;
}
