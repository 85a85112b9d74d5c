/*
 * Shows nearby and hot group lists in two tabs, lets the user join a group, and sells an extra
 * join slot through WeChat or Alipay when a join is refused. Each nearby request reads the last
 * known location fix, and list pages come back from the presenter into addListSuccess, which
 * replaces the list, or addListLoadMoreSuccess, which appends to it. The fields page_find,
 * last_index, can_add_num, invite_num and share_info carry server state between these replies and
 * later clicks. A WeChat payment finishes through an EventBus event gated by AppConfig.payStatus,
 * while Alipay reports back through a callback.
 */
package com.ww.bubuzheng.ui.activity.group;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.AddGroupAdapter;
import com.ww.bubuzheng.bean.AddGroupBean;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.bean.PayAddBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.JoinGroupPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.GeneralOneLineBtnDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, view callback and dialog-item listener, so every dialog opened
 * here reports back to OnItemClick.
 */
public class JoinGroupActivity extends BaseActivity<JoinGroupView, JoinGroupPresenter> implements View.OnClickListener,JoinGroupView, OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.tv_add_more_group)
    TextView tv_add_more_group;
    @BindView(R.id.tv_can_join_group_num)
    TextView tv_can_join_group_num;
    @BindView(R.id.tv_no_group)
    TextView tv_no_group;
    @BindView(R.id.rv_add_group)
    RecyclerView rv_add_group;
    private AddGroupAdapter addGroupAdapter;
    private List<AddListBean.DataBean.GroupListBean> addGroupList;
    private RxPermissions rxPermissions;
    private LocationManager locationManager;
    /**
     * Last page number the server reported for the current tab, with 0 meaning none loaded. Every
     * request asks for page_find+1, so a reset asks for page 1, and a reply with page_curr 2 makes
     * the next load-more ask for page 3.
     */
    private int page_find;
    /**
     * Cursor from the latest reply, sent back only with load-more requests; first-page requests
     * send 0.
     */
    private int last_index;
    /**
     * Taken from the latest list reply and forwarded as strings to InviteRewardActivity; it stays
     * 0 until the first reply arrives.
     */
    private int invite_num;
    private int can_add_num; //可加入群数
    /**
     * Stays null until the first list reply, so opening the invite screen before then passes null.
     */
    private AddListBean.DataBean.ShareInfoBean share_info;//分享信息

    /**
     * One dialog host reused for both the join-refused dialog and the pay-way dialog; setDialog
     * swaps its content before each show.
     */
    private CreateDialog dialog;

    @Override
    protected JoinGroupPresenter createPresenter() {
        return new JoinGroupPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets WeChatPayEventBus receive events on the main thread; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
        
        
        // First load of tab 0. On Android M and later, location permission is requested at
        // runtime; earlier versions read the location directly. With no enabled provider or a null
        // fix, no request is sent and the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions.request( ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The granted flag is ignored and the permission is checked again, so
                            // the location is read only when the system reports it granted.
                            if (checkSelfPermission(ACCESS_FINE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED) {
                                String locationProvider = judgeProvider(locationManager);
                                if (locationProvider != null) {
                                    @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(locationProvider);
                                    if (location != null) {
                                        //经度
                                        double lng = location.getLongitude();
                                        //纬度
                                        double lat = location.getLatitude();
                                        // Type 1 is the nearby list, matching tab position 0 plus
                                        // 1 used by load-more. page_find is 0 here, so page 1 is
                                        // requested.
                                        mPresenter.addList(1, lng, lat,0,page_find+1);
                                    }
                                } else {
                                    addGroupAdapter.notifyDataSetChanged();
                                }
                            } else {
                                addGroupAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            String locationProvider = judgeProvider(locationManager);
            if (locationProvider != null) {
                @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(locationProvider);
                if (location != null) {
                    //经度
                    double lng = location.getLongitude();
                    //纬度
                    double lat = location.getLatitude();

                    mPresenter.addList(1, lng, lat,0,page_find+1);
                }
            }
        }
        // The tab listener is attached only after initData has added the tabs, so selecting the
        // first tab while adding does not start a second nearby request.
        initListener();
    }
    

    private void initListener() {
        tv_add_more_group.setOnClickListener(this);
        tv_no_group.setOnClickListener(this);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    updateNearbyGroup();
                } else if (tab.getPosition() == 1) {
                    updateHotGroup();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //加载更多
        addGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Type is the selected tab position plus one (tab 0 gives 1, tab 1 gives 2),
                // matching the first-page requests. Coordinates are sent as 0, and last_index
                // continues from the previous reply.
                mPresenter.addListLoadMore(tab_layout.getSelectedTabPosition()+1,0,0,last_index,page_find+1);
            }
        }, rv_add_group);


        //加群
        addGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows already joined are ignored. The position is passed along so addGroupSuccess
                // can find the row again.
                if(!addGroupList.get(position).isIs_add()){
                    int groupId = addGroupList.get(position).getGroup_id();
                    mPresenter.addGroup(groupId,position);
                }
            }
        });

    }

    private void updateHotGroup() {
        page_find = 0;
        // The old tab's rows disappear before the request, so none of them can be tapped.
        addGroupList.clear();
        addGroupAdapter.notifyDataSetChanged();
        mPresenter.addList(2, 0, 0,0,page_find+1);
    }


    /**
     * Must run before anything touches addGroupList, rxPermissions or locationManager. The adapter
     * wraps addGroupList itself, so clear or addAll followed by a notify is how list changes reach
     * the screen.
     */
    private void initData() {
        page_find = 0;
        rxPermissions = new RxPermissions(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        addGroupList = new ArrayList<>();

        dialog = new CreateDialog(this);

        String[] titles = {"附近群", "热门群"};
        for (String title : titles) {
            tab_layout.addTab(tab_layout.newTab().setText(title));
        }
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);




        addGroupAdapter = new AddGroupAdapter(R.layout.item_add_group,addGroupList);
        rv_add_group.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rv_add_group.setAdapter(addGroupAdapter);
    }


    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText("加入红包群");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View v) {
        // The add-more button and dialog button 1 build the same bundle from the last list reply;
        // before any reply it holds 0, 0 and null.
        switch (v.getId()) {
            case R.id.tv_add_more_group:
                Bundle bundle = new Bundle();
                bundle.putString("invite_num",String.valueOf(invite_num));
                bundle.putString("can_add_num",String.valueOf(can_add_num));
                bundle.putSerializable("share_info", share_info);
                jumpToActivity(InviteRewardActivity.class,bundle);

                break;

            case R.id.tv_no_group:
                // Underlines the text, then opens the create-group screen and closes this one.
                tv_no_group.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                jumpToActivity(CreateGroupActivity.class);
                finish();
                break;

        }
    }

    /**
     * Picks from enabled providers only, preferring network over GPS. With neither enabled it
     * shows a toast and returns null, and callers then send no request.
     */
    private String judgeProvider(LocationManager locationManager) {
        //获取所有可用的位置提供器
        List<String> prodiverlist = locationManager.getProviders(true);
        if (prodiverlist.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            return LocationManager.NETWORK_PROVIDER;
        } else if (prodiverlist.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            return LocationManager.GPS_PROVIDER;
        }
        Toast.makeText(this, "请打开网络或手机GPS", Toast.LENGTH_SHORT).show();
        return null;
    }


    @Override
    public void addListSuccess(AddListBean.DataBean dataBean) {
        // Replaces the whole list and is used for page 1 of either tab. hasMore 1 keeps load-more
        // active, 0 ends it, and any other value leaves the load-more state unchanged.
        int hasMore = dataBean.getHas_more();
        page_find = dataBean.getPage_curr();
        last_index = dataBean.getLast_index();
        List<AddListBean.DataBean.GroupListBean> group_list = dataBean.getGroup_list();
        addGroupList.clear();
        addGroupList.addAll(group_list);
        addGroupAdapter.notifyDataSetChanged();

        invite_num = dataBean.getInvite_num();
        can_add_num = dataBean.getCan_add_num();
        // Html.fromHtml renders the count in a larger colored font inside the sentence.
        tv_can_join_group_num.setText(Html.fromHtml("还能加入<big><font color='#FF5400'>"+can_add_num+"</font></big>个红包群"));

        if(hasMore == 1){
            addGroupAdapter.loadMoreComplete();
        }else if(hasMore == 0){
            addGroupAdapter.loadMoreEnd();
        }

        // The empty-state link appears only on the nearby tab; an empty hot tab still shows the
        // empty list.
        if(tab_layout.getSelectedTabPosition() == 0 && group_list.size() <= 0){
            rv_add_group.setVisibility(View.GONE);
            tv_no_group.setVisibility(View.VISIBLE);
        }else{
            rv_add_group.setVisibility(View.VISIBLE);
            tv_no_group.setVisibility(View.GONE);
        }

        share_info = dataBean.getShare_info();

    }

    @Override
    public void addListLoadMoreSuccess(AddListBean.DataBean dataBean) {
        // Appends a page after load-more. page_find and last_index take the reply's values, so the
        // next scroll continues from there.
        int hasMore = dataBean.getHas_more();
        page_find = dataBean.getPage_curr();
        last_index = dataBean.getLast_index();
        List<AddListBean.DataBean.GroupListBean> group_list = dataBean.getGroup_list();
        addGroupList.addAll(group_list);
        addGroupAdapter.notifyDataSetChanged();

        if(hasMore == 1){
            addGroupAdapter.loadMoreComplete();
        }else if(hasMore == 0){
            addGroupAdapter.loadMoreEnd();
        }

    }
    @Override
    public void addListLoadMoreError() {
        // loadMoreFail is called only while the adapter is in its loading state.
        if (addGroupAdapter.isLoading()) {
            addGroupAdapter.loadMoreFail();
        }
    }

    @Override
    public void addGroupSuccess(AddGroupBean.DataBean dataBean, int group_id, int position) {
        ToastUtils.show("加入群成功");
        // The server's new remaining count replaces the local one.
        can_add_num = dataBean.getCan_add_num();
        tv_can_join_group_num.setText(Html.fromHtml("还能加入<big><font color='#FF5400'>"+can_add_num+"</font></big>个红包群"));
        // The row is updated only if it still holds the clicked group; after a refresh between
        // the request and this reply no row is changed.
        if (position < addGroupList.size() && addGroupList.get(position).getGroup_id() == group_id) {
            addGroupList.get(position).setIs_add(true);
            addGroupAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addGroupError(int code, String message) {
        // Error code 276 opens a two-button dialog (invite friends, or buy a slot). Its bundle
        // type 1 is read back in OnItemClick. Any other code only toasts the server message.
        if(code == 276){
            GeneralOneLineBtnDialog generalOneLineBtnDialog = new GeneralOneLineBtnDialog(mContext);
            dialog.setDialog(generalOneLineBtnDialog);

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("title", "加入失败");
            bundle.putString("content", "每邀请1个好友可多加入1个红包群<font color='#AD111B'>（1个群全年可领约￥36元红包）</font>");
            bundle.putString("btn1", "邀请好友");
            bundle.putString("btn2", "限时特惠解锁");

            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();

            // Applied to the same dialog instance after showDialog.
            generalOneLineBtnDialog.isShowCloseText(false);
        }else{
            ToastUtils.show(message);
        }

    }

    @Override
    public void payAddCallBack(int type, PayAddBean.DataBean payAddBean) {
        // Type 1 is WeChat and type 2 is Alipay; other values do nothing. For WeChat, the package
        // field is set to Sign=WXPay before the order goes to WxPayUtil. payStatus 9 marks the
        // next WeChat pay event as this slot purchase. Without pay info, payStatus is left
        // unchanged.
        if(type == 1){//微信支付
            PayAddBean.DataBean.PayInfoBean payInfoBean = payAddBean.getPay_info();
            if (payInfoBean != null) {
                WxPayUtil payUtil = new WxPayUtil();
                payInfoBean.setPackageX("Sign=WXPay");
                payUtil.MoreGroupPay(payInfoBean);
                AppConfig.payStatus = 9;
            }
        }else if(type == 2){//支付宝
            PayAddBean.DataBean.AliPayinfoBean aliPayinfoBean = payAddBean.getAli_payinfo();
            aliPayinfoBean.getOrder_id();
            // The order string goes to AlipayUtil; success shows the bought slot, and failure only
            // shows a toast.
            String orderString = aliPayinfoBean.getOrderString();
            aliPay(orderString);
        }
    }

    private void aliPay(String orderString) {
        AlipayUtil aliPayUtil = new AlipayUtil(orderString, this);
        aliPayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                getMoreGroupSuccess();
            }

            @Override
            public void payFailed(String result) {
                ToastUtils.show("支付失败");
            }
        });
        // The result listener is set before confirmPay so the outcome reaches it.
        aliPayUtil.confirmPay();
    }

    private void getMoreGroupSuccess() {
        // Shows one more than the last count the server reported. can_add_num itself is unchanged,
        // so the next server reply sets the shown value again.
        tv_can_join_group_num.setText(Html.fromHtml("还能加入<big><font color='#FF5400'>"+(can_add_num+1)+"</font></big>个红包群"));
        ToastUtils.show( "购买成功，可多加入1个群");
    }

    /**
     * Clears the list first so the previous tab's rows vanish. It then runs the same permission
     * and location steps as init, with page_find reset so page 1 is requested.
     */
    private void updateNearbyGroup() {
        page_find = 0;
        addGroupList.clear();
        addGroupAdapter.notifyDataSetChanged();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions.request( ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (checkSelfPermission(ACCESS_FINE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED) {
                                String locationProvider = judgeProvider(locationManager);
                                if (locationProvider != null) {
                                    @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(locationProvider);
                                    if (location != null) {
                                        //经度
                                        double lng = location.getLongitude();
                                        //纬度
                                        double lat = location.getLatitude();
                                        mPresenter.addList(1, lng, lat,0,page_find+1);
                                    }
                                } else {
                                    addGroupAdapter.notifyDataSetChanged();
                                }
                            } else {
                                addGroupAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            String locationProvider = judgeProvider(locationManager);
            if (locationProvider != null) {
                @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(locationProvider);
                if (location != null) {
                    //经度
                    double lng = location.getLongitude();
                    //纬度
                    double lat = location.getLatitude();
                    mPresenter.addList(1, lng, lat,0,page_find+1);
                }
            }
        }
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        // Receives clicks from both dialogs hosted by dialog. These are the join-refused dialog
        // (buttons 1 and 2, checked for type 1) and the pay-way dialog, whose pay button sends the
        // chosen payWay to the presenter; the presenter's answer arrives in payAddCallBack.
        switch (view.getId()) {
            case R.id.tv_general_btn1:
                if(bundle.getInt("type") == 1){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("invite_num",String.valueOf(invite_num));
                    bundle1.putString("can_add_num",String.valueOf(can_add_num));
                    bundle1.putSerializable("share_info", share_info);
                    jumpToActivity(InviteRewardActivity.class,bundle1);
                }

                break;
            case R.id.tv_general_btn2:
                if(bundle.getInt("type") == 1){
                    // Replaces the shared host's content with the pay-way chooser and registers
                    // this activity again for its clicks.
                    PayWayDialog  payWayDialog = new PayWayDialog(this);
                    dialog.setDialog(payWayDialog);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                break;
            case R.id.btn_pay:
                int payWay = bundle.getInt("payWay");
                mPresenter.payAdd(payWay);
                break;

            default:
                break;
        }
    }


    /**
     * 微信支付状态通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent payEvent) {
        // Acts only when payStatus is 9, which payAddCallBack sets. A success resets it to 0, so a
        // repeated event is ignored, while a failed payment leaves it at 9.
        if (AppConfig.payStatus == 9) {
            if (payEvent.getIsPaySuccess()) {
                AppConfig.payStatus = 0;
                new Bundle();
                getMoreGroupSuccess();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the event bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_join_group;
    }
}
