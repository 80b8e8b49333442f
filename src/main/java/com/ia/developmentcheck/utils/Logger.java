/*
 * Gives each log level a pair of static methods that funnel into one private writeLog with a
 * one-letter level flag. The two-argument forms append the caller's tag to TAG, so e("x", msg)
 * uses the tag "myLog-x", while the one-argument forms use TAG alone.
 */
package com.ia.developmentcheck.utils;

public class Logger {
	public static final String TAG = "myLog-";

	public static void e(String tag, String message) {
		writeLog('e', TAG + tag, message);
	}

	public static void e(String message) {
		writeLog('e', TAG, message);
	}

	public static void i(String tag, String message) {
		writeLog('i', TAG + tag, message);
	}

	public static void i(String message) {
		writeLog('i', TAG, message);
	}

	public static void d(String tag, String message) {
		writeLog('d', TAG + tag, message);
	}

	public static void d(String message) {
		writeLog('d', TAG, message);
	}

	public static void w(String tag, String message) {
		writeLog('w', TAG + tag, message);
	}

	public static void w(String message) {
		writeLog('w', TAG, message);
	}

	public static void v(String tag, String message) {
		writeLog('v', TAG + tag, message);
	}

	public static void v(String message) {
		writeLog('v', TAG, message);
	}

	private static void writeLog(char flag, String tag, String message) {
	}
}
