/*
 * Binds leaderboard entries to list rows. Each row shows a one-based rank, the name, the progress
 * value as text and as a progress bar, and a praise check box set from the entry's checked flag.
 * Views are looked up on the recycled row through ViewHolder, and a null entry leaves that row's
 * previous content in place.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.modle.domain.LeaderBoard;

import java.util.List;

public class AdapterLeaderBoard extends BaseLVAdapter<LeaderBoard> {

	public AdapterLeaderBoard(List<LeaderBoard> list, int idLayout) {
		super(list, idLayout);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView txt_number=ViewHolder.getView(convertView, R.id.txt_number);
		TextView txt_name=ViewHolder.getView(convertView, R.id.txt_name);
		TextView txt_score=ViewHolder.getView(convertView, R.id.txt_score);
		ProgressBar pg=ViewHolder.getView(convertView, R.id.my_progress);
		CheckBox ck_praise=ViewHolder.getView(convertView, R.id.ck_praise);
		LeaderBoard leaderBoard=list.get(position);
		if (leaderBoard!=null) {
			// Rank is position plus one, so the first row (position 0) reads "1". Concatenating
			// with "" keeps setText from treating the int as a string resource id.
			txt_number.setText("" + (position+1));
			txt_name.setText(leaderBoard.getName());
			txt_score.setText("" + leaderBoard.getProgress());
			pg.setProgress(leaderBoard.getProgress());
			ck_praise.setChecked(leaderBoard.isChecked());
			ck_praise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
				}
			});
		}
		
		return convertView;
	}

}
