package com.ww.bubuzheng.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

/**
 * Shows the page passed under the extra "url" (rule pages, the privacy text, customer service) in
 * a WebView, with the page's own title in the toolbar.
 */
public class WebPageActivity extends BaseActivity<WebPageView, WebPagePresenter> implements WebPageView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected WebPagePresenter createPresenter() {
        return new WebPagePresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        // The settings and clients must be in place before loadUrl below, or the first page loads
        // without them.
        initWebView();
        // ClockInFragment may pass a bundle without "url"; nothing is loaded then.
        Bundle bundle = getBundle();
        String url = bundle != null ? bundle.getString("url") : null;
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    private void initToolbar() {
        toolBar.setTitle("");
        // Starts empty; onReceivedTitle fills in the page's own title.
        tvTitle.setText("");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are turned on for every page this screen loads.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title can arrive after onDestroy has unbound the views, hence the null check.
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    /**
     * Back steps through the page history first and closes the screen only on the first page.
     */
    @Override
    public void onBackPressed() {
        // webview is null once the views are unbound.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, which unbinds and clears the webview field.
        if (webview != null) {
            webview.stopLoading();
            // stopLoading runs before destroy because the WebView cannot be used after destroy.
            webview.destroy();
        }
        super.onDestroy();
    }
}
