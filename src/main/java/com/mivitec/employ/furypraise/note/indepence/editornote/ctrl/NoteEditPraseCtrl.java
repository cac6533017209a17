/*
 * A lazily created single shared instance that turns resume-detail JSON into a NoteBaseDetail and
 * passes it to the callback registered through setDataToView. praseNoteDetail dispatches on
 * msg.what, handling only 0 and ignoring every other code.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBaseDetail;

public class NoteEditPraseCtrl extends BaseCtrl {
    private static NoteEditPraseCtrl noteEditPraseCtrl;

    public static NoteEditPraseCtrl getInstance() {
        // Created on first use, so every caller of getInstance shares this one instance.
        if (noteEditPraseCtrl == null) {
            noteEditPraseCtrl = new NoteEditPraseCtrl();
        }
        return noteEditPraseCtrl;
    }

    /**
     * @获得数据
     */
    public void praseNoteDetail(Message msg) {
        switch (msg.what) {
            case 0:
                praseGetNoteDetail(msg);
                break;
        }
    }

    /**
     * @获得简历详情解析
     */
    private void praseGetNoteDetail(Message msg) {
        // msg.obj must be a JSON string. gson and resultCallBack are not declared here, so they
        // are inherited, and the callback must be registered before a message arrives.
        NoteBaseDetail noteBaseDetail = gson.fromJson((String) msg.obj, new TypeToken<NoteBaseDetail>() {
        }.getType());
        resultCallBack.dataToView(noteBaseDetail);
    }
}
