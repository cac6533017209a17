/*
 * Binds each BasicNoteEducation to a row that shows the period, school, major, and education with
 * its admission type. It also wires the row's edit icon to open the editor in NoteShowActivity for
 * that entry's position.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;

import java.util.List;

public class NoteEducationAdapter extends BaseLVAdapter<BasicNoteEducation>{
	public NoteEducationAdapter(List<BasicNoteEducation> list, int id_layout) {
		super(list, id_layout);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {

		TextView txt_date =  (TextView)ViewHolder.getView(convertView, R.id.txt_date);
		TextView txt_school_name =  (TextView)ViewHolder.getView(convertView, R.id.txt_school_name);
		TextView txt_major =  (TextView)ViewHolder.getView(convertView, R.id.txt_major);
		TextView txt_experience =  (TextView)ViewHolder.getView(convertView, R.id.txt_experience);
		ImageView img_editor =  (ImageView)ViewHolder.getView(convertView, R.id.img_editor);
		// The listener is replaced on every bind, so a reused row always opens the position it now
		// shows. The cast requires ApplicationCache.context to be a NoteShowActivity; otherwise
		// the click throws ClassCastException.
		img_editor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((NoteShowActivity)ApplicationCache.context).startNoteEditBasicInfoActivity(5,1,position );
			}
		});
		BasicNoteEducation basicNoteEducation = this.list.get(position);
		if(basicNoteEducation != null){
			txt_date.setText(basicNoteEducation.getBegin_time()+"至"+basicNoteEducation.getEnd_time());
			txt_school_name.setText(basicNoteEducation.getSchool_name());
			txt_major.setText(basicNoteEducation.getMajor());
			// Education Bachelor with admission type Full-time shows as Bachelor(Full-time). A
			// null field is joined as the text null.
			txt_experience.setText(basicNoteEducation.getEducation()+"("+basicNoteEducation.getAdmission_type()+")");
		}
		return convertView;
	}
}
