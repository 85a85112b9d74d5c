/*
 * Holds one chat page of a group as nested objects read through getters. The top level has ok and
 * msg, then DataBean with the display switches, the progress value, the header, the message rows,
 * paging and the share link. Message rows can be read but not changed, except is_get, whose setter
 * lets a loaded row be updated in place without fetching the page again. Absent objects and lists
 * read as null, numbers as 0 and booleans as false, so a switch that is false cannot be told apart
 * from one that is missing.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/message: one page of a red-packet group's chat, newest first.
 */
public class GroupMessageBean {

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
     * Chat page with the group header, the red-packet progress and the tips shown above it.
     */
    public static class DataBean {

        /**
         * The three is_show_* flags are independent booleans, so any mix of them can be true at
         * once.
         */
        private boolean is_show_invite;
        private boolean is_show_progress;
        private boolean is_show_seven_jump;
        /**
         * No range is enforced here; whatever scale the reply uses passes through unchanged.
         */
        private float progress_val;
        /**
         * Must not be null: an empty string hides the ticker.
         */
        private String tip_roll_msg;
        private GroupInfoBean group_info;
        private String user_add_msg;
        /**
         * Unset, this reads 0, which is the same as a real id of 0.
         */
        private int last_msg_id;
        private String end_tip_msg;
        /**
         * The list is null if it was never set, and nothing here sorts or filters the rows.
         */
        private List<MessageListBean> message_list;
        private int page_curr;
        /**
         * This is an int flag, compared as a number rather than tested as a boolean.
         */
        private int has_more;
        private ShareInfoBean share_info;
        private boolean first_in_today;

        public boolean isIs_show_invite() {
            return is_show_invite;
        }

        public boolean isIs_show_progress() {
            return is_show_progress;
        }

        public boolean isIs_show_seven_jump() {
            return is_show_seven_jump;
        }

        public float getProgress_val() {
            return progress_val;
        }

        public String getTip_roll_msg() {
            return tip_roll_msg;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public String getUser_add_msg() {
            return user_add_msg;
        }

        public int getLast_msg_id() {
            return last_msg_id;
        }

        public String getEnd_tip_msg() {
            return end_tip_msg;
        }

        public List<MessageListBean> getMessage_list() {
            return message_list;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public int getHas_more() {
            return has_more;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public boolean isFirst_in_today() {
            return first_in_today;
        }

        /**
         * Group name and member count.
         */
        public static class GroupInfoBean {

            private String name;
            private int sign_num;

            public String getName() {
                return name;
            }

            public int getSign_num() {
                return sign_num;
            }
        }

        /**
         * One chat message; type 1 joined, 2 red packet, 3 text, 4 ad.
         */
        public static class MessageListBean {

            private int message_id;
            private int type;
            private String name;
            private String face_url;
            /**
             * This is the sender's own flag; the inviter's flag lives in InviteInfoBean.
             */
            private boolean is_vip;
            private String user_name;
            private String content;
            private String show_time;
            private int red_id;
            private String red_title;
            private boolean is_get;
            /**
             * Null unless someone invited the user who joined. The getter's lower-case spelling is
             * what the adapter calls.
             */
            private InviteInfoBean invite_info;

            public int getMessage_id() {
                return message_id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public boolean isIs_vip() {
                return is_vip;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getContent() {
                return content;
            }

            public String getShow_time() {
                return show_time;
            }

            public int getRed_id() {
                return red_id;
            }

            public String getRed_title() {
                return red_title;
            }

            public boolean isIs_get() {
                return is_get;
            }

            /**
             * This is the only setter in the message row, so is_get is the one field that can
             * change after the page is read. Because the row is held by reference, the change is
             * seen by every holder of this object.
             */
            public void setIs_get(boolean is_get) {
                this.is_get = is_get;
            }

            public InviteInfoBean getinvite_info() {
                return invite_info;
            }

            /**
             * The member who invited the new one.
             */
            public static class InviteInfoBean {

                private String name;
                private boolean is_vip;

                public String getName() {
                    return name;
                }

                public boolean isIs_vip() {
                    return is_vip;
                }
            }
        }

        /**
         * Link shared to WeChat: target address, title, description and picture.
         */
        public static class ShareInfoBean {

            /**
             * The four fields match GroupProgressBean's ShareInfoBean, but it is a separate type,
             * so one cannot be passed where the other is expected without copying.
             */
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
