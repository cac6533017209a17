package com.mivitec.employ.furypraise.mine.purse.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.card.view.BankCardActivity;
import com.mivitec.employ.furypraise.mine.purse.card.view.BindCreditCardFragement;
import com.mivitec.employ.furypraise.mine.purse.card.view.BindDebitCardFragement;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank cards: list, add a debit and a credit card, the form's checks, delete one. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
	private Screens screens;
	private Store.User demo;

	@Before
	public void setUp() {
		screens = new Screens();
		demo = screens.savedLogin("13800000000");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void addADebitAndACreditCardThenDeleteOne() {
		screens.launch(BankCardActivity.class);
		screens.tap("rel_add");
		fill(BindDebitCardFragement.class, R.id.edt_name, "张小明", R.id.edt_card, "110101199001011234",
				R.id.edt_card_number, "6222021234567890123", R.id.edt_phone, "13800000000");
		assertEquals(BankCardActivity.class, screens.top().getClass());
		assertTrue(screens.await("工商银行", 3000));
		assertTrue(screens.texts().contains("银联储蓄卡"));

		screens.tap("rel_add");
		fill(BindCreditCardFragement.class, R.id.edt_name, "张小明", R.id.edt_card_number, "6258021234567890",
				R.id.edt_month, "07", R.id.edt_year, "28", R.id.edt_phone, "13800000000");
		assertEquals(BankCardActivity.class, screens.top().getClass());
		assertTrue(screens.await("招商银行信用卡", 3000));
		assertEquals(2, demo.cards.size());
		assertEquals(2, demo.cards.get(1).get("type").getAsInt());
		assertEquals("07/28", demo.cards.get(1).get("expiration_date").getAsString());

		screens.tap("btn_delete");
		assertEquals(1, demo.cards.size());
		assertEquals(2, demo.cards.get(0).get("type").getAsInt());
		assertTrue(screens.texts().contains("招商银行信用卡"));
		assertTrue(!screens.texts().contains("工商银行"));
	}

	@Test
	public void theFormRefusesWhatIsMissingOrMalformed() {
		screens.launch(BankCardActivity.class);
		screens.tap("rel_add");
		// The card number left empty: its prompt, nothing sent.
		fill(BindDebitCardFragement.class, R.id.edt_name, "张小明", R.id.edt_card, "110101199001011234",
				R.id.edt_phone, "13800000000");
		assertEquals("请输入储蓄卡号", screens.toast());
		// An ID number that is not 18 long, then a phone that is not 11 long.
		fill(BindDebitCardFragement.class, R.id.edt_card, "11010119900101", R.id.edt_card_number, "6222021234567890123");
		assertEquals("请输入正确的身份证号", screens.toast());
		fill(BindDebitCardFragement.class, R.id.edt_card, "110101199001011234", R.id.edt_phone, "1380000");
		assertEquals("请输入正确的手机号", screens.toast());
		// A credit card's month over 12, of 0, or too long for a number.
		fill(BindCreditCardFragement.class, R.id.edt_name, "张小明", R.id.edt_card_number, "6258021234567890",
				R.id.edt_month, "13", R.id.edt_year, "28", R.id.edt_phone, "13800000000");
		assertEquals("请输入正确的年份", screens.toast());
		fill(BindCreditCardFragement.class, R.id.edt_month, "0");
		assertEquals("请输入正确的年份", screens.toast());
		fill(BindCreditCardFragement.class, R.id.edt_month, "99999999999");
		assertEquals("请输入正确的年份", screens.toast());
		// A malformed number passes the form and is refused by the backend: the form stays open.
		fill(BindDebitCardFragement.class, R.id.edt_phone, "13800000000", R.id.edt_card_number, "62220212");
		assertEquals("BindCradActivity", screens.top().getClass().getSimpleName());
		assertEquals(0, demo.cards.size());
	}

	/** Types id/text pairs into the page of the bind screen that fragment shows, then taps its 确定. */
	private void fill(Class<? extends Fragment> page, Object... idsAndTexts) {
		View root = null;
		for (Fragment f : ((FragmentActivity) screens.top()).getSupportFragmentManager().getFragments()) {
			if (page.isInstance(f)) {
				root = f.getView();
			}
		}
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((TextView) root.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
		}
		root.findViewById(R.id.btn_sure).performClick();
		screens.settle();
	}
}
