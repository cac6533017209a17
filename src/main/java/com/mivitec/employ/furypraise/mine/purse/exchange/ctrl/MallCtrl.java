/*
 * Issues the exchange mall's requests and routes their parsed results to the screen that asked.
 * Each method sends a call through MallServer, then sets a callback on the shared MallPraseCtrl.
 * That controller parses the reply and passes the object to the callback as result[0].
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MailDetail;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MallList;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.OrderRecord;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.server.MallServer;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.BalanceExchangeRecordsFragment;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.MallDetailActivity;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.MallFragment;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;

import java.util.List;

/**
 * 兑换商城相关的处理
 */
public class MallCtrl extends BaseCtrl {

	private MallServer mallServer = new MallServer();
	/**
	 * This comes from getInstance, so it is the same parser object that every MallCtrl uses.
	 */
	private MallPraseCtrl mallPraseCtrl = MallPraseCtrl.getInstance();
	//得到兑换商城列表

	public void getMallList(final MallFragment mallFragment) {
		mallServer.getMallListServer( new int[]{1,20});
		mallPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// This is the shops array from the parsed mall reply, and it is null if the reply
				// had no shops key.
				List<MallList> list = (List<MallList>) result[0];
				mallFragment.initGridView(list);
			}
		});
	}

	//获取商城详情

	public void getMallDetail(int id) {
		mallServer.getMallDetailServer(id);
		mallPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// The cached application context is cast to MallDetailActivity, so this must run
				// while that activity is the cached context.
				MailDetail mailDetail = (MailDetail) result[0];
				((MallDetailActivity)ApplicationCache.context).initView(mailDetail);
			}
		});
	}

	//购买商品

	public void getMallBuy(int id) {
		mallServer.getMallBuyServer(id);
		mallPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				ResResult resResult = (ResResult) result[0];
				// Failure is silent here and in getMoneyOut; only a successful result shows the
				// toast.
				if (resResult.isRes())
					showToast("\u5151\u6362\u6210\u529f");
			}
		});
	}

	//余额提现

	public void getMoneyOut(String money, int id) {
		// The id becomes a string by concatenation, so 42 is sent as the text 42.
		mallServer.getOutMoneyServer(money, id + "");
		mallPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				ResResult resResult = (ResResult) result[0];
				if (resResult.isRes())
					showToast("\u5151\u6362\u6210\u529f");
			}
		});
	}

	/**
	 * 获取兑换商城的记录
	 */
	public void getOrderRecordList(final BalanceExchangeRecordsFragment fragment) {

		mallServer.getRecordsServer(new int[]{1,20});
		mallPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				List<OrderRecord> list = (List<OrderRecord>) result[0];
				fragment.initListView(list);
			}
		});
	}

	/**
	 *  获取余额兑换记录
	 */
	public void getOrderExchangeRecordList(final BalanceExchangeRecordsFragment fragment) {
		mallServer.getExchangeRecordsServer(new int[]{1,20});
		mallPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// This reaches the same initListView as getOrderRecordList, because the parser
				// handles both record replies with one method.
				List<OrderRecord> list = (List<OrderRecord>) result[0];
				fragment.initListView(list);
			}
		});
	}

}
