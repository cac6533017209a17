/*
 * Plain BaseAdapter listing positions. Each row is inflated from adapter_office_others only when
 * no view is passed in for reuse. The row is then filled with the name and salary on top, and
 * years, place, education and rank below. Missing years or education hide their field, and the
 * value 暂无 shows as 不限.
 */
package com.mivitec.employ.furypraise.position.ctrl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evreto.adapter.ViewHolder;
import com.evreto.comp.textview.AutoLenghTextView;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;

import java.util.ArrayList;
import java.util.List;

public class CompanyOthersPositionDetailAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list, held by reference, so
	 * changes to that list appear after notifyDataSetChanged.
	 */
	List<PositionDetail> list = new ArrayList<PositionDetail>();
	public CompanyOthersPositionDetailAdapter(List<PositionDetail> list){
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ApplicationCache.context).inflate( R.layout.adapter_office_others, null);
		}
		PositionDetail office = list.get(position);
		// A null entry returns the view without filling it, so a reused view keeps the text it
		// already had.
		if(office != null){
			initTopView(convertView,office);
			initBottomView(convertView,office);
		}
		return convertView;
	}
	private void initTopView(View convertView,PositionDetail office) {
		TextView txt_office = ViewHolder.getView(convertView,R.id.txt_office);
		TextView txt_salary = ViewHolder.getView(convertView, R.id.txt_salary);
		txt_office.setText(office.getName());
		txt_salary.setText(office.getSalary_range());
	}
	private void initBottomView(View convertView,PositionDetail office) {
		AutoLenghTextView txt_years = ViewHolder.getView(convertView, R.id.txt_years);
		AutoLenghTextView txt_place = ViewHolder.getView(convertView, R.id.txt_place);
		AutoLenghTextView txt_education = ViewHolder.getView(convertView, R.id.txt_education);
		AutoLenghTextView txt_rank = ViewHolder.getView(convertView,R.id.txt_rank);
		//添加判断 没有则隐藏
		if(office.getWork_year() != null){
			txt_years.setVisibility(View.VISIBLE);
			if(office.getWork_year().equals("暂无")){
				txt_years.setText("不限");
			}else {
				txt_years.setText(office.getWork_year() + "以上");
			}
		}else{
			txt_years.setVisibility(View.GONE);
		}
		txt_years.invalidate();
		txt_place.setText(office.getWork_place());
		txt_place.invalidate();
		// Same rule as for the years; for example, 本科 shows as 本科及以上学历.
		if(office.getEducation() != null){
			txt_education.setVisibility(View.VISIBLE);
			if(office.getEducation().equals("暂无")){
				txt_education.setText("不限");
			}else {
				txt_education.setText(office.getEducation() + "及以上学历");
			}
		}else{
			txt_education.setVisibility(View.GONE);
		}
		txt_place.invalidate();
		// For example, rank 2 with an overall rank of 15 shows as 2/15.
		txt_rank.setText(office.getRank() + "/" + office.getOverall_rank());
		txt_rank.invalidate();
	}

}
