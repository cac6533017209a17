package com.mivitec.employ.furypraise.note.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.modle.domain.PositionRecordItem;

import java.util.List;

/**
 * Each row shows one position the user applied for.
 */
public class AdapterNoteDetail extends BaseLVAdapter<PositionRecordItem> {

	public AdapterNoteDetail(List<PositionRecordItem> list, int idLayout) {
		super(list, idLayout);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_title=ViewHolder.getView(convertView, R.id.txt_title);
		TextView txt_score=ViewHolder.getView(convertView, R.id.txt_score);
		TextView txt_state=ViewHolder.getView(convertView, R.id.txt_state);

		PositionRecordItem positionRecordIn = list.get(position);
		if(positionRecordIn!=null){
			PositionRecordItem positionDetail = positionRecordIn;
			if(positionDetail!=null){
				txt_title.setText(positionDetail.getName());
				txt_score.setText("" + positionDetail.getPosition_noozan_score());
				// Status text is written only when it equals "未达标". Any other value clears
				// what the recycled row held. The status must not be null.
				if(positionDetail.getApply_position_status().equals("未达标"))
				txt_state.setText("" + positionDetail.getApply_position_status());
				else
				txt_state.setText("");
			}
		}
		return convertView;
	}

}
