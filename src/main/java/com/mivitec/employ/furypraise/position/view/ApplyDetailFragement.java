/*
 * Shows one company's open positions as a tappable list, taken from the serialized CompanyDetail
 * in the fragment's arguments under "seriableClass". onCreateView inflates the layout first, then
 * initData copies the positions into the fragment's own list and builds the list view from it. The
 * adapter and the click handler share that one list, so a row index is also the index used to look
 * up the position id that is sent to PositionDetailActivityNew. onResume and onPause bracket the
 * page for Umeng analytics under the fragment's name.
 */
package com.mivitec.employ.furypraise.position.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.adapter.PositionAdapterNew;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ApplyDetailFragement extends Fragment{
	private View view;
	/**
	 * Created empty up front so the later null checks always pass and addAll has a target; the
	 * adapter is built on this same list, so row N is element N.
	 */
	private List<PositionDetail> company_position_list = new ArrayList<>();
	private ListView lv_content;
	
	public ApplyDetailFragement() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must be assigned before initData runs, because iniLVView looks up the ListView inside
		// this view; with a null root the container's layout params are not applied.
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fm_position_list, null);
		initData();
		return view;
	}

	private void initData() {
		// Precondition: the arguments bundle must be set and must hold a CompanyDetail under this
		// exact key; a company with null positions leaves the list unbuilt.
		CompanyDetail companyDetail = (CompanyDetail) getArguments().getSerializable("seriableClass");
		if(companyDetail != null && companyDetail.getPositions() != null){
			company_position_list.addAll(companyDetail.getPositions());
			iniLVView();
		}
	}
	
	private void iniLVView(){
		// With zero positions no adapter or click listener is attached, so the list stays blank.
		if (company_position_list != null && company_position_list.size() > 0) {
			lv_content = (ListView)view.findViewById(R.id.lv_content);
			PositionAdapterNew adapter = new PositionAdapterNew(company_position_list,R.layout.adapter_office_new);
			lv_content.setAdapter(adapter);
			lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					openPositionDetailActivity(position);
				}
			});
		}
	}
	
	protected void openPositionDetailActivity(int position) {
		if (company_position_list != null && company_position_list.get(position) != null) {
			// The intent is built on the shared ApplicationCache.context rather than this
			// fragment's activity; REORDER_TO_FRONT brings an existing detail screen forward
			// instead of stacking a new one.
			Intent intent = new Intent(ApplicationCache.context, PositionDetailActivityNew.class);
			intent.putExtra("positionId", company_position_list.get(position).getId());
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
		
	}

	//友盟统计 
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ApplyDetailFragement"); 
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ApplyDetailFragement"); 
	}
}
