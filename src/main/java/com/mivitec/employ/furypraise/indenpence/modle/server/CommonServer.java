/*
 * Starts background JSON requests to fixed paths under IP.getBaseUrl(), each run on
 * ThreadPoolUtils. Every reply goes to one Handler, which passes the Message to the shared
 * CommonPraseCtrl. Each method tags its request with an int array whose first values are all
 * distinct (0 to 18), and a few calls add a second value of 1. Some calls also pass an empty
 * HashMap and so use the map-taking JsonRunnable constructor. The Handler is built with no Looper
 * argument, so it binds to the Looper of the thread that constructs this object, and that thread
 * needs one.
 */
package com.mivitec.employ.furypraise.indenpence.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class CommonServer {
    /**
     * Taken from getInstance() when the object is built, so every CommonServer hands its replies
     * to the same parser object.
     */
    private CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();

    /**
     * All requests share this one Handler, so the tag array sent with each call is the only
     * per-request value given to JsonRunnable.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            commonPraseCtrl.praseCommon(msg);
        }
    };

    public void getWorkPlace() {
        String url = IP.getBaseUrl() + "/commons/get_work_place";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
    }

    public void getCompension() {
        String url = IP.getBaseUrl() + "/commons/get_compensation";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{1}));
    }

    public void getMonthBasic() {
        String url = IP.getBaseUrl() + "/commons/get_month_basic";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{2}));
    }

    public void getPositionTask() {
        String url = IP.getBaseUrl() + "/commons/get_position_rank";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{3}));
    }


    public void getWorkExperience() {
        String url = IP.getBaseUrl() + "/commons/get_work_experience";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{4}));
    }

    /**
     * 获取我的-钱包-的url
     */
    public void getUserWalletUrl() {
        // The path prefix here is /common, while the first five calls use /commons; each path is
        // used exactly as written.
        String url = IP.getBaseUrl() + "/common/get_user_wallect_url";
        HashMap<String, String> map = new HashMap<>();
        // The map is created empty and nothing is put into it before the request starts.
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{5}));
    }

    /**
     * 获取我的-hr-的url
     */
    public void getUserHrUrl() {
        String url = IP.getBaseUrl() + "/common/get_user_hr_url";
        HashMap<String, String> map = new HashMap<>();
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{6}));
    }

    /**
     * 获取我的-简历完善度-的url
     */
    public void getUserResumePerfectUrl() {
        String url = IP.getBaseUrl() + "/common/get_resume_perfect_url";
        HashMap<String, String> map = new HashMap<>();
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{7}));
    }

    /**
     * 获取我的-简历预览-的url
     */
    public void getUserResumePreviewUrl() {
        String url = IP.getBaseUrl() + "/common/get_resume_preview_url";
        HashMap<String, String> map = new HashMap<>();
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{8}));
    }

    /**
     * 获取创建简历的url
     */
    public void getUserResumeCreateUrl() {
        String url = IP.getBaseUrl() + "/common/get_resume_create_url";
        HashMap<String, String> map = new HashMap<>();
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{9}));
    }

    /**
     * 获取所有评分跳转的url
     */
    public void getAllScoreUrl() {
        String url = IP.getBaseUrl() + "/common/get_resume_score_url";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{10}));
    }

    /**
     * 获取分享内容
     */
    public void getShareContent() {
        // This differs from getShareNoteContent only in share_type=1 against share_type=2 and in
        // its tag, 11 against 18.
        String url = IP.getBaseUrl() + "/thirdParty/share?source=1&share_type=1";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{11}));
    }

    /**
     * 获取笔记分享内容
     */
    public void getShareNoteContent() {
        String url = IP.getBaseUrl() + "/thirdParty/share?source=1&share_type=2";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{18}));
    }


    //获取行业类型
    public void getPosition() {
        String url = IP.getBaseUrl() + "/common/get_industry_type";
        // The second tag value 1 appears only on calls tagged 12 to 15.
        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int []{12,1}));
    }

    //根据行业关键字id 获取到的 该类下的 类型
    public void getPositionDetail(int industry_keyword_id) {
        // The int id is concatenated straight into the query, and an int needs no escaping. For
        // example, an id of 7 gives ".../common/get_industry_keyword?industry_keyword_id=7".
        String url = IP.getBaseUrl() + "/common/get_industry_keyword?industry_keyword_id="+industry_keyword_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int []{13,1}));
    }

    //获取到 用户隐私 的url
    public void getPrivacyDetail() {
        String url = IP.getBaseUrl() + "/common/get_privacy_url";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int []{14,1}));
    }

    /**
     * 获取我的-hr-的url
     */
    public void getHRUrl() {
        // This uses the same URL as getUserHrUrl but with tag {15,1} and no map, so its reply
        // carries a different tag from that call's 6.
        String url = IP.getBaseUrl() + "/common/get_user_hr_url";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int []{15,1}));
    }

    /**
     * 商城 url
     */
    public void getMallUrl() {
        String url = IP.getBaseUrl() + "/common/get_exchange_url";
        // The tag array has a single value, as in getSalaryUrl below.
        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int []{16}));
    }


    /**
     * 薪资 url
     */
    public void getSalaryUrl() {
        String url = IP.getBaseUrl() + "/common/get_salary_url";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int []{17}));
    }

}
