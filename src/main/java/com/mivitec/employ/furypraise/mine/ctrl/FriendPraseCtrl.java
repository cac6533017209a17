/*
 * Turns handler messages about friends into callbacks. praseFriendResult picks a branch by
 * msg.what and parses the JSON body with the inherited gson when a list is expected. It then hands
 * the result to the DataToViewCallBack stored for that branch. Each public setter fills one field,
 * so a caller must register before the matching message is dispatched, and a later registration
 * replaces the earlier one.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.mine.modle.domain.MyFriend;

import java.util.List;

public class FriendPraseCtrl extends BaseCtrl {

    public static FriendPraseCtrl friendPraseCtrl;
    public DataToViewCallBack addBlackFriendCallBack;
    public DataToViewCallBack deleteBlackfriendCallBack;
    public DataToViewCallBack getBlackfriendCallBack;

    /**
     * Creates the shared instance lazily, so a callback registered through one getInstance call is
     * the one read by a dispatch made through another.
     */
    public static FriendPraseCtrl getInstance() {
        if (friendPraseCtrl == null) {
            friendPraseCtrl = new FriendPraseCtrl();
        }
        return friendPraseCtrl;
    }


    public void praseFriendResult(Message msg) {
        // There is no case 3, so a what of 3, or of any value other than 0, 1, 2 or 4, falls to
        // default and is dropped.
        switch (msg.what) {
            case 0:
                friendPraseResult((String) msg.obj);
                break;
            //添加阻止好友信息
            case 1:
                addBlackFriendResult((String) msg.obj);
                break;
            //删除阻止好友信息
            case 2:
                deleteBlackfriendResult((String) msg.obj);
                break;
            //获取阻止好友信息
            case 4:
                friendNotPraseResult((String) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * 解析我的好友
     *
     * @param strjson
     */
    private void friendPraseResult(String strjson) {
        FriendResult friendResult = gson.fromJson(strjson, new TypeToken<FriendResult>() {
        }.getType());
        // The plain friend list goes to the inherited resultCallBack, not to one of this class's
        // own callback fields.
        if (friendResult!=null){
            resultCallBack.dataToView(friendResult.relations);
        }
    }

    /**
     * 解析阻止好友
     *
     * @param strjson
     */
    private void friendNotPraseResult(String strjson) {
        FriendResult friendResult = gson.fromJson(strjson, new TypeToken<FriendResult>() {
        }.getType());
        if (friendResult!=null){
            getBlackfriendCallBack.dataToView(friendResult.relations);
        }
    }

    public void addFriendBlackCallBack(DataToViewCallBack friendBlackCallBack) {
        this.addBlackFriendCallBack = friendBlackCallBack;
    }

    private void addBlackFriendResult(String obj) {
        // The response body is not read; the callback only receives the marker 0, while the delete
        // path sends 1.
        addBlackFriendCallBack.dataToView(0);
    }

    public void deleteBlackFriendCallBack(DataToViewCallBack friendBlackCallBack) {
        this.deleteBlackfriendCallBack = friendBlackCallBack;
    }

    private void deleteBlackfriendResult(String obj) {
        deleteBlackfriendCallBack.dataToView(1);
    }


    public void getBlackFriendCallBack(DataToViewCallBack friendBlackCallBack) {
        this.getBlackfriendCallBack = friendBlackCallBack;
    }

    private class FriendResult {
        private List<MyFriend> relations;
    }
}
