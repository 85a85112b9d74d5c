package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of other/feedbackList: one page of the user's feedback with the service replies.
 */
public class FeedbackInfoBean {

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
     * One page of feedback; has_more is 1 while later pages exist.
     */
    public static class DataBean {

        private int has_more;
        private int page_curr;
        private List<FeedbackListBean> feedback_list;

        /**
         * 1 means another page follows; any other value, including 0 from a missing key, ends
         * paging.
         */
        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public List<FeedbackListBean> getFeedback_list() {
            return feedback_list;
        }

        /**
         * One feedback entry; status 1 waiting, 2 in progress, 3 done. Empty urls and reply mean
         * none.
         */
        public static class FeedbackListBean {

            /**
             * The id is a string, so compare ids with equals.
             */
            private String id;
            private String link;
            private String content;
            private String img_url;
            private String reply_content;
            private String reply_url;
            private int status;

            public String getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getContent() {
                return content;
            }

            public String getImg_url() {
                return img_url;
            }

            /**
             * Empty means no reply yet; a missing key gives null instead, so check for both.
             */
            public String getReply_content() {
                return reply_content;
            }

            public String getReply_url() {
                return reply_url;
            }

            /**
             * Values outside 1 to 3 are not defined; a missing key reads 0.
             */
            public int getStatus() {
                return status;
            }
        }
    }
}
