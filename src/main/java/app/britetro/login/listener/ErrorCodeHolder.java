/*
 * Carries either a code and sub-code pair, with flag false, or only a flag, with both codes null.
 * Which one depends on the constructor used.
 */
package app.britetro.login.listener;

import androidx.annotation.Nullable;

public class ErrorCodeHolder {

  @Nullable
  public Integer code;
  @Nullable
  public Integer subCode;
  public boolean flag;

  public ErrorCodeHolder(@Nullable Integer code, @Nullable Integer subCode) {
    this.code = code;
    this.subCode = subCode;
    flag = false;
  }

  public ErrorCodeHolder(boolean flag) {
    this.code = null;
    this.subCode = null;
    this.flag = flag;
  }
}
