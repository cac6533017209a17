package com.evreto.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * <p>
 * Description:通用ViewHolder
 * </p>
 * Keeps the child views of a row in a SparseArray stored as the row's tag, so findViewById runs
 * once per child and row, and a recycled row hands back the same children.
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T getView(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

}
