/*
 * Builds the Simple rows for one section of the resume editor. Each section pairs a title array
 * with a flag array, where true marks a picker row, and fills content from NoteBasicInfo.
 * getDataByType stores the new-or-edit flag and the item index in fields before choosing a
 * builder, and the work, project and education builders read them. In edit mode those builders
 * take the entry at that index and store its id in the static NoteEditBasicInfoCtrl.experience_id.
 * In new mode they fill every row with an empty string.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteObjective;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteUserInfo;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请编辑放入数据
 */
public class NoteCreateDataInEditorCtrl extends BaseCtrl{
	
	//item左边显示的信息
	private String[] title={"姓名","性别","出生日期","手机号码",
			"邮箱 ","所在地","目标职位","工作年限",
			"行业","职能","职能细分"};
	//为true时显示为“不可输入”的选项框
	private boolean[] isShow={false,true,true,false,false,true,false,true,true,true,true};
	
	
	/**
	 * Each title array has the same length as its flag array and its content array, because the
	 * builders index all three with the title index.
	 */
	private String[] titleC={"公司类型","公司性质","公司规模","期望工作城市","期望薪资范围","加班",
			"年薪组成","离职原因","面试时间","入职时间"};
	private boolean[] isShowC={true,true,true,true,true,true,true,true,true,true};
	
	private String[] titleD={"公司名称","起始时间","截止时间","职位名称","下属人数"};
	private boolean[] isShowD={false,true,true,false,false};
	
	private String[] titleE={"项目名称","起始时间","截止时间","项目描述","责任描述","个人业绩"};
	private boolean[] isShowE={false,true,true,false,false,false};
	
	private String[] titleF={"毕业学校","起始时间","截止时间","学历","专业","录取类型"};
	private boolean[] isShowF={false,true,true,true,false,true};
	
	private int newOrEditor;//标志是来自新建还是编辑 0 为新建 1 为编辑
	private int position ;//编辑项的下标
	
	/**
	 * 根据type的不同获取不同的item填入数据<br>
	 * 
	 * case 0:基本信息中的item内容<br>
	 * case 1:无内容，返回null<br>
	 * case 2:求职意向中的item内容<br>
	 * case 3:工作经验中的item内容<br>
	 * case 4:项目经验中的item内容<br>
	 * case 5:教育背景中的item内容<br>
	 * @param type  加入数据的类型
	 * @param noteBasicInfo  基本信息类
	 * @param newOrEditor 标志是来自新建还是编辑 0 为新建 1 为编辑
	 * @param position 编辑项的下标
	 * @return
	 */
	public  List<Simple> getDataByType(int type,NoteBasicInfo noteBasicInfo,int newOrEditor,int position){
		// Set before the switch because initDData, initEData and initFData read these fields and
		// not their arguments.
		this.newOrEditor=newOrEditor;
		this.position=position;
		List<Simple> list=null;
		switch (type) {
		case 0:
			list=initAData(noteBasicInfo);
			break;
		// Type 1, like any unlisted type, leaves list null, so callers must handle a null result.
		case 1:
			break;
		case 2:
			list=initCData(noteBasicInfo);
			break;
		case 3:
			list=initDData(noteBasicInfo);
			break;
		case 4:
			list=initEData(noteBasicInfo);
			break;
		case 5:
			list=initFData(noteBasicInfo);
			break;
		default:
			break;
		}
		return list;
	}
	
	
	/**
	 * 返回基本信息的listitem内容，postion的值可有下标得出，item的各个位置的值可有BasicNoteUserInfo得出。
	 * @param noteBasicInfo 
	 * @return
	 */
	public List<Simple> initAData( NoteBasicInfo noteBasicInfo){
		// The content array below follows the order of title, so row i pairs title[i] with the
		// matching value.
		BasicNoteUserInfo information=null;
		if(noteBasicInfo!=null)
			information=noteBasicInfo.getInfo();
		
		//截取显示的数据
		String[] content={information.getName(),
				information.getSex(),
				information.getBirth(),
				information.getPhone(),
				information.getEmail(),
				information.getPlace(),
				information.getObjective_functions(),
				information.getWork_experience(),
				information.getIndustry(),
				information.getIndustry_category(),
				information.getIndustry_keyword()
		};
		
		//填入listitem
		List<Simple> list=new ArrayList<Simple>();
		for(int i=0;i<title.length;i++){
			Simple simple = new Simple();
			simple.setTitle(title[i]);
			simple.setContent(content[i]);
			simple.setShow(isShow[i]);
			list.add(simple);
		}
		return list;
	}
	
	/**
	 * 返回意向信息的listitem内容，postion的值可有下标得出，item的各个位置的值可有BasicNoteObjective得出。
	 * @param noteBasicInfo
	 * @return
	 */
	public List<Simple> initCData(NoteBasicInfo noteBasicInfo){
		// The salary-makeup row joins three values with hyphens, e.g. "10", "12" and "120" give
		// "10-12-120".
		BasicNoteObjective objective=null;
		BasicNoteUserInfo  info=null;
		
		if(noteBasicInfo!=null)
			objective=noteBasicInfo.getObjective();
		if(noteBasicInfo!=null)
			info=noteBasicInfo.getInfo();
		
		//此处可直接显示
		String[] contentC={objective.getHope_company_type(),
				objective.getHope_company_nature(),
				objective.getHope_company_size(),
				info.getHope_place(),
				info.getHope_salary_range(),
				objective.getOvertime(),
				info.getMonth_salary()+"-"+info.getMonth_salary_number()+"-"+info.getYear_salary_number(),
				info.getReason_leave(),
				info.getInterview_time(),
				info.getEntry_time()
		};
		
		//填入listitem
		List<Simple> list=new ArrayList<Simple>();
		for(int i=0;i<titleC.length;i++){
			Simple simple = new Simple();
			simple.setTitle(titleC[i]);
			simple.setContent(contentC[i]);
			simple.setShow(isShowC[i]);
			list.add(simple);
		}
		return list;
	}
	
	/**
	 * 返回工作经验的listitem内容，postion的值可有下标得出，item的各个位置的值可有WorkExperience得出。
	 * @param noteBasicInfo
	 * @return
	 */
	public List<Simple> initDData(NoteBasicInfo noteBasicInfo){
		WorkExperience  experience =null;
		
		//截取显示的数据
		String[] contentD=null; 
		// New mode gives five empty strings, one for each titleD entry.
		if(newOrEditor==0){//来自新建
			contentD=new String[]{"","","","",""};
		}
		else if(newOrEditor==1){//来自编辑
			if(noteBasicInfo!=null){
			// position must be a valid index into getExperiences().
			experience=noteBasicInfo.getExperiences().get(position);
			contentD=new String[]{experience.getCompany(),
					experience.getBegin_time(),
					experience.getEnd_time(),
					experience.getPosition(),
					experience.getSubordinate_number()+""
			};
			// The edited entry's id is kept in a static field shared by all three section
			// builders, so the last builder called decides its value.
			NoteEditBasicInfoCtrl.experience_id=experience.getId();
			}
		}
		//填入listitem
		List<Simple> list=new ArrayList<Simple>();
		// A row's content stays null when newOrEditor is 1 but noteBasicInfo is null.
		for(int i=0;i<titleD.length;i++){
			Simple simple = new Simple();
			simple.setTitle(titleD[i]);
			simple.setContent(contentD[i]);
			simple.setShow(isShowD[i]);
			list.add(simple);
		}
		return list;
	}
	/**
	 * 返回项目经验的listitem内容
	 * @param noteBasicInfo
	 */
	public List<Simple> initEData(NoteBasicInfo noteBasicInfo){
		//截取显示的数据
		String[] contentE=null; 
		if(newOrEditor==0){//来自新建
			contentE=new String[]{"","","","","",""};
		}
		else if(newOrEditor==1){//来自编辑
		
			if(noteBasicInfo!=null){
				// position must be a valid index into getProjects().
				BasicProjectEcperience projectEcperience =noteBasicInfo.getProjects().get(position);
				contentE=new String[]{projectEcperience.getName(),
						projectEcperience.getBegin_time(),
						projectEcperience.getEnd_time(),
						projectEcperience.getDescription(),
						projectEcperience.getResponsibility(),
						projectEcperience.getPerformance()
						
				};
				// The same static field as for work experience now holds the project id.
				NoteEditBasicInfoCtrl.experience_id=projectEcperience.getId();
			}
		}
		
		//填入listitem
		List<Simple> list=new ArrayList<Simple>();
		for(int i=0;i<titleE.length;i++){
			Simple simple = new Simple();
			simple.setTitle(titleE[i]);
			simple.setContent(contentE[i]);
			simple.setShow(isShowE[i]);
			list.add(simple);
		}
		return list;
	}
	
	/**
	 * 返回教育背景listitem内容，postion的值可有下标得出，item的各个位置的值可有BasicNoteEducation得出。
	 * 
	 * @param noteBasicInfo
	 */
	public List<Simple> initFData(NoteBasicInfo noteBasicInfo){
		//截取显示的数据
	
		String[] contentF=null; 
		if(newOrEditor==0){//来自新建
			contentF=new String[]{"","","","","",""};
		}
		else if(newOrEditor==1){//来自编辑
			if(noteBasicInfo!=null){
				// position must be a valid index into getEducations().
				BasicNoteEducation education=noteBasicInfo.getEducations().get(position);
				contentF=new String[]{education.getSchool_name(),
						education.getBegin_time(),
						education.getEnd_time(),
						education.getEducation(),
						education.getMajor(),
						education.getAdmission_type()};
				// The education entry's id overwrites whatever a previous builder stored here.
				NoteEditBasicInfoCtrl.experience_id=education.getId();
			}
		}
		
		//填入listitem
		List<Simple> list=new ArrayList<Simple>();
		for(int i=0;i<titleF.length;i++){
			Simple simple = new Simple();
			simple.setTitle(titleF[i]);
			simple.setContent(contentF[i]);
			simple.setShow(isShowF[i]);
			list.add(simple);
		}
		return list;
	}
}
