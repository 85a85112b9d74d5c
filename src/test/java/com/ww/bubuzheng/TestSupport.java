package com.ww.bubuzheng;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for answers that OkHttp posts to the paused main looper, and acts on screens as a user does. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until condition holds, failing after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, because answers come over a real socket on OkHttp's
        // threads, not from the paused looper's clock.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before each check, so answers already posted run first. A
            // condition that already holds returns after one idle.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the main looper");
            }
            try {
                // The short sleep lets network threads post their answers before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait without failing; the caller's next assertion decides
                // the outcome.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Drains the started activities and returns the last one of cls, or null. */
    public static Intent started(Class<?> cls) {
        Intent found = null;
        Intent next;
        // Reading consumes the queue. Intents for other classes are dropped too, so a later call
        // only sees activities started after this one.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** Waits for the next request the app sends to WeChat and reads it back. */
    public static SendMessageToWX.Req sentToWeChat() {
        Intent[] sent = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other activities polled here are discarded, not put back.
            if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                sent[0] = next;
            }
            return sent[0] != null;
        });
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request's fields travel as intent extras, and fromBundle reads them back into a Req.
        req.fromBundle(sent[0].getExtras());
        return req;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Rows of data the list holds, without its load-more footer. */
    public static int rows(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int rows = 0;
        // Stops at the first null item, so an empty list gives 0 and the footer is never counted.
        while (adapter.getItem(rows) != null) {
            rows++;
        }
        return rows;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // 100 ms of looper time lets the RecyclerView lay out the row. findViewByPosition returns
        // null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return text(list.getLayoutManager().findViewByPosition(position), id);
    }

    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Pulls the list down as a user does: the spinner shows and the screen's listener runs. */
    public static void pull(SwipeRefreshLayout srl) throws Exception {
        // setRefreshing(true) does not call the listener. mListener is read by reflection so that
        // onRefresh runs as it does after a real pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }
}
