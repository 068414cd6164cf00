/*
 * Holds the int id of the single raw resource listed.
 */
package ai.solvovex.app.britetro;

public final class R$raw {
  public static final int ps_click_music = 0x7f110000;

  private R$raw() {}
}
