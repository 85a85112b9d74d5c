package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyGroupFriendActivityTest extends AppTestBase {

    @Test
    public void moreButtonListsTheMembersAndItsMoreRowLoadsTheNextPage() throws Exception {
        server.answer("group/userList", edited("group/userList", data -> data.addProperty("has_more", 1)));
        MyGroupFriendActivity friends = open();
        RecyclerView members = friends.findViewById(R.id.rv_group_friend);
        idleUntil(() -> members.getChildCount() == 4);
        assertEquals("1208", server.last("group/userList").params.get("group_id"));
        assertEquals("1", server.last("group/userList").params.get("page_find"));
        assertEquals("步步红包1群", text(friends, R.id.tv_group_name));
        assertEquals("12名 >", text(friends, R.id.tv_group_ranking));
        assertEquals("红包群主小周", ((TextView) members.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, friends.findViewById(R.id.ll_quit_group).getVisibility());

        // The last row is "more": it asks for page 2, which takes its place.
        View more = members.getChildAt(3).findViewById(R.id.rl_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        server.answer("group/userList", edited("group/userList", data -> data.addProperty("page_curr", 2)));
        more.performClick();
        idleUntil(() -> members.getChildCount() == 6);
        assertEquals("2", server.last("group/userList").params.get("page_find"));
        assertEquals(View.GONE, members.getChildAt(5).findViewById(R.id.rl_more).getVisibility());

        friends.findViewById(R.id.ll_group_ranking).performClick();
        assertNotNull(started(GroupRankingActivity.class));
    }

    @Test
    public void refusedListAndANonVipLeavingIsSentToTheVipPage() throws Exception {
        server.answer("group/userList", "{\"ok\":0,\"msg\":\"群成员加载失败\"}");
        MyGroupFriendActivity friends = open();
        idleUntil(() -> "群成员加载失败".equals(ShadowToast.getTextOfLatestToast()));

        friends.findViewById(R.id.ll_quit_group).performClick();
        Dialog vipOnly = ShadowDialog.getLatestDialog();
        assertEquals("点击查看VIP特权", ((TextView) vipOnly.findViewById(R.id.tv_general_btn1)).getText().toString());
        vipOnly.findViewById(R.id.tv_general_btn1).performClick();
        assertNotNull(started(VipPrivilegeActivity.class));
        assertTrue(friends.isFinishing());
        assertNull(server.last("group/logout"));
    }

    @Test
    public void vipLeavesAfterConfirmingAndLandsOnTheGroupTab() throws Exception {
        Consumer<JsonObject> vip = data -> data.addProperty("is_vip", true);
        server.answer("login/code", edited("login/code", vip));
        server.answer("home/user", edited("home/user", vip));
        server.answer("group/logout", "{\"ok\":0,\"msg\":\"群主不能退群\"}");
        MyGroupFriendActivity friends = open();
        assertTrue(UserInfoUtils.isVipUser());

        confirmLeaving(friends);
        idleUntil(() -> "群主不能退群".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(friends.isFinishing());

        server.answer("group/logout", "{\"ok\":1,\"msg\":\"success\",\"data\":{}}");
        confirmLeaving(friends);
        idleUntil(() -> "退群成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1208", server.last("group/logout").params.get("group_id"));
        assertEquals("group", started(MainActivity.class).getStringExtra("showPage"));
        assertTrue(friends.isFinishing());
    }

    @Test
    public void ownerCannotLeaveAndInvitesShareTheGroup() throws Exception {
        WeChatSupport.installWeChat();
        server.answer("group/userList", edited("group/userList", data -> data.addProperty("is_owner", true)));
        server.answer("home/makeAqrcode", "{\"ok\":1,\"msg\":\"success\",\"data\":{\"img_url\":\"https://img.walkreward.example/aqrcode/1208.png\"}}");
        MyGroupFriendActivity friends = open();
        idleUntil(() -> friends.findViewById(R.id.ll_quit_group).getVisibility() == View.GONE);

        friends.findViewById(R.id.ll_invite_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite3).performClick();
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("走路领红包，进群一起抢", req.message.title);

        friends.findViewById(R.id.ll_invite_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_invite5).performClick();
        Intent[] faceToFace = new Intent[1];
        idleUntil(() -> (faceToFace[0] = started(FaceToFaceInviteActivity.class)) != null);
        assertEquals("https://img.walkreward.example/aqrcode/1208.png", faceToFace[0].getStringExtra("img_url"));
        assertEquals("7", server.last("home/makeAqrcode").params.get("invite_type"));
        assertEquals("1208", server.last("home/makeAqrcode").params.get("group_id"));
    }

    /** Starts the app logged in, opens the first group of the group tab, then its "more" button. */
    private MyGroupFriendActivity open() throws Exception {
        logIn();
        SpUtils.saveBoolean("agree_privacy", true);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = started(MainActivity.class)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        idleUntil(() -> main.findViewById(R.id.rv_group) != null && ((RecyclerView) main.findViewById(R.id.rv_group)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rv_group)).getChildAt(0).performClick();
        GetRedPackageGroupActivity group = Robolectric.buildActivity(GetRedPackageGroupActivity.class,
                started(GetRedPackageGroupActivity.class)).setup().get();
        TextView title = group.findViewById(R.id.tv_title);
        idleUntil(() -> title.getText().toString().startsWith("步步红包1群"));
        group.findViewById(R.id.tv_more).performClick();
        Intent open = started(MyGroupFriendActivity.class);
        assertEquals("步步红包1群", open.getStringExtra("group_name"));
        return Robolectric.buildActivity(MyGroupFriendActivity.class, open).setup().get();
    }

    /** Taps "退出群" and confirms in the VIP dialog. */
    private static void confirmLeaving(MyGroupFriendActivity friends) {
        friends.findViewById(R.id.ll_quit_group).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.tv_general_btn2)).getText().toString());
        confirm.findViewById(R.id.tv_general_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MyGroupFriendActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The stand-in's answer for path, edited. */
    private static String edited(String path, Consumer<JsonObject> edit) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), "UTF-8");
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
