/*
 * Binds friend rows and wires each row's button to move that friend between the two lists. The
 * fragment's type picks the button label and whether a tap calls addFriendBlackServer or
 * deleteFriendBlackServer. A callback registered on the shared FriendPraseCtrl then removes the
 * row and rebuilds the adapter when the reply arrives. Each row's front layout also gets a
 * FrontViewToMove over the list.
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
import com.mivitec.employ.furypraise.mine.view.MyFriendFragment;
import com.mivitec.employ.furypraise.utils.FrontViewToMove;

import java.util.List;

import me.xiaopan.android.spear.SpearImageView;

public class MyFriendAdapter extends BaseLVAdapter<MyFriend> {
    private FriendPraseCtrl friendPraseCtrl=FriendPraseCtrl.getInstance();
    private FriendServer friendServer=new FriendServer();
    /**
     * Set only by the three-argument constructor; getItemView reads its lv and type for every row.
     */
    MyFriendFragment myFriendFragment;

    public MyFriendAdapter(List<MyFriend> list, int idLayout) {
        super(list, idLayout);
    }

    public MyFriendAdapter(List<MyFriend> list, int idLayout, MyFriendFragment myFriendFragment) {
        super(list, idLayout);
        this.myFriendFragment = myFriendFragment;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
        TextView txt_source = ViewHolder.getView(convertView, R.id.txt_source);
        LinearLayout ll_all = ViewHolder.getView(convertView, R.id.ll_all);
        Button btn_delete = ViewHolder.getView(convertView, R.id.btn_delete);
        SpearImageView img_head_photo = (SpearImageView) convertView.findViewById(R.id.img_head_photo);
        img_head_photo.setDisplayOptions(MainApplication.displayOptions_circle);
        final MyFriend myFriend = list.get(position);
        final ListView listView = myFriendFragment.lv;
        final int type = myFriendFragment.type;
        // Type 0 is the friend-list fragment and 1 the other one, matching the arguments set in
        // MyFriendViewpagerCtrl.
        if (type == 0) {
            btn_delete.setText("我不熟");
        } else if (type == 1) {
            btn_delete.setText("熟");
        }
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    friendServer.addFriendBlackServer(myFriend.getId());
                    // FriendPraseCtrl keeps a single add callback, so each tap overwrites the
                    // previous registration.
                    friendPraseCtrl.addFriendBlackCallBack(new DataToViewCallBack() {
                        @Override
                        public void dataToView(Object... result) {
                            // The row is removed from the shared list, and a new adapter over that
                            // list is set on the ListView instead of notifying the current one.
                            // Only this add path sets MyFriendActivity's static isNeedRefresh
                            // flag.
                            list.remove(position);
                            MyFriendAdapter myAdapter=new MyFriendAdapter(list, R.layout.adapter_friend, myFriendFragment);
                            listView.setAdapter(myAdapter);
                            MyFriendActivity.isNeedRefresh = true;
                        }
                    });
                } else if (type == 1) {
                    friendServer.deleteFriendBlackServer(myFriend.getId());
                    friendPraseCtrl.deleteBlackFriendCallBack(new DataToViewCallBack() {
                        @Override
                        public void dataToView(Object... result) {
                            list.remove(position);
                            MyFriendAdapter myAdapter=new MyFriendAdapter(list, R.layout.adapter_friend, myFriendFragment);
                            listView.setAdapter(myAdapter);
                        }
                    });
                }
            }
        });

        // A null entry leaves the title, source and photo as a recycled view had them.
        if (myFriend != null) {
            img_head_photo.setImageFromUri(myFriend.getHeadimg_url());
            txt_title.setText(myFriend.getName());
            txt_source.setText(myFriend.getSource());
        }

        // The button's measured width is passed to a new FrontViewToMove, which is built each time
        // a row is bound.
        int width = ViewUtils.getViewWidth(btn_delete);
        new FrontViewToMove(ll_all, listView, width);
        return convertView;
    }

}
