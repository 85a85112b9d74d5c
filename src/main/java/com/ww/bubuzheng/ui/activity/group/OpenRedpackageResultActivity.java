/*
 * Shows the result of opening a red packet: the amount, the count received, a paged list of
 * recipients, an action button and a native banner ad. initData starts the ad and avatar loads,
 * requests page 1 for red_id, and builds the adapter; initListener then wires the button and
 * load-more. The button follows type from the last redResultSuccess. Type 1 goes to
 * CreateGroupActivity. Type 2 runs getTimeStamp, then getTimeStampSuccess signs and calls
 * openDoubleRed, and then openDoubleRedSuccess reloads page 1. Scrolling to the end requests page
 * page_find + 1, which loadMoreRedResultSuccess appends.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.UserRedResultAdapter;
import com.ww.bubuzheng.bean.RedDoubleBean;
import com.ww.bubuzheng.bean.RedResultBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.presenter.OpenRedpackageResultPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenRedpackageResultActivity extends BaseActivity<OpenRedpackageResultView, OpenRedpackageResultPresenter>
        implements OpenRedpackageResultView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_received_num)
    TextView tv_received_num;
    @BindView(R.id.tv_redpackage_money)
    TextView tvRedpackageMoney;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.rv_user_getinfo)
    RecyclerView rv_user_getinfo;
    @BindView(R.id.anb_native_banner)
    AdvertisementNativeBanner anb_native_banner;

    private UserRedResultAdapter userRedResultAdapter;
    private List<RedResultBean.DataBean.UserListBean> redResultList;
    /**
     * Button action from the server's button_info. It is 0 until the first result arrives, and a
     * click with 0 does nothing.
     */
    private int type;
    private int red_id;
    /**
     * Last page number the server returned; the initial 0 makes the first request ask for page 1.
     */
    private int page_find;
    private TTAdNative mTTAdNative;
    private UnifiedBannerView bv;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_open_redpackage_result;
    }

    @Override
    protected OpenRedpackageResultPresenter createPresenter() {
        return new OpenRedpackageResultPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        initListener();
    }

    private void initListener() {
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    jumpToActivity(CreateGroupActivity.class);
                    finish();
                } else if (type == 2) {
                    mPresenter.getTimeStamp();
                }
            }
        });

        // Load-more is bound to rv_user_getinfo, and its requests go through the presenter. The
        // callbacks end the loading state with complete, end or fail.
        userRedResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreRedResult(red_id, page_find + 1);
            }
        }, rv_user_getinfo);
    }

    private void initData() {
        red_id = getBundle().getInt("red_id");
        page_find = 0;
        redResultList = new ArrayList<>();

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);

        anb_native_banner.loadToutiaoExpressAd(this, mTTAdNative,5,5);

        if (UserInfoUtils.getLoginData() != null) {
            ImageLoaderManager.loadImage(this, UserInfoUtils.getLoginData().getFace_url(), iv_user_img);
        }
        mPresenter.redResult(red_id, page_find + 1);
        userRedResultAdapter = new UserRedResultAdapter(R.layout.item_red_result, redResultList);

        rv_user_getinfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_user_getinfo.setAdapter(userRedResultAdapter);

    }


    private void initToolbar() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void redResultSuccess(RedResultBean.DataBean data) {

        double red_money = data.getRed_money();
        int red_num = data.getRed_num();
        RedResultBean.DataBean.ButtonInfoBean button_info = data.getButton_info();
        int has_more = data.getHas_more();
        page_find = data.getPage_curr();
        List<RedResultBean.DataBean.UserListBean> userList = data.getUser_list();

        // red_money is a double joined directly to the text, so it appears in Java's default form;
        // for example, 1.5 shows as "1.5元".
        tvRedpackageMoney.setText(red_money + "元");
        type = button_info.getType();
        btnOpen.setText(button_info.getTitle());
        tvReminder.setText(Html.fromHtml(button_info.getDesc() + "<font color='#FF4F3A'>" + button_info.getRed_desc() + "</font>"));
        tv_received_num.setText("已领" + red_num + "个红包");
        // Full reload that replaces the list. It is used for page 1 and again after the double-red
        // call.
        redResultList.clear();
        redResultList.addAll(userList);

        userRedResultAdapter.notifyDataSetChanged();

        // has_more 1 re-enables load-more and 0 shows the end footer. Any other value leaves the
        // loading state as it was.
        if (has_more == 1) {
            userRedResultAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            userRedResultAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check, together with nulling the field, makes destroyView run at most once.
        if (anb_native_banner != null) {
            // 销毁ad
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean data) {
        int timestamp = data.getTimeStamp();
        // The signature input joins, in order, the user id, a fixed string, the server timestamp
        // and the login access token. Its MD5 is sent with that same timestamp, so changing the
        // parts or their order changes the signature.
        String toSign = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timestamp
                + UserInfoUtils.getLoginData().getLogin_access_token();
        String sign = MD5.getMD5(toSign);
        mPresenter.openDoubleRed(red_id, timestamp, sign);
    }

    @Override
    public void openDoubleRedSuccess(RedDoubleBean.DataBean data) {
        // Resets paging so that the reload starts again at page 1 and shows the updated result.
        page_find = 0;
        mPresenter.redResult(red_id, page_find + 1);
    }

    @Override
    public void loadMoreRedResultError() {
        // Fails the footer only while a load-more is in progress, so an error at any other moment
        // leaves the list state alone.
        if (userRedResultAdapter.isLoading()) {
            userRedResultAdapter.loadMoreFail();
        }

    }

    @Override
    public void loadMoreRedResultSuccess(RedResultBean.DataBean data) {

        int redNum = data.getRed_num();
        int has_more = data.getHas_more();
        page_find = data.getPage_curr();
        List<RedResultBean.DataBean.UserListBean> userList = data.getUser_list();
        // The received count is refreshed from every page, while the list is appended to rather
        // than replaced.
        tv_received_num.setText("已领" + redNum + "个红包");
        redResultList.addAll(userList);
        userRedResultAdapter.notifyDataSetChanged();

        if (has_more == 1) {
            userRedResultAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            userRedResultAdapter.loadMoreEnd();
        }
    }
}
