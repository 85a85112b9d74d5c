package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.LoginBean;

/**
 * Callbacks from FeedbackPresenter to the feedback screen.
 */
public interface FeedbackView {
    /**
     * The feedback (and its image, if any) was accepted by the server.
     */
    void feedbackCommitSuccess();

    /**
     * The user's data was reloaded.
     */
    void getUserInfoSuccess(LoginBean.DataBean data);
}
