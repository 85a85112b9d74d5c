package com.ww.bubuzheng.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of task/dayRed, today's invite red packets.
 */
public class DayRedInfoBean {

    /**
     * Field names are the reply's JSON keys.
     */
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
     * The two red packets, the scrolling winner lines and the invite share data.
     */
    public static class DataBean {

        /**
         * Gson fills it as an ArrayList, which the home page relies on when it puts it in a
         * Bundle.
         */
        private List<RedInfoBean> red_info;
        /**
         * Text lines shown one by one, as they come.
         */
        private List<String> red_list;
        /**
         * Neither Serializable nor Parcelable, so it cannot go in a Bundle as it is, unlike
         * RedInfoBean.
         */
        private ShareInfoBean share_info;

        public List<RedInfoBean> getRed_info() {
            return red_info;
        }

        public List<String> getRed_list() {
            return red_list;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * One red packet; Parcelable because the list is handed to InviteRedPackageDialog in a
         * Bundle.
         */
        public static class RedInfoBean implements Parcelable {

            /**
             * 0 still locked, 1 saved.
             */
            private int status;
            /**
             * Amount in yuan; kept as a double.
             */
            private double red_money;
            /**
             * Range text, e.g. "1~5元".
             */
            private String red_range;

            /**
             * Reads in the same order writeToParcel writes: int, double, String. Changing either
             * order alone corrupts the values.
             */
            protected RedInfoBean(Parcel in) {
                status = in.readInt();
                red_money = in.readDouble();
                red_range = in.readString();
            }

            /**
             * Android finds the creator only through a public static field named CREATOR.
             */
            public static final Creator<RedInfoBean> CREATOR = new Creator<RedInfoBean>() {
                @Override
                public RedInfoBean createFromParcel(Parcel in) {
                    return new RedInfoBean(in);
                }

                @Override
                public RedInfoBean[] newArray(int size) {
                    return new RedInfoBean[size];
                }
            };

            public int getStatus() {
                return status;
            }

            public double getRed_money() {
                return red_money;
            }

            public String getRed_range() {
                return red_range;
            }

            @Override
            public int describeContents() {
                // 0 because no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the order the Parcel constructor reads. A new field must be added to
                // both, at the same place.
                dest.writeInt(status);
                dest.writeDouble(red_money);
                dest.writeString(red_range);
            }
        }

        /**
         * Invite share data.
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
    }
}
