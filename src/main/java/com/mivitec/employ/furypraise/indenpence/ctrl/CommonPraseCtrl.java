/*
 * Turns JSON strings carried in Android Messages into typed objects and hands them to a single
 * view callback. praseCommon switches on msg.what, treats msg.obj as the JSON text, and routes it
 * to a private parser. That parser deserializes with the gson instance from BaseCtrl into one of
 * the wrapper classes declared at the bottom, and most parsers then pass the wrapped list or the
 * whole wrapper to callBack.dataToView. The instance is a lazily created singleton, and
 * setDataToView must be called before parsing, since each delivering parser dereferences callBack.
 */
package com.mivitec.employ.furypraise.indenpence.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.indenpence.modle.domain.Common;
import com.mivitec.employ.furypraise.test.domain.BaseSimple;

import java.util.List;

public class CommonPraseCtrl extends BaseCtrl {
	private static CommonPraseCtrl instance = null;
	/**
	 * Replaced on each setDataToView call, so only the latest callback receives parsed data.
	 */
	public DataToViewCallBack callBack;
	/**
	 * Creates the shared instance on the first call and returns that same one afterwards, so a
	 * callback set through it is seen by every caller.
	 */
	public static CommonPraseCtrl getInstance(){
		if(instance == null){
			instance = new CommonPraseCtrl();
		}
		return instance;
	}
	@Override
	public void setDataToView(DataToViewCallBack callBack) {
		this.callBack = callBack;
	}
	
	/**
	 * 解析公共数据
	 * @param msg
	 */
	public void praseCommon(Message msg){
		// msg.obj must be a String holding JSON, or the cast throws ClassCastException; a what
		// value outside 0 to 18 matches no case and nothing is delivered.
		switch (msg.what) {
		//工作地点
		case 0:
			praseWorkPlace((String) msg.obj);
			break;
		//薪酬
		case 1:
			praseCompension((String) msg.obj);
			break;
		//月基本工资
		case 2:
			praseMonthBasic((String) msg.obj);
			break;
		//月实发工资
		case 3:
			prasePositionTask((String) msg.obj);
			break;
		//工作经验
		case 4:
		// Codes 4 through 9 share one parser, so each yields the same list shape; what 7, for
		// example, is handled exactly like what 4.
		case 5:		
		case 6:		
		case 7:
		case 8:
		case 9:
			praseWorkExperience((String) msg.obj);
			break;
		//职员得分
		case 10:
			praseAllScore((String) msg.obj);
			break;
			//分享内容
		case 11:
			praseShareContent((String) msg.obj);
			break;
			//职员行业
		case 12:
			prasePosition((String) msg.obj);
			break;
			//职员岗位
		case 13:
			prasePositionDetail((String) msg.obj);
			break;	
			//隐私条例
		case 14:
			prasePrivacy((String) msg.obj);
			break;	
			//面试官
		case 15:
			praseHR((String) msg.obj);
			break;
			//福利商城
		case 16:
			praseMall((String) msg.obj);
			break;
			//薪水认证
		case 17:
			praseSalaryVerify((String) msg.obj);
			break;
			//个人资料页
		case 18:
			// Code 18 reuses the share-content parser, so it delivers a ShareContent object just
			// as code 11 does.
			praseShareContent((String) msg.obj);
			break;
			
		}
	}
	/**
	 * 解析工作地点
	 */
	private void praseWorkPlace(String strjson) {
		// Gson fills fields by name, so the JSON needs a places key. An empty input string makes
		// fromJson return null, and the next line then throws NullPointerException.
		Place place = gson.fromJson(strjson,
				new TypeToken<Place>() {
				}.getType());
		List<Common> places = place.places;
		callBack.dataToView(places);
	}
	
	/**
	 * 解析薪酬
	 */
	private void praseCompension(String strjson) {
		// The JSON key must be compensations, the field name; the getPlaces accessor names play no
		// part in Gson's mapping.
		Compension compension = gson.fromJson(strjson,
				new TypeToken<Compension>() {
				}.getType());
		List<Common> compensations = compension.compensations;
		callBack.dataToView(compensations);
		
	}
	
	/**
	 * 解析月基本工资
	 */
	private void praseMonthBasic(String strjson) {
		Common common = gson.fromJson(strjson,
				new TypeToken<Common>() {
				}.getType());
	}
	
	/**
	 * 解析月实发工资
	 */
	private void prasePositionTask(String strjson) {
		Common common = gson.fromJson(strjson,
				new TypeToken<Common>() {
				}.getType());
	}
	
	/**
	 * 解析工作经验
	 */
	private void praseWorkExperience(String strjson) {
		// Gson expects the JSON key workExpericences, spelled exactly as the field, not the
		// getPlaces accessor name.
		WorkExpericences expericences = gson.fromJson(strjson,
				new TypeToken<WorkExpericences>() {
				}.getType());
		List<Common> experiences = expericences.workExpericences;
		callBack.dataToView(experiences);
		
	}
	
	/**
	 * 解析职员分数
	 */
	private void praseAllScore(String strjson) {
		// The whole wrapper is delivered rather than its URL string, so the receiving view reads
		// resume_score_url itself.
		AllScore allScore = gson.fromJson(strjson,
				new TypeToken<AllScore>() {
				}.getType());
		callBack.dataToView(allScore);
	}
	
	/**
	 * 解析分享内容
	 */
	private void praseShareContent(String strjson) {
		ShareContent shareContent = gson.fromJson(strjson,
				new TypeToken<ShareContent>() {
				}.getType());
		callBack.dataToView(shareContent);
	}
	
	/**
	 * 职员行业
	 */
	private void prasePosition(String strjson) {
		// Codes 12 and 13 parse the same Industry shape, so in both cases the receiver gets an
		// Industry whose industry_lists holds BaseSimple items.
		Industry industry = gson.fromJson(strjson,
				new TypeToken<Industry>() {
				}.getType());
		callBack.dataToView(industry);
	}
	
	/**
	 * 职员岗位
	 */
	private void prasePositionDetail(String strjson) {
		Industry industry = gson.fromJson(strjson,
				new TypeToken<Industry>() {
				}.getType());
		callBack.dataToView(industry);
	}
	
	/**
	 * 隐私条例
	 */
	private void prasePrivacy(String strjson) {
		Privacy privacy = gson.fromJson(strjson,
				new TypeToken<Privacy>() {
				}.getType());
		callBack.dataToView(privacy);
	}
	
	/**
	 * 面试官
	 */
	private void praseHR(String strjson) {
		HR hr = gson.fromJson(strjson,
				new TypeToken<HR>() {
				}.getType());
		callBack.dataToView(hr);
	}
	
	/**
	 * 福利商城
	 */
	private void praseMall(String strjson) {
		Mall mall = gson.fromJson(strjson,
				new TypeToken<Mall>() {
				}.getType());
		callBack.dataToView(mall);
	}
	
	/**
	 * 薪水认证
	 */
	private void praseSalaryVerify(String strjson) {
		SalaryVerify salaryVerify = gson.fromJson(strjson,
				new TypeToken<SalaryVerify>() {
				}.getType());
		callBack.dataToView(salaryVerify);
	}
	/**
	 * A wrapper for this class's own payload, distinct from the domain ShareContent class imported
	 * by ThirdPartyPraseCtrl.
	 */
	public class ShareContent{
		private String title;
		private String content;
		private String description;
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		
	}
	
	/**
	 * Matches a JSON object of the form {places: [...]}, with each element mapped to Common.
	 */
	public class Place{
		private List<Common> places;

		public List<Common> getPlaces() {
			return places;
		}
		public void setPlaces(List<Common> places) {
			this.places = places;
		}
	}
	
	public class WorkExpericences{
		private List<Common> workExpericences;

		public List<Common> getPlaces() {
			return workExpericences;
		}
		public void setPlaces(List<Common> workExpericences) {
			this.workExpericences = workExpericences;
		}
	}
	
	public class Compension{
		private List<Common> compensations;

		public List<Common> getPlaces() {
			return compensations;
		}
		public void setPlaces(List<Common> compensations) {
			this.compensations = compensations;
		}
	}
	
	/**
	 * Each single-URL wrapper from AllScore through SalaryVerify expects one snake_case key equal
	 * to its field name; for example, {resume_score_url: ...} fills resume_score_url.
	 */
	public class AllScore{

		private String resume_score_url;

		public String getResume_score_url() {
			return resume_score_url;
		}

		public void setResume_score_url(String resume_score_url) {
			this.resume_score_url = resume_score_url;
		}
	}
	
	public class Industry{

		private List<BaseSimple> industry_lists;

		public List<BaseSimple> getIndustry_lists() {
			return industry_lists;
		}

		public void setIndustry_lists(List<BaseSimple> industry_lists) {
			this.industry_lists = industry_lists;
		}
		
	}
	
	public class Privacy{

		private String privacy_url;

		public String getPrivacy_url() {
			return privacy_url;
		}

		public void setPrivacy_url(String privacy_url) {
			this.privacy_url = privacy_url;
		}
		
	}
	
	public class HR{

		private String user_hr_url;

		public String getUser_hr_url() {
			return user_hr_url;
		}

		public void setUser_hr_url(String user_hr_url) {
			this.user_hr_url = user_hr_url;
		}
		
	}
	
	public class Mall{

		private String exchange_shop_url;

		public String getExchange_shop_url() {
			return exchange_shop_url;
		}

		public void setExchange_shop_url(String exchange_shop_url) {
			this.exchange_shop_url = exchange_shop_url;
		}
		
	}
	public class SalaryVerify{

		private String salary_auth_url;

		public String getSalary_auth_url() {
			return salary_auth_url;
		}

		public void setSalary_auth_url(String salary_auth_url) {
			this.salary_auth_url = salary_auth_url;
		}
	}
}
