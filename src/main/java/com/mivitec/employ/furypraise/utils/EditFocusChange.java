package com.mivitec.employ.furypraise.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框焦点与按钮状态的处理
 */
public class EditFocusChange {

	/**
	 * Focus moves among the given views: a text field that takes the focus opens the keyboard, and
	 * any other view given (e.g. the page's root layout) is made to take the focus on a tap, which
	 * closes the keyboard. A focus listener already set on a view (EditTextWithClear's own) still
	 * runs first.
	 */
	public static void edtFocusChange(View... views) {
		for (View view : views) {
			if (!(view instanceof EditText)) {
				view.setClickable(true);
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
			}
			final View.OnFocusChangeListener before = view.getOnFocusChangeListener();
			view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (before != null) {
						before.onFocusChange(v, hasFocus);
					}
					if (!hasFocus) {
						return;
					}
					InputMethodManager imm = (InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm == null) {
						return;
					}
					if (v instanceof EditText) {
						imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
					} else {
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				}
			});
		}
	}

	/**
	 * The button is clickable (and shown enabled) only while every given field holds non-blank
	 * text; it is checked now and again after each change of any field.
	 */
	public static void edtFocusChangeBtn(final View btn, final TextView... views) {
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				setBtnState(btn, views);
			}
		};
		for (TextView view : views) {
			view.addTextChangedListener(watcher);
		}
		setBtnState(btn, views);
	}

	private static void setBtnState(View btn, TextView... views) {
		boolean allFull = true;
		for (TextView view : views) {
			if (view.getText().toString().trim().length() == 0) {
				allFull = false;
				break;
			}
		}
		btn.setClickable(allFull);
		btn.setEnabled(allFull);
	}
}
