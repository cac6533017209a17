package com.evreto.activity;

/**
 * <p>
 * Description:Activity初始化接口
 * </p>
 */
public interface ActivityInterface {

	/**
	 * 初始化，BaseActivity在onCreate中调用
	 */
	public void init();

}
