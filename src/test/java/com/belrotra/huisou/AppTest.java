/*
 * Shared JUnit base run by RobolectricTestRunner. One BackendServer lives in a static field for
 * the whole JVM, and its url is published as the huisou.server system property. Before each test
 * the server is reset, permissions are granted and the EventBus and ButterKnife statics are
 * cleared; after each test the main looper is drained. The helpers drive screens as a user would
 * and poll the paused main looper against real time, because network answers come from OkHttp
 * threads and reach the UI only through the callbacks they post.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.network.SharedUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.lzy.okgo.OkGo;
import okhttp3.Dispatcher;
import standin.BackendServer;

/**
 * Base of the app's tests: one backend stand-in for the run, the server setting pointing at it,
 * the permissions StartActivity asks for granted, and helpers that wait for answers and follow
 * the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so every test class run in the JVM shares the one server; startServer creates it
     * only while it is null.
     */
    protected static BackendServer server;

    /**
     * Runs in the sandbox before its first application is made: BaseApp hands the setting to
     * LeanCloud once, at start.
     */
    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per class, and the null check keeps later classes on the server
        // the first class started.
        if (server == null) {
            server = BackendServer.start();
        }
        // Set for every class, even when the server is reused, so each class's sandbox reads the
        // current url.
        System.setProperty("huisou.server", server.url());
    }

    @Before
    public void grantPermissions() {
        // Runs before any screen is launched, so whatever reset() restores is in place before the
        // test's first request.
        server.reset();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granting on the application's shadow makes permission checks succeed in every activity
        // the test builds.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Fresh statics for each test: screens of earlier tests, never destroyed, stay subscribed to the
     * old EventBus; and a ButterKnife click whose re-enabling was dropped with the last test's
     * looper would leave every later click ignored.
     */
    @Before
    public void freshStatics() throws ReflectiveOperationException {
        // Nulling the private singleton makes the next EventBus.getDefault() build a new bus, so
        // old screens' subscriptions are gone.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The flag is forced back to true, so the first click of this test is accepted whatever
        // the last test left.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Runs what the test's last step posted: ButterKnife re-enables clicks (a static flag) through
     * a post, which the next test's fresh looper would drop.
     */
    @After
    public void runPosted() {
        // idle() runs only the tasks due now and does not advance the clock, so delayed posts stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, with real time passing for the network, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time, not looper time; a condition that never
        // holds ends in an AssertionError instead of a hang.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round also moves the looper clock 50 ms, so timers advance too. With 20 ms
            // sleeps, at most about 500 rounds fit in ten real seconds, which is up to about 25 s
            // of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives OkHttp's threads real time to finish calls and post their answers to
            // the main looper.
            pause();
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets the answers that are under way arrive, however slow the machine. */
    protected static void settle() {
        // Fifteen rounds give at least 300 ms of real time and 750 ms of looper time to answers
        // already in flight.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause();
        }
        // A call leaves the count after it has posted its answer, and that answer may start the next
        // request of a chain: only two idle rounds without a call end the wait.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
            // Worked case: a call finishes and posts its answer, the count is 0 and quiet becomes
            // 1. The next idle runs that answer, which enqueues a request, so the count is 1 and
            // quiet drops to 0. Reaching the ten-second end just returns, without failing.
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /**
     * An interrupt fails the test instead of being swallowed.
     */
    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // started activity, in start order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launch(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit one has a null component and
            // fails here.
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, postCreate and resume before it is
            // returned.
            ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <A extends Activity> A launch(Class<A> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Clicks the view and runs what the click posted (ButterKnife takes no second click before that). */
    protected static void click(View view) {
        // The click goes through ButterKnife's debouncer, which turns clicks off until its posted
        // re-enable runs; idling runs that post at once.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as it opens after the privacy consent, shown. */
    protected static MainActivity startMain() {
        SharedUtil.saveInt("agree", 1);
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Signs in through LogIn_Activity as a person would. */
    protected static void signIn(String phone, String password) {
        LogIn_Activity login = launch(LogIn_Activity.class);
        ((EditText) login.findViewById(R.id.Edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.Edt_password)).setText(password);
        click(login.findViewById(R.id.Txt_login));
        // Sign-in counts as done only once LogIn_Activity finishes itself after the server's
        // answer; until then waitUntil keeps the looper running.
        waitUntil(login::isFinishing);
    }

    /** Every shown text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so its children are never visited,
        // even visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a field showing only a hint adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Signs in through LogIn_Activity with the stand-in's password. */
    protected static void signIn(String phone) {
        signIn(phone, "123456");
    }

    /** The row view at position, the list laid out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        // The exact 20000-pixel height lets rows far down the list be bound;
        // findViewHolderForAdapterPosition returns only laid-out rows, so a position beyond that
        // still gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out and taps its row at position. */
    protected static void clickRow(RecyclerView list, int position) {
        // Posted adapter updates run first, so rows added by answers are in the layout before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, position).performClick();
    }

    /** The text of the activity's TextView. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the activity starts, once it has started something. */
    protected static Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent the lambda consumed; because nextStarted removes
        // it, a second call would return the next intent instead.
        waitUntil(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** The content of the popup on screen, or null. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup yields null even while it is still the latest one.
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /** Picks the item of the latest list dialog (the pickers). */
    protected static void pick(int item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The index is passed as both position and id, so listeners that read either get the same
        // value.
        items.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with the text in the list dialog shown last. */
    protected static void choose(String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by toString; with duplicates the first match wins.
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                pick(i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The url Glide was asked to load into the view. */
    protected static String loaded(View view) throws ReflectiveOperationException {
        // Glide keeps its request on the view under this tag. Reading its private model field
        // gives what was loaded, and the cast fails if that model is not a String.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(request);
    }

    /** Answers the picker the activity opened (request 188) with a small cropped file. */
    protected static void pickPhoto(Activity activity) throws Exception {
        // The entry is consumed, so the picker must be the activity's next start for result,
        // opened by the click just before.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        File png = File.createTempFile("photo", ".png");
        // The file exists and is not empty, and its path is what the returned media points to.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        // Marked as cut with a cut path, the media comes back the way a cropped pick does.
        media.setCut(true);
        media.setCutPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // receiveResult calls the activity's onActivityResult with RESULT_OK and the list packed
        // by PictureSelector.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // PictureSelector ignores an opening within 800 ms (real time) of the last one.
        Thread.sleep(800);
    }
}
