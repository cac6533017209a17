/*
 * Runs keyword searches for positions and shows the paged results in a ListView. The keyboard's
 * search action calls getData for page 1. getData stores the page, sends the keyword to the server
 * and saves it to history. The reply callback stores the parsed list and asks
 * PositionSearchActivity to rebuild its list. Page 1 replaces the shown rows with a new adapter,
 * later pages append to the same backing list, and tapping a row opens PositionDetailActivityNew
 * for that row's id.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.adapter.PositionAdapterNew;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;
import com.mivitec.employ.furypraise.position.view.PositionSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位搜索控制类
 */

public class PositionSearchDetailCtrl extends BaseCtrl {
	
	/**
	 * Set on each getData call and read by initListView to decide between replacing and appending
	 * rows.
	 */
	private int pageNo=1;
	private SearchHistoryCtrl searchHistoryCtrl = new SearchHistoryCtrl();
	private PositionServer positionServer = new PositionServer();
	private PositionPraseCtrl positionPraseCtrl = PositionPraseCtrl.getInstance();
	private PositionPraseCtrl.PositionList positionList;
	private PositionSearchActivity positionSearchActivity;
	private PositionAdapterNew adapter;
	/**
	 * The adapter is built over this same list, so clearing or appending to it and then calling
	 * notifyDataSetChanged is what updates the rows.
	 */
	private List<PositionDetail> list_PositionDetails = new ArrayList<PositionDetail>();

	/**
	 * 软键盘回车进入搜索
	 * 
	 * @param edt_search
	 *            EditTextWithClear
	 */
	public void initEditView(final EditTextWithClear edt_search, PositionSearchActivity positionSearchActivity) {
		// This activity must be set before any reply arrives, because the reply callback calls its
		// initListView.
		this.positionSearchActivity = positionSearchActivity;
		edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					getData(edt_search,1);
				}
				// Returning false lets the editor's default handling of the action continue.
				return false;
			}
		});
	}

	/**
	 * 从编辑框中获取搜索数据 关键字
	 */
	public void getData(EditTextWithClear edt_search,int pageNo) {
		this.pageNo=pageNo;
		String result = ViewUtils.getStringOfView(edt_search);
		// A blank keyword only shows a toast; nothing is sent and nothing is saved.
		if (StringUtils.isBlank(result)) {
			showToast("请输入搜索内容");
		} else {
			getSearchDataResult(result);// 获取服务端搜索得到的结果
			// The keyword is saved to history as soon as the request is sent, without waiting for
			// a reply.
			searchHistoryCtrl.setDataToLocal(result);// 将搜索结果缓存在本地

		}
	}

	// 获取搜索服务端数据的结果
	private void getSearchDataResult(String result) {
		positionServer.getPositionListSearch(result, pageNo);
		positionPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// A null result is ignored, so loadFinish is not called and the stored list stays
				// as it was.
				if (result != null) {
					((PositionSearchActivity) ApplicationCache.context).loadFinish();// 搜索完毕，隐藏进度条框
					positionList = (PositionPraseCtrl.PositionList) result[0];
					positionSearchActivity.initListView();
				}
			}
		});
	}

	/**
	 * 初始化显示列表
	 */
	public void initListView(ListView lv_content) {
		// Example: page 1 with 10 rows clears the list and binds a new adapter; page 2 with 10
		// more appends them, making 20, and only notifies the adapter.
		if (positionList != null) {
			if(pageNo==1) {
				list_PositionDetails.clear();
			}
			list_PositionDetails.addAll(positionList.getPositions());
			if (list_PositionDetails != null && list_PositionDetails.size() > 0) {
				if(pageNo==1) {
					adapter = new PositionAdapterNew(list_PositionDetails, R.layout.adapter_office_new);
					lv_content.setAdapter(adapter);
					lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							openPositonDetailActivity(position, list_PositionDetails);
						}
					});
				} else {
					adapter.notifyDataSetChanged();
				}
			} else if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 打开具体职位详情页
	 * 
	 * @param position
	 */
	protected void openPositonDetailActivity(int position, List<PositionDetail> list_PositionDetails) {
		// The id goes under "positionId", the key PositionDetailDataCtrl reads.
		if (list_PositionDetails.get(position) != null) {
			Intent intent = new Intent(ApplicationCache.context, PositionDetailActivityNew.class);
			intent.putExtra("positionId", list_PositionDetails.get(position).getId());
			ApplicationCache.context.startActivity(intent);
		}
	}
}
