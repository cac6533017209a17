/*
 * Shows the user's bound bank cards. onCreate asks the controller for the list, and the list is
 * drawn later, when the reply reaches initListView. The add button opens the bind screen with
 * request code 17, and a RESULT_OK answer to that code loads the list again.
 */
package com.mivitec.employ.furypraise.mine.purse.card.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BankCardCtrl;
import com.mivitec.employ.furypraise.mine.purse.ctrl.BankCradAdapter;
import com.mivitec.employ.furypraise.utils.PageTopView;

import java.util.List;

/*
 * 显示已经绑定的银行卡
 */
public class BankCardActivity extends BaseActivity {

	public MyListView lv;
	private BankCardCtrl bankCardCtrl = new BankCardCtrl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ac_bank_card);
		// The request starts before the views are set up. Its reply arrives as a Handler message
		// on this thread, so it is only drawn after onCreate returns.
		getBankListData();
		initView();
	}



	private void getBankListData() {
		bankCardCtrl.getBankCardList();
	}

	private void initView() {
		initTopView();
		setListener(R.id.rel_add, new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BankCardActivity.this, BindCradActivity.class);
				startActivityForResult(intent, 17);
			}
		});

	}

	private void initTopView() {
		PageTopView pt = (PageTopView) this.findViewById(R.id.pt);
		pt.initTop("银行卡");
	}

	/**
	 * Called by BankCardCtrl with the parsed cards, which may be an empty list. Each call builds a
	 * new adapter, so a reload replaces the old rows.
	 */
	public void initListView(List<BankCard> list) {
		lv = (MyListView) findViewById(R.id.lv);
		BankCradAdapter adapter = new BankCradAdapter(list, R.layout.adapter_bank_card, BankCardActivity.this);
		lv.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 17 must match the code passed to startActivityForResult by the add button.
		if (requestCode == 17 && resultCode == RESULT_OK) {
			getBankListData();
		}
	}
}
