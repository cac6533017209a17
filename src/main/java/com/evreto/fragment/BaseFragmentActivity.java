/*
 * FragmentActivity version of BaseActivity with the same view, toast, navigation and dialog
 * helpers. It sets ApplicationCache.context in onCreate and onResume. It keeps the title bar, has
 * no init() hook and cancels no network requests on destroy. openActivtyByAnim builds its intent
 * from the shared context rather than from this activity.
 */
package com.evreto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.evreto.andbaselibrary.R;
import com.evreto.comp.dialog.LoadingProgressDialog;
import com.evreto.interfaces.BaseActivityMethods;
import com.evreto.storage.ApplicationCache;

/**
 * <p>
 *  FragmentActivity基础类
 * </p>
 */
public class BaseFragmentActivity extends FragmentActivity implements BaseActivityMethods {
	/**
	 * Created on the first showProgressDialog call and reused after that.
	 */
	protected LoadingProgressDialog dialog;
	protected static final String B2T = "animation_btmToUp";
	protected static final String R2L = "animation_rightToLeft";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate so the toast and mid helpers use this activity; onResume sets
		// it again after returning from another screen.
		ApplicationCache.context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Takes the shared context back once this activity is in the foreground again.
		ApplicationCache.context = this;
	}

	@Override
	public void setText(int viewId, String str) {
		// The id must name a TextView; a null str sets empty text instead of leaving old text.
		TextView view = (TextView) findViewById(viewId);
		if (str != null) {
			view.setText(str);
		} else {
			view.setText("");
		}

	}

	@Override
	public void setListener(int viewId, OnClickListener clickListener) {
		View view = findViewById(viewId);
		view.setOnClickListener(clickListener);

	}

	@Override
	public void setVisibility(int viewId, int visibility) {
		View view = findViewById(viewId);
		view.setVisibility(visibility);

	}

	@Override
	public void showToast(String content) {
		// The toast uses the shared context, which is normally this activity once it has been
		// created or resumed.
		Toast.makeText(ApplicationCache.context, content, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showToast(int resId) {
		Toast.makeText(ApplicationCache.context, resId, Toast.LENGTH_SHORT).show();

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
	public void openActivty(Class<?> cls) {
		startActivity(new Intent(this, cls));

	}

	@Override
	public void openActivty(Class<?> cls, String mid) {
		// The intent carries a "mid" string extra, and both building and starting go through the
		// shared context, not this.
		Intent intent = new Intent(ApplicationCache.context, cls);
		intent.putExtra("mid", mid);
		ApplicationCache.context.startActivity(intent);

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
		// The array needs at least two entries, the enter and the exit animation, applied right
		// after the start.
		overridePendingTransition(animation[0], animation[1]);

	}

	@Override
	public void openActivtyByViewId(int viewId, final Class<?> cls) {
		// The view must exist in the current layout; the activity opens only on a later click.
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

		// The arrays are parallel: str must have at least viewId.length entries.
		int len = viewId.length;
		for (int i = 0; i < len; i++) {
			setText(viewId[i], str[i]);
		}
	}

	@Override
	public void setText(int viewId, String str, OnClickListener clickListener) {
		TextView view = (TextView) findViewById(viewId);
		// The listener is attached before the text is set, and a null str clears the text.
		view.setOnClickListener(clickListener);

		if (str != null) {
			view.setText(str);
		} else {
			view.setText("");
		}
	}

	@Override
	public void showProgressDialog(String... content) {
		if (dialog == null) {
			dialog = new LoadingProgressDialog(this, R.style.MyDialog);
		}
		// With no arguments, a different default message than BaseActivity's is shown. One string
		// is shown as it is; two are joined with a comma.
		if (content == null || content.length == 0) {
			dialog.show();
			dialog.setContent("请稍后，正在加载数据……");
		} else {
			dialog.show();
			dialog.setContent(content.length == 1 ? content[0] : content[0] + "," + content[1]);
		}
	}

	@Override
	public void openActivtyByAnim(Class<?> cls, String animationType) {
		// The intent is built from the shared context, but both the start and the transition
		// override run on this activity.
		Intent intent = new Intent(ApplicationCache.context, cls);
		startActivity(intent);
		if (animationType.equals(B2T)) {
			overridePendingTransition(R.anim.anim_btm2top, R.anim.anim_still);
		} else if (animationType.equals(R2L)) {
			overridePendingTransition(R.anim.anim_right2left, R.anim.anim_still);
		}

	}

	@Override
	public void dismissProgressDialog() {
		if (dialog != null) {
			// Dismissing keeps the dialog so that later calls reuse it.
			dialog.dismiss();
		}

	}

	@Override
	public void initBackBtn(int finishBtnId) {

		// The button must exist in the layout; a click finishes this activity.
		View finishBtn = findViewById(finishBtnId);
		finishBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
