/*
 * Sends warnings to a caller's java.util.logging Logger as one record joining the logger name, the
 * message text and at most fifteen stack frames.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ExceptionLogger {

	/**
	 * Formats at most the first 15 stack trace elements of an exception, one per line.
	 */
	private static String formatStackTrace(Exception e) {
		String exceptionText = "";
		StackTraceElement[] stacktrace = e == null ? null : e.getStackTrace();
		// A null exception gives empty trace text, so a warning can be logged without one.
		if (stacktrace == null) return "";
		int maxTraceLength = Math.min(stacktrace.length, 15);
		for (int i = 0; i < maxTraceLength; i++) {
			StackTraceElement ste = stacktrace[i];
			if (ste != null) {
				exceptionText += (ste + "\n");
			}
		}
		return exceptionText;
	}
	
	public static void logWarning(Logger log, Object message, Exception e) {
		log(log, Level.WARNING, message, e);
	}
	
	private static void log(Logger log, Level level, Object message, Exception e) {
		// Four leading newlines set the record apart, and log must not be null because its name is
		// read first.
		String loggerName = "\n\n\n\n" + log.getName() + ":"; 
		log.log(level, loggerName + (message != null? message.toString() : "") + formatStackTrace(e));
	}
}
