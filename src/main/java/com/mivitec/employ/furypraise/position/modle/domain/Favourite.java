package com.mivitec.employ.furypraise.position.modle.domain;

/**
 * A favourite entry ("favorite" beside "position" in PositionDetailouter): its id as
 * /favorite/delete takes it, and the type and favorite_type_id that /favorite/create takes.
 */
public class Favourite {
    private int id;
    private int type;
    private int favorite_type_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFavorite_type_id() {
        return favorite_type_id;
    }

    public void setFavorite_type_id(int favorite_type_id) {
        this.favorite_type_id = favorite_type_id;
    }
}
