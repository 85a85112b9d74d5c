package com.ww.bubuzheng.ui.activity.group;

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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RedPackageProgressActivityTest extends AppTestBase {

    private GetRedPackageGroupActivity group;
    private ShadowActivity.IntentForResult opened;

    @Test
    public void progressRingOpensTheProgressWhoseCoinsRaiseItAndGoBackToTheRing() throws Exception {
        server.answer("group/devote", devote(data -> data.getAsJsonObject("group_info").addProperty("curr_rate", 41.0)));
        RedPackageProgressActivity progress = open();
        assertEquals(100, opened.requestCode);
        assertEquals("1208", server.last("group/progress").params.get("group_id"));
        assertEquals(" 贡献动力币进度:34.5%", degree(progress));

        task(progress, 2).performClick();
        idleUntil(() -> degree(progress).endsWith("41.0%"));
        Map<String, String> sent = server.last("group/devote").params;
        assertEquals("1208", sent.get("group_id"));
        assertEquals("3", sent.get("task_type"));
        assertEquals("1716000000", sent.get("timeStamp"));
        assertEquals(MD5.getMD5("100001YOUR_SIGN_SALT1716000000" + UserInfoUtils.getLoginData().getLogin_access_token()), sent.get("sign"));

        // Back hands the new rate to the group screen, whose ring shows it.
        progress.onBackPressed();
        assertTrue(progress.isFinishing());
        assertEquals(120, shadowOf(progress).getResultCode());
        shadowOf(group).receiveResult(opened.intent, 120, shadowOf(progress).getResultIntent());
        assertEquals("41%", ((TextView) group.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void refusedContributionVideoContributionNewPacketAndTooFewCoins() throws Exception {
        server.answer("group/devote", "{\"ok\":0,\"msg\":\"今日贡献已达上限\"}");
        RedPackageProgressActivity progress = open();
        task(progress, 2).performClick();
        idleUntil(() -> "今日贡献已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(" 贡献动力币进度:34.5%", degree(progress));

        // A watched video contributes too; this one completes the packet and spends the last coins.
        server.answer("group/devote", devote(data -> {
            data.getAsJsonObject("group_info").addProperty("curr_rate", 120.0);
            data.addProperty("new_red_id", 130108);
            data.addProperty("tip_msg", "群红包已发出，快去抢");
            data.getAsJsonObject("user_info").addProperty("power_coin", 0);
        }));
        task(progress, 1).performClick();
        idleUntil(() -> "群红包已发出，快去抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("group/devote").params.get("task_type"));
        assertEquals(" 贡献动力币进度:100%", degree(progress));

        long stamps = server.requests().stream().filter(r -> r.path.equals("config/timeStamp")).count();
        task(progress, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("贡献失败，动力币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(stamps, server.requests().stream().filter(r -> r.path.equals("config/timeStamp")).count());
    }

    @Test
    public void inviteTaskSharesTheGroupToWeChatAsLinkOrCodeOrFaceToFace() throws Exception {
        WeChatSupport.installWeChat();
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.mipmap.logo + "\"}}");
        RedPackageProgressActivity progress = open();

        int[] targets = {R.id.iv_invite1, R.id.iv_invite3, R.id.iv_invite4};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < targets.length; i++) {
            inviteDialog(progress).findViewById(targets[i]).performClick();
            SendMessageToWX.Req req = sentToWeChat();
            assertEquals(scenes[i], req.scene);
            assertEquals("走路领红包，进群一起抢", req.message.title);
        }
        Map<String, String> code = server.last("home/makeAqrcode").params;
        assertEquals("1 7 1208", code.get("type") + " " + code.get("invite_type") + " " + code.get("group_id"));

        inviteDialog(progress).findViewById(R.id.iv_invite5).performClick();
        Intent[] faceToFace = new Intent[1];
        idleUntil(() -> (faceToFace[0] = started(FaceToFaceInviteActivity.class)) != null);
        assertTrue(faceToFace[0].getStringExtra("img_url").startsWith("android.resource://"));
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
    }

    /** Starts the app logged in, opens the first group of the group tab, then taps its progress ring. */
    private RedPackageProgressActivity open() throws Exception {
        logIn();
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        idleUntil(() -> main.findViewById(R.id.rv_group) != null && ((RecyclerView) main.findViewById(R.id.rv_group)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rv_group)).getChildAt(0).performClick();
        group = Robolectric.buildActivity(GetRedPackageGroupActivity.class, started(GetRedPackageGroupActivity.class)).setup().get();
        TextView ring = group.findViewById(R.id.tv_progress);
        idleUntil(() -> "35%".equals(ring.getText().toString()));
        group.findViewById(R.id.custom_red_package_progress).performClick();
        opened = shadowOf(group).getNextStartedActivityForResult();
        RedPackageProgressActivity progress = Robolectric.buildActivity(RedPackageProgressActivity.class, opened.intent).setup().get();
        RecyclerView tasks = progress.findViewById(R.id.rv_contribution_task);
        idleUntil(() -> tasks.getChildCount() == 3);
        return progress;
    }

    private static String degree(RedPackageProgressActivity progress) {
        return ((TextView) progress.findViewById(R.id.tv_contribution_degree)).getText().toString();
    }

    /** The task row at position: 0 invite friends, 1 watch a video, 2 give power coins. */
    private static android.view.View task(RedPackageProgressActivity progress, int position) {
        RecyclerView tasks = progress.findViewById(R.id.rv_contribution_task);
        return tasks.getLayoutManager().findViewByPosition(position);
    }

    private static Dialog inviteDialog(RedPackageProgressActivity progress) {
        task(progress, 0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The stand-in's group/devote answer, edited. */
    private static String devote(Consumer<JsonObject> edit) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/group/devote.json")), "UTF-8");
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        edit.accept(answer.getAsJsonObject("data"));
        return answer.toString();
    }

    /** Waits for the next request the app sends to WeChat and reads it back. */
    private static SendMessageToWX.Req sentToWeChat() {
        Intent[] sent = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                sent[0] = next;
            }
            return sent[0] != null;
        });
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sent[0].getExtras());
        return req;
    }

    private static Intent started(Class<?> cls) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}
