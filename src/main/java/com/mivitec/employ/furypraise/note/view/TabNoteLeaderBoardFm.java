/*
 * Leaderboard tab that fills a list of ten sample LeaderBoard rows and shows them through
 * AdapterLeaderBoard. initData has to run before initView, because the adapter is built around the
 * list that initData fills. Page start and end are reported to the analytics SDK as the fragment
 * resumes and pauses.
 */
package com.mivitec.employ.furypraise.note.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.ctrl.AdapterLeaderBoard;
import com.mivitec.employ.furypraise.note.modle.domain.LeaderBoard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TabNoteLeaderBoardFm extends BaseFragment {
    private View view;
    private List<LeaderBoard> list = new ArrayList<>();
    private String pageName = "TabNoteLeaderBoardFm";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated from the application-wide context, not the hosting activity, and
        // with no parent.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_leader_board, null);
        initData();
        initView();
        return view;
    }

    private void initView() {
        initListView();
    }

    private void initData() {
        // Builds ten rows, all unchecked and with the same name. Row i gets praise count i and
        // progress i*10, so the values run from 0 and 0 up to 9 and 90.
        for (int i = 0; i < 10; i++) {
            LeaderBoard leaderBoard = new LeaderBoard();
            leaderBoard.setChecked(false);
            leaderBoard.setName("小李");
            leaderBoard.setPraiseNum(i);
            leaderBoard.setProgress(i * 10);
            list.add(leaderBoard);
        }
    }

    private void initListView() {
        ListView lv = (ListView) view.findViewById(R.id.lv);
        // The adapter receives this same list object, so the rows it shows are the ones filled in
        // initData.
        AdapterLeaderBoard adapterLeaderBoard = new AdapterLeaderBoard(list, R.layout.adapter_leader_board);
        lv.setAdapter(adapterLeaderBoard);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume, so each visit is recorded as one start and one end
        // under the same name.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }
}
