/*
 * Sends favorites requests off the calling thread. Each method builds a URL from IP.getBaseUrl(),
 * wraps it in a JsonRunnable with the caller's Handler and its own int array ({0}, {1, 1}, {2} or
 * {3, 1}), and queues it on ThreadPoolUtils, returning at once.
 */
package com.mivitec.employ.furypraise.position.modle.server;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class FavoritesServer {
    /**
     * page[0] is the page number and page[1] is the limit, so page needs at least two elements;
     * for example, page {2, 20} with type 5 gives favorites?page=2&limit=20&favorite_type_id=5.
     */
    public void getFavoritesList(Handler handler, int[] page, int favorite_type_id) {
        String url = IP.getBaseUrl() + "/favorites?page=" + page[0] + "&limit=" + page[1] + "&favorite_type_id=" + favorite_type_id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
    }

    public void getFavoriteDetail(Handler handler, int id) {
        String url = IP.getBaseUrl() + "/favorite/show?favorite_id=" + id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{1, 1}));
    }

    /**
     * type[0] and type[1] are sent in a parameter map rather than the query string, so type needs
     * two elements.
     */
    public void getFavoritesCreate(Handler handler, int[] type) {
        String url = IP.getBaseUrl() + "/favorite/create";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type[0] + "");
        map.put("favorite_type_id", type[1] + "");
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{2}));
    }

    public void getFavoritesDelete(Handler handler, int id) {
        String url = IP.getBaseUrl() + "/favorite/delete?favorite_id=" + id;
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{3, 1}));
    }
}
