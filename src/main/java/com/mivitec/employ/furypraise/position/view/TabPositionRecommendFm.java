/*
 * Fragment for recommended positions that inflates the shared position-list layout, starts loading
 * page 1 when its view is created, and leaves fetching and list binding to a
 * TabPositionHighSalaryCtrl. Pull-to-refresh drives paging through pageNo, and loadFinish ends
 * both refresh indicators. The fragment hands itself to the controller and exposes initListView,
 * setEmptyView and openPositonDetailActivity as public entry points for list binding, the empty
 * state and item taps. A tapped item opens the detail screen with request code 277.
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
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Description:  推荐的职位
 */
public class TabPositionRecommendFm extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private View view;
    private TabPositionHighSalaryCtrl highSalaryCtrl=new TabPositionHighSalaryCtrl();
    PullToRefreshView mPullToRefreshView;
    private MyListView lv_content;
    private Activity act;

    /**
     * Page name sent to MobclickAgent on resume and pause.
     */
    private String pageName = "TabOfficesFmNew";
    private int pageNo=1;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_position_list, null);
        act=getActivity();
        // Page 1 is requested on each view creation, because pageNo starts at 1.
        highSalaryCtrl.initRecommendData(this,pageNo);
        lv_content=(MyListView)view. findViewById(R.id.lv_content);
        initRefreshView();
        initShareView();
        return view;
    }

    private void initRefreshView(){
        mPullToRefreshView =(PullToRefreshView) view.findViewById(R.id.refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }
    public void loadFinish(){
        if(mPullToRefreshView!=null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }
    public void initListView(){
        // The controller receives both the list and this fragment.
        highSalaryCtrl.iniLVView(lv_content,this);
    }
    public void setEmptyView(){
        // Inflated with the activity context; the next lines put it in place of the child at index
        // 1 of the list's parent, so that parent must already have at least two children.
        View emptyView = LayoutInflater.from(act).inflate(R.layout.view_empty_position, null);
        ((ViewGroup)lv_content.getParent()).removeViewAt(1);
        ((ViewGroup)lv_content.getParent()).addView(emptyView);
        // The list now shows the inserted layout whenever its adapter is empty.
        lv_content.setEmptyView(emptyView);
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
    public void openPositonDetailActivity(int position, List<PositionDetail> list_PositionDetails)
    {
        // Only non-null entries open a detail screen; position must be a valid index into
        // list_PositionDetails, or get throws.
        if(list_PositionDetails.get(position)!=null) {
            // Logged once for each tap on a non-null entry, before the detail screen opens.
            MobclickAgent.onEvent(getActivity(),"show_job_button_recommendlist");
            Intent intent = new Intent(ApplicationCache.context, PositionDetailActivityNew.class);
            intent.putExtra("positionId", list_PositionDetails.get(position).getId());
            startActivityForResult(intent, 277);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Footer pull: e.g. pageNo 3 becomes 4, and page 4 is requested.
        pageNo++;
        highSalaryCtrl.initRecommendData(this,pageNo);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Header pull restarts paging, so the next footer pull asks for page 2.
        pageNo = 1;
        highSalaryCtrl.initRecommendData(this,pageNo);
    }
}
