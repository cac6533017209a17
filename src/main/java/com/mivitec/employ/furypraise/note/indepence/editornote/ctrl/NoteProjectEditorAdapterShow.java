/*
 * Binds each BasicProjectEcperience to a detailed row. The period, name, project customer, role,
 * team size, tools, skills and description each go into their own text view, looked up by id on
 * the row.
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

public class NoteProjectEditorAdapterShow extends BaseLVAdapter<BasicProjectEcperience> {
	public NoteProjectEditorAdapterShow(List<BasicProjectEcperience> list, int id_layout) {
		super(list, id_layout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_date =  (TextView)ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_project =  (TextView)ViewHolder.getView(convertView, R.id.txt_project);
		TextView txt_customer =  (TextView)ViewHolder.getView(convertView, R.id.txt_customer);
		TextView txt_customer_name =  (TextView)ViewHolder.getView(convertView, R.id.txt_customer_name);
		TextView txt_role =  (TextView)ViewHolder.getView(convertView, R.id.txt_role);
		TextView txt_team_size =  (TextView)ViewHolder.getView(convertView, R.id.txt_team_size);
		TextView txt_tool =  (TextView)ViewHolder.getView(convertView, R.id.txt_tool);
		TextView txt_skill =  (TextView)ViewHolder.getView(convertView, R.id.txt_skill);
		TextView txt_discription =  (TextView)ViewHolder.getView(convertView, R.id.txt_discription);
		// The entry is read by position from the inherited list with no bounds check here, so the
		// position must be below that list's size or get throws IndexOutOfBoundsException.
		BasicProjectEcperience projectEcperience = this.list.get(position);
		if(projectEcperience != null){
			// The period joins begin and end with 至, the same way the work-experience row does.
			txt_date.setText(projectEcperience.getBegin_time()+"至"+projectEcperience.getEnd_time());
			txt_project.setText(projectEcperience.getName());
			txt_customer.setText(projectEcperience.getProject_customer());
			// The customer name view is always cleared on bind and is never filled from the item.
			txt_customer_name.setText("");
			txt_role.setText(projectEcperience.getHold_role());
			// Team size is stored as a String, so it goes straight to setText as text.
			txt_team_size.setText(projectEcperience.getTeam_size());
			txt_tool.setText(projectEcperience.getTool());
			txt_skill.setText(projectEcperience.getProject_skill());
			txt_discription.setText(projectEcperience.getDescription());
		}
		return convertView;
	}
}
