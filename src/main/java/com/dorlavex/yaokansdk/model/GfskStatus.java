/*
 * Holds a status message made of a type string and a DataBean payload with a power value, a MAC
 * and lighting values. It has plain fields and accessors only; nothing in the class fills or
 * checks it.
 */
package com.dorlavex.yaokansdk.model;

public class GfskStatus{

    private String type;
    /**
     * The payload for the message named by type; null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Numeric status values are ints, so any field never set reads as 0 rather than null.
     */
    public static class DataBean {

        private int power;
        private String mac;
        private int num_no;
        private int lightness;
        private int colortemp;

        public int getColortemp() {
            return colortemp;
        }

        public int getLightness() {
            return lightness;
        }

        public String getMac() {
            return mac;
        }

        public int getNum_no() {
            return num_no;
        }

        public int getPower() {
            return power;
        }

        public void setColortemp(int colortemp) {
            this.colortemp = colortemp;
        }

        public void setLightness(int lightness) {
            this.lightness = lightness;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setNum_no(int num_no) {
            this.num_no = num_no;
        }

        public void setPower(int power) {
            this.power = power;
        }

        /**
         * Prints every DataBean field; the outer GfskStatus has no toString of its own.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "power=" + power +
                    ", mac='" + mac + '\'' +
                    ", num_no=" + num_no +
                    ", lightness=" + lightness +
                    ", colortemp=" + colortemp +
                    '}';
        }
    }
}
