/*
 * Holds two named int identifier constants for raw entries, with consecutive values.
 */
package com.obraren.stepaward.business;

public final class R$raw {
  public static final int keep = 0x7f0f0000;

  public static final int zeus_keep_res_live = 0x7f0f0001;

  private R$raw() {}
}
