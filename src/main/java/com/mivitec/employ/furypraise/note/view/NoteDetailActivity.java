/*
 * Screen showing a parsed resume report: a radar chart of scores, a date range, an expandable text
 * summary and a list of position records. onCreate starts both data requests before the static
 * header and share button are built, and the content views are filled later through the public
 * initView(latitude), initEmptyView and initListView, none of which this class calls itself. The
 * two layouts ll_empty and ll_full are switched so that only one is visible at a time.
 */
package com.mivitec.employ.furypraise.note.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.InviteCommentCtrl;
import com.mivitec.employ.furypraise.note.ctrl.AdapterNoteDetail;
import com.mivitec.employ.furypraise.note.ctrl.NoteDetailCtrl;
import com.mivitec.employ.furypraise.note.ctrl.NotePraseCtrl;
import com.mivitec.employ.furypraise.note.ctrl.RadarView;
import com.mivitec.employ.furypraise.position.modle.domain.PositionRecordItem;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NoteDetailActivity extends BaseActivity implements View.OnClickListener {
    //    获取控制
    private NoteDetailCtrl noteDetailCtrl = new NoteDetailCtrl();
    /**
     * Tracks the state of the summary toggle; it starts false, so the first tap on the button
     * expands the text.
     */
    private boolean isExplande = false;//简历解析的文本简介是否展开
    private String pageName="NoteDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_detail);
        initData();
        initView();
    }

    //    获取数据
    private void initData() {
        // Both requests are only started here; their results are not awaited, so the views they
        // feed are filled later.
        noteDetailCtrl.getNoteDetailServer(this);
        noteDetailCtrl.getPositionUserRecord(this);
    }


    private NotePraseCtrl.NoteDetailLatitude notedetailLatitude;

    public void initView(NotePraseCtrl.NoteDetailLatitude notedetailLatitude) {
        // The full layout is shown even when the argument is null, in which case the radar, date
        // and text views are left unfilled.
        setVisibility(R.id.ll_empty, View.GONE);
        setVisibility(R.id.ll_full, View.VISIBLE);
        // Stored before the helpers below run, because each of them reads this field, not a
        // parameter.
        this.notedetailLatitude = notedetailLatitude;
        if (notedetailLatitude != null) {
            initRadarView();
            initDateView();
            initContentView();
        }
    }

    private void initContentView() {
        final TextView txt_content = (TextView) findViewById(R.id.txt_content);
        txt_content.setText(notedetailLatitude.getLatitude_string());
        // Each tap flips between 3 lines and a cap of 100 lines, which serves as "show all" for
        // summaries of up to 100 lines.
        setListener(R.id.txt_show_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExplande) {
                    txt_content.setMaxLines(3);
                    isExplande = false;
                } else {
                    txt_content.setMaxLines(100);
                    isExplande = true;
                }
            }
        });
    }

    //加载空页面
    public void initEmptyView() {
        setVisibility(R.id.ll_empty, View.VISIBLE);
        setVisibility(R.id.ll_full, View.GONE);
    }

    private void initView() {
        initTopView();
        initShareView();
    }


    private void initTopView() {
        //创建上页面头
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("报告解析");
    }

    private void initShareView() {
        setListener(R.id.btn_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares through the application-wide context with the channel string "wechat",
                // not through this activity.
                InviteCommentCtrl.shareResult(ApplicationCache.context, "wechat");
            }
        });
    }


    private void initDateView() {
        // Builds a range such as "begin 至 end" from the two latitude times; a missing time appears
        // as the text "null".
        setText(R.id.txt_date, notedetailLatitude.getLatitude_begin_time() + " 至 " + notedetailLatitude.getLatitude_end_time());
    }

    /**
     * Public and kept after drawing, so the last chart values stay readable from outside.
     */
    public float[] values;

    //    雷达图
    private void initRadarView() {
        // The controller converts the raw scores into the float array the chart draws; invalidate
        // then forces a redraw with the new values.
        values = noteDetailCtrl.initRadarViewData(notedetailLatitude.getScores());
        RadarView radarview = (RadarView) findViewById(R.id.radar);
        radarview.setValues(values);
        radarview.invalidate();
    }


    public void initListView(List<PositionRecordItem> list) {
        ListView lv = (ListView) findViewById(R.id.lv);
        // A new adapter replaces any earlier one on each call, so calling again swaps in the whole
        // new list.
        AdapterNoteDetail adapterNoteDetail = new AdapterNoteDetail(list, R.layout.adapter_note_detail);
        lv.setAdapter(adapterNoteDetail);
    }

    @Override
    public void onClick(View view) {
    }



    @Override
    public void onResume() {
        super.onResume();
        // The page name is reported to the analytics SDK on resume and ended on pause, keeping
        // start and end paired for each visit.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}
