/*
 * Lists the user's career objectives fetched through NoteCareerCtrl, lets the user open one for
 * editing or add a new one, and reports back whether any objective exists. The handler receives
 * the server reply: message 0 is parsed into list_career, and any other what value clears it. The
 * adapter is created on the first non-empty reply and only notified after that. The add button and
 * item taps both start NoteCareerEditActivity with request 273, and a RESULT_OK return fetches the
 * list again.
 */
package com.mivitec.employ.furypraise.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.evreto.activity.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.test.ctrl.NoteCareerAdapter;
import com.mivitec.employ.furypraise.test.ctrl.NoteCareerCtrl;
import com.mivitec.employ.furypraise.test.domain.ObjectiveList;
import com.mivitec.employ.furypraise.utils.PageTopView;

import java.util.ArrayList;
import java.util.List;

public class NoteCareerListActivity extends BaseActivity {
    private MyListView lv;
    private ScrollView scroll;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<ObjectiveList> list_career = new ArrayList<>();
    private NoteCareerCtrl noteCareerCtrl = new NoteCareerCtrl();
    private NoteCareerAdapter adapter;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The scroll view is shown as soon as any reply arrives, successful or not.
            scroll.setVisibility(View.VISIBLE);
            if (msg.what == 0) {
                praseNoteCareerResult((String) msg.obj);
            } else {
                // A non-zero what is treated like an empty result: the background is dropped and
                // the list emptied.
                lv.setBackgroundColor(0);
                list_career.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            // Runs after every reply, so the add button matches the new list size.
            setAddBtnVisility();
        }
    };

    private void praseNoteCareerResult(String obj) {
        CareerResult careerResult = gson.fromJson(obj, new TypeToken<CareerResult>() {
        }.getType());
        // A null or empty objective_list drops the dashed background and empties list_career, as
        // after the last entry is deleted.
        if (careerResult != null && careerResult.getObjective_list() != null && careerResult.getObjective_list().size() > 0) {
            list_career.clear();
            list_career.addAll(careerResult.getObjective_list());
            // On the first non-empty reply this builds the adapter and the click handling; later
            // replies only refresh it.
            if (adapter == null) {
                initListView();
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            lv.setBackgroundColor(0);
            list_career.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_create_education_list);
        scroll = (ScrollView) findViewById(R.id.scroll);
        getNoteListServerData();
        initBaseView();
    }

    private void getNoteListServerData() {
        noteCareerCtrl.getNoteListServer(handler);
    }

    private void setAddBtnVisility() {
        // The add button is shown only while list_career is empty and is hidden once it holds an
        // entry.
        if (list_career == null || list_career.size() == 0) {
            setVisibility(R.id.rel_add, View.VISIBLE);
        } else {
            setVisibility(R.id.rel_add, View.GONE);
        }
    }

    private void initBaseView() {
        lv = (MyListView) findViewById(R.id.lv);
        initTopView();
        initBtnView();

    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("求职意向", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
                finish();
            }
        });
        pt.setVisibility(View.VISIBLE);
    }

    private void initListView() {
        // The dashed background is set only here, when the adapter is first built; the empty paths
        // reset the colour to 0.
        lv.setBackgroundResource(R.drawable.bg_white_dash);
        adapter = new NoteCareerAdapter(list_career, R.layout.adapter_note_career);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NoteCareerListActivity.this, NoteCareerEditActivity.class);
                // Edit mode: the tapped entry goes in the objectiveList extra, with type 1.
                intent.putExtra("objectiveList", list_career.get(position));
                intent.putExtra("type", 1);
                startActivityForResult(intent, 273);
            }
        });
    }

    private void initBtnView() {
        setText(R.id.txt_add, "添加求职意向");
        setListener(R.id.rel_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoteCareerListActivity.this, NoteCareerEditActivity.class);
                // No extras are passed, so the edit screen starts in add mode (type 0).
                startActivityForResult(intent, 273);
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult();
        super.onBackPressed();
    }

    private void setResult() {
        // RESULT_OK means the adapter holds at least one objective; code 1 covers an empty list or
        // a list that was never built.
        if (adapter != null) {
            if (adapter.getListItem() != null && adapter.getListItem().size() > 0) {
                setResult(RESULT_OK);
            } else {
                setResult(1);
            }
        } else {
            setResult(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen returns RESULT_OK after a successful save or delete, so the list is
        // fetched again.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            getNoteListServerData();
        }
    }

    /**
     * Gson target for the list reply; only objective_list is read.
     */
    private class CareerResult {

        /**
         * objective_list : [{"objective_functions":"安卓系统工程师","wish_salary_range":"10000","hope_place":"{\"id\":64728.0,\"resource_name\":\"成都市\"}","id":1251}]
         */

        private List<ObjectiveList> objective_list;

        public List<ObjectiveList> getObjective_list() {
            return objective_list;
        }

        public void setObjective_list(List<ObjectiveList> objective_list) {
            this.objective_list = objective_list;
        }
    }
}
