/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.debug.holder;

import android.util.Log;

public class PrinterHolder {
    private static Printer sPrinter = (tag, message) -> Log.d("ReactNative", tag.name + ": " + message);

    public static Printer getPrinter() {
        return sPrinter;
    }
}
