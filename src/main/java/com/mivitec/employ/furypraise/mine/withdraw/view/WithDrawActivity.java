/*
 * Hosts the withdrawal screen: it hides the title bar, loads the layout, titles the top bar and
 * hands the pager and its tab indicator to WithDrawViewPagerCtrl to fill. WithDrawFragment calls
 * back into it to switch pages, and on teardown it raises the record fragment's shared reload
 * flag.
 */
package com.mivitec.employ.furypraise.mine.withdraw.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.evreto.fragment.BaseFragmentActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.withdraw.ctrl.WithDrawViewPagerCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.viewpagerindicator.TabPageIndicator;

public class WithDrawActivity extends BaseFragmentActivity {

    private WithDrawViewPagerCtrl drawViewPagerCtrl = new WithDrawViewPagerCtrl();
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        setContentView(R.layout.ac_company_detail);

        init();
    }

    private void init() {
        initTopView();
        initViewpager();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop(getResources().getString(R.string.mine_money_out));
    }

    public void initViewpager() {
        pager=(ViewPager)findViewById(R.id.pager);
        TabPageIndicator indicator=(TabPageIndicator)findViewById(R.id.indicator);
        pager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        drawViewPagerCtrl.initViewPager(pager, indicator);
    }

    /**
     * Selects the pager's second page (index 1). WithDrawFragment calls this from its success
     * dialog, so initViewpager must already have set pager.
     */
    public void setViewpagerToRecords(){
        pager.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the records as stale, so the next WithDrawRecordFragment to become visible
        // requests the list again instead of skipping the request.
        WithDrawRecordFragment.isLoad = true;
    }
}
