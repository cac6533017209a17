/*
 * Builds a TagRecourse whose pressed colour is the app's red colour resource, read through the
 * application-wide context.
 */
package com.mivitec.employ.furypraise.test;

import com.evreto.storage.ApplicationCache;
import com.evreto.view.flowlayout.TagRecourse;
import com.mivitec.employ.furypraise.R;

public class MFlowLayoutUtils {

    public static TagRecourse getTagRes() {
        TagRecourse recourse = new TagRecourse();

        recourse.setColorPressed(ApplicationCache.context.getResources().getColor(R.color.red));
        return recourse;
    }
}
