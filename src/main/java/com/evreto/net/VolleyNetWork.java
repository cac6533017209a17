/*
 * Volley wrappers for GET and POST that share one static request queue and report through
 * ResultSuccess: a GET's JSON body goes to getResultGet, a POST's text body goes to getResult, and
 * any Volley error on either goes to getResult as the ERROR string. Both requests get a 10-second
 * timeout with one retry and are tagged with ApplicationCache.context.
 */
package com.evreto.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evreto.storage.ApplicationCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyNetWork {
	/**
	 * Created when the class is first loaded, so ApplicationCache.context must already be set by
	 * then.
	 */
	public static RequestQueue mRequestQueue = Volley.newRequestQueue(ApplicationCache.context);

	private static final int TIME_OUT = 10 * 1000;
	/**
	 * Sentinel compared by NetWorkPostPraseCtrl to tell a failed request from a real reply.
	 */
	public static final String ERROR = "0xNetworkError"; // 网络错误
	
	public interface ResultSuccess {
		void getResultGet(JSONObject response);
		void getResult(String response);
	}

	public static void doGet(String url, final ResultSuccess resultSuccess) {
		JsonObjectRequest jr = new JsonObjectRequest(JsonObjectRequest.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				resultSuccess.getResultGet(response);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				resultSuccess.getResult(ERROR);
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				return headers;
			}
		};
		// Volley's DefaultRetryPolicy: 10000 ms initial timeout, one retry, and backoff 1.0, so
		// the retry also waits 10000 ms.
		jr.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT, 1, 1.0f));
		jr.setTag(ApplicationCache.context);
		mRequestQueue.add(jr);
		mRequestQueue.start();
	}

	public static void doPost(String url, final Map<String, String> params, final ResultSuccess resultSuccess) {
		StringRequest postRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						resultSuccess.getResult(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						resultSuccess.getResult(ERROR);
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		postRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT, 1, 1.0f));
		postRequest.setTag(ApplicationCache.context);
		mRequestQueue.add(postRequest);
		mRequestQueue.start();
	}
	
	/**
	 * 检测net
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {  
	    boolean bisConnFlag = false;  
	    ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
	    // True only when the manager exists and an active network reports itself available.
	    if (null != conManager    
	            && null != conManager.getActiveNetworkInfo()  
	            && conManager.getActiveNetworkInfo().isAvailable())  
	        bisConnFlag = true;  
	    return bisConnFlag;  
	}
}
