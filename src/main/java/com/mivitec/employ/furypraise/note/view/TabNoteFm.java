/*
 * Resume tab of the home screen: builds a header, a tabbed ViewPager handled by NoteCtrl, and a
 * manager button that opens the resume list. When the list screen returns RESULT_OK under request
 * code 273, the count it reports is shown as a label against six. The fragment must be hosted in
 * HomeActivity, since onCreateView casts its activity to that type.
 */
package com.mivitec.employ.furypraise.note.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.fragment.BaseFragment;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.note.ctrl.NoteCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.viewpagerindicator.TabPageIndicator;

public class TabNoteFm extends BaseFragment implements View.OnClickListener {
    HomeActivity activity;
    View view;
    private NoteCtrl noteCtrl = new NoteCtrl();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (HomeActivity) getActivity();
        // The layout is inflated with no parent, so root layout parameters from the XML are not
        // applied against a container.
        view = LayoutInflater.from(activity).inflate(R.layout.fm_note_score_new, null);
        initView();
        return view;
    }

    private void initView() {
        initTopView();
        initViewpager();
        initBtnView();
    }

    private void initBtnView() {
        setListener(view, R.id.rel_manager, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NoteListActivity.class);
                // Calling the fragment's own startActivityForResult sends the reply to this
                // fragment's onActivityResult under code 273.
                startActivityForResult(intent, 273);
            }
        });
    }

    private void initTopView() {
        //创建上页面头
        PageTopView pt = (PageTopView) view.findViewById(R.id.pt);
        pt.initTopWithoutBack("简历");
    }

    private void initViewpager() {
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        // The fragment passes itself so the controller can reach it while it builds the pages.
        noteCtrl.initViewPager(pager, indicator, this);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Overwrites the label text, so the most recent call wins.
     */
    public void initResumeText(String number) {
        TextView txt_number = (TextView) view.findViewById(R.id.txt_numberss);
        txt_number.setText(number);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 273) {
            if (resultCode == Activity.RESULT_OK) {
                // NoteListActivity always attaches this intent with RESULT_OK, so data is present
                // here. The default 1 applies only if the extra is missing; for example 3 resumes
                // gives "我的简历3/6".
                int numbers = data.getIntExtra("number", 1);
                String number = "我的简历" + numbers + "/6";
                initResumeText("" + number);

            }
        }
    }
}
