/*
 * Integer identifiers for views declared in layout files. Code finds a view by passing one of
 * these to findViewById on an inflated hierarchy, which searches only that hierarchy. The
 * constants are compile-time ints, so they are inlined into the code that uses them.
 */
package com.tb.coral;

public final class R$id {
  public static final int bg = 0x7f090060;

  public static final int bg_con = 0x7f090061;

  public static final int bg_server = 0x7f090062;

  public static final int con_state = 0x7f090098;

  public static final int con_time = 0x7f090099;

  public static final int container = 0x7f09009d;

  public static final int container_space = 0x7f09009e;

  public static final int ic_tag = 0x7f0900fb;

  public static final int iv = 0x7f090110;

  public static final int iv_con = 0x7f090111;

  public static final int iv_down = 0x7f090112;

  public static final int iv_icon = 0x7f090113;

  public static final int iv_rocket = 0x7f090114;

  public static final int iv_server = 0x7f090115;

  public static final int iv_up = 0x7f090116;

  public static final int media_view = 0x7f090141;

  public static final int pb_first = 0x7f09018a;

  public static final int result_back = 0x7f090197;

  public static final int rv_server = 0x7f09019f;

  public static final int server_back = 0x7f0901b9;

  public static final int title_time = 0x7f09020a;

  public static final int tv = 0x7f090217;

  public static final int tv_body = 0x7f090218;

  public static final int tv_down = 0x7f090219;

  public static final int tv_down_unit = 0x7f09021a;

  public static final int tv_headline = 0x7f09021b;

  public static final int tv_install = 0x7f09021c;

  public static final int tv_server = 0x7f09021d;

  public static final int tv_up = 0x7f09021e;

  public static final int tv_up_unit = 0x7f09021f;

  public static final int view_top = 0x7f090228;

  /**
   * Private so the class serves only as a holder of static constants.
   */
  private R$id() {}
}
