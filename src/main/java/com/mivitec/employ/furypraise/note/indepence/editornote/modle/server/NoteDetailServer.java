/*
 * Fetches one resume's details from the server on a pool thread and passes the result back through
 * a Handler to the NoteEditPraseCtrl singleton for parsing.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class NoteDetailServer {
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so create
	 * the server on a thread that has one, such as the main thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			NoteEditPraseCtrl.getInstance().praseNoteDetail(msg);
		}
	};
	
	/**
	 * 获取简历详情
	 */
	public void getNoteDetail(int resumeId){
		String url=IP.getBaseUrl()+"/resume/show?resume_id="+resumeId;
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
	}
}
