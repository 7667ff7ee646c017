/*
 * Tests OrderHistoryActivity, InviteFriendsActivity and the gift code field of MainActivity's
 * credit sheet against a seeded Backend under Robolectric. Each test seeds the backend, builds an
 * activity and polls with await for the async load. It then checks views, toasts, the clipboard,
 * started intents, and both the backend device's and the local database's coin counts. Failures
 * are forced by adding a request path to backend.failing. History rows are bound by hand through
 * the adapter instead of being read from the laid-out RecyclerView.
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

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;
import com.selvivia.tiktokfollower.ui.OrderHistoryActivity;

import com.robinhood.ticker.TickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.adapters.OrderViewHolder;
import androidx.fragment.app.Fragment;

import app.dialog.MenuDialogFragment;
import standin.Backend;
import standin.StandIns;

/** Order history, invite friends and the credit sheet's gift code. */
@RunWith(RobolectricTestRunner.class)
public class HistoryInviteTest {
    @Rule
    public final LoggedInApp app = new LoggedInApp();
    private Backend backend;
    private Backend.Device device;

    @Before
    public void seedLoggedInApp() {
        backend = StandIns.start().backend;
        // channel_link is the target that the credit sheet's channel image opens, checked at the
        // end of the last test.
        backend.appInfo.addProperty("channel_link", "https://channel.example/gifts");
        // The device is kept so that tests can preset its counts and read its balance.
        device = seed(backend, "dev-1", user("901", "owner"), 0);
    }

    private static String toast() {
        // Reads the custom toast's view with id text. If there is no toast, or a toast without a
        // custom view, this throws NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static int coins() {
        return MyDatabase.getInstance().getAccount().getCoin();
    }

    private Backend.Order myOrder(int type, int count, int received, String status) {
        // The video id comes from the current order count, so the ids run v0, v1 and on and stay
        // distinct.
        Backend.Order order = backend.addOrder(type, "owner", "v" + backend.orders.size(), count, 0);
        order.ownerDevice = "dev-1";
        order.received = received;
        // The tests pass status as the index of the expected label, "0" for waiting through "4"
        // for canceled.
        order.status = status;
        return order;
    }

    private static OrderViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for the position, so every row can be checked
        // whether or not it is laid out. View type 0 is used for all rows.
        OrderViewHolder holder = (OrderViewHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void historyListsOrdersWithStatusLabelColourAndCappedProgress() {
        int[] received = {0, 37, 120, 10, 5};
        for (int i = 0; i < received.length; i++) {
            // Five orders of types 0, 1, 2, 0, 1. Order 1 has a count of 50 and the rest 100.
            myOrder(i % 3, i == 1 ? 50 : 100, received[i], String.valueOf(i));
        }
        backend.addOrder(0, "stranger", "x", 100, 0);   // someone else's order, not listed
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        // The adapter is set only after the load finishes.
        await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        int[] labels = {R.string.status_waiting, R.string.status_running, R.string.status_done,
                R.string.status_stopped, R.string.status_canceled};
        // Stopped and canceled share the stopped colours, and only their labels differ.
        int[] colours = {R.color.status_waiting, R.color.status_running, R.color.status_done,
                R.color.status_stopped, R.color.status_stopped};
        int[] cards = {R.color.status_waiting_light, R.color.status_running_light, R.color.status_done_light,
                R.color.status_stopped_light, R.color.status_stopped_light};
        // Progress is received over count as a percent, capped at 100. 37 of 50 gives 74, and 120
        // of 100 gives 100, not 120.
        float[] progress = {0, 74, 100, 10, 5};
        for (int i = 0; i < labels.length; i++) {
            OrderViewHolder holder = row(activity.recyclerView, i);
            assertEquals(activity.getString(labels[i]), holder.statusText.getText().toString());
            assertEquals(activity.getColor(colours[i]), holder.statusText.getCurrentTextColor());
            assertEquals(activity.getColor(cards[i]), holder.card.getCardBackgroundColor().getDefaultColor());
            assertEquals(progress[i], holder.progressBar.getProgress(), 0.01f);
        }
        OrderViewHolder second = row(activity.recyclerView, 1);
        assertEquals("owner", second.userText.getText().toString());
        assertEquals("37", second.receiveText.getText().toString());
        assertEquals("50", second.countText.getText().toString());
        // The date shows as year.month.day - hour:minute, with two-digit parts after a four-digit
        // year.
        assertTrue(second.dateText.getText().toString().matches("\\d{4}\\.\\d{2}\\.\\d{2} - \\d{2}:\\d{2}"));
        // The back view finishes the activity.
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyHistoryShowsEmptyViewAndPullRefreshes() throws Exception {
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());

        myOrder(1, 100, 20, "1");
        // Set to refreshing first, so the test can check that the activity turns it off after
        // reloading.
        activity.swipeRefresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Reflection
        // reads it and calls it directly, the way a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void historyFailureShowsTimeoutAndStopsLoading() {
        // The history request fails. The loading view hides, the timeout toast shows and no
        // adapter is ever set.
        backend.failing.add("order/getHistory.php");
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.timeout_error), toast());
        assertNull(activity.recyclerView.getAdapter());
    }

    private InviteFriendsActivity openInvite() {
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The invite screen counts as loaded once the invite code text is not empty.
        await(() -> ((TextView) activity.findViewById(R.id.invite_code)).getText().length() > 0);
        return activity;
    }

    private static void redeem(InviteFriendsActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.editText)).setText(code);
        activity.findViewById(R.id.done).performClick();
    }

    @Test
    public void inviteShowsCountAndCodeSharesAndCopies() {
        // The earned coins and invited count are shown exactly as the backend holds them.
        device.earnedCoins = 150;
        device.invitedCount = 3;
        InviteFriendsActivity activity = openInvite();
        assertEquals("150", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.friends_count)).getText().toString());
        assertEquals(device.inviteCode, ((TextView) activity.findViewById(R.id.invite_code)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.invite_done).getVisibility());

        // Copy puts the bare code on the clipboard and confirms it with a toast.
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(device.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.code_copied), toast());

        // Share wraps a send intent in a chooser. The inner text carries the code both on its own
        // and inside an invite/ path.
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(device.inviteCode));
        assertTrue(text.contains("invite/" + device.inviteCode));
    }

    @Test
    public void friendsCodeAddsCoinsOnceAndShowsDoneView() {
        Backend.Device friend = backend.addDevice("dev-2");
        int before = device.coin;
        InviteFriendsActivity activity = openInvite();
        // A fresh device's code is accepted with spaces around it, so the input is trimmed before
        // it is checked.
        redeem(activity, " " + friend.inviteCode + " ");
        await(() -> activity.findViewById(R.id.invite_done).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.form).getVisibility());
        assertEquals(activity.getString(R.string.invite_done), toast());
        // The reward is backend.inviteReward added to this device, and the local database mirrors
        // the new balance.
        assertEquals(before + backend.inviteReward, device.coin);
        assertEquals(device.coin, coins());

        // A second redeem of the same code is refused with the backend's text and adds no coins.
        redeem(activity, friend.inviteCode);
        await(() -> toast().equals("already invited"));
        assertEquals(before + backend.inviteReward, device.coin);
        assertEquals(device.coin, coins());
        // A newly opened invite screen shows the done view, so that state comes from the backend
        // and not from the earlier activity.
        assertEquals(View.VISIBLE, openInvite().findViewById(R.id.invite_done).getVisibility());
    }

    @Test
    public void sevenCharacterCodeIsRefusedWithoutRequest() {
        InviteFriendsActivity activity = openInvite();
        // Dropping the first character of a valid code gives the seven-character input. The length
        // check runs before any request, so gift/register.php is never called.
        redeem(activity, backend.addDevice("dev-2").inviteCode.substring(1));
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.invite_code_length), toast());
        assertFalse(backend.requests.contains("gift/register.php"));
    }

    private View openCreditSheet(MainActivity main) {
        // The invite layout opens a MenuDialogFragment, which is only attached after the looper
        // idles. The first one in the manager's list is returned.
        main.findViewById(R.id.mainInviteLayout).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuDialogFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no credit sheet");
    }

    @Test
    public void creditSheetRedeemsGiftCodeOnceAndOpensChannel() {
        ShadowSettings.setCanDrawOverlays(true);
        // Gift code ABCDE is worth 30 coins, and the backend accepts it once.
        backend.giftCodes.put("ABCDE", 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = device.coin;
        View sheet = openCreditSheet(main);
        ((EditText) sheet.findViewById(R.id.gift_code_input)).setText("ABCDE");
        // The view with id close submits the code. Its progress bar shows at once and hides when
        // the reply arrives.
        sheet.findViewById(R.id.close).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.gift_code_pg).getVisibility());
        await(() -> sheet.findViewById(R.id.gift_code_pg).getVisibility() == View.GONE);
        assertEquals(main.getString(R.string.gift_code_done), toast());
        assertEquals(before + 30, device.coin);
        assertEquals(before + 30, coins());
        // The coin ticker on the main screen shows the new total as well.
        assertEquals(String.valueOf(before + 30), ((TickerView) main.findViewById(R.id.mainCoinCount)).getText());

        View again = openCreditSheet(main);
        ((EditText) again.findViewById(R.id.gift_code_input)).setText("ABCDE");
        again.findViewById(R.id.close).performClick();
        await(() -> again.findViewById(R.id.gift_code_pg).getVisibility() == View.GONE);
        // A second use is refused with the backend's text, and the balance stays where it was.
        assertEquals("code already used", toast());
        assertEquals(before + 30, coins());

        ((EditText) again.findViewById(R.id.gift_code_input)).setText("ABCD");
        // Four characters fail the local length check, and the toast shows at once with no await.
        again.findViewById(R.id.close).performClick();
        assertEquals(main.getString(R.string.gift_code_length), toast());

        // Earlier launches are drained so that the next started activity can only come from the
        // channel image.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier launches are not what this checks
        }
        // The channel image opens channel_link from appInfo in a VIEW intent.
        again.findViewById(R.id.imageView6).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://channel.example/gifts", link.getDataString());
    }
}
