/*
 * Builds circular avatar image views from a list of image URIs and animates them to highlight one
 * selection. generateImageView creates one view per URI. Each view has a listener that raises the
 * shared static num_photo_load counter on success or failure, and sends message 4 to the caller's
 * handler once the counter reaches the list length. The startHeadPhotoAnimation overloads load
 * small_2_big or big_2_small afresh on each call and start them on views from that array.
 */
package com.mivitec.employ.furypraise.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evreto.storage.ApplicationCache;
import com.evreto.util.Densityutils;
import com.evreto.util.ScreenUtil;
import com.mivitec.employ.furypraise.MainApplication;
import com.mivitec.employ.furypraise.R;

import java.util.List;

import me.xiaopan.android.spear.SpearImageView;
import me.xiaopan.android.spear.request.DisplayListener;
import me.xiaopan.android.spear.util.FailureCause;

/**
 * 公司头像，动画等使用的工具类
 */
public class HeadPhotoUtils {

    // 记录头像的加载数量
    public static int num_photo_load = 0;

    /**
     *  生成头像控件，全部加载结束后向handler发送消息4
     */
    @SuppressLint("NewApi")
    public static SpearImageView[] generateImageView(final Handler handler , List<String> mDatas)
    {
        // A null list returns null. An empty list returns an empty array, and since no image
        // loads, no listener fires and message 4 is never sent.
        if (mDatas != null)
        {
            final int len = mDatas.size();
            SpearImageView[] views = new SpearImageView[len];
            for (int i = 0; i < len; i++)
            {
                SpearImageView img_head = new SpearImageView(ApplicationCache.context);
                // Height stays MATCH_PARENT while the width is replaced below. For example, a 1080
                // px screen with 120 dp equal to 360 px gives (1080 - 360) / 4 = 180 px per
                // avatar.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                //宽度为(屏幕宽度-120dp)的1/4
                lp.width = (ScreenUtil.getScreenWidth(ApplicationCache.context) - Densityutils.dpToPx(120)) / 4;
                img_head.setDisplayOptions(MainApplication.displayOptions_circle);
                img_head.setDisplayListener(new DisplayListener(){

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onFailed(FailureCause cause) {
                        // Failures count like successes, so message 4 means every image finished
                        // either way. Because the check is >= on a static counter, counts from
                        // earlier calls carry over, and each callback after len is reached sends
                        // message 4 again.
                        num_photo_load++;
                        if (num_photo_load >= len) {
                            handler.sendEmptyMessage(4);
                        }
                    }

                    @Override
                    public void onCompleted(String uri, ImageView imageView, BitmapDrawable drawable, DisplayListener.From from) {
                        num_photo_load++;
                        if (num_photo_load >= len) {
                            handler.sendEmptyMessage(4);
                        }
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
                img_head.setImageFromUri(mDatas.get(i));
                img_head.setLayoutParams(lp);
                views[i] = img_head;
            }
            return views;
        }
        return null;
    }

    /**
     *  缩小之前的头像，放大当前选中的头像
     */
    @SuppressLint("NewApi")
    public static void startHeadPhotoAnimation(int index, boolean isFirstIn, SpearImageView[] mImageViews, int lastIndex)
    {
        Animation animation ;
        SpearImageView iv_show;
        final int len = mImageViews.length;
        // On first entry every view, the selected one included, is dimmed to half alpha and given
        // small_2_big; otherwise only the view at lastIndex is.
        if (isFirstIn) {
            for (int i = 0; i < len; i++) {
                iv_show = mImageViews[i];
                animation = AnimationUtils.loadAnimation(ApplicationCache.context, R.anim.small_2_big);
                iv_show.setAlpha(0.5f);
                iv_show.startAnimation(animation);
            }
        }else {
            iv_show = mImageViews[lastIndex];
            animation = AnimationUtils.loadAnimation(ApplicationCache.context, R.anim.small_2_big);
            iv_show.setAlpha(0.5f);
            iv_show.startAnimation(animation);
        }
        // Runs after the loop so it overrides what the loop gave the selected view: startAnimation
        // replaces its running animation and alpha goes back to 1.0. Both indexes must be valid
        // positions in mImageViews.
        iv_show = mImageViews[index];
        animation = AnimationUtils.loadAnimation(ApplicationCache.context, R.anim.big_2_small);
        iv_show.setAlpha(1.0f);

        iv_show.startAnimation(animation);
    }

    /**
     *  公司图片动画
     */
    public static void startHeadPhotoAnimation(SpearImageView iv_show)
    {
        // Unlike the array overload, the view's alpha is left unchanged.
        Animation animation = AnimationUtils.loadAnimation(ApplicationCache.context, R.anim.small_2_big);
        iv_show.startAnimation(animation);
    }
}
