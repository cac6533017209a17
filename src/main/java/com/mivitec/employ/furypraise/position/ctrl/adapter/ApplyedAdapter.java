/*
 * Fills each row built by BaseLVAdapter from the layout given to the constructor: the Simple
 * item's title goes into R.id.title, its content goes into R.id.txt_content, and the filled
 * convertView is returned.
 */
package com.mivitec.employ.furypraise.position.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.List;

public class ApplyedAdapter extends BaseLVAdapter<Simple> {

	public ApplyedAdapter(List<Simple> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_title = ViewHolder.getView(convertView, R.id.title);
		TextView txt_content = ViewHolder.getView(convertView, R.id.txt_content);
		txt_title.setText(list.get(position).getTitle());
		txt_content.setText(list.get(position).getContent());
		return convertView;
	}

}
