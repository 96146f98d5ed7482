package com.selrovik.common.util;

import android.content.Context;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Writes the stack trace of an uncaught exception to crash.log in the crash folder, then hands the
 * exception to the handler that was installed before.
 */
public class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
	private static final CrashHandlerUtil INSTANCE = new CrashHandlerUtil();

	private Thread.UncaughtExceptionHandler defaultHandler;
	private String crashDir;

	private CrashHandlerUtil() {
	}

	public static CrashHandlerUtil getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	/**
	 * The folder (ending in a separator) that crash.log goes in.
	 */
	public void setCrashFile(String dir) {
		crashDir = dir;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (crashDir != null) {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			try {
				FileUtil.putFileContent(crashDir + "crash.log",
						DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss") + " " + thread.getName() + "\n" + trace, true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
