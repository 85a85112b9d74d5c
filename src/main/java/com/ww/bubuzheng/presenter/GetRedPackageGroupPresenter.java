/*
 * Drives a group red-packet screen. Three methods issue the same group-message request and differ
 * only in the view method that receives the page: initial load, load more and update. Grabbing a
 * packet and watching a video take a timestamp and a sign as arguments. getTimeStamp fetches
 * timestamp data and returns it together with the packet id, type and list position it was asked
 * for. Each callback passes the list position back unchanged, so the view can update the matching
 * row. makeAqrcode requests a code and returns it with the title and description supplied by the
 * caller.
 */
package com.ww.bubuzheng.presenter;

import com.ww.bubuzheng.bean.GroupMessageBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RobRedPackageBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.GetRedPackageGroupModel;
import com.ww.bubuzheng.ui.activity.group.GetRedPackageGroupView;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class GetRedPackageGroupPresenter extends BasePresenter<GetRedPackageGroupView> {
    private GetRedPackageGroupModel getRedPackageGroupModel = new GetRedPackageGroupModel();

    public GetRedPackageGroupPresenter(BaseActivity<GetRedPackageGroupView, GetRedPackageGroupPresenter> mActivity) {
        super(mActivity);
    }

    public void requestGroupMessage(String groupKey, int pageNum, int last_msg_id) {
        // groupKey, pageNum and last_msg_id go to the model unchanged. The result reaches
        // requestGroupMessageSuccess, and a failure is not passed on.
        getRedPackageGroupModel.requestGroupMessage(mContext, groupKey, pageNum, last_msg_id, new IBaseModel<GroupMessageBean.DataBean>() {
            @Override
            public void success(GroupMessageBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGroupMessageSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void onLoadMoreRequestGroupMessage(String groupKey, int pageNum, int last_msg_id) {
        // Same request as requestGroupMessage. This one routes to the load-more view methods and
        // also reports failure through loadMoreGroupMessageError.
        getRedPackageGroupModel.requestGroupMessage(mContext, groupKey, pageNum, last_msg_id, new IBaseModel<GroupMessageBean.DataBean>() {
            @Override
            public void success(GroupMessageBean.DataBean data) {
                if (getView() != null) {
                    getView().loadMoreGroupMessageSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().loadMoreGroupMessageError();
                }
            }
        });
    }

    public void getTimeStamp(int red_packet_id, int type, int list_position) {
        // None of the three ints is sent with this request. The callback keeps them and returns
        // them with the reply, so getTimeStamp(12, 1, 4) ends in getTimeStampSuccess(data, 12, 1,
        // 4).
        getRedPackageGroupModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(data, red_packet_id, type, list_position);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void robRedpackage(final int timestamp, String sign, int red_packet_id, final int list_position) {
        // Only red_packet_id of the two ids is sent to the model. Both red_packet_id and
        // list_position are returned to the view on either outcome, and a failure also carries the
        // model's code and data.
        getRedPackageGroupModel.robRedpackage(mContext, timestamp, sign, red_packet_id, new IRobRedpackage() {
            @Override
            public void success() {
                if (getView() != null) {
                    getView().robRedpackageSuccess(red_packet_id, list_position);
                }
            }

            @Override
            public void error(int code, RobRedPackageBean.DataBean data) {
                if (getView() != null) {
                    getView().robRedpackageError(code, data, red_packet_id, list_position);
                }
            }
        });
    }

    /**
     * title and desc are not sent to the model; they are handed back with the generated
     * code for sharing.
     */
    public void makeAqrcode(int type, final String title, final String desc, int invite_type, String group_id) {
        // type is both sent to the model and returned to the view with the generated data.
        getRedPackageGroupModel.makeAqrcode(mContext, type, invite_type, group_id, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() != null) {
                    getView().makeAqrcode(data, type, title, desc);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void updateGroupMessage(String groupKey, int pageNum, int last_msg_id) {
        // A third use of requestGroupMessage, routed to updateGroupMessageSuccess. A failure makes
        // no view call.
        getRedPackageGroupModel.requestGroupMessage(mContext, groupKey, pageNum, last_msg_id, new IBaseModel<GroupMessageBean.DataBean>() {
            @Override
            public void success(GroupMessageBean.DataBean data) {
                if (getView() != null) {
                    getView().updateGroupMessageSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void lookVideo(int timestamp, String sign, int red_packet_id, int list_position) {
        // Only timestamp and sign are sent. red_packet_id and list_position are kept for the view
        // and returned only on success.
        getRedPackageGroupModel.lookVideo(mContext, timestamp, sign, new IBaseModel<Object>() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().lookVideoSuccess(red_packet_id, list_position);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Callback for robRedpackage. Success carries no payload, while error carries a numeric code
     * and a data object from the model.
     */
    public interface IRobRedpackage {
        void success();

        void error(int code, RobRedPackageBean.DataBean data);
    }
}
