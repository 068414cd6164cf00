/*
 * Holds the int id of the single plurals resource listed.
 */
package ai.solvovex.app.britetro;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
