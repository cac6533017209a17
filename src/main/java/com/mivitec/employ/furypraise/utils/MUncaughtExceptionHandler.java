/*
 * Uncaught-exception handler that writes the exception's stack trace to text, reports it through
 * MobclickAgent with the stored context, then ends the process with exit status 0.
 */
package com.mivitec.employ.furypraise.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 *	异常处理类
 */
public class MUncaughtExceptionHandler  implements Thread.UncaughtExceptionHandler{

	private final Context myContext;

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that constructs
	 * this object; message 0 shows the long error toast.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				ToastUtils.showLongToast("程序发生异常，错误信息已发送服务器，我们会尽快为您解决，请重新登录");
			}
		}
	};
	
	public MUncaughtExceptionHandler(Context context) {
		myContext = context ;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        MobclickAgent.reportError(myContext,  stackTrace + "");
        System.exit(0);
        handler.sendEmptyMessage(0);
	}

}
