/*
 * Requests the note score and, through a callback on the shared NotePraseCtrl, shows it in a
 * TabNoteScroreFm and stores its noozan score in AppContext.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.support.v4.app.Fragment;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.mivitec.employ.furypraise.note.modle.server.NoteServer;
import com.mivitec.employ.furypraise.note.view.TabNoteScroreFm;
import com.mivitec.employ.furypraise.utils.AppContext;

public class TabNoteCtrl extends BaseCtrl {

    public void getNoteScoreServer(final Fragment fra) {
        NoteServer noteServer = new NoteServer();
        noteServer.getNoteScore();
        NotePraseCtrl praseCtrl = NotePraseCtrl.getInstance();
        praseCtrl.setDataToView(new DataToViewCallBack() {
            @Override
            public void dataToView(Object... result) {
                // The casts expect the code 3 payload, a NoteScoreNew. A fragment of any other
                // type still gets its score saved to AppContext.
                if (result[0] != null) {
                    //展示note初始分数内容
                    if (fra instanceof TabNoteScroreFm) {
                        ((TabNoteScroreFm) fra).initView((NotePraseCtrl.NoteScoreNew) result[0]);
                    }
                    NotePraseCtrl.NoteScoreNew scoreNew = ((NotePraseCtrl.NoteScoreNew) result[0]);
                    AppContext.setScore(scoreNew.getNoozan_score());
                }
            }
        });
    }
}
