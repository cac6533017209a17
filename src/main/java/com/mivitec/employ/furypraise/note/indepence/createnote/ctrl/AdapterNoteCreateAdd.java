/*
 * List adapter that puts the title of each Simple item into the row's txt_title view.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.List;

public class AdapterNoteCreateAdd extends BaseLVAdapter<Simple> {

    public AdapterNoteCreateAdd(List<Simple> list, int idLayout) {
        super(list, idLayout);
    }


    @Override
    public View getItemView(int position, View covertView, ViewGroup parent) {

        TextView txt_title=ViewHolder.getView(covertView,R.id.txt_title);

        Simple simple=list.get(position);
        if (simple!=null){
            txt_title.setText(simple.getTitle());
        }

        return covertView;
    }
}
