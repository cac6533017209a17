/*
 * Supplies rows for the Mine menu from parallel arrays of titles and icon resources. Row 0 also
 * shows the number passed in as receive_award.
 */
package com.mivitec.employ.furypraise.mine.ctrl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.utils.AppContext;

/**
 *我的界面列表适配器
 */
public class AdapterMine extends BaseAdapter {

	private String[] title;
	private int[] drawables;
	private int receive_award;
	
	
	public AdapterMine(String[] title, int[] drawables, int receive_award) {
		super();
		this.title = title;
		this.drawables = drawables;
		this.receive_award = receive_award;
	}
	@Override
	public int getCount() {
		// When the user type is "0", the last title is left out, so a five-entry array gives such
		// a user four rows. Both arrays need at least as many entries as this count.
		return AppContext.getUerType().equals("0")? title.length-1: title.length;
	}

	@Override
	public Object getItem(int position) {
		return title[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(ApplicationCache.context).inflate(R.layout.adapter_mine, null);
		}
			TextView txt_title=ViewHolder.getView(convertView,R.id.txt_title);
			txt_title.setText(title[position]);
			// Only row 0 sets the purse text; other rows leave that view as the layout or a
			// recycled row left it.
			if(position==0) {
                TextView txt_purse = ViewHolder.getView(convertView,R.id.txt_purse);
                txt_purse.setText(receive_award+"");
            }
			ImageView img_head=ViewHolder.getView(convertView,R.id.img_head);
			img_head.setImageResource(drawables[position]);
		return convertView;
	}

	

}
