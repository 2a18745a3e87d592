/*
 * Integer identifiers for layout resources, one per layout file, passed to an inflater to build
 * the matching view hierarchy.
 */
package com.tb.coral;

public final class R$layout {
  public static final int activity_first = 0x7f0c001c;

  public static final int activity_main = 0x7f0c001d;

  public static final int activity_result = 0x7f0c001e;

  public static final int activity_server = 0x7f0c001f;

  public static final int item = 0x7f0c0039;

  public static final int layout_ad_main = 0x7f0c003a;

  public static final int layout_ad_result = 0x7f0c003b;

  private R$layout() {}
}
