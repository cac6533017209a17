/*
 * Serializable bean for one task: id, type, award, image URL, content and a completion flag, with
 * plain getters and setters and no checks. It travels inside a HomeTask through a Bundle, so it
 * must be Serializable as well.
 */
package com.mivitec.employ.furypraise.home.modle.domain;

import java.io.Serializable;

public class HomeTaskList implements Serializable {
	private int task_id;
	private int task_type;
	private int task_award;
	private String task_headimg_url;
	/**
	 * InviteCommentFragment passes this value straight to WebView.loadUrl, so it holds the address
	 * of the task page.
	 */
	private String task_content;
	private boolean task_complete_status;

	public int getTask_id() {
		return task_id;
	}

	public void setTask_id(int task_id) {
		this.task_id = task_id;
	}

	public int getTask_type() {
		return task_type;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	public String getTask_headimg_url() {
		return task_headimg_url;
	}

	public void setTask_headimg_url(String task_headimg_url) {
		this.task_headimg_url = task_headimg_url;
	}

	public String getTask_content() {
		return task_content;
	}

	public void setTask_content(String task_content) {
		this.task_content = task_content;
	}

	public boolean isTask_complete_status() {
		return task_complete_status;
	}

	public void setTask_complete_status(boolean task_complete_status) {
		this.task_complete_status = task_complete_status;
	}

	public int getTask_award() {
		return task_award;
	}

	public void setTask_award(int task_award) {
		this.task_award = task_award;
	}
}
