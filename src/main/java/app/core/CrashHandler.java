/*
 * Builds a report for an uncaught exception from the stack trace of the exception and of each
 * chained cause, followed by the header text. It hands the report to a MessageRunnable on a new
 * thread, then passes the exception on to defaultHandler when one is set. getInstance supplies one
 * shared instance.
 */
package app.core;

import com.zalsatro.attendance.App;

import androidx.navigation.fragment.b_2;

import app.attendance.handlers.MessageRunnable;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Error catcher for uncaught exceptions
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static volatile CrashHandler instance;

	public Thread.UncaughtExceptionHandler defaultHandler;

	public String header;
	public File logFile;

	public static CrashHandler getInstance() {
		if (instance == null) {
			// Double-checked locking: the volatile field and the second null check inside the lock
			// mean concurrent first calls create only one instance.
			synchronized (CrashHandler.class) {
				if (instance == null) {
					instance = new CrashHandler();
				}
			}
		}
		return instance;
	}

	@Override
	public final void uncaughtException(Thread t, Throwable e) {
		StringBuilder sb = new StringBuilder();
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);

		Throwable cause = e;
		do {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		} while (cause != null);
		//flush
		pw.close();
		sb.append(sw.toString()).append("\n");
		sb.append(this.header);

		b_2 logger = b_2.P;
		if (App.isDebug) {
			logger.p(sb.toString());
			e.printStackTrace();
		}

		Thread localSaveThread = new Thread(new MessageRunnable(this, sb, 2));
		localSaveThread.start();

		if (defaultHandler != null) {
			defaultHandler.uncaughtException(t, e);
		}
	}
}
