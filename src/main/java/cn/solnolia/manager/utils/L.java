/*
 * Logging wrapper that prefixes each message with the calling file, method and source line, taken
 * from a fresh stack trace. IS_DEBUG is a constant false, so every method returns without logging.
 * getDetail writes the caller's location into shared static fields and createLog then reads them,
 * so those two calls must stay in that order.
 */
package cn.solnolia.manager.utils;

import android.util.Log;

public class L {

    /**
     * Default tag for the one-argument methods; the two-argument methods use the caller's tag
     * instead.
     */
    private static final String TAG = "witness";
    public static final boolean IS_DEBUG = false;

    private static int lineNumber;
    private static String className;
    private static String methodName;

    /**
     * Index 1 is the caller of d, i, v, w or e, because index 0 is the logging method that created
     * the Throwable. This only holds while the trace is made directly inside those methods.
     */
    private static void getDetail(StackTraceElement[] sts){
        // The file name is cut at its first dot, so MyActivity.java gives MyActivity.
        className = sts[1].getFileName().split("\\.")[0];
        methodName = sts[1].getMethodName();
        lineNumber = sts[1].getLineNumber();
    }

    private static String createLog(String log){
        return "[" + className + ".java " + methodName + "() line:" + lineNumber + "] " + log;
    }

    public static void d(String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.d(TAG, createLog(msg));
        }
    }

    public static void i(String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.i(TAG, createLog(msg));
        }
    }

    public static void v(String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.v(TAG, createLog(msg));
        }
    }

    public static void w(String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.w(TAG, createLog(msg));
        }
    }

    public static void e(String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.e(TAG, createLog(msg));
        }
    }

    public static void d(String tag, String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.d(tag, createLog(msg));
        }
    }

    public static void i(String tag, String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.i(tag, createLog(msg));
        }
    }

    public static void v(String tag, String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.v(tag, createLog(msg));
        }
    }

    public static void w(String tag, String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.w(tag, createLog(msg));
        }
    }

    public static void e(String tag, String msg){
        if (IS_DEBUG) {
            getDetail(new Throwable().getStackTrace());
            Log.e(tag, createLog(msg));
        }
    }
}
