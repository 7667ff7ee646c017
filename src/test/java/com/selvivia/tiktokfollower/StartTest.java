/*
 * Tests StartActivity's launch sequence against the request log and settings kept by
 * servers.backend and servers.web, and against the local Room database and shared preferences.
 * Each test seeds the preferences, database and backend, then launches the screen and idles its
 * looper past the timed steps. It then waits with await for a result that other threads post: a
 * started activity, a dialog fragment or a stored row. Started intents are checked with
 * peekNextStartedActivity, so a test can still take the intent afterwards and relaunch with it.
 * Dialog fragments are found through the fragment manager and driven by clicking their buttons.
 */
package com.selvivia.tiktokfollower;

import static com.selvivia.tiktokfollower.LoggedInApp.await;
import static com.selvivia.tiktokfollower.LoggedInApp.insert;
import static com.selvivia.tiktokfollower.LoggedInApp.logIn;
import static com.selvivia.tiktokfollower.LoggedInApp.prefs;
import static com.selvivia.tiktokfollower.LoggedInApp.settle;
import static com.selvivia.tiktokfollower.LoggedInApp.storeDevice;
import static com.selvivia.tiktokfollower.LoggedInApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.tools.HashManager;
import com.selvivia.tiktokfollower.ui.StartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.dialog.ConfirmDialogFragment;
import app.dialog.MenuDialogFragment;
import app.dialog.UserApproveDialogFragment;
import standin.Backend;
import standin.StandIns;

/** The start sequence, the terms, sign-in by username and the saved accounts sheet. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final LoggedInApp app = new LoggedInApp();
    /**
     * One id serves two purposes: it is the encrypted "Aid" preference the app reads, and the key
     * under which servers.backend registers devices and users. This keeps both sides talking about
     * the same device.
     */
    private static final String DEVICE = "device-start";
    private StandIns servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
        // The "Aid" preference is set before any activity is built, so the start sequence reads
        // this id from its first step.
        prefs().edit().putString("Aid", new HashManager().encrypt(DEVICE)).apply();
    }

    /** Launches the start screen and lets its timed steps (up to 1400 ms) run. */
    private static StartActivity launch(Intent intent) {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // Idling 1500 ms covers the longest timed step with 100 ms to spare. Answers that arrive
        // from other threads later than that are why the tests then call await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    private static boolean opened(StartActivity activity, Class<?> screen) {
        // Peeking leaves the intent queued, so a test can still take it with
        // getNextStartedActivity, as the sign-in test does to relaunch.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName());
    }

    private static <T extends Fragment> T sheet(StartActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The last matching fragment that is still added wins, so with several sheets stacked
            // the newest is returned. Removed ones are ignored, and null means none is showing.
            found = type.isInstance(fragment) && fragment.isAdded() ? type.cast(fragment) : found;
        }
        return found;
    }

    private static String toast() {
        // The cast and findViewById expect the latest toast to have a custom view whose R.id.text
        // holds the message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int storeUser(String uniqueId, String token) {
        TikUser user = user("uid-" + uniqueId, uniqueId);
        user.setToken(token);
        // The row id Room returns is narrowed to int because it is stored as the "ActiveID"
        // preference.
        return (int) MyDatabase.getInstance().userDao().insert(user);
    }

    /** An app that logged its device and user in before (as StartCallback and MultiCallback leave it). */
    private void seedLoggedIn(String hashKey) {
        Backend.Device backendDevice = servers.backend.addDevice(DEVICE);
        logIn(servers.backend, DEVICE, user("uid-alice", "alice"));
        // A null hashKey keeps the backend's key, so the device and backend agree. A different
        // value such as "stale" leaves the local device out of step with the backend.
        storeDevice(backendDevice, hashKey != null ? hashKey : backendDevice.hashKey);
    }

    // Base info -> device login -> refresh -> MainActivity for a stored logged-in user.
    @Test
    public void firstStartLogsTheDeviceInAndOpensMainForTheStoredUser() {
        // The stored user carries the token the backend issued, so the refresh for this user
        // succeeds.
        int id = storeUser("alice", servers.backend.addUser(DEVICE, "alice").token);
        prefs().edit().putInt("ActiveID", id).putBoolean("UserLogin", true).apply();
        // The coin count set only on the backend device must end up on the local Device row (120),
        // which shows that device login copies it.
        servers.backend.addDevice(DEVICE).coin = 120;
        StartActivity activity = launch(null);
        await(() -> opened(activity, MainActivity.class));
        // The exact list also proves that no rescue request and no retry happened.
        assertEquals(Arrays.asList("getBaseInfo.php", "device/login.php", "user/getInfo.php"), servers.backend.requests);
        assertTrue(prefs().getBoolean("DeviceLogin", false));
        Device device = MyDatabase.getInstance().getDevice();
        assertEquals(servers.backend.devices.get(DEVICE).token, device.getToken());
        assertEquals(120, device.getCoin());
        assertEquals(id, MyDatabase.getInstance().getSettings().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStaleHashKeyIsReplacedAndTheRefreshRunsAgain() {
        seedLoggedIn("stale");
        StartActivity activity = launch(null);
        await(() -> opened(activity, MainActivity.class));
        // The seeded logged-in state starts the sequence at the refresh. The first getInfo fails
        // on the stale key, the backend's key is stored, and the second call succeeds, giving
        // exactly two requests.
        assertEquals(Arrays.asList("user/getInfo.php", "user/getInfo.php"), servers.backend.requests);
        assertEquals(servers.backend.devices.get(DEVICE).hashKey, MyDatabase.getInstance().getDevice().getHash_key());
    }

    @Test
    public void theServersSettingsAreSavedWithTheSecondAccountActive() {
        seedLoggedIn(null);
        AppInfo stored = new Gson().fromJson(servers.backend.appInfo, AppInfo.class);
        stored.setId(1);
        // An app_info row with id 1 already exists when the start sequence runs.
        insert(MyDatabase.getInstance().appInfoDao().insertAdapter, stored);
        // logIn gives bob row id 2, so the active account's id no longer matches the existing
        // app_info row.
        assertEquals(2, logIn(servers.backend, DEVICE, user("uid-bob", "bob")));
        // The value changes only on the server, so reading 25 locally proves the refresh saved the
        // server's settings.
        servers.backend.appInfo.addProperty("min_follow_order", 25);
        StartActivity activity = launch(null);
        await(() -> opened(activity, MainActivity.class));
        assertEquals(25, MyDatabase.getInstance().getSettings().getMin_follow_order());
    }

    @Test
    public void aMandatoryUpdateIsPromptedWithoutCloseButton() {
        seedLoggedIn(null);
        servers.backend.appInfo.addProperty("is_update_available", true);
        servers.backend.appInfo.addProperty("is_update_mandatory", true);
        StartActivity activity = launch(null);
        await(() -> sheet(activity, ConfirmDialogFragment.class) != null);
        ConfirmDialogFragment alert = sheet(activity, ConfirmDialogFragment.class);
        assertEquals(text(R.string.new_update_available), alert.titleHtml);
        // A hidden skip card is what takes the close option away from the mandatory prompt.
        assertEquals(View.GONE, alert.getView().findViewById(R.id.skip_card).getVisibility());
        alert.getView().findViewById(R.id.layok).performClick();
        // Confirming opens the download link as an ACTION_VIEW intent. The null that follows shows
        // MainActivity was not started as well.
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.org/download", update.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnknownStatusOffersRetryWhichRefreshesAgain() {
        seedLoggedIn(null);
        // An unrecognised status stops the sequence before MainActivity and shows the status text
        // as the alert body.
        servers.backend.appInfo.addProperty("status", "maintenance");
        StartActivity activity = launch(null);
        await(() -> sheet(activity, ConfirmDialogFragment.class) != null);
        ConfirmDialogFragment alert = sheet(activity, ConfirmDialogFragment.class);
        assertEquals("maintenance", alert.bodyHtml);
        assertEquals(text(R.string.retry), alert.confirmLabel);
        assertEquals(text(R.string.relogin), alert.cancelLabel);
        assertFalse(opened(activity, MainActivity.class));
        // The status is removed before Retry so that the second refresh passes and MainActivity
        // opens.
        servers.backend.appInfo.remove("status");
        alert.getView().findViewById(R.id.layok).performClick();
        await(() -> opened(activity, MainActivity.class));
    }

    @Test
    public void aFailedBaseInfoGoesToTheRescueWhoseRetryLoadsItAgain() {
        // Every getBaseInfo.php call now fails. The app's last request before the alert is the
        // rescue call.
        servers.backend.failing.add("getBaseInfo.php");
        StartActivity activity = launch(null);
        await(() -> sheet(activity, ConfirmDialogFragment.class) != null);
        List<String> requests = servers.backend.requests;
        assertEquals("rescueRequestTik.php", requests.get(requests.size() - 1));
        ConfirmDialogFragment alert = sheet(activity, ConfirmDialogFragment.class);
        assertEquals(text(R.string.connection_error), alert.titleHtml);
        // Clearing the failures lets Retry load base info and go on to device login, which sets
        // "DeviceLogin".
        servers.backend.failing.clear();
        alert.getView().findViewById(R.id.layok).performClick();
        await(() -> prefs().getBoolean("DeviceLogin", false));
        assertTrue(servers.backend.requests.contains("device/login.php"));
    }

    // Issue 2: the start screen's views are there and laid out.
    @Test
    public void startScreenLaysOutItsViews() {
        StartActivity activity = launch(null);
        for (int id : new int[]{R.id.username, R.id.rb_term, R.id.bu_Term, R.id.multi_container}) {
            View view = activity.findViewById(id);
            assertTrue(view.isShown());
            // Positive sizes show that layout has actually run, not just that the views were
            // inflated.
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    // The terms radio, the guide dialog and the ticket alert.
    @Test
    public void termsRadioFlipsAcceptPolicyAndGuideAndTicketOpen() {
        StartActivity activity = launch(null);
        RadioButton radio = activity.findViewById(R.id.rb_term);
        radio.performClick();
        // The defaults passed to getBoolean are the opposite of the expected values, so a key that
        // was never written fails the check.
        assertTrue(prefs().getBoolean("AcceptPolicy", false));
        assertTrue(radio.isChecked());
        radio.performClick();
        assertFalse(prefs().getBoolean("AcceptPolicy", true));
        assertFalse(radio.isChecked());

        activity.findViewById(R.id.rl_front_full).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        // Tapping rl_front_full shows the guide as a plain Dialog, not a fragment, so it is read
        // from ShadowDialog.
        assertTrue(((TextView) guide.findViewById(R.id.textView)).getText().toString().startsWith("How to start"));
        guide.findViewById(R.id.close).performClick();
        assertFalse(guide.isShowing());

        activity.findViewById(R.id.bu_Term).performClick();
        // Showing a DialogFragment commits a fragment transaction on the main looper, so the
        // looper must idle before the sheet can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.send_ticket), sheet(activity, ConfirmDialogFragment.class).titleHtml);
    }

    @Test
    public void searchIsRefusedBeforeAcceptingOrForAShortName() {
        StartActivity activity = launch(null);
        // Before the terms are accepted, the search only shows a toast.
        activity.findViewById(R.id.tv_inshallocal).performClick();
        assertEquals(text(R.string.accept_condition), toast());
        activity.findViewById(R.id.rb_term).performClick();
        ((EditText) activity.findViewById(R.id.username)).setText(" abc ");
        activity.findViewById(R.id.tv_inshallocal).performClick();
        assertEquals(text(R.string.username_short_error), toast());
        assertTrue(servers.web.requests.isEmpty());
    }

    private StartActivity searchFor(String name) {
        StartActivity activity = launch(null);
        // The search starts only once the start sequence has stored a settings row.
        await(() -> MyDatabase.getInstance().getSettings() != null);
        activity.findViewById(R.id.rb_term).performClick();
        ((EditText) activity.findViewById(R.id.username)).setText(name);
        activity.findViewById(R.id.tv_inshallocal).performClick();
        return activity;
    }

    // Search, approve, the user stored, active and logged in, restart into MainActivity.
    @Test
    public void signInByUsernameStoresTheUserAndRestartsIntoMain() {
        String secUid = servers.web.addUser("alice").secUid;
        // bob following alice gives her one follower and no followings, which the approve sheet
        // must show.
        servers.web.follow("bob", "alice");
        StartActivity activity = searchFor("alice");
        await(() -> sheet(activity, UserApproveDialogFragment.class) != null);
        View approve = sheet(activity, UserApproveDialogFragment.class).getView();
        assertEquals("alice", ((TextView) approve.findViewById(R.id.appuser_unik)).getText().toString());
        assertEquals("1", ((TextView) approve.findViewById(R.id.us_followers)).getText().toString());
        assertEquals("0", ((TextView) approve.findViewById(R.id.us_following)).getText().toString());
        approve.findViewById(R.id.appuser_btnok).performClick();
        // Approving restarts StartActivity rather than opening MainActivity directly.
        await(() -> opened(activity, StartActivity.class));

        List<TikUser> users = MyDatabase.getInstance().userDao().getAll();
        assertEquals(1, users.size());
        TikUser user = users.get(0);
        assertEquals("alice", user.getUniqueId());
        // The secUid is stored encoded with HashManager.encode, not as the raw value from
        // servers.web.
        assertEquals(new HashManager().encode(secUid), user.getSecUid());
        assertEquals(user.getP_id(), prefs().getInt("ActiveID", -1));
        assertTrue(prefs().getBoolean("UserLogin", false));
        assertEquals(servers.backend.users.get("alice").token, user.getToken());

        // The queued restart intent is relaunched, and with the stored logged-in user the start
        // sequence goes on to MainActivity.
        StartActivity restarted = launch(shadowOf(activity).getNextStartedActivity());
        await(() -> opened(restarted, MainActivity.class));
    }

    // The searching indicator is cleared by the answer, so a second search still runs.
    @Test
    public void anUnknownUserEndsInTheNotFoundAlertAndTheSearchWorksAgain() {
        servers.web.addUser("alice");
        StartActivity activity = searchFor("nobody");
        await(() -> sheet(activity, ConfirmDialogFragment.class) != null);
        // The failed search leaves the database empty.
        assertEquals(text(R.string.user_not_found_summary), sheet(activity, ConfirmDialogFragment.class).bodyHtml);
        assertTrue(MyDatabase.getInstance().userDao().getAll().isEmpty());
        ((EditText) activity.findViewById(R.id.username)).setText("alice");
        // A second search with the same button must reach the approve sheet, which shows the
        // searching state was cleared.
        activity.findViewById(R.id.tv_inshallocal).performClick();
        await(() -> sheet(activity, UserApproveDialogFragment.class) != null);
    }

    // The saved accounts sheet: list, delete after a confirm, add, select.
    @Test
    public void savedAccountsSheetListsDeletesAddsAndSelects() {
        int alice = storeUser("alice", "t1");
        storeUser("bob", "t2");
        StartActivity activity = launch(null);
        // The start sequence's refresh would open MainActivity once an account is selected.
        settle();
        MenuDialogFragment menu = sheet(activity, MenuDialogFragment.class);
        RecyclerView list = menu.getView().findViewById(R.id.user_list2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 is bob, the account stored second. Delete only asks first, and the row goes
        // only after the confirm sheet's OK.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(activity, ConfirmDialogFragment.class).getView().findViewById(R.id.layok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter and the database both drop the row, leaving alice alone at position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, MyDatabase.getInstance().userDao().getAll().size());

        menu.getView().findViewById(R.id.add_account).performClick();
        // Add account starts a screen with "login_mode" set rather than signing in on the spot.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("login_mode", false));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.account_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting alice makes her active and logged in, restarts StartActivity and dismisses the
        // sheet.
        assertEquals(alice, prefs().getInt("ActiveID", -1));
        assertTrue(prefs().getBoolean("UserLogin", false));
        assertTrue(opened(activity, StartActivity.class));
        assertNull(sheet(activity, MenuDialogFragment.class));
    }
}
