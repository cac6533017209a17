package com.evreto.comp.edt;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evreto.andbaselibrary.R;

/**
 * <p>
 * Description:带清除按钮的输入框
 * </p>
 * While the field has focus and holds text, the clear icon (edit_clear_normal) is shown as the
 * right drawable; a tap on it empties the field. Without focus the right drawable is left as the
 * caller set it (e.g. a down arrow on a field that is not focusable).
 */
public class EditTextWithClear extends EditText {

	private Drawable mClearDrawable;

	public EditTextWithClear(Context context) {
		super(context);
		init();
	}

	public EditTextWithClear(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.editTextStyle);
		init();
	}

	public EditTextWithClear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mClearDrawable = getResources().getDrawable(R.drawable.edit_clear_normal);
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Called from the super constructor too, before init has run.
		if (mClearDrawable != null && hasFocus()) {
			setClearIconVisible(text.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClearDrawable) {
			int right = getWidth() - getPaddingRight();
			boolean touchable = event.getX() > right - mClearDrawable.getBounds().width() && event.getX() < right;
			if (touchable) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 显示或隐藏清除按钮
	 */
	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		if (visible && drawables[2] != mClearDrawable) {
			setCompoundDrawables(drawables[0], drawables[1], mClearDrawable, drawables[3]);
		} else if (!visible && drawables[2] == mClearDrawable) {
			// Only the clear icon is taken away; a right drawable set by the caller stays.
			setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
		}
	}

}
