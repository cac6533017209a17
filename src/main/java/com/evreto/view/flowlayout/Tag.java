package com.evreto.view.flowlayout;

/**
 * <p>
 * Description:FlowLayout中的一个标签
 * </p>
 * id is the tag's index in the list given to FlowLayoutUtil.initFlowLayout.
 */
public class Tag {

	private int id;
	private String title;
	private boolean checked;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
