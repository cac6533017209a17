/*
 * Fills each row built by BaseLVAdapter from the layout given to the constructor with the
 * BaseSimpleItem's name in R.id.txt_title, and returns the filled convertView.
 */
package com.mivitec.employ.furypraise.position.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.userage.domain.BaseSimpleItem;
import com.mivitec.employ.furypraise.R;

import java.util.List;

public class OfficeChoiceAdapter extends BaseLVAdapter<BaseSimpleItem> {

	public OfficeChoiceAdapter(List<BaseSimpleItem> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt = ViewHolder.getView(convertView, R.id.txt_title);
		txt.setText(list.get(position).getName());
		return convertView;
	}

}
