/*
 * Fragment that shows a paged list of posted positions inside a pull-to-refresh view and leaves
 * every fetch and list setup to a TabPositionHighSalaryCtrl. Becoming visible loads page 1, but
 * only while the static isApply flag is set, and the flag is cleared afterwards. Header pulls
 * reset pageNo to 1 and footer pulls advance it, each followed by a fetch, and loadFinish closes
 * both refresh indicators. The controller is handed this fragment, and initListView binds the list
 * and the share banner.
 */
package com.mivitec.employ.furypraise.position.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evreto.comp.refreshview.PullToRefreshView;
import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.NoteCreateActivity;
import com.mivitec.employ.furypraise.position.ctrl.TabPositionHighSalaryCtrl;
import com.umeng.analytics.MobclickAgent;

public class TabPositionPostedFm extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
    private View view;
    private TabPositionHighSalaryCtrl highSalaryCtrl=new TabPositionHighSalaryCtrl();
    PullToRefreshView mPullToRefreshView;
    private MyListView lv_content;
    private Activity act;
    /**
     * Shared by every instance of this class; while it is false, becoming visible loads nothing.
     */
    public static boolean isApply=true;


    /**
     * Page name reported to MobclickAgent in onResume and onPause.
     */
    private String pageName = "TabPositionHighSalaryFm";
    /**
     * Number of the last requested page; starts at 1.
     */
    private int pageNo=1;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_position_list, null);
        act=getActivity();
        initRefreshView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint that super has just stored, so the load runs only when the fragment
        // becomes visible, not when it is hidden.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }
    private void onVisible() {
        if(TabPositionPostedFm.isApply) {
            highSalaryCtrl.initPostedData(this, 1);
        }
        // Cleared whether or not a load ran, so later visibility changes keep the loaded list
        // until isApply is set to true again.
        TabPositionPostedFm.isApply=false;
    }
    private void initRefreshView(){
        mPullToRefreshView = (PullToRefreshView)view. findViewById(R.id.refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }
    public void loadFinish(){
        // The refresh view is only found in onCreateView; before that there is nothing to
        // complete.
        if(mPullToRefreshView!=null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }
    /**
     * The share banner listeners are attached here rather than in onCreateView, so they exist only
     * after this method has run.
     */
    public void initListView(){
        lv_content=(MyListView)view. findViewById(R.id.lv_content);
        highSalaryCtrl.iniPostedLVViews(lv_content);
        initShareView();
    }

    private void initShareView(){
        final RelativeLayout rel_share =(RelativeLayout) view.findViewById(R.id.rel_share);
        rel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivty(NoteCreateActivity.class);
            }
        });
        setListener(view,R.id.img_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_share.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Advances before fetching, e.g. from 1 to 2, so each footer pull requests the next page.
        pageNo++;
        highSalaryCtrl.initPostedData(this,pageNo);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNo = 1;
        highSalaryCtrl.initPostedData(this, pageNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 277 is also the request code TabPositionRecommendFm uses when it opens a position
        // detail; only a RESULT_OK return reloads page 1.
        if (requestCode == 277&& resultCode == Activity.RESULT_OK ) {
            highSalaryCtrl.initPostedData(this, 1);
        }

    }
}
