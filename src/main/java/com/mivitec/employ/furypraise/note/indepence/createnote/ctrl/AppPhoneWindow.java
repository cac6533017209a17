/*
 * Shows a bottom popup with a wheel picker built from LocalData names and reports the chosen
 * item's id and name through GetResult. getPhoneWindow opens the popup, hides the soft keyboard
 * and fills the wheel in list order. It then waits for the complete button, which maps the wheel
 * position back to a list index, may store the id in NoteEditBasicInfoCtrl.typeId, calls the
 * callback and dismisses the popup.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.PopupWindowUtils;
import com.evreto.view.ABWheelView;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalData;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditBasicInfoCtrl;

import java.util.ArrayList;
import java.util.List;

public class AppPhoneWindow {

    /**
     * ApplicationCache.context is cast to Activity, so it must hold an Activity when this runs or
     * a ClassCastException follows.
     */
    public static void getPhoneWindow(final String title, View parent, final List<LocalData> list_local_data, final GetResult getResult) {


        final PopupWindow popupWindow = PopupWindowUtils.getPopupWindow(R.layout.popup_note_create,
                (int) ApplicationCache.context.getResources().getDimension(R.dimen.y480));
        View view = popupWindow.getContentView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) ((Activity) ApplicationCache.context).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) ApplicationCache.context).getWindow().getDecorView().getWindowToken(), 0);
        }
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_complete = (TextView) view.findViewById(R.id.txt_complete);

        final ABWheelView wheelview = (ABWheelView) view.findViewById(R.id.wheelview);
        String[] color = {"#000000", "#999999", "#cccccc"};
        wheelview.setColor(color);
        List<String> list_show = new ArrayList<>();
        // Wheel rows follow list order, which the position-to-index mapping in the click handler
        // relies on.
        int len = list_local_data.size();
        for (int i = 0; i < len; i++) {
            list_show.add(list_local_data.get(i).getName());
        }

        wheelview.setItems(list_show);

        txt_title.setText(title);

        txt_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel position 1 maps to list index 0, and any other position p maps to p - 2.
                // For example, position 3 picks item 1 and position 2 also picks item 0.
                int position = wheelview.getSeletedPosition();
                // typeId takes the same item as the one passed to getResult below.
                if (NoteEditBasicInfoCtrl.types == 9) {
                    NoteEditBasicInfoCtrl.typeId = list_local_data.get(position == 1 ? 0 : position - 2).getId();
                }
                if (position == 1) {
                    getResult.getItemClickPosition(list_local_data.get(position - 1).getId(), list_local_data.get(position - 1).getName());
                } else {
                    getResult.getItemClickPosition(list_local_data.get(position - 2).getId(), list_local_data.get(position - 2).getName());
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.update();
    }

    /**
     * Receives the chosen LocalData id as a double, plus its display name.
     */
    public interface GetResult {
        void getItemClickPosition(double id, String content);
    }

}
