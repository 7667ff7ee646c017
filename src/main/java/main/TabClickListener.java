/*
 * Each of the three tabs gets its own instance carrying its page index. On a click the listener
 * moves the pager, then rewrites the look of all three buttons from the activity's fields. The tab
 * state lives only in the views, and every click sets it again in full.
 */
package main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;

/**
 * A tab button of the main screen: shows its page without animation, marks its own tab (active
 * background, label shown, white icon) and unmarks the other two (the inactive drawable, label
 * hidden, icon in the given colour).
 */
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Set as the background of every tab except the clicked one.
     */
    public final Drawable inactiveDrawable;
    /**
     * Tint of the inactive icons; the active icon is always white.
     */
    public final int color;
    public final int page;

    public TabClickListener(MainActivity activity, Drawable inactiveDrawable, int color, int page) {
        this.activity = activity;
        this.inactiveDrawable = inactiveDrawable;
        this.color = color;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // false makes the pager jump to the page without a smooth scroll.
        activity.viewPager2.setCurrentItem(this.page, false);
        // Index i in these arrays must be the views of page i, because a tab counts as active only
        // when i == page.
        View[] buttons = {activity.homeButton, activity.followButton, activity.profileButton};
        TextView[] texts = {activity.homeText, activity.followText, activity.profileText};
        AppCompatImageView[] images = {activity.homeImage, activity.followImage, activity.profileImage};
        for (int i = 0; i < buttons.length; i++) {
            boolean active = i == this.page;
            buttons[i].setSelected(active);
            // The active background is loaded from resources on each click, while the inactive one
            // is the single instance held by this listener.
            buttons[i].setBackground(active ? activity.getDrawable(R.drawable.gradient_drawable_active) : this.inactiveDrawable);
            texts[i].setVisibility(active ? View.VISIBLE : View.GONE);
            // The int form of setColorFilter tints the icon in SRC_ATOP mode, so the icon's shape
            // keeps and only its colour changes.
            images[i].setColorFilter(active ? Color.WHITE : this.color);
        }
    }
}
