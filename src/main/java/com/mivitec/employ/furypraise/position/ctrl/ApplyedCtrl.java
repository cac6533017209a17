/*
 * Posts the questionnaire answers from the applied-job screen, then returns to HomeActivity and
 * finishes the current screen.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.app.Activity;
import android.content.Intent;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;

/**
 * 岗位申请完成页面的controller
 */
public class ApplyedCtrl extends BaseCtrl{

    private PositionServer positionServer = new PositionServer();

    /**
     * 岗位申请成功后提交问卷调查结果
     * @param idApply
     */
    public void submit(double[] idApply) {
        positionServer.updateNoteApplyedPost(idApply);
        startPositionDetailActivity();
    }

    /**
     * 返回岗位详情首页
     */
    public void startPositionDetailActivity() {
        Intent intent = new Intent(ApplicationCache.context, HomeActivity.class);
        // HomeActivity receives kind 1 as an extra. The cast below requires
        // ApplicationCache.context to be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("kind", 1);
        ApplicationCache.context.startActivity(intent);
        ((Activity)ApplicationCache.context).finish();
    }
}
