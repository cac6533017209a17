/*
 * Base activity that hides the title bar, records itself in ApplicationCache.context on create and
 * on every resume, and then runs the init() hook. It offers helpers that start activities (plain,
 * with a "mid" extra, with a Bundle or with transition animations), helpers that bind text,
 * listeners and visibility to views by id, toasts shown through the shared context, and a loading
 * dialog built on first use and then reused. When the activity is destroyed, it cancels the Volley
 * requests tagged with it.
 */
package com.evreto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.evreto.andbaselibrary.R;
import com.evreto.comp.dialog.LoadingProgressDialog;
import com.evreto.interfaces.BaseActivityMethods;
import com.evreto.net.VolleyNetWork;
import com.evreto.storage.ApplicationCache;
import com.google.gson.Gson;

/**
 * <p>
 * Description:Activity基础类
 * </p>
 */
public class BaseActivity extends Activity implements ActivityInterface, BaseActivityMethods {

	/**
	 * The two keys accepted by openActivtyByAnim; any other string starts the activity with the
	 * default transition.
	 */
	protected static final String B2T = "animation_btmToUp";
	protected static final String R2L = "animation_rightToLeft";
	protected Gson gson;
	/**
	 * Stays null until the first showProgressDialog call, then the same instance is reused.
	 */
	protected LoadingProgressDialog dialog;

	public BaseActivity() {
		gson = new Gson();

	}

	/**
	 * The Handler binds to the looper of the thread that constructs the activity; only message
	 * code -3 is handled, showing a network-failure toast, and all other codes are ignored.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == -3) {
				showToast("网络连接失败");
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before init(), so the no-title request comes before any setContentView a subclass
		// makes in init() or after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Toasts and openActivty(cls, mid) use this shared context; onResume sets it again so that
		// it follows the foreground activity.
		ApplicationCache.context = this;
		try {
			// An exception from init() is printed and swallowed, so the activity stays up with
			// only the setup that finished before the failure.
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openActivty(Class<?> cls) {
		startActivity(new Intent(this, cls));

	}

	@Override
	public void openActivty(Class<?> cls, String mid) {
		// The intent is built from the shared context rather than this, and it carries a "mid"
		// string extra.
		Intent intent = new Intent(ApplicationCache.context, cls);
		intent.putExtra("mid", mid);
		startActivity(intent);

	}

	@Override
	public void openActivty(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void openActivty(Class<?> cls, int[] animation) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
		// The animation array must hold at least two ids, the enter and the exit animation,
		// applied right after startActivity.
		overridePendingTransition(animation[0], animation[1]);

	}

	@Override
	public void openActivtyByAnim(Class<?> cls, String animationType) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
		// A null animationType throws here, after the activity has already been started.
		if (animationType.equals(B2T)) {
			overridePendingTransition(R.anim.anim_btm2top, R.anim.anim_still);
		} else if (animationType.equals(R2L)) {
			overridePendingTransition(R.anim.anim_right2left, R.anim.anim_still);
		}

	}

	@Override
	public void openActivtyByViewId(int viewId, final Class<?> cls) {
		// The view must exist in the current layout; the activity opens only when the view is
		// clicked, not now.
		View view = findViewById(viewId);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivty(cls);

			}
		});

	}

	@Override
	public void openActivtyByViewId(int viewId, final Class<?> cls, final int[] animation) {
		View view = findViewById(viewId);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivty(cls, animation);

			}
		});

	}

	@Override
	public void setText(int[] viewId, String[] str) {
		// str must be at least as long as viewId; any extra strings are ignored.
		int len = viewId.length;
		for (int i = 0; i < len; i++) {
			setText(viewId[i], str[i]);
		}

	}

	@Override
	public void setText(int viewId, String str) {
		// The view must be a TextView; a null str sets empty text, so old text is cleared.
		TextView view = (TextView) findViewById(viewId);
		if (str != null) {
			view.setText(str);
		} else {
			view.setText("");
		}
	}

	@Override
	public void setText(int viewId, String str, OnClickListener clickListener) {
		TextView view = (TextView) findViewById(viewId);
		view.setOnClickListener(clickListener);
		if (str != null) {
			view.setText(str);
		} else {
			view.setText("");
		}
	}

	@Override
	public void setVisibility(int viewId, int visibility) {
		View view = findViewById(viewId);
		view.setVisibility(visibility);

	}

	@Override
	public void setListener(int viewId, OnClickListener clickListener) {
		View view = findViewById(viewId);
		view.setOnClickListener(clickListener);

	}

	@Override
	public void showToast(int resId) {
		// The toast context is whichever activity was created or resumed last.
		Toast.makeText(ApplicationCache.context, resId, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void showToast(String content) {
		Toast.makeText(ApplicationCache.context, content, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void showLongToast(String content) {
		Toast.makeText(ApplicationCache.context, content, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLongToast(int resId) {
		Toast.makeText(ApplicationCache.context, resId, Toast.LENGTH_LONG).show();

	}

	@Override
	public void showProgressDialog(String... content) {
		if (dialog == null) {
			dialog = new LoadingProgressDialog(this, R.style.MyDialog);
		}
		// One given string is shown as it is; two are joined as "first,second".
		if (content == null || content.length == 0) {
			dialog.show();
			dialog.setContent("正在载入...");
		} else {
			dialog.show();
			dialog.setContent(content.length == 1 ? content[0] : content[0] + "," + content[1]);
		}

	}

	@Override
	public void dismissProgressDialog() {
		if (dialog != null) {
			// Dismissing keeps the instance, so the next showProgressDialog reuses it.
			dialog.dismiss();
		}

	}

	@Override
	public void initBackBtn(int finishBtnId) {
		View finishBtn = findViewById(finishBtnId);
		finishBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A click closes this activity.
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		ApplicationCache.context = this;
	}

	@Override
	public void init() {

	}

	@Override
	protected void onDestroy() {
		// Cancels queued requests tagged with this activity (VolleyNetWork tags each request with
		// the ApplicationCache.context of its start), before the activity is torn down.
		VolleyNetWork.mRequestQueue.cancelAll(this);
		super.onDestroy();
	}

}
