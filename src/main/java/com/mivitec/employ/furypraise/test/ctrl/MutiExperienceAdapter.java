/*
 * Shows each Simple item's title in a row and lets the user remove that item by tapping the row's
 * delete icon, which shrinks the backing list and redraws the list.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.List;

public class MutiExperienceAdapter extends BaseLVAdapter<Simple> {

	public MutiExperienceAdapter(List<Simple> list, int idLayout) {
		super( list, idLayout);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		final TextView txt_title=ViewHolder.getView(convertView, R.id.txt_title);
		ImageView img=ViewHolder.getView(convertView, R.id.img_delete);
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removes the item at the position captured when this row was bound;
				// notifyDataSetChanged then rebinds the rows, so each later item shifts up by one.
				list.remove(position);
				notifyDataSetChanged();
			}
		});
		txt_title.setText(list.get(position).getTitle());
		return convertView;
	}
	
	
	
}
