/*
 * Binds a list of work experiences to rows showing company, date range and position. Tapping a
 * row's edit icon asks NoteShowActivity to open the work experience editor for that row's index.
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
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;

import java.util.List;

/**
 * 工作经历列表适配器
 *
 */
public class NoteEditorAdapter extends BaseLVAdapter<WorkExperience> {

    public NoteEditorAdapter(List<WorkExperience> list, int idLayout) {
        super(list, idLayout);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        TextView txt_company = ViewHolder.getView(convertView, R.id.txt_company);
        TextView txt_date = ViewHolder.getView(convertView, R.id.txt_date);
        TextView txt_position = ViewHolder.getView(convertView, R.id.txt_position);
        ImageView img_editor = ViewHolder.getView(convertView, R.id.img_editor);
        // A new listener is set on every bind, so a reused row view always reports its current
        // position.
        img_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs ApplicationCache.context to be a NoteShowActivity at tap time.
                NoteShowActivity noteShowActivity = (NoteShowActivity) ApplicationCache.context;
                noteShowActivity.startNoteEditBasicInfoActivity(NoteEditDataCtrl.EDIT_WORK_EXPERIENCE,
                        1, position);

            }
        });
        WorkExperience basicNoteWorkExperience = list.get(position);
        // For a null entry the texts are not reset, so a reused view keeps the previous row's
        // values.
        if (basicNoteWorkExperience != null) {
            txt_company.setText(basicNoteWorkExperience.getCompany());
            // Begin "2015-3" and end "2018-6" show as "2015-3至2018-6", and a null time prints as
            // "null".
            txt_date.setText(basicNoteWorkExperience.getBegin_time() + "至" + basicNoteWorkExperience.getEnd_time());
            txt_position.setText(basicNoteWorkExperience.getPosition());
        }
        return convertView;
    }
}
