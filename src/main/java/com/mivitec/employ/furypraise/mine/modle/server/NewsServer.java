/*
 * Issues message requests (list, mark read, delete one, delete batch), each as a JsonRunnable on
 * ThreadPoolUtils tagged with codes 0 to 3. Every reply is routed through the handler to
 * NewsPraseCtrl.praseResult.
 */
package com.mivitec.employ.furypraise.mine.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.mine.ctrl.NewsPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class NewsServer {
	
	private NewsPraseCtrl newsPraseCtrl=NewsPraseCtrl.getInstance();
	
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            newsPraseCtrl.praseResult(msg);
	        }
	    };
	    
	    /**新闻列表(点击，下一页)**/
	    public void getNewsList(int[] page,int message_type_id){
	    	// page[0] is the page and page[1] the limit, so {2, 20} yields page=2&limit=20; the
	    	// array needs at least two elements.
	    	String url = IP.getBaseUrl() + "/messages?page="+page[0]+"&limit="+page[1]+"&message_type_id=0";
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[]{ 0 }));
	    }
	    
	    /**标记通知已读**/
	    public void getNewsDetailReaded(int message_id){
	    	String url = IP.getBaseUrl() + "/message/is_read?message_id="+message_id;
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[]{ 1 }));
	    }
	    
	    /**删除一条通知**/
	    public void getNewsDelete(int message_id){
	    	String url = IP.getBaseUrl() + "/message/destroy?";
	    	// Unlike the list and read calls, the deletes send their parameter in a map through
	    	// the four-argument JsonRunnable constructor, with the int converted to a string.
	    	HashMap<String, String> map=new HashMap<String, String>();
	    	map.put("message_id", message_id+"");
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,map,new int[]{ 2 }));
	    }
	    
	    /**删除多条通知**/
	    public void getNewsNumDelete(int message_ids){
	    	String url = IP.getBaseUrl() + "/message/destroy_batch?";
	    	HashMap<String, String> map=new HashMap<String, String>();
	    	map.put("message_ids", message_ids+"");
	        ThreadPoolUtils.execute(new JsonRunnable(handler, url,map,new int[]{ 3 }));
	    }
}
