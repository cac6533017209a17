/*
 * Controller for the home fragment and tab screens. It starts server requests and registers
 * callbacks on shared singleton parsers, so each result goes from a server class through a parser
 * into a callback here and then on to views. Home tasks go to HomeViewCtrl. User info either
 * triggers a note-score fetch or updates the wallet amount, and the score URL is loaded into the
 * invite-comment fragment. Because the parsers are singletons, registering a callback replaces the
 * one set by any earlier call.
 */
package com.mivitec.employ.furypraise.home.ctrl;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.HomeViewCtrl;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTask;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.home.view.InviteCommentFragment;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.login.ctrl.UserPraseCtrl;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.login.modle.server.UserServer;
import com.mivitec.employ.furypraise.mine.view.MineWebViewActivity;
import com.mivitec.employ.furypraise.mine.view.TabMineFm;
import com.mivitec.employ.furypraise.note.ctrl.TabNoteCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;

public class HomeFmCtrl extends BaseCtrl {

    private HomeGetDataCtrl homeGetDataCtrl = new HomeGetDataCtrl();
    private HomePraseCtrl homePraseCtrl = HomePraseCtrl.getInstance();
    private TabNoteCtrl tabNoteCtrl = new TabNoteCtrl();
    private UserPraseCtrl userPraseCtrl = UserPraseCtrl.getInstance();
    private Fragment fra;
    public HomeViewCtrl homeViewCtrl = new HomeViewCtrl();

    private CommonServer commonServer = new CommonServer();
    private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();

    /**
     * 设置相关的数据信息
     *
     */
    public void getDataFromServer(Activity act, Fragment fra) {
        this.fra = fra;
        getHomeTaskFromServer(act);
    }

    /**
     * 从服务器获取Data
     *
     * @param act
     */
    private void getHomeTaskFromServer(Activity act) {
        homeGetDataCtrl.getData(act);
        // The request is sent first and the callback registered right after it; the callback reads
        // the first result element as a HomeTask.
        homePraseCtrl.setCallBack(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                initData((HomeTask) result[0]);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(HomeTask homeTask) {
        homeViewCtrl.getView(homeTask);
    }

    /***************************
     * 获取首页个人信息
     ***************************************************/
    public void getUserInfoFromServer(final Fragment fra) {
        UserServer userServer = new UserServer();
        userServer.getUserInfoServer();
        // The user info result itself is ignored here; its arrival only triggers the note score
        // request for the same fragment.
        userPraseCtrl.setDataToView(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                tabNoteCtrl.getNoteScoreServer(fra);
            }
        });
    }

    /**
     * 从我的界面进入钱包
     * @param fra
     */
    public void getUserInfoFromServerInTabMine(final Fragment fra) {
        UserServer userServer = new UserServer();
        userServer.getUserInfoServer();
        // Shares userPraseCtrl with getUserInfoFromServer, so whichever of the two methods ran
        // last receives the next user info result.
        userPraseCtrl.setDataToView(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                UserInfo userInfo = (UserInfo) result[0];
                // The money is stored in AppContext before the view refresh reads it; fra must be
                // a TabMineFm or the cast fails.
                AppContext.setMoney(userInfo.getMoney());
                ((TabMineFm) fra).setMoneyToView();
            }
        });
    }

    /*********************************
     * 点击事件
     ***********************************************/
    public void onClick(View v, HomeActivity homeActivity) {
        switch (v.getId()) {
            case R.id.ll_wave:
                Intent intent = new Intent(ApplicationCache.context, MineWebViewActivity.class);
                // An int extra "type" of 3 is passed to MineWebViewActivity; clicks on ids other
                // than these two cases are ignored.
                intent.putExtra("type", 3);
                ApplicationCache.context.startActivity(intent);
                break;
            case R.id.container://点击奖励出现邀请乐评
                loadShareUrl();
                break;
        }
    }

    //加载WebViewUrl
    public void loadShareUrl() {
        commonServer.getAllScoreUrl();
        commonPraseCtrl.setDataToView(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                // A null or empty result is ignored; otherwise the first element is read as
                // AllScore and its resume score URL is forwarded.
                if (result != null && result.length > 0) {
                    CommonPraseCtrl.AllScore allScore = (CommonPraseCtrl.AllScore) result[0];
                    String url = allScore.getResume_score_url();
                    getGradeUrl(url);
                }
            }
        });
    }

    //转换成Url
    private void getGradeUrl(String url){
        InviteCommentFragment inviteCommentFragment =  homeViewCtrl.viewPagerCtrl.fragment;
        try{
            // Any exception, including one from a missing fragment, is caught and printed, so the
            // URL is then dropped without notice.
            inviteCommentFragment.loadShareUrl(url);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
