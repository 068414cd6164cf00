package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import com.dorlavex.yaokansdk.utils.DBUtils;

/**
 * One key command for a remote. code_type starts at 1 and each constructor changes it from its
 * inputs.
 */
public class Order {

  private String cmd = "command";
  private String message_id = "";
  private int code_type = 1;//code_type 1:标准码 2:码库编号 3:红外码, 4射频码
  private String rc_id;
  private String key;
  private int be_rc_type;

  /**
   * @param rcId                  遥控器id
   * @param key                   按键的key值
   * @param be_rc_type            码库遥控器类别，1 时 code_type 为 3，21~24 时为 4
   */
  public Order(String rcId, String key, int be_rc_type) {
    this.be_rc_type = be_rc_type;
    // The id is the current time in milliseconds, so two orders built in the same millisecond
    // share it.
    message_id = "" + System.currentTimeMillis();
    this.rc_id = rcId;
    // be_rc_type 1 gives 3 and 21–24 gives 4. Any other value keeps 1.
    if (be_rc_type == 1) {
      code_type = 3;
    }
    this.key = key;
    if (be_rc_type >= 21 && be_rc_type <= 24) {
      code_type = 4;
    }
  }

  /**
   * code_type 1:标准码 2:码库编号 3:红外码, 4射频码
   *
   * @param rcId     遥控器id
   * @param key      按键名称
   * @param be_rc_type 类型
   * @param rmodel   不为空且不为"0"时 code_type 为 2
   */
  public Order(String rcId, String key, int be_rc_type, String rmodel) {
    this.be_rc_type = be_rc_type;
    message_id = "" + System.currentTimeMillis();
    this.rc_id = rcId;
    this.key = key;
    if (be_rc_type == 1) {
      code_type = 3;
    }
    if (be_rc_type >= 21 && be_rc_type <= 24) {
      code_type = 4;
    }

    // This runs after the be_rc_type checks, so a real rmodel turns 3 or 4 into 2.
    if (!TextUtils.isEmpty(rmodel) && !"0".equals(rmodel)) {
      code_type = 2;
    }
    // Orders with code_type 4 never look up the key_r record.
    if (code_type == 3 || code_type == 1 || code_type == 2) {
      // 存在 key_r 记录时改用最后一次的 key
      if (DBUtils.isContainRByRid(rcId, key + "_r"))
        this.key = DBUtils.getLastKey(rcId,key);
    }
  }

  public int getBe_rc_type() {
    return be_rc_type;
  }

  public String getCmd() {
    return cmd;
  }

  public int getCode_type() {
    return code_type;
  }

  public String getKey() {
    return key;
  }

  public String getMessage_id() {
    return message_id;
  }

  public String getRc_id() {
    return rc_id;
  }

  public void setBe_rc_type(int be_rc_type) {
    this.be_rc_type = be_rc_type;
  }

  public void setCmd(String cmd) {
    this.cmd = cmd;
  }

  public void setCode_type(int code_type) {
    this.code_type = code_type;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setMessage_id(String message_id) {
    this.message_id = message_id;
  }

  public void setRc_id(String rc_id) {
    this.rc_id = rc_id;
  }

  /**
   * code_type 1:标准码 2:码库编号 3:红外码, 4射频码
   *
   * @param rcId     遥控器id
   * @param key      按键名称
   * @param be_rc_type 类型
   * @param rmodel   不为空且不为"0"时 code_type 为 2，并作为 rc_id 使用
   * @param flag   为"1"时 code_type 为 4
   */
  public Order(String rcId, String key, int be_rc_type, String rmodel,String flag) {
    this.be_rc_type = be_rc_type;
    message_id = "" + System.currentTimeMillis();
    this.rc_id = rcId;
    this.key = key;
    if (be_rc_type == 1) {
      code_type = 3;
    }

    // Here be_rc_type 21–24 does not set 4. Only flag "1" does.
    if (!TextUtils.isEmpty(flag) && "1".equals(flag)) {
      code_type = 4;
    }
    // rmodel replaces rc_id, but the key_r lookup below still uses the rcId that was passed in.
    if (!TextUtils.isEmpty(rmodel) && !"0".equals(rmodel)) {
      code_type = 2;
      this.rc_id = rmodel;
    }
    if (code_type == 3 || code_type == 1 || code_type == 2) {
      // 存在 key_r 记录时改用最后一次的 key
      if (DBUtils.isContainRByRid(rcId, key + "_r"))
        this.key = DBUtils.getLastKey(rcId,key);
    }
  }
}
