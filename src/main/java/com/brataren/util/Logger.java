/*
 * Wraps android.util.Log behind one switch, debugEnabled, which is false here, so every method
 * returns without logging. The one-argument forms build their tag from the caller's stack frame;
 * the two-argument forms take the tag as given.
 */
package com.brataren.util;

import android.util.Log;

public class Logger {

    private static boolean debugEnabled = false;

    /**
     * Frame 0 is this method and frame 1 is the Logger method that called it, so frame 2 is the
     * code that called Logger. The tag is right only when this runs through exactly one Logger
     * method.
     */
    public static String getCallerTag() {
        StackTraceElement localStackTraceElement = new Exception()
                .getStackTrace()[2];
        String str1 = localStackTraceElement.getClassName();
        // Keeps the text after the last dot, so com.x.Foo gives "Foo(Foo.java:" followed by the
        // line number and ")  ". Nested classes keep their $ suffix.
        String str2 = str1.substring(1 + str1.lastIndexOf("."),
                str1.length())
                + "(" + localStackTraceElement.getFileName();
        return str2 + ":" + localStackTraceElement.getLineNumber() + ")  ";
    }

    public static void debug(String paramString) {
        if (debugEnabled) {
            String str = getCallerTag();
            Log.d(str, paramString);
        }
    }

    public static void info(String paramString) {
        if (debugEnabled) {
            String str = getCallerTag();
            Log.i(str, paramString);
        }
    }

    public static void error(String paramString) {
        if (debugEnabled) {
            String str = getCallerTag();
            Log.e(str, paramString);
        }
    }

    public static void debug(String paramString1, String paramString2) {
        if (debugEnabled)
            Log.d(paramString1, paramString2);
    }

    public static void info(String paramString1, String paramString2) {
        if (debugEnabled)
            Log.i(paramString1, paramString2);
    }

    public static void verbose(String paramString1, String paramString2) {
        if (debugEnabled)
            Log.v(paramString1, paramString2);
    }

    public static void error(String paramString1, String paramString2) {
        if (debugEnabled)
            Log.e(paramString1, paramString2);
    }

    public static void warn(String paramString1) {
        if (debugEnabled)
            Log.w(getCallerTag(), paramString1);
    }

    public static void warn(String paramString1, String paramString2) {
        if (debugEnabled)
            Log.w(paramString1, paramString2);
    }
}
