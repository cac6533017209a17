package com.mivitec.employ.furypraise.utils;

/**
 * 回调
 *
 */
public class ShareResult {

    /**
     *	开始创建分享
     */
    public void startShare(){}
}
