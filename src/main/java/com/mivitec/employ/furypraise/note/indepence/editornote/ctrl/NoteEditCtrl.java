/*
 * Requests a resume's detail and shows it in NoteShowActivity once it is parsed. getNoteDetail
 * sends the request and then registers a callback on the shared NoteEditPraseCtrl. When
 * praseGetNoteDetail passes the parsed NoteBaseDetail to that callback, it hands the detail to the
 * activity's initView.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBaseDetail;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.server.NoteDetailServer;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;

public class NoteEditCtrl extends BaseCtrl {
    private NoteDetailServer noteDetailServer = new NoteDetailServer();
    private NoteEditPraseCtrl editPraseCtrl = NoteEditPraseCtrl.getInstance();

    /**
     * @设置编辑数据显示
     */
    public void getNoteDetail(int resumeId) {
        noteDetailServer.getNoteDetail(resumeId);
        editPraseCtrl.setDataToView(new DataToViewCallBack() {

            @Override
            public void dataToView(Object... result) {
                // The first argument is the NoteBaseDetail parsed from the response JSON.
                NoteBaseDetail noteBaseDetail = (NoteBaseDetail) result[0];
                // ApplicationCache.context must be a NoteShowActivity when the result arrives, or
                // this cast throws ClassCastException.
                NoteShowActivity noteShowActivity = (NoteShowActivity) ApplicationCache.context;
                noteShowActivity.initView(noteBaseDetail);
            }
        });
    }


}
