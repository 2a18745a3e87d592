/*
 * Integer identifiers for named color resources. Each constant is a handle to pass to a resource
 * lookup, not a color value itself, and the private constructor prevents instances.
 */
package com.tb.coral;

public final class R$color {
  public static final int black = 0x7f060021;

  public static final int primary_black = 0x7f06025f;

  public static final int purple_200 = 0x7f060268;

  public static final int purple_500 = 0x7f060269;

  public static final int purple_700 = 0x7f06026a;

  public static final int teal_200 = 0x7f060278;

  public static final int teal_700 = 0x7f060279;

  public static final int white = 0x7f06027f;

  private R$color() {}
}
