package com.evreto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p>
 * Description:ListView/GridView适配器基类
 * </p>
 * Every row is inflated from idLayout. getView inflates a row only when the list has none to
 * recycle, then hands the row to getItemView, which binds list.get(position) to it (usually
 * through ViewHolder.getView) and returns it.
 */
public abstract class BaseLVAdapter<T> extends BaseAdapter {

	protected List<T> list;
	protected int idLayout;

	public BaseLVAdapter(List<T> list, int idLayout) {
		this.list = list;
		this.idLayout = idLayout;
	}

	/**
	 * 数据列表(the list given to the constructor)
	 */
	public List<T> getListItem() {
		return list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(idLayout, parent, false);
		}
		return getItemView(position, convertView, parent);
	}

	/**
	 * 绑定一行的数据
	 * 
	 * @param convertView
	 *            the row, never null: recycled or freshly inflated from idLayout
	 */
	public abstract View getItemView(int position, View convertView, ViewGroup parent);

}
