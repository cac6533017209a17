/*
 * Builds request URLs on IP.getBaseUrl(), plus parameter maps, for the login, logout, device
 * registration, version, profile and password calls, and submits each one as a JsonRunnable to
 * ThreadPoolUtils. Every method returns at once. Results arrive later on the Handler passed in,
 * tagged by the numbers given to JsonRunnable. No fields exist, so nothing is kept between calls.
 */
package com.mivitec.employ.furypraise.login.modle.server;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.evreto.util.DeviceUtils;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录以及找回密码 功能，网络请求类
 */
public class LoginServer  {

    /**
     * The phone number goes into the query string, and no parameter map is sent.
     */
    public void getVerifyCodeServer(String account, Handler handler) {
        String url = IP.getBaseUrl() + "/sms/get_phone_password" + "?phone=" + account;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 0, 1));
    }

    /**
     * content needs at least two entries, the phone at 0 and the password at 1; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public void loginServer(String[] content, Handler handler) {
        String url = IP.getBaseUrl() + "/user/login";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", content[0]);
        params.put("password", content[1]);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 1, 1));
    }

    /**
     * Uses the same path and fields as loginServer; only the JsonRunnable constructor form
     * differs, with no fifth argument.
     */
    public void bindPhoneServer(String[] content, Handler handler) {
        String url = IP.getBaseUrl() + "/user/login";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", content[0]);
        params.put("password", content[1]);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 1));
    }





    public void loginOut(Handler handler){
        String url = IP.getBaseUrl() + "/user/logout";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 0));
    }



    /**
     * device holds the client ID, the manufacturer and the SDK version, in that order.
     */
    public void deviceRegister(Handler handler) {
        String[] device = {AppContext.getUserClientID(), DeviceUtils.getMPhoneManufacturer(), DeviceUtils.getMPhoneSDKVersion()};
        String url = IP.getBaseUrl() + "/user/device";
        Map<String, String> map = new HashMap<>();
        // "device_id" is always the fixed string "3"; device_version is filled from index 1 and
        // device_name from index 2.
        map.put("device_id", "3");
        map.put("device_token", device[0]);
        map.put("device_version", device[1]);
        map.put("device_name", device[2] + "");
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, false, 2));
    }

    public void getVersionPost(Handler handler) {

        String url = IP.getBaseUrl() + "/common/get_android_version";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, false, 0));

    }


    /**
     * ids needs five entries, in the order place, work experience, sex, industry category and
     * industry keyword; each int becomes text through + "", while birth is sent as given.
     */
    public void updateUserNotePost(Handler handler,int[] ids,String birth) {
        String url = IP.getBaseUrl() + "/resume/static/update";
        Map<String, String> params = new HashMap<String, String>();
        params.put("place_id", ids[0]+"");
        params.put("work_experience_id", ids[1]+"");
        params.put("sex_id", ids[2]+"");
        params.put("birth", birth);
        params.put("industry_category_id",ids[3]+"");
        params.put("industry_keyword_id",ids[4]+"");
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params,8));
    }

    /**
     * The trailing 1 matches the msg.what that ResetPwdActivity's handler checks before reading
     * the result.
     */
    public void resetServer(Handler handler, String new_password) {
        String url = IP.getBaseUrl() + "/user/update_password";
        Map<String, String> map = new HashMap<>();
        map.put("new_password", new_password);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, 1));
    }
}
