package com.mivitec.employ.furypraise.mine.purse.exchange.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.evreto.fragment.BaseFragmentActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.ConvertCashCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 兑换商城：商城、余额提现、兑换提现记录三个页签（ConvertCashCtrl）
 *
 * Built like WithDrawActivity, on the same layout (ac_company_detail).
 */
public class ConvertToCashActivity extends BaseFragmentActivity {

    private ConvertCashCtrl convertCashCtrl = new ConvertCashCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        setContentView(R.layout.ac_company_detail);
        initTopView();
        initViewpager();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("兑换商城");
    }

    private void initViewpager() {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        pager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        // ConvertCashCtrl adds its three fragments on each call, so it is called once.
        convertCashCtrl.initViewPager(pager, indicator);
        // The three pages send their requests as they are made and share MallPraseCtrl's one
        // callback, so only the neighbours of the page shown are made, as a ViewPager does by default.
        pager.setOffscreenPageLimit(1);
    }
}
