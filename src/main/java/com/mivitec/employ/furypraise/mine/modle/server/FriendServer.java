/*
 * Sends friend-list and blacklist requests: each method builds a URL on IP.getBaseUrl() and
 * submits a JsonRunnable to ThreadPoolUtils with a one-element code array. Every reply that
 * reaches the handler is passed to FriendPraseCtrl.praseFriendResult. The methods use codes 0, 4,
 * 1 and 2, one each.
 */
package com.mivitec.employ.furypraise.mine.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.mine.ctrl.FriendPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class FriendServer {
	 private FriendPraseCtrl friendPraseCtrl=FriendPraseCtrl.getInstance();
	 /**
	  * The Handler is created without a Looper argument, so it binds to the Looper of the
	  * constructing thread. A FriendServer must be built on a thread that has one, and replies are
	  * handled on that thread.
	  */
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            friendPraseCtrl.praseFriendResult(msg);
	        }
	    };
	    
		 //好友列表
	    public void getFriendListServer(int friend_type_id){
	    	String url = IP.getBaseUrl() + "/relations/friend?friend_type_id=0";
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[] { 0 }));
	    }
	    
	    /**好友黑名单列表**/
	    public void getFriendBlackListServer(int friend_type_id){
	    	String url = IP.getBaseUrl() + "/relations/friend?friend_type_id=1";
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[] { 4 }));
	    }
	    
	    /**好友加入黑名单**/
	    public void addFriendBlackServer(int fid){
	    	String url = IP.getBaseUrl() + "/relation/friend/blacklist/create?fid="+fid;
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[]{ 1 }));
	    }
	    
	    /**好友从黑名单删除**/
	    public void deleteFriendBlackServer(int fid){
	    	String url = IP.getBaseUrl() + "/relation/friend/blacklist/destroy?fid="+fid;
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[]{ 2 }));
	    }
}
