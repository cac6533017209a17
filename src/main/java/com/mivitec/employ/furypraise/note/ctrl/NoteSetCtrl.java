/*
 * Sends a note setting to the server: the check state becomes "1" or "0" and is sent with setting
 * code "1" or "2" and the resume id.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.note.modle.server.NoteServer;

public class NoteSetCtrl extends BaseCtrl{

    private NoteServer noteServer=new NoteServer();

    public void defaultJudge(boolean isChecked,String resume_id) {
        noteServer.getNoteSet(isChecked?"1":"0","1",resume_id);
    }

    public void scrertJudge(boolean isChecked,String resume_id) {
        noteServer.getNoteSet(isChecked?"1":"0","2",resume_id);
    }
}
