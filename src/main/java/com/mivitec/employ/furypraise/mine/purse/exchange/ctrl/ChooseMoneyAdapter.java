/*
 * List adapter for the amount picker that shows each Money item's title in the row's txt_title
 * view.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.Money;

import java.util.List;

/**
 * @desc 现金兑换选择金额界面
 */
public class ChooseMoneyAdapter extends BaseLVAdapter<Money> {

	/**
	 *  初始化adapter
	 *
	 */
	public ChooseMoneyAdapter(List<Money> list, int idLayout) {
		super(list, idLayout);
	}

	// 实现load方法，将数据和布局结合
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		// Every list entry must be non-null, since its title is read without a check.
		TextView txt= ViewHolder.getView(convertView, R.id.txt_title);
		Money money = list.get(position);
		txt.setText(money.getTitle());
		return convertView;
	}
}
