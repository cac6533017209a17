package com.evreto.view.flowlayout;

/**
 * <p>
 * Description:FlowLayout中的一个标签
 * </p>
 * id is the tag's index in the list given to FlowLayoutUtil.initFlowLayout; out_id is the id of
 * what the tag stands for (e.g. a dictionary entry's id).
 */
public class Tag {

	private int id;
	private String title;
	private boolean checked;
	private String out_id;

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

	public String getOut_id() {
		return out_id;
	}

	public void setOut_id(String out_id) {
		this.out_id = out_id;
	}

}
