/*
 * Routes logging calls to Android's Log class, using a fixed default tag when no target is given,
 * and also hands each error call to writeLog.
 */
package com.mivitec.employ.furypraise.indenpence.ctrl;

import android.util.Log;

import com.tbc.android.mdl.util.MDLLogger;

public class LoggerTools implements MDLLogger, MCLogger{

	/**
	 * Tag used by the overloads that take no target.
	 */
	private String commonTarget = "com.eduo.android.bank.vip";
	@Override
	public void debug(String target, String msg) {
			Log.d(target,msg);
			
	}

	@Override
	public void debug(String msg) {
			Log.d(commonTarget, msg);
	}

	@Override
	public void warn(String target, String msg) {
			Log.w(target, msg);
	}

	@Override
	public void warn(String msg) {
			Log.w(commonTarget, msg);
		
	}

	@Override
	public void error(String target, String msg, Throwable e) {
			Log.e(target, msg, e);
		writeLog(msg, e);
	}

	@Override
	public void error(String target, Throwable e) {
			Log.e(target, "", e);
		writeLog("", e);
	}

	@Override
	public void error(Throwable e) {
			Log.e(commonTarget, "", e);
		writeLog("", e);
	}

	@Override
	public String getExcetionMsg(Throwable e) {
		String msg = "";
		if (e != null) {
			StackTraceElement[] stackTrace = e.getStackTrace();
			StringBuilder errMsg = new StringBuilder();
			for (StackTraceElement element : stackTrace) {
				errMsg.append(element.toString());
				errMsg.append("\r\n");
			}
			msg = errMsg.toString();
		}
		return msg;
	}

	public void writeLog(String msg, Throwable e){
	}

	public void writeLog(String msg){
	}
}
