/*
 * Shows the user's resume score page. After inflating the layout it asks homeFmCtrl for the user's
 * data, passing this fragment, and the public initView then fills the page from a NoteScoreNew.
 * initView sets up the create button, the animated score circle, the completeness percentage, the
 * hide-resume checkbox, the dates and a preview link, all from that same object. Child screens
 * open with request codes 273, 17 and 562, and onActivityResult either reloads the page or toggles
 * the career hint. The fields view, progress and progressAll are shared by these steps, so
 * initView needs onCreateView to have run first.
 */
package com.mivitec.employ.furypraise.note.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.WebViewActivity;
import com.mivitec.employ.furypraise.home.ctrl.HomeFmCtrl;
import com.mivitec.employ.furypraise.note.ctrl.NotePraseCtrl;
import com.mivitec.employ.furypraise.note.ctrl.NoteSetCtrl;
import com.mivitec.employ.furypraise.note.ctrl.RoundProgressBar;
import com.mivitec.employ.furypraise.note.ctrl.TabNoteCtrl;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;
import com.mivitec.employ.furypraise.test.NoteCareerListActivity;
import com.mivitec.employ.furypraise.test.NoteCreateActivityNew;
import com.mivitec.employ.furypraise.utils.AppSharePopWindow;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.mivitec.employ.furypraise.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 简历评分界面
 */
public class TabNoteScroreFm extends BaseFragment implements View.OnClickListener{
    
    private Activity act;
    private View view;
    private LinearLayout ll_all;
    /**
     * Holds the target score from getNoozan_score; the animation thread counts progress up toward
     * it.
     */
    private int progressAll = 0;
    private RoundProgressBar mRoundProgressBar;
    /**
     * This is not reset when the page reloads, so a later initView animates from where the last
     * run stopped, and a lower new score skips the loop entirely.
     */
    private int progress = 0; // 进度从0开始
    private TabNoteCtrl tabNoteCtrl = new TabNoteCtrl();
    private HomeFmCtrl homeFmCtrl = new HomeFmCtrl();
    private NoteSetCtrl noteSetCtrl = new NoteSetCtrl();
    private String pageName = "TabNoteScroreFm";

    /**
     * The layout is inflated with a null parent, so the container's layout params are not applied
     * to the root. act, ll_all and the title bar are set before initData starts the load.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_score_new, null);
        act = getActivity();
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        initTopView();
        initData();
        return view;
    }

    /**
     * 设置顶部view
     */
    private void initTopView(){
        PageTopView pt = (PageTopView) view.findViewById(R.id.pt);
        pt.initTopWithoutBack(getResources().getString(R.string.title_note));
    }

    /**
     * 加载页面数据
     */
    private void initData() {
        // This runs on first show and again after a RESULT_OK return from the create (273) or
        // preview (562) screen, so each of those rebuilds the whole page.
        homeFmCtrl.getUserInfoFromServer(TabNoteScroreFm.this);
    }
    
    /**
     * The txt_a listener captures this call's noteScore, so WebViewActivity receives that object's
     * review URL under the webUrl extra, with the preview title under title.
     */
    public void initView(final NotePraseCtrl.NoteScoreNew noteScore){
        initBtmView(noteScore);
        initNoteScore(noteScore);
        initNoteView(noteScore);
        initDateView(noteScore);
        setListener(view, R.id.txt_a, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplicationCache.context, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.note_preview));
                intent.putExtra("webUrl", noteScore.getReview_url());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载底部按钮
     */
    private void initBtmView(NotePraseCtrl.NoteScoreNew noteScore) {
        // Opens the create screen with request code 273; a RESULT_OK return calls initData in
        // onActivityResult.
        Button btn_create = (Button) view.findViewById(R.id.btn_create);
        btn_create.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplicationCache.context, NoteCreateActivityNew.class);
                startActivityForResult(intent, 273);
            }
        });
        initBtmViewByStatus(noteScore, btn_create);
    }

    /**
     * 根据简历填写状态，确定底部按钮
     * @param noteScore
     * @param btn_create
     */
    private void initBtmViewByStatus(NotePraseCtrl.NoteScoreNew noteScore, Button btn_create) {
        // When status is true the create button is hidden and the resume block and update date are
        // shown; when false it is the reverse, so only one of the button and the block is visible.
        LinearLayout rel_note_not_empty = (LinearLayout) view.findViewById(R.id.rel_note_not_empty);
        if(noteScore.isStatus()){
            btn_create.setVisibility(View.GONE);
            rel_note_not_empty.setVisibility(View.VISIBLE);
            setVisibility(view, R.id.txt_date_update, View.VISIBLE);
        } else {
            btn_create.setVisibility(View.VISIBLE);
            rel_note_not_empty.setVisibility(View.GONE);
            setVisibility(view, R.id.txt_date_update, View.GONE);
        }
    }

    /**
     * 简历评分日期
     * @param noteScore
     */
    private void initDateView(NotePraseCtrl.NoteScoreNew noteScore) {
        // The label strings are prefixed straight onto the time values with no formatting, so
        // whatever getReview_begin_time and getUpdate_time return is shown as is.
        setText(view, R.id.txt_comment_date, getResources().getString(R.string.note_assess_date) + noteScore.getReview_begin_time());
        setText(view, R.id.txt_date_update, getResources().getString(R.string.note_update_date) + noteScore.getUpdate_time());
    }

    /**
     * 加载底部view
     * @param noteScore 简历评分数据
     */
    private void initNoteView(final NotePraseCtrl.NoteScoreNew noteScore) {
        // The degree is wrapped as, for example, (75%) for 75. txt_note_career is made visible
        // here only when objective_status is false; otherwise its visibility stays as the layout
        // or an earlier result left it.
        setText(view, R.id.txt_note_percent, "(" + noteScore.getPerfect_degree() + "%)");
        if(!noteScore.isObjective_status()){
            setVisibility(view, R.id.txt_note_career, View.VISIBLE);
        }
        setListener(view, R.id.rel_note_show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(),"show_vitae_button_vitae");
                Intent intent = new Intent(ApplicationCache.context, NoteShowActivity.class);
                // The preview screen gets the resume id under resumeId and returns on 562, where
                // RESULT_OK reloads the page.
                intent.putExtra("resumeId", noteScore.getId());
                startActivityForResult(intent, 562);
            }
        });
        initNoteCheckBox(noteScore);
        setListener(view, R.id.rel_note_career, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(),"show_vitae_button_job");
                Intent intent = new Intent(ApplicationCache.context, NoteCareerListActivity.class);
                // On return from request 17, RESULT_OK hides the career hint and result code 1
                // shows it again.
                startActivityForResult(intent, 17);
            }
        });
        setListener(view, R.id.txt_score_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSharePopWindow.getPhoneWindow(ll_all);
                MobclickAgent.onEvent(getActivity(),"show_vitae_button_promote");
            }
        });
    }

    /**
     * 设置是否隐藏简历
     * @param noteScore
     */
    private void initNoteCheckBox(final NotePraseCtrl.NoteScoreNew noteScore) {
        CheckBox ck_default = (CheckBox) view.findViewById(R.id.ck_default);
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // fire the analytics event, the toast or the scrertJudge call.
        ck_default.setChecked(noteScore.isResume_status());
        if(!ck_default.isChecked()){
            setVisibility(view, R.id.txt_myself, View.VISIBLE);
        }else{
            setVisibility(view, R.id.txt_myself, View.INVISIBLE);
        }
        ck_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MobclickAgent.onEvent(getActivity(),"show_vitae_button_switch");
                if(!isChecked){
                    setVisibility(view, R.id.txt_myself, View.VISIBLE);
                    ToastUtils.showSuccessToast(getResources().getString(R.string.note_see_byself));
                }else{
                    setVisibility(view, R.id.txt_myself, View.INVISIBLE);
                }
                // Every toggle, in either direction, sends the new checked state and the resume id
                // turned into a string, for example id 42 becomes "42".
                noteSetCtrl.scrertJudge(isChecked, "" + noteScore.getId());
            }
        });
    }

    /**
     * 设置圆形进度的属性值
     * @param noteScore
     */
    private void initNoteScore(NotePraseCtrl.NoteScoreNew noteScore) {
        // progressAll must be set before the three steps below, because initTextScore prints it
        // and the animation thread counts toward it.
        progressAll = noteScore.getNoozan_score();
        // 加载圆形进度
        initCircleProgress();
        // 加载分数值
        initTextScore();
        // 进度条
        initPdBar(); 
    }
    
    /*
     * 加载图形进度
     */
    private void initCircleProgress() {
        initCircle();
    }
    
    /*
     * 加载圆形进度条
     */
    private void initCircle(){
        // Styling is applied before startThread, so the first setProgress already uses the
        // transparent track, the theme-coloured arc and the x12 width.
        mRoundProgressBar = (RoundProgressBar) view.findViewById(R.id.roundProgressBar1);
        mRoundProgressBar.setCricleColor(getResources().getColor(R.color.trans));
        mRoundProgressBar.setCricleProgressColor(getResources().getColor(R.color.app_theme)); 
        mRoundProgressBar.setRoundWidth(getResources().getDimension(R.dimen.x12)); 
        startThread();
    }
    
    /**
     * 显示进度百分比
     */
    private void startThread(){
        // Raises progress by one every 15 ms while it is at most progressAll. For a score of 80
        // starting at 0, the loop runs 81 times, about 1.2 seconds.
        new Thread(new Runnable() {
            public void run() {
                while (progress <= progressAll) {
                    progress ++;
                    mRoundProgressBar.setProgress(progress);
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps counting.
                        e.printStackTrace();
                    }
                } 
            }
        }).start();
    }
    
    /*
     * 加载分数值
     */
    private void initTextScore() {
        TextView txt_score = (TextView) view.findViewById(R.id.txt_score);
        // The full score appears as text at once, while the circle is still animating toward it.
        txt_score.setText(progressAll+"");
    }
    
    /*
     * 加载进度条
     */
    private void initPdBar() {
        FrameLayout fl_all = (FrameLayout) view.findViewById(R.id.fl_all);
        // Clicks on fl_all reach onClick, which opens the score's report.
        fl_all.setOnClickListener(this);
    }

    /**
     * onPageEnd and onPageStart use the same pageName, so each visible period of this fragment is
     * tracked as one page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The score circle opens the score's report (its dimensions).
            case R.id.fl_all:
                startActivity(new Intent(ApplicationCache.context, NoteDetailActivity.class));
            default:
                break;
        }
    }

    /**
     * Only the three request codes this fragment uses are handled. For 17, RESULT_OK (-1) and the
     * custom result 1 are distinct values, so the career list can either hide or re-show the hint;
     * a cancel (0) changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 273){
            if(resultCode == Activity.RESULT_OK){
                initData();
            }
        } else if(requestCode == 17){
            if(resultCode == Activity.RESULT_OK){
                setVisibility(view, R.id.txt_note_career, View.INVISIBLE);
            }else if(resultCode == 1){
                setVisibility(view, R.id.txt_note_career, View.VISIBLE);
            }
        } else if(requestCode == 562){
            if(resultCode == Activity.RESULT_OK){
                initData();
            }
        }
    }
}
