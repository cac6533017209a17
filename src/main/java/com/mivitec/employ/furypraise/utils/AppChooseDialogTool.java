package com.mivitec.employ.furypraise.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 选择类弹框
 */
public class AppChooseDialogTool {

    /**
     * 职位搜索的筛选弹框
     *
     * Opens PopWindowSearchNew's filter popup (place, years, salary and a keyword) over the
     * window of v; the popup only needs a view of that window, and a window's root view is a
     * FrameLayout. Confirming the filters reports 0, as the dialogs of AppDialogTool do.
     */
    public static void showOfficeSearchPopwindow(Activity act, View v, final ClickResult clickResult) {
        PopWindowSearchNew.showOfficeSearchPopwindow(act, (FrameLayout) v.getRootView(),
                new PopWindowSearchNew.SearchResult() {
                    @Override
                    public void getResult(int[] result, String str_search) {
                        clickResult.getResult(0);
                    }
                });
    }

    public interface ClickResult {
        void getResult(int type);
    }
}
