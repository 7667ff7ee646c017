/*
 * Exercises the order page, reached through the profile tab, and the follower and like-or-comment
 * sheets it opens. Setup allows overlays and starts the backend and web pages with the account
 * "me" and its two videos. Each test may change the backend's app info or the web state first,
 * then calls launch with a coin count. Sheets are found in the fragment manager after idling and
 * given looper time for their delayed start, and orders go through the ConfirmDialogFragment
 * alert. Results are read from the coins in the database, from the requests and parameters the
 * backend records, and from the latest toast.
 */
package com.selvivia.tiktokfollower;

import static android.os.Looper.getMainLooper;
import static com.selvivia.tiktokfollower.LoggedInApp.await;
import static com.selvivia.tiktokfollower.LoggedInApp.seed;
import static com.selvivia.tiktokfollower.LoggedInApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;

import org.junit.Before;
import org.junit.Rule;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.ConfirmDialogFragment;
import app.dialog.FollowOrderDialog;
import app.dialog.LikeOrderDialog;
import standin.Backend;
import standin.StandIns;
import standin.WebPages;
import tiktok.profile.UserProfileFragment;

/** Ordering followers, and likes or comments, from the order page. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final LoggedInApp app = new LoggedInApp();
    private Backend backend;
    private WebPages web;
    private Backend.Device device;
    private MainActivity main;
    private UserProfileFragment page;

    @Before
    public void seedLoggedInApp() {
        // Allowing overlays up front keeps the overlay prompt from appearing when MainActivity
        // launches.
        ShadowSettings.setCanDrawOverlays(true);
        StandIns s = StandIns.start();
        backend = s.backend;
        web = s.web;
        web.addUser("me");
        web.addVideo("me", "v1");
        web.addVideo("me", "v2");
    }

    /** Logs "me" in on a device with these coins, stores the backend's app info, opens the order page. */
    private void launch(int coins) {
        // The id, secUid and follower count are set before seeding, so they end up in the stored
        // user row.
        TikUser user = user("700", "me");
        user.setSecUid("sec-700");
        user.setFollower_count(5);
        // Seeding happens here rather than in setup, so tests can change backend.appInfo first, as
        // in the posts and pasted-link tests.
        device = seed(backend, "dev-1", user, coins);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The profile tab moves the pager to the order page.
        main.findViewById(R.id.profile_button).performClick();
        page = find(UserProfileFragment.class);
    }

    /**
     * Idling first commits pending fragment transactions. Fragments being removed are skipped, so
     * a sheet that was just dismissed reads as null.
     */
    private <T extends Fragment> T find(Class<T> type) {
        shadowOf(getMainLooper()).idle();
        T last = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isRemoving()) {
                last = type.cast(fragment);
            }
        }
        return last;
    }

    /** Lets the sheet's delayed start (300 ms) run. */
    private static void settle() {
        // idleFor moves the looper clock forward, so posts delayed by up to 400 ms run without any
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the app's own coin count from the account row. device.coin is the backend's count.
     */
    private static int coins() {
        return MyDatabase.getInstance().getAccount().getCoin();
    }

    private FollowOrderDialog openFollowSheet() {
        // isShown needs the button and all its parents to be visible, so this also checks that the
        // follower section is on screen.
        assertTrue(page.rootView.findViewById(R.id.order_follower_btn).isShown());
        page.rootView.findViewById(R.id.order_follower_btn).performClick();
        FollowOrderDialog sheet = find(FollowOrderDialog.class);
        settle();
        return sheet;
    }

    /** Confirms the order in the alert the submit button brings up. */
    private void confirm(View sheetRoot) {
        sheetRoot.findViewById(R.id.btnSubmitOrder).performClick();
        ConfirmDialogFragment alert = find(ConfirmDialogFragment.class);
        // Tapping OK sends the order. Callers then wait for its effects, not for the request
        // itself.
        alert.requireView().findViewById(R.id.layok).performClick();
    }

    @Test
    public void followerSheetStepsTypesAndOrders() {
        launch(100); // 2 coins a follower, minimum 10: up to 50 followers
        FollowOrderDialog sheet = openFollowSheet();
        View root = sheet.requireView();
        // The sheet opens at the minimum of 10 followers, which costs 10 × 2 = 20 coins.
        assertEquals("10", sheet.countInput.getText().toString());
        assertEquals("20 coins", text(root, R.id.txtCost));

        // Minus at the minimum leaves the count at 10.
        root.findViewById(R.id.btnMinCount).performClick();
        assertEquals("10", sheet.countInput.getText().toString());
        root.findViewById(R.id.btnAddCount).performClick();
        assertEquals("11", sheet.countInput.getText().toString());
        assertEquals("22 coins", text(root, R.id.txtCost));
        // A long press adds 10, taking 11 to 21.
        root.findViewById(R.id.btnAddCount).performLongClick();
        assertEquals("21", sheet.countInput.getText().toString());
        // The first long press on minus takes 21 to 11. The second would reach 1, below the
        // minimum of 10, so the count stays at 11 instead of being pulled down to 10.
        root.findViewById(R.id.btnMinCount).performLongClick();
        root.findViewById(R.id.btnMinCount).performLongClick();
        assertEquals("11", sheet.countInput.getText().toString());
        root.findViewById(R.id.btnMinCount).performClick();
        assertEquals("20 coins", text(root, R.id.txtCost));

        // A typed count moves the bar, which reprices; one above the top is brought back to it.
        sheet.countInput.setText("70");
        // 70 is above the top of 50 (100 coins / 2), so it is brought back to 50. Plus at the top
        // also leaves it at 50.
        assertEquals("50", sheet.countInput.getText().toString());
        root.findViewById(R.id.btnAddCount).performClick();
        assertEquals("50", sheet.countInput.getText().toString());
        assertEquals(50, sheet.count);
        // Typing 25 reprices to 50 coins, and typing 10 returns to 20.
        sheet.countInput.setText("25");
        assertEquals("50 coins", text(root, R.id.txtCost));
        sheet.countInput.setText("10");
        assertEquals("20 coins", text(root, R.id.txtCost));
        // Dragging the bar to its middle (20 of 0..40) writes the count and its cost.
        float middle = sheet.rangeBar.getWidth() / 2f;
        sheet.rangeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        sheet.rangeBar.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, middle, 10, 0));
        sheet.rangeBar.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, middle, 10, 0));
        // The bar runs from 0 to 40, counted on top of the minimum of 10, so its middle value of
        // 20 gives 10 + 20 = 30 followers at 60 coins.
        assertEquals("30", sheet.countInput.getText().toString());
        assertEquals("60 coins", text(root, R.id.txtCost));

        confirm(root);
        // 100 - 60 = 40. The wait ends once the database holds the new count.
        await(() -> coins() == 40);
        assertEquals(30, backend.lastParams.get("order/setOrder.php").get("order_count").getAsInt());
        assertEquals("me", backend.lastParams.get("order/setOrder.php").get("uniqueId").getAsString());
        // The backend's device also dropped to 40, so the app and the server agree.
        assertEquals(40, device.coin);
        assertEquals(main.getString(R.string.order_registered), toast());
        assertNull(find(FollowOrderDialog.class));
    }

    @Test
    public void followerOrderBelowMinimumOrAboveCoinsIsRefused() {
        launch(20); // too few coins for a range: the bar spans 2000 followers' worth
        FollowOrderDialog sheet = openFollowSheet();
        View root = sheet.requireView();
        // 5 is below the minimum of 10. The toast names that minimum between two strings.
        sheet.countInput.setText("5");
        root.findViewById(R.id.btnSubmitOrder).performClick();
        assertEquals(main.getString(R.string.order_dialog_text2) + "10 " + main.getString(R.string.order_dialog_121212), toast());

        // 11 followers cost 22 coins, more than the 20 held. The refusal comes before any
        // confirmation or request, and the coins stay at 20.
        sheet.countInput.setText("11");
        root.findViewById(R.id.btnSubmitOrder).performClick();
        assertEquals(main.getString(R.string.order_dialog_121), toast());
        assertNull(find(ConfirmDialogFragment.class));
        assertFalse(backend.requests.contains("order/setOrder.php"));
        assertEquals(20, coins());
    }

    @Test
    public void likeSheetWithCoinsBelowTheMinimumStillStepsAndRefuses() {
        launch(5); // likes 1 coin, minimum 10: the bar spans 2000 likes' worth
        page.linkInput.setText(web.videoLink("me", "v1"));
        // Submitting the link fetches the post before the like sheet opens, which is why the test
        // waits for the sheet.
        page.rootView.findViewById(R.id.submit_link_btn).performClick();
        await(() -> find(LikeOrderDialog.class) != null);
        LikeOrderDialog sheet = find(LikeOrderDialog.class);
        settle();
        View root = sheet.requireView();
        // Stepping still works although 11 likes cost more than the 5 coins held. Only submitting
        // is refused.
        root.findViewById(R.id.btnAddCount).performClick();
        assertEquals("11", sheet.txtCount.getText().toString());
        root.findViewById(R.id.btnSubmitOrder).performClick();
        assertEquals(main.getString(R.string.not_enough_coin), toast());
    }

    @Test
    public void orderRefusedOrLostByTheServerKeepsTheCoinsAndTheSheet() {
        launch(100);
        // The app holds 100 coins but the server has only 15. The first confirm is refused by the
        // server, and its message is shown as the toast.
        device.coin = 15; // the server knows of fewer coins than the app
        FollowOrderDialog sheet = openFollowSheet();
        confirm(sheet.requireView());
        // The null check comes first because toast() reads the latest toast's view.
        await(() -> ShadowToast.getLatestToast() != null && toast().equals("not enough coins"));
        // The second confirm fails on the backend and shows order_failed. Neither attempt changes
        // the coins or records an order, and the sheet stays open.
        backend.failing.add("order/setOrder.php");
        confirm(sheet.requireView());
        await(() -> toast().equals(main.getString(R.string.order_failed)));
        assertEquals(100, coins());
        assertTrue(backend.orders.isEmpty());
        assertEquals(sheet, find(FollowOrderDialog.class));
    }

    @Test
    public void orderingFollowersOfAPrivateAccountIsRefused() {
        launch(100);
        // The flag is set straight on the page's user object. The button refuses before any sheet
        // opens.
        page.user.setPrivateAccount(true);
        page.rootView.findViewById(R.id.order_follower_btn).performClick();
        assertEquals(main.getString(R.string.error_private_account), toast());
        assertNull(find(FollowOrderDialog.class));
    }

    private RecyclerView loadPosts() {
        page.rootView.findViewById(R.id.reload_posts_btn).performClick();
        RecyclerView list = page.postsList;
        // The wait needs 2 adapter items and 2 laid-out children, so view holders exist for the
        // tap in the later test.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(View.GONE, page.loadingView.getVisibility());
        return list;
    }

    @Test
    public void postsLoadFromTheBackend() {
        launch(100);
        loadPosts();
        assertTrue(backend.requests.contains("account/getUserPosts.php"));
    }

    @Test
    public void postsLoadFromTheWebPages() {
        // With get_user_posts set to 1, posts come from the web pages and the backend's posts
        // endpoint is never called. It is set before launch because seed copies the app info.
        backend.appInfo.addProperty("get_user_posts", 1);
        launch(100);
        loadPosts();
        assertFalse(backend.requests.contains("account/getUserPosts.php"));
    }

    @Test
    public void postsOfAnUnknownAccountShowTheServersAnswer() {
        launch(100);
        // The account is removed after launch, so the reload gets the server's "user not found" as
        // a toast and the list stays empty.
        web.accounts.remove("me");
        page.rootView.findViewById(R.id.reload_posts_btn).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("user not found", toast());
        assertEquals(0, page.postsList.getAdapter().getItemCount());
    }

    @Test
    public void tappedPostOpensLikeSheetThatRepricesForCommentsAndOrders() {
        web.like("someone", "v1");
        launch(100); // likes 1 coin, comments 2, minimum 10
        loadPosts().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        LikeOrderDialog sheet = find(LikeOrderDialog.class);
        settle();
        View root = sheet.requireView();
        assertEquals("v1", sheet.post.getId());
        assertEquals("10", sheet.txtCount.getText().toString());
        // 10 likes at 1 coin each cost 10 coins. One more gives 11 coins, and typing 10 brings the
        // cost back to 10.
        assertEquals("10 coins", text(root, R.id.txtCost));
        root.findViewById(R.id.btnAddCount).performClick();
        assertEquals("11 coins", text(root, R.id.txtCost));
        sheet.txtCount.setText("10");
        assertEquals("10 coins", text(root, R.id.txtCost));

        // Comment switches orderType to 2 and resets the count to 10, priced at 2 coins: 20 coins,
        // then 22 coins for 11 comments.
        root.findViewById(R.id.btnComment).performClick();
        settle();
        assertEquals(2, sheet.orderType);
        assertEquals("10", sheet.txtCount.getText().toString());
        assertEquals("20 coins", text(root, R.id.txtCost));
        root.findViewById(R.id.btnAddCount).performClick();
        assertEquals("22 coins", text(root, R.id.txtCost));

        confirm(root);
        // 100 - 22 = 78. The backend records type 2 for video v1 with a count of 11, and the sheet
        // closes.
        await(() -> coins() == 78);
        assertEquals(2, backend.lastParams.get("order/setOrder.php").get("type").getAsInt());
        assertEquals("v1", backend.lastParams.get("order/setOrder.php").get("video_id").getAsString());
        assertEquals(11, backend.orders.get(backend.orders.size() - 1).count);
        assertNull(find(LikeOrderDialog.class));
    }

    @Test
    public void pastedLinkShorterThan31IsRefusedAndAValidOneOpensItsPost() {
        launch(100);
        // This link is 30 characters, one below 31. It is refused inside the app with
        // error_unknown_error, before any web request.
        page.linkInput.setText("https://tiktok.com/@me/video/1");
        page.rootView.findViewById(R.id.submit_link_btn).performClick();
        assertEquals(main.getString(R.string.error_unknown_error), toast());
        assertTrue(web.requests.isEmpty());

        page.linkInput.setText(web.videoLink("me", "v2"));
        page.rootView.findViewById(R.id.submit_link_btn).performClick();
        await(() -> find(LikeOrderDialog.class) != null);
        assertEquals("v2", find(LikeOrderDialog.class).post.getId());
    }

    @Test
    public void withGetPostTypeSetAPastedLinkIsReadFromThePostApi() {
        // With get_post_type set to 1, the pasted link is read through the post API, so the web
        // pages record exactly one request.
        backend.appInfo.addProperty("get_post_type", 1);
        launch(100);
        page.linkInput.setText(web.videoLink("me", "v2"));
        page.rootView.findViewById(R.id.submit_link_btn).performClick();
        await(() -> find(LikeOrderDialog.class) != null);
        assertEquals("v2", find(LikeOrderDialog.class).post.getId());
        assertEquals(Collections.singletonList("POST /api/"), web.requests);
    }
}
