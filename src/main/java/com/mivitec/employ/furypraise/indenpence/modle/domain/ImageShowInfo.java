package com.mivitec.employ.furypraise.indenpence.modle.domain;

import java.io.Serializable;

/**
 * The image ImageViewShowActivity shows, passed as the "imageShowInfo" extra: a URL, or else a
 * drawable resource id. Not read from JSON.
 */
public class ImageShowInfo implements Serializable {
    private String imageUrl;
    private int imageResourseId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageResourseId() {
        return imageResourseId;
    }

    public void setImageResourseId(int imageResourseId) {
        this.imageResourseId = imageResourseId;
    }
}
