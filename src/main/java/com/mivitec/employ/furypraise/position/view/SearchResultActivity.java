/*
 * Shows a search result header. The query passed in the "content_search" extra becomes the title,
 * a back button is set up, and the search icon opens a popup anchored on the root layout. initData
 * runs before initView because the title is read from data.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.utils.AppChooseDialogTool;

public class SearchResultActivity extends BaseActivity {
    private LinearLayout ll_all;
    private String data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_detail);
        // Views can only be looked up once the content view is set
        ll_all=(LinearLayout)findViewById(R.id.ll_all);
        // Must come before initView, which puts data into the title.
        initData();
        initView();
    }

    private void initData() {
        // Query text from the launching intent; this is null if the extra is absent.
        data=getIntent().getStringExtra("content_search");
        getSearchData();
    }

    private void getSearchData() {
    }

    private void initView() {
        initTopView();
        initListView();
    }

    private void initListView() {

    }

    private void initTopView(){
        initBackBtn(R.id.img_pt_left);
        setText(R.id.txt_title,data);
        setText(R.id.txt_number,"共200条");
        setListener(R.id.img_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored on ll_all, so the root layout must already be looked up
                // when the icon is tapped.
                AppChooseDialogTool.showOfficeSearchPopwindow(SearchResultActivity.this, ll_all, new AppChooseDialogTool.ClickResult() {

                    @Override
                    public void getResult(int type) {

                    }
                });
            }
        });
    }
}
