/*
 * Checks the purse screen for a saved login whose user record the tests extend before launching.
 * One test adds two outgoing records ahead of the seeded ones and reads the record list by
 * position. The other adds a card and follows each entry to the screen it opens, going back to the
 * purse between entries.
 */
package com.mivitec.employ.furypraise.mine.purse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.mivitec.employ.furypraise.indenpence.view.DevelopingActivity;
import com.mivitec.employ.furypraise.mine.purse.card.view.BankCardActivity;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.ConvertToCashActivity;
import com.mivitec.employ.furypraise.utils.AppContext;

import backend.Store;
import host.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purse: the balance, the money records, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {
	private Screens screens;
	private Store.User demo;

	@Before
	public void setUp() {
		screens = new Screens();
		// A saved login, with the balance that logging in stored.
		demo = screens.savedLogin("13800000000");
		AppContext.setMoney(520);
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void theBalanceAndItsRecords() {
		// Two payments out besides the seeded rewards, newest first.
		demo.moneys.add(0, JsonParser.parseString("{\"create_time\":\"2026-12-16 10:00\",\"money\":2000,\"source\":\"withdraw\",\"type\":1}").getAsJsonObject());
		// Each record is inserted at index 0, so this later insert, the exchange, ends up first.
		demo.moneys.add(0, JsonParser.parseString("{\"create_time\":\"2026-12-16 11:00\",\"money\":30,\"source\":\"exchange\",\"type\":1}").getAsJsonObject());
		screens.launch(PurseActivity.class);
		assertTrue(screens.texts().contains("520"));

		screens.tap("rel_money");
		assertTrue(screens.await("2026-12-16 11:00", 3000));
		List<String> texts = screens.texts();
		assertEquals("520", texts.get(texts.indexOf("当前赏银") - 1));
		// Each record shows three texts in order: label, time, signed amount. From the first time,
		// first+2 and first+4 are the next record's label and amount, and first+5 and first+7 the
		// seeded reward's.
		int first = texts.indexOf("2026-12-16 11:00");
		assertEquals("兑换", texts.get(first - 1));
		// The outgoing records carry a minus sign, the seeded reward a plus.
		assertEquals("-30", texts.get(first + 1));
		assertEquals("提现", texts.get(first + 2));
		assertEquals("-2000", texts.get(first + 4));
		assertEquals("点评好友", texts.get(first + 5));
		assertEquals("+3", texts.get(first + 7));
	}

	@Test
	public void eachEntryOpensItsScreen() {
		demo.cards.add(JsonParser.parseString("{\"id\":77,\"type\":1,\"bank_name\":\"工商银行\",\"last4\":\"0123\"}").getAsJsonObject());
		screens.launch(PurseActivity.class);
		screens.tap("rel_card");
		assertEquals(BankCardActivity.class, screens.top().getClass());
		assertTrue(screens.await("工商银行", 3000));
		screens.back();
		// Grid row 0 opens DevelopingActivity showing that entry's title, and row 1 opens the
		// mall's ConvertToCashActivity.
		screens.row("gv", 0);
		assertEquals(DevelopingActivity.class, screens.top().getClass());
		assertTrue(screens.texts().contains("提现"));
		screens.back();
		screens.row("gv", 1);
		assertEquals(ConvertToCashActivity.class, screens.top().getClass());
	}
}
