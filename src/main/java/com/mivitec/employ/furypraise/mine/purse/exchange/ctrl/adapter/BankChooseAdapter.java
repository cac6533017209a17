/*
 * Binds each bank card to a list row showing the bank name, the card kind and its last four
 * digits.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;

import java.util.List;

public class BankChooseAdapter extends BaseLVAdapter<BankCard>{

	public BankChooseAdapter(List<BankCard> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ImageView img = ViewHolder.getView(convertView, R.id.img_head_photo);
		TextView txt_name = ViewHolder.getView(convertView, R.id.txt_name);
		TextView txt_number = ViewHolder.getView(convertView, R.id.txt_number);
		
		BankCard bankCard = list.get(position);
		txt_name.setText(bankCard.getBank_name());
		String type = "";
		
		// Type 1 reads 储蓄卡 and type 2 reads 信用卡. Any other value leaves it empty, so the row
		// starts with the tab before "尾号".
		if(bankCard.getType() == 1){
			type = "储蓄卡";
		}else if(bankCard.getType() == 2){
			type = "信用卡";
		}
		
		txt_number.setText(type + "\t  尾号 " + bankCard.getLast4());
		
		// Every row gets the same fixed image, whatever the bank.
		img.setBackgroundResource(R.drawable.test1);
		return convertView;
	}
}
