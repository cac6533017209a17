/*
 * Holds one parsed withdrawal record: amount and time as strings and a status code that
 * MoneyOutRecordAdpter turns into text and colour.
 */
package com.mivitec.employ.furypraise.mine.withdraw.modle;

/**
 * 提现记录
 *
 */
public class MoneyRecordNew {
	/**
	 * Kept as a string so the adapter can append the currency suffix without formatting.
	 */
	private String withdraw_money;	/*提现金额*/
	private String withdraw_time;	/*提现时间*/
	private int withdraw_status;	/*0正在处理  1成功  2失败*/
	public String getWithdraw_money() {
		return withdraw_money;
	}
	public void setWithdraw_money(String withdraw_money) {
		this.withdraw_money = withdraw_money;
	}
	public String getWithdraw_time() {
		return withdraw_time;
	}
	public void setWithdraw_time(String withdraw_time) {
		this.withdraw_time = withdraw_time;
	}
	public int getWithdraw_status() {
		return withdraw_status;
	}
	public void setWithdraw_status(int withdraw_status) {
		this.withdraw_status = withdraw_status;
	}


}
