/*
 * Friends screen with two tabs, registered and unregistered friends, each held by its own fragment
 * in the fragments list. At start only the first fragment is added to ll_content. Tapping a tab
 * label records the tab in type, switches fragments through pressButton and restyles the labels
 * with setTopChange. A switch pauses the other fragment, then resumes or adds the chosen one. It
 * then shows that fragment and hides the rest, with slide animations from
 * obtainFragmentTransaction. Both fragments read the static isNeedRefresh flag in onResume to
 * decide whether to reload.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evreto.fragment.BaseFragmentActivity;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.FriendCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友页
 */
public class MyFriendActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Shared with both friend fragments: when true, their onResume reloads data, and each reload
     * sets it back to false.
     */
    public static boolean isNeedRefresh = false;

    private TextView txt_left;//已注册好友
    private TextView txt_right;//未注册好友

    int type;//0->已注册  1->未注册

    private FriendCtrl friendCtrl = new FriendCtrl();
    /**
     * Index 0 holds the registered-friends fragment and index 1 the unregistered one; pressButton
     * and showTab depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(); // Tab
    // 用到的fragment

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView for the no-title window to take
        // effect.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_friend_list);
        init();
    }

    /**
     * 界面初始化相关
     */
    private void init() {
        initTopView();
        initTopChoiceView();
        initViewpager();
    }

    /**
     * 初始化顶部
     */
    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop(getResources().getString(R.string.mine_friend));
    }

    /**
     * 初始化上方滑动选择
     */
    private void initTopChoiceView() {
        txt_left = (TextView) findViewById(R.id.txt_left);
        txt_right = (TextView) findViewById(R.id.txt_right);

        txt_left.setOnClickListener(this);
        txt_right.setOnClickListener(this);
    }

    /**
     * 上方滑动选择的Click事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_left:
                type = 0;
                // The fragment is switched first, then setTopChange updates the label styles for
                // the same tab.
                pressButton(0);
                setTopChange(0);
                break;
            case R.id.txt_right:
                type = 1;
                pressButton(1);
                setTopChange(1);
                break;
        }
    }

    /**
     * 切换顶部选中状态
     *
     * @param type
     */
    private void setTopChange(final int type) {
        // The chosen label gets the underline drawable and theme color, and the other gets a
        // transparent background and grey text.
        if (type == 0) {
            txt_left.setBackgroundResource(R.drawable.line_under);
            txt_left.setTextColor(getResources().getColor(R.color.app_theme));
            txt_right.setBackgroundResource(R.color.trans);
            txt_right.setTextColor(getResources().getColor(R.color.txt_grey));
        } else {
            txt_left.setBackgroundResource(R.color.trans);
            txt_left.setTextColor(getResources().getColor(R.color.txt_grey));
            txt_right.setBackgroundResource(R.drawable.line_under);
            txt_right.setTextColor(getResources().getColor(R.color.app_theme));
        }
    }

    private void initViewpager() {
        // 切换的fragment
        MyFriendFragment myFriendFragment = new MyFriendFragment();
        MyFriendNotFragment myFriendNotFragement = new MyFriendNotFragment();
        fragments.add(myFriendFragment);
        fragments.add(myFriendNotFragement);

        // 默认显示第一个fragment
        FragmentManager fgManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fgManager.beginTransaction();
        // Only the first fragment is added here; the second is added the first time its tab is
        // pressed.
        fragmentTransaction.add(R.id.ll_content, myFriendFragment);
        fragmentTransaction.commit();
    }


    /**
     * 选择Tab
     *
     * @param type 0代表页面一、1代表页面二
     */
    private void pressButton(final int type) {
        // Only the pass where i equals type does any work, so each call switches tabs once.
        for (int i = 0; i < fragments.size() + 1; i++) {
            if (i == type) {// 如果是按下的Tab就切换到对应的Fragment
                Fragment fragment = fragments.get(type);
                FragmentTransaction ft = obtainFragmentTransaction(type);
                // The other tab's fragment gets a direct onPause call: index 1 when going to tab
                // 0, index 0 when going to tab 1.
                if (type == 0) { // 调用另一个Fragment的onPause
                    fragments.get(1).onPause();
                } else {
                    fragments.get(0).onPause();
                }
                // An added fragment gets a direct onResume call, which reloads its list when
                // isNeedRefresh is set; otherwise it is added with a bundle whose "type" is 0.
                if (fragment.isAdded()) {
                    fragment.onResume(); // 刷新
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", 0);
                    fragment.setArguments(bundle);
                    ft.add(R.id.ll_content, fragment);
                }
                // 显示当前fragment
                showTab(type, type);
                // This commit comes after showTab has committed its own show and hide
                // transactions.
                ft.commit();
            }
        }
    }

    /**
     * 显示一个fragment，隐藏其他的
     *
     * @param idx ：他的值决定了点击哪个按钮
     */
    private void showTab(final int idx, final int type) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Each fragment gets a separate transaction with the same tab-based animation; the one
            // at idx is shown and all others are hidden.
            FragmentTransaction ft = obtainFragmentTransaction(type);
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
    }

    /**
     * 切换Tab显示内容，设置动画效果
     *
     * @param index
     * @return
     */
    private FragmentTransaction obtainFragmentTransaction(final int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 根据当前点击的Tab设置动画效果
        if (index == 1) {// 切到第二页时往左滑
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
        } else {// 切到第一页时往右滑
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
        }
        return ft;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Points the shared application context at this activity while it is in front; both
        // fragments inflate their layouts with that context.
        ApplicationCache.context = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
