/*
 * Integer identifiers for mipmap image resources. Each constant is only a handle and yields an
 * image only after a resource lookup. Being static final ints with constant values, they are
 * copied into callers at compile time, so changing a value here needs those callers recompiled.
 */
package com.tb.coral;

public final class R$mipmap {
  public static final int america = 0x7f0e0000;

  public static final int australia = 0x7f0e0001;

  public static final int back = 0x7f0e0002;

  public static final int bg_first = 0x7f0e0004;

  public static final int canada = 0x7f0e0005;

  public static final int download = 0x7f0e0006;

  public static final int france = 0x7f0e0007;

  public static final int germany = 0x7f0e0008;

  public static final int ic_connecting = 0x7f0e0009;

  public static final int ic_disconnecting = 0x7f0e000a;

  public static final int ic_launcher = 0x7f0e000b;

  public static final int ic_launcher_foreground = 0x7f0e000c;

  public static final int ic_launcher_round = 0x7f0e000d;

  public static final int ic_off = 0x7f0e000e;

  public static final int ic_on = 0x7f0e000f;

  public static final int japan = 0x7f0e0010;

  public static final int logo_first = 0x7f0e0011;

  public static final int placeholder_big = 0x7f0e0012;

  public static final int placeholder_small = 0x7f0e0013;

  public static final int result_fire = 0x7f0e0014;

  public static final int result_off = 0x7f0e0015;

  public static final int rocket_fire = 0x7f0e0016;

  public static final int rocket_off = 0x7f0e0017;

  public static final int singapore = 0x7f0e0018;

  public static final int smart = 0x7f0e0019;

  public static final int united_kingdom = 0x7f0e001a;

  public static final int unknown = 0x7f0e001b;

  public static final int upload = 0x7f0e001c;

  /**
   * No instances: the class only groups constants.
   */
  private R$mipmap() {}
}
