/*
 * Shows the exchange mall items in a grid. onCreateView inflates the layout and calls
 * MallCtrl.getMallList, passing this fragment. initGridView is the public step that binds a list
 * of items to the grid through MallAdapter with the adapter_mall row layout.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.MallCtrl;
import com.mivitec.employ.furypraise.mine.purse.exchange.ctrl.adapter.MallAdapter;
import com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain.MallList;

import java.util.List;

/**
 * 兑换商城标签
 */
public class MallFragment extends BaseFragment {

    private View view;
    private MallCtrl mallCtrl = new MallCtrl();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_mall, null);
        getMallListData();
        return view;
    }

    private void getMallListData() {
        mallCtrl.getMallList(this);
    }

    public void initGridView(List<MallList> list) {
        // Needs view to be set, and onCreateView assigns it before the request is made.
        GridView gv = (GridView) view.findViewById(R.id.gv);
        MallAdapter mallAdapter = new MallAdapter(list, R.layout.adapter_mall);
        gv.setAdapter(mallAdapter);
    }
}
