/*
 * Builds the address and form fields for the mall, exchange and withdrawal endpoints. It submits
 * each request as a JsonRunnable on the shared thread pool and sends every reply through one
 * Handler to the MallPraseCtrl singleton. Each reply is told apart only by its tag there.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.MallPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class MallServer {
	
	/**
	 * All MallServer instances hand results to this one shared parser.
	 */
	private MallPraseCtrl praseCtrl = MallPraseCtrl.getInstance(); 

	/**
	 * 商城列表服务
	 * @param pageInfo
	 */
	public void getMallListServer(int[] pageInfo){
		// pageInfo needs at least two entries, page first and then limit. For example, {1, 10}
		// sends page=1 and limit=10.
		String url = IP.getBaseUrl() + "/shops";
		HashMap<String,String> map = new HashMap<>();
		map.put("page", "" + pageInfo[0]);
		map.put("limit", "" + pageInfo[1]);
		// Each request passes its own tag (0 to 5 across this class) to JsonRunnable, and all
		// replies reach praseResult through handler.
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{0}));
	}
	/**
	 * 商城详情页服务
	 * @param id
	 */
	public void getMallDetailServer(int id) {
		String url = IP.getBaseUrl() + "/shop/show";
		HashMap<String,String> map = new HashMap<>();
		map.put("shop_id", "" + id);
		// The shop id is sent as decimal text under shop_id.
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{1}));
	}

	/**
	 * 商城立即购买
	 * @param shop_id
	 */
	public void getMallBuyServer(int shop_id) {
		String url = IP.getBaseUrl() + "/exchange/submit";
		HashMap<String,String> map = new HashMap<>();
		map.put("shop_id", "" + shop_id);
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{2}));
	}

	/**
	 * 提现操作服务
	 * @param withdraw_money
	 * @param card_id
	 */
	public void getOutMoneyServer(String withdraw_money, String card_id) {
		String url = IP.getBaseUrl() + "/order/submit";
		HashMap<String,String> map = new HashMap<>();
		// String concatenation turns a null argument into the text "null" rather than dropping the
		// field.
		map.put("withdraw_money", ""+withdraw_money);
		map.put("card_id", ""+card_id);
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{3}));
	}
	
	/**
	 * 获取用户提现服务
	 * @param pageInfo 
	 */
	public void getRecordsServer(int[] pageInfo) {
		String url = IP.getBaseUrl() + "/orders/get_user_record";
		HashMap<String,String> map = new HashMap<>();
		map.put("page", "" + pageInfo[0]);// page=3&limit=3
		map.put("limit", "" + pageInfo[1]);
		// Uses tag 4, the same page and limit layout as the shop list, against the withdrawal
		// record endpoint.
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{4}));
	}

	/**
	 * 获取商城兑换记录
	 * @param pageInfo
	 */
	public void getExchangeRecordsServer(int[] pageInfo) {
		String url = IP.getBaseUrl() + "/exchange/get_user_record";
		HashMap<String,String> map = new HashMap<>();
		map.put("page", "" + pageInfo[0]);// page=3&limit=3
		map.put("limit", "" + pageInfo[1]);
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{5}));
	}
	

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates MallServer. That
	 * thread must have a Looper, and replies are handled on it.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			praseCtrl.praseResult(msg);
		};
	};
}
