package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of pupil/info: the apprentice page with its reward, master and apprentice list.
 */
public class PupilInfoBean {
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
     * One page of the apprentice list plus, on page 1, the user's reward, ticker and share card.
     */
    public static class DataBean {
        /**
         * 1 while more pages follow, 0 on the last page.
         */
        private int has_more;
        private int page_curr;
        private UserInfoBean user_info;
        private List<UserListBean> user_list;
        private List<TipListBean> tip_list;
        private ShareInfoBean share_info;
        private BindTipInfoBean bind_tip_info;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public List<TipListBean> getTip_list() {
            return tip_list;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public BindTipInfoBean getBind_tip_info() {
            return bind_tip_info;
        }

        /**
         * The user's own apprentice reward state and bound master.
         */
        public static class UserInfoBean {
            private int uid;
            /**
             * 0 running, 1 ended, 2 reward collected.
             */
            private int status;
            private String top_money;
            /**
             * The master; null or without face_url while none is bound.
             */
            private InviteInfoBean invite_info;

            public int getUid() {
                return uid;
            }

            public int getStatus() {
                return status;
            }

            public String getTop_money() {
                return top_money;
            }

            public InviteInfoBean getInvite_info() {
                return invite_info;
            }

            /**
             * The master who invited the user.
             */
            public static class InviteInfoBean {
                private String name;
                private String face_url;

                public String getName() {
                    return name;
                }

                public String getFace_url() {
                    return face_url;
                }
            }
        }

        /**
         * One apprentice record: who joined under whom and the reward it earned.
         */
        public static class UserListBean {
            private String to_name;
            private String to_face_url;
            /**
             * Empty for a direct apprentice, set for an apprentice's apprentice.
             */
            private String to_to_face_url;
            private String to_to_name;
            private int get_money;
            private String create_time;

            public String getTo_name() {
                return to_name;
            }

            public String getTo_face_url() {
                return to_face_url;
            }

            public String getTo_to_face_url() {
                return to_to_face_url;
            }

            public String getTo_to_name() {
                return to_to_name;
            }

            public int getGet_money() {
                return get_money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        /**
         * One line of the rolling news ticker.
         */
        public static class TipListBean {
            private String name;
            private String desc;
            private String face_url;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getFace_url() {
                return face_url;
            }
        }

        /**
         * Share card: title, description, picture and link.
         */
        public static class ShareInfoBean {
            private String title;
            private String desc;
            private String img_url;
            private String jump_url;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getJump_url() {
                return jump_url;
            }
        }

        /**
         * Notice shown once after binding a master.
         */
        public static class BindTipInfoBean {
            private boolean is_show;
            private String get_money;

            public boolean isIs_show() {
                return is_show;
            }

            public String getGet_money() {
                return get_money;
            }
        }
    }
}
