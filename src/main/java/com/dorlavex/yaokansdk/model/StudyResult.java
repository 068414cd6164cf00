/*
 * Holds one id string, exposed read-only with no setter.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 学习码上传结果：云端为该遥控器分配的学习 id
 */
public class StudyResult {
    private String id;

    public String getId() {
        return id;
    }
}
