/*
 * Hosts a three-page tab screen, shows the stored coin balance and runs a step-by-step on-screen
 * guide. onCreate builds the ViewPager2 pages in the order account, home, user profile. It wires
 * the tab buttons, back handling and the overlay-permission prompt, and publishes itself in the
 * static instance field. onResume calls refreshContent each time the screen returns, which redraws
 * the coin ticker and can restart loading on the home page. showGuideStep finds the attached page
 * fragments through the fragment manager, which works because the pager keeps all three pages
 * alive.
 */
package com.selvivia.tiktokfollower;

import app.listeners.CancelListener;
import main.ClickListener;
import main.FragmentAdapter;
import main.GuideListener;
import main.LoginObserver;
import main.TabClickListener;

import tasks.DelayedPostRunnable;

import app.core.ThemedActivity;

import app.dialog.ConfirmDialogFragment;

import tiktok.profile.AccountFragment;
import tiktok.profile.HomeFragment;
import tiktok.profile.UserProfileFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selvivia.tiktokfollower.base.FloatingBubbleService;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.tools.showcase.GuideView;
import com.selvivia.tiktokfollower.tools.showcase.config.DismissType;
import com.selvivia.tiktokfollower.tools.showcase.config.Gravity;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;

public class MainActivity extends ThemedActivity {

    /**
     * Set in onCreate with swiping turned off, so pages change only through code such as
     * setCurrentItem or the tab click listeners.
     */
    public ViewPager2 viewPager2;

    /**
     * The tab labels, buttons and icons below are public and null until onCreate assigns them from
     * the layout.
     */
    public TextView homeText;
    public TextView followText;
    public TextView profileText;

    public View homeButton;
    public View followButton;
    public View profileButton;

    public AppCompatImageView homeImage;
    public AppCompatImageView followImage;
    public AppCompatImageView profileImage;

    /**
     * Points at the most recently created MainActivity; refreshContent and showGuideStep use it,
     * so it must be assigned in onCreate before either runs.
     */
    public static MainActivity instance;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the coin count and the home
        // page's loading state are brought up to date whenever the user comes back.
        refreshContent();
    }

    public final void refreshContent(){

        // Only digits are registered as the ticker's character list, so the TickerView animates
        // each digit of the coin number as it changes.
        String [] chars = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        TickerView tickerView = findViewById(R.id.mainCoinCount);
        tickerView.setCharacterLists(chars);
        tickerView.setText(String.valueOf(MyDatabase.getInstance().getAccount().getCoin()));

        // Uses the static instance rather than this; both refer to the same activity once onCreate
        // has run.
        instance.stopService(new Intent(instance, FloatingBubbleService.class));

        // Any exception here, such as a null view field on a fragment that is not yet laid out, is
        // swallowed so a resume never crashes the screen.
        try {
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                // The class names are compared exactly, so only a fragment whose runtime class is
                // HomeFragment itself matches, not a subclass.
                if (getSupportFragmentManager().getFragments().get(i).getClass().getName().equals(HomeFragment.class.getName())) {
                    HomeFragment fragment = (HomeFragment) getSupportFragmentManager().getFragments().get(i);
                    // awaitingReturn is a static flag read here but not cleared, so each resume
                    // while it stays true shows the loading views again and schedules another
                    // delayed runnable.
                    if (HomeFragment.awaitingReturn) {
                        fragment.loadingView.setVisibility(View.VISIBLE);
                        fragment.spinnerView.setVisibility(View.VISIBLE);
                        fragment.currentUser = MyDatabase.getInstance().getTikUser();
                        // new Handler() binds to the looper of the calling thread, the main thread
                        // in onResume, so the runnable runs on the UI thread 5000 ms later.
                        new Handler().postDelayed(new DelayedPostRunnable(8, fragment), 5000);
                    }
                }
            }
        }catch (Exception e){
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar colours are set before setContentView so they are in place when the layout is
        // first drawn.
        getWindow().setStatusBarColor(getColor(R.color.color_bck));
        getWindow().setNavigationBarColor(getColor(R.color.card_background));
        setContentView(R.layout.activity_main);
        // Assigned right after the layout is set, so the dialog below and the later refreshContent
        // call can use instance.
        instance = this;
        // Ask for the draw-over-other-apps permission
        if (!Settings.canDrawOverlays(this)) {
            // The dialog is shown only while the activity has a base context and is not destroyed,
            // since showing a DialogFragment on a destroyed activity fails.
            if (instance.getBaseContext() != null && !instance.isDestroyed()) {
                ConfirmDialogFragment dialog = new ConfirmDialogFragment(
                        getString(R.string.txt_over_dialog_title),
                        getString(R.string.txt_go_to_setting),
                        getString(R.string.txt_not_now),
                        getString(R.string.txt_over_dialog_desc),
                        new ClickListener(this, 0),
                        new CancelListener(0),
                        R.drawable.overlay_image);
                // Cancelable, so the user can dismiss the prompt with back or an outside tap and
                // carry on without the permission.
                dialog.setCancelable(true);
                dialog.show(instance.getSupportFragmentManager(), null);
            }
        }
        // The avatar is loaded only when a thumbnail URL is stored; with an empty or null value
        // the image view keeps whatever the layout defines.
        if (!TextUtils.isEmpty(MyDatabase.getInstance().getTikUser().getAvatarThumb())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(findViewById(R.id.mainProfileImage)).load(MyDatabase.getInstance().getTikUser().getAvatarThumb()).placeholder(R.drawable.ic_avatar);
            requestBuilder.into((ImageView) findViewById(R.id.mainProfileImage));
        }
        findViewById(R.id.mainInviteLayout).setOnClickListener(new CancelListener(1));
        // Registered with this activity as lifecycle owner, so the back-press callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new LoginObserver(this, 0));
        findViewById(R.id.main_end_button).setOnClickListener(new ClickListener(this, 1));
        homeImage = findViewById(R.id.home_icon);
        followImage = findViewById(R.id.follow_icon);
        profileImage = findViewById(R.id.profile_icon);
        homeText = findViewById(R.id.home_text);
        followText = findViewById(R.id.follow_text);
        profileText = findViewById(R.id.profile_text);
        homeButton = findViewById(R.id.home_button);
        followButton = findViewById(R.id.follow_button);
        profileButton = findViewById(R.id.profile_button);
        viewPager2 = findViewById(R.id.main_view_pager);
        // A limit of 3 keeps every page alive, which showGuideStep and refreshContent rely on when
        // they search the fragment manager for a page fragment.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setUserInputEnabled(false);
        FragmentAdapter myAdapter = new FragmentAdapter(getSupportFragmentManager(), getLifecycle());
        // The list order fixes the page indices: 0 is AccountFragment, 1 is HomeFragment and 2 is
        // UserProfileFragment, matching the pageId values used by showGuideStep.
        myAdapter.fragments = new ArrayList<>();
        AccountFragment accountPage = new AccountFragment();
        myAdapter.fragments.add(accountPage);
        HomeFragment followPage = new HomeFragment();
        myAdapter.fragments.add(followPage);
        TikUser user = MyDatabase.getInstance().getTikUser();
        UserProfileFragment profilePage = new UserProfileFragment();
        // The profile page receives the stored user directly instead of loading it itself.
        profilePage.user = user;
        myAdapter.fragments.add(profilePage);
        viewPager2.setAdapter(myAdapter);
        // Opens on page 1, the HomeFragment.
        viewPager2.setCurrentItem(1);
        // The preference is read from prefsHolder.value, which is cast to SharedPreferences; when
        // the DarkMode key is absent it defaults to true, so the dark colour and drawable are
        // chosen.
        int color = getColor(((SharedPreferences) prefsHolder.value).getBoolean("DarkMode", true) ? R.color.secondary_background_dark : R.color.secondary_background_light);
        Drawable newDrawable = ((SharedPreferences) prefsHolder.value).getBoolean("DarkMode", true) ?
                getResources().getDrawable(R.drawable.gradient_drawable_inactive_dark, instance.getTheme()) :
                getResources().getDrawable(R.drawable.gradient_drawable_inactive_light, instance.getTheme());
        // All three tab listeners share the same inactive drawable and colour and differ only by
        // their index argument.
        findViewById(R.id.home_button).setOnClickListener(new TabClickListener(this, newDrawable, color, 0));
        findViewById(R.id.follow_button).setOnClickListener(new TabClickListener(this, newDrawable, color, 1));
        findViewById(R.id.profile_button).setOnClickListener(new TabClickListener(this, newDrawable, color, 2));
        // performClick runs the follow button's listener, built with index 1, the same index as
        // the page selected above, so the tab styling is applied at startup without a real tap.
        findViewById(R.id.follow_button).performClick();

    }

    /**
     * Builds one guide bubble for a page and step: pageId 0, 1 or 2 selects the account, home or
     * profile page, and stepId selects the target view. For example, showGuideStep(1, 3) takes the
     * is_log_in_to_account title, the guide_must_log_in text and targets homeFragment.skipButton.
     */
    public final void showGuideStep(int pageId, int stepId) {
        String title = "", text = "";
        // Step 0 uses the same general title for every page and anchors on guide_anchor in the
        // activity layout instead of a fragment view.
        if (stepId == 0) {
            title = getString(R.string.txt_guide_dialog_title);
        } else if (pageId == 0) {
            if (stepId == 1) {
                title = getString(R.string.txt_settings);
            } else if (stepId == 2) {
                title = getString(R.string.txt_posts);
            } else if (stepId == 3) {
                title = getString(R.string.txt_followings);
            } else if (stepId == 4) {
                title = getString(R.string.txt_logout);
            } else if (stepId == 5) {
                title = getString(R.string.txt_support);
            } else if (stepId == 6) {
                title = getString(R.string.txt_rate_app);
            } else if (stepId == 7) {
                title = getString(R.string.txt_share);
            } else if (stepId == 8) {
                title = getString(R.string.txt_contact_us);
            } else if (stepId == 9) {
                title = getString(R.string.txt_feedback);
            }
        } else if (pageId == 1) {
            if (stepId == 1) {
                title = getString(R.string.txt_like_comment);
            } else if (stepId == 2) {
                title = getString(R.string.txt_rewards);
            } else if (stepId == 3) {
                title = getString(R.string.is_log_in_to_account);
            } else if (stepId == 4) {
                title = getString(R.string.txt_must_follow);
            } else if (stepId == 5) {
                title = getString(R.string.btn_next);
            }
        } else if (pageId == 2) {
            if (stepId == 1) {
                title = getString(R.string.txt_likes);
            } else if (stepId == 2) {
                title = getString(R.string.txt_profile_stats);
            } else if (stepId == 3) {
                title = getString(R.string.txt_videos);
            } else if (stepId == 4) {
                title = getString(R.string.txt_followers);
            }
        }
        if (stepId == 0) {
            text = getString(R.string.txt_guide_dialog_text);
        } else if (pageId == 0) {
            if (stepId == 1) {
                text = getString(R.string.text_settings);
            } else if (stepId == 2) {
                text = getString(R.string.text_posts);
            } else if (stepId == 3) {
                text = getString(R.string.text_followings);
            } else if (stepId == 4) {
                text = getString(R.string.text_logout);
            } else if (stepId == 5) {
                text = getString(R.string.text_support);
            } else if (stepId == 6) {
                text = getString(R.string.text_rate_app);
            } else if (stepId == 7) {
                text = getString(R.string.text_share);
            } else if (stepId == 8) {
                text = getString(R.string.text_contact);
            } else if (stepId == 9) {
                text = getString(R.string.text_feedback);
            }
        } else if (pageId == 1) {
            if (stepId == 1) {
                text = getString(R.string.text_like_comment);
            } else if (stepId == 2) {
                text = getString(R.string.text_rewards);
            } else if (stepId == 3) {
                text = getString(R.string.guide_must_log_in);
            } else if (stepId == 4) {
                text = getString(R.string.guide_must_follow);
            } else if (stepId == 5) {
                text = getString(R.string.text_next_button);
            }
        } else {
            if (stepId == 1) {
                text = getString(R.string.text_likes);
            } else if (stepId == 2) {
                text = getString(R.string.text_profile_stats);
            } else if (stepId == 3) {
                text = getString(R.string.text_videos);
            } else if (stepId == 4) {
                text = getString(R.string.text_followers);
            }
        }
        View view = null;
        if (pageId == 0) {
            AccountFragment accountFragment = null;
            // The loop keeps the last matching fragment. If none is attached, accountFragment
            // stays null and any step other than 0 throws a NullPointerException.
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                if (getSupportFragmentManager().getFragments().get(i).getClass().getName().equals(AccountFragment.class.getName())) {
                    accountFragment = (AccountFragment) getSupportFragmentManager().getFragments().get(i);
                }
            }
            if (stepId == 0) {
                view = findViewById(R.id.guide_anchor);
            } else if (stepId == 1) {
                view = accountFragment.settingsButton;
            } else if (stepId == 2) {
                view = accountFragment.postsButton;
            } else if (stepId == 3) {
                view = accountFragment.followingButton;
            } else if (stepId == 4) {
                view = accountFragment.logoutButton;
            } else if (stepId == 5) {
                view = accountFragment.supportButton;
            } else if (stepId == 6) {
                view = accountFragment.rateButton;
            } else if (stepId == 7) {
                view = accountFragment.shareAppButton;
            } else if (stepId == 8) {
                view = accountFragment.contactButton;
            } else {
                view = accountFragment.feedbackButton;
            }
        } else if (pageId == 1) {
            HomeFragment homeFragment = null;
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                if (getSupportFragmentManager().getFragments().get(i).getClass().getName().equals(HomeFragment.class.getName())) {
                    homeFragment = (HomeFragment) getSupportFragmentManager().getFragments().get(i);
                }
            }
            if (stepId == 0) {
                view = findViewById(R.id.guide_anchor);
            } else if (stepId == 1) {
                view = homeFragment.likeCommentSection;
            } else if (stepId == 2) {
                view = homeFragment.rewardPanel;
            } else if (stepId == 3) {
                view = homeFragment.skipButton;
            } else if (stepId == 4) {
                view = homeFragment.cardView;
            } else {
                view = homeFragment.nextButton;
            }
        } else {
            UserProfileFragment profileFragment = null;
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                if (getSupportFragmentManager().getFragments().get(i).getClass().getName().equals(UserProfileFragment.class.getName())) {
                    profileFragment = (UserProfileFragment) getSupportFragmentManager().getFragments().get(i);
                }
            }
            if (stepId == 0) {
                view = findViewById(R.id.guide_anchor);
            } else if (stepId == 1) {
                view = profileFragment.toolbarView;
            } else if (stepId == 2) {
                view = profileFragment.infoView;
            } else if (stepId == 3) {
                view = profileFragment.likesSection;
            } else {
                view = profileFragment.followersSection;
            }
        }
        // The font is loaded from the assets file medium.ttf on every call and applies to both the
        // title and the body text.
        Typeface typeface = Typeface.createFromAsset(MainActivity.instance.getAssets(), "medium.ttf");
        new GuideView.Builder(MainActivity.instance)
                .setTitle(title)
                .setContentText(text)
                .setGravity(Gravity.center)
                .setTargetView(view)
                .setTitleTypeFace(typeface)
                .setContentTypeFace(typeface)
                .setDismissType(DismissType.outside)
                .setGuideListener(new GuideListener(this, pageId, stepId))
                .build()
                .show();
    }

}
