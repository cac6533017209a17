/*
 * Binds position-record items into list rows: name, salary range, company, place joined with
 * education, and release date, all read from each item's position detail.
 */
package com.mivitec.employ.furypraise.mine.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.position.modle.domain.PositionRecordItem;

import java.util.List;

/**
 * 职位记录适配器
 */
public class CollectAdapter extends BaseLVAdapter<PositionRecordItem> {


	public CollectAdapter(List<PositionRecordItem> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A null entry leaves the supplied view untouched, so a recycled row keeps its earlier
		// texts.
		if(list.get(position)!=null){
			PositionDetail applyPosition=list.get(position);
			if(applyPosition!= null){
				initView(convertView,applyPosition);
			}
		}
		return convertView;
	}


	/**
	 * @param convertView
	 * @param applyPosition 初始化View
	 */
	private void initView(View convertView,PositionDetail applyPosition) {
		TextView txt_position_name= ViewHolder.getView(convertView,R.id.txt_position_name);
		TextView txt_salary= ViewHolder.getView(convertView,R.id.txt_salary);
		TextView txt_company_name= ViewHolder.getView(convertView,R.id.txt_company_name);
		TextView txt_remark= ViewHolder.getView(convertView,R.id.txt_remark);
		TextView txt_date= ViewHolder.getView(convertView,R.id.txt_date);
		txt_position_name.setText(applyPosition.getName());
		txt_salary.setText(applyPosition.getSalary_range());
		// getCompany must not return null here, because its name is read directly.
		txt_company_name.setText(applyPosition.getCompany().getName());
		// Place A and education B are shown as A|B; a null part appears as the text null through
		// Java string concatenation.
		txt_remark.setText(applyPosition.getWork_place()+"|"+applyPosition.getEducation());
		txt_date.setText(applyPosition.getRelease_date());
	}

}
