package com.branelix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import analytics.EventService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;

/**
 * A request made the way the presenters make it: an ApiBase subclass hands a BaseSubscriber with
 * its listeners to a ServiceCache model, whose Retrofit service posts to the server; the answer
 * comes back through the envelope converter on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private final MockWebServer server = new MockWebServer();
    private Object delivered;
    private boolean onMainThread;

    /** A presenter posting a tracking event, as the app's presenters post their requests. */
    private class TrackPresenter extends ApiBase {
        TrackPresenter(Context context) {
            super(context);
        }

        void post(String event) {
            Map<String, Object> params = new HashMap<>();
            params.put("event", event);
            new EventService().postEvent(new BaseSubscriber<BaseEntity>(context, entity -> deliver(entity), error -> deliver(error)), params);
        }
    }

    private void deliver(Object result) {
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        delivered = result;
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getBody().readUtf8().contains("event=broken")) {
                    return new MockResponse().setResponseCode(500);
                }
                return new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":\"tracked\"}");
            }
        });
        server.start();
        ApiEndpoints.baseUrlOverride = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        ApiEndpoints.baseUrlOverride = "";
        server.shutdown();
    }

    private void awaitDelivery() throws InterruptedException {
        for (int i = 0; i < 500 && delivered == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answerReachesTheNextListenerOnTheMainThread() throws Exception {
        new TrackPresenter(RuntimeEnvironment.getApplication()).post("vip.enter");
        awaitDelivery();

        RecordedRequest request = server.takeRequest();
        assertEquals("/track", request.getPath());
        assertTrue(delivered instanceof BaseEntity);
        assertEquals("tracked", ((BaseEntity<?>) delivered).getData());
        assertTrue(onMainThread);
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        new TrackPresenter(RuntimeEnvironment.getApplication()).post("broken");
        awaitDelivery();

        assertTrue(delivered instanceof HttpException);
        assertEquals(500, ((HttpException) delivered).code());
        assertTrue(onMainThread);
    }

    @Test
    public void aNonZeroCodeWithoutAnErrorListenerIsDropped() {
        BaseEntity<Object> refused = new BaseEntity<>();
        refused.setCode(1);
        new BaseSubscriber<BaseEntity<Object>>(RuntimeEnvironment.getApplication(), entity -> deliver(entity)).onNext(refused);

        assertEquals(null, delivered);
    }
}
