/*
 * Shows a list of strings as a vertical picker wheel: the scroll view holds one vertical column of
 * single-line text rows, and `offset` empty rows are added at each end so the first and last real
 * items can reach the middle row. setItems pads the list, builds the rows and sizes the wheel to
 * displayItemCount rows; each scroll change recolours the row nearest the middle. When a touch
 * ends, scrollTask polls the scroll position every delayMillis until it stops changing, then snaps
 * to the closest row, stores selectedIndex and calls the listener. The background drawable draws
 * two lines above and below the middle row.
 */
package com.evreto.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evreto.util.viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ABWheelView extends ScrollView {
	// 显示项
	public List<String> items = new ArrayList<String>();
	int displayItemCount = 5; // 每页显示的数量

	LinearLayout views;

	int delayMillis = 50; // 滚动延迟
	Runnable scrollTask; // 滚动检测任务
	int viewWidth;

	int offset = 2; // 偏移量（需要前后各偏移2个单位）
	/**
	 * Scroll Y seen by the previous poll; once it equals the current Y the wheel has stopped, so
	 * the snap targets below can be computed from it.
	 */
	int initalY = 0;
	String[] color = { "#0288ce", "#bbbbbb", "#83cde6" }; // 选中文字颜色 未选中文字颜色 分割线颜色
	/**
	 * Index into the padded items list, so the first real item sits at offset; the listener
	 * receives selectedIndex - offset.
	 */
	int selectedIndex = 1;
	/**
	 * Row height in pixels, measured once from the first row created; it stays zero until setItems
	 * has built a row, and the scroll arithmetic divides by it.
	 */
	private int itemHeight = 0;

	private int itempadding = 10;
	Paint paint;

	int newY = 0;

	Context context;

	public ABWheelView(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	public ABWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initialize();
	}

	public ABWheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initialize();
	}

	private void initialize() {
		this.views = new LinearLayout(context);
		this.views.setOrientation(LinearLayout.VERTICAL);
		this.addView(this.views);

		// 滚动检测任务
		initTask();

	}

	// 初始化滚动检测任务
	private void initTask() {
		scrollTask = new Runnable() {
			public void run() {

				newY = getScrollY();
				/******************※ 判断当前是否滚动停止 ※********************************/
				if (initalY - newY == 0) { // stopped（停止滚动）

					// 返回当前y坐标所对应第几项
					final int remainder = newY % itemHeight; // 余数
					// Rounds to the nearest row, e.g. itemHeight 60, offset 2, newY 155: remainder
					// 35, divided 2, 35 > 30 so selectedIndex 5; with newY 130 the remainder is 10
					// and selectedIndex is 4.
					final int divided = newY / itemHeight;
					if (remainder == 0) {
						selectedIndex = divided + offset;
					} else {
						if (remainder > itemHeight / 2) { // 超过一半和未超过一半（为了取中间项）
							selectedIndex = divided + offset + 1;
							// Snaps to the next row boundary: 155 - 35 + 60 = 180; the other
							// branch gives 130 - 10 = 120.
							smoothScrollTo(0, initalY - remainder + itemHeight);
						} else {
							selectedIndex = divided + offset;
							smoothScrollTo(0, initalY - remainder);
						}
					}

					// 回调
					onSeletedCallBack();

				} else {

					// 仍在滚动，继续检测
					initalY = getScrollY();
					// Still moving, so remember this position and check again after delayMillis;
					// the task keeps reposting itself until two polls match.
					ABWheelView.this.postDelayed(scrollTask, delayMillis);
				}
			}
		};

	}

	// 滚动停止后的回调
	private void onSeletedCallBack() {
		// Items holds the padded list, so items.get(selectedIndex) is the real value, while the
		// position passed on is the index into the caller's unpadded list.
		if (onWheelSelectedListener != null) {
			// 获取真实的选中项的数据
			onWheelSelectedListener.selectedItem(selectedIndex - offset,
					items.get(selectedIndex));
		}
	}

	// 初始化数据
	private void initData() {

		// 因为当前需要前后各便宜两项，所以添加4项空（因为当前数量不固定，所以直接在方法外面处理这4项了）
		displayItemCount = offset * 2 + 1;

		// Rows of earlier items go, so row i always shows items.get(i).
		this.views.removeAllViews();
		// Rows are built from the already padded list, so the first and last offset rows are
		// blank.
		for (String item : items) {
			this.views.addView(createView(item));
		}
	}

	// 创造线性项的View
	private View createView(String item) {

		TextView tv_content = new TextView(context);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		tv_content.setLayoutParams(lp);
		tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
		tv_content.setSingleLine(true);
		tv_content.setGravity(Gravity.CENTER);
		tv_content.setText(item);
		tv_content.setPadding(itempadding, itempadding, itempadding, itempadding);

		// Only the first row sets itemHeight; later padding changes do not re-measure it.
		if (itemHeight == 0) {
			itemHeight = ViewUtils.getViewHeight(tv_content);

			this.views.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, itemHeight
							* displayItemCount));

			// Sizes the wheel itself to displayItemCount rows, e.g. 60 * 5 = 300 pixels with
			// offset 2.
			this.setLayoutParams(new RelativeLayout.LayoutParams(lp.width,
					itemHeight * displayItemCount));
		}

		return tv_content;
	}

	/*
	 * 根据当前滚动的y值刷新item的颜色
	 */
	private void refreshItemView(int y) {
		// Uses the same half-row rounding as scrollTask, so the highlighted row matches the row
		// the wheel will snap to.
		int position = y / itemHeight + offset;
		int remainder = y % itemHeight;
		int divided = y / itemHeight;

		if (remainder == 0) {
			position = divided + offset;
		} else {
			if (remainder > itemHeight / 2) {
				position = divided + offset + 1;
			}
		}

		int childSize = this.views.getChildCount();
		for (int i = 0; i < childSize; i++) {

			TextView itemView = (TextView) this.views.getChildAt(i);

			if (itemView == null) {
				return;
			}

			// 选中项的文字颜色
			if (position == i) {
				itemView.setTextColor(Color.parseColor(color[0]));
			} else
				itemView.setTextColor(Color.parseColor(color[1])); // 未选中项的文字颜色
		}

	}

	// Touch时调用
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {

		case MotionEvent.ACTION_UP: {

			// Polling starts only when the finger lifts, so a fling that continues after the touch
			// ends is still tracked until it stops.
			initalY = getScrollY(); // 获取当前滚动的y坐标。
			this.startScrollTask();
			break;
		}
		}
		return super.onTouchEvent(ev);
	}

	// 滚动启动
	private void startScrollTask() {
		// 延迟delayMillis后检测是否已停止滚动
		ABWheelView.this.postDelayed(scrollTask, delayMillis);
	}

	// 滚动位置变化时调用
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);

		refreshItemView(y);
	}

	@Override
	public void fling(int velocityY) {
		// Slows flings to a third, e.g. a velocity of 3000 becomes 1000.
		super.fling(velocityY / 3);// 默认是velocityY,为了慢一点除以3
	}

	// ==============================================对外提供的方法=============================================

	// 获得数据源
    public List<String> getItems() {
        return items;
    }

    /**
     * 设置数据源
     * 
     * @param list
     */
    public void setItems(List<String> list) {
        if (null == items) {
            items = new ArrayList<String>();
        }
        // The caller's list is copied, not kept, so later changes to it do not reach the wheel.
        items.clear();
        this.items.addAll(list);
        // 前面和后面补空
        for (int i = 0; i < offset; i++) {
            // With offset 2, [A, B, C] becomes ["", "", A, B, C, "", ""].
            items.add(0, "");
            items.add("");
        }

        initData();
        // At scroll Y 0 the computed position is offset, the first real item.
        refreshItemView(0); // 初始化数据时也要选中第一项

    }

    // 尺寸变化时调用
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;

        // Rebuilds the line drawable now that the real width is known; the argument is ignored by
        // the override below.
        setBackgroundDrawable(null);
    }

    // 重绘背景
    @Override
    @SuppressWarnings("deprecation")
    public void setBackgroundDrawable(Drawable background) {

        // Before the first size change the full display width is used instead, which requires the
        // context to be an Activity.
        if (viewWidth == 0) {
            viewWidth = ((Activity) context).getWindowManager()
                    .getDefaultDisplay().getWidth();
        }

        // 中间摆放画分割的线

        if (paint == null) {
            // The paint is created once, so changing color[2] afterwards does not recolour the
            // lines.
            paint = new Paint();

            paint.setColor(Color.parseColor(color[2])); // 线条
            paint.setStrokeWidth(2);
        }

        // 绘制两个拼接起来就是一个矩形
        background = new Drawable() {

            // 当前图像透明通道
            @Override
            public int getOpacity() {
                return 0;
            }

            // 绘图的画笔（Canvas是画布）
            @Override
            public void draw(Canvas canvas) {

                // Lines frame the middle row, e.g. itemHeight 60, offset 2, width 600: from x 100
                // to 500 at y 120 and y 180.
                canvas.drawLine(viewWidth * 1 / 6, offset * itemHeight,
                        viewWidth * 5 / 6, offset * itemHeight, paint);
                canvas.drawLine(viewWidth * 1 / 6, (offset + 1) * itemHeight,
                        viewWidth * 5 / 6, (offset + 1) * itemHeight, paint);
            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public void setAlpha(int alpha) {

            }
        };
        // Whatever drawable a caller passes is replaced by the line drawable.
        super.setBackgroundDrawable(background);

    }

    // 默认选中哪个item
    public void setSelection(final int position) {

        // 交给消息队列了此时UI可能未绘制完毕，所以延迟200毫秒
        selectedIndex = offset + position;
            // Delayed so the rows have been laid out; scrolling to position * itemHeight puts
            // padded item offset + position in the middle row. The listener is not called.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ABWheelView.this.scrollTo(0, position * itemHeight);
                }

            }, 200);
    }

    // 获取选中的数据
    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    // 选中哪个位置
    public int getSeletedPosition() {
        // Returns the padded index; subtract getOffset() to index the caller's list.
        return selectedIndex;
    }
 
    public int getItempadding() {
        return itempadding;
    }

    public void setItempadding(int itempadding) {
        // Applies only to rows created by later setItems calls.
        this.itempadding = itempadding;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        // Takes effect on the next setItems, which also resets displayItemCount to offset * 2 + 1.
        this.offset = offset;
    }

    public String[] getColor() {
        return color;
    }

    public void setColor(String[] color) {
        // Index 0 is selected text, 1 unselected text, 2 the divider lines.
        this.color = color;
    }

    public int getDiaplayItemCount() {
        return displayItemCount;
    }

    public void setDiaplayItemCount(int displayItemCount) {
        // Overwritten by offset * 2 + 1 on the next setItems.
        this.displayItemCount = displayItemCount;
    }

    // ================================================ 对外提供的监听 ===============================================
    public interface OnWheelSelectedListener {
        /**
         * Position indexes the list given to setItems; seletedItem is that entry.
         */
        public void selectedItem(int position, String seletedItem);
    }

    OnWheelSelectedListener onWheelSelectedListener;

    public OnWheelSelectedListener getOnWheelSelectedListener() {
        return onWheelSelectedListener;
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener onWheelSelectedListener) {
        this.onWheelSelectedListener = onWheelSelectedListener;
    }

}
