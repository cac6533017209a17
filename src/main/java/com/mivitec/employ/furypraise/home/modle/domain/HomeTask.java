/*
 * Serializable holder for a list of task entries plus a total count; InviteCommentFragment reads
 * one from its fragment arguments under the key "seriableClass".
 */
package com.mivitec.employ.furypraise.home.modle.domain;

import java.io.Serializable;
import java.util.List;

public class HomeTask implements Serializable {

    private List<HomeTaskList> tasks;
    private int task_total;

    public List<HomeTaskList> getTasks() {
        return tasks;
    }

    public void setTasks(List<HomeTaskList> tasks) {
        this.tasks = tasks;
    }

    public int getTask_total() {
        return task_total;
    }

    public void setTask_total(int task_total) {
        this.task_total = task_total;
    }
}
