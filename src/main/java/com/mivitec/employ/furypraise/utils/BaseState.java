package com.mivitec.employ.furypraise.utils;

/**
 * 接口的通用返回状态：{"res":true}
 * Filled by gson from the "res" key of a reply; false when the key is absent.
 */
public class BaseState {

	private boolean res;

	public boolean isRes() {
		return res;
	}

	public void setRes(boolean res) {
		this.res = res;
	}
}
