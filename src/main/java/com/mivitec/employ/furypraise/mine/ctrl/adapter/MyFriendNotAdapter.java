/*
 * Binds friend rows whose mode comes from the owning MyFriendNotFragment: in type 0 the row button
 * adds the friend to the blacklist, and in type 1 it removes the friend from it. A click sends the
 * request through FriendServer and registers a callback with FriendPraseCtrl. When the callback
 * fires, the row's item is dropped from the list, a fresh adapter over that list is set on the
 * fragment's ListView, and MyFriendActivity.isNeedRefresh is raised.
 */
package com.mivitec.employ.furypraise.mine.ctrl.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.MainApplication;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.FriendPraseCtrl;
import com.mivitec.employ.furypraise.mine.modle.domain.MyFriend;
import com.mivitec.employ.furypraise.mine.modle.server.FriendServer;
import com.mivitec.employ.furypraise.mine.view.MyFriendActivity;
import com.mivitec.employ.furypraise.mine.view.MyFriendNotFragment;
import com.mivitec.employ.furypraise.utils.FrontViewToMove;

import java.util.List;

import me.xiaopan.android.spear.SpearImageView;

public class MyFriendNotAdapter extends BaseLVAdapter<MyFriend> {

	private FriendPraseCtrl friendPraseCtrl = FriendPraseCtrl.getInstance();
	
private FriendServer friendServer = new FriendServer();
	
	private MyFriendNotFragment myFriendFragment;
	public MyFriendNotAdapter(List<MyFriend> list, int idLayout) {
		super(list, idLayout);
	}
	
	/**
	 * getItemView reads the fragment's lv and type, so rows can only be bound by an adapter built
	 * with this constructor.
	 */
	public MyFriendNotAdapter(List<MyFriend> list, int idLayout,MyFriendNotFragment friendFragment) {
		super(list, idLayout);
		this.myFriendFragment=friendFragment;
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
		TextView txt_source=ViewHolder.getView(convertView, R.id.txt_source);
		LinearLayout ll_all=ViewHolder.getView(convertView, R.id.ll_all);
		Button btn_delete = ViewHolder.getView(convertView, R.id.btn_delete);
		SpearImageView img_head_photo=(SpearImageView)convertView.findViewById(R.id.img_head_photo);
		img_head_photo.setDisplayOptions(MainApplication.displayOptions_circle);
		final MyFriend myFriend = this.list.get(position);
		// Both are read on every bind, so a change to the fragment's type takes effect as rows are
		// rebound. A type other than 0 or 1 leaves the label unset and makes the click do nothing.
		final ListView listView=myFriendFragment.lv;
		final int type=myFriendFragment.type;
		if(type==0){
			btn_delete.setText("我不熟");
		}else if(type==1){
			btn_delete.setText("熟");
		}
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type==0){
					friendServer.addFriendBlackServer(myFriend.getId());
					friendPraseCtrl.addFriendBlackCallBack(new DataToViewCallBack() {
						@Override
						public void dataToView(Object... result) {
							// position was captured when the row was bound, so removal targets
							// that index. The same list reference, now one item shorter, is handed
							// to the new adapter.
							list.remove(position);
							MyFriendNotAdapter myAdapter = new MyFriendNotAdapter(list,
									R.layout.adapter_friend,myFriendFragment);
							listView.setAdapter(myAdapter);
							MyFriendActivity.isNeedRefresh=true;
						}
					});
				}else if(type==1){
					friendServer.deleteFriendBlackServer(myFriend.getId());
					friendPraseCtrl.deleteBlackFriendCallBack(new DataToViewCallBack() {
						@Override
						public void dataToView(Object... result) {
							list.remove(position);
							MyFriendNotAdapter myAdapter = new MyFriendNotAdapter(list,
									R.layout.adapter_friend,myFriendFragment);
							listView.setAdapter(myAdapter);
							MyFriendActivity.isNeedRefresh=true;
						}
					});
				}
				
			}
		});
		if (myFriend != null) {
			img_head_photo.setImageFromUri(myFriend.getHeadimg_url());
			txt_title.setText(myFriend.getName());
			txt_source.setText(myFriend.getSource());
		}
		// The delete button's width is measured and passed, together with the row's front layout
		// ll_all and the ListView, to a new FrontViewToMove on every bind.
		int width =ViewUtils.getViewWidth(btn_delete);
		new FrontViewToMove(ll_all,listView,width);
		return convertView;
	}
}
