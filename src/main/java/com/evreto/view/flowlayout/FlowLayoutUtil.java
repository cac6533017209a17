/*
 * Fills a FlowLayout with clickable tag views and tracks which tags are checked. initFlowLayout
 * turns each Tag into a TextView whose mutable GradientDrawable background and text colour come
 * from a TagRecourse, storing the Tag on the view; onClick reads it back, sets or flips the
 * checked state through isTagChecked, then calls the OnTagClickListener. mList_Tag is the shared
 * state: isTagChecked writes each Tag back into it at its getId() index. initFlowLayoutWithView
 * instead adds caller-built views with the same margins and click handling.
 */
package com.evreto.view.flowlayout;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.andbaselibrary.R;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutUtil implements View.OnClickListener {

    /**
     * 日志输出TAG
     */
    private final String TAG = FlowLayoutUtil.class.getName();

    /**
     * When true (the default), initFlowLayout draws every tag unchecked whatever its flag says;
     * when false, each tag is drawn in the state its isChecked flag holds.
     */
    private boolean isAllCheckFalse = true;

    private List<Tag> mList_Tag;
    private List<Tag> list_tag_isChecked;

    /**
     * Reassigned by each initTextView call, so it holds only the most recently built tag view.
     */
    private TextView txt;
    /**
     * Gaps between views in pixels, read from dimension resources; new values apply only to views
     * added afterwards.
     */
    private int txtLeftMarin = ResourceUtils.getDimen(R.dimen.x20);
    private int txtTopMarin = ResourceUtils.getDimen(R.dimen.y20);
    private int textSize = 14;

    private FlowLayout flowLayout = null;

    private OnTagClickListener mOnTagClickListener;

    private TagRecourse tag_res = null;// 背景颜色，字体颜色

    int resId = R.drawable.bg_flowlayout_tag; // 默认背景样式

    private boolean isCheckSingle = false; // 是否只能单选
    private boolean isCheckAble = true; // 是否能够点击
    private int bg_color_pressed = Color.BLUE; // 默认选中颜色blue

    public FlowLayoutUtil(FlowLayout flowLayout) {
        super();
        this.flowLayout = flowLayout;
        initTagRes();
    }

    public FlowLayoutUtil(FlowLayout flowLayout, int resId) {
        super();
        this.flowLayout = flowLayout;
        this.resId = resId;
        initTagRes();
    }

    /**
     * Constructors given a TagRecourse skip initTagRes and use its colours as given.
     */
    public FlowLayoutUtil(FlowLayout flowLayout, int resId, TagRecourse tag_res) {
        super();
        this.flowLayout = flowLayout;
        this.resId = resId;
        this.tag_res = tag_res;
    }

    public FlowLayoutUtil(FlowLayout flowLayout, int resId, TagRecourse tag_res, boolean isAllCheckFalse) {
        super();
        this.flowLayout = flowLayout;
        this.resId = resId;
        this.tag_res = tag_res;
        this.isAllCheckFalse = isAllCheckFalse;
    }

    public FlowLayoutUtil(FlowLayout flowLayout, int resId, boolean isAllCheckFalse) {
        super();
        this.flowLayout = flowLayout;
        this.resId = resId;
        this.isAllCheckFalse = isAllCheckFalse; 
        initTagRes();
    }

    public FlowLayoutUtil(FlowLayout flowLayout, TagRecourse tag_res) {
        super();
        this.flowLayout = flowLayout;
        this.tag_res = tag_res;
    }

    /**
     * 初始化默认背景色，选中颜色，默认字体颜色，选中的字体颜色
     */
    private void initTagRes() {
        // Defaults: white background and black text when unchecked, bg_color_pressed background
        // and white text when checked.
        tag_res = new TagRecourse();
        tag_res.setColorPressed(bg_color_pressed);
        tag_res.setColorUnPressed(Color.WHITE);
        tag_res.setColorTxtPressed(Color.WHITE);
        tag_res.setColorTxtUnPressed(Color.BLACK);
    }

    /**
     * 传入一组View，将这组View添加到该FlowLayout中
     * 该方法适用于除了Text标签外，其他普通图片或是View组件
     * 
     * @param list_views
     */
    public void initFlowLayoutWithView(List<View> list_views) {
        flowLayout.removeAllViews();
        int size = list_views.size();
        for (int index = 0; index < size; index++) {
            View view = list_views.get(index);
            view.setOnClickListener(this);
            LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first view gets no left margin; every view gets the same top margin.
            if (index == 0) {
                txtLayoutParams.leftMargin = 0;
            } else {
                txtLayoutParams.leftMargin = txtLeftMarin;
            }
            txtLayoutParams.topMargin = txtTopMarin;
            flowLayout.addView(view, txtLayoutParams);
        }
    }

    public void initFlowLayout(List<Tag> tags) {
        // Stored before the loop because isTagChecked writes into this list.
        this.mList_Tag = tags;
        flowLayout.removeAllViews();
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            Tag tag = tags.get(i);
            initTextView(tag);
            if (!isAllCheckFalse) {
                // isTagChecked checks on false, so passing the negated flag draws the tag as it
                // is: a checked tag passes false and is drawn pressed, an unchecked one passes
                // true.
                isTagChecked(!tag.isChecked(), tag, txt);
            }
            LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                txtLayoutParams.leftMargin = 0;
            } else {
                txtLayoutParams.leftMargin = txtLeftMarin;
            }
            txtLayoutParams.topMargin = txtTopMarin;
            flowLayout.addView(txt, txtLayoutParams);
        }
    }

    /**
     * 初始化FlowLayout中每一个的TextView
     * 
     * @param tag
     */
    private void initTextView(Tag tag) {
        txt = new TextView(ApplicationCache.context);
        txt.setBackgroundResource(resId);
        txt.setTag(tag);
        txt.setText(tag.getTitle());
        txt.setTextColor(tag_res.getColorTxtUnPressed()); //默认字体颜色
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize); //字体大小
        // mutate() gives this view its own drawable state, so recolouring one tag does not
        // recolour others loaded from the same resource; the cast requires resId to be a shape
        // drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) txt.getBackground().mutate();
        gradientDrawable.setColor(tag_res.getColorUnPressed()); //默认背景色
        txt.setBackgroundDrawable(gradientDrawable);
        txt.setOnClickListener(this);
    }

    public void notifyDataChanged(List<Tag> tagsNew) {
        initFlowLayout(tagsNew);
    }

    public void notifyDataChanged(List<Tag> tagsNew, int resId) {
        this.resId = resId;
        initFlowLayout(tagsNew);
    }

    @Override
    public void onClick(View v) {
        // Views with no Tag attached only log an error.
        Tag tag = (Tag) v.getTag();
        if (tag != null) {
            if (isCheckAble) {
                if (!isCheckSingle) {
                    if (!tag.isChecked()) {
                        isTagChecked(false, tag, v);
                    } else {
                        isTagChecked(true, tag, v);
                    }
                } else {
                    // In single mode every tag is unchecked first, so tapping an already checked
                    // tag leaves it checked.
                    setAllTagCheckClear();
                    isTagChecked(false, tag, v);
                }
            }
            // Called after any state change, and also when checking is disabled.
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(tag);
            }
        } else {
            Log.e(TAG, "当前点击的View的Tag为null");
        }
    }

    public void setAllTagCheckClear() {
        // Pairs child index with list index, so the layout children must be the views built from
        // mList_Tag in order.
        int size = mList_Tag.size();
        for (int index = 0; index < size; index++) {
            View view = flowLayout.getChildAt(index);
            Tag tag = mList_Tag.get(index);
            isTagChecked(true, tag, view);
        }
    }

    /**
     * Inverted flag: false marks the tag checked with pressed colours, true marks it unchecked.
     */
    private void isTagChecked(boolean isChecked, Tag tag, View v) {
        GradientDrawable gradientDrawable = (GradientDrawable) v.getBackground();
        if (!isChecked) {
            tag.setChecked(true);
            // tag.getId() must be a valid index into mList_Tag.
            mList_Tag.set(tag.getId(), tag);
            gradientDrawable.setColor(tag_res.getColorPressed());
            ((TextView) v).setTextColor(tag_res.getColorTxtPressed());
            v.setBackgroundDrawable(gradientDrawable);
        } else {
            tag.setChecked(false);
            mList_Tag.set(tag.getId(), tag);
            gradientDrawable.setColor(tag_res.getColorUnPressed()); 
            ((TextView) v).setTextColor(tag_res.getColorTxtUnPressed());
            v.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * 获取当前所有Tag
     * 
     * @return
     */
    public List<Tag> getAllTag() {
        return mList_Tag;
    }

    /**
     * 返回到当前位置所有Checked_Tag
     * 
     * @return
     */
    public List<Tag> getIsCheckedTag() {
        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes too.
        if (list_tag_isChecked == null) {
            list_tag_isChecked = new ArrayList<Tag>();
        } else {
            list_tag_isChecked.clear();
        }
        int size = mList_Tag.size();
        for (int i = 0; i < size; i++) {
            Tag tag = mList_Tag.get(i);
            if (tag.isChecked()) {
                list_tag_isChecked.add(tag);
            }
        }
        return list_tag_isChecked;
    }

    public void setTextSize(int size) {
        // Used only by tag views built afterwards.
        this.textSize = size;
    }

    public void setCheckedSingle(boolean isCheckSingle) {
        this.isCheckSingle = isCheckSingle;
    }

    public void setCheckedAble(boolean isCheckAble) {
        this.isCheckAble = isCheckAble;
    }

    public void setTextLeftMargin(int txtLeftMarin) {
        this.txtLeftMarin = txtLeftMarin;
    }

    public void setTextTopMargin(int txtTopMarin) {
        this.txtTopMarin = txtTopMarin;
    }

    public void setBgColorPressed(int bg_color_pressed) {
        this.bg_color_pressed = bg_color_pressed;
        // Updates the shared TagRecourse at once; tags already checked keep their old colour until
        // they are redrawn.
        tag_res.setColorPressed(bg_color_pressed);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(Tag tag);
    }

}
