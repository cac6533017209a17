/*
 * Loads the user's money records and feeds them to a list. getMoneyRecordList asks UserServer for
 * the records, and the callback on the shared UserPraseCtrl appends them to the list field and
 * then calls initListView on the activity. setListView wraps that same list in a
 * PurseMoneyAdapter.
 */
package com.mivitec.employ.furypraise.mine.purse.ctrl;

import android.app.Activity;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.ctrl.UserPraseCtrl;
import com.mivitec.employ.furypraise.login.modle.domain.MoneyRecord;
import com.mivitec.employ.furypraise.login.modle.server.UserServer;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.PurseMoneyAdapter;
import com.mivitec.employ.furypraise.mine.purse.view.PurseMoneyActivity;

import java.util.ArrayList;
import java.util.List;

public class MoneyCtrl  extends BaseCtrl {

	private UserPraseCtrl userPraseCtrl = UserPraseCtrl.getInstance();
	/**
	 * The callback and the adapter share this list, and records are appended, so each load adds to
	 * what earlier loads put here.
	 */
	private List<MoneyRecord> list = new ArrayList<>();
	public void getMoneyRecordList(final Activity act){
		UserServer userServer = new UserServer();
		userServer.getUserInfoExachageRecordServer();
		userPraseCtrl.setDataToView(new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				// 查询成功后的数据初始化
				if(result!=null&&result[0]!=null){
					list.addAll((List<MoneyRecord>)result[0]);
					((PurseMoneyActivity)act).initListView();
				}
			}
		});
	}

	public void setListView(ListView lv){
		PurseMoneyAdapter  purseMoneyAdapter = new PurseMoneyAdapter(list, R.layout.adapter_purse_money);
		lv.setAdapter(purseMoneyAdapter);

	}
}
