/*
 * Row filler for posted positions on top of BaseLVAdapter. All four tags are hidden first, then
 * the work year and up to three skill tags are shown. Name, salary with an optional month
 * multiplier, company name and a DateUtils-formatted release date complete the row.
 */
package com.mivitec.employ.furypraise.position.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.DateUtils;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;

import java.util.List;

public class PositionAdapterPosted extends BaseLVAdapter<PositionDetail> {

	public PositionAdapterPosted(List<PositionDetail> list, int idLayout) {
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
		TextView txt_postion_name = ViewHolder.getView(convertView,R.id.txt_postion_name);
		TextView txt_company_name = ViewHolder.getView(convertView,R.id.txt_company_name);
		TextView txt_date = ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_a = ViewHolder.getView(convertView, R.id.txt_a);
		TextView txt_b = ViewHolder.getView(convertView, R.id.txt_b);
		TextView txt_c = ViewHolder.getView(convertView, R.id.txt_c);
		TextView txt_d = ViewHolder.getView(convertView, R.id.txt_d);
		//装载数据
		txt_a.setVisibility(View.GONE);
		txt_b.setVisibility(View.GONE);
		txt_c.setVisibility(View.GONE);
		txt_d.setVisibility(View.GONE);
		// The work year is shown as given, with no suffix added.
		if(!StringUtils.isBlank(positonDetail.getWork_year())){
			txt_a.setVisibility(View.VISIBLE);
			txt_a.setText(positonDetail.getWork_year());
		}
		//赋予技能标签
		String[] skill = positonDetail.getPosition_skill();
		// Tags depend on the skill count. One skill fills b, and two fill b and c. Three put
		// skill[1] in b, skill[2] in c and skill[0] in d, so {Java, SQL, Git} gives b=SQL, c=Git,
		// d=Java. Zero skills, or more than three, show no skill tag.
		if(skill != null){
			int len = skill.length;
			switch (len) {
			case 1:
				txt_b.setText(skill[0]);
				txt_b.setVisibility(View.VISIBLE);
				break;
			case 2:
				txt_b.setVisibility(View.VISIBLE);
				txt_c.setVisibility(View.VISIBLE);

				txt_b.setText(skill[0]);
				txt_c.setText(skill[1]);
				break;
			case 3:
				txt_b.setVisibility(View.VISIBLE);
				txt_c.setVisibility(View.VISIBLE);
				txt_d.setVisibility(View.VISIBLE);

				txt_b.setText(skill[1]);
				txt_c.setText(skill[2]);
				txt_d.setText(skill[0]);
				break;
			default:
				break;
			}
		}
		txt_postion_name.setText(positonDetail.getName());//职位名称
		// For example, range 10k-15k with salary_month 13 shows 10k-15k*13, and a blank month
		// shows the range alone.
		txt_salary.setText(positonDetail.getSalary_range()+(StringUtils.isBlank(positonDetail.getSalary_month())?"":"*"+positonDetail.getSalary_month()));//薪酬
		if (positonDetail.getCompany() != null) {
			txt_company_name.setText(positonDetail.getCompany().getName());//公司名称
		} else {
			txt_company_name.setText("");
		}
		String date = DateUtils.getTwoDay(positonDetail.getRelease_date());//时间
		txt_date.setText(date);
	}

}
