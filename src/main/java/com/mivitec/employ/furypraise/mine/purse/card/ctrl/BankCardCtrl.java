/*
 * Drives the bank card list screen and the two-tab bind pager. getBankCardList starts the list
 * request on its BankCardServer, then hands the shared parser singleton a callback that turns the
 * parsed cards into a list and gives it to the current BankCardActivity. deleteBankCard only sends
 * a request and registers no callback. initViewPager fills the pager with a debit bind fragment
 * and a credit bind fragment.
 */
package com.mivitec.employ.furypraise.mine.purse.card.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.indenpence.ctrl.BaseViewpagerCtrl;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.mine.purse.card.modle.server.BankCardServer;
import com.mivitec.employ.furypraise.mine.purse.card.view.BankCardActivity;
import com.mivitec.employ.furypraise.mine.purse.card.view.BindCreditCardFragement;
import com.mivitec.employ.furypraise.mine.purse.card.view.BindDebitCardFragement;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BankCardCtrl extends BaseCtrl {
	private BankCardServer bankCardServer = new BankCardServer();
	private BankCardPraseCtrl bankCardPraseCtrl = BankCardPraseCtrl.getInstance();
	private BaseViewpagerCtrl baseViewpagerCtrl = new BaseViewpagerCtrl();
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * The callback is registered after the request starts. The reply comes back as a Handler
	 * message, so when this runs on the thread that built the server, the callback is in place
	 * before the reply is handled.
	 */
	public void getBankCardList() {
		bankCardServer.getBankList();
		bankCardPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				List<BankCard> list = new ArrayList<BankCard>();
				// A null card list leaves the list empty, and a failed cast only shows a toast.
				// Either way initListView still runs, possibly with an empty list.
				if (result[0] != null) {
					try {
						list.addAll((List<BankCard>) result[0]);
					} catch (Exception e) {
						showToast("类型转换错误,请重试");
						e.printStackTrace();
					}
				}
				((BankCardActivity) ApplicationCache.context).initListView(list);
			}
		});
	}

	public void deleteBankCard(int bank_id) {
		bankCardServer.deleteBank(bank_id);

	}

	/**
	 * fragments is a field, so each call appends two more fragments to the same list. The titles
	 * in content follow the fragment order: debit first, credit second.
	 */
	public void initViewPager(final ViewPager pager, TabPageIndicator mIndicator) {
		BindDebitCardFragement bindDebitCardFragement = new BindDebitCardFragement();
		BindCreditCardFragement bindCreditCardFragement = new BindCreditCardFragement();
		fragments.add(bindDebitCardFragement);
		fragments.add(bindCreditCardFragement);

		String[] content = { "银联储蓄卡", "信用卡" };
		baseViewpagerCtrl.initViewPager(pager, mIndicator, fragments, content);

	}
}
