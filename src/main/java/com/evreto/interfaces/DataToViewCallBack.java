package com.evreto.interfaces;

/**
 * <p>
 * Description:数据返回到界面的回调
 * </p>
 * The ctrl that parsed the data passes its results in the order its callers expect.
 */
public interface DataToViewCallBack {

	public void dataToView(Object... result);

}
