package com.ww.bubuzheng.net;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.net.response.GsonResponseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyOkHttpTest {
    private StubServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        url = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void formPostIsParsedAndAnsweredOnTheMainThread() {
        AtomicReference<GoodsBean> answer = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("page_find", "2");
        MyOkHttp.getMyOkHttp().post(null, url + "config/goodsList", params,
                Collections.singletonMap("user-id", "42"), new GsonResponseHandler<GoodsBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodsBean response) {
                        thread.set(Thread.currentThread());
                        answer.set(response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                });
        idleUntil(() -> answer.get() != null);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(1, answer.get().getOk());
        assertEquals(3, answer.get().getData().getGoods_list().size());
        StubServer.Request request = server.last("config/goodsList");
        assertEquals("2", request.params.get("page_find"));
        assertEquals("42", request.headers.get("user-id"));
    }

    @Test
    public void unknownPathAndRefusedConnectionReachOnFailure() {
        AtomicReference<Integer> status = new AtomicReference<>();
        GsonResponseHandler<GoodsBean> handler = new GsonResponseHandler<GoodsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodsBean response) {
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                assertNotNull(error_msg);
                status.set(statusCode);
            }
        };
        MyOkHttp.getMyOkHttp().post(null, url + "no/such/path", null, null, handler);
        idleUntil(() -> status.get() != null);
        assertEquals(404, (int) status.get());

        status.set(null);
        server.stop();
        MyOkHttp.getMyOkHttp().post(null, url + "config/goodsList", null, null, handler);
        idleUntil(() -> status.get() != null);
        assertEquals(0, (int) status.get());
    }
}
