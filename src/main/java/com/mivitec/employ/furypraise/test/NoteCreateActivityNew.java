/*
 * Runs a five-page resume wizard in which each page is a fragment shown inside R.id.ll_all. The
 * next and back buttons move between pages, and a ClipDrawable progress bar moves a fifth of its
 * width per page. Before each forward move, judgePage copies the current page's input into the
 * static noteUpload, so by the last page it holds data from all five pages. The final press
 * uploads it with noteId as the resume id. A nonzero noteId from the intent marks editing rather
 * than creating, which only changes the last button's label.
 */
package com.mivitec.employ.furypraise.test;

import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.evreto.fragment.BaseFragmentActivity;
import com.evreto.storage.ApplicationCache;
import com.evreto.thread.ThreadPoolUtils;
import com.evreto.util.PatternUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.UpLoadBasicInfo;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.server.NoteCreateServer;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.test.domain.UpLoadDomain;
import com.mivitec.employ.furypraise.utils.AppDialogTool;

import java.util.ArrayList;
import java.util.List;

public class NoteCreateActivityNew extends BaseFragmentActivity {
    /**
     * Static, so the data gathered here outlives this activity and is seen by every instance;
     * judgePage fills one part per page and startNextStep sends it on page 5.
     */
    public static NoteUpload noteUpload = new NoteUpload();
    /**
     * Pages in wizard order: page n (1-based) is list_frag.get(n - 1), so adding or reordering
     * fragments must match the page numbers used in judgePage and the page == 5 checks.
     */
    private List<Fragment> list_frag = new ArrayList<Fragment>();
    private Button btn_next, btn_up;
    private ClipDrawable drawable;
    /**
     * Current page, from 1 to 5.
     */
    private int page = 1;
    /**
     * Progress level for the ClipDrawable, whose level runs from 0 to 10000; each page is worth
     * 2000, so page 1 starts at 2000 and page 5 reaches 10000. Pool threads write it and the main
     * thread reads it through handler.
     */
    private int index = 2000;
    public boolean isCreate = true;//是否是创建简历

    private NoteBasicInfo noteBasicInfo;
    /**
     * Resume id from the intent; 0, the default when the extra is absent, means a new resume, and
     * the value is sent as the resume id on upload.
     */
    private int noteId;

    private NoteCreateBaseInfoFragment baseInfoFragment = new NoteCreateBaseInfoFragment();
    private NoteCreatePersonSkillFragment createPersonSkillFragment = new NoteCreatePersonSkillFragment();
    private NoteCreateEducationListFragment educationFragment = new NoteCreateEducationListFragment();
    private NoteCreateWorkExperienceListFragment createWorkExperienceFragment = new NoteCreateWorkExperienceListFragment();
    private NoteCreateWorkProjectListFragment createWorkProjectFragment = new NoteCreateWorkProjectListFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_main);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base info fragment inflates its layout with ApplicationCache.context, so the static
        // is pointed back at this activity whenever it returns to the foreground.
        ApplicationCache.context = this;
    }

    private void initData() {
        list_frag.add(baseInfoFragment);
        list_frag.add(createPersonSkillFragment);
        list_frag.add(educationFragment);
        list_frag.add(createWorkExperienceFragment);
        // Fragments must be added in this order because pressButton, getCurrentFragment and
        // showTab index the list by page.
        list_frag.add(createWorkProjectFragment);
        //接收基本信息数据
        noteBasicInfo = (NoteBasicInfo) getIntent().getSerializableExtra("NoteBasicInfo");
        noteId = getIntent().getIntExtra("noteId", 0);
        // Any nonzero id switches to edit mode, and the last page then labels the next button as
        // confirming changes instead of finishing creation.
        if (noteId != 0) {
            isCreate = false;
        }

    }

    private void initView() {
        FragmentManager fgManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("NoteBasicInfo", noteBasicInfo);  //传递信息至第一页
        baseInfoFragment.setArguments(bundle);
        // Only the first page is added here; pressButton adds pages 2 to 5 the first time each is
        // reached.
        fragmentTransaction.add(R.id.ll_all, baseInfoFragment);
        fragmentTransaction.commit();

        ImageView img = (ImageView) findViewById(R.id.img);
        drawable = (ClipDrawable) img.getDrawable();
        // Level 2000 of the 0 to 10000 range shows one fifth, matching page 1 of 5 and the
        // starting value of index.
        drawable.setLevel(2000);
        btn_up = (Button) findViewById(R.id.btn_up);
        btn_next = (Button) findViewById(R.id.btn_next);

        //下一步
        setListener(R.id.btn_next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgePage()) {//如果已经填写信息并符合要求
                    startNextStep();
                }
            }
        });
        //上一步
        setListener(R.id.btn_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpStep();

            }
        });
    }


    /**
     * 下一步
     */
    protected void startNextStep() {
        // On the last page the next button uploads instead of advancing; judgePage has already
        // stored page 5's projects just before this runs.
        if (page == 5) {
            noteUpload.setResume_id(noteId);
            NoteCreateServer noteCreateServer = new NoteCreateServer();
            noteCreateServer.uploadNote(noteUpload);

        } else {
            // page is advanced before pressButton because pressButton looks up the target fragment
            // from the new value.
            page++;
            pressButton(1);
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Raises index by 4 about every millisecond until it reaches this page's
                        // share; from page 1 to 2 it goes from 2000 to 4000 in 500 steps. Each
                        // step posts message 0 so the main thread redraws the bar.
                        while (index < 2000 * page) {
                            Thread.sleep(1);
                            index += 4;
                            handler.sendEmptyMessage(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            if (page == 5) {
                btn_up.setText("上一步");
                if (isCreate) {
                    btn_next.setText("完成创建");
                } else {
                    btn_next.setText("确定完善");
                }
            } else {
                btn_up.setText("上一步");
                btn_next.setText("下一步");
            }
        }
    }

    /**
     * 上一步
     */
    protected void startUpStep() {
        // Going back from page 3 to 2, the loop below lowers index while it is at least 4000, so
        // it runs 501 steps and stops at 3996.
        if (page > 1) {
            page--;
            if (page == 1) {
                btn_up.setText("返回");
                btn_next.setText("下一步");
            } else {
                btn_up.setText("上一步");
                btn_next.setText("下一步");
            }
            pressButton(-1);
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (index >= 2000 * page) {
                            Thread.sleep(1);
                            index -= 4;
                            handler.sendEmptyMessage(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (page == 1) {
            btn_up.setText("返回");
            btn_next.setText("下一步");
            finish();
        }

    }


    /**
     * 根据page显示相应界面并设置相应动画效果
     *
     * @param type 1 下一步 -1 上一步
     */
    private void pressButton(int type) {
        // Only the pass where i equals page does anything, so the loop acts once, on the fragment
        // at list index page - 1; i runs up to list_frag.size() so that page 5 can be matched.
        for (int i = 0; i < list_frag.size() + 1; i++) {
            if (i == page) {
                Fragment fragment = list_frag.get(page - 1);
                FragmentTransaction ft = obtainFragmentTransaction(i, type);
                // onPause and onResume are invoked directly on the fragment objects; a fragment
                // that is not yet added is instead started by the transaction that adds it.
                getCurrentFragment(type).onPause(); // 暂停当前fragment
                if (fragment.isAdded()) {
                    fragment.onResume(); // 启动目标fragment
                } else {
                    // A fragment not yet added gets the same NoteBasicInfo argument as page 1, so
                    // edit mode can prefill every page.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NoteBasicInfo", noteBasicInfo); //将基本信息传至2,3,4,5页面
                    fragment.setArguments(bundle);
                    ft.add(R.id.ll_all, fragment); // 添加页面
                }
                // showTab commits its own show and hide transactions before ft, which carries the
                // add, is committed.
                showTab(i - 1, type);
                ft.commit();
            }
        }

    }

    /**
     * 获取当前Fragment
     *
     * @param type 1 下一步 -1 上一步
     */
    public Fragment getCurrentFragment(int type) {
        if (type == 1) {
            // For type 1, page has already been advanced, so the page being left is at index page
            // - 2; for any other type the method returns list_frag.get(page - 1).
            return list_frag.get(page - 2);
        } else {
            return list_frag.get(page - 1);
        }
    }

    /**
     * 显示相应页面
     *
     * @param idx  index
     * @param type type 1 下一步 -1 上一步
     */
    private void showTab(int idx, int type) {
        // Each fragment gets its own transaction: the one at idx is shown and the rest are hidden,
        // so at most one page is visible.
        for (int i = 0; i < list_frag.size(); i++) {
            Fragment fragment = list_frag.get(i);
            FragmentTransaction ft = obtainFragmentTransaction(idx, type);
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        // pressButton passes idx = page - 1, so this leaves page unchanged.
        page = idx + 1;
    }

    /**
     * 动画
     */
    private FragmentTransaction obtainFragmentTransaction(int index, int type) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Forward moves slide the new page in from the right and the old one out to the left; any
        // other type reverses the direction.
        if (type == 1) {//下一步动画
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
            //上一步动画
        } else {
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
        }
        return ft;
    }

    /**
     * 判断各页面信息是否合格
     *
     * @return true 信息完整且符合要求 false信息不是完整且符合要求
     */
    private boolean judgePage() {
        // Returns true only once the page's data is stored in noteUpload, and only page 1 can
        // block the move.
        boolean result = false;
        if (page == 1) {//第一页判断板块
            //判断页面
            UpLoadBasicInfo noteUpLoadBasicInfo = baseInfoFragment.isBasicInfoNotEmpty();
            // An empty marker means some field was left blank, so result stays false.
            if (noteUpLoadBasicInfo.isEmpty()) {//页面内容为空
            } else {
                if (isInputLegal(noteUpLoadBasicInfo)) {//符合数据要求
                    noteUpload.setBasicInfo(noteUpLoadBasicInfo);
                    result = true;
                }
            }
        } else if (page == 2) {//第二页
            // Page 2 has no checks; its skill and language lists are stored as given.
            UpLoadDomain upLoadDomain = createPersonSkillFragment.getUploadDomain();
            noteUpload.setSkill_array(upLoadDomain.getList_skill());
            noteUpload.setLanuage_array(upLoadDomain.getList_lanauge());
            result = true;
        } else {
            if (page == 3) {//第三页
                List<BasicNoteEducation> educationExperience = educationFragment.addUpLoadEducationData();
                noteUpload.setEducationExperiences(educationExperience);
            } else if (page == 4) {//第四页
                List<WorkExperience> workExperience = createWorkExperienceFragment.addUpLoadExperienceData();
                noteUpload.setWorkExperience(workExperience);
            } else if (page == 5) {//第五页
                List<BasicProjectEcperience> projectExpericences = createWorkProjectFragment.addUpLoadProjectExperienceData();
                noteUpload.setExpericence(projectExpericences);
            }
            // Pages 3 to 5 always pass once their list has been stored.
            result = true;
        }
        return result;
    }

    /**
     * 判断输入是否合法
     */
    private boolean isInputLegal(UpLoadBasicInfo noteUpLoadBasicInfo) {
        boolean result = false;
        // The email is checked first, so if both are wrong only the email message appears. The
        // phone must be exactly 11 characters, so "1380000000", with 10, fails.
        if (!PatternUtils.isEmail(noteUpLoadBasicInfo.getEmail())) {
            showToast("请输入正确的邮箱");
        } else if (noteUpLoadBasicInfo.getPhone().length() != 11) {
            showToast("请输入的正确的手机号");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Created along with the activity on the main thread, so drawable.setLevel runs there even
     * though pool threads change index.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    drawable.setLevel(index);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 点击返回键提示
     */
    private String back_prompts = "您还没上传简历，确定返回？";

    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog() {
        AppDialogTool.showChooseDialog(NoteCreateActivityNew.this, back_prompts, new AppDialogTool.ClickResult() {
            @Override
            public void getResult(int type) {
                // The callback finishes the activity whatever type the dialog reports.
                finish();
            }
        });

    }
}
