/*
 * Shows a shared popup list for picking either an amount or a bank card and reports the pick
 * through ClickResult. Both show methods first open the popup under an anchor view, then fill it.
 * Amounts come from a fixed local list right away. Bank cards come only after BankCardServer's
 * reply reaches the callback set on the shared BankCardPraseCtrl. Tapping a row passes the
 * matching item to the caller and dismisses the popup.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.PopupWindowUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;
import com.mivitec.employ.furypraise.mine.purse.card.ctrl.BankCardPraseCtrl;
import com.mivitec.employ.furypraise.mine.purse.card.modle.server.BankCardServer;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter.BankChooseAdapter;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.Money;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择金额和选择银行卡的弹出框
 *
 */
public class PopWindowMinePurseCard {

	/**
	 * 显示金额选择popwindow
	 * @param context
	 * @param view
	 */
	public static void showMoneyChoosePopwindow(Context context,  View view, final ClickResult clickResult){

		// Amounts need no request, so the list is filled right after the popup opens.
		PopupWindow popupWindow = getPopwindow(view);
		initMoneyView(popupWindow,clickResult);
	}
	/**
	 *  显示银行卡选择popwindow
	 * @param context
	 * @param view
	 */
	public static void showBankChoosePopwindow(Context context,  View view, final ClickResult clickResult){
		PopupWindow popupWindow = getPopwindow(view);
		getBankData(popupWindow,clickResult);
	}

	/**
	 * 得到弹出框
	 * @param view
	 * @return
	 */
	private static PopupWindow getPopwindow(View view) {
		// Both pickers use the pop_listview layout, which must hold a txt_title and an lv view.
		PopupWindow popupWindow = PopupWindowUtils
				.getPopupWindow(R.layout.pop_listview);
		// The y offset is the negated y620 dimension, so the popup sits that many pixels higher
		// than a plain drop-down; getDimension returns a float, which the cast truncates.
		popupWindow.showAsDropDown(view, 0,
				-(int)ApplicationCache.context.getResources().getDimension(R.dimen.y620));
		popupWindow.update();
		return popupWindow;
	}

	/**
	 * 加载金额列表详情
	 * @param popupWindow
	 * @param clickResult
	 */

	private static void initMoneyView(final PopupWindow popupWindow,final ClickResult clickResult){
		View view = popupWindow.getContentView();
		TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setText("\u9009\u62e9\u91d1\u989d");
		// The list is final and captured so the click handler can map position back to the same
		// Money object that the adapter shows.
		final List<Money> list = getMoneyData();
		ListView lv = (ListView) view.findViewById(R.id.lv);
		ChooseMoneyAdapter chooseMoneyAdapter = new ChooseMoneyAdapter(list, R.layout.adapter_money_choose);
		lv.setAdapter(chooseMoneyAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Money picks go to getResult, never to getBankResult.
				clickResult.getResult(list.get(position));
				popupWindow.dismiss();
			}
		});
	}

	/**
	 *
	 * 得到银行卡列表详情
	 * @param popupWindow
	 * @param clickResult
	 * @param list
	 */
	private static void initBankView(final PopupWindow popupWindow,final ClickResult clickResult,final List<BankCard> list){
		View view = popupWindow.getContentView();
		TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setText("\u9009\u62e9\u94f6\u884c\u5361");
		ListView lv = (ListView) view.findViewById(R.id.lv);
		BankChooseAdapter bankChooseAdapter = new BankChooseAdapter(list, R.layout.adapter_bank_choose);
		lv.setAdapter(bankChooseAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Rows map one to one onto the copied list, so position is the card that the
				// adapter drew at that row.
				clickResult.getBankResult(list.get(position));
				popupWindow.dismiss();
			}
		});

	}



	/**
	 * 得到全部的银行卡
	 * @param popupWindow
	 * @param clickResult
	 */
	private static void getBankData(final PopupWindow popupWindow,final ClickResult clickResult){
		BankCardServer bankCardServer = new BankCardServer();
		BankCardPraseCtrl bankCardPraseCtrl = BankCardPraseCtrl.getInstance();
		// 得到全部银行卡
		bankCardServer.getBankList();
		bankCardPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				List<BankCard> list = new ArrayList<BankCard>();
				// A null result leaves the popup open with no card list; a failure while copying
				// or binding is caught and printed, with the same effect.
				if(result[0]!=null) {
					try {
						list.addAll((List<BankCard>) result[0]);
						initBankView(popupWindow, clickResult, list);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	/**
	 * 得到固定的金额列表
	 * @return
	 */
	private static List<Money> getMoneyData(){
		// These are five fixed amounts in this order: index 0 becomes a Money titled 100, and
		// index 4 one titled 1000.
		String moneys [] = {"100","200","300","500","1000"};
		List<Money> list = new ArrayList<Money>();
		for(int i =0 ; i< moneys.length ;i++){
			Money money = new Money();
			money.setTitle(moneys[i]);
			list.add(money);
		}
		return list;
	}


	/**
	 * Callers implement both methods; the amount popup calls only getResult and the bank popup
	 * only getBankResult, each before dismissing the popup.
	 */
	public interface ClickResult{
		void getResult(Money money);
		void getBankResult(BankCard bankCard);

	}
}
