/*
 * Sends requests through one shared Volley RequestQueue, created in a static initializer from
 * ApplicationCache.context, so that context must be set before this class is first used. GET
 * parses the body as a JSON object and returns it through getResultGet. POST returns the raw body
 * string through getResult, with params sent as form fields. Both methods add an AUTHORIZATION
 * header from AppContext.getToken, use a 10-second timeout and report any failure as the ERROR
 * string.
 */
package com.mivitec.employ.furypraise.utils.net;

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
import com.mivitec.employ.furypraise.utils.AppContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetUtils {
	private static RequestQueue mRequestQueue;
	private static final int TIME_OUT=10*1000;
	public static final String ERROR="0xNetworkError";
	static {
		if (mRequestQueue==null) {
			mRequestQueue = Volley.newRequestQueue(ApplicationCache.context);
		}
	}
	
	public static void doGet(String url,final ResultSuccess resultSuccess) {
		JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET,
				url, (JSONObject) null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// A GET body that is not a JSON object fails parsing inside Volley and
						// reaches the error listener, so it arrives as ERROR.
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
				// The token is read when Volley asks for headers, not when doGet is called.
				String token=AppContext.getToken();
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("AUTHORIZATION", token);
				return headers;
			}
		};
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(TIME_OUT,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jr.setRetryPolicy(retryPolicy);

		mRequestQueue.add(jr);
		mRequestQueue.start();
	}

	public static void doPost(String url, final Map<String, String> params,
			final ResultSuccess resultSuccess) {
		StringRequest postRequest = new StringRequest(Request.Method.POST,
				url, new Response.Listener<String>() {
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
			public Map<String, String> getHeaders() throws AuthFailureError {
				String token=AppContext.getToken();
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("AUTHORIZATION", token);
				return headers;
			}

			@Override
			protected Map<String, String> getParams() {
				// Volley form-encodes these entries into the POST body.
				return params;
			}
		};
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(TIME_OUT,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		postRequest.setRetryPolicy(retryPolicy);
		mRequestQueue.add(postRequest);
		mRequestQueue.start();
	}
	

	 public static boolean isNetworkAvailable(Context context) {
	  ConnectivityManager connectivityManager = (ConnectivityManager) context
	    .getSystemService(Context.CONNECTIVITY_SERVICE);

	  if (connectivityManager == null) {
	   return false;
	  }

	  NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
	  // No connectivity manager, no active network, or an active network that reports itself
	  // unavailable all return false.
	  if (networkinfo == null || !networkinfo.isAvailable()) {
	   return false;
	  }

	  return true;
	 }
	 
	 
	 
	 /**
	  * GET callers receive getResultGet on success and getResult(ERROR) on failure. POST callers
	  * receive only getResult, carrying either the body or ERROR.
	  */
	 public interface ResultSuccess {
			
			public abstract void getResult(String result);
			
			public abstract void getResultGet(JSONObject JsObj);				
		}

}
