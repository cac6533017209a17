/*
 * Collects shared string keys and integer codes as interface constants, which makes each one
 * implicitly public static final. Many of the string values are the preference keys that
 * AppContext reads and writes, so changing a value moves where data is stored, and anything saved
 * under the old key is no longer read.
 */
package com.mivitec.employ.furypraise.utils;

/**
 * key值定义
 *
 */

public interface AppConstant {
    /**
     * Values are stored as written, including the camelCase "isNoteAddInfo" below, so keep each
     * value unchanged once data has been saved under it.
     */
    String IS_FIRST_LOGIN = "is_first_login";//首次登陆
    int PAGE_NUMBER = 10;//单页数据条数
    String USER_ID = "user_id";//用户ID
    String USER_TOKEN = "user_token";//用户token
    String USER_PHONE = "user_phone";//用户手机号
    String USER_NAME = "user_name";//用户姓名
    String USER_PHOTO = "user_photo";//用户头像
    String USER_TYPE = "user_type";//用户类型
    String WEIXIN_LGOIN = "weixin_login";//微信登陆
    String WEIXIN_SHARE = "weixin_share";//微信分享
    String SHARE_ID = "YOUR_WECHAT_APP_ID";//微信分享ID
    /**
     * The int codes below reuse the same numbers across groups (PURSE and NOTE_COMPLETE are both
     * 0, COLLECTION and NOTE_PREVIEW both 1), so a value only has meaning inside its own group.
     */
    int WECHAT_FRIEND = 0;//微信好友
    int WECHAT_CIRCLE = 1;//微信朋友圈
    String APPSECRET_ID = "YOUR_WECHAT_APP_SECRET";//微信分享密钥
    int HR = 3;//HR
    int FRIEND = 2;//好友
    String RECEIVE_AWARD = "receive_award";//是否收取代金券
    int COLLECTION = 1;//收藏
    int PURSE = 0;//钱包
    String USER_NOTE_STATE = "user_note_state";//该用户简历的完整状态
    int NOTE_COMPLETE = 0;//简历基本完整
    int NOTE_PREVIEW = 1;//简历
    int NOTE_EMPTY = 70101;//简历未完善

    String USER_INFO = "user_info";//用户信息
    String IS_SALARY_RECOGNISE = "is_salary_recognise";//薪资识别
    String IS_NOTE_ADD_INFO = "isNoteAddInfo";//是否首次完善简历
    String SCORE = "score";
    String COMMENTSCORE = "commentscore";
    String SEARCH_HISTORY = "search_history";
    String LOCAL_DATA_VERSION = "local_data_version";
    String TASK_NUM = "task_num";
    String MISSION_NUMBER = "mission_number";
    String IS_Need_SHARE = "is_need_share";//微信登陆后是否需要分享
    String IS_WEIXIN_LOGIN = "is_weixin_login";//是否微信登陆过
    String USER_CLIENT_ID = "user_client_id";//推送用户ID
    String MONEY = "money";
    String USER_WEIXIN ="weixin";
    String TYPE = "type";
    String SKILL = "skill";
    String DATA_URL = "data_url";
    String WEB_URL = "webUrl";
    String MCLASS = "seriableClass";
}
