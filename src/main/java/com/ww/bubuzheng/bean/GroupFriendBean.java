package com.ww.bubuzheng.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of group/userList: one page of a red-packet group's members.
 */
public class GroupFriendBean {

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
     * Members page with the user's rank and what the user may do in the group.
     */
    public static class DataBean {

        /**
         * These are int flags, not booleans, unlike is_owner below.
         */
        private int has_more;
        private int page_curr;
        private GroupInfoBean group_info;
        /**
         * The user's rank in the group; GroupInfoBean.rankingX is the group's own rank, read from
         * the nested key.
         */
        private int ranking;
        /**
         * Both read false when the reply omits them.
         */
        private boolean is_show_invite;
        private boolean is_owner;
        /**
         * The screen appends an empty member as the "more" row, so that entry's strings are null
         * and its flags false.
         */
        private List<UserListBean> user_list;
        private ShareInfoBean share_info;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public int getRanking() {
            return ranking;
        }

        public boolean isIs_show_invite() {
            return is_show_invite;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * The group's standing.
         */
        public static class GroupInfoBean {

            /**
             * The key is "ranking", as in DataBean; the X keeps the two accessors apart.
             */
            @SerializedName("ranking")
            private int rankingX;

            public int getRankingX() {
                return rankingX;
            }
        }

        /**
         * One member. The screen also adds an empty one as the "more" row.
         */
        public static class UserListBean {

            private String face_url;
            private String name;
            /**
             * This is the member's own flag; DataBean.is_owner is about the current user.
             */
            private boolean is_owner;
            private boolean is_vip;

            public String getFace_url() {
                return face_url;
            }

            public String getName() {
                return name;
            }

            public boolean isIs_owner() {
                return is_owner;
            }

            public boolean isIs_vip() {
                return is_vip;
            }
        }

        /**
         * Link shared to WeChat: target address, title, description and picture.
         */
        public static class ShareInfoBean {

            private String jump_url;
            private String title;
            private String desc;
            private String img_url;

            public String getJump_url() {
                return jump_url;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
