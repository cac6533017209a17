/*
 * Pairs a PositionDetail with a Favourite so both travel as one object; each reference is null
 * until its setter is called.
 */
package com.mivitec.employ.furypraise.position.modle.domain;

public class PositionDetailouter {
    private PositionDetail position;
    private Favourite favorite;

    public PositionDetail getPosition() {
        return position;
    }

    public void setPosition(PositionDetail position) {
        this.position = position;
    }

    public Favourite getFavorite() {
        return favorite;
    }

    public void setFavorite(Favourite favorite) {
        this.favorite = favorite;
    }
}
