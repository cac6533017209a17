/*
 * Resume management screen that loads the resume list through NoteListCtrl and lets the user
 * create new resumes. Both create buttons open the creation screen with request code 289; a
 * successful creation hides the empty view and reloads the list. Leaving by the back key or the
 * top-left image always returns RESULT_OK with the current list size, which the calling tab uses
 * to show a count.
 */
package com.mivitec.employ.furypraise.note.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.note.ctrl.NoteListCtrl;
import com.mivitec.employ.furypraise.test.NoteCreateActivityNew;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_btm;
    private LinearLayout ll_empty;
    private NoteListCtrl noteListCtrl = new NoteListCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_list);
        initTopView();
        // Only the header is built here; initView, initEmptyView and initListView are public and
        // not called from this class, so the body appears only once something outside calls them.
        noteListCtrl.getNoteListData();
    }

    public void initView() {
        initEmptyView();
        initListView();
    }

    private void initTopView() {
        //创建上页面头
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("简历管理", this);
    }

    public void initEmptyView() {
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        ll_empty.setVisibility(View.VISIBLE);
        setListener(R.id.btn_create, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoteListActivity.this, NoteCreateActivityNew.class);
                startActivityForResult(intent, 289);
            }
        });
    }

    public void initListView() {
        ll_btm = (LinearLayout) findViewById(R.id.ll_btm);
        ll_btm.setVisibility(View.VISIBLE);
        MyListView lv = (MyListView) findViewById(R.id.lv);
        // The controller is passed to its own initListAdapter as an argument as well as being the
        // receiver.
        noteListCtrl.initListAdapter(lv, noteListCtrl);
        setListener(R.id.btn_createa, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoteListActivity.this, NoteCreateActivityNew.class);
                startActivityForResult(intent, 289);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finish, or the caller gets no list size back.
        setListSizeChange();
        finish();
    }

    private void setListSizeChange() {
        Intent intent = new Intent();
        // Reads the controller's list directly, so it must be non-null when leaving the screen; an
        // empty list reports 0.
        intent.putExtra("number", noteListCtrl.list.size());
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the top-left image is handled; clicks on other views fall through and do
            // nothing.
            case R.id.img_pt_left:
                setListSizeChange();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 289) {
            if (resultCode == RESULT_OK) {
                // ll_empty is null until initEmptyView has run, so the null check guards returns
                // that arrive before that.
                if (ll_empty!=null)
                ll_empty.setVisibility(View.GONE);
                // Reloads from the server rather than adding the new resume locally, so the list
                // and its size match the server afterwards.
                noteListCtrl.getNoteListData();
            }
        }
    }
}
