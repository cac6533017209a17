/*
 * Builds the bank card requests and runs each one on a pool thread with a JsonRunnable. Each
 * request is tagged with the code that BankCardPraseCtrl.praseResult switches on: 0 for list, 1
 * for create, 2 for delete. Replies come back through handler, which hands every message to the
 * shared parser.
 */
package com.mivitec.employ.furypraise.mine.purse.card.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BankCardPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class BankCardServer {
	BankCardPraseCtrl bankCardPraseCtrl = BankCardPraseCtrl.getInstance();

	/**
	 * A no-argument Handler binds to the Looper of the thread that builds this object. Replies are
	 * therefore handled on that thread, which is the main thread when the object is built from an
	 * activity field.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			bankCardPraseCtrl.praseResult(msg);
		}
	};

	public void getBankList() {
		String url = IP.getBaseUrl() + "/cards/get_user_record";
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[] { 0 }));
	}

	// result = { cardName, phone, cardNo, id_card (储蓄卡) 或 有效期 (信用卡) }
	public void cretateBank(int card_type, String[] result) {
		// result needs at least four entries. Index 3 goes to id_card for type 1 and to
		// expiration_date for type 2, and is dropped for any other type.
		String url = IP.getBaseUrl() + "/card/create";
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("card_type", card_type + "");
		hashMap.put("card_name", result[0]);
		hashMap.put("phone", result[1]);
		hashMap.put("card_no", result[2]);
		if (card_type == 1) {
			hashMap.put("id_card", result[3]);
		} else if (card_type == 2) {
			hashMap.put("expiration_date", result[3]);
		}

		ThreadPoolUtils.execute(new JsonRunnable(handler, url, hashMap, new int[] { 1 }));
	}

	public void deleteBank(int bank_id) {
		String url = IP.getBaseUrl() + "/card/destroy";
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// The id is sent as its decimal string, so 42 becomes "42".
		hashMap.put("bank_id", bank_id + "");
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, hashMap, new int[] { 2 }));

	}
}
