/*
 * Shows label and value rows for an exchanged item. getData pairs title[i] with content[i] into
 * Simple entries. initView then sets the header and binds the list to MallDetailExchangeAdapter
 * with the adapter_mall_detail_excchange row layout. Every row comes from the two arrays in this
 * class, and no controller request is made.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.view;

import android.os.Bundle;
import android.widget.ListView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter.MallDetailExchangeAdapter;
import com.mivitec.employ.furypraise.utils.PageTopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换后的商品详情界面
 */
public class MallDetailExchangedActivity extends BaseActivity {

    /**
     * title and content are read by the same index, so content needs at least as many entries as
     * title; row 0 pairs "兑换时间" with content[0].
     */
    private String[] title = {"兑换时间","兑换状态","兑换码","有效期至"};
    private String[] content = {"2015-05-06","成功","2323432","2016-01-01"};
    private List<Simple> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mall_detail_exchange);
        // getData runs before initView so the list is full when the adapter is created.
        getData();
        initView();
    }

    private void getData() {
        for (int i = 0; i < title.length; i++) {
            Simple simple = new Simple();
            simple.setTitle(title[i]);
            simple.setContent(content[i]);
            list.add(simple);
        }
    }

    private void initView() {
        initTopView();
        initListView();
    }

    private void initTopView() {
        ((PageTopView) findViewById(R.id.pt)).initTop("兑换详情");
    }

    private void initListView() {
        ListView lv = (ListView) findViewById(R.id.lv);
        MallDetailExchangeAdapter detailExchangeAdapter = new MallDetailExchangeAdapter(list, R.layout.adapter_mall_detail_excchange);
        lv.setAdapter(detailExchangeAdapter);
    }
}
