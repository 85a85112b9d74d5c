/*
 * Binds each user feedback record to a list row: the record id, phone number and text, an optional
 * attached image, an optional support reply with its own optional image, and a colored status
 * label. BaseQuickAdapter calls convert for every row it shows, and image loading goes through
 * ImageLoaderManager. Taps on either image are passed out through ItemShowImgClickListener with
 * that image's URL, so the host screen must register the listener with
 * setOnItemShowImgClickListener before the user can tap.
 */
package com.ww.bubuzheng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.FeedbackInfoBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackInfoBean.DataBean.FeedbackListBean, FeedbackListAdapter.FeedbackListViewHolder> {

    /**
     * These three fields are reassigned on every convert call, so they only hold the views of the
     * row bound most recently; each click handler is attached to the current row's view and reads
     * its URL from that row's item.
     */
    private ImageView ivFeedbackImg;
    private ImageView ivServiceImg;
    private LinearLayout ll_service_back;

    public FeedbackListAdapter(int layoutResId, List<FeedbackInfoBean.DataBean.FeedbackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(FeedbackListViewHolder helper, final FeedbackInfoBean.DataBean.FeedbackListBean item) {

        ivFeedbackImg = helper.getView(R.id.iv_feedback_img);
        ivServiceImg = helper.getView(R.id.iv_service_img);
        ll_service_back = helper.getView(R.id.ll_service_back);
        helper.setText(R.id.tv_feedback_id, "ID:" + item.getId());
        helper.setText(R.id.tv_feedback_tel, "手机号:" + item.getLink());
        helper.setText(R.id.tv_feedback_content, item.getContent());
        // The image view is hidden when the record has no image URL, and loading is skipped in
        // that case; visibility is set on every bind because row views are recycled.
        ivFeedbackImg.setVisibility(TextUtils.isEmpty(item.getImg_url()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImg_url())) {
            ImageLoaderManager.loadImage(mContext, item.getImg_url(), ivFeedbackImg);
        }

        // The whole reply block is shown only when reply text exists; the reply image inside it is
        // then shown or hidden by the same empty-URL rule as the feedback image.
        ll_service_back.setVisibility(TextUtils.isEmpty(item.getReply_content()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getReply_content())) {
            helper.setText(R.id.tv_service_content, item.getReply_content());
            ivServiceImg.setVisibility(TextUtils.isEmpty(item.getReply_url()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getReply_url())) {
                ImageLoaderManager.loadImage(mContext, item.getReply_url(), ivServiceImg);
            }

        }
        // Status 1, 2 and 3 each get their own label text and color resource; any other value
        // leaves the label as it was.
        switch (item.getStatus()) {
            case 1:
                helper.setTextColor(R.id.tv_feedback_status, mContext.getResources().getColor(R.color.feedback_status1));
                helper.setText(R.id.tv_feedback_status, "待处理");
                //设置颜色
                break;
            case 2:
                helper.setTextColor(R.id.tv_feedback_status, mContext.getResources().getColor(R.color.feedback_status2));
                helper.setText(R.id.tv_feedback_status, "处理中");
                //设置颜色
                break;
            case 3:
                helper.setTextColor(R.id.tv_feedback_status, mContext.getResources().getColor(R.color.feedback_status3));
                helper.setText(R.id.tv_feedback_status, "已完毕");
                //设置颜色
                break;
        }
        ivFeedbackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowImgListener.onItemShowImgClick(item.getImg_url());
            }
        });
        ivServiceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowImgListener.onItemShowImgClick(item.getReply_url());
            }
        });
    }

    public ItemShowImgClickListener mShowImgListener;

    public void setOnItemShowImgClickListener(ItemShowImgClickListener showImgClickListener) {
        mShowImgListener = showImgClickListener;
    }

    public interface ItemShowImgClickListener {

        void onItemShowImgClick(String url);
    }

    public class FeedbackListViewHolder extends BaseViewHolder {

        public FeedbackListViewHolder(View view) {
            super(view);
        }
    }
}
