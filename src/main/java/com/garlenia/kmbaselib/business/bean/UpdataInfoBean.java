/*
 * Plain holder for update information: version name and code, a url, a description, a type and a
 * force-update value kept as an int. Fields are set only through the setters and read back through
 * the getters or toString.
 */
package com.garlenia.kmbaselib.business.bean;

public final class UpdataInfoBean {
    private String versionName;
    private int versionCode;
    private String url;
    private String description;
    private int type;
    /**
     * Held as an int, so any integer is accepted without range checks.
     */
    private int forceUpdate;

    public final String getVersionName() {
        return versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getForceUpdate() {
        return forceUpdate;
    }

    public final void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public String toString(){
        // Prints all six fields in declaration order, and a null string appears as the text
        // "null".
        return "UpdataInfoBean"
                + "(versionName=" + this.versionName + ", "
                + "versionCode=" + this.versionCode + ", "
                + "url=" + this.url + ", "
                + "description=" + this.description + ", "
                + "type=" + this.type + ", "
                + "forceUpdate=" + this.forceUpdate
                +")";
    }
}
