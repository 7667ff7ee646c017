package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import e0.X_2;

import k.a0_2;

/**
 * Views of one order row. OrderListAdapter.e assigns them after inflation.
 */
public final class OrderViewHolder extends X_2 {

    public a0_2 idText;
    public a0_2 userText;
    public a0_2 countText;
    public a0_2 receiveText;
    public a0_2 dateText;
    public a0_2 statusText;
    public CardView card;
    public View statusBar;
    public ImageView imageView;
    public ImageView typeIcon;
    public CircularProgressBar progressBar;

    public OrderViewHolder(View itemView) {
        super(itemView);
    }
}
