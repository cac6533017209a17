/*
 * Wallet screen with a balance row, a bank card row and a two-entry grid built from drawables and
 * title. Grid taps go to openPurseGvActivity by position, while taps on the two rows go to onClick
 * by view id.
 */
package com.mivitec.employ.furypraise.mine.purse.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.gridview.GridViewWithLine;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.view.DevelopingActivity;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.GVadapter;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.mine.purse.card.view.BankCardActivity;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.ConvertToCashActivity;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.PageTopView;

import java.util.ArrayList;
import java.util.List;

/**
 *钱包界面
 */
public class PurseActivity extends BaseActivity implements View.OnClickListener {

    private List<Simple> list = new ArrayList<>();
    /**
     * drawables and title are read by the same index, and the loop bound is drawables.length, so
     * title must have at least as many entries.
     */
    private int[] drawables = {R.drawable.purse_a,R.drawable.ic_training_mall};
    private String[] title = {"提现","兑换商城"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_purse);
        initData();
        initView();
    }

    private void initData() {
        for (int i = 0; i < drawables.length; i++) {
            Simple simple = new Simple();
            simple.setTitle(title[i]);
            simple.setResId(drawables[i]);
            list.add(simple);
        }
    }

    private void initView() {
        initTopView();
        initMiddleView();
        initGView();
    }

    private void initTopView() {
        ((PageTopView) findViewById(R.id.pt)).initTop("钱包");
    }

    private void initMiddleView() {
        setListener(R.id.rel_money, this);
        setListener(R.id.rel_card, this);

        // The balance from AppContext.getMoney is written only here in onCreate, so the text is
        // not refreshed elsewhere in this class.
        setText(R.id.txt_money_number, ""+ AppContext.getMoney());
    }

    private void initGView() {
        GridViewWithLine gv = (GridViewWithLine) findViewById(R.id.gv);
        GVadapter gVadapter = new GVadapter(list, R.layout.adapter_gv_withline);
        gv.setAdapter(gVadapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is passed through unchanged and matches the list index.
                openPurseGvActivity(position);
            }
        });
    }

    /**
     * 开启钱包GridView各词条点击之后的页面
     * @param position
     */
    protected void openPurseGvActivity(int position) {
        // Position 0 ("提现") opens DevelopingActivity with that title, position 1 ("兑换商城") opens
        // ConvertToCashActivity, and any other position does nothing; reordering the arrays needs
        // a matching change here.
        switch (position) {
            case 0:
                startDevelopingActivity("提现");
                break;
            case 1:
                openActivty(ConvertToCashActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // rel_money opens PurseMoneyActivity and rel_card opens BankCardActivity.
        switch (v.getId()) {
            case R.id.rel_money:
                openActivty(PurseMoneyActivity.class);
                break;
            case R.id.rel_card:
                openActivty(BankCardActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The title travels as the "title" extra of the intent.
     */
    private void startDevelopingActivity(String title) {
        Intent intent = new Intent(this, DevelopingActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
