/*
 * Shows a search screen with a keyboard search field and two tag rows: fixed popular job titles
 * and past searches taken from SearchHistoryCtrl. initData fills both tag lists first so that
 * initView can build the flow layouts from them. Pressing the keyboard's search action asks
 * PositionSearchDetailCtrl for page 1 of results for the typed text. The tags are display-only and
 * turn the app theme colour when pressed.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.userage.domain.BaseLocalCache;
import com.evreto.view.flowlayout.FlowLayout;
import com.evreto.view.flowlayout.FlowLayoutUtil;
import com.evreto.view.flowlayout.Tag;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.PositionSearchDetailCtrl;
import com.mivitec.employ.furypraise.position.ctrl.SearchHistoryCtrl;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity {
    private SearchHistoryCtrl searchHistoryCtrl = new SearchHistoryCtrl();
    /**
     * Five fixed popular job titles (UI, visual and graphic designer, Android and iOS developer),
     * which getHotWord turns into tags.
     */
    private String[] hotWord = {"UI设计师", "视觉设计师", "平面设计师", "安卓开发工程师", "IOS开发工程师"};
    private List<Tag> list_history_tag = new ArrayList<>();
    private List<Tag> list_hot_tag=new ArrayList<>();
    PositionSearchDetailCtrl positionSearchDetailCtrl=new PositionSearchDetailCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_history);
        // Must come before initView so the tag lists are filled when the flow layouts are built.
        initData();
        initView();
    }

    private void initView() {
        initSearchView();
        initHotWordFlowLayoutView();
        initHistoryFlowlayoutView();
    }

    private void initData() {
        getHotWord();
        getHistoryData();
    }
    private void getHotWord(){
        for (int i = 0; i < hotWord.length; i++) {
            Tag tag = new Tag();
            tag.setTitle(hotWord[i]);
            list_hot_tag.add(tag);
        }
    }

    /**
     * A null history leaves the history row empty. Entries keep the order the controller returns,
     * and only their titles are used.
     */
    private void getHistoryData() {
        List<BaseLocalCache> list_history = searchHistoryCtrl.getSearchHistory();
        if (list_history != null) {
            int len=list_history.size();
            for (int i = 0; i < len; i++) {
                Tag tag = new Tag();
                tag.setTitle(list_history.get(i).getTitle());
                list_history_tag.add(tag);
            }
        }
    }

    private void initSearchView() {
        final EditTextWithClear edt_input= (EditTextWithClear) findViewById(R.id.edt_input);
        edt_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query, always from page 1; other editor
                // actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    positionSearchDetailCtrl.getData(edt_input,1);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private void initHotWordFlowLayoutView() {
        FlowLayout flowLayout=(FlowLayout)findViewById(R.id.fl_hot);
        FlowLayoutUtil flowLayoutUtil=new FlowLayoutUtil(flowLayout);
        flowLayoutUtil.setCheckedAble(false);
        // Pressed tags use the app theme colour, and with checking off a tap leaves no tag
        // selected.
        flowLayoutUtil.setBgColorPressed(getResources().getColor(R.color.app_theme));
        flowLayoutUtil.initFlowLayout(list_hot_tag);
        flowLayoutUtil.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
            }
        });
    }

    private void initHistoryFlowlayoutView() {
        FlowLayout flowLayout=(FlowLayout)findViewById(R.id.fl_history);
        FlowLayoutUtil flowLayoutUtil=new FlowLayoutUtil(flowLayout);
        flowLayoutUtil.setCheckedAble(false);
        flowLayoutUtil.setBgColorPressed(getResources().getColor(R.color.app_theme));
        flowLayoutUtil.initFlowLayout(list_history_tag);
        flowLayoutUtil.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
            }
        });
    }


}
