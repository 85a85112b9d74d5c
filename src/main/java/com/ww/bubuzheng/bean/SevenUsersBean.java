package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of task/sevenUsers: a further page of the seven-day challenge ranking.
 */
public class SevenUsersBean {
    private int ok;
    private String msg;
    private DataBean data;

    public int getOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of ranked participants.
     */
    public static class DataBean {
        /**
         * No page_curr comes back, unlike the other paged replies. The page that was asked for is
         * the only record of position.
         */
        private int has_more;
        /**
         * Same rows as the first page in SevenInfo.
         */
        private List<SevenInfo.DataBean.UserListBean> user_list;

        public int getHas_more() {
            return has_more;
        }

        /**
         * This shares its row type with SevenInfo, so a change to that type changes both replies.
         */
        public List<SevenInfo.DataBean.UserListBean> getUser_list() {
            return user_list;
        }
    }
}
