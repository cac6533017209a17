package com.mivitec.employ.furypraise.home.ctrl.viewctrl;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTask;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTaskList;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.home.view.TabHomeFm;

/**
 * 首页（任务页）各部分的显示：水波、奖励卡片、任务页
 */
public class HomeViewCtrl extends BaseCtrl {

	public WaveViewCtrl waveViewCtrl = new WaveViewCtrl();
	public ShareViewCtrl shareViewCtrl = new ShareViewCtrl();
	public ViewPagerCtrl viewPagerCtrl = new ViewPagerCtrl();

	private HomeTask homeTask;

	/**
	 * Shows the tasks from the server on the home page of HomeActivity (its homeACtrl.tabHomeFm,
	 * whose views are built by then): the wave, the award card and one page per task. Nothing is
	 * shown once another screen is in front.
	 */
	public void getView(HomeTask homeTask) {
		this.homeTask = homeTask;
		waveViewCtrl.setTaskData(homeTask);
		viewPagerCtrl.setHomeTask(homeTask);
		TabHomeFm tabHomeFm = getTabHomeFm();
		if (tabHomeFm == null) {
			return;
		}
		tabHomeFm.initHomeWaveViewById();
		tabHomeFm.initHomeViewPager();
		shareViewCtrl.showGrade();
	}

	/**
	 * The comment of task index was written: the task is done and its award received, once.
	 */
	public void receiveAward(int index) {
		HomeTaskList task = homeTask.getTasks().get(index);
		if (task.isTask_complete_status()) {
			return;
		}
		task.setTask_complete_status(true);
		waveViewCtrl.addAward(task.getTask_award());
		TabHomeFm tabHomeFm = getTabHomeFm();
		if (tabHomeFm != null) {
			tabHomeFm.initHomeWaveViewById();
		}
		shareViewCtrl.showAward();
	}

	private TabHomeFm getTabHomeFm() {
		if (!(ApplicationCache.context instanceof HomeActivity)) {
			return null;
		}
		return ((HomeActivity) ApplicationCache.context).homeACtrl.tabHomeFm;
	}
}
