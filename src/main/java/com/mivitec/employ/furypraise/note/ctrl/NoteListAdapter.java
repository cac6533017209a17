/*
 * Binds resume list rows, each showing the name, desired position, completeness, update time,
 * score as a ring and as text, and a default-resume marker. Tapping the row opens NoteShowActivity
 * with the resume id. The delete button asks NoteListCtrl to delete that resume at its list
 * position. Each bind also hands the row layout, the ListView and the delete button's width to
 * FrontViewToMove.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;
import com.mivitec.employ.furypraise.note.modle.domain.notecreate.NoteListItem;
import com.mivitec.employ.furypraise.utils.FrontViewToMove;

import java.util.List;

/**
 * @描述 简历列表的adapter
 * 
 */
public class NoteListAdapter extends BaseLVAdapter<NoteListItem> {

	private ListView lv;
	private NoteListCtrl noteListCtrl;

	/**
	 * This constructor leaves lv and noteListCtrl unset; the delete button needs the controller
	 * that only the four-argument constructor supplies.
	 */
	public NoteListAdapter(List<NoteListItem> list, int idLayout) {
		super(list, idLayout);
	}
	
	public NoteListAdapter(List<NoteListItem> list, int idLayout,final ListView lv,NoteListCtrl noteListCtrl) {
		super(list, idLayout);
		this.noteListCtrl=noteListCtrl;
		this.lv =lv;
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		TextView txt_position=ViewHolder.getView(convertView, R.id.txt_position);
		TextView txt_position_hope=ViewHolder.getView(convertView, R.id.txt_position_hope);
		TextView txt_perfect=ViewHolder.getView(convertView, R.id.txt_perfect);
		TextView txt_update_date=ViewHolder.getView(convertView, R.id.txt_update_date);
		ImageView img_default=ViewHolder.getView(convertView, R.id.img_default);
		RoundProgressBar roundProgressBar=ViewHolder.getView(convertView, R.id.roundProgressBar);

		//整体布局
		RelativeLayout rel_all=ViewHolder.getView(convertView, R.id.rel_all);
		//点击打开简历详情
		rel_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Listeners are set anew on every bind because rows are recycled.
				// list.get(position) runs at tap time, so it reads whatever entry sits at that
				// index then. The activity is started from ApplicationCache.context.
				Intent intent = new Intent(ApplicationCache.context, NoteShowActivity.class);
				intent.putExtra("resumeId", list.get(position).getId());
				ApplicationCache.context.startActivity(intent);
			}
		});
		
		Button btn_delete = ViewHolder.getView(convertView, R.id.btn_delete);
		// 删除简历
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the server id and the row index are passed; NoteListCtrl removes the entry
				// by that index once the server replies.
				noteListCtrl.deleteNote(list.get(position).getId(),position);
			}
		});

		NoteListItem noteListItem = list.get(position);
		if(noteListItem!=null){
			txt_position.setText(noteListItem.getName());
			// getContent().getInfo() must be non-null for every entry, since the desired position,
			// completeness and score are all read through it.
			txt_position_hope.setText("期望的职位:"+noteListItem.getContent().getInfo().getObjective_functions());
			txt_perfect.setText("完善度:"+noteListItem.getContent().getInfo().getPerfect_degree());
			txt_update_date.setText("更新时间:"+noteListItem.getUpdate_time());
			
			// The ring's colours and width are set on every bind: black for the track, the app
			// theme colour for progress, and a width of 10.
			roundProgressBar.setCricleColor(ApplicationCache.context.getResources().getColor(R.color.black));
			roundProgressBar.setCricleProgressColor(ApplicationCache.context.getResources().getColor(R.color.app_theme));
			roundProgressBar.setRoundWidth(10);
			// 得分
			roundProgressBar.setProgress(noteListItem.getContent().getInfo().getNoozan_score());
			TextView txt_scores=ViewHolder.getView(convertView, R.id.txt_scores);
			txt_scores.setText(""+noteListItem.getContent().getInfo().getNoozan_score());
			
			// Both branches set visibility, so a recycled row never keeps the marker from an
			// earlier default resume.
			if(noteListItem.isResume_default()){
				img_default.setVisibility(View.VISIBLE);
			}else{
				img_default.setVisibility(View.GONE);
			}
		}
		
		
		//View移动位置
		int width=ViewUtils.getViewWidth(btn_delete);
		new FrontViewToMove(rel_all,lv,width);
		
		return convertView;
	}

}
