package com.mivitec.employ.furypraise.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Process;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Uncaught exceptions: the app (MainApplication) ends with its reporting handler as the default,
 * which reports to the ad platform and ends the process; CrashHandler logs a crash and hands it
 * to the handler it replaced, here MUncaughtExceptionHandler, which reports to analytics and
 * exits. The handlers are called directly; System.exit is caught so the test JVM lives on.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	private static String logged(String tag) {
		StringBuilder text = new StringBuilder();
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		for (ShadowLog.LogItem item : items) {
			text.append(item.msg).append(item.throwable).append('\n');
		}
		return text.toString();
	}

	@Test
	public void theAppsDefaultHandlerReportsAndEndsTheProcess() {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler.getClass().getName().startsWith("com.mivitec.employ.furypraise.MainApplication"));

		handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in a screen"));

		assertTrue(logged("ConvMobiSDK").contains("boom in a screen"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** Thrown instead of ending the JVM. */
	private static class ExitTrapped extends SecurityException {
		final int status;

		ExitTrapped(int status) {
			this.status = status;
		}
	}

	@SuppressWarnings("removal")
	@Test
	public void crashHandlerLogsThenHandsOnToTheAnalyticsReport() {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new MUncaughtExceptionHandler(RuntimeEnvironment.getApplication()));
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(RuntimeEnvironment.getApplication());
		assertEquals(crashHandler, Thread.getDefaultUncaughtExceptionHandler());

		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitTrapped(status);
			}
		});
		try {
			crashHandler.uncaughtException(Thread.currentThread(), new NullPointerException("no view"));
			fail("the process goes on");
		} catch (ExitTrapped e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(null);
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		String crash = logged("CrashHandler");
		assertTrue(crash, crash.contains("package=com.mivitec.employ.furypraise") && crash.contains("no view"));
		String report = logged("MobclickAgent");
		assertTrue(report, report.contains("error report: java.lang.NullPointerException: no view"));
	}
}
