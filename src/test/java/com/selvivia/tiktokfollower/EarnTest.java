/*
 * Drives HomeFragment from end to end under Robolectric. A Backend object holds the orders and
 * device balances, and WebPages holds the users, follows, likes and videos. Each test seeds them,
 * launches MainActivity, taps views and polls with await until the screen or a balance changes. A
 * return from the video app is played by pausing and resuming the activity and then moving the
 * main looper on, which runs the delayed check. The last test builds FloatingBubbleService on its
 * own and feeds it raw touch events.
 */
package com.selvivia.tiktokfollower;

import static android.os.Looper.getMainLooper;
import static com.selvivia.tiktokfollower.LoggedInApp.await;
import static com.selvivia.tiktokfollower.LoggedInApp.seed;
import static com.selvivia.tiktokfollower.LoggedInApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvivia.tiktokfollower.base.FloatingBubbleService;
import com.selvivia.tiktokfollower.db.MyDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import app.dialog.ConfirmDialogFragment;
import standin.Backend;
import standin.StandIns;
import standin.WebPages;
import tiktok.profile.HomeFragment;

/** Earning coins on HomeFragment, and the floating bubble. */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    @Rule
    public final LoggedInApp app = new LoggedInApp();
    private Backend backend;
    private WebPages web;
    private ActivityController<MainActivity> controller;

    @Before
    public void seedLoggedInApp() {
        StandIns s = StandIns.start();
        backend = s.backend;
        web = s.web;
        // The flag is static, so a value left by an earlier test in the same JVM would carry over;
        // it is reset before every launch.
        HomeFragment.awaitingReturn = false;
        ShadowSettings.setCanDrawOverlays(true);
        web.addUser("earner");
        web.addUser("alice");
        web.addUser("bob");
        // Device dev-1 is logged in as earner, the account whose follows and likes the checks look
        // up.
        seed(backend, "dev-1", user("900", "earner"), 0);
    }

    /** Launches the main screen; HomeFragment picks follow and loads its orders. */
    private HomeFragment launch() {
        // setup takes the activity through create, start and resume, so the fragments are attached
        // by the time the search runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Found by type among the attached fragments. The first match is returned, and if none is
        // attached the test fails.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    private static String shown(HomeFragment home) {
        // Holds either the shown order's username or, when there are no orders, the no_orders
        // string.
        return home.uniqueIdText.getText().toString();
    }

    /** Back from the video app: refreshContent posts the check 5 s later. */
    private void comeBack() {
        // pause then resume plays leaving for the video app and coming back. idleFor then runs
        // every main-looper task due within 5 s, so the check posted 5 s ahead does run.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private ConfirmDialogFragment alert() {
        // Keeps the last ConfirmDialogFragment in the manager's list, which is the most recently
        // added alert. It returns null when no alert is attached.
        ConfirmDialogFragment last = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                last = (ConfirmDialogFragment) fragment;
            }
        }
        return last;
    }

    private static int coins() {
        // The local database's balance, apart from the backend device's balance; the tests assert
        // both.
        return MyDatabase.getInstance().getAccount().getCoin();
    }

    @Test
    public void followOrderIsOpenedCheckedOnReturnAndPaidOnce() {
        // A type 0 (follow) order on alice with no video id.
        Backend.Order order = backend.addOrder(0, "alice", "", 10, 0);
        HomeFragment home = launch();
        await(() -> shown(home).equals("alice"));

        // Kept so that the paid order can be put back once the list no longer offers it.
        com.selvivia.tiktokfollower.models.Order shownOrder = HomeFragment.currentOrder;
        home.openButton.performClick();
        // The open button starts a VIEW intent for alice's profile first, then the bubble service.
        // Each getNextStarted call pops the oldest entry.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.tiktok.com/@alice", view.getDataString());
        assertEquals(FloatingBubbleService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        web.follow("earner", "alice");
        // The queue is drained so that the next getNextStoppedService returns only the stop caused
        // by comeBack.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // the stops of the launch's own refreshContent
        }
        comeBack();
        assertEquals(FloatingBubbleService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Both the local balance and the backend device reach 1 coin, and the order records earner
        // as rewarded.
        await(() -> coins() == 1);
        assertEquals(1, backend.devices.get("dev-1").coin);
        assertTrue(order.rewarded.contains("earner"));

        // The paid order is not offered again; claimed again anyway, it is refused.
        await(() -> home.emptyView.getVisibility() == View.VISIBLE);
        // currentOrder is static, so the test puts the paid order back and opens it directly,
        // bypassing the now empty list.
        HomeFragment.currentOrder = shownOrder;
        home.openInTikTok();
        comeBack();
        // The backend's refusal text becomes the alert body, and neither balance moves.
        await(() -> alert() != null && "reward already received".equals(alert().bodyHtml));
        assertEquals(1, coins());
        assertEquals(1, backend.devices.get("dev-1").coin);
    }

    @Test
    public void followNotDoneIsRefusedAndTryAgainOpensTheOrderAgain() {
        // WebPages records no follow here, so the check on return fails.
        backend.addOrder(0, "alice", "", 10, 0);
        HomeFragment home = launch();
        await(() -> shown(home).equals("alice"));
        home.openButton.performClick();
        comeBack();
        await(() -> alert() != null && "action not done".equals(alert().bodyHtml));
        assertEquals(0, coins());

        // Cleared first so that the next started activity can only come from Try again.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The positive button reopens alice's profile and sets awaitingReturn again, ready for the
        // next return.
        alert().positiveListener.onClick(null);
        assertEquals("https://www.tiktok.com/@alice",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(HomeFragment.awaitingReturn);
    }

    @Test
    public void failedClaimIsRetriedFromTheAlert() {
        Backend.Order order = backend.addOrder(0, "alice", "", 10, 0);
        web.follow("earner", "alice");
        // Calls to that path fail, so the follow check passes but the coin claim does not.
        backend.failing.add("order/getCoin.php");
        HomeFragment home = launch();
        await(() -> shown(home).equals("alice"));
        home.openButton.performClick();
        comeBack();
        // A failed claim shows an alert whose positive button is a MultiClickListener, which
        // offers a retry.
        await(() -> alert() != null && alert().positiveListener instanceof app.adapters.MultiClickListener);
        assertEquals(0, coins());

        backend.failing.clear();
        // With the failure cleared, the retry claims again and pays once.
        alert().positiveListener.onClick(null);
        await(() -> coins() == 1);
        assertTrue(order.rewarded.contains("earner"));
    }

    @Test
    public void likeIsCheckedOnThePostAndPaid() {
        // A type 1 (like) order on bob's video 7001. WebPages also needs the video, so that its
        // post page exists.
        backend.addOrder(1, "bob", "7001", 10, 0);
        web.addVideo("bob", "7001");
        HomeFragment home = launch();
        // The screen opens on follow orders, and there are none, so the empty view shows first;
        // switching to like loads the like order.
        await(() -> home.emptyView.getVisibility() == View.VISIBLE);
        home.likeOption.performClick();
        await(() -> shown(home).equals("bob"));
        home.openButton.performClick();
        assertEquals("https://www.tiktok.com/@bob/video/7001",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        web.like("earner", "7001");
        comeBack();
        // The amount paid is the backend's like_reward value in appInfo, not a fixed number.
        await(() -> coins() == backend.appInfo.get("like_reward").getAsInt());
        // The post page was fetched with a trailing slash, the path that DelayedPostRunnable
        // builds.
        assertTrue(web.requests.contains("GET /@bob/video/7001/"));
    }

    @Test
    public void skipShowsTheNextOrderAndReportReachesTheBackend() {
        backend.addOrder(0, "alice", "", 10, 0);
        Backend.Order second = backend.addOrder(0, "bob", "", 10, 0);
        HomeFragment home = launch();
        await(() -> shown(home).equals("alice"));
        home.nextButton.performClick();
        // next switches orders without a request, so no await is needed.
        assertEquals("bob", shown(home));

        home.skipButton.performClick();
        // The skip alert is only attached after the looper idles. Confirming it reports the shown
        // order, bob's, under dev-1.
        shadowOf(getMainLooper()).idle();
        alert().positiveListener.onClick(null);
        await(() -> second.reportedBy.contains("dev-1"));
    }

    @Test
    public void noOrdersShowsTheEmptyViewWhichLoadsAgain() {
        HomeFragment home = launch();
        await(() -> home.emptyView.getVisibility() == View.VISIBLE);
        // With no orders, the username line shows the no_orders string.
        assertEquals(home.getString(R.string.no_orders), shown(home));

        backend.addOrder(0, "alice", "", 10, 0);
        // A tap on the empty view reloads the list, and the view hides once an order arrives.
        home.emptyView.performClick();
        await(() -> shown(home).equals("alice"));
        assertEquals(View.GONE, home.emptyView.getVisibility());
    }

    @Test
    public void bubbleIsDraggedAndATapBringsTheAppBack() {
        // create posts the foreground notification and adds the bubble, with no activity running.
        FloatingBubbleService service = Robolectric.buildService(FloatingBubbleService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("tik_float", notification.getChannelId());
        // The width is 56 dp turned into pixels and rounded; at density 2.0 it would be 112.
        assertEquals(Math.round(56 * service.getResources().getDisplayMetrics().density), service.layoutParams.width);
        int x = service.layoutParams.x;
        int y = service.layoutParams.y;

        // A drag from (10,10) to (60,90) moves the window by the deltas, 50 and 80. The same
        // values reach the view's layout params, and no activity starts.
        touch(service.bubbleView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(service.bubbleView, MotionEvent.ACTION_MOVE, 60, 90);
        touch(service.bubbleView, MotionEvent.ACTION_UP, 60, 90);
        assertEquals(x + 50, service.layoutParams.x);
        assertEquals(y + 80, service.layoutParams.y);
        assertEquals(x + 50, ((android.view.WindowManager.LayoutParams) service.bubbleView.getLayoutParams()).x);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A move of only 3 and 2 pixels between down and up counts as a tap. MainActivity starts
        // and the position stays where the drag left it.
        touch(service.bubbleView, MotionEvent.ACTION_DOWN, 20, 20);
        touch(service.bubbleView, MotionEvent.ACTION_UP, 23, 22);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(x + 50, service.layoutParams.x);
    }

    private static void touch(View view, int action, float x, float y) {
        // A freshly obtained event has no offset, so its raw coordinates equal x and y, whichever
        // of the two the bubble reads.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
