/*
 * Base support Fragment whose view helpers look ids up under a parent view passed in by the
 * caller. It starts activities from getActivity(), and animations go to the host activity. Toasts
 * use ApplicationCache.context, which this class never sets itself, so it relies on the host
 * activity having set it. The loading dialog is built on first use against the host activity and
 * then reused.
 */
package com.evreto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.evreto.andbaselibrary.R;
import com.evreto.comp.dialog.LoadingProgressDialog;
import com.evreto.interfaces.BaseFragmentMethods;
import com.evreto.storage.ApplicationCache;

/**
 * <p>
 * Description:Fragment基础类
 * </p>
 */
public class BaseFragment extends Fragment implements BaseFragmentMethods {
	/**
	 * Null until the first showProgressDialog call; after that the same instance is shown and
	 * dismissed.
	 */
	protected LoadingProgressDialog dialog;
	protected static final String B2T = "animation_btmToUp";
	protected static final String R2L = "animation_rightToLeft";

	@Override
	public void setText(View praentView, int viewId, String str) {
		// praentView must hold a TextView with this id; a null str clears the text.
		TextView view = (TextView) praentView.findViewById(viewId);
		if (str != null) {
			view.setText(str);
		} else {
			view.setText("");
		}
	}

	@Override
	public void setListener(View praentView, int viewId, OnClickListener clickListener) {
		View view = praentView.findViewById(viewId);
		view.setOnClickListener(clickListener);
	}

	@Override
	public void setVisibility(View praentView, int viewId, int visibility) {
		View view = praentView.findViewById(viewId);
		view.setVisibility(visibility);

	}

	@Override
	public void showToast(String content) {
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
		// The fragment must be attached, because both getActivity() and startActivity depend on
		// the host activity.
		startActivity(new Intent(getActivity(), cls));

	}

	@Override
	public void openActivty(Class<?> cls, String mid) {
		// Both building and starting the intent go through the shared context, so the start comes
		// from the last activity that set it, not necessarily this fragment's host.
		Intent intent = new Intent(ApplicationCache.context, cls);
		intent.putExtra("mid", mid);
		ApplicationCache.context.startActivity(intent);

	}

	@Override
	public void openActivty(Class<?> cls, Bundle bundle) {

		Intent intent = new Intent(getActivity(), cls);
		intent.putExtras(bundle);
		startActivity(intent);

	}

	@Override
	public void openActivty(Class<?> cls, int[] animation) {
		Intent intent = new Intent(getActivity(), cls);
		startActivity(intent);
		// The transition is applied on the host activity right after the start; the array needs
		// the enter id and the exit id.
		getActivity().overridePendingTransition(animation[0], animation[1]);

	}

	@Override
	public void openActivtyByAnim(Class<?> cls, String animationType) {
		Intent intent = new Intent(getActivity(), cls);
		startActivity(intent);
		// Only B2T and R2L change the transition, and a null animationType throws after the
		// activity has started.
		if (animationType.equals(B2T)) {
			getActivity().overridePendingTransition(R.anim.anim_btm2top, R.anim.anim_still);
		} else if (animationType.equals(R2L)) {
			getActivity().overridePendingTransition(R.anim.anim_right2left, R.anim.anim_still);
		}

	}

	@Override
	public void openActivtyByViewId(View view, int viewId, final Class<?> cls) {
		// The lookup runs under the passed view, for example the root view returned from
		// onCreateView, and the activity opens on a later click.
		View objectiveView = view.findViewById(viewId);
		objectiveView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivty(cls);
			}
		});

	}

	@Override
	public void openActivtyByViewId(View view, int viewId, final Class<?> cls, final int[] animation) {
		View objectiveView = view.findViewById(viewId);
		objectiveView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivty(cls, animation);
			}
		});

	}

	@Override
	public void setText(View view, int[] viewId, String[] str) {
		// The arrays are parallel: str needs at least viewId.length entries.
		int len = viewId.length;
		for (int i = 0; i < len; i++) {
			setText(view, viewId[i], str[i]);
		}

	}

	@Override
	public void setText(View view, int viewId, String str, OnClickListener clickListener) {
		TextView objectiveView = (TextView) view.findViewById(viewId);
		objectiveView.setOnClickListener(clickListener);
		if (str != null) {
			objectiveView.setText(str);
		} else {
			objectiveView.setText("");
		}

	}

	@Override
	public void showProgressDialog(String... content) {
		if (dialog == null) {
			// The dialog is built with the host activity, so the first call needs the fragment
			// attached.
			dialog = new LoadingProgressDialog(getActivity(), R.style.MyDialog);
		}
		// One given string is shown as it is; two are shown as "first,second".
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
			// Dismissing keeps the instance for the next showProgressDialog call.
			dialog.dismiss();
		}

	}

	@Override
	public void initBackBtn(int finishBtnId) {

	}

}
