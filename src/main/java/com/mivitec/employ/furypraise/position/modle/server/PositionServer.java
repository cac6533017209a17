/*
 * Issues the position requests: each public method builds a URL, and sometimes a parameter map,
 * from IP.getBaseUrl() and queues a JsonRunnable on ThreadPoolUtils, so it returns before the
 * reply arrives. Every runnable reports to the one shared handler, which passes each message to
 * the PositionPraseCtrl singleton's praseResult, so callers see results only through that
 * controller. Each request passes its own int array, though some share one, such as {0} for both
 * the home and public timelines.
 */
package com.mivitec.employ.furypraise.position.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.position.ctrl.PositionPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;
import java.util.Map;

public class PositionServer {
    /**
     * This is fetched once when the server is built, and every reply routed through handler goes
     * to this instance.
     */
    PositionPraseCtrl positionListPraseCtrl = PositionPraseCtrl.getInstance();

    //一般推薦
    public void getPositionList(int[] pageInfo, int position_type_id) {
        // pageInfo[0] is the page and pageInfo[1] the limit; for example, pageInfo {1, 10} with
        // type 3 gives home_timeline?page=1&limit=10&position_type_id=3.
        String url = IP.getBaseUrl() + "/positions/home_timeline?page=" + pageInfo[0] + "&limit=" + pageInfo[1] + "&position_type_id=" + position_type_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
    }

    //热门岗位
    public void getPositionListPosted(int[] pageInfo, int position_type_id) {
        // Requests the same URL as getPositionList and differs only in passing {10} instead of
        // {0}.
        String url = IP.getBaseUrl() + "/positions/home_timeline?page=" + pageInfo[0] + "&limit=" + pageInfo[1] + "&position_type_id=" + position_type_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{10}));
    }

    //提答热点
    public void getPublicPositionList(int[] pageInfo, int position_type_id) {
        String url = IP.getBaseUrl() + "/positions/public_timeline?page=" + pageInfo[0] + "&limit=" + pageInfo[1] + "&position_type_id=" + position_type_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
    }

    //高薪岗位
    public void getPublicHighPositionList(int[] pageInfo, int position_type_id) {
        // Uses the same URL as getPublicPositionList; only the {10} array differs.
        String url = IP.getBaseUrl() + "/positions/public_timeline?page=" + pageInfo[0] + "&limit=" + pageInfo[1] + "&position_type_id=" + position_type_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{10}));
    }

    /**
     * Android's no-argument Handler constructor binds to the Looper of the thread that runs it, so
     * a PositionServer must be created on a thread that has one, such as the main thread, or
     * construction throws.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            positionListPraseCtrl.praseResult(msg);

        }

    };

    /**
     * keyword + "" turns a null keyword into the text "null", and the limit is fixed at 10 per
     * page.
     */
    public void getPositionListSearch(String keyword, int pageNo) {
        String url = IP.getBaseUrl() + "/searchs/keyword";
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword + "");
        params.put("page", pageNo + "");
        params.put("limit", "10");
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, new int[]{1}));

    }

    public void getPositionDetail(int id) {
        String url = IP.getBaseUrl() + "/position/show?position_id=" + id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{2}));
    }
    public void getPositionStateDetail(int id) {
        String url = IP.getBaseUrl() + "/position/apply_status?position_id=" + id;
        // Unlike getPositionDetail, this method and getPositionRankDetail pass an extra false to
        // JsonRunnable along with their own arrays, {11} and {12}.
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, false, new int[]{11}));
    }
    public void getPositionRankDetail(int id){
        String url = IP.getBaseUrl() + "/position/get_user_competitiveness?position_id=" + id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, false, new int[]{12}));
    }
    public void getPositionApply(String position_id) {
        String url = IP.getBaseUrl() + "/position/apply";
        Map<String, String> params = new HashMap<>();
        params.put("position_id", position_id);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, new int[]{3}));
    }

    /**
     * page[0] and page[1] set the paging for the company's data, and source is appended as given.
     */
    public void getCompanyDetail( int id,int[] page, String source) {
        String url = IP.getBaseUrl() + "/company/show?company_id=" + id + "&source=" + source+
                "&page=" + page[0] + "&limit=" + page[1];
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{4, 1}));
    }

    public void getPositionUserRecord(int[] page) {
        String url = IP.getBaseUrl() + "/positions/get_user_record?page=" + page[0] + "&limit=" + page[1];
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{5}));
    }

    //投递简历时补充的信息：薪酬怎样
    public void updateNoteApplyPost(String[] idApply, String[] result, int marries_id) {
        // Both arrays need two elements: result fills month_salary and other_subsidy, and idApply
        // fills month_salary_number and reason_leave_id.
        String url = IP.getBaseUrl() + "/resume/static/update";
        Map<String, String> map = new HashMap<>();
        map.put("month_salary", result[0]);
        map.put("other_subsidy", result[1]);
        map.put("month_salary_number", idApply[0]);
        map.put("reason_leave_id", idApply[1]);

        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{9}));
    }

    /**
     * Concatenating a double keeps its decimal form, so an id of 3.0 is sent as "3.0", not "3".
     * This posts to the same URL as updateNoteApplyPost, with a different set of fields and {6}.
     */
    public void updateNoteApplyedPost(double[] idApply) {
        String url = IP.getBaseUrl() + "/resume/static/update";
        Map<String, String> map = new HashMap<>();
        map.put("interview_time_id", idApply[0] + "");
        map.put("entry_time_id", idApply[1] + "");
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{6}));
    }
    /**
     * Calls the same favorite/create endpoint as FavoritesServer.getFavoritesCreate, but the reply
     * goes to this shared handler with {7}.
     */
    public void getFavourite(int type,int favorite_type_id){
        String url = IP.getBaseUrl() + "/favorite/create";
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("favorite_type_id", favorite_type_id + "");
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{7}));
    }
    public void deleteFavourite(int favorite_id){
        String url = IP.getBaseUrl() + "/favorite/delete?favorite_id="+ favorite_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{8}));
    }
}
