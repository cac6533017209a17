/*
 * Hosts the positions tab: a ViewPager with a TabPageIndicator whose pages are set up by a shared
 * controller, under a top bar whose search icon opens PositionSearchActivity. The layout is
 * inflated through a themed inflater so the indicator gets its page-indicator style. init inflates
 * the layout before the pager and top bar are looked up in it. Analytics page start and end are
 * tracked in onResume and onPause.
 */
package com.mivitec.employ.furypraise.position.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.TabPositionAllFmCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

public class TabPositionAllFm extends BaseFragment {
    private View view;
    public static int type=0;
    /**
     * Static, so every instance of this fragment and any other code share one controller.
     */
    public static TabPositionAllFmCtrl allFmCtrl=new TabPositionAllFmCtrl();
    private String pageName="TabPositionAllFm";
    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    public TabPositionAllFm() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        init(inflater);
        return view;
    }

    /**
     * The content view must be inflated first, because initViewpager and initTopView look up views
     * in it.
     */
    private void init(LayoutInflater inflater) {
        initContentView(inflater);
        initViewpager();
        initTopView();
    }

    private void initTopView() {
        PageTopView pt=(PageTopView)view.findViewById(R.id.pt);
        pt.initTop("职位", R.drawable.ic_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses ApplicationCache.context as the intent's context, while the fragment itself
                // starts the activity.
                Intent intent=new Intent(ApplicationCache.context, PositionSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initContentView(LayoutInflater inflater) {
        // Wrapping the activity in Theme_PageIndicatorDefaults and cloning the inflater makes the
        // inflated views, the TabPageIndicator included, take their styles from that theme.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_PageIndicatorDefaults);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        // Inflated without a parent; onCreateView returns this view for the fragment to attach.
        view=localInflater.inflate(R.layout.ac_office_all,null);
    }
    private void initViewpager() {
        ViewPager pager=(ViewPager)view.findViewById(R.id.pager);
        TabPageIndicator indicator = (TabPageIndicator)view.
                findViewById(R.id.indicator);
        allFmCtrl.initViewPager(pager, indicator, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same pageName.
        MobclickAgent.onPageStart(pageName);
    }
    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
}
