/*
 * Hosts the home screen: it inflates the tab layout and hands the RadioGroup to HomeACtrl, which
 * builds the tab fragments. It keeps ApplicationCache.context pointed at itself. When relaunched
 * with the extra "kind" set to 1, it switches to the second tab. When the user backs out, it
 * clears shared home counters.
 */
package com.mivitec.employ.furypraise.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.ctrl.HomeACtrl;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.WaveViewCtrl;
import com.mivitec.employ.furypraise.position.view.TabPositionPostedFm;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends FragmentActivity {

    public RadioGroup rgs;
    public HomeACtrl homeACtrl = new HomeACtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        // Set before the tabs are built, because InviteCommentFragment's constructor casts
        // ApplicationCache.context to HomeActivity to reach homeACtrl.
        ApplicationCache.context = this;
        initRadioGroupView();
    }
    private void initRadioGroupView() {
        rgs = (RadioGroup) findViewById(R.id.tabs_rg);
        homeACtrl.initFragemnts(rgs);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // With the default 0 the current tab stays; only 1 checks the second child, which must be
        // a RadioButton.
        int kind = intent.getIntExtra("kind", 0);
        if (kind == 1) {
            ((RadioButton) rgs.getChildAt(1)).setChecked(true);
        }
    }
    @Override
    public void onBackPressed() {
        //清楚缓存的浪数
        WaveViewCtrl.receiceAward=0;
        WaveViewCtrl.taskNum=0;
        TabPositionPostedFm.isApply=true;
        // finish() is called instead of super.onBackPressed(), so the static resets above always
        // run before the activity closes and the next launch starts from zero counts with isApply
        // true.
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reassigned on every resume, not only in onCreate, so the cache refers to this activity
        // whenever it is in the foreground.
        ApplicationCache.context = this;
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
