/*
 * Holds one plural-resource identifier as a static constant; the private constructor prevents
 * creating instances.
 */
package com.torbero;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f110000;

  private R$plurals() {}
}
