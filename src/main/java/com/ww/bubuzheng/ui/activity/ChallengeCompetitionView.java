/*
 * Callbacks through which the challenge screen receives results: the participant list or its
 * failure, a server timestamp, challenge info, the sign-up result and share data.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.ApplyBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.SevenInfo;
import com.ww.bubuzheng.bean.SevenUsersBean;
import com.ww.bubuzheng.bean.TimeStampBean;

public interface ChallengeCompetitionView {
    void getSevenUsersSuccess(SevenUsersBean.DataBean data);

    void getSevenUsersFail();

    void getTimeStampSuccess(TimeStampBean.DataBean data);

    void requestSevenInfoSuccess(SevenInfo.DataBean data);

    void applySuccess(ApplyBean.DataBean data);

    /**
     * Carries the share type, link, title, image URL and description along with the generated
     * data.
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean bean, int share_type, String shareUrl, String title, String imageUrl, String description);
}
