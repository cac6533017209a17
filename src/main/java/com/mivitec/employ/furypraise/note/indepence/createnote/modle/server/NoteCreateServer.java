/*
 * Builds form parameter maps for a resume record and posts them to the server's /resume/update
 * endpoint on a background thread. uploadNote sends the full record. Each edit method sends only
 * resume_id plus one section. Every request goes to a JsonRunnable run through ThreadPoolUtils,
 * together with the shared handler field and a one-element int array. The handler closes the
 * Activity held in ApplicationCache.context. It shows a creation toast when the message's what is
 * 0 and an update toast for any other value.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.modle.server;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.evreto.storage.ApplicationCache;
import com.evreto.thread.ThreadPoolUtils;
import com.evreto.util.StringUtils;
import com.google.gson.Gson;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.CareerObjective;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.ProjectExpericence;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.UpLoadBasicInfo;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditBasicInfoCtrl;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.ToastUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteCreateServer {

	
	
	/**
	 * Sends user_id always and resume_id only when it is nonzero. Basic-info fields are added only
	 * when basicInfo is non-null. Blank strings are skipped, and id strings equal to "0" are
	 * skipped too. All six career-objective ids are sent as-is, including zeros.
	 */
	public  void uploadNote(NoteUpload noteUpload){
		
		String url = IP.getBaseUrl() + "/resume/update";
	
		Gson gson=new Gson();
		
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("user_id", AppContext.getUid()+"");
		
		// Missing the braces is deliberate scoping: only the put below is conditional.
		if(noteUpload.getResume_id()!=0)
		map.put("resume_id", noteUpload.getResume_id()+"");
		
		UpLoadBasicInfo basicInfo=noteUpload.getBasicInfo();
		if(basicInfo!=null){
			if(!StringUtils.isBlank(basicInfo.getName())){
				map.put("name", basicInfo.getName());
			}
			if(!StringUtils.isBlank(basicInfo.getPhone())){
				map.put("phone", basicInfo.getPhone());
			}
			if(!StringUtils.isBlank(basicInfo.getEmail())){
				map.put("email", basicInfo.getEmail());
			}
			// The "0" check stops an unselected id from being sent. For example, a salary_range_id
			// of "0" is dropped, while "3" is sent.
			if(!StringUtils.isBlank(basicInfo.getSalary_range_id())&&!basicInfo.getSalary_range_id().equals("0")){
				map.put("salary_range_id", basicInfo.getSalary_range_id());
			}
			if(!StringUtils.isBlank(basicInfo.getSix_id())&&!basicInfo.getSix_id().equals("0")){
				// The value read from getSix_id is sent under the key sex_id.
				map.put("sex_id", basicInfo.getSix_id());
			}
			if(!StringUtils.isBlank(basicInfo.getBirth())){
				map.put("birth", basicInfo.getBirth());
			}
			// education_id is an int, so 0 is the only skipped value here; there is no blank
			// check.
			if(basicInfo.getEducation_id()!=0){
				map.put("education_id", basicInfo.getEducation_id()+"");
			}
			if(!StringUtils.isBlank(basicInfo.getWork_year())){
				map.put("work_year", basicInfo.getWork_year());
			}
			if(!StringUtils.isBlank(basicInfo.getPlace_id())&&!basicInfo.getPlace_id().equals("0")){
				map.put("place_id", basicInfo.getPlace_id());
			}
			if(!StringUtils.isBlank(basicInfo.getMarries_id())&&!basicInfo.getMarries_id().equals("0")){
				map.put("marries_id", basicInfo.getMarries_id());
			}
			if(!StringUtils.isBlank(basicInfo.getIndustry_id())&&!basicInfo.getIndustry_id().equals("0")){
				map.put("industry_id", basicInfo.getIndustry_id());
			}
			if(!StringUtils.isBlank(basicInfo.getObjective_functions())){
				map.put("objective_functions", basicInfo.getObjective_functions());
			}
			
			// month_salary and month_salary_number are sent even when blank, as "0". This only
			// happens when basicInfo is non-null.
			if(!StringUtils.isBlank(basicInfo.getMonth_salary())){
				map.put("month_salary", basicInfo.getMonth_salary());
			}else{
				map.put("month_salary", "0");
			}
			if(!StringUtils.isBlank(basicInfo.getMonth_salary_number())){
				map.put("month_salary_number", basicInfo.getMonth_salary_number());
			}else{
				map.put("month_salary_number", "0");
			}
		}
		
		// 分页签创建的求职意向
		CareerObjective careerObjective=noteUpload.getCareerObjective();
		if(careerObjective!=null){
			// Unlike editCareerObjective, these ids are not filtered: a 0 id is sent as "0".
			map.put("company_type_id", careerObjective.getCompany_type_id()+"");
			map.put("company_nature_id", careerObjective.getCompany_nature_id()+"");
			map.put("company_size_id", careerObjective.getCompany_size_id()+"");
			map.put("hope_place_id", careerObjective.getHope_place_id()+"");
			map.put("wish_salary_range_id", careerObjective.getWish_salary_range_id()+"");
			map.put("overtime_id", careerObjective.getOvertime_id()+"");
		}
		
		// Gson turns a null list into the text "null", so a null skill list is left out. An empty
		// list serialises to "[]" and is still sent.
		String skill_lists=gson.toJson(noteUpload.getSkill_array());
		if(!"null".equals(skill_lists))
		map.put("skill_array",skill_lists);
		
		String language_lists=gson.toJson(noteUpload.getLanuage_array());
		if(!"null".equals(language_lists))
		map.put("language_array", language_lists);
		
		// Education, work and project arrays have no "null" check. A null list is sent as the
		// literal string "null".
		String educations=gson.toJson(noteUpload.getEducationExperiences());
		map.put("education_array", educations);
		
		String works=gson.toJson(noteUpload.getWorkExperience());
		map.put("work_experience_array", works);
		
		String projects=gson.toJson(noteUpload.getExpericence());
		map.put("project_array",projects);
		
		// The tag 0 here matches the handler's case 0, which shows the creation toast.
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{0}));
	}

	
	/**
	 * Requires getBasicInfo() to be non-null; the first getter call on it would otherwise throw.
	 * resume_id is sent unconditionally, even when it is 0. No user_id is sent.
	 */
	public  void editBasicInfo(NoteUpload noteUpload){
		String url = IP.getBaseUrl() + "/resume/update";
		
		
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("resume_id", noteUpload.getResume_id()+"");
		
		
		
		UpLoadBasicInfo basicInfo=noteUpload.getBasicInfo();
		
		if(!StringUtils.isBlank(basicInfo.getName())){
			map.put("name", basicInfo.getName());
		}
		if(!StringUtils.isBlank(basicInfo.getSix_id())&&!"0".equals(basicInfo.getSix_id()) ){
			map.put("sex_id", basicInfo.getSix_id()); //性别
		}
		if(!StringUtils.isBlank(basicInfo.getBirth())){
			map.put("birth", basicInfo.getBirth());
		}
		if(!StringUtils.isBlank(basicInfo.getPhone())){
			map.put("phone", basicInfo.getPhone());
		}
		if(!StringUtils.isBlank(basicInfo.getEmail())){
			map.put("email", basicInfo.getEmail());
		}
		
		if(!StringUtils.isBlank(basicInfo.getPlace_id())&&!"0".equals(basicInfo.getPlace_id())){
			map.put("place_id", basicInfo.getPlace_id());
		}
		if(!StringUtils.isBlank(basicInfo.getObjective_functions())){
			map.put("objective_functions", basicInfo.getObjective_functions()); //从事职业
		}
		// This method sends work_experience, whereas uploadNote sends work_year.
		if(!StringUtils.isBlank(basicInfo.getWork_experience())&&!"0".equals(basicInfo.getWork_experience()) ){
			map.put("work_experience", basicInfo.getWork_experience()); //工作时间
		}
		if(!StringUtils.isBlank(basicInfo.getIndustry_id())&&!"0".equals(basicInfo.getIndustry_id()) ){
			map.put("industry_id", basicInfo.getIndustry_id()); //行业
		}
		// These two ids are ints and are skipped only when 0.
		if(basicInfo.getIndustry_category_id()!=0){
			map.put("industry_category_id", basicInfo.getIndustry_category_id()+"");//细分行业
		}
		if(basicInfo.getIndustry_keyword_id()!=0){
			map.put("industry_keyword_id", basicInfo.getIndustry_keyword_id()+"");//关键字标签
		}
				
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{1}));
	}

	
	
	
	/**
	 * Requires both getCareerObjective() and getBasicInfo() to be non-null. Every id is filtered,
	 * so 0 and blank values are left out of the request. Only fields the user actually set are
	 * sent.
	 */
	public  void editCareerObjective(NoteUpload noteUpload){
		String url = IP.getBaseUrl() + "/resume/update";
		
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("resume_id", noteUpload.getResume_id()+"");
		
		
		
		CareerObjective careerObjective=noteUpload.getCareerObjective();
		UpLoadBasicInfo basicInfo=noteUpload.getBasicInfo();
		
		if(careerObjective.getCompany_type_id()!=0){
			map.put("company_type_id", careerObjective.getCompany_type_id()+"");
		}
		if(careerObjective.getCompany_nature_id()!=0){
			map.put("company_nature_id", careerObjective.getCompany_nature_id()+"");
		}
		if(careerObjective.getCompany_size_id()!=0){
			map.put("company_size_id", careerObjective.getCompany_size_id()+"");
		}
		if(careerObjective.getHope_place_id()!=0){
			map.put("hope_place_id", careerObjective.getHope_place_id()+"");//期望发展的地区
		}
		if(careerObjective.getWish_salary_range_id()!=0){
			map.put("wish_salary_range_id", careerObjective.getWish_salary_range_id()+"");//期望月薪范围
		}
		if(careerObjective.getOvertime_id()!=0){
			map.put("overtime_id", careerObjective.getOvertime_id()+"");//期望加班时间
		}
		
		// salary_range_id comes from basicInfo. The month salary fields below come from
		// careerObjective, whereas uploadNote reads them from basicInfo.
		if(!StringUtils.isBlank(basicInfo.getSalary_range_id())&&!"0".equals(basicInfo.getSalary_range_id()) ){
			map.put("salary_range_id", basicInfo.getSalary_range_id()); //月薪范围
		}
		
		if(!StringUtils.isBlank(careerObjective.getMonth_salary())&&!"0".equals(careerObjective.getMonth_salary()) ){
			map.put("month_salary", careerObjective.getMonth_salary()); //月薪
		}
		
		if(!StringUtils.isBlank(careerObjective.getMonth_salary_number())&&!"0".equals(careerObjective.getMonth_salary_number()) ){
			map.put("month_salary_number", careerObjective.getMonth_salary_number()); //月薪数量
		}
		
		if(!StringUtils.isBlank(careerObjective.getReason_leave_id())&&!"0".equals(careerObjective.getReason_leave_id())){
			map.put("reason_leave_id", careerObjective.getReason_leave_id()); //离职原因
		}
		
		if(!StringUtils.isBlank(careerObjective.getInterview_time_id())&&!"0".equals(careerObjective.getInterview_time_id())){
			map.put("interview_time_id", careerObjective.getInterview_time_id());//可面试时间
		}
		
		if(!StringUtils.isBlank(careerObjective.getEntry_time_id())&&!"0".equals(careerObjective.getEntry_time_id())){
			map.put("entry_time_id", careerObjective.getEntry_time_id());//可入职时间
		}
		
		
				
		// Any nonzero tag falls into the handler's default branch, which shows the update toast.
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{3}));
	}
	
	
	
	
	
	/**
	 * Serialises the whole work experience list into one JSON field. Each call resends the
	 * complete list, not a single changed entry.
	 */
	public  void editWorkExperience(NoteUpload noteUpload){
		
		String url = IP.getBaseUrl() + "/resume/update";
		
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("resume_id", noteUpload.getResume_id()+"");
		
		List<WorkExperience> experiences=noteUpload.getWorkExperience();
		
		Gson gson=new Gson();
		String work_experience_array=gson.toJson(experiences);
		
		map.put("work_experience_array", work_experience_array);
				
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{4}));
		
	}
	
	
	/**
	 * Same shape as editWorkExperience but for project_array. The list is typed List<?>, so Gson
	 * serialises whatever element objects it holds.
	 */
	public  void editProjectExperience(NoteUpload noteUpload){
		String url = IP.getBaseUrl() + "/resume/update";
		
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("resume_id", noteUpload.getResume_id()+"");
		
		List<?> experiences=noteUpload.getExpericence();
		
		Gson gson=new Gson();
		String work_experience_array=gson.toJson(experiences);
		
		map.put("project_array", work_experience_array);
				
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{5}));
	}
	
	/**
	 * Wraps the single education entry in a one-element list, so education_array has the same JSON
	 * array shape that uploadNote sends.
	 */
	public  void editEducation(NoteUpload noteUpload){
		
		String url = IP.getBaseUrl() + "/resume/update";
		
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("resume_id", noteUpload.getResume_id()+"");
		
		
		List<BasicNoteEducation> basicNoteEducations=new ArrayList<BasicNoteEducation>();
		
		
		
		
		// If getEducationExperience() returns null, Gson writes the list as "[null]", which is
		// still sent.
		BasicNoteEducation basicNoteEducation=noteUpload.getEducationExperience();
		basicNoteEducations.add(basicNoteEducation);
		Gson gson=new Gson();
		String education_experience=gson.toJson(basicNoteEducations);
		
		map.put("education_array", education_experience);
				
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, map, new int[]{6}));
	}
	
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates this
	 * object. A NoteCreateServer must therefore be constructed on a thread with a Looper, normally
	 * the main thread, for handleMessage to run there. ApplicationCache.context must be an
	 * Activity when a message arrives, or the cast throws ClassCastException.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// setResult is called before finish so that RESULT_OK reaches the Activity that
			// started this screen. A result set after finish would not be delivered.
			case 0:
				((Activity)(ApplicationCache.context)).setResult(Activity.RESULT_OK);
				((Activity)(ApplicationCache.context)).finish();
				ToastUtils.showSuccessToast("创建成功");
				
				break;
			default:
				((Activity)(ApplicationCache.context)).setResult(Activity.RESULT_OK);
				((Activity)(ApplicationCache.context)).finish();
				ToastUtils.showSuccessToast("更新成功");
				// Resets the static experience_id on NoteEditBasicInfoCtrl after every non-create
				// message. Later edits then start from 0 rather than a stale id.
				NoteEditBasicInfoCtrl.experience_id=0;
				break;	
			}
		}
	};

}
