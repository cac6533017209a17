/*
 * Sends either a job application or completed resume fields to PositionServer, and handles the
 * reply through a callback registered on the PositionPraseCtrl instance. uploadPositionInfo
 * registers with setDataToView, while getApplyData registers with setCallBack and forwards the
 * reply to applyedResultNew. The reply's first element is a status code: 3 means the application
 * went through, 70101 means the resume is empty, and other codes are ignored. applyedResult uses
 * the same codes but picks its screen from the AppContext flag that uploadPositionInfo sets.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.content.Intent;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.note.view.NoteEmptyActivity;
import com.mivitec.employ.furypraise.note.view.NoteListActivity;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.position.view.ApplyPerfectActivity;
import com.mivitec.employ.furypraise.position.view.ApplyedActivity;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;
import com.mivitec.employ.furypraise.position.view.TabPositionPostedFm;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.ToastUtils;

/**
 * 申请岗位或提交不完整的简历信息
 */
public class ApplyPerfectCtrl extends BaseCtrl {

    private PositionServer positionServer = new PositionServer();
    private PositionPraseCtrl positionPraseCtrl = PositionPraseCtrl.getInstance();

    /**
     * 提交补全后的简历数据
     * @param idApply 简历数据
     */
    public void uploadPositionInfo(String [] idApply, String [] result, int marries_id) {
        positionServer.updateNoteApplyPost(idApply, result, marries_id);
        positionPraseCtrl.setDataToView(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                // The flag is set on every reply, even when the ResResult is null. Once set,
                // applyedResult goes to the result screen instead of the completion form.
                AppContext.setIsAddNoteInfo(true);
                ResResult resResult = (ResResult) result[0];
                if(resResult != null){
                    Intent intent = new Intent(ApplicationCache.context, ApplyedActivity.class);
                    intent.putExtra("isApplySuccess", resResult.isRes());
                    ApplicationCache.context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 申请岗位并处理申请结果
     * @param positionId 申请的岗位id
     */
    public void getApplyData(String positionId) {
        positionServer.getPositionApply(positionId);
        // Fetches the instance again rather than relying on the field, then attaches a handler
        // that passes the reply on unchanged to applyedResultNew.
        positionPraseCtrl = PositionPraseCtrl.getInstance();
        positionPraseCtrl.setCallBack(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                applyedResultNew(result);
            }
        });
    }
    
    /**
     * 岗位申请后结果
     * @param result
     */
    protected void applyedResultNew(Object... result) {
        if(result != null){
            // result[0] must be an Integer. For code 3, ApplicationCache.context must also be a
            // PositionDetailActivityNew, since it is cast to call setBtnApply; the static
            // TabPositionPostedFm.isApply is set as well.
            if(((Integer)result[0]) == 3){
                ToastUtils.showSuccessToast("职位申请成功");
                ((PositionDetailActivityNew)ApplicationCache.context).setBtnApply();
                TabPositionPostedFm.isApply = true;
            }else if(((Integer)result[0]) == 70101){
                // 简历为空
                openActivty(NoteEmptyActivity.class);
            }
        }
    }

    /**
     * 岗位申请后结果
     * @param result
     */
    protected void applyedResult(Object... result) {
        if(result != null){
            if(((Integer)result[0]) == 3){
                // 判断用户是否有无简历数据
                if(AppContext.getisAddNoteInfo()==false){
                    Intent intent = new Intent(ApplicationCache.context, ApplyPerfectActivity.class);
                    intent.putExtra("ids",PositionDetailDataCtrl.positionId);
                    ApplicationCache.context.startActivity(intent);
                }else{
                    ResResult resResult = (ResResult) result[1];
                    if(resResult != null){
                        Intent intent = new Intent(ApplicationCache.context, ApplyedActivity.class);
                        intent.putExtra("isApplySuccess", resResult.isRes());
                        ApplicationCache.context.startActivity(intent);
                    }
                }
            }else if(((Integer)result[0]) == 70101){
                // 简历为空
                openActivty(NoteListActivity.class);
            }
        }
    }
}
