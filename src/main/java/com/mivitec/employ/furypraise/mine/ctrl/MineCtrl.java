/*
 * Routes clicks from the Mine screen by view id. Some ids switch the home screen's bottom tabs by
 * checking a radio button, and the rest open a share pop-up or start another screen. Nothing is
 * kept between calls; each collaborator arrives as a parameter or comes from the shared
 * ApplicationCache context.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.mine.view.DevileryCollectActivity;
import com.mivitec.employ.furypraise.mine.view.MineWebViewActivity;
import com.mivitec.employ.furypraise.mine.view.MyFriendActivity;
import com.mivitec.employ.furypraise.mine.view.NewsActivity;
import com.mivitec.employ.furypraise.mine.view.SetActivity;
import com.mivitec.employ.furypraise.mine.withdraw.view.WithDrawActivity;
import com.mivitec.employ.furypraise.utils.AppSharePopWindow;

/**
 * Mine界面控制类
 */
public class MineCtrl extends BaseCtrl {

    /**
     * Each id reads only the parameters it needs: ll_all is used only for the invite case,
     * txt_news_number only for the news case, and homeActivity only for the four tab cases.
     */
    public void click(View v, HomeActivity homeActivity,UserInfo userInfo,TextView txt_news_number,LinearLayout ll_all) {
        switch (v.getId()) {
            //邀请好友
            case R.id.txt_invite_friend:
                AppSharePopWindow.getPhoneWindow(ll_all);
                break;
            //任务
            case R.id.ll_task:
                ((RadioButton) homeActivity.rgs.getChildAt(0)).setChecked(true);
                break;
            //职位
            case R.id.ll_position:
                // Index 1 of homeActivity.rgs is the position tab, shared with rel_position.
                ((RadioButton) homeActivity.rgs.getChildAt(1)).setChecked(true);
                break;
            //任务
            case R.id.rel_task_left:
                ((RadioButton) homeActivity.rgs.getChildAt(0)).setChecked(true);
                break;
            //职位
            case R.id.rel_position:
                ((RadioButton) homeActivity.rgs.getChildAt(1)).setChecked(true);
                break;
            //钱包
            case R.id.rel_money_out:
               openActivty(WithDrawActivity.class);
                break;
            //工资条
            case R.id.rel_salary_recognise:
                // The pay-slip entry reuses the generic web view screen and tells it apart by the
                // integer extra type, set here to 4.
                Intent intents = new Intent(ApplicationCache.context, MineWebViewActivity.class);
                intents.putExtra("type", 4);
                ApplicationCache.context.startActivity(intents);
                break;
            //记录
            case R.id.txt_record:
                openActivty(DevileryCollectActivity.class);
                break;
            //消息
            case R.id.txt_news:
                // The unread badge is hidden before the message list opens, so it stays hidden on
                // return until other code shows it again.
                txt_news_number.setVisibility(View.GONE);
                openActivty(NewsActivity.class);
                break;
            //好友
            case R.id.txt_my_friend:
                // The friend screen is started directly from the cached context rather than
                // through the inherited openActivty helper that the other entries use.
                Intent intent=new Intent(ApplicationCache.context, MyFriendActivity.class);
                ApplicationCache.context.startActivity(intent);
                break;
            //设置
            case R.id.txt_set:
                openActivty(SetActivity.class);
                break;
            default:
                break;
        }
    }
}
