/*
 * Shows one job position's details and lets the user apply, mark it as collected, open its company
 * and share the app. onCreate builds the layout and top bar, then asks detailCtrl to load data.
 * The public methods setDataToView, initApplyBtnView, initRankView and setBtnApply are how loaded
 * data and apply state reach the views. setDataToView stores the position and its company id,
 * which onClick reads later, so tapping the company row before data arrives only shows a toast.
 * Loading, tag styling and back handling go through detailCtrl, while the collect toggle uses a
 * second PositionDetailCtrl instance, positionDetailCtrl.
 */
package com.mivitec.employ.furypraise.position.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evreto.activity.BaseActivity;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.view.flowlayout.FlowLayout;
import com.evreto.view.flowlayout.FlowLayoutUtil;
import com.evreto.view.flowlayout.Tag;
import com.evreto.view.flowlayout.TagRecourse;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.ApplyPerfectCtrl;
import com.mivitec.employ.furypraise.position.ctrl.DateUtils;
import com.mivitec.employ.furypraise.position.ctrl.PositionApplyCtrl;
import com.mivitec.employ.furypraise.position.ctrl.PositionDetailCtrl;
import com.mivitec.employ.furypraise.position.ctrl.PositionDetailDataCtrl;
import com.mivitec.employ.furypraise.position.ctrl.PositionPraseCtrl;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.utils.AppSharePopWindow;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailActivityNew extends BaseActivity implements View.OnClickListener {
    /**
     * Company of the last shown position; set in initCompanyDetailView and read by
     * initCompanyImageView.
     */
    private CompanyDetail companyInfo;
    private Button btn_apply;
    private ImageView img_pt_right;
    private LinearLayout ll_all;
    private PositionDetail positionDetail;
    private int state_apply = 0;
    /**
     * Stays 0 until a position with a company is shown, and onClick treats 0 as no company.
     */
    private int companyId;
    /**
     * Collected flag; onClick replaces it with whatever pressCollectionButton returns for the
     * current value.
     */
    private boolean isCollect = false;
    private PositionApplyCtrl applyCtrl = new PositionApplyCtrl();
    PositionDetailCtrl detailCtrl = new PositionDetailCtrl();
    private ApplyPerfectCtrl applyPerfectCtrl = new ApplyPerfectCtrl();
    private PositionDetailCtrl positionDetailCtrl = new PositionDetailCtrl();
    /**
     * The same label goes to onPageStart in onResume and to onPageEnd in onPause, so the two calls
     * match.
     */
    private String pageName="PositionDetailActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_position_detail_new);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        initTopView();
        detailCtrl.getData();
    }

    /**
     * "0" shows the apply button, wires it to onClick and hides rel_position_empty; any other
     * value hides the button and shows that view. isApply must not be null, since equals is called
     * on it.
     */
    public void initApplyBtnView(String isApply) {
        btn_apply = (Button) findViewById(R.id.btn_apply);
        if (isApply.equals("0")) {
            btn_apply.setVisibility(View.VISIBLE);
            btn_apply.setOnClickListener(this);
            setVisibility(R.id.rel_position_empty, View.GONE);
        } else {
            btn_apply.setVisibility(View.GONE);
            setVisibility(R.id.rel_position_empty, View.VISIBLE);
        }
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        // The activity itself is handed to the bar as its click listener, and the right icon is
        // kept so the collect toggle in onClick can update it.
        pt.initTop(R.drawable.icon_collect, "职位详情", this);
        img_pt_right = pt.getImg_pt_right();
    }

    /**
     * A null detail is ignored, and the previously shown data and stored fields stay. The detail
     * is stored first so later clicks see it, and the three init calls then fill separate views.
     */
    public void setDataToView(PositionDetail positionDetail) {
        if (positionDetail != null) {
            this.positionDetail = positionDetail;
            initPostionDetailView(positionDetail);
            initFlowLayoutView(positionDetail);
            initCompanyDetailView(positionDetail);
        }
    }

    private void initPostionDetailView(PositionDetail positionDetail) {
        WebView web_detail = (WebView) findViewById(R.id.web_detail);
        setListener(R.id.txt_invite_friend, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppSharePopWindow.getPhoneWindow(ll_all);
            }
        });
        if (positionDetail != null) {
            // The release date is turned into display text by DateUtils.getTwoDay and shown in
            // txt_date.
            String dayByBetween = DateUtils.getTwoDay(positionDetail.getRelease_date());
            setText(R.id.txt_date, dayByBetween);
            initSalaryView(positionDetail);
            setText(R.id.txt_position, positionDetail.getName());
            setText(R.id.txt_remark, positionDetail.getWork_place());
            // The introduction is loaded as UTF-8 HTML text rather than from a URL.
            web_detail.loadDataWithBaseURL(null, positionDetail.getJob_introduction(), "text/html", "utf-8", null);
        }
    }

    private void initSalaryView(PositionDetail positionInfo) {
        // A non-blank salary range is shown in txt_salary exactly as given.
        if (!StringUtils.isBlank(positionInfo.getSalary_range())) {
            setText(R.id.txt_salary, positionInfo.getSalary_range());
        } else {
            setVisibility(R.id.txt_salary, View.VISIBLE);
        }
    }

    /**
     * Company id and name change only when the position has a company. The rel_company listener is
     * set either way, so onClick's check on companyId handles taps on a position without one.
     */
    private void initCompanyDetailView(PositionDetail positionDetail) {
        companyInfo = positionDetail.getCompany();
        if (companyInfo != null) {
            initCompanyImageView();
            setText(R.id.txt_name, companyInfo.getName());
            companyId = companyInfo.getId();
        }
        setListener(R.id.rel_company, this);
    }

    /**
     * Fills three tag rows that share one TagRecourse from detailCtrl: basic facts (education and
     * experience), required skills, and welfare. The basic and skill rows have checking turned
     * off.
     */
    private void initFlowLayoutView(PositionDetail positionInfo) {
        TagRecourse tagRecourse = detailCtrl.getTagRecourse(this);
        FlowLayout fl_basic = (FlowLayout) findViewById(R.id.fl_basic);
        FlowLayoutUtil flowLayoutUtil_basic = new FlowLayoutUtil(fl_basic, R.drawable.bg_flowlayout, tagRecourse);
        flowLayoutUtil_basic.setCheckedAble(false);
        List<Tag> list_basic = new ArrayList<Tag>();
        String education = positionInfo.getEducation();
        // The experience text appends the suffix to the year value; for example, work_year 3 gives
        // "3年以上工作经验" (three or more years of experience).
        String work_year = positionInfo.getWork_year() + "年以上工作经验";

        if (!StringUtils.isBlank(education)) {
            Tag tag = new Tag();
            tag.setTitle(education);
            list_basic.add(tag);
        }
        if (!StringUtils.isBlank(work_year)) {
            Tag tag = new Tag();
            tag.setTitle(work_year);
            list_basic.add(tag);
        }
        flowLayoutUtil_basic.initFlowLayout(list_basic);

        FlowLayout fl_special = (FlowLayout) findViewById(R.id.fl_special);
        FlowLayoutUtil flowLayoutUtil = new FlowLayoutUtil(fl_special, R.drawable.bg_flowlayout, tagRecourse);
        flowLayoutUtil.setCheckedAble(false);
        List<Tag> list_requirment = new ArrayList<>();
        String[] special_requirement = positionInfo.getPosition_skill();
        // A null skill array leaves fl_special untouched, while an empty one initializes it with
        // no tags.
        if (special_requirement != null) {
            for (int i = 0; i < special_requirement.length; i++) {
                Tag tag = new Tag();
                tag.setTitle(special_requirement[i]);
                list_requirment.add(tag);
            }
            flowLayoutUtil.initFlowLayout(list_requirment);
        }

        FlowLayout fl_benifit = (FlowLayout) findViewById(R.id.fl_benifit);
        FlowLayoutUtil flowLayoutUtil_benifit = new FlowLayoutUtil(fl_benifit, R.drawable.bg_flowlayout, tagRecourse);
        flowLayoutUtil.setCheckedAble(false);
        String[] special_benifit = positionInfo.getCompany_welfare();
        List<Tag> list_benifit = new ArrayList<>();
        // With no welfare entries, whether the array is null or empty, the txt_no_welfare
        // placeholder is shown instead of filling fl_benifit.
        if (special_benifit != null && special_benifit.length > 0) {
            for (int i = 0; i < special_benifit.length; i++) {
                Tag tag = new Tag();
                tag.setTitle(special_benifit[i]);
                list_benifit.add(tag);

            }
            flowLayoutUtil_benifit.initFlowLayout(list_benifit);
        } else {
            setVisibility(R.id.txt_no_welfare, View.VISIBLE);
        }
    }

    /**
     * Builds the text with overall_rank as the applicant count and rank as the percentage; for
     * example, 50 and 10 give "你的竞争力在50位应聘者中排10%".
     */
    public void initRankView(PositionPraseCtrl.PositionRankState positionRankState) {
        setText(R.id.txt_rank, "你的竞争力在" + positionRankState.getOverall_rank()
                + "位应聘者中排" + positionRankState.getRank() + "%");
    }

    /**
     * Relies on companyInfo being non-null, which initCompanyDetailView checks before calling.
     * Picasso fetches the logo URL asynchronously into img_company, and a blank logo leaves the
     * image view as it is.
     */
    private void initCompanyImageView() {
        ImageView img_head_photo = (ImageView) findViewById(R.id.img_company);
        if (!StringUtils.isBlank(companyInfo.getLogo())) {
            Picasso.with(this).load(companyInfo.getLogo()).into(img_head_photo);
        }
    }

    private void initButtonStateView(PositionDetail positionDetail) {
        applyCtrl.judgeButtonState(state_apply, btn_apply);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes getIntent() return the new one, which the controller reads
        // for the new data from ApplicationCache.context: onResume has not set it to this yet.
        setIntent(intent);
        ApplicationCache.context = this;
        detailCtrl.getNewIntentData();
    }

    @Override
    public void onClick(View v) {
        // Clicks from the apply button, the company row and the top bar's right icon all arrive
        // here and are told apart by view id.
        if (v.getId() == R.id.btn_apply) {
            applyNoteInfo();
        } else if (v.getId() == R.id.rel_company) {
            // companyId 0 or no stored position means setDataToView has not yet provided a
            // company.
            if (companyId == 0 || positionDetail == null) {
                showToast("没有公司信息");
                return;
            }

            Intent intent = new Intent(this, CompanyDetailActivity.class);
            // Brings an existing CompanyDetailActivity in this task to the front instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("companyId", companyId);
            intent.putExtra("source", positionDetail.getSource());
            startActivity(intent);
        } else if (v.getId() == R.id.img_pt_right) {
            isCollect = positionDetailCtrl.pressCollectionButton(img_pt_right, isCollect);
        }
    }

    /**
     * "申请"职位
     */
    private void applyNoteInfo() {
        // Applies with the id held in PositionDetailDataCtrl.positionId, turned into a string (42
        // becomes "42"), not with an id read from positionDetail.
        applyPerfectCtrl.getApplyData(PositionDetailDataCtrl.positionId + "");
    }

    /**
     * Switches the screen to the applied state and sets RESULT_OK, so an activity that started
     * this one for a result can see the change.
     */
    public void setBtnApply() {
        initApplyBtnView("1");
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen depends on what initBackBtn does.
        detailCtrl.initBackBtn();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this,"");
        MobclickAgent.onPageStart(pageName);
        // The onResume and onPause calls to MobclickAgent pair up to track this activity's
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}
