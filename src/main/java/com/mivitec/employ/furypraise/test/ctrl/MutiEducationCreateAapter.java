/*
 * List adapter over Simple items whose row builder hands back the row view it receives without
 * writing any item data into it.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import android.view.View;
import android.view.ViewGroup;

import com.evreto.adapter.BaseLVAdapter;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;

import java.util.List;

public class MutiEducationCreateAapter extends BaseLVAdapter<Simple> {

	public MutiEducationCreateAapter(List<Simple> list, int idLayout) {
		super( list, idLayout);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
	
	
	
}
