package com.rennevio.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.rennevio.R;
import com.rennevio.stub.server.HomeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.stub.server.Wire;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.home.AppStart;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the community, study-group and message tests share: the server stand-in, a signed-in
 * user, waiting for answers on the main looper, and following the screen the app starts.
 */
public abstract class CommunityScreenTest {
    protected StubServer server;
    protected Application app;
    protected Map<String, Object> me;
    /** The uploads' store the app setup chooses ("s3", with a region), else the OSS. */
    protected String storageType;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.startForApp();
    }

    /**
     * The screens a test opened end with it: app classes keep their static state from test to test,
     * and a screen left open would answer a later test's events (the app-wide RxBus) with requests
     * and toasts of its own.
     */
    @After
    public void stopServer() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
        ApeApplication.userToken = null;
        ApeApplication.userId = null;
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

    /**
     * Picks pictures on the posting screen, as the picker leaves them, after loading the app setup as
     * home does (its aliyun_config gives the file host, its sum_hash the key pair); gives their bytes.
     */
    protected Set<String> pickPictures(CommunityCreatActivity post, int count) throws IOException {
        loadSetup(post);
        Set<String> picked = new HashSet<>();
        for (int i = 0; i < count; i++) {
            File picture = File.createTempFile("picture", ".jpg");
            byte[] bytes = {1, 2, 3, (byte) i};
            Files.write(picture.toPath(), bytes);
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setRealPath(picture.getPath());
            post.selectedMedia.add(media);
            picked.add(Arrays.toString(bytes));
        }
        return picked;
    }

    /** Loads the app setup as home does, with the server's complaint reasons given (tag, label). */
    protected void loadSetup(Context context, String... complaintReasons) {
        List<Map<String, Object>> reasons = new ArrayList<>();
        for (int i = 0; i < complaintReasons.length; i += 2) {
            Map<String, Object> reason = new HashMap<>();
            reason.put("tag", complaintReasons[i]);
            reason.put("label", complaintReasons[i + 1]);
            reasons.add(reason);
        }
        Map<String, Object> keys = new HashMap<>();
        keys.put("access_key", "stand-in-key");
        keys.put("secret", "stand-in-secret");
        Map<String, Object> storage = new HashMap<>();
        storage.put("endpoint", server.storageEndpoint());
        storage.put("bucket", "uploads");
        storage.put("sum_hash", Wire.encode(new Gson().toJson(keys)));
        if (storageType != null) {
            storage.put("type", storageType);
            storage.put("region", "us-east-1");
        }
        Map<String, Object> setup = new HashMap<>();
        setup.put("aliyun_config", storage);
        setup.put("cs_info", new HashMap<>());
        setup.put("comment", Collections.singletonMap("tags", Collections.singletonMap("complaint", reasons)));
        HomeEndpoints.seedSetup(server, setup);
        AppStart.loadSetup();
    }

    /** What the file host holds at each picture address a post or feedback carries (comment_image_urls, image_urls). */
    protected Set<String> uploaded(Map<String, Object> post) {
        Set<String> files = new HashSet<>();
        Matcher address = Pattern.compile("(comments|feedbacks)/[^\",\\] ]+")
                .matcher(post.get("comment_image_urls") + " " + post.get("image_urls"));
        while (address.find()) {
            files.add(Arrays.toString(server.file(address.group())));
        }
        return files;
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 20 s. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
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
        return show(screen, intent).get();
    }

    /** A screen created and shown from an intent; it is destroyed when the test ends. */
    protected <T extends Activity> ActivityController<T> show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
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
