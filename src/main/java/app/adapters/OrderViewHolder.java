/*
 * Holds cached references to the views of one order row. The fields start null and are filled
 * once, so a recycled row can be rebound without further lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Views of one order row. OrderListAdapter.onCreateViewHolder assigns them after inflation.
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView idText;
    public AppCompatTextView userText;
    public AppCompatTextView countText;
    public AppCompatTextView receiveText;
    public AppCompatTextView dateText;
    public AppCompatTextView statusText;
    public CardView card;
    public View statusBar;
    public ImageView imageView;
    public ImageView typeIcon;
    /**
     * Its color follows the order status.
     */
    public CircularProgressBar progressBar;

    public OrderViewHolder(View itemView) {
        super(itemView);
    }
}
