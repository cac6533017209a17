/*
 * Sends resume-related HTTP requests on a background thread pool and routes every reply back
 * through one shared Handler to the parse controller. Each public method builds a URL from the
 * shared base address, optionally fills a form map, and queues a JsonRunnable tagged with its own
 * trailing integer (0 to 5). Since all replies reach the same handleMessage, the controller
 * receives every result through one entry point.
 */
package com.mivitec.employ.furypraise.note.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.note.ctrl.NotePraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class NoteServer {
    /**
     * The shared parse controller singleton that receives every reply from this server.
     */
    private NotePraseCtrl praseCtrl = NotePraseCtrl.getInstance();

    public void getNoteScore() {
        String url = IP.getBaseUrl() + "/resume/score";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, false, 3));
    }

    public void getResume() {
        String url = IP.getBaseUrl() + "/resume/show";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 0));
    }

    public void getNoteDetail() {
        String url = IP.getBaseUrl() + "/latitudes/show";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 1));
    }

    public void getNoteList() {
        String url = IP.getBaseUrl() + "/resumes";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 2));
    }

    public void destoryNote(int noteId) {
        String url = IP.getBaseUrl() + "/resume/destroy";
        HashMap<String, String> map = new HashMap<>();
        // The id is turned into a string by concatenation, so 7 is sent as "7".
        map.put("resume_id", "" + noteId);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, 5));
    }

    public void getNoteSet(String type, String number,String resume_id) {
        String url = IP.getBaseUrl() + "/resume/set_up";
        HashMap<String, String> map = new HashMap<>();
        // The argument named number is sent as set_up_type and the argument named type as
        // set_up_value, so callers must pass them in that order.
        map.put("resume_id",resume_id);
        map.put("set_up_type", number);
        map.put("set_up_value", type);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, false, 4));
    }

    /**
     * Created with the no-argument constructor, so the Handler binds to the Looper of the thread
     * that builds this NoteServer. That thread needs a Looper, as the main thread has, or
     * construction throws.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            praseCtrl.praseResumeResult(msg);

        }
    };
}
