/*
 * Holds a response-shaped payload: a message, an integer return code and a list of category
 * entries. Each entry has a name, an id and a state string, all exposed through plain getters and
 * setters with no checks.
 */
package com.garlenia.kmbaselib.business.bean;

import java.util.List;

public class GetConfigReq {

    private String msg;
    private int ret;
    private List<DatasBean> datas;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * The class is static nested, so entries can be built without an enclosing GetConfigReq,
     * either empty or fully filled.
     */
    public static class DatasBean {

        private String categoryName;
        private String ID;
        private String state;

        public DatasBean() {

        }

        /**
         * Arguments come in id, name, state order, unlike the field order above.
         */
        public DatasBean(String ID, String categoryName, String state) {
            this.ID = ID;
            this.categoryName = categoryName;
            this.state = state;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
