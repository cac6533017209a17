/*
 * Shows the balance and the money record list. onCreate asks MoneyCtrl for records, passing this
 * activity, and then sets the header and the balance. The public initListView hands the ListView
 * to MoneyCtrl through setListView.
 */
package com.mivitec.employ.furypraise.mine.purse.view;

import android.os.Bundle;
import android.widget.ListView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.ctrl.MoneyCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 钱包中钱币详情界面
 */
public class PurseMoneyActivity extends BaseActivity {

    private MoneyCtrl moneyCtrl = new MoneyCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_purse_money);
        getData();
        initView();
    }

    private void getData() {
        // Runs after setContentView, so the views that initListView looks up are already present.
        moneyCtrl.getMoneyRecordList(this);
    }

    private void initView() {
        initTopView();
        initMiddleView();
    }

    private void initTopView() {
        ((PageTopView) findViewById(R.id.pt)).initTop("怒赞赏银");
    }

    private void initMiddleView() {
        // The balance is read once from AppContext when the screen is created.
        setText(R.id.txt_money, ""+ AppContext.getMoney());
    }

    public void initListView() {
        ListView lv = (ListView) findViewById(R.id.lv);
        moneyCtrl.setListView(lv);
    }
}
