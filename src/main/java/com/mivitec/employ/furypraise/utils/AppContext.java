/*
 * Keeps the current user's session and settings in static fields that act as a lazy cache over
 * SharedPreferencesUtils memory preferences. Each getter loads its field from preferences on first
 * use with a default (0, "", false, "0" for the user type, true for the first-login flag) and then
 * keeps that value until the matching setter replaces it. Each setter updates the field first and
 * then writes the value through under the same AppConstant key. The authorization flag differs: it
 * is stored under the uid itself, so it depends on getUid and setUid clears it.
 */
package com.mivitec.employ.furypraise.utils;

import com.evreto.storage.SharedPreferencesUtils;

public class AppContext {
    /**
     * A null field means "not loaded yet", not an empty value, which is why the fields use boxed
     * types rather than primitives.
     */
    private static String user_token;
    private static Integer uid;
    private static String phone;
    private static String user_type;
    /**
     * Backs getTecent/setTecent and is stored under the USER_WEIXIN key.
     */
    private static String weixin;
    private static Integer score;
    private static Integer commentscore;
    private static Integer money;
    private static String user_info;
    private static Boolean isFirstLogin;
    /**
     * Backs getIsSalaryRecognise/setIsSalaryRecognise and is stored under the IS_SALARY_RECOGNISE
     * key.
     */
    private static Integer isSalaryAuthorize;
    private static Boolean isWeixinLogin;
    /**
     * Cached for the current uid only, because its preference key is the uid.
     */
    private static Boolean isAuthorize;
    private static Boolean isAddNoteInfo;
    private static String clientId;
    private static String str_history_search;
    private static String local_data_version;
    private static Boolean skill;
    private static Integer task_num;

    /**
     * On the first call this reads COMMENTSCORE with default 0, so it returns 0 when nothing is
     * stored; later calls return the cached field without touching preferences.
     */
    public static Integer getCommentScore() {
        if (commentscore == null) {
            commentscore = SharedPreferencesUtils.getMemorySP(AppConstant.COMMENTSCORE, 0, Integer.class);
        }
        return commentscore;
    }

    /**
     * The field is set before the write, so later getters in this process see the new value at
     * once; passing null leaves the field empty, and the next get reads preferences again.
     */
    public static void setCommentScore(Integer commentScore) {
        AppContext.commentscore = commentScore;
        SharedPreferencesUtils.setMemorySP(AppConstant.COMMENTSCORE, commentScore);
    }

    /**
     * Defaults to 0 when no user id has been stored; getAuthroize also uses this value as its key.
     */
    public static Integer getUid() {
        if (uid == null) {
            uid = SharedPreferencesUtils.getMemorySP(AppConstant.USER_ID, 0, Integer.class);
        }
        return uid;
    }

    public static void setUid(Integer uid) {
        AppContext.uid = uid;
        // The authorization flag is kept per uid, so it is read again for the new one.
        AppContext.isAuthorize = null;
        // Persisting the uid lets getAuthroize find the right user's flag even after the process
        // restarts.
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_ID, uid);
    }

    /**
     * The user type is kept as a String, with default "0", not an Integer.
     */
    public static String getUerType() {
        if (user_type == null) {
            user_type = SharedPreferencesUtils.getMemorySP(AppConstant.USER_TYPE, "0", String.class);
        }
        return user_type;
    }

    public static void setUserType(String userType) {
        AppContext.user_type = userType;
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_TYPE, userType);
    }

    public static String getUerPhone() {
        if (phone == null) {
            phone = SharedPreferencesUtils.getMemorySP(AppConstant.USER_PHONE, "", String.class);
        }
        return phone;
    }

    public static void setUserPhone(String phone) {
        AppContext.phone = phone;
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_PHONE, phone);
    }

    /**
     * Returns "" rather than the default of another type when no token is stored; setToken
     * replaces both the cache and the stored value.
     */
    public static String getToken() {
        if (user_token == null) {
            user_token = SharedPreferencesUtils.getMemorySP(AppConstant.USER_TOKEN, "", String.class);
        }
        return user_token;
    }

    public static void setToken(String token) {
        AppContext.user_token = token;
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_TOKEN, token);
    }

    public static String getUerInfo() {
        if (user_info == null) {
            user_info = SharedPreferencesUtils.getMemorySP(AppConstant.USER_INFO, "", String.class);
        }
        return user_info;
    }

    public static void setUserInfo(String user_info) {
        AppContext.user_info = user_info;
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_INFO, user_info);
    }

    /**
     * Defaults to true, so before any setIsFirstLogin call the app reports a first login; the
     * cached Boolean is unboxed to the primitive return type.
     */
    public static boolean getIsFirstLogin() {
        if (isFirstLogin == null) {
            isFirstLogin = SharedPreferencesUtils.getMemorySP(AppConstant.IS_FIRST_LOGIN, true, Boolean.class);
        }
        return isFirstLogin;
    }

    public static void setIsFirstLogin(boolean isFirstLogin) {
        AppContext.isFirstLogin = isFirstLogin;
        SharedPreferencesUtils.setMemorySP(AppConstant.IS_FIRST_LOGIN, isFirstLogin);
    }

    /**
     * An Integer flag, not a Boolean; it defaults to 0 when nothing is stored.
     */
    public static Integer getIsSalaryRecognise() {
        if (isSalaryAuthorize == null) {
            isSalaryAuthorize = SharedPreferencesUtils.getMemorySP(AppConstant.IS_SALARY_RECOGNISE, 0, Integer.class);
        }
        return isSalaryAuthorize;
    }

    public static void setIsSalaryRecognise(Integer isSalaryAuthorize) {
        AppContext.isSalaryAuthorize = isSalaryAuthorize;
        SharedPreferencesUtils.setMemorySP(AppConstant.IS_SALARY_RECOGNISE, isSalaryAuthorize);
    }

    public static String getTecent() {
        if (weixin == null) {
            weixin = SharedPreferencesUtils.getMemorySP(AppConstant.USER_WEIXIN, "", String.class);
        }
        return weixin;
    }

    public static void setTecent(String tecent) {
        AppContext.weixin = tecent;
        // Kept under its own key, apart from the push client id that setUserClientID stores.
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_WEIXIN, tecent);
    }

    public static Integer getScore() {
        if (score == null) {
            score = SharedPreferencesUtils.getMemorySP(AppConstant.SCORE, 0, Integer.class);
        }
        return score;
    }

    public static void setScore(Integer score) {
        AppContext.score = score;
        SharedPreferencesUtils.setMemorySP(AppConstant.SCORE, score);
    }

    /**
     * Defaults to false and is read under the key "isNoteAddInfo".
     */
    public static Boolean getisAddNoteInfo() {
        if (isAddNoteInfo == null) {
            isAddNoteInfo = SharedPreferencesUtils.getMemorySP(AppConstant.IS_NOTE_ADD_INFO, false, Boolean.class);
        }
        return isAddNoteInfo;
    }

    public static void setIsAddNoteInfo(Boolean isAddNoteInfo) {
        AppContext.isAddNoteInfo = isAddNoteInfo;
        SharedPreferencesUtils.setMemorySP(AppConstant.IS_NOTE_ADD_INFO, isAddNoteInfo);
    }

    /**
     * With no stored uid, getUid returns 0 and the flag is read under the key "0", so the uid
     * should be set before this call.
     */
    public static boolean getAuthroize() {
        if (isAuthorize == null) {
            // The key is the uid as a string, so the flag is kept per user; for uid 7 it is stored
            // under "7". setUid clears the field, so it is loaded again for each user.
            isAuthorize = SharedPreferencesUtils.getMemorySP(getUid() + "", false, Boolean.class);
        }
        return isAuthorize;
    }

    /**
     * Writes under the current uid's key, so calling this before setUid stores the flag for the
     * earlier user (or under "0"); setUid then clears only the cache, and the stored value stays
     * under the old key.
     */
    public static void setAuthroize(boolean isAuthroizeResult) {
        AppContext.isAuthorize = isAuthroizeResult;
        SharedPreferencesUtils.setMemorySP(getUid() + "", isAuthroizeResult);
    }

    /**
     * Defaults to false until setIsWeixinLogin stores a value.
     */
    public static boolean getIsWeixinLogin() {
        if (isWeixinLogin == null) {
            isWeixinLogin = SharedPreferencesUtils.getMemorySP(AppConstant.IS_WEIXIN_LOGIN, false, Boolean.class);
        }
        return isWeixinLogin;
    }

    public static void setIsWeixinLogin(boolean isWeixinLogin) {
        AppContext.isWeixinLogin = isWeixinLogin;
        SharedPreferencesUtils.setMemorySP(AppConstant.IS_WEIXIN_LOGIN, isWeixinLogin);
    }

    /**
     * Defaults to 0 when nothing is stored.
     */
    public static Integer getMoney() {
        if (money == null) {
            money = SharedPreferencesUtils.getMemorySP(AppConstant.MONEY, 0, Integer.class);
        }
        return money;
    }

    public static void setMoney(Integer money) {
        AppContext.money = money;
        SharedPreferencesUtils.setMemorySP(AppConstant.MONEY, money);
    }

    /**
     * Defaults to "" when no push client id is stored.
     */
    public static String getUserClientID() {
        if (clientId == null) {
            clientId = SharedPreferencesUtils.getMemorySP(AppConstant.USER_CLIENT_ID, "", String.class);
        }
        return clientId;
    }

    public static void setUserClientID(String userClientID) {
        AppContext.clientId = userClientID;
        SharedPreferencesUtils.setMemorySP(AppConstant.USER_CLIENT_ID, userClientID);
    }

    /**
     * The whole search history is kept as a single string, with default "".
     */
    public static String getSearchHistory() {
        if (str_history_search == null) {
            str_history_search = SharedPreferencesUtils.getMemorySP(AppConstant.SEARCH_HISTORY, "", String.class);
        }
        return str_history_search;
    }

    public static void setSearchHistory(String history_search) {
        AppContext.str_history_search = history_search;
        SharedPreferencesUtils.setMemorySP(AppConstant.SEARCH_HISTORY, history_search);
    }

    public static Boolean getSkill() {
        if (skill == null) {
            // A Boolean flag, defaulting to false.
            skill = SharedPreferencesUtils.getMemorySP(AppConstant.SKILL, false, Boolean.class);
        }
        return skill;
    }

    public static void setSkill(Boolean skill) {
        AppContext.skill = skill;
        SharedPreferencesUtils.setMemorySP(AppConstant.SKILL, skill);
    }

    /**
     * Defaults to "" until setLocalDataVersion stores a version string.
     */
    public static String getLocalDataVersion() {
        if (local_data_version == null) {
            local_data_version = SharedPreferencesUtils.getMemorySP(AppConstant.LOCAL_DATA_VERSION, "", String.class);
        }
        return local_data_version;
    }

    public static void setLocalDataVersion(String localDataVersion) {
        AppContext.local_data_version = localDataVersion;
        SharedPreferencesUtils.setMemorySP(AppConstant.LOCAL_DATA_VERSION, localDataVersion);
    }
    /**
     * Returns a primitive int by unboxing the cached Integer; the default is 0.
     */
    public static int getTaskNumber() {
        if (task_num == null) {
            task_num = SharedPreferencesUtils.getMemorySP(AppConstant.TASK_NUM, 0, Integer.class);
        }
        return task_num;
    }
    /**
     * The int is autoboxed into the cached Integer and written under TASK_NUM.
     */
    public static void setTaskNumber(int taskNumber) {
        AppContext.task_num = taskNumber;
        SharedPreferencesUtils.setMemorySP(AppConstant.TASK_NUM, taskNumber);
    }
}
