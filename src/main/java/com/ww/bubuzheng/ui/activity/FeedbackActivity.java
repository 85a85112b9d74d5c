/*
 * Collects feedback and hands it to FeedbackPresenter, which is asked for fresh user info on start
 * and given content, contact and the picked bitmap on commit. The image comes from a system
 * picker: onActivityResult decodes its answer and keeps it in feedbackBitmap until a successful
 * send clears it along with both fields. The presenter answers through the FeedbackView callbacks,
 * which store the fresh login data and show or hide the new-reply mark.
 */
package com.ww.bubuzheng.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.presenter.FeedbackPresenter;
import com.ww.bubuzheng.ui.activity.feedbacklist.FeedbackListActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Feedback form: content and contact (both required) and an optional picked image, which the
 * presenter uploads before sending the feedback; the toolbar link opens the feedback history.
 */
public class FeedbackActivity extends BaseActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {

    /**
     * Matched in onActivityResult to recognise the picker's answer.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_feedback_new)
    View viewFeedbackNew;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.et_feedback_contact)
    EditText etFeedbackContact;
    @BindView(R.id.iv_feedback_img)
    ImageView ivFeedbackImg;
    @BindView(R.id.btn_feedback_commit)
    Button btnFeedbackCommit;

    /**
     * The picked image, or null when none was picked.
     */
    private Bitmap feedbackBitmap;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initListener();
        // Fresh user data tells whether the history has a new reply.
        mPresenter.updateUserInfo();
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("意见反馈");
        tvRight.setText("历史反馈");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    private void initListener() {
        tvRight.setOnClickListener(v -> jumpToActivity(FeedbackListActivity.class));
        ivFeedbackImg.setOnClickListener(v -> {
            // ACTION_PICK with an image type lets the user choose a picture in any app that
            // handles it; the answer returns under REQUEST_PICK_IMAGE.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
        btnFeedbackCommit.setOnClickListener(v -> commit());
    }

    private void commit() {
        // Both fields are trimmed, so input of only spaces counts as empty.
        String content = etFeedbackContent.getText().toString().trim();
        String contact = etFeedbackContact.getText().toString().trim();
        // Content is checked before contact, so only the first missing field is reported.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入反馈内容");
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtils.show("请输入联系方式");
        } else {
            // feedbackBitmap is null here when no image was picked.
            mPresenter.toCommitFeedBack(content, contact, feedbackBitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a Uri changes nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // try-with-resources closes the stream whether decoding succeeds or not.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A file that is no image decodes to null and leaves the earlier choice in place.
                if (bitmap != null) {
                    feedbackBitmap = bitmap;
                    ivFeedbackImg.setImageBitmap(bitmap);
                }
            } catch (IOException | SecurityException e) {
                // Covers a Uri that cannot be opened and content the app may not read; the earlier
                // image stays.
                ToastUtils.show("图片读取失败");
            }
        }
    }

    @Override
    public void feedbackCommitSuccess() {
        ToastUtils.show("反馈成功");
        // Clearing the form and the bitmap after success keeps the next commit from resending the
        // same image.
        etFeedbackContent.setText("");
        etFeedbackContact.setText("");
        feedbackBitmap = null;
        ivFeedbackImg.setImageDrawable(null);
    }

    @Override
    public void getUserInfoSuccess(LoginBean.DataBean data) {
        // Stores the refreshed data for the rest of the app before using it here.
        UserInfoUtils.setLoginData(data);
        // viewFeedbackNew shows only while the user data flags new feedback.
        viewFeedbackNew.setVisibility(data.isIs_feedback_new() ? View.VISIBLE : View.GONE);
    }
}
