/*
 * Fills grid cells from Simple items, each giving an icon resource and a title.
 */
package com.mivitec.employ.furypraise.mine.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.List;

public class GVadapter extends BaseLVAdapter<Simple> {

	public GVadapter(List<Simple> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ImageView img_resId=ViewHolder.getView(convertView,R.id.img_resId);
		TextView txt_title=ViewHolder.getView(convertView,R.id.txt_title);
		Simple simple=list.get(position);
		// The icon is set as the view's background, not its image source, so it is stretched to
		// the view's bounds.
		img_resId.setBackgroundResource(simple.getResId());
		txt_title.setText(simple.getTitle());
		return convertView;
	}

}
