/*
 * A plain holder for code, type and massage strings. It has no Gson annotations, so any JSON
 * mapping uses the field names exactly as spelled, including massage. toString prints all three.
 */
package com.dorlavex.yaokansdk.model;

public class RegisterResult {

    private String code;
    private String type;
    private String massage;

    public String getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RegisterResult{");
        sb.append("code='").append(code).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", massage='").append(massage).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
