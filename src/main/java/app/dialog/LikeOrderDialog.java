/*
 * A bottom sheet for ordering likes or comments on a PostWeb. onCreateView shows the cover and
 * counts, runs setupViews, and wires the type buttons, the step and long-press buttons and submit,
 * which all share the public count, maxCount, inChangeText and orderType fields. setupViews takes
 * the unit price from orderType (coin_per_like for 1, coin_per_comment otherwise) and derives
 * maxCount from the coin balance. It then resets count and cost to the minimum like order, which
 * serves as the minimum for both types. OrderTypeClickListener reruns setupViews on each type
 * switch, so these values are recomputed from the new price.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.start.handlers.MultiCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.PostWeb;
import com.selvivia.tiktokfollower.tools.jaygoo.RangeSeekBar;

import tasks.DelayedPostRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import widget.PriceView;

public final class LikeOrderDialog extends BottomSheetDialogFragment {
    public PriceView txtCost;
    public AppCompatEditText txtCount;
    public RangeSeekBar rangeBar;
    /**
     * This is the chosen number of likes or comments. The step and long-press listeners change it
     * in place.
     */
    public int count;
    /**
     * This is the ceiling for count that setupViews derives. The plus listeners check against it.
     */
    public int maxCount = 0;
    /**
     * The step and long-press listeners set this to true before each write to txtCount, and
     * setupViews clears it before its own writes.
     */
    public boolean inChangeText = false;
    /**
     * This is the coin cost of the current count at the current unit price.
     */
    public int totalCost;
    // 1 = like order, 2 = comment order
    public int orderType = 1;
    public final PostWeb post;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(5));
        return dialog;
    }

    public void setupViews(View v) {
        try {
            // Budget: the user's coins, or 2000 units' worth when the coins cover no more than the minimum order plus one
            int coin = MyDatabase.getInstance().getAccount().getCoin();
            // Example: with a minimum of 50 at 3 coins per unit the threshold is 153. A balance of
            // 153 or less makes the budget 6000 coins, so maxCount becomes 2000.
            if (MyDatabase.getInstance().getAccount().getCoin() <= MyDatabase.getInstance().getSettings().getMin_like_order() * ((this.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment()) + ((this.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment()))
                coin = ((this.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment()) * 2000;
            this.txtCost = v.findViewById(R.id.txtCost);
            this.txtCount = v.findViewById(R.id.txtLikeCount);
            this.rangeBar = v.findViewById(R.id.rangeBar);
            this.txtCount.addTextChangedListener(new OrderCountTextWatcher(this, 1));
            // The same price choice applies here, so 6000 coins at 3 per unit gives a maxCount of
            // 2000 and 6000 at 5 gives 1200.
            this.maxCount = coin / ((this.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment());
            // The range runs from 0 to maxCount minus the minimum like order, whichever order type
            // is active.
            this.rangeBar.setRange(0, this.maxCount - MyDatabase.getInstance().getSettings().getMin_like_order());
            this.txtCost.setText(String.valueOf(MyDatabase.getInstance().getSettings().getMin_like_order() * ((this.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment())) + " " + getString(R.string.coin));
            this.inChangeText = false;
            this.txtCount.setText(String.valueOf(MyDatabase.getInstance().getSettings().getMin_like_order()));
            // Range changes go to a MultiCallback built with mode 5 and this dialog.
            this.rangeBar.setOnRangeChangedListener(new MultiCallback(5, this));
            Typeface face = Typeface.createFromAsset(MainActivity.instance.getAssets(), "medium.ttf");
            this.rangeBar.setTypeface(face);
            this.inChangeText = false;
            // The minimum is written again after the range listener and typeface are attached,
            // with the flag cleared first.
            this.txtCount.setText(String.valueOf(MyDatabase.getInstance().getSettings().getMin_like_order()));
            int cost = MyDatabase.getInstance().getSettings().getMin_like_order() * ((this.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment());
            this.txtCost.setText(cost + " " + getString(R.string.coin));
            // count and totalCost are set last, so after a type switch they hold the minimum and
            // its cost at the new price.
            this.count = MyDatabase.getInstance().getSettings().getMin_like_order();
            this.totalCost = cost;
            (new Handler()).postDelayed(new DelayedPostRunnable(7, this), 300L);
        } catch (Exception ex) {}
    }

    /**
     * The post supplies the cover and the heart and comment counts shown in the sheet.
     */
    public LikeOrderDialog(PostWeb post) {
        this.post = post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_like, container, false);
        this.count = MyDatabase.getInstance().getSettings().getMin_like_order();
        int minCount = MyDatabase.getInstance().getSettings().getMin_like_order();
        // orderType still holds its initial 1 here, so coin_per_like is the matching price.
        // setupViews then recomputes totalCost anyway.
        this.totalCost = MyDatabase.getInstance().getSettings().getCoin_per_like() * minCount;
        RequestManager requestManager = Glide.with(view);
        requestManager.load(this.post.getCover()).placeholder(R.drawable.download).into((ImageView)view.findViewById(R.id.imgVideo));
        // setupViews runs before the type and count listeners are attached, so only its own text
        // watcher and range listener are live during these writes.
        setupViews(view);
        ((TextView)view.findViewById(R.id.txtHeartCount)).setText(this.post.getDigg_count());
        ((TextView)view.findViewById(R.id.txtCommentCount)).setText(this.post.getComment_count());
        RadioButton radioLike = view.findViewById(R.id.radioLike);
        RadioButton radioComment = view.findViewById(R.id.radioComment);
        // Mode 0 selects the like order and mode 1 the comment order. Each listener goes on both
        // the row button and its radio button, so either one switches the type.
        View.OnClickListener clickListener1 = new OrderTypeClickListener(this, radioLike, radioComment, view, 0);
        View.OnClickListener clickListener2 = new OrderTypeClickListener(this, radioLike, radioComment, view, 1);
        view.findViewById(R.id.btnLike).setOnClickListener(clickListener1);
        view.findViewById(R.id.radioLike).setOnClickListener(clickListener1);
        view.findViewById(R.id.btnComment).setOnClickListener(clickListener2);
        view.findViewById(R.id.radioComment).setOnClickListener(clickListener2);
        // Taps step the count by 1, while long presses step it by the minimum like order.
        view.findViewById(R.id.btnMinCount).setOnClickListener(new CountStepClickListener(this, 0));
        view.findViewById(R.id.btnMinCount).setOnLongClickListener(new CountLongClickListener(this, 0));
        view.findViewById(R.id.btnAddCount).setOnClickListener(new CountStepClickListener(this, 1));
        view.findViewById(R.id.btnAddCount).setOnLongClickListener(new CountLongClickListener(this, 1));
        view.findViewById(R.id.btnSubmitOrder).setOnClickListener(new LikeOrderSubmitClickListener(this, view, 0));
        return view;
    }
}
