/*
 * Builds lists of language choices as BaseSimple items, taken either from a fixed set of names or
 * from the locally stored data that LocalDataCtrl loads.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import com.mivitec.employ.furypraise.indenpence.ctrl.LocalDataCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalData;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalDataList;
import com.mivitec.employ.furypraise.test.domain.BaseSimple;

import java.util.ArrayList;
import java.util.List;

public class NoteCreateDomian {

	/**
	 * Returns a new list of eleven name-only items in array order, ending with "其他"; no id is ever
	 * set.
	 */
	public static List<BaseSimple> getLanauge(){
		String[] content={"英语","德语","法语","日语","韩语","俄语","西班牙语","葡萄牙语","粤语","闽南语","其他"};
		List<BaseSimple> list=new ArrayList<>();
		for(int i=0;i<content.length;i++){
			BaseSimple baseSimple=new BaseSimple();
			baseSimple.setName(content[i]);
			list.add(baseSimple);
		}
		return list;
	}
	
	/**
	 * Copies the name and id of each stored language entry, keeping their order.
	 */
	public static List<BaseSimple> getLanauges(){
		List<BaseSimple> list=new ArrayList<>();
		LocalDataCtrl localDataCtrl=new LocalDataCtrl();
		LocalDataList dataList=localDataCtrl.getDataFromLocal();
		if(dataList!=null){
			List<LocalData> list_local_data=dataList.getLanguage();
			if(list_local_data!=null){
				for(int i=0;i<list_local_data.size();i++){
					LocalData localData=list_local_data.get(i);
					BaseSimple baseSimple=new BaseSimple();
					baseSimple.setName(localData.getName());
					baseSimple.setId(localData.getId());
					list.add(baseSimple);
				}
				// The trailing "其他" item has no id and is added only when the stored language list
				// exists; with no stored data the result is an empty list.
				BaseSimple baseSimple=new BaseSimple();
				baseSimple.setName("其他");
				list.add(baseSimple);
				
			}
		}
		return list;
	}
	
}
