/*
 * Loads the user's position records for the delivery list from PositionServer, collects them in a
 * list and shows them in the current activity's ListView, opening position details on a tap. The
 * request is sent first, and then a callback is set on the shared PositionPraseCtrl instance. That
 * callback closes the progress dialog, appends the returned records and builds the list view. The
 * activity comes from ApplicationCache.context, which has to be the Activity holding
 * R.id.lv_content when the result arrives.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.adapter.CollectAdapter;
import com.mivitec.employ.furypraise.position.ctrl.PositionPraseCtrl;
import com.mivitec.employ.furypraise.position.modle.domain.PositionRecordItem;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投递
 */
public class DeliverColletCtrl extends BaseCtrl {

    /**
     * Appended to and never cleared, so each getDataFromServer call adds its records after the
     * earlier ones, and taps index into the combined list.
     */
    private List<PositionRecordItem> list = new ArrayList<>();
    private PositionPraseCtrl positionPraseCtrl ;

    public DeliverColletCtrl(){
        positionPraseCtrl = PositionPraseCtrl.getInstance();
    }

    public void getDataFromServer() {
        showProgressDialog();
        PositionServer server = new PositionServer();
        // The same fixed argument {1,10} is sent on every call.
        server.getPositionUserRecord(new int[]{1,10});

        positionPraseCtrl.setDataToView(new DataToViewCallBack() {

            @Override
            public void dataToView(Object... result) {
                // Dismissed before the null checks, so the dialog closes even when no result comes
                // back.
                dismissProgressDialog();
                if (result != null && result[0] != null) {
                    try {
                        // A result of another type throws ClassCastException, which the catch
                        // prints, leaving the list and the view unchanged.
                        PositionPraseCtrl.PositionRecordListMine positionRecordList = (PositionPraseCtrl.PositionRecordListMine)result[0];
                        list.addAll(positionRecordList.getRecords());
                        // If the cached context is not an Activity, this cast throws as well and
                        // lands in the same catch.
                        iniLVView((Activity)ApplicationCache.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private ListView lv_content ;
    /**
     * 初始化LV内容
     */
    private void iniLVView(Activity act) {
        lv_content = (ListView) act.findViewById(R.id.lv_content);
        // Each successful result builds a new adapter over the same, growing list.
        CollectAdapter adapter = new CollectAdapter(list, R.layout.adapter_collect_new);
        lv_content.setAdapter(adapter);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPositionDetailActivity(position);
            }
        });
    }


    /**
     * 打开详情界面
     * @param position
     */
    protected void openPositionDetailActivity(int position) {
        // A null list or a null item at that index starts nothing.
        if (list != null && list.get(position) != null) {
            Intent intent = new Intent(ApplicationCache.context, PositionDetailActivityNew.class);
            // For example, a tap on row 2 sends the id of list.get(2) as "positionId".
            intent.putExtra("positionId", list.get(position).getId());
            ApplicationCache.context.startActivity(intent);
        }
    }
}
