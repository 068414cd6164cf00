/*
 * Holds int ids for the app's two navigation graph resources.
 */
package ai.solvovex.app.britetro;

public final class R$navigation {
  public static final int message_navigation = 0x7f0f0000;

  public static final int mobile_navigation = 0x7f0f0001;

  private R$navigation() {}
}
