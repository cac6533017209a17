package com.mivitec.employ.furypraise.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局未捕获异常的记录
 *
 * MainApplication installs, in this order, MUncaughtExceptionHandler (initErrorUpload), this
 * handler (initUnCaughtHandler), and its own reporting handler (manageException). Each one
 * becomes the default in turn, so the last replaces this one as the default handler; this one
 * keeps the handler it replaced and hands every exception on to it after logging it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";
	private static CrashHandler instance;

	private Context context;
	/**
	 * The default handler before init, which receives every exception after it is logged here.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Keeps the current default handler and installs this one as the default.
	 */
	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, getCrashInfo(thread, ex));
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * The app, the device and the stack trace, as one text.
	 */
	private String getCrashInfo(Thread thread, Throwable ex) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		printWriter.println("package=" + (context != null ? context.getPackageName() : ""));
		printWriter.println("device=" + Build.MANUFACTURER + " " + Build.MODEL + ", sdk=" + Build.VERSION.SDK_INT);
		printWriter.println("thread=" + thread.getName());
		ex.printStackTrace(printWriter);
		printWriter.flush();
		return writer.toString();
	}
}
