/*
 * Builds requests for the job-objective endpoints under IP.getBaseUrl() and hands each one, with
 * the caller's Handler, to ThreadPoolUtils as a JsonRunnable, so every method returns at once
 * without waiting for the server. Data that a call sends goes in a HashMap of string parameters.
 */
package com.mivitec.employ.furypraise.test.server;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class NoteCareerServer {
    /**
     * 获取求职意向列表
     *
     * @param handler 接口返回
     */
    public void getNoteListCareerServer(Handler handler) {
        String url = IP.getBaseUrl()+"/user/get_user_objective";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 0));
    }

    /**
     * 更新求职意向
     *
     * @param jsonResult       接口json字符串
     * @param handler 接口返回
     */
    public void noteCreateServer(String jsonResult, Handler handler) {
        String url = IP.getBaseUrl()+"/user/update_objective";
        HashMap<String, String> params = new HashMap<String, String>();
        // The whole objective list travels as one JSON string under objective_array, so the caller
        // must serialize it before this call.
        params.put("objective_array", jsonResult);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 0));

    }

    /**
     * 删除求职意向
     *
     * @param handler 接口返回
     */
    public void noteDeleteServer(double objective_id, Handler handler) {
        String url = IP.getBaseUrl()+"/user/delete_user_objective";
        HashMap<String, String> params = new HashMap<String, String>();
        // Concatenating with "" turns the double into Java's decimal text, so an id of 12 is sent
        // as "12.0".
        params.put("objective_id", objective_id + "");
        // The last JsonRunnable argument is 1 here, while the other two requests pass 0.
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 1));
    }
}
