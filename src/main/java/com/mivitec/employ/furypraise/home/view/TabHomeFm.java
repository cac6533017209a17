/*
 * Home tab fragment: it inflates the layout, starts HomeFmCtrl fetching data and wires the share
 * area at once. The wave view and view pager are set up by public methods that pass the views they
 * find to sub-controllers of homeFmCtrl.homeViewCtrl. Clicks on the wave and share containers go
 * to HomeFmCtrl.
 */
package com.mivitec.employ.furypraise.home.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.comp.textview.AutoLenghTextView;
import com.evreto.fragment.BaseFragment;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.WaveView;
import com.mivitec.employ.furypraise.home.ctrl.HomeFmCtrl;

public class TabHomeFm extends BaseFragment implements View.OnClickListener {

    /**
     * Public so that InviteCommentFragment can reach it through HomeACtrl to load the share URL.
     */
    public HomeFmCtrl homeFmCtrl = new HomeFmCtrl();
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_comment_invite,container,false);
        homeFmCtrl.getDataFromServer(getActivity(),this);
        initHomeShareViewById();
        return view;
    }
    /***
     * view容器
     */
    public void initHomeWaveViewById() {
        // Like initHomeViewPager, this reads view, so it works only after onCreateView has run;
        // neither is called within this class.
        WaveView waveView = (WaveView) view.findViewById(R.id.wave_view);
        View mRootView = view.findViewById(R.id.ll_wave);
        mRootView.setOnClickListener(this);
        AutoLenghTextView txt_percent= (AutoLenghTextView) view.findViewById(R.id.txt_percent);
        homeFmCtrl.homeViewCtrl.waveViewCtrl.setWaveViewResult(waveView,txt_percent);
    }
    public void initHomeShareViewById() {
        //拿到分享按钮上面的FrameLayout
        TextView txt_grade= (TextView)view.findViewById(R.id.txt_grade);
        FrameLayout fra_a = (FrameLayout)view.findViewById(R.id.fra_a);
        FrameLayout fra_b = (FrameLayout)view.findViewById(R.id.fra_b);
        View mContainer=view.findViewById(R.id.container);
        // Uses the same listener as ll_wave, so both clicks reach homeFmCtrl.onClick with the
        // clicked view.
        mContainer.setOnClickListener(this);
        homeFmCtrl.homeViewCtrl.shareViewCtrl.initShareView(fra_a,fra_b,mContainer,txt_grade);
    }
    public void initHomeHrById 	() {
        FrameLayout layout = (FrameLayout) this.view.findViewById(R.id.fra_red_pot);
        ImageView view = (ImageView) this.view.findViewById(R.id.img_red_pot);
    }
    public void initHomeViewPager() {
        ViewPager mViewPager = (ViewPager)view.findViewById(R.id.viewpager);
        FrameLayout container = (FrameLayout)view.findViewById(R.id.container_head);
        homeFmCtrl.homeViewCtrl.viewPagerCtrl.initViewpagerView(mViewPager, container);
    }




    @Override
    public void onClick(View v) {
        // The host must be a HomeActivity; any other host makes this cast throw
        // ClassCastException.
        homeFmCtrl.onClick(v, (HomeActivity) getActivity());
    }
}
