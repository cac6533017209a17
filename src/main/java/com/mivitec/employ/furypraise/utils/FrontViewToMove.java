package com.mivitec.employ.furypraise.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 列表行的左滑：前景view随手指左移，露出其下的按钮（如删除）
 *
 * A row starts closed. Dragged left past half of maxDistance it opens (moved by maxDistance),
 * otherwise it springs back. A tap on an open row closes it; a tap on a closed row is an
 * ordinary click. Starting to drag a row closes the row that was open before.
 */
public class FrontViewToMove {

	private static final long ANIM_DURATION = 150;

	/** 当前打开的行，同时只有一行打开 */
	private static FrontViewToMove openedRow;

	private final View frontView;
	private final ListView listView;
	private final int maxDistance;
	private final int touchSlop;

	private float downX;
	private float downY;
	private float startTranslation;
	private boolean moving;
	private boolean opened;

	/**
	 * @param frontView   行的前景view
	 * @param listView    所在的列表，拖动时不让它（及其上层）截获手势
	 * @param maxDistance 最大左移距离，即下层按钮的宽度
	 */
	public FrontViewToMove(View frontView, ListView listView, int maxDistance) {
		this.frontView = frontView;
		this.listView = listView;
		this.maxDistance = maxDistance;
		this.touchSlop = ViewConfiguration.get(frontView.getContext()).getScaledTouchSlop();
		if (openedRow != null && openedRow.frontView == frontView) {
			// The open row bound again (lists re-bind their rows when measured): it stays open.
			opened = true;
			openedRow = this;
		} else {
			// A recycled row may still be moved from the item it showed before.
			frontView.animate().cancel();
			frontView.setTranslationX(0);
		}
		frontView.setOnTouchListener(new TouchListener());
	}

	private void open() {
		if (openedRow != null && openedRow != this) {
			openedRow.close();
		}
		openedRow = this;
		opened = true;
		frontView.animate().translationX(-maxDistance).setDuration(ANIM_DURATION);
	}

	private void close() {
		if (openedRow == this) {
			openedRow = null;
		}
		opened = false;
		frontView.animate().translationX(0).setDuration(ANIM_DURATION);
	}

	/** Ends a drag: past half of maxDistance the row opens, otherwise it springs back. */
	private void release() {
		listView.requestDisallowInterceptTouchEvent(false);
		if (frontView.getTranslationX() < -maxDistance / 2f) {
			open();
		} else {
			close();
		}
		moving = false;
	}

	/** Ends the pressed state and the pending click of the touched view. */
	private static void cancelPress(View v, MotionEvent event) {
		MotionEvent cancel = MotionEvent.obtain(event);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		v.onTouchEvent(cancel);
		cancel.recycle();
	}

	private class TouchListener implements View.OnTouchListener {

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getRawX();
				downY = event.getRawY();
				startTranslation = v.getTranslationX();
				moving = false;
				if (openedRow != null && openedRow != FrontViewToMove.this) {
					openedRow.close();
				}
				v.onTouchEvent(event);
				return true;
			case MotionEvent.ACTION_MOVE:
				float dx = event.getRawX() - downX;
				float dy = event.getRawY() - downY;
				if (!moving && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
					moving = true;
					listView.requestDisallowInterceptTouchEvent(true);
					// The press becomes a drag: the pressed state and the pending click end here.
					cancelPress(v, event);
				}
				if (moving) {
					float translation = Math.max(-maxDistance, Math.min(0, startTranslation + dx));
					v.setTranslationX(translation);
					return true;
				}
				v.onTouchEvent(event);
				return true;
			case MotionEvent.ACTION_UP:
				if (moving) {
					release();
					return true;
				}
				if (opened) {
					// A tap on an open row only closes it.
					cancelPress(v, event);
					close();
					return true;
				}
				v.onTouchEvent(event);
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (moving) {
					release();
				}
				v.onTouchEvent(event);
				return true;
			default:
				return v.onTouchEvent(event);
			}
		}
	}
}
