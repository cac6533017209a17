package com.mivitec.employ.furypraise.utils;

public interface Constant {

    /**
     * These two values share 0 and 1 with PURSE and COLLECTION.
     */
    int NOTE_COMPLETE = 0;//发布
    int NOTE_PREVIEW = 1;//预览
    /**
     * Value under this key is PURSE, COLLECTION, FRIEND or HR.
     */
    String TYPE = "type";//启动音符界面的音符类型--系统调用(朋友圈/收藏) 自己发布（自己钱包）
    int PURSE = 0; //自己发布的音符
    int COLLECTION = 1;//当type为COLLECTION时，该音符为我的收藏
    int FRIEND = 2;//当type为FRIEND时,该音符为朋友圈
    int HR  =3;

    String MCLASS = "seriableClass";

}
