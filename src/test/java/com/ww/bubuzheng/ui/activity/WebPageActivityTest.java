/*
 * Checks that WebPageActivity loads the URL it is started with and works as a page host, reached
 * from two entry points. The first test reads the clickable spans in the start screen's privacy
 * dialog and clicks two of them; the second test clicks the my tab's rule row. open() asserts that
 * the intent targets WebPageActivity, then builds the activity and idles. The WebView shadow then
 * reports the last loaded URL, passes a title through the page's WebChromeClient and holds pushed
 * history entries for back navigation.
 */
package com.ww.bubuzheng.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.net.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The web page screen, from the start screen's privacy text and the my tab's rule row. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest extends AppTestBase {

    private static WebPageActivity open(Intent intent) {
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static WebView webView(WebPageActivity page) {
        return page.findViewById(R.id.webview);
    }

    private static String title(WebPageActivity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void privacyTextLinksOpenTheAgreementAndThePolicyWithTheirTitles() {
        // No consent is stored, so the start screen shows the privacy dialog whose text is read
        // next.
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // There are four spans in the privacy text; only the first, mapped to RULE_TYPE5, and the
        // fourth, mapped to RULE_TYPE7, are followed.
        assertEquals(4, links.length);

        links[0].onClick(content);
        WebPageActivity agreement = open(shadowOf(start).getNextStartedActivity());
        assertEquals(Urls.RULE_TYPE5, shadowOf(webView(agreement)).getLastLoadedUrl());
        links[3].onClick(content);
        WebPageActivity policy = open(shadowOf(start).getNextStartedActivity());
        assertEquals(Urls.RULE_TYPE7, shadowOf(webView(policy)).getLastLoadedUrl());
        assertTrue(webView(policy).getSettings().getJavaScriptEnabled());

        // The page's own title goes into the toolbar.
        assertEquals("", title(policy));
        // The title arrives through the WebChromeClient that the activity set on its WebView, and
        // is copied into tv_title.
        shadowOf(webView(policy)).getWebChromeClient().onReceivedTitle(webView(policy), "隐私政策");
        assertEquals("隐私政策", title(policy));

        // Back steps through the page's history before it closes the screen.
        shadowOf(webView(policy)).pushEntryToHistory(Urls.RULE_TYPE7);
        // With two entries the first back press can step back in history; after that the WebView
        // has no earlier entry, so the second press finishes the screen.
        shadowOf(webView(policy)).pushEntryToHistory(Urls.RULE_TYPE5);
        policy.onBackPressed();
        assertFalse(policy.isFinishing());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void myTabRuleRowOpensTheRulePage() throws Exception {
        // launchMain comes from AppTestBase; this test does not log in first.
        MainActivity main = launchMain();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("MY");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_rule).performClick();
        WebPageActivity rules = open(shadowOf(main).getNextStartedActivity());
        assertEquals(Urls.RULE_TYPE1, shadowOf(webView(rules)).getLastLoadedUrl());
        assertTrue(Urls.RULE_TYPE1.contains("rule=meRuleText"));
    }
}
