/*
 * Lets the user search positions and page through the results in a pull-to-refresh list. The
 * search field and list are wired up through PositionSearchDetailCtrl. Pulling down reloads page 1
 * and pulling up requests the next page; both pass the search field so the controller reads the
 * current query. loadFinish and initListView are public so other code can end the refresh
 * animations and set up the list.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.widget.ListView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.comp.refreshview.PullToRefreshView;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.PositionSearchDetailCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class PositionSearchActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private EditTextWithClear edt_search;
    PullToRefreshView mPullToRefreshView;
    private PositionSearchDetailCtrl positionSearchDetailCtrl = new PositionSearchDetailCtrl();
    /**
     * Page most recently requested, where 1 is the first page.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_position_search);
        initView();

    }

    private void initView() {
        initTopView();
        initEditTextView();
        initRefreshView();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("搜索职位");
    }

    private void initEditTextView() {
        edt_search = (EditTextWithClear) findViewById(R.id.edt_search);
        positionSearchDetailCtrl.initEditView(edt_search, this);
    }

    public void initListView() {
        ListView lv = (ListView) findViewById(R.id.lv);
        positionSearchDetailCtrl.initListView(lv);
    }

    private void initRefreshView() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Both header and footer indicators are ended because the caller does not say which pull
     * started the load. The null check covers a call made before initRefreshView.
     */
    public void loadFinish() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page advances before the request, so from pageNo 1 the first pull-up asks for page 2
        // and the next for page 3.
        pageNo++;
        positionSearchDetailCtrl.getData(edt_search, pageNo);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down restarts paging, so the next pull-up asks for page 2 again.
        pageNo=1;
        positionSearchDetailCtrl.getData(edt_search, pageNo);
    }
}
