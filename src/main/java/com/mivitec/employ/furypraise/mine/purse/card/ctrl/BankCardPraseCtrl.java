/*
 * Turns the JSON replies of the bank card requests into objects and passes them to resultCallBack.
 * praseResult picks the parser by message code: 0 for the card list, 1 for binding a card, 2 for
 * deleting one; other codes are ignored. One lazily built instance is shared by the server and the
 * controllers, so every reply goes through the same callback field.
 */
package com.mivitec.employ.furypraise.mine.purse.card.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;

import java.util.List;

public class BankCardPraseCtrl extends BaseCtrl {
	private static BankCardPraseCtrl bankCardPraseCtrl;

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static BankCardPraseCtrl getInstance() {

		if (bankCardPraseCtrl == null) {
			bankCardPraseCtrl = new BankCardPraseCtrl();
		}
		return bankCardPraseCtrl;
	}

	public void praseResult(Message msg) {
		switch (msg.what) {
		case 0:
			praseBankList((String) msg.obj);
			break;
		case 1:
			praseBankBind((String) msg.obj);
			break;
		case 2:
			praseDeleteBankBind((String) msg.obj);
			break;
		}
	}

	public void praseBankList(String strjson) {
		BankCardAll result = gson.fromJson(strjson, new TypeToken<BankCardAll>() {
		}.getType());
		// A null parse result, for example from an empty reply string, sends nothing to the
		// callback. Only the cards list is passed on, and it is null when the reply has no cards
		// field.
		if (result != null) {
			resultCallBack.dataToView(result.getCards());
		}
	}

	private void praseBankBind(String strjson) {
		ResResult result = gson.fromJson(strjson, new TypeToken<ResResult>() {
		}.getType());
		if (result != null) {
			resultCallBack.dataToView(result);
		}

	}

	private void praseDeleteBankBind(String strjson) {
		ResResult result = gson.fromJson(strjson, new TypeToken<ResResult>() {
		}.getType());
		if (result != null) {
			resultCallBack.dataToView(result);
		}

	}

	/**
	 * Gson target for the list reply; its cards field holds the bound cards.
	 */
	private class BankCardAll {
		private List<BankCard> cards;

		public List<BankCard> getCards() {
			return cards;
		}

		public void setCards(List<BankCard> cards) {
			this.cards = cards;
		}

	}
}
