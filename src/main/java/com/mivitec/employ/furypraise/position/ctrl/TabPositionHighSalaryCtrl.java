/*
 * Loads paged position lists for two tabs, the posted list (type 0) and the recommended list (type
 * 1). Each loader requests 10 rows per page through PositionServer and registers a callback on the
 * shared PositionPraseCtrl instance. The callback stores the parsed PositionList in a field and
 * asks the fragment to build its list view. The binding methods then read that field, clear the
 * accumulated rows on page 1, append the page, and attach or refresh an adapter over those rows. A
 * tapped row opens PositionDetailActivityNew with that position's id.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.adapter.PositionAdapterNew;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;
import com.mivitec.employ.furypraise.position.view.TabPositionPostedFm;
import com.mivitec.employ.furypraise.position.view.TabPositionRecommendFm;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TabPositionHighSalaryCtrl extends BaseCtrl{
	/**
	 * Each loader overwrites this just before its request, so it holds the type of the most recent
	 * request.
	 */
	private int position_type_id = 0;//0代表海量职位  1代表推荐职位

	private PositionPraseCtrl positionPraseCtrl = PositionPraseCtrl.getInstance();
	private PositionServer positionServer = new PositionServer();
	/**
	 * Page number of the last posted request; the binding method compares it with 1 to decide
	 * whether to clear the accumulated rows.
	 */
	private int pageNoHigh;
	private int PageNORecommend;
	private PositionAdapterNew adapterPosted;
	/**
	 * Rows accumulated across pages. The adapters are built on these list objects, so clearing or
	 * appending here changes what an adapter shows once it is notified.
	 */
	private List<PositionDetail> list_PositionDetails_recommend = new ArrayList<PositionDetail>();
	PositionAdapterNew adapterRecommend = null;
	private PositionPraseCtrl.PositionList positionListPosted;
	private List<PositionDetail> list_PositionDetails_high = new ArrayList<PositionDetail>();
	private PositionPraseCtrl.PositionList positionListRecommend;
	/**
	 * The callback casts fm to TabPositionPostedFm, so fm must be of that type. It stores
	 * result[0] before calling initListView, so the posted list is set by the time the list view
	 * is built.
	 */
	public void initPostedData(final Fragment fm,final int pageNo){//海量职位
		this.pageNoHigh = pageNo;
		int[] pageInfo = {pageNo,10};
		position_type_id = 0;
		positionServer.getPositionListPosted(pageInfo,position_type_id);
		positionPraseCtrl.setCallBack(new PositionPraseCtrl.DataToViewHighBack() {
			@Override
			public void dataToView(Object... result) {

				TabPositionPostedFm positionHighSalaryFm = (TabPositionPostedFm) fm;
				positionHighSalaryFm.loadFinish();
				positionListPosted = (PositionPraseCtrl.PositionList) result[0];
				positionHighSalaryFm.initListView();
			}
		});
	}
	
	/**
	 * Same flow as initPostedData, but for type 1 through getPositionList, and fm must be a
	 * TabPositionRecommendFm.
	 */
	public void initRecommendData(final Fragment fm,int pageNo){
		this.PageNORecommend = pageNo;
		int[] pageInfo = {pageNo,10};
		position_type_id = 1;
		positionServer.getPositionList(pageInfo, position_type_id);
		positionPraseCtrl.setCallBack(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				TabPositionRecommendFm positionRecommendFm = (TabPositionRecommendFm) fm;
				positionRecommendFm.loadFinish();
				positionListRecommend = (PositionPraseCtrl.PositionList) result[0];
				// A null result, a null position list or zero positions still runs initListView,
				// and then the empty view is shown.
				if(positionListRecommend != null && positionListRecommend.getPositions() != null && positionListRecommend.getPositions().size() !=0){
					positionRecommendFm.initListView();
				}else{
					positionRecommendFm.initListView();
					positionRecommendFm.setEmptyView();
				}
			}
		});
	}
	
	/**
	 * Does nothing until a recommend result has arrived. If the accumulated rows end up empty, an
	 * existing adapter is still told to redraw, so a page 1 with no rows after earlier pages shows
	 * an empty list.
	 */
	public void iniLVView(final ListView lv_content, final Fragment fragment) {
		if (positionListRecommend != null) {
			if (PageNORecommend == 1) {//如果是第一页需要把list清空
				list_PositionDetails_recommend.clear();
			}
			list_PositionDetails_recommend.addAll(positionListRecommend.getPositions());
			if (list_PositionDetails_recommend != null && list_PositionDetails_recommend.size() > 0) {
				// Later pages reuse adapterRecommend; it is built by the first page that has rows.
				if (PageNORecommend == 1 || adapterRecommend == null) {
					adapterRecommend = new PositionAdapterNew(list_PositionDetails_recommend,R.layout.adapter_office_new);
					lv_content.setAdapter(adapterRecommend);
					// 加入点击事件 职位详情界面
					lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {//点击事件
							((TabPositionRecommendFm) fragment).openPositonDetailActivity(position, list_PositionDetails_recommend);
						}
					});
				} else {
					adapterRecommend.notifyDataSetInvalidated();// 刷新数据
				}
			} else if (adapterRecommend != null) {
				adapterRecommend.notifyDataSetChanged();
			}
		}
	}
	

	/**
	 * Appends each page to the posted rows, and page 1 clears them first. For example, page 1 with
	 * 10 rows and then page 2 with 10 rows gives 20 rows. Later pages reuse the adapter built by
	 * the first page that has rows.
	 */
	public void iniPostedLVViews(ListView lv_content) {
			if (positionListPosted != null) {
				if (pageNoHigh == 1) {//如果是第一页需要把list清空
					list_PositionDetails_high.clear();
				}
				list_PositionDetails_high.addAll(positionListPosted
						.getPositions());
				if (list_PositionDetails_high != null && list_PositionDetails_high.size() > 0) {
					if (pageNoHigh == 1 || adapterPosted == null) {
						adapterPosted = new PositionAdapterNew(list_PositionDetails_high,
								R.layout.adapter_office_new);
						lv_content.setAdapter(adapterPosted);
						// 加入点击事件 职位详情界面
						lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {//点击事件
								// Unlike the recommend tab, where the fragment opens the detail
								// screen, the click here goes to this class's own
								// openPositonDetailActivity.
								openPositonDetailActivity(position, list_PositionDetails_high);
							}
						});
					} else {
						adapterPosted.notifyDataSetChanged();// 刷新数据
					}
				} else if (adapterPosted != null) {
					adapterPosted.notifyDataSetChanged();
				}
			}
	}
	/**
	 * Skips a null entry. Otherwise it records an analytics event and starts the detail screen
	 * from the application context, with the row's id as the positionId extra. position must lie
	 * within the list.
	 */
	protected void openPositonDetailActivity(int position, List<PositionDetail> list_PositionDetails) {
		if (list_PositionDetails.get(position) != null) {
			MobclickAgent.onEvent(ApplicationCache.context, "show_job_button_yetlist");
			Intent intent = new Intent(ApplicationCache.context,PositionDetailActivityNew.class);
			intent.putExtra("positionId",list_PositionDetails.get(position).getId());
			ApplicationCache.context.startActivity(intent);
		}
	}
}
