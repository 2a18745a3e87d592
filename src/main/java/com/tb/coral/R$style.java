/*
 * Integer identifier for the single theme style resource declared here.
 */
package com.tb.coral;

public final class R$style {
  public static final int Theme_Coral = 0x7f120240;

  private R$style() {}
}
