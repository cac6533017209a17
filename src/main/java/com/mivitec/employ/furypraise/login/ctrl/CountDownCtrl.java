/*
 * Drives the 60-second resend countdown on a verification-code TextView. startCountDown disables
 * the view and starts a background thread, which posts a message to the main-thread Handler once
 * per second with the remaining seconds. When the count runs out, the handler re-enables the view
 * and stops the loop.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;

public class CountDownCtrl extends BaseCtrl{
	private static final int seconds = 60;
	private int recLen = seconds;
	private boolean alive = true;
	private TextView txt_getVerify_code;
	MyThread thread;
	
	public CountDownCtrl(){}
	public CountDownCtrl(TextView txt_getVerify_code){
		this.txt_getVerify_code = txt_getVerify_code;
	}
	public void startCountDown() {
		recLen = seconds;
		txt_getVerify_code.setEnabled(false);
		alive = true;
		// A new thread starts only if none is running; a thread that is still alive picks up the
		// reset count instead.
		if (thread == null || !thread.isAlive()) {
			thread = new MyThread();
			thread.start();
		}
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				startCountDown();
				break;
			case 160:
				txt_getVerify_code.setText("重新发送" + "(" + recLen + ")");
				break;

			case 161:
				recLen = seconds;
				alive = false;
				txt_getVerify_code.setText("重新发送");
				txt_getVerify_code.setEnabled(true);
				break;
			}
		};
	};

	class MyThread extends Thread {

		@Override
		public void run() {

			// true表示处于活动状态;false表示销毁
			while (alive) {
				Message msg = handler.obtainMessage();
				// Starting from 60, the thread sends code 160 for 60 down to 1, and on the next
				// tick sends 161, which clears alive and ends the loop.
				if (recLen > 0) {
					msg.what = 160;
					msg.arg1 = recLen;
				} else {
					msg.what = 161;
				}
				handler.sendMessage(msg);
				recLen--;
				try {
					// 休眠1s
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

	};
}
