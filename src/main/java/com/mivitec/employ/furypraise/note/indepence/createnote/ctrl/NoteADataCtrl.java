/*
 * Builds fixed question lists for note creation in five sets, A to E. Each set is three parallel
 * arrays: a prompt title, a hint content and a show flag. Each initXData method walks its title
 * array and packs entry i of all three arrays into a new Simple, so list order equals array order.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.ArrayList;
import java.util.List;

public class NoteADataCtrl extends BaseCtrl {

    /**
     * Set A has six entries. title, content and isShow must stay the same length, because the loop
     * indexes content and isShow by title's length and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] title = new String[]{"身份证上你的大名是什么","如果小怒想追你,能找到你的方式是啥?","小怒追你的情书应该塞到哪里呢？","现在老板每个月给你多少俸禄?"
            ,"未来你的业界执照是？","你喜欢什么样的岗位工作?"};
    private String[] content = new String[]{"填写你的名字","手机号码","填写有效邮箱","选择你目前薪资范围"
            ,"选择你期望工作所属行业","填写你想要从事的工作"};
    private boolean[] isShow = new boolean[]{false,false,false,true
            ,true,false};

    /**
     * Returns a fresh list of new Simple objects on every call, so callers may change items
     * without affecting later lists.
     */
    public List<Simple> initAData() {
        List<Simple> list = new ArrayList<>();
        int len = title.length;
        for (int i = 0; i < len; i++) {
            Simple simple = new Simple();
            simple.setTitle(title[i]);
            simple.setContent(content[i]);
            simple.setShow(isShow[i]);
            list.add(simple);
        }
        return list;
    }


    /**
     * Set B has six entries, and every show flag is true.
     */
    private String[] titleB = new String[]{"你喜欢什么类型的衣食父母?","不,我不想加班!我爱国!","想到个大家庭?!","未来你想去哪里安营扎寨呢?"
            ,"未来你期望每月拿多少粮饷?","加班对我来说:"};
    private String[] contentB = new String[]{"选择你期望的公司类型","选择你期望的公司性质","选择你期望的公司规模","选择你期望城市工作区"
            ,"选择你期望的薪资范围","选择你对加班的态度"};
    private boolean[] isShowB = new boolean[]{true,true,true,true
            ,true,true};


    /**
     * Same packing loop as initAData, over the B arrays.
     */
    public List<Simple> initBData() {
        List<Simple> list = new ArrayList<>();
        int len = titleB.length;
        for (int i = 0; i < len; i++) {
            Simple simple = new Simple();
            simple.setTitle(titleB[i]);
            simple.setContent(contentB[i]);
            simple.setShow(isShowB[i]);
            list.add(simple);
        }
        return list;
    }

    /**
     * Set C has six entries; the show flags are true at indexes 1, 2, 3 and 5.
     */
    private String[] titleC = new String[]{"你的校园时光存盘点?","改存档的起始时间?","改存档的截止时间?","千军万马中你冲进校门的策略是?"
            ,"术业有专攻，你的专业是?","小怒还在说上幼儿园大班，你呢?"};
    private String[] contentC = new String[]{"填写你的学校","选择你的起始时间","改存档的截止时间?","选择录取入学类型"
            ,"填写你所学专业","选择你的学历"};
    private boolean[] isShowC = new boolean[]{false,true,true,true
            ,false,true};

    /**
     * Same packing loop over the C arrays.
     */
    public List<Simple> initCData() {
        List<Simple> list = new ArrayList<>();
        int len = titleC.length;
        for (int i = 0; i < len; i++) {
            Simple simple = new Simple();
            simple.setTitle(titleC[i]);
            simple.setContent(contentC[i]);
            simple.setShow(isShowC[i]);
            list.add(simple);
        }
        return list;
    }


    /**
     * Set D has five entries, one fewer than the other sets, so its list has five rows; the flags
     * are true at 1 and 2.
     */
    private String[] titleD = new String[]{"你报效的公司大名","你在该公司品的起始时间是?","你在该公司品的截止时间是?","你在该公司的称号是?"
            ,"是否获得带队成就?"};
    private String[] contentD = new String[]{"填写你所在公司名称","选择你的起始时间","选择你的截止时间","填写你的职位名称"
            ,"填写你下属人数"};
    private boolean[] isShowD = new boolean[]{false,true,true,false
            ,false};

    /**
     * Same packing loop over the D arrays, giving five Simple items.
     */
    public List<Simple> initDData() {
        List<Simple> list = new ArrayList<>();
        int len = titleD.length;
        for (int i = 0; i < len; i++) {
            Simple simple = new Simple();
            simple.setTitle(titleD[i]);
            simple.setContent(contentD[i]);
            simple.setShow(isShowD[i]);
            list.add(simple);
        }
        return list;
    }


    /**
     * Set E has six entries; the flags are true only for the two time rows at indexes 1 and 2.
     */
    private String[] titleE = new String[]{"你经手的大事件名称","大事件的起始时间","大事件的截止时间","大事件播报"
            ,"在这个项目中你的角色是？","事件对宇宙造成的影响"};
    private String[] contentE = new String[]{"填写项目名称，30字以内","大事件的起始时间","大事件的截止时间","描述这个项目"
            ,"描述你再这个项目中的责任","描述你在这个项目中的辉煌业绩吧"};
    private boolean[] isShowE = new boolean[]{false,true,true,false
            ,false,false};

    /**
     * Same packing loop over the E arrays.
     */
    public List<Simple> initEData() {
        List<Simple> list = new ArrayList<>();
        int len = titleE.length;
        for (int i = 0; i < len; i++) {
            Simple simple = new Simple();
            simple.setTitle(titleE[i]);
            simple.setContent(contentE[i]);
            simple.setShow(isShowE[i]);
            list.add(simple);
        }
        return list;
    }

}
