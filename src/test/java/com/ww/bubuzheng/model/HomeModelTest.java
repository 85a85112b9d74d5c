/*
 * Checks HomeModel against the stub server. Each request hands its result to an IBaseModel
 * callback, and the test idles the main looper until the callback has run. The first test checks
 * parsing, delivery on the main thread, and the query parameters and user-id header that were
 * sent. The second test checks that a refused answer and a stopped server both end in error().
 */
package com.ww.bubuzheng.model;

import static com.ww.bubuzheng.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;


import com.ww.bubuzheng.AppTestBase;
import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeModelTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what a model hands back, and on which thread. */
    private static class Result<T> implements IBaseModel<T> {
        /**
         * done() counts a non-null data as success, so a success(null) call would never end the
         * wait and would run into the ten-second timeout.
         */
        T data;
        boolean failed;
        Thread thread;

        @Override
        public void success(T data) {
            this.data = data;
            // The thread is recorded so the test can show the callback was posted to the main
            // looper rather than run on the network thread.
            thread = Thread.currentThread();
        }

        @Override
        public void error() {
            failed = true;
        }

        boolean done() {
            return data != null || failed;
        }
    }

    @Test
    public void goodsListAndConfigArriveParsedOnTheMainThread() {
        SpUtils.saveString("user_id", "100001");
        Result<GoodsBean.DataBean> goods = new Result<>();
        new HomeModel().requestGoodsList(context, 2, goods);
        idleUntil(goods::done);
        assertSame(Looper.getMainLooper().getThread(), goods.thread);
        assertEquals(3, goods.data.getGoods_list().size());
        StubServer.Request request = server.last("config/goodsList");
        assertEquals("2", request.params.get("page_find"));
        // The page 2 passed in comes back as page_find; goods_type 8 comes from no argument of the
        // call.
        assertEquals("8", request.params.get("goods_type"));
        assertEquals("100001", request.headers.get("user-id"));

        Result<ConfigBaseBean.DataBean> config = new Result<>();
        new HomeModel().requestConfigBase(context, config);
        idleUntil(config::done);
        assertEquals(2, config.data.getBanner_config().getOpen_banners().size());
        assertEquals("official", server.last("config/base").params.get("channel"));
    }

    @Test
    public void refusedAnswerAndFailedConnectionReachError() {
        // An ok of 0 marks a refused answer; only the call to error() is checked, not the msg.
        server.answer("config/base", "{\"ok\":0,\"msg\":\"维护中\"}");
        Result<ConfigBaseBean.DataBean> refused = new Result<>();
        new HomeModel().requestConfigBase(context, refused);
        idleUntil(refused::done);
        assertTrue(refused.failed);

        // With the server stopped the connection fails, and that must also reach error() instead
        // of leaving the wait to time out.
        server.stop();
        Result<GoodsBean.DataBean> offline = new Result<>();
        new HomeModel().requestGoodsList(context, 1, offline);
        idleUntil(offline::done);
        assertTrue(offline.failed);
    }
}
