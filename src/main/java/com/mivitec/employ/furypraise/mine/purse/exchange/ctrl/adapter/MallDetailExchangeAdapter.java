/*
 * Binds title and content pairs to rows and highlights the third row with its own background and a
 * theme-coloured content text.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.List;

public class MallDetailExchangeAdapter extends BaseLVAdapter<Simple>{

	public MallDetailExchangeAdapter(List<Simple> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
		TextView txt_content = ViewHolder.getView(convertView, R.id.txt_content);
		RelativeLayout rel_all = ViewHolder.getView(convertView, R.id.rel_all);
		
		// Both branches set the background and colour, so a row view passed back in after showing
		// position 2 does not keep the highlight.
		if(position == 2){
			rel_all.setBackgroundResource(R.color.detail_bg);
			txt_content.setTextColor(ApplicationCache.context.getResources().getColor(R.color.app_theme));
		}else{
			rel_all.setBackgroundResource(R.color.white);
			txt_content.setTextColor(ApplicationCache.context.getResources().getColor(R.color.txt_black));
		}
		
		Simple simple = list.get(position);
		txt_title.setText(simple.getTitle());
		txt_content.setText(simple.getContent());
		return convertView;
	}

}
