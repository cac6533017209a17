/*
 * Binds each WorkExperience in the adapter's list to one row, writing the period, company,
 * position, subordinate count and reason for leaving into five text views looked up on that row.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;

import java.util.List;

public class NoteEditorAdapterShow  extends BaseLVAdapter<WorkExperience>{
	public NoteEditorAdapterShow(List<WorkExperience> list, int id_layout) {
		super(list, id_layout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// Views are looked up by id on convertView and nothing is inflated here, so convertView
		// must already hold the views of the id_layout given to the constructor.
		TextView txt_date =  (TextView)ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_company =  (TextView)ViewHolder.getView(convertView, R.id.txt_company);
		TextView txt_position =  (TextView)ViewHolder.getView(convertView, R.id.txt_position);
		TextView txt_down_number =  (TextView)ViewHolder.getView(convertView, R.id.txt_down_number);
		TextView txt_reason_left =  (TextView)ViewHolder.getView(convertView, R.id.txt_reason_left);
		WorkExperience basicNoteWorkExperience = this.list.get(position);
		// A null entry skips all five setText calls, so a reused row keeps the text it showed
		// before.
		if(basicNoteWorkExperience != null){
			// With begin time 2019-03 and end time 2021-07, the date line reads 2019-03至2021-07.
			txt_date.setText(basicNoteWorkExperience.getBegin_time()+"至"+basicNoteWorkExperience.getEnd_time());
			txt_company.setText(basicNoteWorkExperience.getCompany());
			txt_position.setText(basicNoteWorkExperience.getPosition());
			txt_down_number.setText(basicNoteWorkExperience.getSubordinate_number());
			txt_reason_left.setText(basicNoteWorkExperience.getReason_leave());
		}
		return convertView;
	}
}
