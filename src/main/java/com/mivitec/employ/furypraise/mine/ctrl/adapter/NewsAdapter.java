/*
 * Binds news rows for NewsActivity: each row shows an icon chosen by the item's type, plus its
 * title, content and creation time. The delete button hands the row position to the activity's
 * NewsCtrl. Tapping the row body opens NewsDetailActivity with the item as the "MineNews" extra,
 * started from ApplicationCache.context.
 */
package com.mivitec.employ.furypraise.mine.ctrl.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.NewsCtrl;
import com.mivitec.employ.furypraise.mine.modle.domain.NewsList;
import com.mivitec.employ.furypraise.mine.view.NewsActivity;
import com.mivitec.employ.furypraise.mine.view.NewsDetailActivity;

import java.util.List;

public class NewsAdapter extends BaseLVAdapter<NewsList> {
	
	/**
	 * The cast runs when the adapter is constructed, so ApplicationCache.context must be a
	 * NewsActivity whenever an adapter is created, or a ClassCastException is thrown.
	 */
	private NewsCtrl newsCtrl=((NewsActivity)ApplicationCache.context).newsCtrl;
	private ListView lv;

	public NewsAdapter(List<NewsList> list, int idLayout) {
		super(list, idLayout);
	}
	
	public NewsAdapter(List<NewsList> list, int idLayout,ListView lv) {
		super(list, idLayout);
		this.lv=lv;
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		TextView txt_img = ViewHolder.getView(convertView, R.id.txt_img);
		TextView txt_title=ViewHolder.getView(convertView, R.id.txt_title);
		TextView txt_content = ViewHolder.getView(convertView, R.id.txt_content);
		TextView txt_date=ViewHolder.getView(convertView, R.id.txt_date);
		LinearLayout ll_all=ViewHolder.getView(convertView, R.id.ll_all);
		Button btn_delete = ViewHolder.getView(convertView, R.id.btn_delete);
		
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion is delegated by index only; the adapter does not change its own list
				// here.
				newsCtrl.deleteNews(position);
			}
		});
		ll_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ApplicationCache.context,NewsDetailActivity.class);
				// The item goes in as a Serializable extra, so NewsList must implement Serializable.
				intent.putExtra("MineNews", list.get(position));
				ApplicationCache.context.startActivity(intent);
			}
		});
		final NewsList mineNews = this.list.get(position);
		if (mineNews != null) {
			// Type 1 gets the comment icon, types 2 and 4 get a circle background with fixed text,
			// and any other type, for example 3, gets the preview icon.
			if(mineNews.getType()==1){
				txt_img.setBackgroundResource(R.drawable.ic_mine_news_comment);
			}else if(mineNews.getType()==2||mineNews.getType()==4){
				txt_img.setBackgroundResource(R.drawable.circle_mine_news);
				txt_img.setText("97");
			}else{
				txt_img.setBackgroundResource(R.drawable.ic_mine_news_preview);
			}
			txt_title.setText(mineNews.getTitle());
			txt_content.setText(mineNews.getContent());
			txt_date.setText(mineNews.getCreate_time());
		}
		return convertView;
	}
}
