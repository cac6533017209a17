package com.mivitec.employ.furypraise.home.ctrl.viewctrl;

import com.evreto.base.BaseCtrl;
import com.evreto.comp.textview.AutoLenghTextView;
import com.mivitec.employ.furypraise.comp.WaveView;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTask;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTaskList;

import java.util.List;

/**
 * 首页水波：今天任务的完成进度
 *
 * The counts are static so other screens (TabMineFm) read them; HomeActivity clears them when the
 * app is left.
 */
public class WaveViewCtrl extends BaseCtrl {

	/** 已领取的浪币数 */
	public static int receiceAward = 0;
	/** 剩余任务数 */
	public static int taskNum = 0;
	/** 任务总数 */
	private int taskTotal;

	/**
	 * Counts the tasks from the server: a completed one gives its award, the others are left.
	 */
	public void setTaskData(HomeTask homeTask) {
		List<HomeTaskList> tasks = homeTask.getTasks();
		taskTotal = tasks == null ? 0 : tasks.size();
		receiceAward = 0;
		taskNum = 0;
		for (int i = 0; i < taskTotal; i++) {
			HomeTaskList task = tasks.get(i);
			if (task.isTask_complete_status()) {
				receiceAward += task.getTask_award();
			} else {
				taskNum++;
			}
		}
	}

	/**
	 * One more task done: its award is added and one task fewer is left.
	 */
	public void addAward(int award) {
		receiceAward += award;
		if (taskNum > 0) {
			taskNum--;
		}
	}

	/**
	 * The wave rises with the share of tasks done, which the text shows in percent.
	 */
	public void setWaveViewResult(WaveView waveView, AutoLenghTextView txt_percent) {
		int percent = getPercent();
		waveView.setProgress(percent);
		txt_percent.setText(percent + "%");
	}

	/** Done tasks in percent of all, 0 when there are none. */
	private int getPercent() {
		if (taskTotal == 0) {
			return 0;
		}
		return (taskTotal - taskNum) * 100 / taskTotal;
	}
}
