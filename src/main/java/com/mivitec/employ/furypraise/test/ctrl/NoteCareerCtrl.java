/*
 * Forwards job-objective requests from the UI to NoteCareerServer for listing, saving and
 * deleting, with each result reported back through the supplied Handler. Saving first builds one
 * ObjectiveList, wraps it in a one-element list and serializes that list to JSON.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import android.os.Handler;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.test.domain.ObjectiveList;
import com.mivitec.employ.furypraise.test.server.NoteCareerServer;

import java.util.ArrayList;
import java.util.List;

public class NoteCareerCtrl extends BaseCtrl{

	private NoteCareerServer noteCareerServer=new NoteCareerServer();

	/**
	 * 获取所有的简历意向
	 * @param handler
	 */
	public void getNoteListServer(Handler handler) {
		noteCareerServer.getNoteListCareerServer(handler);
	}
	
	/**
	 * 保存简历意向
	 * @param objective
	 * @param handler
	 */
	public void noteCreate(String[] objective,double[] ids,Handler handler){
		ObjectiveList objectiveList=new ObjectiveList();
		objectiveList.setObjective_functions(objective[0]);
		objectiveList.setWish_salary_range(objective[1]);
		if(0.0!=ids[1]){
			objectiveList.setHope_place_id(ids[1]);
		}
		objectiveList.setId(ids[2]);
		
		List<ObjectiveList> objective_array=new ArrayList<>();
		objective_array.add(objectiveList);
		
		String result=gson.toJson(objective_array);
		
		noteCareerServer.noteCreateServer(result,handler);
	}
	
	
	/**
	 * 删除简历意向
	 * @param noteId
	 * @param handler
	 */
	public void noteDelete(double noteId,Handler handler){
		noteCareerServer.noteDeleteServer(noteId, handler);
		
	}
}
