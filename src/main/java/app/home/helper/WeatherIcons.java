/*
 * Turns a numeric weather code string into a representative code and then into a drawable resource
 * id. getWeatherCode folds each group of related codes into the group's first member. Both icon
 * methods start from that folded code: getWeatherIconRes picks one of four fixed detail icons, and
 * getWeatherIconFromResources looks up a mipmap named after it.
 */
package app.home.helper;

import ai.star.oem.R;

import app.britetro.callbacks.AppUtils;
import app.util.ActivityStack;

public final class WeatherIcons {

    /**
     * Groups fold to their first code: 150→100, 102→101, 153→103, 154→104, 301/350/351→300,
     * 314/399→305, 315→306, 316→307, 309→308, 310–313/317/318→310, 408/499→400, 409→401, 410→403,
     * 404–406→404, 457→407, 510/514/515→509 and 511–513→511.
     */
    public static int getWeatherCode(String weather){
        int widefine = AppUtils.parseIntSafe(weather);
        if (widefine != 100 && widefine != 150) {
            if (widefine != 101 && widefine != 102) {
                if (widefine != 103 && widefine != 153) {
                    if (widefine != 104 && widefine != 154) {
                        if (widefine != 300 && widefine != 301 && widefine != 350 && widefine != 351) {
                            if (widefine == 302) {
                                widefine = 302;
                            } else if (widefine == 303) {
                                widefine = 303;
                            } else if (widefine == 304) {
                                widefine = 304;
                            } else if (widefine != 305 && widefine != 314 && widefine != 399) {
                                if (widefine != 306 && widefine != 315) {
                                    if (widefine != 307 && widefine != 316) {
                                        if (widefine != 308 && widefine != 309) {
                                            // Both range bounds are inclusive, so 310 and 313 both
                                            // give 310.
                                            if (widefine >= 310 && widefine <= 313 || widefine == 317 || widefine == 318) {
                                                widefine = 310;
                                            } else if (widefine != 400 && widefine != 408 && widefine != 499) {
                                                if (widefine != 401 && widefine != 409) {
                                                    if (widefine == 402) {
                                                        widefine = 402;
                                                    } else if (widefine != 403 && widefine != 410) {
                                                        if (widefine >= 404 && widefine <= 406) {
                                                            widefine = 404;
                                                        } else if (widefine != 407 && widefine != 457) {
                                                            if (widefine == 456) {
                                                                widefine = 456;
                                                            } else if (widefine == 500) {
                                                                widefine = 500;
                                                            } else if (widefine == 501) {
                                                                widefine = 501;
                                                            } else if (widefine == 502) {
                                                                widefine = 502;
                                                            } else if (widefine == 503) {
                                                                widefine = 503;
                                                            } else if (widefine == 504) {
                                                                widefine = 504;
                                                            } else if (widefine == 507) {
                                                                widefine = 507;
                                                            } else if (widefine == 508) {
                                                                widefine = 508;
                                                            } else if (widefine != 509 && widefine != 510 && widefine != 514 && widefine != 515) {
                                                                if (widefine >= 511 && widefine <= 513) {
                                                                    widefine = 511;
                                                                }
                                                            } else {
                                                                widefine = 509;
                                                            }
                                                        } else {
                                                            widefine = 407;
                                                        }
                                                    } else {
                                                        widefine = 403;
                                                    }
                                                } else {
                                                    widefine = 401;
                                                }
                                            } else {
                                                widefine = 400;
                                            }
                                        } else {
                                            widefine = 308;
                                        }
                                    } else {
                                        widefine = 307;
                                    }
                                } else {
                                    widefine = 306;
                                }
                            } else {
                                widefine = 305;
                            }
                        } else {
                            widefine = 300;
                        }
                    } else {
                        widefine = 104;
                    }
                } else {
                    widefine = 103;
                }
            } else {
                widefine = 101;
            }
        } else {
            widefine = 100;
        }

        // Any value no branch matches, such as 505 or 999, comes back unchanged, as do the single
        // codes that map to themselves.
        return widefine;
    }


    /**
     * Decides on the folded code, so "150" becomes 100 and gets the sun icon, and "154" becomes
     * 104 and gets the cloud icon.
     */
    public static int getWeatherIconRes(String weatherCode){
        int widefine = getWeatherCode(weatherCode);
        if(widefine != 100 && widefine != 103){
            if( widefine != 101 && widefine != 104 ){
                // 503, 504, 507 and 508 get the wind icon before the range tests, which would
                // otherwise give them haze.
                if( widefine == 503||widefine == 504||widefine == 507||widefine == 508 ){
                    return R.mipmap.ic_weather_detail_wind;
                }else{
                    // The rest split by range: below 400 rain, 400–499 snow, 500–599 haze, 600 and
                    // above cloud. For example "313" folds to 310 and gets rain, and a negative
                    // value also lands in the rain range.
                    if(widefine < 400){
                        return R.mipmap.ic_weather_detail_rain;
                    }else if(widefine < 500){
                        return R.mipmap.ic_weather_detail_snow;
                    }else if(widefine < 600){
                        return R.mipmap.ic_weather_detail_haze;
                    }
                    return R.mipmap.ic_weather_detail_cloud;
                }
            }else{
                return R.mipmap.ic_weather_detail_cloud;
            }
        }else{
            return R.mipmap.ic_weather_detail_sun;
        }


    }


    /**
     * The name uses the folded code, so "150" looks up icon_weather_100 in the top activity's
     * package.
     */
    public static int getWeatherIconFromResources(final String weatherCode) {

        int code = getWeatherCode(weatherCode);
        String name = "icon_weather_" + String.valueOf(code);
        // If getTopActivity returns null, this line throws a NullPointerException.
        int iconId =  ActivityStack.getTopActivity().getResources().getIdentifier(name, "mipmap", ActivityStack.getTopActivity().getPackageName());
        // getIdentifier returns 0 when no such resource exists, so an unknown code shows
        // icon_weather_101.
        if( iconId == 0) {
            iconId = R.mipmap.icon_weather_101;
        }
        return iconId;
    }
}
