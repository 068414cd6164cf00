/*
 * Current-weather data. The now block holds the readings, and province, city and district are
 * filled in separately through setters.
 */
package com.dorrovo.argracesdk.common.entity;

/**
 * 实时天气（和风天气 now 接口的返回），所在地区由调用方填入
 */
public class ArgWeatherInfo {
    /**
     * The region fields have setters but no getters here, so they can be set on this object but
     * not read back through it.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Stays null when the data carries no now block, so callers should check before reading.
     */
    private NowBean now;

    public NowBean getNow() {
        return now;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Every reading is stored as a string, including temperature, humidity, pressure and
     * visibility. Callers that need numbers must parse them and handle null or non-numeric values.
     */
    public static class NowBean {
        private String temp;
        private String feelsLike;
        private String icon;
        private String text;
        private String windDir;
        private String windScale;
        private String humidity;
        private String precip;
        private String pressure;
        private String vis;

        public String getTemp() {
            return temp;
        }

        public String getFeelsLike() {
            return feelsLike;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPrecip() {
            return precip;
        }

        public String getPressure() {
            return pressure;
        }

        public String getVis() {
            return vis;
        }
    }
}
