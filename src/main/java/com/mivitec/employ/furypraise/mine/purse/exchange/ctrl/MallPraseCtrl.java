/*
 * Turns mall server replies into objects and hands them to the registered callback. praseResult
 * picks a parser by the message's what code. Each parser reads msg.obj as a JSON string with Gson
 * and, when the result is not null, calls resultCallBack.dataToView with it. Codes it does not
 * know are shown as a toast of msg.obj.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MailDetail;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MallList;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.OrderRecord;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;

import java.util.List;

/**
 * 兑换商城解析控制器
 */
public class MallPraseCtrl extends BaseCtrl {

	private static MallPraseCtrl mallPraseCtrl;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static MallPraseCtrl getInstance() {
		if (mallPraseCtrl == null) {
			mallPraseCtrl = new MallPraseCtrl();
		}
		return mallPraseCtrl;

	}

	public void praseResult(Message msg) {
		switch (msg.what) {
		//获取兑换商品列表
			case 0:
				praseMallListResult((String) msg.obj);
				break;
			//推荐商品具体信息
			case 1:
				praseMallDetailResult((String) msg.obj);
				break;
			// 兑换商品
			case 2:
				// Codes 2 and 3 share one parser, as do codes 4 and 5, so their callbacks get the
				// same result type.
				praseResResult((String) msg.obj);
				break;
			//现金提现
			case 3:
				praseResResult((String) msg.obj);
				break;
			//兑换历史记录
			case 4:
				praseReocrdsResult((String) msg.obj);
				break;
			//余额兑换历史记录
			case 5:
				praseExChangeReocrdsResult((String) msg.obj);
				break;
			default:
				showToast((String) msg.obj);
				break;
		}
	}

	private void praseExChangeReocrdsResult(String obj) {
		praseReocrdsResult(obj);
	}

	private void praseReocrdsResult(String strjson) {
		// 解析兑换历史记录
		Records records = gson.fromJson(strjson,
				new TypeToken<Records>() {
				}.getType());
		if (records != null) {
			resultCallBack.dataToView(records.getOrders());
		}

	}

	/**
	 * Gson fills fields by name, so the reply must carry an orders key; without it getOrders
	 * returns null and the callback receives null as result[0].
	 */
	private class Records {
		private List<OrderRecord> orders;

		public List<OrderRecord> getOrders() {
			return orders;
		}

		public void setOrders(List<OrderRecord> orders) {
			this.orders = orders;
		}
	}

	private void praseResResult(String strjson) {
		ResResult resResult = gson.fromJson(strjson,
				new TypeToken<ResResult>() {
				}.getType());
		if (resResult != null) {
			resultCallBack.dataToView(resResult);
		}
	}

	private void praseMallDetailResult(String strjson) {
		MailDetail mailDetail = gson.fromJson(strjson,
				new TypeToken<MailDetail>() {
				}.getType());
		if (mailDetail != null) {
			resultCallBack.dataToView(mailDetail);
		}
	}

	private void praseMallListResult(String strjson) {
		MallListResult mallListResult = gson.fromJson(strjson, new TypeToken<MallListResult>() {
		}.getType());
		if (mallListResult != null) {
			resultCallBack.dataToView(mallListResult.getShops());
		}
	}

	/**
	 * Only shops reaches the callback. Gson matches the field names shops and cards to the JSON
	 * keys, not the accessor names such as getCard.
	 */
	private class MallListResult {
		private List<BankCard> cards;
		private List<MallList> shops;

		public List<MallList> getShops() {
			return shops;
		}

		public void setShops(List<MallList> shops) {
			this.shops = shops;
		}

		public List<BankCard> getCard() {
			return cards;
		}

		public void setCard(List<BankCard> card) {
			this.cards = card;
		}
	}
}
