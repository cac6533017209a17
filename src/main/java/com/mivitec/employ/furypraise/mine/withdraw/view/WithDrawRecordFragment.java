/*
 * Shows the user's withdrawal history in a list, fetching it through WithDrawCtrl only when the
 * fragment becomes visible while the shared static isLoad flag is set. The reply arrives on the
 * Handler as JSON with a "withdraws" array, which Gson maps into a list of MoneyRecordNew. That
 * list is bound to the ListView, or a toast appears when it is empty. WithDrawFragment raises
 * isLoad after a successful withdrawal and WithDrawActivity raises it on destroy; this fragment
 * lowers it once a request is sent.
 */
package com.mivitec.employ.furypraise.mine.withdraw.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.withdraw.ctrl.MoneyOutRecordAdpter;
import com.mivitec.employ.furypraise.mine.withdraw.ctrl.WithDrawCtrl;
import com.mivitec.employ.furypraise.mine.withdraw.modle.MoneyRecordNew;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordFragment extends BaseFragment {
    private List<MoneyRecordNew> list_record = new ArrayList<>();

    /**
     * 更新listview标志
     */
    public static boolean isLoad = true;
    private View view;
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 返回接口数据
                case 0:
                    praseResult((String) msg.obj);
                    break;
            }
        }
    };
    private Gson gson = new Gson();
    private WithDrawCtrl withDrawCtrl = new WithDrawCtrl();

    /**
     * Gson target for the reply; its field name must match the JSON key "withdraws".
     */
    private class WithDraw{
        private List<MoneyRecordNew> withdraws;

        public List<MoneyRecordNew> getWithdraws() {
            return withdraws;
        }

        public void setWithdraws(List<MoneyRecordNew> withdraws) {
            this.withdraws = withdraws;
        }
    }

    private void praseResult(String strjson) {

        WithDraw withDraw= gson.fromJson(strjson, new TypeToken<WithDraw>() {
        }.getType());
        // A null parse result shows nothing at all, while a missing or empty array shows the "no
        // records" toast; either way the old adapter stays in the list.
        if (withDraw != null) {
            list_record=withDraw.getWithdraws();
            if (list_record != null && list_record.size() > 0)
                initListView();
            else {
                showLongToast("暂无提现记录");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_with_draw_rexord, null);
        return view;
    }

    private void getRecordList() {
        withDrawCtrl.getRecordList(handler);
    }


    /**
     * 加载提现记录
     */
    private void initListView() {
        ListView lv_record = (ListView) view.findViewById(R.id.lv_record);
        // A new adapter is built on every successful load, so the list always shows only the
        // latest reply.
        MoneyOutRecordAdpter outRecordAdpter = new MoneyOutRecordAdpter(list_record, R.layout.adapter_money_out);
        lv_record.setAdapter(outRecordAdpter);
        getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change is routed here, so the list is fetched when the tab is switched
        // to, not when the view is created.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 已经可见
     */
    protected void onVisible() {
        if (isLoad) {
            getRecordList();
            // The flag is lowered as soon as the request is sent, not when a reply arrives, so a
            // failed request is not retried until something raises isLoad again.
            isLoad = false;
        }
    }

    /**
     * 不可见
     */
    protected void onInvisible() {

    }

}
