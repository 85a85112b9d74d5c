package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.WeChatSupport;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InviteRewardActivityTest extends AppTestBase {

    private static final String CODE = "android.resource://com.ww.bubuzheng/" + R.mipmap.logo;

    @Test
    public void joinMoreGroupsLinkShowsTheCountsAndSharesToFiveTargets() throws Exception {
        WeChatSupport.installWeChat();
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"" + CODE + "\"}}");
        InviteRewardActivity invite = open();
        assertEquals("已邀请0人", text(invite, R.id.tv_invited_people));
        assertEquals("可多加入3个群", text(invite, R.id.tv_can_join_group_num));

        int[] targets = {R.id.iv_invite1, R.id.iv_invite2, R.id.iv_invite3, R.id.iv_invite4};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneSession,
                SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < targets.length; i++) {
            inviteDialog(invite).findViewById(targets[i]).performClick();
            SendMessageToWX.Req req = sentToWeChat();
            assertEquals(scenes[i], req.scene);
            assertEquals("邀你一起走路领红包，每天都能抢", req.message.title);
        }
        Map<String, String> code = server.last("home/makeAqrcode").params;
        assertEquals("1 6", code.get("type") + " " + code.get("invite_type"));

        inviteDialog(invite).findViewById(R.id.iv_invite5).performClick();
        Intent[] faceToFace = new Intent[1];
        idleUntil(() -> (faceToFace[0] = started(FaceToFaceInviteActivity.class)) != null);
        assertEquals(CODE, faceToFace[0].getStringExtra("img_url"));
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
    }

    @Test
    public void withoutWeChatOnlyTheCodesAreOfferedAndARefusedCodeSaysSo() throws Exception {
        server.answer("home/makeAqrcode", "{\"ok\":0,\"msg\":\"，请稍后再试\"}");
        InviteRewardActivity invite = open();
        Dialog dialog = inviteDialog(invite);
        assertEquals("二维码邀请", ((TextView) dialog.findViewById(R.id.tv_invite1)).getText().toString());
        assertEquals("面对面邀请", ((TextView) dialog.findViewById(R.id.tv_invite2)).getText().toString());

        dialog.findViewById(R.id.iv_invite2).performClick();
        idleUntil(() -> "邀请失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.last("home/makeAqrcode").params.get("type"));
        assertTrue(started(FaceToFaceInviteActivity.class) == null);
    }

    /** Starts the app logged in, opens "加入红包群" from the group tab, its hot groups, then "加入更多群". */
    private InviteRewardActivity open() throws Exception {
        logIn();
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) main.findViewById(R.id.ll_group)).getChildAt(1).performClick();
        JoinGroupActivity join = Robolectric.buildActivity(JoinGroupActivity.class, started(JoinGroupActivity.class)).setup().get();
        ((TabLayout) join.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(() -> text(join, R.id.tv_can_join_group_num).contains("3"));
        join.findViewById(R.id.tv_add_more_group).performClick();
        return Robolectric.buildActivity(InviteRewardActivity.class, started(InviteRewardActivity.class)).setup().get();
    }

    private static Dialog inviteDialog(InviteRewardActivity invite) {
        invite.findViewById(R.id.btn_invite_friend).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
