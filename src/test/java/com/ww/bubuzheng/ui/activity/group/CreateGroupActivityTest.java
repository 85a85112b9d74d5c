/*
 * Tests the group-creation screen with Robolectric against the test server. The first test reaches
 * the screen from the main screen's group tab, checks that group/create receives the trimmed name
 * and the last network fix, and follows the success into the group screen. The other tests cover
 * the checks that stop the request before it is sent: a denied location permission, a blank name,
 * and no fix or no enabled provider. They also cover the two refusal paths of a group/create
 * answer. Location is faked through the shadow LocationManager, so locateAt must run before the
 * create button is tapped.
 */
package com.ww.bubuzheng.ui.activity.group;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest extends AppTestBase {

    /** Grants the location permission and gives the network provider a last fix. */
    private static void locateAt(double latitude, double longitude) {
        // Without this grant the screen asks for the permission instead of reading a location,
        // which is the path the second test answers with DENIED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled for its fix to be used; the second test disables both
        // network and GPS to get the "请打开网络或手机GPS" toast.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The screen reads this fix when create is tapped, and 39.9042/116.4074 reappear as the
        // request strings "39.9042" and "116.4074".
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /**
     * Builds a fresh screen, types the name and taps create, then drains the main looper so the
     * synchronous checks (toasts, permission requests) have run. Server answers may still be
     * pending, so callers wait for them with idleUntil.
     */
    private CreateGroupActivity create(String name) {
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_group_name)).setText(name);
        activity.findViewById(R.id.btn_create_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void createsAGroupFromTheGroupTabAndOpensIt() throws Exception {
        logIn();
        locateAt(39.9042, 116.4074);
        // Switching to the GROUP tab sends group/home, and waiting for that request makes sure the
        // tab's ll_group content exists before its first child is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragment_tabhost)).setCurrentTabByTag("GROUP");
        idleUntil(() -> server.last("group/home") != null);
        ((ViewGroup) main.findViewById(R.id.ll_group)).getChildAt(0).performClick();
        // Idling lets the click's startActivity be recorded, so getNextStartedActivity on the next
        // line returns that intent.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is built from the intent the tab started, so any extras set by the tab reach
        // it.
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_group_name)).setText("  晨跑红包群 ");
        // The typed name has spaces around it; the request below must carry "晨跑红包群" with them
        // trimmed.
        activity.findViewById(R.id.btn_create_group).performClick();

        // A one-element array lets the lambda store the intent it polls for, because a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        StubServer.Request request = server.last("group/create");
        assertEquals("晨跑红包群", request.params.get("name"));
        assertEquals("39.9042", request.params.get("latitude"));
        assertEquals("116.4074", request.params.get("longitude"));
        // On success the create screen finishes and opens the group screen with type 1 and the
        // group_id "1601" taken from the server's answer.
        assertTrue(activity.isFinishing());
        assertEquals(GetRedPackageGroupActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("type", 0));
        assertEquals("1601", next[0].getStringExtra("group_id"));

        // With type 1 the group screen first shows a success dialog. Tapping its button dismisses
        // the dialog, and the screen then loads messages for group 1601.
        Robolectric.buildActivity(GetRedPackageGroupActivity.class, next[0]).setup().get();
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.findViewById(R.id.btn_create_group_success).performClick();
        assertFalse(success.isShowing());
        idleUntil(() -> server.last("group/message") != null);
        assertEquals("1601", server.last("group/message").params.get("group_id"));
    }

    @Test
    public void locationAndNameChecksStopTheRequest() throws Exception {
        logIn();
        CreateGroupActivity activity = create("晨跑红包群");
        // The first create ran with no permission granted, so it recorded a permission request
        // that is answered here with DENIED.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog denied = ShadowDialog.getLatestDialog();
        // The denial dialog's "点击授权" button opens the system app-details settings for this
        // package.
        assertEquals("点击授权", ((TextView) denied.findViewById(R.id.tv_btn)).getText().toString());
        denied.findViewById(R.id.tv_btn).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.ww.bubuzheng", settings.getDataString());

        // Granting the permission and giving a fix lets the next attempt reach the name check; a
        // name of blanks only gives the "请填写群名" toast.
        locateAt(39.9042, 116.4074);
        create("   ");
        assertEquals("请填写群名", ShadowToast.getTextOfLatestToast());
        ShadowLocationManager location = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        // Clearing the last fix while the provider is still enabled makes the third attempt; it
        // produces no assertion of its own, but it too must not reach the server.
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        create("晨跑红包群");
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        create("晨跑红包群");
        // With both providers disabled the screen asks the user to turn on network or GPS.
        assertEquals("请打开网络或手机GPS", ShadowToast.getTextOfLatestToast());
        // None of the four attempts in this test sent group/create.
        assertNull(server.last("group/create"));
    }

    @Test
    public void refusedCreationShowsTheFullGroupDialogOrTheMessage() throws Exception {
        logIn();
        locateAt(39.9042, 116.4074);
        // Answer code 279 shows a dialog with the "知道了" button, and tapping that button finishes
        // the screen.
        server.answer("group/create", "{\"ok\":279,\"msg\":\"群未满\"}");
        CreateGroupActivity first = create("晨跑红包群");
        // The answer arrives asynchronously, so the test waits until a dialog is actually showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals("知道了", ((TextView) full.findViewById(R.id.tv_btn)).getText().toString());
        full.findViewById(R.id.tv_btn).performClick();
        assertTrue(first.isFinishing());

        // With code 0 the msg text is shown as a toast, the screen stays open and no other screen
        // is started.
        server.answer("group/create", "{\"ok\":0,\"msg\":\"群名含有敏感词\"}");
        CreateGroupActivity second = create("晨跑红包群");
        idleUntil(() -> "群名含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
