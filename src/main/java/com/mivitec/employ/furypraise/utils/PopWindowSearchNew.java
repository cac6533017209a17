/*
 * Shows a full-screen office search popup where the user types a keyword and picks a work place,
 * years of experience and a salary range, then passes the choices to the caller. Tapping one of
 * the three text views clears the shared list, asks CommonServer for that category, and sets a
 * callback on the CommonPraseCtrl singleton. That callback turns each Common into a BaseSimpleItem
 * and opens a choice dialog. Picking an item stores its id in result at the category's index and
 * shows its name in the text view. The create button dismisses the popup and hands result and the
 * keyword to SearchResult.
 */
package com.mivitec.employ.furypraise.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.evreto.userage.domain.BaseSimpleItem;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.domain.Common;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.position.ctrl.adapter.OfficeChoiceAdapter;
import com.mivitec.employ.furypraise.utils.umeng.UmengClickEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static, so selections and lists persist across showings and are shared by every
 * caller; the views are kept for the screen that last showed the popup.
 */
public class PopWindowSearchNew {
    // 当前选中的编号1，2，3，4，5  [0] 工作地点 [1] 工作年限，[2]薪资
    private static int[] result = {1, 1, 1};

    private static View contentView;
    /**
     * Holds the raw items of whichever category loaded last; each load replaces it.
     */
    static List<Common> lists;
    private static CommonServer commonServer = new CommonServer();
    private static CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();

    static TextView txt_place = null, txt_year = null, txt_salary = null;

    /**
     * The dialog's adapter reads this list directly, so a clicked position indexes into it; it
     * must hold only the category being chosen.
     */
    static List<BaseSimpleItem> list = new ArrayList<BaseSimpleItem>();

    public static void showOfficeSearchPopwindow(final Context context, FrameLayout ll_bg, final SearchResult searchresult) {
        // The content view is inflated once for each screen passed in, and reused while that
        // screen shows the popup again. Listeners are re-attached on each show.
        if (contentView == null || contentView.getContext() != context) {
            contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_office_search_new, null);
        }
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.pop_down_to_up);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);

        final EditTextWithClear edt_search = (EditTextWithClear) contentView.findViewById(R.id.edt_search);
        // Rebinds the static text views to the current content view and re-attaches their
        // listeners, so choices update the popup now on screen.
        initTextView(context);
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.ll);
        ll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch reaching ll dismisses the popup; returning false leaves the event
                // unconsumed so the view still handles it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        Button btn_create = (Button) contentView.findViewById(R.id.btn_create);
        btn_create.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String str_search = ViewUtils.getStringOfView(edt_search);
                // The click is logged as an analytics event before the caller gets the result.
                MobclickAgent.onEvent(context, UmengClickEvent.CLICK_OFFICE_SEARCH);
                // The static array itself is passed, not a copy, so the caller sees later changes.
                // A category never chosen keeps its id of 1, or the value kept from an earlier
                // showing.
                searchresult.getResult(result, str_search);
            }
        });


    }


    /**
     *  工作地点选择
     */
    private static void getWorkPlace() {
        commonServer.getWorkPlace();
        commonPraseCtrl.setDataToView(new DataToViewCallBack() {

            @SuppressWarnings("unchecked")
            @Override
            public void dataToView(Object... result) {

                // The callback's result[0] must be a List of Common. This parameter shadows the
                // static result array, which only showDialog writes.
                lists = (List<Common>) result[0];

                // Items are appended to list, which was cleared just before the request, so it
                // ends up holding only this category.
                for (int i = 0; i < lists.size(); i++) {
                    BaseSimpleItem baseItem = new BaseSimpleItem();
                    baseItem.setName(lists.get(i).getName());
                    baseItem.setId(lists.get(i).getId() + "");
                    list.add(baseItem);
                }
                // ApplicationCache.context is the screen created or resumed last, the one that
                // shows the popup, so the dialog opens on that screen's window.
                showDialog(ApplicationCache.context, 0, new ClickResult() {

                    @Override
                    public void getResult(String str_search) {
                        txt_place.setText(str_search);
                    }
                });
            }
        });
    }

    /**
     *  工作年限的数据选择
     */
    private static void getWorkExperience() {
        commonServer.getWorkExperience();
        commonPraseCtrl.setDataToView(new DataToViewCallBack() {

            @SuppressWarnings("unchecked")
            @Override
            public void dataToView(Object... result) {
                lists = (List<Common>) result[0];

                for (int i = 0; i < lists.size(); i++) {
                    BaseSimpleItem baseItem = new BaseSimpleItem();
                    baseItem.setName(lists.get(i).getName());
                    baseItem.setId(lists.get(i).getId() + "");
                    list.add(baseItem);
                }
                // Index 1 makes a choice write result[1], the years slot.
                showDialog(ApplicationCache.context, 1, new ClickResult() {

                    @Override
                    public void getResult(String str_search) {
                        txt_year.setText(str_search);
                    }
                });
            }
        });
    }

    /**
     *   薪资选择
     */
    private static void getCompension() {
        commonServer.getCompension();
        commonPraseCtrl.setDataToView(new DataToViewCallBack() {

            @SuppressWarnings("unchecked")
            @Override
            public void dataToView(Object... result) {
                lists = (List<Common>) result[0];

                for (int i = 0; i < lists.size(); i++) {
                    BaseSimpleItem baseItem = new BaseSimpleItem();
                    baseItem.setName(lists.get(i).getName());
                    baseItem.setId(lists.get(i).getId() + "");
                    list.add(baseItem);
                }
                // Index 2 writes the salary slot; for example, choosing an item with id 5 turns
                // {1, 1, 1} into {1, 1, 5}.
                showDialog(ApplicationCache.context, 2, new ClickResult() {

                    @Override
                    public void getResult(String str_search) {
                        txt_salary.setText(str_search);
                    }
                });
            }
        });
    }


    private static void initTextView(final Context context) {
        txt_place = (TextView) contentView.findViewById(R.id.txt_place);
        txt_year = (TextView) contentView.findViewById(R.id.txt_year);
        txt_salary = (TextView) contentView.findViewById(R.id.txt_salary);
        txt_place.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getPlaceData();
            }
        });

        txt_year.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getYearsData();
            }
        });

        txt_salary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getSalaryData();
            }
        });

    }

    private static void getPlaceData() {
        // Clearing first stops items from an earlier category or load being mixed with the ones
        // about to arrive.
        list.clear();
        getWorkPlace();
    }

    private static void getYearsData() {
        list.clear();
        getWorkExperience();
    }

    private static void getSalaryData() {
        list.clear();
        getCompension();
    }


    /**
     * Shows a cancelable choice dialog over the shared list. index picks the slot of result a
     * choice writes (0 place, 1 years, 2 salary), and searchResult gets the chosen name.
     */
    protected static void showDialog(final Context context, final int index, final ClickResult searchResult) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_office, null);
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        OfficeChoiceAdapter choiceAdapter = new OfficeChoiceAdapter(list, R.layout.adapter_simple);
        lv.setAdapter(choiceAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //更新结果
                result[index] = Integer.parseInt(list.get(position).getId());
                // The id string was made from getId() + "" and is parsed back with
                // Integer.parseInt before the name is passed on and the dialog closes.
                searchResult.getResult(list.get(position).getName());
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Receives the chosen ids in the order place, years, salary, plus the typed keyword.
     */
    public interface SearchResult {
        void getResult(int[] result, String str_search);
    }

    /**
     * Receives the name of the item chosen in the dialog.
     */
    public interface ClickResult {
        void getResult(String str_search);
    }
}
