/*
 * A bottom sheet for ordering follows of a TikUser. onCreateView shows the user's avatar and
 * counts, seeds count and totalCost from the minimum follow order, wires the minus, plus and
 * submit buttons, and then calls setupViews. setupViews derives maxCount from the coin balance,
 * sets the range bar and resets the text fields. The count lives in public fields that the step,
 * long-press, text-watcher, range-bar and submit listeners read and write directly. setupViews
 * looks its views up inside v, so it needs the inflated layout.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.start.handlers.MultiCallback;
import com.bumptech.glide.Glide;
import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.tools.jaygoo.RangeSeekBar;

import tasks.DelayedPostRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import widget.PriceView;

public final class FollowOrderDialog extends BottomSheetDialogFragment {
    public PriceView txtCost;
    public AppCompatEditText countInput;
    public RangeSeekBar rangeBar;
    /**
     * This is the number of follows currently chosen, which starts at the minimum follow order.
     */
    public int count;
    /**
     * This is the upper bound for count, computed in setupViews from the budget, and it stays 0
     * until then.
     */
    public int maxCount = 0;
    /**
     * Programmatic writes to countInput clear this flag first, and the text watcher sees the value
     * it holds.
     */
    public boolean inputChanged = false;
    /**
     * This is the coin cost of the current count, seeded as the minimum order times
     * coin_per_follow.
     */
    public int totalCost;
    public final TikUser user;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(4));
        return dialog;
    }

    public void setupViews(View v) {
        try {
            // Budget: the user's coins, or 2000 follows' worth when the coins cover no more than the minimum order plus one
            int coin = MyDatabase.getInstance().getAccount().getCoin();
            // Example: with a minimum of 100 at 2 coins per follow, the threshold is 202. A
            // balance of 202 gives a budget of 4000 coins, and a balance of 500 is kept as it is.
            if (MyDatabase.getInstance().getAccount().getCoin() <= MyDatabase.getInstance().getSettings().getMin_follow_order() * MyDatabase.getInstance().getSettings().getCoin_per_follow() + MyDatabase.getInstance().getSettings().getCoin_per_follow())
                coin = MyDatabase.getInstance().getSettings().getCoin_per_follow() * 2000;
            this.txtCost = v.findViewById(R.id.txtCost);
            this.countInput = v.findViewById(R.id.txtCount);
            this.rangeBar = v.findViewById(R.id.rangeBar);
            this.countInput.addTextChangedListener(new OrderCountTextWatcher(this, 0));
            // Integer division drops leftover coins, so 501 coins at 2 per follow gives 250 and a
            // budget of 4000 gives 2000.
            this.maxCount = coin / MyDatabase.getInstance().getSettings().getCoin_per_follow();
            // The bar spans only the headroom above the minimum. For maxCount 250 and a minimum of
            // 100, it runs from 0 to 150.
            this.rangeBar.setRange(0, this.maxCount - MyDatabase.getInstance().getSettings().getMin_follow_order());
            this.txtCost.setText(String.valueOf(MyDatabase.getInstance().getSettings().getMin_follow_order() * MyDatabase.getInstance().getSettings().getCoin_per_follow()) + " " + getString(R.string.coin));
            this.inputChanged = false;
            // The watcher is already attached, so this write reaches it with inputChanged false.
            this.countInput.setText(String.valueOf(MyDatabase.getInstance().getSettings().getMin_follow_order()));
            // Range changes go to a MultiCallback built with mode 4 and this dialog.
            this.rangeBar.setOnRangeChangedListener(new MultiCallback(4, this));
            Typeface face = Typeface.createFromAsset(MainActivity.instance.getAssets(), "medium.ttf");
            this.rangeBar.setTypeface(face);
            this.inputChanged = false;
            // The minimum is written again, now with the range listener and typeface in place, and
            // inputChanged is cleared just before.
            this.countInput.setText(String.valueOf(MyDatabase.getInstance().getSettings().getMin_follow_order()));
            int cost = MyDatabase.getInstance().getSettings().getMin_follow_order() * MyDatabase.getInstance().getSettings().getCoin_per_follow();
            this.txtCost.setText(cost + " " + getString(R.string.coin));
            // count and totalCost are set after both text writes, so they end at the minimum order
            // and its cost.
            this.count = MyDatabase.getInstance().getSettings().getMin_follow_order();
            this.totalCost = cost;
            (new Handler()).postDelayed(new DelayedPostRunnable(6, this), 300L);
        } catch (Exception ex) {}
    }

    /**
     * The user passed here supplies the avatar, id and counts that onCreateView displays.
     */
    public FollowOrderDialog(TikUser user) {
        this.user = user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet style is set in onCreate so that it is in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_follow, container, false);
        Glide.with(view.findViewById(R.id.imgAvatar)).load(this.user.getAvatarThumb()).placeholder(R.drawable.no_image).into((ImageView) view.findViewById(R.id.imgAvatar));
        ((TextView) view.findViewById(R.id.txtId)).setText(this.user.getUniqueId());
        ((TextView) view.findViewById(R.id.txtFollowingCount)).setText(String.valueOf(this.user.getFollowing_count()));
        ((TextView) view.findViewById(R.id.txtFollowersCount)).setText(String.valueOf(this.user.getFollower_count()));
        ((TextView) view.findViewById(R.id.txtLikesCount)).setText(String.valueOf(this.user.getHeartCount()));
        // This seeds the shared fields before setupViews runs, which sets them again to the same
        // minimum values.
        this.count = MyDatabase.getInstance().getSettings().getMin_follow_order();
        int minCount = MyDatabase.getInstance().getSettings().getMin_follow_order();
        this.totalCost = MyDatabase.getInstance().getSettings().getCoin_per_follow() * minCount;
        // btnMinCount gets mode 0 and btnAddCount mode 1, for both the tap listener and the
        // long-press listener.
        view.findViewById(R.id.btnMinCount).setOnClickListener(new OrderCountClickListener(this, 0));
        view.findViewById(R.id.btnMinCount).setOnLongClickListener(new OrderCountLongClickListener(this, 0));
        view.findViewById(R.id.btnAddCount).setOnClickListener(new OrderCountClickListener(this, 1));
        view.findViewById(R.id.btnAddCount).setOnLongClickListener(new OrderCountLongClickListener(this, 1));
        setupViews(view);
        // The submit listener receives this dialog and the root view, so it can read the count and
        // totalCost fields.
        view.findViewById(R.id.btnSubmitOrder).setOnClickListener(new OrderSubmitClickListener(this, view, 0));
        return view;
    }
}
