/*
 * Binds each Simple row to a title and an input field, so the list itself holds what the screen
 * shows. Rows whose show flag is true become read-only pickers with a down arrow. Tapping one
 * passes the row to the host activity's basicInfoCtrl.itemClick, and the picked content and id are
 * written back into the list. Other rows stay typable, and a text watcher copies every edit into
 * the Simple stored as the input's tag.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteEditBasicInfoActivity;

import java.util.List;

/**
 * 编辑简历中的基本信息的adapter
 */
public class NoteBaseEditorAdapter extends BaseLVAdapter<Simple>{

	
	public NoteBaseEditorAdapter(List<Simple> list, int idLayout) {
		super(list, idLayout);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
		final EditTextWithClear edt_input = ViewHolder.getView(convertView, R.id.edt_input_editor);
		
		final Simple simple = list.get(position);
		if(simple!=null){
			// What is typed goes into the row's Simple at once, so a row scrolled off screen and
			// bound again, and the save, get the text the user left there.
			if(edt_input.getTag(R.id.edt_input_editor)==null)
				edt_input.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						((Simple)edt_input.getTag(R.id.edt_input_editor)).setContent(s.toString());
					}
				});
			edt_input.setTag(R.id.edt_input_editor,simple);
			txt_title.setText(simple.getTitle());
			edt_input.setText(simple.getContent());
			// A true show flag marks a row whose value comes from a picker, not the keyboard.
			if(simple.isShow())
				setEdtNotVisible(simple,position,edt_input);
			else
				setEdtVisible(edt_input);
		}
		
		return convertView;
	}

	/**
	 * item类型的view，设置不可输入，点击跳转到弹框
	 * 
	 * @param simple
	 * @param position
	 * @param edt_input
	 */
	@SuppressWarnings("deprecation")
	private void setEdtNotVisible(final Simple simple,final int position,final EditTextWithClear edt_input) {
		Drawable drawable = ApplicationCache.context.getResources().getDrawable(R.drawable.ic_arrow_down_theme);
		// setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
		// minimum size first.
		drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		edt_input.setCompoundDrawables(null,null,drawable,null);
		
		// Without focus the tap is delivered as a click to the listener below instead of opening
		// the keyboard.
		edt_input.setFocusable(false);
		
		//点击事件
		final NoteEditBasicInfoCtrl basicInfoCtrl=((NoteEditBasicInfoActivity)ApplicationCache.context).basicInfoCtrl;
		edt_input.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				basicInfoCtrl.itemClick(simple,position,((NoteEditBasicInfoActivity)ApplicationCache.context).lv,
						new AppPhoneWindow.GetResult() {
						
						@Override
						public void getItemClickPosition(double id,String content) {
							// setText also fires the watcher, which already copies the content
							// into the tagged Simple; the id is only stored by the lines below,
							// truncated from double, e.g. 3.0 gives 3.
							edt_input.setText(content);
							Simple s=list.get(position);
							s.setContent(content);
							s.setId((int)id);
							list.set(position, s);
						}
					});
			}
		});
	}
	
	/**
	 * text类型的view，设置可以输入
	 * 
	 * @param edt_input
	 */
	private void setEdtVisible(EditTextWithClear edt_input) {
		edt_input.setCompoundDrawables(null,null,null,null);
		// A recycled view may come from a picker row, so focus (in touch mode too), the arrow and
		// the picker's click are reset here.
		edt_input.setFocusable(true);
		edt_input.setFocusableInTouchMode(true);
		edt_input.setOnClickListener(null);
		edt_input.setEnabled(true); 
	}
	
	
	
}
