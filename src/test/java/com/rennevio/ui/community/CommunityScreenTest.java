package com.rennevio.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.rennevio.R;
import com.rennevio.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the community, study-group and message tests share: the server stand-in, a signed-in
 * user, waiting for answers on the main looper, and following the screen the app starts.
 */
public abstract class CommunityScreenTest {
    protected StubServer server;
    protected Application app;
    protected Map<String, Object> me;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user of the server, signed in on the device as the login screen leaves it. */
    protected Map<String, Object> signIn(String email) {
        Map<String, Object> user = server.createUser(email, "secret1");
        Map<String, Object> session = server.signIn(email, "secret1", "android");
        session.put("isLogin", true);
        SPUtils.saveUserInfo(app, new Gson().toJson(session));
        me = user;
        return user;
    }

    protected Map<String, Object> otherUser(String email) {
        Map<String, Object> user = server.createUser(email, "secret1");
        user.put("nickname", email.split("@")[0]);
        return user;
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 5 s. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The screen the app started last, created and shown. */
    protected <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row a list shows at a position, made and bound as the list makes it. */
    @SuppressWarnings("unchecked")
    protected View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Past the one-second guard screens put on repeated taps. */
    protected static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the button of the dialog shown last (ToastDialogV2: btn_main or btn_secondary). */
    protected void tapDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    /** Chooses an option, by the text it shows, of the option popup shown last. */
    protected void chooseOption(String name) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_content);
        for (int i = 0; i < count(options); i++) {
            View option = row(options, i);
            if (name.equals(text(option, R.id.tv_content))) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    protected int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected List<Map<String, Object>> items(String resource) {
        return server.items(resource);
    }
}
