/*
 * Serializable holder that carries a list of skills and a list of languages together; both stay
 * null until set, and the getters return the stored lists themselves.
 */
package com.mivitec.employ.furypraise.test.domain;

import java.io.Serializable;
import java.util.List;

public class UpLoadDomain implements Serializable{

	private List<SkillArray> list_skill;
	private List<LanuageArray> list_lanauge;
	
	public List<SkillArray> getList_skill() {
		return list_skill;
	}
	public void setList_skill(List<SkillArray> list_skill) {
		this.list_skill = list_skill;
	}
	public List<LanuageArray> getList_lanauge() {
		return list_lanauge;
	}
	public void setList_lanauge(List<LanuageArray> list_lanauge) {
		this.list_lanauge = list_lanauge;
	}
	
	
}
