/*
 * Starts a request as soon as it is constructed: what[0] is the Handler message code for the
 * result, and an optional what[1] picks GET or POST, defaulting to POST.
 */
package com.evreto.net;

import android.os.Handler;

import com.evreto.base.BaseCtrl;

import java.util.Map;

public class NetWorkCtrl extends BaseCtrl {
	private String url;
	private Map<String, String> params;
	private int NetWay = 1;

	public final static byte NET_GET = 1;
	public final static byte NET_POST = 2;

	private NetWorkPostMethodCtrl netWorkPostMethodCtrl = new NetWorkPostMethodCtrl();

	public NetWorkCtrl(Handler handler, String url, Map<String, String> params, int... what) {
		this.url = url;
		this.params = params;
		// Must run before startNetWork because a GET rewrites url with the query string; an empty
		// what array fails at what[0].
		dealPostMethod(what);
		netWorkPostMethodCtrl.startNetWork(NetWay, this.url, params, handler, what[0]);
	}

	/**
	 * 处理提交方式
	 * 
	 * @param what
	 */
	private void dealPostMethod(int... what) {
		if (what.length > 1) {
			if (what[1] == NET_GET) {
				NetWay = NET_GET;
				url = netWorkPostMethodCtrl.buildUrlInGet(params, url);
			} else if (what[1] == NET_POST) {
				NetWay = NET_POST;
			}
		} else {
			NetWay = NET_POST;
		}
	}
}
