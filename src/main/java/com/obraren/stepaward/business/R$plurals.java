/*
 * Holds a single named int identifier constant for one plurals entry.
 */
package com.obraren.stepaward.business;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
