/*
 * Activity screen for picking skills (mode 0) or languages (mode 1) from an upper flow layout of
 * offered tags, where each pick opens a popup that supplies a second value: months for a skill,
 * degree for a language. The int extra "type" sets the mode and where offered names come from.
 * Mode 0 sends a server request and gets the names through a CommonPraseCtrl callback; any other
 * mode reads the fixed list from NoteCreateDomian. An optional serializable "upLoadDomain" extra
 * preloads earlier picks, which are drawn in the lower layout and filtered out of the offered
 * list. Picks are kept in list_skill or list_lanauge and in list_views, and submit returns them as
 * a result before finishing.
 */
package com.mivitec.employ.furypraise.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.view.flowlayout.FlowLayout;
import com.evreto.view.flowlayout.FlowLayoutUtil;
import com.evreto.view.flowlayout.Tag;
import com.evreto.view.flowlayout.TagRecourse;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.test.ctrl.NoteCreateDomian;
import com.mivitec.employ.furypraise.test.domain.BaseSimple;
import com.mivitec.employ.furypraise.test.domain.LanuageArray;
import com.mivitec.employ.furypraise.test.domain.SkillArray;
import com.mivitec.employ.furypraise.test.domain.UpLoadDomain;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.PageTopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProjectSkillActivity extends BaseActivity {
    /**
     * Set once earlier picks were passed in; setDataToList filters offered names against the
     * current picks only when this is true.
     */
    private boolean type_remove = false;
    /**
     * Mode from the "type" extra, 0 when absent. Any non-zero value loads the fixed language list
     * in getIntData, and 2 changes only the title and the submitted key.
     */
    private int type;

    /**
     * Offered tags in the upper layout. Each tag's id and out_id are its position in list, so the
     * tags are rebuilt whenever list is reloaded.
     */
    private List<Tag> list_tag = new ArrayList<>();
    /**
     * Filled only by setSkillDataToList or setLanguageDataToList from preloaded picks. Picks made
     * on this screen do not add to it, yet setCheckedToString joins its titles.
     */
    private List<Tag> list_tag_hecked = new ArrayList<>();
    private FlowLayoutUtil flu_all;
    private LinearLayout ll_all;
    private FlowLayoutUtil flu_check;
    private CommonServer commonServer = new CommonServer();
    private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();
    /**
     * Names offered for picking: the server list plus a trailing "其他" entry in mode 0, the fixed
     * language list otherwise.
     */
    List<BaseSimple> list = new ArrayList<>();
    private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    /**
     * One inflated row per pick, in pick order. Each row's view tag is the exact Tag it was built
     * from, which the lower layout's click handler matches by identity.
     */
    private List<View> list_views = new ArrayList<>();
    /**
     * Skill picks (name plus month text) returned on submit in mode 0; replaced by the preloaded
     * list when one is passed in.
     */
    private List<SkillArray> list_skill = new ArrayList<>();

    private List<LanuageArray> list_lanauge = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_project_skill);
        // getIntData must run before getSerliableData, because the language branch there reads
        // list and both branches read type.
        getIntData();
        getSerliableData();
        initViewAll();
        initTopView();
    }

    private void getIntData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // The argument 1 goes to the server request; offered tags are built later, in the
            // callback that initData registers.
            initData(1);
        } else {
            list = NoteCreateDomian.getLanauges();
            // The control that reloads offered names acts only in mode 0, so it is hidden here.
            setVisibility(R.id.rel_change, View.GONE);

        }
    }

    private void getSerliableData() {
        // Earlier picks passed in by the caller. When there are none, only mode 1 builds its
        // offered layout here, because mode 0 waits for the server callback.
        UpLoadDomain upLoadDomain = (UpLoadDomain) getIntent().getSerializableExtra("upLoadDomain");
        if (upLoadDomain != null) {
            type_remove = true;
            if (type == 0) {
                // A null list keeps the empty one set at declaration.
                if (upLoadDomain.getList_skill() != null) {
                    list_skill = upLoadDomain.getList_skill();
                }
                // Preloaded picks become rows in the lower layout, with each record's month text
                // as the row's second label.
                setSkillDataToList(list_skill);
                if (list_skill != null) {
                    int len = list_skill.size();
                    for (int i = 0; i < len; i++) {
                        SkillArray skillArray = list_skill.get(i);
                        Tag tag = new Tag();
                        tag.setTitle(skillArray.getName());
                        generateViews(skillArray.getMonth(), tag);
                    }
                }
            } else if (type == 1) {
                setVisibility(R.id.rel_change, View.GONE);

                if (upLoadDomain.getList_lanauge() != null) {
                    list_lanauge = upLoadDomain.getList_lanauge();
                }
                setLanguageDataToList(list_lanauge);
                int len = list_lanauge.size();
                for (int i = 0; i < len; i++) {
                    LanuageArray lanuageArray= list_lanauge.get(i);
                    Tag tag = new Tag();
                    tag.setTitle(lanuageArray.getLanguage_name());
                    generateViews(lanuageArray.getLanguage_degree_name(), tag);
                }
                // The offered list is built only after list_lanauge is filled, so setDataToList
                // can drop names already picked. Example: with picks English and French and
                // offered names English, French and German, only German is offered.
                setDataToList(list);
                initFlowLayoutAll();

            }
        } else if (type == 1) {
            setDataToList(list);
            initFlowLayoutAll();


        }
    }


    /**
     * Sends the request with the given argument and registers a callback that swaps in the reply's
     * list, appends "其他" and redraws the upper layout. A null result or a null first element
     * leaves the screen unchanged. The parameter shadows the mode field, which setDataToList still
     * reads.
     */
    private void initData(int type) {
        commonServer.getPositionDetail(type);
        commonPraseCtrl.setDataToView(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                if (result != null && result[0] != null) {
                    // list now refers to the reply's own list, so the added "其他" entry goes into
                    // that list.
                    list = ((CommonPraseCtrl.Industry) result[0]).getIndustry_lists();
                    BaseSimple baseSimple = new BaseSimple();
                    baseSimple.setName("其他");
                    list.add(baseSimple);
                    setDataToList(list);

                    initFlowLayoutAll();
                }
            }
        });
    }

    /**
     * Rebuilds list_tag from list, giving each tag its position as id and out_id. When picks were
     * preloaded and at least one remains, a name is added only if it matches no pick: the inner
     * loop breaks on a match and adds the tag only on reaching the last pick without one. Example:
     * picks [A, B] and offered [A, C] give list_tag [C] with id 1. In any mode other than 0 or 1
     * nothing is added.
     */
    private void setDataToList(List<BaseSimple> list) {
        list_tag.clear();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            Tag tag = new Tag();
            tag.setOut_id(i + "");
            tag.setId(i);
            String name = list.get(i).getName();
            tag.setTitle(name);

            if (type == 0) {
                if (type_remove == true && list_skill.size() > 0) {
                    // only offer tags that are not already chosen
                    for (int j = 0; j < list_skill.size(); j++) {
                        if (list_skill.get(j).getName().equals(name)) {
                            break;
                        } else {
                            if (j == list_skill.size() - 1 && !list_skill.get(j).getName().equals(name)) {
                                list_tag.add(tag);
                            }
                        }
                    }
                } else {
                    list_tag.add(tag);
                }
            } else if (type == 1) {
                if (type_remove == true && list_lanauge.size() > 0) {
                    for (int j = 0; j < list_lanauge.size(); j++) {
                        if (list_lanauge.get(j).getLanguage_name().equals(name)) {
                            break;
                        } else {
                            if (j == list_lanauge.size() - 1 && !list_lanauge.get(j).getLanguage_name().equals(name)) {
                                list_tag.add(tag);
                            }
                        }
                    }
                } else {
                    list_tag.add(tag);
                }
            }
        }
    }


    /**
     * Rebuilds list_tag_hecked from preloaded skill picks, numbering tags by position; an empty
     * list leaves it empty.
     */
    private void setSkillDataToList(List<SkillArray> list) {
        list_tag_hecked.clear();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            Tag tag = new Tag();
            tag.setOut_id(i + "");
            tag.setId(i);
            tag.setTitle(list.get(i).getName());

            list_tag_hecked.add(tag);
        }
    }

    /**
     * Same as setSkillDataToList, but titles come from language names.
     */
    private void setLanguageDataToList(List<LanuageArray> list) {
        list_tag_hecked.clear();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            Tag tag = new Tag();
            tag.setOut_id(i + "");
            tag.setId(i);
            tag.setTitle(list.get(i).getLanguage_name());

            list_tag_hecked.add(tag);
        }
    }


    private void initViewAll() {
        // ll_all anchors the popups opened by showPopwindow, so it must be found before any tag
        // click.
        ll_all = (LinearLayout) findViewById(R.id.ll_all);

    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        String str_top;
        if (type == 0) {
            str_top = "专业技能";
        } else if (type == 1) {
            str_top = "语言技能";
        } else {
            str_top = "项目技能";
        }
        pt.initTop(str_top, "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubmitResult();
            }
        });
        // In mode 0 this reloads offered names with a random argument from 0 to 4; in other modes
        // a click does nothing.
        setListener(R.id.txt_change, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0) {
                    Random rd=new Random();
                    int typeRandom=rd.nextInt(5);
                    initData(typeRandom);
                }
            }
        });
    }

    /**
     * Puts the picks in a new UpLoadDomain under "skill" (mode 0) or "lanuage" (mode 1). Mode 2
     * sends the comma-joined preloaded titles under "skills". RESULT_OK is set in every mode, even
     * when no extra was added.
     */
    protected void setSubmitResult() {
        Intent intent = new Intent();
        if (type == 0) {
            UpLoadDomain upLoadDomain = new UpLoadDomain();
            upLoadDomain.setList_skill(list_skill);
            intent.putExtra("skill", upLoadDomain);
        } else if (type == 1) {
            UpLoadDomain upLoadDomain = new UpLoadDomain();
            upLoadDomain.setList_lanauge(list_lanauge);
            intent.putExtra("lanuage", upLoadDomain);
        } else if (type == 2) {
            String tag_checked = setCheckedToString();
            if (tag_checked != null) {
                intent.putExtra("skills", tag_checked);
            }
        }
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Joins titles with commas and no spaces, so tags A, B and C give "A,B,C". With no tags it
     * returns an empty string, never null.
     */
    protected String setCheckedToString() {
        if (list_tag_hecked != null && list_tag_hecked.size() > 0) {
            int len = list_tag_hecked.size();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < len; i++) {
                Tag tag_check = list_tag_hecked.get(i);
                if (i == 0) {
                    stringBuffer.append(tag_check.getTitle());
                } else {
                    stringBuffer.append("," + tag_check.getTitle());
                }
            }
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * Builds the upper layout from list_tag with grey outlined tags. Checking is off, so clicks
     * only reach the listener: "其他" opens free-text entry, and any other tag goes straight to the
     * popup.
     */
    private void initFlowLayoutAll() {
        FlowLayout fl_all = (FlowLayout) findViewById(R.id.fl_all);
        TagRecourse tagRecourse = new TagRecourse();
        tagRecourse.setColorPressed(getResources().getColor(R.color.trans));
        tagRecourse.setColorUnPressed(getResources().getColor(R.color.trans));

        tagRecourse.setColorTxtUnPressed(getResources().getColor(R.color.txt_grey));
        tagRecourse.setColorTxtPressed(getResources().getColor(R.color.white));
        tagRecourse.setStrokeColorPressed(getResources().getColor(R.color.txt_grey));
        tagRecourse.setStrokeColorUnPressed(getResources().getColor(R.color.txt_grey));
        // Each call makes a new FlowLayoutUtil for flu_all, so later notifyDataChanged calls go to
        // the newest one.
        flu_all = new FlowLayoutUtil(fl_all, R.drawable.bg_tag_skill_all, tagRecourse);
        flu_all.setCheckedAble(false);
        flu_all.initFlowLayout(list_tag);
        flu_all.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                if (tag.getTitle().equals("其他")) {
                    showInputDialog();
                } else {
                    showPopwindow(tag);
                }
            }
        });
    }

    /**
     * Dialog titles exist only for modes 0 and 1. The typed text becomes a new Tag with no id that
     * is never in list_tag, and it goes through the same popup as an offered tag.
     */
    protected void showInputDialog() {
        String[] title = null;
        if (type == 0) {
            title = new String[]{"输入技能", "请输入您的技能"};
        } else if (type == 1) {
            title = new String[]{"输入语言", "请输入您的语言"};
        }
        AppDialogTool.showInputDialog(this, title, new AppDialogTool.ClickResultString() {
            @Override
            public void getResult(String input) {
                Tag tag = new Tag();
                tag.setTitle(input);

                showPopwindow(tag);
            }
        });
    }

    /**
     * The popup choice type is YEAR in mode 0, LANAUGE_DEGREE in mode 1 and 0 otherwise. On a
     * choice, the row is drawn first, then the tag is removed from the offered list and that list
     * is redrawn, and last the record is stored with the chosen title.
     */
    protected void showPopwindow(final Tag tag) {
        int types = 0;
        if (type == 0) {
            types = ShowPopupInNoteCreateCtrl.YEAR;
        } else if (type == 1) {
            types = ShowPopupInNoteCreateCtrl.LANAUGE_DEGREE;
        }

        popupInNoteCreateCtrl.showPopupWindow(types, ll_all, new AppPhoneWindow.GetResult() {

            @Override
            public void getItemClickPosition(double id, String title) {

                generateViews(title, tag);

                list_tag.remove(tag);
                flu_all.notifyDataChanged(list_tag);
                addListsChecked(title, tag);

            }
        });
    }

    /**
     * Records a pick with the tag title as name and the popup title as month or degree. Duplicates
     * are not checked, so typing the same name twice stores two records.
     */
    protected void addListsChecked(String title, Tag tag) {
        if (type == 0) {
            SkillArray skillArray = new SkillArray();
            skillArray.setName(tag.getTitle());
            skillArray.setMonth(title);
            list_skill.add(skillArray);
        } else if (type == 1) {
            LanuageArray lanuageArray= new LanuageArray();
            lanuageArray.setLanguage_name(tag.getTitle());
            lanuageArray.setLanguage_degree_name(title);
            list_lanauge.add(lanuageArray);
        }
    }

    protected void removeLists() {
    }


    /**
     * Shows the tag title and the second value in one row, keeps the Tag on the view for later
     * matching, appends the row to list_views and redraws the whole lower layout.
     */
    protected void generateViews(String title, Tag tag) {

        View view = LayoutInflater.from(this).inflate(R.layout.view_flow_checked, null);
        TextView txt_checked = (TextView) view.findViewById(R.id.txt_checked);
        TextView txt_months = (TextView) view.findViewById(R.id.txt_months);
        txt_checked.setText(tag.getTitle());
        txt_months.setText(title);

        view.setTag(tag);
        list_views.add(view);
        initFlowLayoutChecked();
    }

    /**
     * Recreates flu_check from list_views with black outlines on every call, so each added or
     * removed row redraws all rows.
     */
    private void initFlowLayoutChecked() {
        FlowLayout fl_checked = (FlowLayout) findViewById(R.id.fl_checked);
        TagRecourse tagRecourse = new TagRecourse();
        tagRecourse.setColorPressed(getResources().getColor(R.color.trans));
        tagRecourse.setColorUnPressed(getResources().getColor(R.color.trans));

        tagRecourse.setColorTxtUnPressed(getResources().getColor(R.color.black));
        tagRecourse.setColorTxtPressed(getResources().getColor(R.color.white));
        tagRecourse.setStrokeColorPressed(getResources().getColor(R.color.black));
        tagRecourse.setStrokeColorUnPressed(getResources().getColor(R.color.black));
        flu_check = new FlowLayoutUtil(fl_checked, R.drawable.bg_tag_skill_checked, tagRecourse);
        flu_check.setCheckedAble(false);

        flu_check.initFlowLayoutWithView(list_views);
        flu_check.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                // Removing a picked entry puts its tag back in the upper list, drawn now if the
                // list has arrived. It also drops records whose name equals the tag's title.
                list_tag.add(tag);
                if (flu_all != null) flu_all.notifyDataChanged(list_tag);
                if (type == 0) {
                    for (int j = 0; j < list_skill.size(); j++) {
                        if (list_skill.get(j).getName().equals(tag.getTitle())) {
                            list_skill.remove(j);
                        }
                    }
                } else if (type == 1) {
                    for (int j = 0; j < list_lanauge.size(); j++) {
                        if (list_lanauge.get(j).getLanguage_name().equals(tag.getTitle())) {
                            list_lanauge.remove(j);
                        }
                    }
                }
                // Rows are matched by Tag identity rather than title, because each row holds the
                // exact Tag it was built from.
                for (int i = 0; i < list_views.size(); i++) {
                    View view = list_views.get(i);
                    Tag tags = (Tag) view.getTag();
                    if (tag == tags) {
                        list_views.remove(i);

                    }

                    initFlowLayoutChecked();

                }
            }
        });
    }
}
