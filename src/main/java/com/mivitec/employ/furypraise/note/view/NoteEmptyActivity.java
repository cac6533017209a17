/*
 * Empty-state resume screen with a single create button that opens the resume creation screen for
 * a result. The screen closes itself only when creation reports RESULT_OK, so a cancelled creation
 * leaves the user here.
 */
package com.mivitec.employ.furypraise.note.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.test.NoteCreateActivityNew;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteEmptyActivity extends BaseActivity{
    private LinearLayout ll_empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_empty);
        initTopView();
        initEmptyView();
    }

    private void initTopView() {
        //创建上页面头
        PageTopView pt =(PageTopView) findViewById(R.id.pt);
        pt.initTop("简历");
    }


    //加载空页面
    public void initEmptyView() {
        ll_empty = (LinearLayout)findViewById(R.id.ll_empty);
        ll_empty.setVisibility(View.VISIBLE);
        setListener(R.id.btn_create, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoteEmptyActivity.this,NoteCreateActivityNew.class);
                // Request code 289 must match the check in onActivityResult below, or the creation
                // result is ignored.
                startActivityForResult(intent,289);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the screen open.
        if (requestCode == 289) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
