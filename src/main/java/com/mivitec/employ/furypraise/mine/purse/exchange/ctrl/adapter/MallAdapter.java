/*
 * Binds each mall item to a row with its logo, its name and an exchange button. Pressing the
 * button opens MallDetailActivity with that item's id.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MallList;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.MallDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MallAdapter extends BaseLVAdapter<MallList>{

	public MallAdapter(List<MallList> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		MallList mallList = list.get(position);
		// A null entry skips all binding and returns convertView unchanged.
		if(mallList!=null){
			ImageView img = ViewHolder.getView(convertView, R.id.img);
			// Picasso fetches the logo from its address and sets it into the image when loading
			// finishes.
			Picasso.with(ApplicationCache.context).load(mallList.getLogo()).into(img);
			
			TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
			txt_title.setText(mallList.getName());

			Button btn_exchange = ViewHolder.getView(convertView, R.id.btn_exchange);
			// A new listener is set on every bind and replaces the one before, so a reused button
			// opens the item now shown.
			btn_exchange.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ApplicationCache.context, MallDetailActivity.class);
					// The list is read by position at click time, so if the list changes between
					// bind and click, the id sent is the one now at that position.
					intent.putExtra("id", list.get(position).getId());
					ApplicationCache.context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
}
