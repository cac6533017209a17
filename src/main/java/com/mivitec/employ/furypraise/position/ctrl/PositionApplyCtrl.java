/*
 * Keeps a job's apply button in step with its application state. judgeButtonState stores the
 * button, maps the state code to state_apply and restyles the button. pressBtnApply later reads
 * state_apply to decide between applying at once and asking for confirmation first.
 * judgeButtonState must run before setApplyed is reached, since btn_apply is only set there.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Button;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;

/**
 * 岗位申请控制按钮状态
 */
public class PositionApplyCtrl extends BaseCtrl {
    
    private Button btn_apply;
    
    /**
     * 0 means not applied and 1 means applied, whether or not the bar was met. It starts at 0, so
     * a press before judgeButtonState goes straight to getApplyCompanyDetail.
     */
    int state_apply = 0; 
 
    /*
     * 按钮按压事件
     * 按压按钮时根据相应按钮状态分为已申请和未申请
     */
    public void pressBtnApply(final PositionDetailDataCtrl positionDetailDataCtrl) {
        if(state_apply==0){
            // 申请
            getApplyCompanyDetail(positionDetailDataCtrl);
        }else{
            // 已申请
            showAlertDialog(positionDetailDataCtrl);
        }
       
    }

    public void getApplyCompanyDetail( PositionDetailDataCtrl positionDetailDataCtrl) {
    }
    

    /**
     * The confirm button re-runs getApplyCompanyDetail with the same controller, and cancel only
     * dismisses the dialog.
     */
    private void showAlertDialog(final PositionDetailDataCtrl positionDetailDataCtrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplicationCache.context).setTitle("")      
            .setMessage("您已经申请过该职位，您确定继续申请")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {          
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                     getApplyCompanyDetail(positionDetailDataCtrl);
                 }
             }) .setNegativeButton("取消",new DialogInterface.OnClickListener() {
               
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                 }
             });
        builder.show();
    }
    
    public void judgeApplySate( ) { 
    }
    
    /**
     * 判断按钮的申请状态    0:未申请  9：已申请未达标  10:已申请
     * 
     * @param state 申请状态
     * @param btn_apply 申请按钮
     */
    public void judgeButtonState( int state ,Button btn_apply) { 
        this.btn_apply = btn_apply;
        // States 10 and 9 both set state_apply to 1 with the grey style and differ only in text.
        // Any value other than 10, 9 or 0 leaves state_apply and the button unchanged.
        if(state==10){
            // 已申请
            state_apply = 1;
            setApplyed("已申请",true);
        }else if(state==9){
            // 已申请但未达标
            state_apply = 1;
            setApplyed("已申请，未达标",true);
        }else if(state==0){
            // 申请
            state_apply = 0;
            setApplyed("申请",false);
        }
    }
    
    /**
     * 设置按钮文字及样式
     * @param title 按钮文字
     * @param isApplied 是否已申请
     */
    private void setApplyed(String title,boolean isApplied) {
        Resources resources = ApplicationCache.context.getResources();
        // Only the text colour and background change; the button is not disabled here in either
        // style.
        if(isApplied==true){
            btn_apply.setText(title);
            btn_apply.setTextColor(resources.getColor(R.color.text_grey));
            btn_apply.setBackgroundColor(resources.getColor(R.color.lightgray));
        }else{
            btn_apply.setText(title);
            btn_apply.setTextColor(resources.getColor(R.color.white));
            btn_apply.setBackgroundColor(resources.getColor(R.color.app_theme));
        }
    }
}
