/*
 * Two adjacent int constants: 2131689472 is 0x7F0F0000, then 0x7F0F0001.
 */
package cn.obraren.company.base;

public final class R$raw {
  private R$raw() {}

  public static final int keep = 2131689472;

  public static final int zeus_keep_res_live = 2131689473;
}
