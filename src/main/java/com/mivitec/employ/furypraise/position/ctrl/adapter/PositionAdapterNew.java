/*
 * Row filler on top of BaseLVAdapter, used by TabPositionHighSalaryCtrl for both tabs. Each
 * non-null PositionDetail sets up to three tags for work years, place and education, and hides any
 * blank one. A status of "1" puts 已投递 where the salary would be. The company name, or empty text,
 * and a release date formatted by DateUtils.getTwoDay complete the row.
 */
package com.mivitec.employ.furypraise.position.ctrl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.DateUtils;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;

import java.util.List;

public class PositionAdapterNew extends BaseLVAdapter<PositionDetail> {
	/**
	 * Defaults to the application context; the three-argument constructor replaces it.
	 */
	private Context ctx = ApplicationCache.context;

	public PositionAdapterNew(List<PositionDetail> list, int idLayout) {
		super(list, idLayout);

	}

	public PositionAdapterNew(List<PositionDetail> list, int idLayout,Context ctx) {
		super(list, idLayout);
		this.ctx = ctx;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		PositionDetail positionDetail = list.get(position);
		if (positionDetail != null) {
			initItemView(convertView, positionDetail);
		}
		return convertView;
	}

	// 初始化视图数据
	private void initItemView(View convertView,
			PositionDetail positonDetail) {
		TextView txt_salary = ViewHolder.getView(convertView, R.id.txt_salary);
		TextView txt_postion_name = ViewHolder.getView(convertView,R.id.txt_postion_name);
		TextView txt_company_name = ViewHolder.getView(convertView,R.id.txt_company_name);
		TextView txt_date = ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_a = ViewHolder.getView(convertView, R.id.txt_a);
		TextView txt_b = ViewHolder.getView(convertView, R.id.txt_b);
		TextView txt_c = ViewHolder.getView(convertView, R.id.txt_c);
		TextView txt_d = ViewHolder.getView(convertView, R.id.txt_d);
		if (positonDetail != null) {
			// A blank value hides its tag, also on a recycled row. For example, "3" becomes "3年以上".
			txt_a.setVisibility(View.GONE);
			txt_b.setVisibility(View.GONE);
			txt_c.setVisibility(View.GONE);
			if (!StringUtils.isBlank(positonDetail.getWork_year())) {
				txt_a.setVisibility(View.VISIBLE);
				txt_a.setText(positonDetail.getWork_year() + "年以上");
			}
			if (!StringUtils.isBlank(positonDetail.getWork_place())) {
				txt_b.setVisibility(View.VISIBLE);
				txt_b.setText(positonDetail.getWork_place());
			}
			if (!StringUtils.isBlank(positonDetail.getEducation())) {
				txt_c.setVisibility(View.VISIBLE);
				txt_c.setText(positonDetail.getEducation());
			}
			// getStatus() must not be null here, since equals is called on it. For example, status
			// 1 shows 已投递, and any other status shows the salary range.
			if(positonDetail.getStatus().equals("1")){//已投递的显示
				txt_salary.setText("已投递");
			}else{
				txt_salary.setText(positonDetail.getSalary_range());//薪酬
			}
			txt_postion_name.setText(positonDetail.getName());//职位名称
			// Empty text for a missing company keeps a reused row from showing another company's
			// name.
			if (positonDetail.getCompany() != null) {
				txt_company_name.setText(positonDetail.getCompany().getName());//公司名称
			} else {
				txt_company_name.setText("");
			}
			// Unlike PositionAdapter, the date goes through DateUtils.getTwoDay instead of being
			// shown as received.
			String date = DateUtils.getTwoDay(positonDetail.getRelease_date());//时间
			txt_date.setText(date);
		}
	}

}
