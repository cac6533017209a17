/*
 * Lists unregistered friends: when its view is created, it asks FriendCtrl for data of type 1 and
 * clears MyFriendActivity.isNeedRefresh. initLVView binds the ListView in the inflated layout to
 * the adapter for unregistered friends, so it only works after onCreateView has set view. onResume
 * reloads only while the activity's flag is set.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.FriendCtrl;

public class MyFriendNotFragment extends BaseFragment {
	
	public ListView lv;
	private View view;
	private FriendCtrl friendCtrl = new FriendCtrl();
    public int type = 1;
    
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		// Inflates with ApplicationCache.context and no parent, not with the given inflater and
		// container.
		view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_my_friend, null);
		initData();
		return view;
	}
	
	private void initData(){
		friendCtrl.getNotFriendData(type,this);
		// Clearing the flag right after the request stops the next onResume from loading again.
		MyFriendActivity.isNeedRefresh = false;
	}
	
	public void initLVView(){
		lv = (ListView) view.findViewById(R.id.lv);
		friendCtrl.setListViewNotAdapter(lv,type,this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(MyFriendActivity.isNeedRefresh){
			initData();
		}
	}

}
