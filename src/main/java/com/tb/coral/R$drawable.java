/*
 * Integer identifiers for drawable resources, held as constants in a class that cannot be
 * instantiated and passed to resource lookups.
 */
package com.tb.coral;

public final class R$drawable {
  public static final int bg_item = 0x7f080059;

  public static final int bg_main_top = 0x7f08005a;

  public static final int btn_ad_big = 0x7f08005b;

  public static final int ic_launcher_background = 0x7f080099;

  public static final int progress_first = 0x7f0800d7;

  private R$drawable() {}
}
