/*
 * Runs the red-packet group home screen: four shortcut tiles, an animated earnings figure, a
 * button that moves those earnings into the balance, and a paged, pull-to-refresh list of groups.
 * Requests go from init and click handlers to the presenter, and results come back through the
 * RedPackageGroupView callbacks implemented here. page_find and has_more carry paging state
 * between the first-page and load-more callbacks, and localMoney holds the last shown earnings so
 * each animation starts from it. A transfer takes two calls in order: fetch a server timestamp,
 * then send a signed transfer. When not logged in, the first load, the transfer button, three
 * tiles and the join dialog call onLogin if a user id is stored, else WXLogin.
 */
package com.ww.bubuzheng.ui.fragment.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.HomeGroupListAdapter;
import com.ww.bubuzheng.bean.GroupHomeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.TransferBean;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.RedPackageGroupPresenter;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.activity.group.CreateGroupActivity;
import com.ww.bubuzheng.ui.activity.group.GetRedPackageGroupActivity;
import com.ww.bubuzheng.ui.activity.group.GroupRankingActivity;
import com.ww.bubuzheng.ui.activity.group.JoinGroupActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BaseFragment;
import com.ww.bubuzheng.ui.widget.YuEView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.groupdialog.JoinGroupDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包群
 */

public class RedPackageGroupFragment extends BaseFragment<RedPackageGroupView, RedPackageGroupPresenter> implements RedPackageGroupView, OnItemClickListener {

    /**
     * Assigned by RedPackageGroupFragment_ViewBinding from the inflated layout and nulled again on
     * unbind.
     */
    @BindView(R.id.tv_group_earning)
    YuEView tv_group_earning;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.btn_save_to_money)
    Button btn_save_to_money;
    @BindView(R.id.rv_group)
    RecyclerView rv_group;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Backing list handed to the adapter; it is only assigned in init and afterwards cleared,
     * refilled or appended in place, so the adapter keeps reading this same instance.
     */
    private List<GroupHomeBean.DataBean.GroupListBean> mGroupList;
    private HomeGroupListAdapter homeGroupListAdapter;

    /**
     * Maps tile label to icon resource; LinkedHashMap keeps insertion order, so tiles appear in
     * the order they are put.
     */
    private Map<String, Integer> groupTopItem;
    private CreateDialog dialog;

    /**
     * Set by a cast in init, which throws ClassCastException if the fragment is hosted by any
     * other activity.
     */
    private MainActivity mainActivity;
    /**
     * Page number last reported by the server; load more asks for the page after it.
     */
    private int page_find;
    /**
     * 1 keeps the load-more footer active, 0 ends it, and any other value leaves the adapter's
     * load state as it was.
     */
    private int has_more;
    /**
     * Earnings currently on screen; it starts at 0.0, so the first animation counts up from zero.
     */
    private double localMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_redpackage_group;
    }

    @Override
    protected Object requestData() {
        return "";
    }

    @Override
    protected void init() {
        initToolbar();
        // Safe to run before mainActivity is set, because the tile listeners only read
        // mainActivity when a tile is clicked.
        initGroupItem();
        mainActivity = (MainActivity) getActivity();
        mGroupList = new ArrayList<>();
        dialog = new CreateDialog(getActivity());
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg_start));
        // The adapter is built around mGroupList itself, so later clear/addAll calls plus
        // notifyDataSetChanged are what update the list.
        homeGroupListAdapter = new HomeGroupListAdapter(R.layout.item_home_group, mGroupList);
        rv_group.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_group.setAdapter(homeGroupListAdapter);
        //请求数据
        if (UserInfoUtils.isLogin()) {
            // Always asks for page 1; the reply arrives in requestGroupHome, which replaces the
            // list.
            mPresenter.requestGroupHome(1);
        } else {
            if (UserInfoUtils.hasUserId()) {
                mainActivity.onLogin("", SpUtils.getString("user_id"));
            } else if (!UserInfoUtils.hasUserId()) {
                mainActivity.WXLogin();
            }
        }
        // Must come after the adapter is created, since the load-more and item-click listeners are
        // registered on it.
        initListener();
    }

    private void initListener() {
        //将红包群收益转入余额
        btn_save_to_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtils.isLogin()) {
                    // Only fetches the server timestamp here; the transfer request itself is sent
                    // from getTimeStampSuccess.
                    mPresenter.getTimeStamp();
                } else {
                    if (UserInfoUtils.hasUserId()) {
                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    } else if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                    }
                }
            }
        });
        //下拉刷新群列表
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (UserInfoUtils.isLogin()) {
                // Load more is turned off while page 1 reloads and turned back on in
                // requestGroupHome once the refresh spinner is stopped.
                homeGroupListAdapter.setEnableLoadMore(false);
                mPresenter.requestGroupHome(1);
            }
        });
        //加载更多群列表
        homeGroupListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (UserInfoUtils.isLogin()) {
                    // Example: after page 2 has loaded, page_find is 2, so this requests page 3.
                    mPresenter.onLoadMoreGroupHome(page_find + 1);
                }
            }
        }, rv_group);

        homeGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserInfoUtils.isLogin()) {
                    // Ignores positions at or past the end of the list.
                    if (mGroupList.size() > position) {
                        Bundle bundle = new Bundle();
                        int group_id = mGroupList.get(position).getGroup_id();
                        bundle.putString("group_id", String.valueOf(group_id));
                        mainActivity.jumpToActivity(GetRedPackageGroupActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void initGroupItem() {
        groupTopItem = new LinkedHashMap<>();
        groupTopItem.put("创建红包群", R.mipmap.create_group);
        groupTopItem.put("加入红包群", R.mipmap.join_group);
        groupTopItem.put("群排行", R.mipmap.group_ranking);
        groupTopItem.put("红包攻略", R.mipmap.group_strategy);
        // The raw Map.Entry type is why the key and value are cast back to String and Integer
        // below.
        for (Map.Entry next : groupTopItem.entrySet()) {
            // Inflated with ll_group as parent so its layout params apply, but not attached;
            // addView attaches it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_item, ll_group, false);

            ll_group.addView(view);
            ImageView ivGroupItem = view.findViewById(R.id.iv_group_item);
            TextView tvGroupItem = view.findViewById(R.id.tv_group_item);
            tvGroupItem.setText((String) next.getKey());
            ivGroupItem.setImageResource((Integer) next.getValue());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tiles are told apart by their icon resource id, so each tile needs a
                    // distinct icon.
                    switch ((int) next.getValue()) {
                        case R.mipmap.create_group:
                            if (UserInfoUtils.isLogin()) {
                                mainActivity.jumpToActivity(CreateGroupActivity.class);
                            } else {
                                if (!UserInfoUtils.hasUserId()) {
                                    mainActivity.WXLogin();
                                } else if (UserInfoUtils.hasUserId()) {
                                    mainActivity.onLogin("", SpUtils.getString("user_id"));
                                }
                            }
                            break;
                        case R.mipmap.join_group:
                            if (UserInfoUtils.isLogin()) {
                                mainActivity.jumpToActivity(JoinGroupActivity.class);
                            } else {
                                if (!UserInfoUtils.hasUserId()) {
                                    mainActivity.WXLogin();
                                } else if (UserInfoUtils.hasUserId()) {
                                    mainActivity.onLogin("", SpUtils.getString("user_id"));
                                }
                            }
                            break;
                        case R.mipmap.group_ranking:
                            if (UserInfoUtils.isLogin()) {
                                mainActivity.jumpToActivity(GroupRankingActivity.class);
                            } else {
                                if (!UserInfoUtils.hasUserId()) {
                                    mainActivity.WXLogin();
                                } else if (UserInfoUtils.hasUserId()) {
                                    mainActivity.onLogin("", SpUtils.getString("user_id"));
                                }
                            }
                            break;
                        // The strategy tile opens a web page with no login check.
                        case R.mipmap.group_strategy:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Urls.RULE_TYPE10);
                            mainActivity.jumpToActivity(WebPageActivity.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText(R.string.group);
    }

    @Override
    protected RedPackageGroupPresenter createPresenter() {
        // mContext must be a BaseActivity here or the cast throws.
        return new RedPackageGroupPresenter((BaseActivity) mContext);
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        if (view.getId() == R.id.btn_join_group) {
            //判断是否登录，登录过，直接加入，未登录，跳登录页面
            if (UserInfoUtils.isLogin()) {
                String group_id = bundle.getString("group_id");
                mPresenter.addGroup(group_id);
            } else {
                if (UserInfoUtils.hasUserId()) {
                    mainActivity.onLogin("", SpUtils.getString("user_id"));
                } else if (!UserInfoUtils.hasUserId()) {
                    mainActivity.WXLogin();
                }
            }
        }
    }

    /**
     * Public reload of page 1 for the host; does nothing when not logged in.
     */
    public void updateData() {
        if (UserInfoUtils.isLogin()) {
            mPresenter.requestGroupHome(1);
        }
    }

    @Override
    public void requestGroupHome(GroupHomeBean.DataBean dataBean) {
        // Stores paging state first so the next load more continues from this page.
        page_find = dataBean.getPage_curr();
        has_more = dataBean.getHas_more();
        GroupHomeBean.DataBean.UserInfoBean user_info = dataBean.getUser_info();
        String red_money = user_info.getRed_money();
        boolean is_new_msg = user_info.isIs_new_msg();

        //更新本地金额
        if (dataBean.getPage_curr() == 1) {
            tv_group_earning.startAdd(4, localMoney, Double.valueOf(red_money));
            localMoney = Double.valueOf(red_money);
        }

        // The badge shows only when the flag is set and the count is positive; otherwise it is
        // hidden, which also clears an old badge.
        if (is_new_msg && user_info.getNew_msg_num() > 0) {
            mainActivity.showGroupNewMsg(user_info.getNew_msg_num());
        } else {
            mainActivity.hideGroupNewMsg();
        }

        GroupHomeBean.DataBean.TipGroupInfoBean tip_group_info = dataBean.getTip_group_info();
        // The tip dialog needs a non-empty face_url; a tip without one is ignored.
        if (tip_group_info != null && !TextUtils.isEmpty(tip_group_info.getFace_url())) {
            //红包群页面处于前台，显示提示对话框
            if (mainActivity.getCurrentTab() == 2) {
                String face_url = tip_group_info.getFace_url();
                int group_id = tip_group_info.getGroup_id();
                String name = tip_group_info.getName();
                // The one CreateDialog instance gets a fresh JoinGroupDialog for each response
                // that carries a tip.
                dialog.setDialog(new JoinGroupDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("face_url", face_url);
                bundle.putString("group_id", String.valueOf(group_id));
                bundle.putString("name", name);
                dialog.setArguments(bundle);
                //设置点击事件监听器
                dialog.setOnItemClickListener(RedPackageGroupFragment.this);
                //显示弹框
                dialog.showDialog();
            }
        }
        List<GroupHomeBean.DataBean.GroupListBean> group_list = dataBean.getGroup_list();
        // Replaces the list contents in place rather than appending, since this callback holds a
        // first page.
        mGroupList.clear();
        mGroupList.addAll(group_list);
        homeGroupListAdapter.notifyDataSetChanged();
        // Only after a pull-to-refresh: stops the spinner and re-enables the load more that the
        // refresh listener disabled.
        if (mSwipeRefreshLayout.isRefreshing()) {
            homeGroupListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (has_more == 1) {
            homeGroupListAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            homeGroupListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void addGroupSuccess(String msg) {
        // Reloads page 1 so the joined group's state shows in the list and earnings.
        mPresenter.requestGroupHome(1);
    }

    @Override
    public void onLoadMoreGroupHomeError() {
        // Reports a failure only while the adapter is in its loading state.
        if (homeGroupListAdapter.isLoading()) {
            homeGroupListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreGroupHomeSuccess(GroupHomeBean.DataBean dataBean) {
        // Appends the new page and advances page_find, so repeated load-mores walk through pages
        // in order.
        page_find = dataBean.getPage_curr();
        has_more = dataBean.getHas_more();
        List<GroupHomeBean.DataBean.GroupListBean> group_list = dataBean.getGroup_list();
        mGroupList.addAll(group_list);
        homeGroupListAdapter.notifyDataSetChanged();
        if (has_more == 1) {
            homeGroupListAdapter.loadMoreComplete();
        } else if (has_more == 0) {
            homeGroupListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean) {
        int timeStamp = dataBean.getTimeStamp();
        //生成MD5
        String s = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token();
        String sign = MD5.getMD5(s);
        // Second step of the transfer; the reply arrives in transferSuccess.
        mPresenter.transfer(timeStamp, sign);
    }

    @Override
    public void transferSuccess(TransferBean.DataBean dataBean) {
        // transfer_money is only used in the toast below.
        String transfer_money = dataBean.getTransfer_money();
        String red_money = dataBean.getRed_money();
        double money = dataBean.getUser_info().getMoney();

        //更新本地余额
        UserInfoUtils.getLoginData().setMoney(money);

        // Animates from the earnings shown before to the remaining earnings the server returns,
        // then keeps that as the next start.
        tv_group_earning.startAdd(4, localMoney, Double.valueOf(red_money));
        localMoney = Double.valueOf(red_money);

        //提示转账成功
        ToastUtils.show("成功转入￥" + transfer_money);
    }
}
