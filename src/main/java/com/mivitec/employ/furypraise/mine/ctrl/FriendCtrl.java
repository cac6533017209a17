/*
 * Loads friend and blacklist lists from FriendServer and fills a list view for the fragment that
 * asked. Both fetches share one list: each result callback replaces its contents and then calls
 * the fragment's initLVView. The two setListView methods either attach an empty-state view chosen
 * by type or wrap the shared list in a new adapter. ViewPager setup is handed to a new
 * MyFriendViewpagerCtrl.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.MyFriendAdapter;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.MyFriendNotAdapter;
import com.mivitec.employ.furypraise.mine.modle.domain.MyFriend;
import com.mivitec.employ.furypraise.mine.modle.server.FriendServer;
import com.mivitec.employ.furypraise.mine.view.MyFriendFragment;
import com.mivitec.employ.furypraise.mine.view.MyFriendNotFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的好友
 * 
 * 
 */
public class FriendCtrl extends BaseCtrl {
	
	
	FriendPraseCtrl friendPraseCtrl;
	
	/**
	 * Shared by the friend and blacklist results, so whichever callback ran last decides what both
	 * adapter methods show.
	 */
	private List<MyFriend> list ;
	private MyFriendAdapter myAdapter;
	private MyFriendNotAdapter myNotAdapter;


	private FriendServer friendServer;



	public FriendCtrl(){
		friendPraseCtrl = FriendPraseCtrl.getInstance();
		list = new ArrayList<>();
		friendServer = new FriendServer();
	}







	/**初始化ViewPager*/
	public void initViewPager(ViewPager pager, TabPageIndicator indicator){
		MyFriendViewpagerCtrl myFriendViewpagerCtrl = new MyFriendViewpagerCtrl();
		// A new MyFriendViewpagerCtrl is created on every call; this class keeps no reference to
		// it.
		myFriendViewpagerCtrl.initViewPager(pager, indicator);
	}







	/**
	 * 获取朋友列表
	 * */
	public void getFriendData(int friend_type_id,final MyFriendFragment friendFragment) {

		friendServer.getFriendListServer(friend_type_id);
		friendPraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				// Only a non-null first result replaces the list; a null result keeps the earlier
				// entries, and the fragment is not called.
				if (result != null && result[0] != null) {
					list.clear();
					// The cast is unchecked: element types are not verified here, so a wrong type
					// fails only when an item is read.
					list.addAll((List<MyFriend>) result[0]);

					friendFragment.initLVView();

				}
			}
		});
	}

	/**
	 * 获取黑名单好友列表
	 * */
	public void getNotFriendData(int friend_type_id,final MyFriendNotFragment friendFragment) {

		friendServer.getFriendBlackListServer(friend_type_id);
		// Blacklist results come through getBlackFriendCallBack, separate from the setDataToView
		// callback used for friends.
		friendPraseCtrl.getBlackFriendCallBack(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				if (result != null && result[0] != null) {
					list.clear();
					list.addAll((List<MyFriend>) result[0]);

					friendFragment.initLVView();

				}
			}
		});
	}


	/**
	* LV图标
	* */
	public void setListViewAdapter(ListView lv,int type,MyFriendFragment friendFragment){
		// Example: type 1 with no entries shows the icon_empty_black image and its message. Types
		// other than 0 or 1 keep the layout's own text and image.
		if(list == null || list.size() == 0) {
			View emptyView = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.empty_view, null);
			TextView txt_content = (TextView) emptyView.findViewById(R.id.txt_content);
			ImageView img_empty = (ImageView) emptyView.findViewById(R.id.img_empty);

			if(type == 0) {
				txt_content.setText("暂时没有好友，赶快邀请小伙伴吧");
				img_empty.setBackgroundResource(R.drawable.icon_empty_friend);
			}else if(type == 1){
				txt_content.setText("你还没有嫌弃的小伙伴");
				img_empty.setBackgroundResource(R.drawable.icon_empty_black);
			}
			((android.view.ViewGroup) lv.getParent()).addView(emptyView);
			// setEmptyView makes the ListView show this view while its adapter is empty or
			// missing.
			lv.setEmptyView(emptyView);


		}else{
			// A new adapter is built on each call over the shared list and tied to the fragment
			// passed in.
			myAdapter = new MyFriendAdapter(list, R.layout.adapter_friend, friendFragment);
			lv.setAdapter(myAdapter);
		}
	}

	public void setListViewNotAdapter(ListView lv,int type,MyFriendNotFragment friendFragment){
		// Same as setListViewAdapter except that the non-empty path uses MyFriendNotAdapter with
		// the adapter_friend_not row layout.
		if(list == null || list.size() == 0) {
			View emptyView = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.empty_view, null);
			TextView txt_content = (TextView) emptyView.findViewById(R.id.txt_content);
			ImageView img_empty = (ImageView) emptyView.findViewById(R.id.img_empty);

			if(type == 0) {
				txt_content.setText("暂时没有好友，赶快邀请小伙伴吧");
				img_empty.setBackgroundResource(R.drawable.icon_empty_friend);
			}else if(type == 1){
				txt_content.setText("你还没有嫌弃的小伙伴");
				img_empty.setBackgroundResource(R.drawable.icon_empty_black);
			}
			((android.view.ViewGroup) lv.getParent()).addView(emptyView);
			lv.setEmptyView(emptyView);


		}else{
			myNotAdapter = new MyFriendNotAdapter(list, R.layout.adapter_friend_not, friendFragment);
			lv.setAdapter(myNotAdapter);
		}
	}






}
