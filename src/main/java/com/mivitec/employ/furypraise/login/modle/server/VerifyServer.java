package com.mivitec.employ.furypraise.login.modle.server;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码校验、注册、找回密码 功能，网络请求类
 *
 * None of these requests carries user_id (no one is logged in yet), hence the second what value
 * given to JsonRunnable, as in LoginServer.loginServer.
 */
public class VerifyServer {

    /**
     * Checks the SMS code sent by /sms/get_phone_password. account[0] is the phone and account[1]
     * the code. The reply, {"res":true} when the code matches, comes back with what 0.
     */
    public void verifyCodeServer(String[] account, Handler handler) {
        String url = IP.getBaseUrl() + "/sms/verify_code";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", account[0]);
        params.put("code", account[1]);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 0, 1));
    }

    /**
     * Creates the account of a verified phone with its password. The reply is the login data of
     * the new user, with what 1.
     */
    public void registerServer(String phone, String pwd, Handler handler) {
        String url = IP.getBaseUrl() + "/user/register";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("password", pwd);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 1, 1));
    }

    /**
     * Sets a new password for a verified phone. The reply is the login data of that user, with
     * what 2.
     */
    public void pwdForgetServer(String phone, String pwd, Handler handler) {
        String url = IP.getBaseUrl() + "/user/forget_password";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("password", pwd);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 2, 1));
    }
}
