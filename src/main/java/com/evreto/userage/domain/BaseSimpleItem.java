/*
 * Holds an id and a display name, both strings, with no checks and no defaults, so either may be
 * null.
 */
package com.evreto.userage.domain;

/**
 * <p>
 * Description:简单的选项(id, 名称)
 * </p>
 */
public class BaseSimpleItem {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
