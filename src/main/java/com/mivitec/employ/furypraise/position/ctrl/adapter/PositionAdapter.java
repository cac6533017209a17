/*
 * Row filler for a position list on top of BaseLVAdapter. For each non-null PositionDetail it sets
 * the salary, position name, company name, a tab-joined summary of place, years and education, and
 * the release date as received.
 */
package com.mivitec.employ.furypraise.position.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;

import java.util.List;

public class PositionAdapter extends BaseLVAdapter<PositionDetail> {

	public PositionAdapter(List<PositionDetail> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		PositionDetail positionDetail = list.get(position);
		if(positionDetail != null){
			initItemView(convertView,positionDetail);
		}
		return convertView;
	}

	// 初始化视图数据
	private void initItemView(View convertView, PositionDetail positonDetail) {
		TextView txt_salary = ViewHolder.getView(convertView, R.id.txt_salary);
		TextView txt_postion_name = ViewHolder.getView(convertView,
				R.id.txt_postion_name);
		TextView txt_company_name = ViewHolder.getView(convertView,R.id.txt_company_name);
		TextView txt_remark = ViewHolder.getView(convertView, R.id.txt_remark);
		TextView txt_date = ViewHolder.getView(convertView,R.id.txt_date);
		//装载数据
		txt_salary.setText(positonDetail.getSalary_range());//工资
		txt_postion_name.setText(positonDetail.getName());//职位名称
		// With no company, the name field is emptied, so a recycled row shows no other company.
		if (positonDetail.getCompany() != null) {
			txt_company_name.setText(positonDetail.getCompany().getName());//公司名称
		} else {
			txt_company_name.setText("");
		}
		// For example, place 上海, years 3年 and education 本科 give 上海\t3年\t本科. A null part is written
		// as null by Java string concatenation.
		txt_remark.setText(positonDetail.getWork_place()+"\t"+positonDetail.getWork_year()+"\t"+positonDetail.getEducation());//选项描述
		// The release date is shown as received, with no DateUtils formatting.
		txt_date.setText(positonDetail.getRelease_date());
	}

}
