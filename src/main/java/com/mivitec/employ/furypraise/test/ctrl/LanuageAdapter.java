/*
 * Binds each language entry in the adapter's list to a row, showing the language name in one text
 * view and its degree name in the other.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.test.domain.LanuageArray;

import java.util.List;

public class LanuageAdapter extends BaseLVAdapter<LanuageArray>{

	public LanuageAdapter(List<LanuageArray> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_skill=ViewHolder.getView(convertView, R.id.txt_skill);
		TextView txt_month=ViewHolder.getView(convertView, R.id.txt_month);
		LanuageArray lanuageArray=list.get(position);
		// A null entry leaves both text views untouched, so the row keeps whatever text it already
		// held.
		if(lanuageArray!=null){
			txt_skill.setText(lanuageArray.getLanguage_name());
			txt_month.setText(lanuageArray.getLanguage_degree_name());
		}
		
		return convertView;
	}
	
}
