/*
 * Callback that reports a successful registration without passing any result data.
 */
package com.mivitec.employ.furypraise.login.ctrl;

/**
 * 
* 
* @Description: 注册结果
*
 */

public interface DataSuccess {
	public void getSuccess();
}
