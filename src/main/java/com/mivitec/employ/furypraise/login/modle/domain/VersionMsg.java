/*
 * Holds the app version check reply as a plain bean. Each getter and setter only returns or stores
 * its field, with no checks, so the two ints read 0 and the three strings read null until they are
 * set.
 */
package com.mivitec.employ.furypraise.login.modle.domain;

/**
 * The reply of /common/get_android_version: the newest app version, the lowest one still allowed,
 * its name, the update text and the download address.
 */
public class VersionMsg {
    private int versionNum;
    /**
     * minVersionNum is a whole number like versionNum, so the two compare numerically; it stays 0
     * when the reply lacks it.
     */
    private int minVersionNum;
    private String versionName;
    private String upgradeMsg;
    /**
     * Stored as the text received; nothing here checks that it is a usable address.
     */
    private String downloadUrl;

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public int getMinVersionNum() {
        return minVersionNum;
    }

    public void setMinVersionNum(int minVersionNum) {
        this.minVersionNum = minVersionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpgradeMsg() {
        return upgradeMsg;
    }

    public void setUpgradeMsg(String upgradeMsg) {
        this.upgradeMsg = upgradeMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
