package com.evreto.userage.domain;

import com.tbc.android.mdl.annotation.Column;
import com.tbc.android.mdl.annotation.Table;

/**
 * <p>
 * Description:本地缓存的一行(表base_local_cache)
 * </p>
 * A text cached for a user, e.g. a search keyword. There is no primary key, so every save adds a
 * row; the rows of a user are read back with "where uid = ?".
 */
@Table(remark = "本地缓存")
public class BaseLocalCache {

	@Column(remark = "用户的id")
	private String uid;

	@Column(remark = "缓存的内容")
	private String contentJson;

	public String getuId() {
		return uid;
	}

	public void setuId(String uid) {
		this.uid = uid;
	}

	public String getContentJson() {
		return contentJson;
	}

	public void setContentJson(String contentJson) {
		this.contentJson = contentJson;
	}

	/**
	 * 显示的标题：缓存的内容
	 */
	public String getTitle() {
		return contentJson;
	}

}
