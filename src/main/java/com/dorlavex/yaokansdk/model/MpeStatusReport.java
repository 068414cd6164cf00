/*
 * Holds a status report made of a type, a MAC and a StatusBean with int values for light, model,
 * head, leg and duration. It is a plain holder with accessors only.
 */
package com.dorlavex.yaokansdk.model;

public class MpeStatusReport {

    private String type;
    /**
     * null until setStatus is called; nothing here creates a StatusBean on its own.
     */
    private StatusBean status;
    private String mac;

    public String getMac() {
        return mac;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * All five values are ints, so any value never set reads as 0; a 0 therefore cannot show
     * whether the value was reported.
     */
    public static class StatusBean {

        private int light;
        private int model;
        /**
         * These names keep the underscores of the fields, and the accessors use the same names.
         */
        private int s_head;
        private int s_leg;
        private int s_duration;

        public int getLight() {
            return light;
        }

        public int getModel() {
            return model;
        }

        public int getS_duration() {
            return s_duration;
        }

        public int getS_head() {
            return s_head;
        }

        public int getS_leg() {
            return s_leg;
        }

        public void setLight(int light) {
            this.light = light;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public void setS_duration(int s_duration) {
            this.s_duration = s_duration;
        }

        public void setS_head(int s_head) {
            this.s_head = s_head;
        }

        public void setS_leg(int s_leg) {
            this.s_leg = s_leg;
        }
    }
}
