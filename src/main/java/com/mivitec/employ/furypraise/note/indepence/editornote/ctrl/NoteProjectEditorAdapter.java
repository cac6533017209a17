/*
 * Binds each BasicProjectEcperience to a compact row that shows only the project name, the period
 * and the role held.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;

import java.util.List;

public class NoteProjectEditorAdapter extends BaseLVAdapter<BasicProjectEcperience> {
	public NoteProjectEditorAdapter(List<BasicProjectEcperience> list, int id_layout) {
		super(list, id_layout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_project =  (TextView)ViewHolder.getView(convertView, R.id.txt_project);
		TextView txt_date =  (TextView)ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_role =  (TextView)ViewHolder.getView(convertView, R.id.txt_role);
		BasicProjectEcperience basicProjectEcperience = this.list.get(position);
		// A null entry skips all three setText calls, leaving the row's previous text in place.
		if(basicProjectEcperience != null){
			txt_project.setText(basicProjectEcperience.getName());
			// Unlike the detail adapter, this joins the two times with a hyphen, so 2018-01 and
			// 2018-12 show as 2018-01-2018-12. A null begin or end time appears as null.
			txt_date.setText(basicProjectEcperience.getBegin_time()+"-"+basicProjectEcperience.getEnd_time());
			txt_role.setText(basicProjectEcperience.getHold_role());
		}
		return convertView;
	}
}
