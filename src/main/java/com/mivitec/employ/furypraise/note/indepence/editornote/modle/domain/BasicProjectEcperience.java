/*
 * Holds one project entry as a Serializable bean. It has an int id, text for the period,
 * environment, tool, responsibility, description, team size, project_customer, hold_role, name,
 * project_skill and performance, plus int ids for hold_role and project_customer. The shown
 * adapters read the name, period and role, and the detail row also reads the customer, team size,
 * tool, skill and description.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

import java.io.Serializable;

public class BasicProjectEcperience implements Serializable {
	private int id;
	private String begin_times;
	private String end_times;
	private String environment;
	private String tool;
	private String responsibility;
	private String description;
	private String team_size;
	private String project_customer;//项目类型
	private String hold_role;//担任角色
	private String name,project_skill,performance;
	/**
	 * hold_role_id and project_customer_id sit beside the hold_role and project_customer texts but
	 * are set separately. Changing a text leaves its id as it was, and an id that was never set
	 * reads 0.
	 */
	private int hold_role_id;
	private int project_customer_id;

	public int getProject_customer_id() {
		return project_customer_id;
	}

	public void setProject_customer_id(int project_customer_id) {
		this.project_customer_id = project_customer_id;
	}

	public int getHold_role_id() {
		return hold_role_id;
	}

	public void setHold_role_id(int hold_role_id) {
		this.hold_role_id = hold_role_id;
	}

	public String getPerformance() {
		return performance;
	}

	public void setPerformance(String performance) {
		this.performance = performance;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}


	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * As in the education bean, the begin_time and end_time accessors front the begin_times and
	 * end_times fields.
	 */
	public String getBegin_time() {
		return begin_times;
	}
	public void setBegin_time(String begin_times) {
		this.begin_times = begin_times;
	}
	public String getEnd_time() {
		return end_times;
	}
	public void setEnd_time(String end_times) {
		this.end_times = end_times;
	}
	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	public String getTool() {
		return tool;
	}
	public void setTool(String tool) {
		this.tool = tool;
	}
	public String getResponsibility() {
		return responsibility;
	}
	public void setResponsibility(String responsibility) {
		this.responsibility = responsibility;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Team size is a String, so a value such as 5 is kept as the text 5 and can go straight to a
	 * text view.
	 */
	public String getTeam_size() {
		return team_size;
	}
	public void setTeam_size(String team_size) {
		this.team_size = team_size;
	}
	public String getProject_customer() {
		return project_customer;
	}
	public void setProject_customer(String project_customer) {
		this.project_customer = project_customer;
	}
	public String getHold_role() {
		return hold_role;
	}
	public void setHold_role(String hold_role) {
		this.hold_role = hold_role;
	}
	public String getProject_skill() {
		return project_skill;
	}
	public void setProject_skill(String project_skill) {
		this.project_skill = project_skill;
	}
}
