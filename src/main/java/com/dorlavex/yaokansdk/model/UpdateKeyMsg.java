/*
 * Immutable id and key pair, built once in the constructor.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 学习成功后广播的按键更新：学习 id 对应的按键
 */
public class UpdateKeyMsg {
    private String id;
    private String key;

    public UpdateKeyMsg(String id, String key) {
        this.id = id;
        this.key = key;
    }
}
