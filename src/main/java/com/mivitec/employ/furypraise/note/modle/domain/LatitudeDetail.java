package com.mivitec.employ.furypraise.note.modle.domain;

/**
 * One dimension of "scores" in /latitudes/show: its score, drawn on the radar.
 */
public class LatitudeDetail {
    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
