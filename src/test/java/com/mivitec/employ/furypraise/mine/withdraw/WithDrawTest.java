package com.mivitec.employ.furypraise.mine.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.withdraw.view.WithDrawActivity;
import com.mivitec.employ.furypraise.utils.AppContext;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawing 赏银 as cash to a bank card: 10 赏银 a yuan, at least 2000, never more than the balance. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawTest {
	private Screens screens;
	private Store.User demo;

	@Before
	public void setUp() {
		screens = new Screens();
		demo = screens.savedLogin("13800000000");
		AppContext.setLocalDataVersion("");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	/** Starts the app (it stores the dictionary the bank picker reads and the balance), then the withdraw screen. */
	private void open(int balance) {
		demo.money = balance;
		screens.launch(MainActivity.class);
		screens.launch(WithDrawActivity.class);
	}

	private void fill(String card, String money) {
		screens.type("edt_name", "张小明");
		screens.type("edt_card_number", card);
		screens.tap("txt_card_kind");
		screens.tap("txt_complete");
		screens.type("edt_money", money);
		screens.tap("btn_submit");
	}

	@Test
	public void withdrawWithinTheBalanceThenSeeTheRecord() {
		open(3000);
		fill("6222021234567890123", "2000");

		assertEquals(1000, demo.money);
		assertEquals(1000, (int) AppContext.getMoney());
		assertEquals("200", demo.withdraws.get(0).get("withdraw_money").getAsString());
		TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
		assertTrue(content.getText().toString().startsWith("提现订单已提交，200元现金"));

		// "我知道啦" clears the form and turns to the records.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_sure).performClick();
		screens.settle();
		assertEquals(1, ((ViewPager) screens.view("pager")).getCurrentItem());
		assertTrue(screens.texts().contains("200元"));
		assertTrue(screens.texts().contains("正在处理"));
		assertEquals("", ((TextView) screens.view("edt_money")).getText().toString());
	}

	@Test
	public void moreThanTheBalanceIsRefused() {
		open(520);
		fill("6222021234567890123", "2000");

		assertEquals("余额不足", screens.toast());
		assertEquals(520, demo.money);
		assertEquals(520, (int) AppContext.getMoney());
		assertEquals(0, demo.withdraws.size());
	}

	@Test
	public void theAmountAndCardNumberRules() {
		open(3000);
		// The cash shown is the 赏银 over 10, the remainder dropped.
		screens.type("edt_money", "95");
		assertEquals("9", ((TextView) screens.view("txt_money")).getText().toString());

		fill("6222021234567890123", "1999");
		assertEquals("赏银数大于2000才能兑换", screens.toast());
		fill("6222021234", "2000");
		assertEquals("输入的卡号位数不正确", screens.toast());
		// An amount too long for a number counts as none.
		fill("6222021234567890123", "99999999999");
		assertEquals("赏银数大于2000才能兑换", screens.toast());
		assertEquals(3000, demo.money);
		assertEquals(0, demo.withdraws.size());
	}
}
