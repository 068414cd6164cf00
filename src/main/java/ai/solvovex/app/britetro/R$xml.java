/*
 * Holds int ids for ten XML resources, 0x7f150000 through 0x7f150009, assigned in plain name
 * string order.
 */
package ai.solvovex.app.britetro;

public final class R$xml {
  public static final int file_provider_paths = 0x7f150000;

  public static final int network_security_config = 0x7f150001;

  public static final int ps_file_paths = 0x7f150002;

  public static final int rn_dev_preferences = 0x7f150003;

  /**
   * The five standalone_badge entries sort together at 0x04 to 0x08, and the bare name comes
   * first.
   */
  public static final int standalone_badge = 0x7f150004;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150005;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150006;

  public static final int standalone_badge_gravity_top_start = 0x7f150007;

  public static final int standalone_badge_offset = 0x7f150008;

  public static final int util_code_provider_paths = 0x7f150009;

  private R$xml() {}
}
