/*
 * Serializable record of one job objective: a record id, the function, the desired salary with its
 * range id, and the hoped-for place with its id, with every id held as a double.
 */
package com.mivitec.employ.furypraise.test.domain;

import java.io.Serializable;

public class ObjectiveList implements Serializable{

	private double id;
	private String objective_functions;
	private String wish_month_salary;
	private double wish_salary_range_id;
	private String hope_place;
	private double hope_place_id;

	
	public double getId() {
		return id;
	}

	public void setId(double id) {
		this.id = id;
	}

	public String getObjective_functions() {
		return objective_functions;
	}

	public void setObjective_functions(String objective_functions) {
		this.objective_functions = objective_functions;
	}

	/**
	 * The salary-range getter and setter read and write the wish_month_salary field, so that field
	 * name is the one that appears when the object is serialized.
	 */
	public String getWish_salary_range() {
		return wish_month_salary;
	}

	public void setWish_salary_range(String wish_salary_range) {
		this.wish_month_salary = wish_salary_range;
	}

	public double getWish_salary_range_id() {
		return wish_salary_range_id;
	}

	public void setWish_salary_range_id(double wish_salary_range_id) {
		this.wish_salary_range_id = wish_salary_range_id;
	}

	public String getHope_place() {
		return hope_place;
	}

	public void setHope_place(String hope_place) {
		this.hope_place = hope_place;
	}

	public double getHope_place_id() {
		return hope_place_id;
	}

	public void setHope_place_id(double hope_place_id) {
		this.hope_place_id = hope_place_id;
	}

	
	
}
