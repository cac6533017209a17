/*
 * Builds the registration profile form. For each of the six prompts it inflates a row, sets its
 * question and hint, tags the clickable row with its index and adds it to the container. It
 * returns the hint TextViews in the same order so the caller can write the chosen values back.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;

import java.util.ArrayList;
import java.util.List;

public class RegisterCompleteCtrl extends BaseCtrl{

	private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
	private String[] title = {"您目前下榻到那个城市呢?","你工作多久啦?","你是啥属性?","年方几何?","职能","职能细分"};
	private String[] content = {"选择你所在的城市","选择你的工作年限","选择你的性别","选择你的出生年月","选择职能","选择职能细分"};
	/**
	 * This list is a field, so it grows with every call; after a second call it holds twelve
	 * entries.
	 */
	private List<TextView> txt_contents = new ArrayList<TextView>();
	public List<TextView> getContentView(LinearLayout ll_content,View.OnClickListener listener){
		int len = title.length;
		for(int i = 0;i <len;i++){
			View view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.view_register, null);
			TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
			TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
			txt_title.setText(title[i]);
			txt_content.setText(content[i]);
			txt_contents.add(txt_content);
			//在Java中给控件添加点击事件
			RelativeLayout rel_all = (RelativeLayout) view.findViewById(R.id.rel_all);
			// The tag is the row index, 0 for the city row up to 5 for the function subdivision
			// row, so one shared listener can tell which row was clicked.
			rel_all.setTag(i);
			rel_all.setOnClickListener(listener);
			ll_content.addView(view, i);
		}
		return txt_contents;
	}
	
}
