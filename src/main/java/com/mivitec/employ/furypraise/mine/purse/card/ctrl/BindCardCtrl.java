/*
 * Sends a bind request for a debit card (type 1) or a credit card (type 2). It registers a
 * callback on the shared parser that, on a successful ResResult, shows a toast, sets RESULT_OK on
 * the given activity and finishes it. A failed result changes nothing on screen.
 */
package com.mivitec.employ.furypraise.mine.purse.card.ctrl;

import android.app.Activity;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.mivitec.employ.furypraise.mine.purse.card.modle.server.BankCardServer;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;

public class BindCardCtrl extends BaseCtrl {
	private BankCardServer bankCardServer = new BankCardServer();
	private BankCardPraseCtrl bankCardPraseCtrl = BankCardPraseCtrl.getInstance();

	public void createDebitBankCard(String[] result, final Activity act) {
		bankCardServer.cretateBank(1, result);
		bankCardPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				ResResult resResult = (ResResult) result[0];
				if (resResult.isRes()) {
					showToast("绑定成功");
					act.setResult(Activity.RESULT_OK);
					act.finish();
				}

			}
		});

	}

	/**
	 * Rewrites result[3] in place as month/year before sending, so month 07 and year field YY are
	 * sent as 07/YY in expiration_date. result must have at least four entries.
	 */
	public void createCreaditBankCard(String[] result, String month, final Activity act) {
		result[3] = month + "/" + result[3];
		bankCardServer.cretateBank(2, result);
		bankCardPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				ResResult resResult = (ResResult) result[0];
				if (resResult.isRes()) {
					showToast("绑定成功");
					act.setResult(Activity.RESULT_OK);
					act.finish();
				}

			}
		});

	}

}
