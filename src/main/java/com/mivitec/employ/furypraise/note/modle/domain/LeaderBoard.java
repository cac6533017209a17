/*
 * Holds one leaderboard row as a plain bean that is filled by hand. Each accessor only stores or
 * returns its field, with no checks.
 */
package com.mivitec.employ.furypraise.note.modle.domain;

/**
 * One row of the score leaderboard. Filled by TabNoteLeaderBoardFm, not read from JSON.
 */
public class LeaderBoard {
    private String name;
    private int praiseNum;
    /**
     * Stored as given; nothing here keeps it within a range.
     */
    private int progress;
    /**
     * False until set, so a new row starts unchecked.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
