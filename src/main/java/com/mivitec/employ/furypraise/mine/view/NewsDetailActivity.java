/*
 * Shows one message that arrives in the intent as a serialized NewsList under "MineNews". It
 * reports that message to the server as read, then fills in title, content and date. A tap on
 * rel_invite opens the share pop-up anchored on the root layout ll_all.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.NewsList;
import com.mivitec.employ.furypraise.mine.modle.server.NewsServer;
import com.mivitec.employ.furypraise.utils.AppSharePopWindow;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 消息详情页
 */
public class NewsDetailActivity extends BaseActivity {

	private NewsServer newsServer = new NewsServer();
	private NewsList mineNews;
	private LinearLayout ll_all;

	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_news_detail);
	    // Looked up before the click listener is set because the share window uses it as its
	    // anchor.
	    ll_all = (LinearLayout) findViewById(R.id.ll_all);
		// Must come first, since the read report and setDataToView both use mineNews; a missing
		// extra leaves it null and mineNews.getId() then throws.
		getDataFromBundle();
		newsDetailReadServer();
		initTopView();
		setDataToView();
	}
	
	private void  getDataFromBundle(){
		mineNews = (NewsList) getIntent().getSerializableExtra("MineNews");
	}
	
	private void newsDetailReadServer(){
		newsServer.getNewsDetailReaded(mineNews.getId());
	}
	
	private void initTopView(){
		((PageTopView)findViewById(R.id.pt)).initTop("消息详情");
	}
	
	private void setDataToView(){
		((TextView)findViewById(R.id.txt_img)).setBackgroundResource(R.drawable.ic_mine_news_preview);
		setText(R.id.txt_title, mineNews.getTitle());
		setText(R.id.txt_content, mineNews.getContent());
		setText(R.id.txt_date, mineNews.getCreate_time());
		setListener(R.id.rel_invite, new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				AppSharePopWindow.getPhoneWindow(ll_all);//弹出分享窗口
			}
		});
	}

}
