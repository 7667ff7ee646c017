/*
 * Drives MainActivity under Robolectric with a seeded login: the device "dev-main" with 120 coins
 * and the web account "main_user". Each test launches the activity and idles the main looper so
 * posted work runs. It then checks the pager and tabs, the coin ticker, the guide overlay, the
 * dark-mode switch, logout, the screen buttons, the overlay prompt, back handling and the
 * other-account search. Fragments are found through the support fragment manager and the guide
 * through the window's decor view. Screens started by the activity are read one at a time from the
 * shadow's queue of started intents.
 */
package com.selvivia.tiktokfollower;

import static com.selvivia.tiktokfollower.LoggedInApp.await;
import static com.selvivia.tiktokfollower.LoggedInApp.prefs;
import static com.selvivia.tiktokfollower.LoggedInApp.seed;
import static com.selvivia.tiktokfollower.LoggedInApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.robinhood.ticker.TickerView;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.tools.showcase.GuideView;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;
import com.selvivia.tiktokfollower.ui.OrderHistoryActivity;
import com.selvivia.tiktokfollower.ui.StartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.ConfirmDialogFragment;
import app.dialog.UserApproveDialogFragment;
import standin.StandIns;
import tiktok.profile.AccountFragment;
import tiktok.profile.HomeFragment;
import tiktok.profile.UserProfileFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final LoggedInApp app = new LoggedInApp();
    /**
     * s holds the backend and web-page state, started new in setUp. Tests add accounts to s.web
     * before they launch.
     */
    private StandIns s;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The state must be started before seed, because seed writes to its backend. "main_user"
        // is also added on the web side before the app's copy of that user is seeded.
        s = StandIns.start();
        s.web.addUser("main_user");
        // Only uniqueId is set; the user's id stays null.
        seed(s.backend, "dev-main", user(null, "main_user"), 120);
    }

    private MainActivity launch() {
        // setup moves the activity through create, start and resume. The idle after it runs
        // whatever those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last fragment of the type in the manager's list, or null when there is none.
     */
    private <T extends Fragment> T page(Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /**
     * The guide is attached straight to the decor view. null means no guide step is showing.
     */
    private GuideView guide() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls walk through the
     * started screens in order and give null when none are left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnEarnPageWithAllPagesKeptAndTabsShowTheirPages() {
        launch();
        // Index 1 is the earn page, which belongs to the follow tab. Home is 0 and profile is 2.
        assertEquals(1, activity.viewPager2.getCurrentItem());
        assertTrue(activity.followButton.isSelected());
        // All three pages have views at the same time, so the pager keeps every page created.
        assertNotNull(page(AccountFragment.class).getView());
        assertNotNull(page(HomeFragment.class).getView());
        assertNotNull(page(UserProfileFragment.class).getView());
        View[] tabs = {activity.homeButton, activity.followButton, activity.profileButton};
        // Visiting 0, then 2, then 1 makes each click jump across the middle page or back to it.
        // After each click only the tapped tab is selected; after index 2, for example, the states
        // read false, false, true.
        for (int i : new int[]{0, 2, 1}) {
            tabs[i].performClick();
            idle();
            assertEquals(i, activity.viewPager2.getCurrentItem());
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j, tabs[j].isSelected());
            }
        }
        // Swiping is off, so pages change only through the tabs.
        assertFalse(activity.viewPager2.isUserInputEnabled());
    }

    @Test
    public void tickerShowsTheDeviceCoinsAfterResume() {
        launch();
        assertEquals("120", ((TickerView) activity.findViewById(R.id.mainCoinCount)).getText());
        // Only the database changes here. The pause and resume is what makes the ticker read the
        // count again, from 120 to 345.
        MyDatabase.getInstance().updateCoin(345);
        controller.pause().resume();
        idle();
        assertEquals("345", ((TickerView) activity.findViewById(R.id.mainCoinCount)).getText());
    }

    @Test
    public void guideStartsAtTheAnchorAndEachDismissShowsTheNextStep() {
        launch();
        activity.homeButton.performClick();
        // Going to the home page and tapping its end button starts the guide. The first step
        // points at the guide_anchor view.
        activity.findViewById(R.id.main_end_button).performClick();
        idle();
        assertSame(activity.findViewById(R.id.guide_anchor), guide().target);
        assertEquals(activity.getString(R.string.txt_guide_dialog_title), guide().titleView.getText().toString());
        // A touch at (0, 0) falls outside the message, so each call dismisses one step. The next
        // steps target the account page's settings button and then its posts button.
        touchOutsideMessage();
        assertEquals(activity.getString(R.string.txt_settings), guide().titleView.getText().toString());
        assertEquals(activity.getString(R.string.text_settings), guide().contentView.getText().toString());
        assertSame(page(AccountFragment.class).settingsButton, guide().target);
        touchOutsideMessage();
        assertSame(page(AccountFragment.class).postsButton, guide().target);
    }

    @Test
    public void guideEndsAfterThePageLastStepAndATouchOnTheMessageKeepsIt() {
        launch();
        // Opens, without the earlier steps, the step that the test treats as the profile page's
        // last one, pointing at followersSection.
        activity.showGuideStep(2, 4);
        idle();
        GuideView last = guide();
        assertSame(page(UserProfileFragment.class).followersSection, last.target);
        View message = last.messageView;
        // A down event one pixel inside the message's top-left corner counts as a touch on the
        // message, so the same GuideView stays attached.
        last.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, message.getLeft() + 1, message.getTop() + 1, 0));
        assertSame(last, guide());
        touchOutsideMessage();
        // Dismissing the last step removes the guide and shows no further step.
        assertNull(guide());
    }

    private void touchOutsideMessage() {
        guide().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    @Test
    public void darkModeSwitchFlipsThePreferenceAndTheNewScreenHasTheOtherNightMode() {
        launch();
        // The seeded app starts in night mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        View account = page(AccountFragment.class).getView();
        // The dark-mode switch has the id hide_sms. Checked means dark.
        CompoundButton toggle = account.findViewById(R.id.hide_sms);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The default of true means this passes only if the key was actually written as false. The
        // click writes it at once and also unchecks appCompatCheckBox.
        assertFalse(prefs().getBoolean("DarkMode", true));
        assertFalse(toggle.isChecked());
        assertFalse(((CompoundButton) account.findViewById(R.id.appCompatCheckBox)).isChecked());
        // The restart is posted with a delay. 600 ms of looper time lets it finish the activity
        // and start a new MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The old activity is destroyed before the new one is built from the captured intent, so
        // only one MainActivity is alive.
        controller.pause().stop().destroy();
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // AppCompatDelegate's default night mode is process-wide, which is why the rebuilt
        // activity comes up without night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void logoutLeavesNobodyLoggedInAndReturnsToStart() {
        launch();
        page(AccountFragment.class).logoutButton.performClick();
        // The default of true means the assertion proves "UserLogin" was written as false, not
        // just left absent.
        assertFalse(prefs().getBoolean("UserLogin", true));
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountAndTopButtonsOpenTheirScreens() {
        launch();
        // Each intent is checked straight after its click, because nextStarted takes them off the
        // queue in order.
        page(AccountFragment.class).postsButton.performClick();
        assertEquals(OrderHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        page(AccountFragment.class).supportButton.performClick();
        assertEquals(InviteFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // This button moves the pager to the order page (index 2) and starts no new screen.
        page(AccountFragment.class).getView().findViewById(R.id.account_add_order_btn).performClick();
        assertEquals(2, activity.viewPager2.getCurrentItem());
    }

    @Test
    public void overlayPromptGoesToTheOverlaySettingOnlyWhileNotAllowed() {
        launch();
        // Overlays have not been allowed in this test, so the ConfirmDialogFragment prompt is
        // already up after launch.
        View prompt = page(ConfirmDialogFragment.class).getView();
        assertEquals(activity.getString(R.string.txt_over_dialog_desc), ((TextView) prompt.findViewById(R.id.dmessage)).getText().toString());
        assertEquals(activity.getString(R.string.txt_go_to_setting), ((TextView) prompt.findViewById(R.id.bottom_ok)).getText().toString());
        prompt.findViewById(R.id.layok).performClick();
        Intent setting = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, setting.getAction());
        // The data is the "package:" URI of this app, so the settings screen opens on this app's
        // own entry.
        assertEquals("package:" + activity.getPackageName(), setting.getDataString());
        controller.pause().stop().destroy();
        // With overlays allowed, a new launch shows no prompt.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        launch();
        assertNull(page(ConfirmDialogFragment.class));
    }

    @Test
    public void backGoesToTheEarnPageFirstThenLeaves() {
        launch();
        activity.profileButton.performClick();
        // The first back from the profile page only returns to page 1. The second back, made from
        // page 1, finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, activity.viewPager2.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the other-account sheet from the following button, types the name and taps search. It
     * waits until the sheet is gone or its progress view is hidden, since either one ends a
     * search. The sheet is returned so callers can check whether it is still added.
     */
    private UserApproveDialogFragment searchOtherAccount(String name) {
        page(AccountFragment.class).followingButton.performClick();
        idle();
        UserApproveDialogFragment sheet = page(UserApproveDialogFragment.class);
        ((EditText) sheet.getView().findViewById(R.id.other_account_input)).setText(name);
        sheet.getView().findViewById(R.id.other_account_search).performClick();
        // isAdded is tested first, so getView is never read from a sheet that has been removed,
        // where it can be null.
        await(() -> !sheet.isAdded() || sheet.getView().findViewById(R.id.search_pg).getVisibility() != View.VISIBLE);
        idle();
        return sheet;
    }

    @Test
    public void otherAccountSearchBindsAPublicAccountOnTheOrderPage() {
        // "other_one" has "main_user" as its only follower, so the profile shows 1.
        s.web.addUser("other_one").followers.add("main_user");
        launch();
        UserApproveDialogFragment sheet = searchOtherAccount("other_one");
        assertEquals(2, activity.viewPager2.getCurrentItem());
        UserProfileFragment profile = page(UserProfileFragment.class);
        assertEquals("other_one", profile.user.getUniqueId());
        assertEquals("other_one", ((TextView) profile.getView().findViewById(R.id.profile_username)).getText().toString());
        assertEquals("1", ((TextView) profile.getView().findViewById(R.id.profile_follower)).getText().toString());
        // A successful search closes the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void otherAccountSearchRefusesPrivateAndUnknownAccounts() {
        // A private account is refused with a toast, and the order page keeps "main_user".
        s.web.addUser("hidden_one").privateAccount = true;
        launch();
        searchOtherAccount("hidden_one");
        assertEquals(activity.getString(R.string.private_account), toast());
        assertEquals("main_user", page(UserProfileFragment.class).user.getUniqueId());
        // An unknown name also gets a toast, but the sheet stays open and the pager stays on the
        // earn page.
        UserApproveDialogFragment sheet = searchOtherAccount("nobody_here");
        assertEquals(activity.getString(R.string.other_account_not_found), toast());
        assertTrue(sheet.isAdded());
        assertEquals(1, activity.viewPager2.getCurrentItem());
    }

    /**
     * The toast uses a custom view, so its text is read from the R.id.text view inside it.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
