/*
 * Shows a titled page and asks DeliverColletCtrl to fetch data from the server as soon as the
 * activity is created. The activity listens for pull-to-refresh header and footer events and keeps
 * a page number that those events move. loadFinish stops both refresh indicators once the view has
 * been looked up.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.refreshview.PullToRefreshView;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.DeliverColletCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;

public class DevileryCollectActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	
	/**
	 * Stays null until initRefreshView looks it up, which is why loadFinish checks it before use.
	 */
	private PullToRefreshView mPullToRefreshView;
	DeliverColletCtrl colletCtrl = new DeliverColletCtrl();
	
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_devilery_collect);
        initBaseView();
        getDataFromServer();//到服务端取数据
    }
	
	/**
	 * 初始化view
	 */
	private void initBaseView(){
		initTopView();
	}

	/**
	 * 初始化顶部
	 */
	private void initTopView() {
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		pt.initTop(getResources().getString(R.string.mine_record));
	}
	
	/**
	 * 到服务端取数据
	 */
	private void getDataFromServer(){
		colletCtrl.getDataFromServer();
	}
	
    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshView(){
    	mPullToRefreshView = (PullToRefreshView) findViewById(R.id.refresh_view);
    	mPullToRefreshView.setOnHeaderRefreshListener(this);
    	mPullToRefreshView.setOnFooterRefreshListener(this);

    	// The footer is marked complete and the header put into its refreshing state, so the view
    	// starts out showing a header refresh.
    	mPullToRefreshView.onFooterRefreshComplete();
    	mPullToRefreshView.headerRefreshing();
    }
    
    /**
     * 停止刷新
     */
    public void loadFinish(){
        // Without this check loadFinish would throw when the refresh view was never looked up.
        if(mPullToRefreshView != null){
        	mPullToRefreshView.onHeaderRefreshComplete();
        	mPullToRefreshView.onFooterRefreshComplete();
        }
    }
    
    @Override  
    public void onResume() {  
       super.onResume();  
       // onPageStart and onPageEnd use the same page name so the two analytics events pair up.
       MobclickAgent.onPageStart("DevileryCollectActivity");
        MobclickAgent.onResume(this);   
    }  
       @Override  
    public void onPause() {  
       super.onPause();  
       MobclickAgent.onPageEnd("DevileryCollectActivity");
       MobclickAgent.onPause(this);  
    }

	/**
	 * Page counter for paged loading: it starts at 1, a footer pull adds one (1 becomes 2), and a
	 * header pull resets it to 1.
	 */
	private int pageNo = 1;
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		pageNo++;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageNo = 1;
	}

}
