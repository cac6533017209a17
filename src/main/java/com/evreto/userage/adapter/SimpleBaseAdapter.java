/*
 * Lists BaseSimpleItem rows through BaseLVAdapter with the given layout id; getItemView returns
 * the convertView it receives, unchanged.
 */
package com.evreto.userage.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.userage.domain.BaseSimpleItem;

import java.util.List;

public class SimpleBaseAdapter extends BaseLVAdapter<BaseSimpleItem> {

	public SimpleBaseAdapter(List<BaseSimpleItem> dataList, int idLayout) {
		super(dataList, idLayout);

	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

}
