package com.ww.bubuzheng;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * Starts the stand-in backend on a free local port, points the app at it, and clears the
 * process-wide state the app keeps in statics between tests.
 */
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // Urls.CURRENT_URL is a static, so every request the app builds during this test goes to
        // this server. It is set before any screen is built.
        Urls.CURRENT_URL = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // The statics below outlive a test in the same JVM. Each is put back to its starting
        // value: logged out, no api, payStatus 0, extractType 1.
        AppManager.getAppManager().finishAllActivity();
        UserInfoUtils.setLoginData(null);
        // Cleared so that the entry activities build a new api with this test's context.
        AppConfig.api = null;
        AppConfig.pay_tip_info = null;
        AppConfig.payStatus = 0;
        AppConfig.isAndroidReview = false;
        AppConfig.acquireWechatStep = 0;
        AppConfig.vip_button_title = null;
        AppConfig.vip_button_money = null;
        AppConfig.extractType = 1;
        AppConfig.lastPressTime = 0;
        UserInfoUtils.setFreePowercoinCountdownTimes(0);
        freshEventBus();
    }

    /** Screens of a finished test stay registered on the default bus: the next test gets a new one. */
    private static void freshEventBus() {
        try {
            // EventBus.getDefault() creates a new instance when this field is null, so the next
            // test starts with a bus that has no subscribers.
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the user in as onWXLoginSuccess does, with the stand-in's home/user answer. */
    protected LoginBean.DataBean logIn() throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/home/user.json")), "UTF-8");
        LoginBean.DataBean data = new Gson().fromJson(json, LoginBean.class).getData();
        // Stored under the same keys onWXLoginSuccess uses, so code that reads SpUtils sees this
        // user.
        SpUtils.saveString("user_id", data.getUser_id());
        SpUtils.saveString("secret_key", data.getSecret_key());
        SpUtils.saveString("login_access_token", data.getLogin_access_token());
        UserInfoUtils.setLoginData(data);
        return data;
    }

    /** Launches the app from its launcher, privacy agreed, and builds the main screen it starts. */
    protected static MainActivity launchMain() {
        // Without this, StartActivity shows the privacy dialog and starts nothing, and the wait
        // below would time out.
        SpUtils.saveBoolean("agree_privacy", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        // The next screen is only recorded, not created. Its intent is read from the shadow and
        // built by hand, with its extras.
        idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }
}
