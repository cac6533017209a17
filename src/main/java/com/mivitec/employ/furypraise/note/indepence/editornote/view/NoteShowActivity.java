/*
 * Shows a read-only preview of one resume and lets the user jump to screens that edit it. onCreate
 * reads the "resumeId" extra and asks NoteEditCtrl for the detail. initView then fills the basic
 * info, career objective, skills, languages and the work, project and education lists from the
 * NoteBaseDetail it is given. Section headers toggle their content's visibility. Edit icons open
 * NoteEditBasicInfoActivity or NoteSetActivity with request code 273, and the completion button
 * opens NoteCreateActivityNew with 294; an OK result from any of them refetches by calling
 * initData again. Tapping the avatar opens a camera/gallery popup; the chosen image comes back
 * through onActivityResult, is uploaded on a thread pool, and the Handler shows the new avatar or
 * a failure toast.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.storage.ApplicationCache;
import com.evreto.thread.ThreadPoolUtils;
import com.evreto.util.DateUtil;
import com.evreto.util.StringUtils;
import com.evreto.view.flowlayout.FlowLayout;
import com.evreto.view.flowlayout.FlowLayoutUtil;
import com.evreto.view.flowlayout.Tag;
import com.evreto.view.flowlayout.TagRecourse;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.MainApplication;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.InviteCommentCtrl;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.mine.view.MineWebViewActivity;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditCtrl;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditDataCtrl;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditorAdapterShow;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEducationAdapter;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteProjectEditorAdapterShow;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteObjective;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteUserInfo;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBaseDetail;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.test.NoteCreateActivityNew;
import com.mivitec.employ.furypraise.test.domain.LanuageArray;
import com.mivitec.employ.furypraise.test.domain.SkillArray;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.ChoosePhoto;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.mivitec.employ.furypraise.utils.StartShareUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.uploadpic.UploadFileThread;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.xiaopan.android.spear.SpearImageView;

/**
 * 简历预览
 */
public class NoteShowActivity extends BaseActivity implements OnClickListener
{
    /**
     * Set only in initUserInfoView, and only when the detail, its content and its info are all
     * non-null. getContentCByUserInfo reads it, so the career-objective section can only be built
     * after this has been set.
     */
    BasicNoteUserInfo basicNoteUserInfo;

    /**
     * requestCode 拍照
     */
    public static final int PHOTOHRAPH = 1;
    /**
     * requestCode 裁剪结果
     */
    public static final int PHOTORESOULT = 3;
    /**
     * requestCode 图库
     */
    public static final int PHOTOZOOM = 2;

    /**
     * 相册、拍照类型
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Content of the last detail passed to initView; a null detail leaves the previous value in
     * place. Every section builder and several edit launches read it.
     */
    private NoteBasicInfo noteBasicInfo;
    /**
     * Static, so it is shared by every instance of this screen; initView overwrites it and every
     * edit or settings screen receives it as the "noteId" extra.
     */
    public static int noteId;
    /**
     * Labels for the career-objective rows; its length of 3 sets both the row count in
     * initCareerObjectiveView and the size of the array getContentCByUserInfo returns. Index 0 is
     * position, 1 is city and 2 is salary.
     */
    private String[] objectiveInfo = {"职位名称", "期望城市", "目标薪资"};
    private NoteEditCtrl noteDetailCtrl = new NoteEditCtrl();
    private ListView lv_d;
    private ListView lv_e;
    private ListView lv_f;
    private LinearLayout ll_basic;
    private LinearLayout ll_personal_skill_content;
    private LinearLayout ll_c;
    /**
     * Copied from the detail in initView and forwarded unchanged to NoteSetActivity together with
     * isScreat.
     */
    private boolean isDefault = false;
    private boolean isScreat = false;
    /**
     * 用户信息 + 渲染头像
     */
    private SpearImageView img_show;
    /**
     * Rebuilt on each avatar tap; its FOLDER_BASE and FILENAME decide where the camera writes the
     * photo.
     */
    private ChoosePhoto choosePhoto;// 打开 相机/相册
    private LinearLayout ll_all;

    private String FILENAME;
    public static final String APP_FOLDER = "nuzan";
    String APP_PACKAGE;

    /**
     * External storage root with a trailing separator, read once when the activity object is
     * constructed.
     */
    private final String SDCARDROOT = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
            .append(File.separator).toString();

    private String FOLDER_SDCARD_IMAGE = "image" + File.separator;
    /**
     * Builds the fixed prefix "/data/data/" from separators; the package name is appended only
     * when the camera intent is built.
     */
    private String systemDataPath = new StringBuilder(File.separator).append("data").append(File.separator).append(
            "data").append(File.separator).toString();
    private ScrollView scroll;

    /**
     * Each string becomes one unchecked Tag in initScoreAddData, in array order.
     */
    private String[] title = {"985高校", "500强公司经验", "一周内入职", "熟悉android"};
    private int NewOrEditor = 0;
    private int resumeId;
    /**
     * Upload endpoint, built once at construction from IP.getBaseUrl().
     */
    String url = IP.getBaseUrl() + "/resume/upload_photo";

    /**
     * Becomes true only after NoteCreateActivityNew returns RESULT_OK; setResultBack reads it to
     * decide whether this screen reports OK to its caller.
     */
    private boolean isNoteComplete = false;


    /**
     * setContentView must come before any findViewById. A missing "resumeId" extra gives 0, which
     * is still passed to the fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_show);
        resumeId = getIntent().getIntExtra("resumeId", 0);
        initData();
        initPageTopView();
    }

    private void initData()
    {
        // Called again from onActivityResult on OK results, so this single call is also how the
        // screen refreshes after an edit.
        noteDetailCtrl.getNoteDetail(resumeId);
    }

    private void initPageTopView()
    {
        // The back arrow goes through setResultBack, the same path as the hardware back key. The
        // right icon is routed to this activity's shared onClick by its id.
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("简历预览", new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setResultBack();
            }
        });
        pt.getImg_pt_right().setBackgroundResource(R.drawable.ic_note_set);
        setListener(R.id.img_pt_right, this);
    }

    /**
     * 用户信息 初始化
     */
    public void initView(NoteBaseDetail noteBaseDetail)
    {
        // With a null detail noteBasicInfo keeps its old value, and stays null if it was never
        // set. The builders below then throw, and the catch keeps the remaining listeners and the
        // scroll reset running.
        if (noteBaseDetail != null)
        {

            noteBasicInfo = noteBaseDetail.getContent();
            noteId = noteBaseDetail.getId();
            isDefault = noteBaseDetail.isResume_default();
            isScreat = noteBaseDetail.isSecret();
        }
        setListener(R.id.img_edt_write, this);
        initTopBtnView();
        // The builders run in this order. A failure in one skips the rest of the sections, and
        // initUserInfoView must come before initCareerObjectiveView because the latter needs
        // basicNoteUserInfo.
        try
        {
            initTopA();
            initUserInfoView(noteBaseDetail);
            initCareerObjectiveView();
            initPersonSkillView();
            initWorkExperienceView();
            initProjectExperienceView();
            initEducationView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 薪资调查
        setListener(R.id.txt_salary_v, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The web screen decides what to show from the "type" extra; 4 is the value used
                // for the salary survey.
                Intent intent = new Intent(NoteShowActivity.this, MineWebViewActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        // 扩大面试机会（分享）
        setListener(R.id.txt_share, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(NoteShowActivity.this, "show_vitae_button_share");
                StartShareUtils.startShareNote();
            }
        });


        setListener(R.id.txt_invite, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shares through InviteCommentCtrl with the application context and the "wechat"
                // channel.
                InviteCommentCtrl.shareResult(ApplicationCache.context, "wechat");
            }
        });
        scroll = (ScrollView) findViewById(R.id.scroll);

        // Delayed 200 ms so the scroll to the top runs after the freshly added rows and adapters
        // have been laid out. new Handler() posts to the looper of the thread that calls initView.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                scroll.smoothScrollTo(0, 0);
            }
        }, 200);
    }

    /**
     * Scrolls down by the view's height, waiting 200 ms so a view that was just made VISIBLE has
     * been measured. Before layout getHeight would still report its old height, 0 if it was never
     * shown.
     */
    private void scrollToBtm(final View view)
    {

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                scroll.smoothScrollBy(0, view.getHeight());
            }
        }, 200);
    }

    private void initTopBtnView()
    {
        setListener(R.id.rel_note_complete, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(NoteShowActivity.this, "show_vitae_button_perfect");
                Intent intent = new Intent(NoteShowActivity.this, NoteCreateActivityNew.class);
                // Passes the current content and noteId. The 294 result later both refreshes the
                // data and sets isNoteComplete.
                intent.putExtra("NoteBasicInfo", noteBasicInfo);
                intent.putExtra("noteId", noteId);
                startActivityForResult(intent, 294);
            }
        });
    }

    private void initUserInfoView(NoteBaseDetail noteBaseDetail)
    {
        // The stored user JSON is parsed with the inherited gson; a blank string leaves userInfo
        // null, and then no avatar URL is set.
        String str_userInfo = AppContext.getUerInfo();
        UserInfo userInfo = null;
        if (!StringUtils.isBlank(str_userInfo))
        {
            userInfo = gson.fromJson(str_userInfo, new TypeToken<UserInfo>()
            {}.getType());
        }
        // ll_basic_top is registered here, not in initTopA; its click is handled in onClick.
        setListener(R.id.ll_basic_top, this);
        ll_basic = (LinearLayout) findViewById(R.id.ll_basic);

        ll_all = (LinearLayout) findViewById(R.id.ll_all);

        img_show = (SpearImageView) findViewById(R.id.img_show);
        // Circular display options are applied here and again after each upload, so the avatar
        // keeps the same shape.
        img_show.setDisplayOptions(MainApplication.displayOptions_circle);

        if (userInfo != null)
        {
            img_show.setImageFromUri(userInfo.getHeadimg_url());
        }
        // Every tap creates a new ChoosePhoto and opens the popup through uploadPhoto.
        img_show.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                uploadPhoto();
            }
        });


        // All three levels must be non-null; otherwise the basic-info fields keep whatever text
        // the layout already had.
        if (noteBaseDetail != null && noteBaseDetail.getContent() != null && noteBaseDetail.getContent().getInfo() != null)
        {
            basicNoteUserInfo = noteBaseDetail.getContent().getInfo();

            ImageView img_sex = (ImageView) findViewById(R.id.img_sex);
            setText(R.id.txt_objective_name, basicNoteUserInfo.getObjective_functions());
            setText(R.id.txt_name, basicNoteUserInfo.getName());
            // Only the exact string "男" picks the male icon; any other value shows the female
            // icon.
            if (basicNoteUserInfo.getSex().equals("男"))
            {
                img_sex.setBackgroundResource(R.drawable.ic_sex_male);
            }
            else
            {
                img_sex.setBackgroundResource(R.drawable.ic_sex_female);
            }
            // Only the year part is compared. For example, a birth year 30 below the current year
            // shows "30岁". A birth year after the current year is clamped to 0, and a non-numeric
            // year throws NumberFormatException, which initView catches.
            if (basicNoteUserInfo.getBirth() != null && !StringUtils.isBlank(basicNoteUserInfo.getBirth()))
            {
                String[] birth = basicNoteUserInfo.getBirth().split("-");
                // A birth string made only of dashes splits into an empty array, and this check
                // then skips the age.
                if (birth != null && birth.length > 0)
                {
                    // Takes the text before the first dash of the current date as the year.
                    String curDate = DateUtil.getCurrentDate().split("-")[0];
                    int curYear = Integer.parseInt(curDate);
                    int birthYear = Integer.parseInt(birth[0]);
                    int age = curYear - birthYear;
                    if (age <= 0)
                    {
                        age = 0;
                    }
                    setText(R.id.txt_birth, new StringBuilder().append(age).append("岁").toString());
                }
            }
            setText(R.id.txt_phone, basicNoteUserInfo.getPhone());
            setText(R.id.txt_education, basicNoteUserInfo.getEducation());
            setText(R.id.txt_experience, basicNoteUserInfo.getWork_year());
            setText(R.id.txt_position, basicNoteUserInfo.getWork_place());
            // The monthly salary is shown with the suffix "元".
            setText(R.id.txt_salary, new StringBuilder().append(basicNoteUserInfo.getMonth_salary()).append("元").toString());
            setText(R.id.txt_marriage, basicNoteUserInfo.getMarriage());
            setText(R.id.txt_email, basicNoteUserInfo.getEmail());
            setText(R.id.txt_date, noteBaseDetail.getUpdate_time());
        }
    }

    /**
     * 上传本地图片
     */
    protected void uploadPhoto()
    {

        // APP_FOLDER is passed as the folder name; the same value is used again in
        // onActivityResult if the object has to be rebuilt.
        choosePhoto = new ChoosePhoto(this, APP_FOLDER);
        showDialogUpPic();

    }

    private void showDialogUpPic()
    {
        // The popup reports type 0 for camera and 1 for gallery; any other value starts nothing.
        AppDialogTool.showPhotoPopwindow(this, ll_all, img_show, choosePhoto, new AppDialogTool.ClickResult()
        {
            @Override
            public void getResult(int type)
            {
                if (type == 0)
                {// 打开相机
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // When external storage is mounted, the photo goes to SDCARDROOT +
                    // choosePhoto.FOLDER_BASE + "image/" + choosePhoto.FILENAME. Otherwise it goes
                    // under "/data/data/<package>/", where choosePhoto reads it back.
                    if (isSDCardAvailable())
                    {
                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(SDCARDROOT
                                + choosePhoto.FOLDER_BASE + FOLDER_SDCARD_IMAGE, choosePhoto.FILENAME)));
                    }
                    else
                    {
                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(systemDataPath + getPackageName(), choosePhoto.FILENAME)));
                    }
                    // 指定调用相机拍照后照片的储存路径
                    startActivityForResult(intent1, PHOTOHRAPH);
                }
                else if (type == 1)
                {// 打开相册
                    Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                    intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                    startActivityForResult(intent2, PHOTOZOOM);

                }
            }
        });
    }

    public boolean isSDCardAvailable()
    {
        // Reports true only for the MEDIA_MOUNTED state; a read-only or removed card counts as
        // unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    private void initTopA()
    {
        // Header rows and edit icons are sent to the shared onClick, which tells them apart by
        // view id.
        setListener(R.id.ll_c_top, this);
        setListener(R.id.ll_personal_skill_top, this);
        setListener(R.id.ll_d_top, this);
        setListener(R.id.img_write_d, this);
        setListener(R.id.ll_e_top, this);
        setListener(R.id.img_write_e, this);
        setListener(R.id.ll_f_top, this);
        setListener(R.id.img_write_f, this);
    }

    private void initCareerObjectiveView()
    {
        ll_c = (LinearLayout) findViewById(R.id.ll_c);
        // Cleared first so that a refresh through initData does not stack a second set of rows.
        // Each row is inflated from view_basic_content and added at index i.
        ll_c.removeAllViews();
        // Throws if noteBasicInfo was never set; initView's catch handles it.
        BasicNoteObjective basicNoteObjective = noteBasicInfo.getObjective();
        String[] contentC = getContentCByUserInfo(basicNoteObjective);
        int len = objectiveInfo.length;
        for (int i = 0; i < len; i++)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.view_basic_content, null);
            TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
            TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
            txt_title.setText(objectiveInfo[i]);
            txt_content.setText(contentC[i]);
            ll_c.addView(view, i);
        }
    }

    private void initPersonSkillView()
    {
        ll_personal_skill_content = (LinearLayout) findViewById(R.id.ll_personal_skill_content);
        // 专业技能
        LinearLayout ll_skill = (LinearLayout) findViewById(R.id.ll_skill);
        // Cleared before rebuilding. Each skill becomes a grey line such as "name (month)", and a
        // null or empty list leaves the section empty.
        ll_skill.removeAllViews();
        List<SkillArray> list_skill = noteBasicInfo.getSkill_array();
        int i;
        if (list_skill != null && list_skill.size() > 0)
        {
            for (i = 0; i < list_skill.size(); i++)
            {
                TextView txt = new TextView(this);
                txt.setText(new StringBuilder().append(list_skill.get(i).getName()).append(" (")
                        .append(list_skill.get(i).getMonth()).append(")").toString());
                txt.setTextColor(getResources().getColor(R.color.txt_grey));
                ll_skill.addView(txt, i);
            }
        }

        // 语言能力
        LinearLayout ll_language = (LinearLayout) findViewById(R.id.ll_language);
        // Same rebuild for languages, shown as "name (degree)"; a null list leaves the section
        // empty.
        ll_language.removeAllViews();
        List<LanuageArray> list_LanuageArrays = noteBasicInfo.getLanuage_array();
        if (list_LanuageArrays != null)
        {
            for (i = 0; i < list_LanuageArrays.size(); i++)
            {
                TextView txt = new TextView(this);
                txt.setText(new StringBuilder().append(list_LanuageArrays.get(i).getLanguage_name()).append(" (")
                        .append(list_LanuageArrays.get(i).getLanguage_degree_name()).append(")").toString());
                txt.setTextColor(getResources().getColor(R.color.txt_grey));
                ll_language.addView(txt, i);
            }
        }
    }

    private void initScoreAdd()
    {
        // Builds non-checkable grey tags from title inside fl_score_add with the bg_flowlayout
        // background.
        List<Tag> list_tag = initScoreAddData();
        TagRecourse tagRecourse = new TagRecourse();
        tagRecourse.setColorTxtUnPressed(getResources().getColor(R.color.txt_grey));
        FlowLayout fl_score_add = (FlowLayout) findViewById(R.id.fl_score_add);
        FlowLayoutUtil flowLayoutUtil = new FlowLayoutUtil(fl_score_add, R.drawable.bg_flowlayout, tagRecourse);
        flowLayoutUtil.setCheckedAble(false);
        flowLayoutUtil.initFlowLayout(list_tag);
    }

    private List<Tag> initScoreAddData()
    {
        List<Tag> list_tag = new ArrayList<Tag>();
        for (int i = 0; i < title.length; i++)
        {
            Tag tag = new Tag();
            tag.setTitle(title[i]);
            list_tag.add(tag);
        }
        return list_tag;
    }

    private String[] getContentCByUserInfo(BasicNoteObjective basicNoteObjective)
    {
        // The switch fills result by index in the order of objectiveInfo. All three values are
        // read from basicNoteUserInfo, so a null basicNoteUserInfo throws on index 0.
        int len = objectiveInfo.length;
        String[] result = new String[len];
        for (int i = 0; i < len; i++)
        {
            switch (i)
            {
                case 0:
                    result[0] = basicNoteUserInfo.getObjective_functions();// 期望职位
                    break;
                case 1:
                    result[1] = basicNoteUserInfo.getHope_place();// 期望城市
                    break;
                case 2:
                    result[2] = basicNoteUserInfo.getHope_salary_range();// 预期薪资
                    break;
            }
        }
        return result;
    }

    private void initWorkExperienceView()
    {
        // Each call sets a new adapter, which replaces the old list on refresh; the same holds for
        // the project and education builders below.
        List<WorkExperience> experiences = noteBasicInfo.getExperiences();
        lv_d = (ListView) findViewById(R.id.lv_d);
        NoteEditorAdapterShow editorAdapter = new NoteEditorAdapterShow(experiences,
                R.layout.adapter_work_experience_show);
        lv_d.setAdapter(editorAdapter);
    }

    private void initProjectExperienceView()
    {
        List<BasicProjectEcperience> projectExperiences = noteBasicInfo.getProjects();
        lv_e = (ListView) findViewById(R.id.lv_e);
        NoteProjectEditorAdapterShow editorAdapter = new NoteProjectEditorAdapterShow(projectExperiences,
                R.layout.adapter_project_experience_show);
        lv_e.setAdapter(editorAdapter);
    }

    private void initEducationView()
    {
        List<BasicNoteEducation> educations = noteBasicInfo.getEducations();
        lv_f = (ListView) findViewById(R.id.lv_f);
        NoteEducationAdapter editorAdapter = new NoteEducationAdapter(educations,
                R.layout.adapter_education_experience_show);
        lv_f.setAdapter(editorAdapter);
    }

    @Override
    public void onClick(View v)
    {
        // Header ids flip their section between GONE and VISIBLE. Edit ids open an edit screen
        // with request code 273, whose OK result triggers a refetch.
        switch (v.getId())
        {
            case R.id.img_pt_right:
                // The settings screen receives the note id and the default and secret flags copied
                // in initView.
                Intent intent = new Intent(this, NoteSetActivity.class);
                intent.putExtra("noteId", noteId);
                intent.putExtra("isDefault", isDefault);
                intent.putExtra("isScreat", isScreat);
                startActivityForResult(intent, 273);
                break;
            case R.id.ll_basic_top:
                if (ll_basic.getVisibility() == View.VISIBLE)
                {
                    ll_basic.setVisibility(View.GONE);

                }
                else
                {
                    ll_basic.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.img_edt_write:
                // 修改 基本信息
                Intent intent1 = new Intent(ApplicationCache.context, NoteEditBasicInfoActivity.class);
                intent1.putExtra("noteId", noteId);
                intent1.putExtra("editorType", NoteEditDataCtrl.EDIT_INFO);
                // NewOrEditor 1 means modify, following the helper's convention; the whole content
                // goes along as "info".
                intent1.putExtra("NewOrEditor", 1);
                intent1.putExtra("info", noteBasicInfo);
                startActivityForResult(intent1, 273);
                break;
            case R.id.ll_c_top:
                if (ll_c.getVisibility() == View.VISIBLE)
                {
                    ll_c.setVisibility(View.GONE);
                }
                else
                {
                    ll_c.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_write_c:
                Intent intent3 = new Intent(ApplicationCache.context, NoteEditBasicInfoActivity.class);
                intent3.putExtra("noteId", noteId);
                intent3.putExtra("editorType", NoteEditDataCtrl.EDIT_CAREER_OBJECTIVE);
                intent3.putExtra("NewOrEditor", 1);
                intent3.putExtra("info", noteBasicInfo);
                startActivityForResult(intent3, 273);
                break;
            case R.id.ll_f_top:
                if (lv_f.getVisibility() == View.VISIBLE)
                {
                    lv_f.setVisibility(View.GONE);
                }
                else
                {
                    lv_f.setVisibility(View.VISIBLE);
                    // Only the education list scrolls after expanding, by its own height and after
                    // the 200 ms delay in scrollToBtm.
                    scrollToBtm(lv_f);
                }
                break;
            case R.id.img_write_f:// Education
                Intent intent4 = new Intent(ApplicationCache.context, NoteEditBasicInfoActivity.class);
                intent4.putExtra("noteId", noteId);
                // Adding education passes the literal editorType 5 and NewOrEditor 0, and sends no
                // "info" extra.
                intent4.putExtra("editorType", 5);
                intent4.putExtra("NewOrEditor", 0);
                startActivityForResult(intent4, 273);
                break;
            case R.id.ll_personal_skill_top: //专业技能
                if (ll_personal_skill_content.getVisibility() == View.VISIBLE)
                {
                    ll_personal_skill_content.setVisibility(View.GONE);
                }
                else
                {
                    ll_personal_skill_content.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_e_top://项目经验
                if (lv_e.getVisibility() == View.VISIBLE)
                {
                    lv_e.setVisibility(View.GONE);
                }
                else
                {
                    lv_e.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_write_e://项目经验 添加
                Intent intent5 = new Intent(ApplicationCache.context, NoteEditBasicInfoActivity.class);
                intent5.putExtra("noteId", noteId);
                intent5.putExtra("editorType", NoteEditDataCtrl.EDIT_PROJECT_EXPERIENCE);
                // Adding a project uses NewOrEditor 0 and, like adding education, sends no "info"
                // extra.
                intent5.putExtra("NewOrEditor", 0);
                startActivityForResult(intent5, 273);
                break;
            case R.id.ll_d_top:
                if (lv_d.getVisibility() == View.VISIBLE)
                {
                    lv_d.setVisibility(View.GONE);
                }
                else
                {
                    lv_d.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_write_d://工作经验 +   (添加)
                // Adding a work entry goes through the helper with position -1, because there is
                // no list entry to edit.
                startNoteEditBasicInfoActivity(NoteEditDataCtrl.EDIT_WORK_EXPERIENCE, 0, -1);
                break;
        }
    }

    /**
     * 打开 NoteEditBasicInfoActivity
     */
    public void startNoteEditBasicInfoActivity(int editorType, int NewOrEditor, int position)
    {
        Intent intent2 = new Intent(ApplicationCache.context, NoteEditBasicInfoActivity.class);
        intent2.putExtra("noteId", noteId);
        intent2.putExtra("editorType", editorType);
        intent2.putExtra("NewOrEditor", NewOrEditor);//1 修改 0 添加
        intent2.putExtra("info", noteBasicInfo);
        intent2.putExtra("position", position);//adapter 列表中位置 用于修改
        startActivityForResult(intent2, 273);
    }


    @Override
    public void onBackPressed()
    {
        // Routed through setResultBack so the completion result is reported the same way as with
        // the top-bar back arrow.
        setResultBack();
    }

    private void setResultBack()
    {
        // Without a completed note the screen finishes without setting a result, so the caller
        // receives the default RESULT_CANCELED.
        if (isNoteComplete)
        {
            setResult(RESULT_OK);
            finish();
        }
        else
        {
            finish();
        }
    }

    /**
     * 273 covers every edit and settings screen, and 294 covers the completion screen. Any other
     * code, such as 1, 2 or 3, is handled as a photo result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 273)
        {// refresh data
            if (resultCode == RESULT_OK)
            {
                initData();
            }
        }
        else if (requestCode == 294)// refresh note
        {
            if (resultCode == RESULT_OK)
            {
                initData();
                isNoteComplete = true;
            }
        }
        else
        {
            if (resultCode == RESULT_OK)
            {
                // A screen rebuilt while the camera or gallery was open has no choosePhoto yet; a
                // new one reads the same file name and folder.
                if (choosePhoto == null)
                {
                    choosePhoto = new ChoosePhoto(this, APP_FOLDER);
                }
                // A null map means there is no file to send, so no dialog is shown and no upload
                // starts.
                HashMap<String, Object> hashMap = choosePhoto.setCallback().getResult(requestCode, resultCode, data);// 图片
                if (hashMap != null)
                {
                    File file = (File) hashMap.get("file");
                    HashMap<String, File> fileParams = new HashMap<String, File>();
                    // The upload part is keyed by the current millisecond count plus ".png",
                    // giving each upload a distinct name.
                    fileParams.put(System.currentTimeMillis() + ".png", file);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", AppContext.getToken());
                    // The resume id from the launching intent is sent as text, not noteId.
                    params.put("resume_id", resumeId + "");
                    showProgressDialog("请稍后", "正在上传图片…… ");
                    // The upload runs on a pooled thread and reports back through handler, sending
                    // the file under the "images" field.
                    ThreadPoolUtils.execute(new UploadFileThread(url, handler, params, fileParams, "images"));
                }
            }
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so messages from the
     * upload thread are handled on the UI thread. Both handled codes close the progress dialog
     * opened before the upload, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 4:// 上传成功
                    dismissProgressDialog();
                    picChooseDownHandler(msg);
                    break;
                case 5:// 上传失败
                    dismissProgressDialog();
                    showToast("上传图片失败");
                    break;
            }
        }
    };

    private void picChooseDownHandler(Message msg)
    {
        // The popup is a static field on AppDialogTool; it is dismissed and cleared so it is not
        // dismissed a second time.
        if (AppDialogTool.popupWindow != null)
        {
            AppDialogTool.popupWindow.dismiss();
            AppDialogTool.popupWindow = null;
        }

        img_show.setDisplayOptions(MainApplication.displayOptions_circle);
        // msg.obj is treated as the uploaded image's URI string and shown in the avatar.
        img_show.setImageFromUri((String) msg.obj);


    }
}
