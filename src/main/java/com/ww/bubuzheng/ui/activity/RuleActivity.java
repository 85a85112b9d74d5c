/*
 * Shows the rule explanation screen. init sets the toolbar title and makes both the back arrow and
 * the bottom button finish the activity. tvRuleContent and tvRight are bound but not changed here.
 * init relies on the annotated views already being bound when it runs.
 */
package com.ww.bubuzheng.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BasePresenter;

/**
 * Rule text screen with a back button; it has no presenter, and nothing in the app opens it.
 */
public class RuleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_rule;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, so nothing here may use mPresenter.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolBar.setTitle("");
        tvTitle.setText("规则说明");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
        btnBack.setOnClickListener(v -> finish());
    }
}
