/*
 * Binds wallet money records: each row shows the creation time, a label derived from the record's
 * source, and the amount, signed and colored by the record's type.
 */
package com.mivitec.employ.furypraise.mine.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.modle.domain.MoneyRecord;

import java.util.List;

public class PurseMoneyAdapter extends BaseLVAdapter<MoneyRecord> {
	
	public PurseMoneyAdapter(List<MoneyRecord> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		TextView txt_date = ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
		TextView txt_point = ViewHolder.getView(convertView, R.id.txt_point);
		MoneyRecord moneyRecord = this.list.get(position);
		txt_date.setText(moneyRecord.getCreate_time());
		String source=moneyRecord.getSource();
		String result="";
		// getSource must not be null here. "review" and "withdraw" each have their own label, and
		// every other source falls through to the third label.
		if(source.equals("review")){
			result="点评好友";
		}else if(source.equals("withdraw")){
			result="提现";
		}else{
			result="兑换";
		}
		txt_title.setText(result);
		// Type 0 is shown in the theme color with a leading plus. Any other type, for example 1
		// with money 5, is shown in red as "-5".
		if(moneyRecord.getType()==0){
			txt_point.setTextColor(ApplicationCache.context.getResources().getColor(R.color.app_theme));
			txt_point.setText("+"+moneyRecord.getMoney());
		}else{
			txt_point.setTextColor(ApplicationCache.context.getResources().getColor(R.color.txt_red));
			txt_point.setText("-"+moneyRecord.getMoney());
		}	
		return convertView;
	}
}
