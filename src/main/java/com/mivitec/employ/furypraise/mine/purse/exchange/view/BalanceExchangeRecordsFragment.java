/*
 * Builds an expandable list of records with two fixed groups taken from title and resId, and child
 * rows that come in through MallCtrl. initData fills list_group before it asks the controller for
 * records and hands it this fragment. initListView, the public binding step, then builds the
 * adapter from those groups and the given records, opens the first group and hides the group
 * arrows.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.MallCtrl;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter.BalanceExchangeAdapter;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.OrderRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录标签
 */
public class BalanceExchangeRecordsFragment extends BaseFragment {

    private View view;
    private List<Simple> list_group = new ArrayList<>();
    /**
     * title and resId are read by the same index, so they must keep the same length and order.
     */
    private String[] title = {"提现记录","兑换记录"};
    private int[] resId = {R.drawable.ic_take_money_record, R.drawable.ic_exchange_record};
    private MallCtrl mallCtrl = new MallCtrl();
    private BalanceExchangeAdapter exchangeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_balance_exchange_records, null);
        initData();
        return view;
    }

    private void initData() {
        for (int i = 0; i < title.length; i++) {
            Simple simple = new Simple();
            simple.setTitle(title[i]);
            simple.setResId(resId[i]);
            list_group.add(simple);
        }
        // This runs after the groups are built, so an adapter made in initListView sees both
        // groups.
        mallCtrl.getOrderExchangeRecordList(this);
    }

    /**
     * Needs view to be inflated already, which onCreateView does before initData runs; list_child
     * goes straight into the adapter.
     */
    public void initListView(List<OrderRecord> list_child) {
        ExpandableListView myElv = (ExpandableListView) view.findViewById(R.id.exLv);
        exchangeAdapter = new BalanceExchangeAdapter(list_group, list_child);
        myElv.setAdapter(exchangeAdapter);
        // Opens group 0, the "提现记录" group, with animation.
        myElv.expandGroup(0, true);
        // Passing null removes the default expand indicator.
        myElv.setGroupIndicator(null);
    }
}
