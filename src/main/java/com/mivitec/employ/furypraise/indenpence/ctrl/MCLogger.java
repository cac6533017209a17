package com.mivitec.employ.furypraise.indenpence.ctrl;

/**
 * target is the log tag. The overloads without a target leave the choice of tag to the
 * implementation.
 */
public interface MCLogger {
	/**
	 * 调试
	 * @param target
	 * @param msg
	 */
	public void debug(String target, String msg);
	
	public void debug(String msg);
	
	/**
	 * 普通日志
	 * @param target
	 * @param msg
	 */
	public void warn(String target, String msg);
	public void warn(String msg);
	
	/**
	 * 错误日志
	 * @param target
	 * @param msg
	 * @param e
	 */
	public void error(String target, String msg, Throwable e);
	
	public void error(String target, Throwable e);
	
	public void error(Throwable e);
	
	/**
	 * 获取错误信息日志
	 * @param e
	 * @return
	 */
	public String getExcetionMsg(Throwable e);
}
