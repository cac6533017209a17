/*
 * Binds each skill to a row, putting the skill name in one text view and its month value in the
 * other; a null entry leaves both views untouched.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.test.domain.SkillArray;

import java.util.List;

public class SkillAdapter extends BaseLVAdapter<SkillArray>{

	public SkillAdapter(List<SkillArray> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_skill=ViewHolder.getView(convertView, R.id.txt_skill);
		TextView txt_month=ViewHolder.getView(convertView, R.id.txt_month);
		SkillArray skillArray=list.get(position);
		if(skillArray!=null){
			txt_skill.setText(skillArray.getName());
			// getMonth returns a String, so setText shows it as text rather than treating it as a
			// resource id.
			txt_month.setText(skillArray.getMonth());
		}
		
		return convertView;
	}
	
	
	
}
