/*
 * Tests the seven-day challenge screen, opened from the home tab, against the stub server.
 * openChallenge logs in and waits for both the user request and the login request. It then taps
 * the challenge entry, sets the screen up from the intent MainActivity queued, and waits for
 * task/sevenInfo. answerEdited loads a stored answer, edits its data object and registers it, so a
 * test can change one field such as my_info.is_sign before the request that reads it. count
 * tallies requests per path, which shows whether the info was fetched again after a sign-up.
 */
package com.ww.bubuzheng.ui.activity;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ChallengeCompetitionActivityTest extends AppTestBase {
    private ChallengeCompetitionActivity challenge;

    /** Starts the app as a returning user and taps the challenge on the home tab. */
    private void openChallenge() throws Exception {
        logIn();
        MainActivity main = launchMain();
        idleUntil(() -> server.last("home/user") != null && server.last("login/code") != null);
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("HOME");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_challenge_competition).performClick();
        // The challenge intent has to be the first start main has queued, or the class-name
        // assertion fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeCompetitionActivity.class.getName(), intent.getComponent().getClassName());
        challenge = Robolectric.buildActivity(ChallengeCompetitionActivity.class, intent).setup().get();
        idleUntil(() -> server.last("task/sevenInfo") != null);
    }

    private void answerEdited(String path, Consumer<JsonObject> edit) throws Exception {
        JsonObject answer = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/" + path + ".json")), "UTF-8")).getAsJsonObject();
        // Only the data object is passed to edit, so edits name fields under data, for example
        // my_info.is_sign.
        edit.accept(answer.getAsJsonObject("data"));
        server.answer(path, answer.toString());
    }

    private String text(int id) {
        return ((TextView) challenge.findViewById(id)).getText().toString();
    }

    private int count(String path) {
        // Counting every recorded request, not just the last one, shows whether a path was fetched
        // more than once.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private Dialog dialogWith(int id) {
        // The latest dialog may be one shown earlier; requiring it to be showing and to contain id
        // waits for the intended dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeOpensTheChallengeWhereTheVideoSignsUpAndTheListPagesOn() throws Exception {
        openChallenge();
        // Waiting on the stage text shows the info answer has been bound before the other fields
        // are read.
        idleUntil(() -> "第26期".equals(text(R.id.tv_stage_num)));
        assertEquals("参与人数: 3862", text(R.id.tv_join_people));
        // Each of the five digit fields shows one place of the same number, from ten thousands
        // down to units, so 12860 shows as 1, 2, 8, 6, 0.
        assertEquals("1", text(R.id.tv_ten_thousand));
        assertEquals("2", text(R.id.tv_thousand));
        assertEquals("8", text(R.id.tv_hundred));
        assertEquals("6", text(R.id.tv_decade));
        assertEquals("0", text(R.id.tv_unit));
        assertEquals("未报名", text(R.id.tv_my_ranking));
        assertEquals("点击看完视频即可报名", text(R.id.tv_baoming));
        RecyclerView list = challenge.findViewById(R.id.rv_rankinglist);
        idleUntil(() -> server.last("task/sevenUsers") != null);
        assertEquals("2", server.last("task/sevenUsers").params.get("page_find"));
        idleUntil(() -> list.getAdapter().getItemCount() >= 5);

        // This is registered before the tap, so the sevenInfo refetch after signing up returns
        // is_sign true and the button text changes.
        answerEdited("task/sevenInfo", d -> d.getAsJsonObject("my_info").addProperty("is_sign", true));
        challenge.findViewById(R.id.rl_baoming).performClick();
        idleUntil(() -> server.last("task/sevenSign") != null);
        String timeStamp = server.last("task/sevenSign").params.get("timeStamp");
        assertEquals("26", server.last("task/sevenSign").params.get("stage_num"));
        // The expected sign is rebuilt from the user id, a fixed salt, the request's own timeStamp
        // and a fixed key, so it has to match what the app sent.
        assertEquals(MD5.getMD5("100001" + "YOUR_SIGN_SALT" + timeStamp + "e2a94c7b1f6d4a38b9c05d7e61f2a8c4"),
                server.last("task/sevenSign").params.get("sign"));
        Dialog signed = dialogWith(R.id.tv_btn);
        assertEquals("报名成功", ((TextView) signed.findViewById(R.id.tv_dialog_title)).getText().toString());
        idleUntil(() -> "邀请1个微信好友+2万步".equals(text(R.id.tv_baoming)));
        // Two info requests are expected: one on opening and one refetch after the successful
        // sign-up.
        assertEquals(2, count("task/sevenInfo"));
    }

    @Test
    public void aSignedUserInvitesOnWeChatAndReachesTheRulesAndHome() throws Exception {
        WeChatSupport.installWeChat();
        // Signed state is set before opening, so the first info answer already shows the invite
        // text.
        answerEdited("task/sevenInfo", d -> d.getAsJsonObject("my_info").addProperty("is_sign", true));
        openChallenge();
        idleUntil(() -> "邀请1个微信好友+2万步".equals(text(R.id.tv_baoming)));
        challenge.findViewById(R.id.rl_baoming).performClick();
        dialogWith(R.id.iv_invite1).findViewById(R.id.iv_invite1).performClick();
        Intent[] toWeChat = new Intent[1];
        idleUntil(() -> (toWeChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        assertEquals("https://www.walkreward.example/seven?uid=100001", toWeChat[0].getStringExtra("_wxwebpageobject_webpageUrl"));
        // No sign-up request was made, because a signed user's tap offers invitations instead.
        assertEquals(0, count("task/sevenSign"));

        challenge.findViewById(R.id.tv_guize).performClick();
        Intent rule = shadowOf(challenge).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(Urls.RULE_TYPE4, rule.getStringExtra("url"));
        challenge.findViewById(R.id.iv_challenge_home).performClick();
        assertEquals("home", shadowOf(challenge).getNextStartedActivity().getStringExtra("showPage"));
        assertTrue(challenge.isFinishing());
    }

    @Test
    public void refusedInfoOrSignUpShowsTheServersMessage() throws Exception {
        server.answer("task/sevenInfo", "{\"ok\":0,\"msg\":\"活动未开始\"}");
        openChallenge();
        idleUntil(() -> "7天挑战赛信息获取失败活动未开始".equals(ShadowToast.getTextOfLatestToast()));
        // The stage text stays empty because the refused answer is never bound.
        assertEquals("", text(R.id.tv_stage_num));
        server.answer("task/sevenSign", "{\"ok\":0,\"msg\":\"本期报名已截止\"}");
        challenge.findViewById(R.id.rl_baoming).performClick();
        idleUntil(() -> "本期报名已截止".equals(ShadowToast.getTextOfLatestToast()));
        // A count of 1 shows that no info refetch follows a failed sign-up.
        assertEquals(1, count("task/sevenInfo"));
    }
}
