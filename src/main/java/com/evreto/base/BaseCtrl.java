/*
 * Base controller holding a Gson instance, a String-to-String map and a callback slot for sending
 * data to a view. The callback is set through setDataToView, and the toast methods forward to
 * BaseClassMethod.
 */
package com.evreto.base;

import com.evreto.interfaces.BaseClassMethod;
import com.evreto.interfaces.DataToViewCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BaseCtrl extends BaseClassMethod {
	protected Gson gson;
	/**
	 * Null until setDataToView is called.
	 */
	public DataToViewCallBack resultCallBack;// 返回数据的接口回调

	protected Map<String, String> map;

	public BaseCtrl() {		
		gson = new Gson();
		map = new HashMap<String, String>();
		
	}

	@Override
	public void showToast(String content) {
		super.showToast(content);
	}

	@Override
	public void showToast(int resId) {
		super.showToast(resId);
	}

	@Override
	public void showLongToast(String content) {
		// Both long-toast variants call the superclass's showToast, not showLongToast.
		super.showToast(content);
	}

	@Override
	public void showLongToast(int resId) {
		super.showToast(resId);
	}

	public void setDataToView(DataToViewCallBack callBack) {

		resultCallBack = callBack;

	}

}
