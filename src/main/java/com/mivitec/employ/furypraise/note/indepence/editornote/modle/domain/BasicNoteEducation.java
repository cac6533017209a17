/*
 * Holds one education entry as a Serializable bean. It has text fields for the period, school,
 * major, education level and admission type, plus int ids for the level, the admission type and
 * the entry itself.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

import java.io.Serializable;

public class BasicNoteEducation implements Serializable {
	private String begin_times;
	private String end_times;
	private String admission_type;
	private String education;
	private String school_name;
	private String major;
	/**
	 * The int ids read 0 until a setter runs, since Java starts unset int fields at that value.
	 */
	private int admission_type_id;
	private int education_id;
	private int id;

	public int getAdmission_type_id() {
		return admission_type_id;
	}

	public void setAdmission_type_id(int admission_type_id) {
		this.admission_type_id = admission_type_id;
	}

	public int getEducation_id() {
		return education_id;
	}

	public void setEducation_id(int education_id) {
		this.education_id = education_id;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSchool_name() {
		return school_name;
	}
	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}
	/**
	 * The period accessors are named begin_time and end_time, while the backing fields are
	 * begin_times and end_times. Java serialization and any field-based reflection see the field
	 * names.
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
	public String getAdmission_type() {
		return admission_type;
	}
	public void setAdmission_type(String admission_type) {
		this.admission_type = admission_type;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	
}
