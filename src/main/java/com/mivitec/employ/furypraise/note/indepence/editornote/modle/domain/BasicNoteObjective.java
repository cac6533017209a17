/*
 * Holds preferences as five plain String properties with no checks in any setter: the hoped-for
 * company's finance, type, size and nature, plus overtime.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

import java.io.Serializable;

public class BasicNoteObjective implements Serializable {
	private String hope_company_finance;
	private String hope_company_type;
	private String hope_company_size;
	private String hope_company_nature;
	/**
	 * Overtime is kept as free text, so any value, including null, is stored exactly as given.
	 */
	private String overtime;
	/**
	 * Each getter returns the field as last set, or null if its setter was never called.
	 */
	public String getHope_company_finance() {
		return hope_company_finance;
	}
	public void setHope_company_finance(String hope_company_finance) {
		this.hope_company_finance = hope_company_finance;
	}
	public String getHope_company_type() {
		return hope_company_type;
	}
	public void setHope_company_type(String hope_company_type) {
		this.hope_company_type = hope_company_type;
	}
	public String getHope_company_size() {
		return hope_company_size;
	}
	public void setHope_company_size(String hope_company_size) {
		this.hope_company_size = hope_company_size;
	}
	public String getHope_company_nature() {
		return hope_company_nature;
	}
	public void setHope_company_nature(String hope_company_nature) {
		this.hope_company_nature = hope_company_nature;
	}
	public String getOvertime() {
		return overtime;
	}
	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}
}
