/*
 * Lists job objectives one per row, with the objective's function as the title and a line joining
 * the desired salary range and the hoped-for place.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.test.domain.ObjectiveList;

import java.util.List;

public class NoteCareerAdapter extends BaseLVAdapter<ObjectiveList>{

	public NoteCareerAdapter(List<ObjectiveList> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_career_name=ViewHolder.getView(convertView, R.id.txt_career_name);
		TextView txt_edit=ViewHolder.getView(convertView, R.id.txt_edit);
		TextView txt_content=ViewHolder.getView(convertView, R.id.txt_content);
		ObjectiveList objectiveList=list.get(position);
		if(objectiveList!=null){
			txt_career_name.setText(objectiveList.getObjective_functions());
			// Joins the salary range, the literal "元/" and the place, so "5000-8000" and
			// "Shanghai" give "5000-8000元/Shanghai"; a null part prints as "null".
			txt_content.setText(objectiveList.getWish_salary_range()+"元/"+objectiveList.getHope_place());
		}
		
		return convertView;
	}

	
	
	
}
