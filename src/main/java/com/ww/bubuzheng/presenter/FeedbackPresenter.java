/*
 * Submits user feedback with an optional image, and refreshes user info, for the feedback view.
 * toCommitFeedBack is the entry point. With a bitmap, it first writes the bitmap as a JPEG under
 * external storage, uploads that file, and on upload success calls feedbackCommit with the
 * returned photo name. Without a bitmap, it commits at once with an empty image field.
 * feedbackCommit notifies the view only on success. updateUserInfo is an independent request.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.ww.bubuzheng.bean.FeedbackImgBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.model.FeedbackModel;
import com.ww.bubuzheng.ui.activity.FeedbackView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private FeedbackModel feedbackModel = new FeedbackModel();

    public FeedbackPresenter(Context mContext) {
        super(mContext);
    }

    public void feedbackCommit(String feedbackContent, String feedbackContact, String feedbackImgUrl) {
        feedbackModel.feedbackCommit(mContext, feedbackContent, feedbackContact, feedbackImgUrl, new IBaseModel<Object>() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().feedbackCommitSuccess();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void toCommitFeedBack(final String feedbackContent, final String feedbackContact, Bitmap feedbackBitmap) {
        // A null bitmap skips the file write and the upload, so the commit carries an empty image
        // string.
        if (feedbackBitmap != null) {
            try {
                // The file name is fixed, so each call writes to the same file in the same folder.
                File file = bitmapTransformFile(feedbackBitmap, "feedback_img");
                feedbackModel.commitFeedBackImg(mContext, file, new IBaseModel<FeedbackImgBean.DataBean>() {
                    @Override
                    public void success(FeedbackImgBean.DataBean data) {
                        // The upload reply's photo name becomes the image field of the commit, so
                        // the second request starts only after the upload succeeds.
                        String feedbackImgUrl = data.getPhoto_name();
                        feedbackCommit(feedbackContent, feedbackContact, feedbackImgUrl);
                    }

                    @Override
                    public void error() {
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The empty string stands in for the image field when no picture was chosen.
            feedbackCommit(feedbackContent, feedbackContact, "");
        }
    }

    private File bitmapTransformFile(Bitmap bitmap, String fileName) throws IOException {
        // The folder sits directly under the external storage root. mkdir runs only when the
        // folder does not exist yet.
        String rootPath = Environment.getExternalStorageDirectory() + "/bubuzhenggif";
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        File myCaptureFile = new File(rootFile, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // The bitmap is written as a JPEG at quality 80. The file name passed in has no extension.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        // The stream is flushed and closed before returning, so the upload reads the complete
        // file.
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    public void updateUserInfo() {
        feedbackModel.getUserInfo(mContext, new IBaseModel<LoginBean.DataBean>() {
            @Override
            public void success(LoginBean.DataBean data) {
                if (getView() != null) {
                    getView().getUserInfoSuccess(data);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
