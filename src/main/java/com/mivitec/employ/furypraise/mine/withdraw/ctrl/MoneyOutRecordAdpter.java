/*
 * List adapter for withdrawal records. Each row shows the withdrawal time, the amount with a "元"
 * suffix, and a status text and colour chosen from the record's status code.
 */
package com.mivitec.employ.furypraise.mine.withdraw.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.withdraw.modle.MoneyRecordNew;

import java.util.List;

public class MoneyOutRecordAdpter extends BaseLVAdapter<MoneyRecordNew>{

	public MoneyOutRecordAdpter(List<MoneyRecordNew> list, int idLayout) {
	    super(list, idLayout);
	    
    }

	@Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_date=ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_money=ViewHolder.getView(convertView, R.id.txt_money);
		TextView txt_state=ViewHolder.getView(convertView, R.id.txt_state);
		MoneyRecordNew moneyRecord=list.get(position);
		// A null record leaves the row's views with whatever they already held.
		if(moneyRecord!=null){
			txt_date.setText(moneyRecord.getWithdraw_time());
			txt_money.setText(moneyRecord.getWithdraw_money()+"元");
			// Status 0 means processing, 1 success and 2 failure. Any other code leaves the status
			// text and colour unchanged.
			if(moneyRecord.getWithdraw_status()==0){
				
				txt_state.setTextColor(ApplicationCache.context.getResources().getColor(R.color.money_out_success));
				txt_state.setText("正在处理");
			}else if(moneyRecord.getWithdraw_status()==1){
				txt_state.setTextColor(ApplicationCache.context.getResources().getColor(R.color.app_theme));
				txt_state.setText("成功");
			}else if(moneyRecord.getWithdraw_status()==2){

				txt_state.setTextColor(ApplicationCache.context.getResources().getColor(R.color.money_out_fail));
				txt_state.setText("失败");
			}
		}
		return convertView;
    }


}
