/*
 * Holds integer identifiers for XML resources as static constants that other code reads directly.
 */
package com.torbero;

public final class R$xml {
  public static final int standalone_badge = 0x7f160004;

  public static final int standalone_badge_gravity_bottom_end = 0x7f160005;

  public static final int standalone_badge_gravity_bottom_start = 0x7f160006;

  public static final int standalone_badge_gravity_top_start = 0x7f160007;

  public static final int standalone_badge_offset = 0x7f160008;

  public static final int utils_provider_paths = 0x7f160009;

  /**
   * The private constructor blocks instantiation, so the class only holds constants.
   */
  private R$xml() {}
}
