/*
 * Shows a fixed help page of eight question-and-answer items about red packet groups; all of the
 * text is built here in code, not fetched. init sets up the toolbar, fills the list, binds it to a
 * vertical RecyclerView and registers a child-click handler. That handler opens
 * VipPrivilegeActivity and closes this screen.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.RedPackageIntroductionAdapter;
import com.ww.bubuzheng.bean.RedPackageIntroBean;
import com.ww.bubuzheng.presenter.GroupStrategyPresenter;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupStrategyActivity extends BaseActivity<GroupStrategyView, GroupStrategyPresenter> {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private RedPackageIntroductionAdapter redPackageIntroductionAdapter;
    /**
     * Filled in init before the adapter is built from it.
     */
    private List<RedPackageIntroBean> introList;

    @Override
    protected GroupStrategyPresenter createPresenter() {
        return new GroupStrategyPresenter(this);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_group_strategy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        introList = new ArrayList<>();
        // Each bean takes a heading and its body text; the order of the add calls is the order
        // shown on screen.
        introList.add(new RedPackageIntroBean("红包群的目的", "【步步挣】官方希望用户每天多运动、走路，将步数兑换为动力币！" +
                " 给好友圈子提供一个邀请新用户或贡献动力币就能玩抢红包的游戏，通过互动娱乐身心"));
        introList.add(new RedPackageIntroBean("进红包群有什么用？", "加入红包群，天天抢现金红包，群内成员动力币贡献值达到100%，就会自动发出一个红包；1个500人群，最高每天发出200个红包"));
        introList.add(new RedPackageIntroBean("创建红包群有什么用？", "创建红包群，成为群主，群内每发出1个红包，群主抢到的红包金额双倍，每日收益翻倍"));
        introList.add(new RedPackageIntroBean("如何抢到更多红包？", "已有人每天抢到近500个红包，群成员越多，贡献的动力币越多，发出的红包速度越快；同时你加入的红包群越多、创建的红包群越多，红包就越多"));
        introList.add(new RedPackageIntroBean("每人能创建多少群？", "创建群数量没有限制，只要创建的群满500人，您就可以创建下一个红包群"));
        introList.add(new RedPackageIntroBean("每人能加入多少群？", "每人可加入3个红包群，在加入红包群页面：点击加入更多群，即可获得解锁加入更多群的方法，加群数量不限，加的越多，抢到的红包越多"));
        introList.add(new RedPackageIntroBean("能退群吗？", "退群功能测试中,只对VIP会员开放,点击查看VIP权益"));
        introList.add(new RedPackageIntroBean("红包群是免费的吗？", "申明：红包群里的红包由【步步挣】APP平台提供，不会收取任何费用；动力币免费获得，不支持充值动力币，最终解释权归官方所有"));
        redPackageIntroductionAdapter = new RedPackageIntroductionAdapter(R.layout.item_redpackage_introduction, introList);
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(redPackageIntroductionAdapter);
        // The handler checks neither position nor view, so any child click the adapter reports,
        // from any row, opens the VIP page.
        redPackageIntroductionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  jumpToActivity(VipPrivilegeActivity.class);
                  // Finishing after the jump removes this page from the back stack, so leaving the
                  // VIP page does not return here.
                  finish();
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initToolbar() {
        // The toolbar's own title is set empty, leaving the heading to tvTitle.
        toolBar.setTitle("");
        tvTitle.setText("红包攻略");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> finish());

    }
}
