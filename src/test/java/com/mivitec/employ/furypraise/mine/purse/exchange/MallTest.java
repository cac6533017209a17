/*
 * Drives the mall screens end to end through the Screens helper and checks what is shown and the
 * user record held in the backend Store. Each test starts from a saved login with one debit card
 * added, so a cash-out has a card to pick. The tab and cashOut helpers turn the pager and walk the
 * amount and card pickers. The tests then compare toasts, the balance and the stored exchanges and
 * orders.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.ConvertToCashActivity;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.MallDetailActivity;

import backend.Store;
import host.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall: shops, a shop's detail, exchanging an item, cashing out the balance to a card, the records of both. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
	private Screens screens;
	private Store.User demo;

	@Before
	public void setUp() {
		screens = new Screens();
		demo = screens.savedLogin("13800000000");
		// Card id 77 is the one the first test later finds on the stored order, and as the only
		// card it is row 0 of the card picker.
		demo.cards.add(JsonParser.parseString("{\"id\":77,\"type\":1,\"bank_name\":\"工商银行\",\"card_no\":\"6222021234567890123\","
				+ "\"last4\":\"0123\"}").getAsJsonObject());
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	/** Taps the pager's tab at index, as a person turns to it. */
	private void tab(int index) {
		((ViewGroup) ((ViewGroup) screens.view("indicator")).getChildAt(0)).getChildAt(index).performClick();
		// Settling runs the work the tab change queued, so the next read sees the turned page.
		screens.settle();
	}

	/**
	 * Picks the amount at amountRow, then row 0 of the card list (the card added in setUp), and
	 * submits; row 1 is the 200 the first test expects and row 4 the 1000 of the second.
	 */
	private void cashOut(int amountRow) {
		tab(1);
		screens.tap("rel_money");
		screens.row("lv", amountRow);
		screens.tap("rel_bank");
		screens.row("lv", 0);
		screens.tap("btn_submit");
	}

	@Test
	public void exchangeAnItemAndCashOutThenSeeBothRecords() {
		screens.launch(ConvertToCashActivity.class);
		assertTrue(screens.await("电影票", 3000));
		screens.tap("btn_exchange");
		assertEquals(MallDetailActivity.class, screens.top().getClass());
		assertTrue(screens.await("全国影院通用电影票一张", 3000));
		assertTrue(screens.texts().contains("30"));

		screens.tap("btn_exchange");
		assertEquals("兑换成功", screens.toast());
		// The starting 520 less the item's price of 30.
		assertEquals(490, demo.money);
		assertEquals("电影票", demo.exchanges.get(0).get("name").getAsString());
		screens.back();
		tab(2);
		assertTrue(screens.await("兑换记录", 3000));
		assertTrue(screens.texts().contains(demo.exchanges.get(0).get("create_time").getAsString()));

		cashOut(1);
		assertEquals("兑换成功", screens.toast());
		// 200 more is taken for the cash-out: 490 - 200 = 290.
		assertEquals(290, demo.money);
		assertEquals(77, demo.orders.get(0).getAsJsonObject("card").get("id").getAsInt());

		// Opened again, the records tab lists the cash-out (with its card) above the exchange.
		screens.back();
		screens.launch(ConvertToCashActivity.class);
		tab(2);
		assertTrue(screens.await("提现200元,卡尾号0123", 3000));
		// Texts read in screen order: the cash-out's line, its status two texts on, then the
		// exchange's title right after it, so the newer record comes first.
		List<String> texts = screens.texts();
		int cash = texts.indexOf("提现200元,卡尾号0123");
		assertEquals("成功", texts.get(cash + 2));
		assertEquals("兑换记录", texts.get(cash + 3));
	}

	@Test
	public void aCashOutNeedsAnAmountACardAndTheBalance() {
		screens.launch(ConvertToCashActivity.class);
		tab(1);
		// With no amount chosen the submit is refused before any card is asked for.
		screens.tap("btn_submit");
		assertEquals("请选择输入金额", screens.toast());
		screens.tap("rel_money");
		screens.row("lv", 4);
		screens.tap("btn_submit");
		assertEquals("请选择银行卡", screens.toast());

		// 1000 is more than the 520 there is.
		cashOut(4);
		assertEquals("余额不足", screens.toast());
		assertEquals(520, demo.money);
		// A refused cash-out leaves no order behind.
		assertEquals(0, demo.orders.size());
	}
}
