package cn.obraren.company.base;

/**
 * Holds plurals resource ids, which the runtime resolves through quantity rules rather than as a
 * single string.
 */
public final class R$plurals {
  private R$plurals() {}

  /**
   * Badge 的内容，用于设置 Badge 的内容描述。
   */
  public static final int mtrl_badge_content_description = 2131623936;
}
