package com.github.lanvotor.utils

import android.util.Log

/**
 * Utility class for logging messages with customizable log levels and prefixes.
 *
 * This object provides methods for logging messages at various levels (debug, error, verbose, warn)
 * with a tag prefix. It writes to Android's logging system.
 */
object LogUtils {

    /**
     * Logs a debug message.
     *
     * @param msg The message to be logged.
     * @param prefix An optional prefix to be added to the log tag.
     */
    @JvmStatic
    fun debug(msg: String, prefix: String = "") {
        // The tag always starts with "ZALTETOR_"; with the default empty prefix it is exactly
        // "ZALTETOR_".
        Log.d("ZALTETOR_$prefix", msg)
    }

    /**
     * Logs an error message.
     *
     * @param msg The message to be logged.
     * @param prefix An optional prefix to be added to the log tag.
     */
    @JvmStatic
    fun error(msg: String, prefix: String = "") {
        Log.e("ZALTETOR_$prefix", msg)
    }

    /**
     * Logs a verbose message.
     *
     * @param msg The message to be logged.
     * @param prefix An optional prefix to be added to the log tag.
     */
    @JvmStatic
    fun verbose(msg: String, prefix: String = "") {
        Log.v("ZALTETOR_$prefix", msg)
    }

    /**
     * Logs a warning message.
     *
     * @param msg The message to be logged.
     * @param prefix A prefix to be added to the log tag.
     */
    @JvmStatic
    fun warn(msg: String, prefix: String) {
        // Unlike the other methods, the prefix has no default here and must be passed.
        Log.w("ZALTETOR_$prefix", msg)
    }

    /**
     * Logs an info message.
     */
    @JvmStatic
    fun info(msg: String, prefix: String = "") {
        Log.i("ZALTETOR_$prefix", msg)
    }

    /**
     * Reports a problem as an error log.
     */
    @JvmStatic
    fun report(msg: String, prefix: String = "") = error(msg, prefix)

}
