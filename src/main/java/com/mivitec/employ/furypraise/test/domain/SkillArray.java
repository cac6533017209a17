/*
 * Serializable pair of a skill's name and its month value, both held as strings in the fields
 * skill_name and skill_month.
 */
package com.mivitec.employ.furypraise.test.domain;

import java.io.Serializable;

public class SkillArray implements Serializable{

	private String skill_name;
	private String skill_month;
	public String getName() {
		return skill_name;
	}
	public void setName(String name) {
		this.skill_name = name;
	}
	public String getMonth() {
		return skill_month;
	}
	public void setMonth(String month) {
		this.skill_month = month;
	}
	
	
}
