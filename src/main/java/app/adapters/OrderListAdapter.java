/*
 * Binds a list of Order models to RecyclerView rows. onCreateViewHolder inflates the row layout
 * once per holder and caches its views in an OrderViewHolder. onBindViewHolder then fills those
 * views from the order at each position: id, user, counts, date and time, a Glide-loaded image, a
 * type icon, a circular progress value and a status-dependent label and color scheme. The list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.models.Order;

import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list; every element must be an Order, or the cast in onBindViewHolder fails.
     */
    public final List orders;

    public OrderListAdapter(List ordersList) {
        this.orders = ordersList;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        Order order = (Order) orders.get(position);

        viewHolder.idText.setText("#" + order.getId());
        viewHolder.userText.setText(order.getUniqueId());
        // Both counts are shown as returned, and they are parsed as ints further down, so both
        // must hold decimal integer strings or binding throws NumberFormatException.
        viewHolder.countText.setText(order.getOrder_count());
        viewHolder.receiveText.setText(order.getOrder_receive());
        viewHolder.dateText.setText(order.getDate() + " - " + order.getTime());
        // If the image cannot be loaded, Glide shows the drawable given to error() instead.
        Glide.with(viewHolder.userText.getContext()).load(order.getOrder_image()).error(2131165333).into(viewHolder.imageView);

        // Types 0, 1 and 2 each pick their own icon; any other type reuses the icon of type 0.
        switch (order.getOrder_type()) {
            case 0:
                viewHolder.typeIcon.setImageResource(2131165388);
                break;
            case 1:
                viewHolder.typeIcon.setImageResource(2131165389);
                break;
            case 2:
                viewHolder.typeIcon.setImageResource(2131165387);
                break;
            default:
                viewHolder.typeIcon.setImageResource(2131165388);
                break;
        }

        // The percentage received is computed in double, rounded, then capped. For example,
        // receive 45 of count 60 gives 0.75 * 100 = 75. Receive 130 of count 100 gives 130, which
        // is capped to 100 below.
        float progress = (int) Math.round((double) Integer.parseInt(order.getOrder_receive()) / Integer.parseInt(order.getOrder_count()) * 100.0);
        if (progress > 100) {
            progress = 100;
        }
        viewHolder.progressBar.setProgress(progress);

        // Statuses "0" to "4" each map to a label and a color pair; "3" and "4" share colors and
        // differ only in label. Any other status shows its raw string with a fallback color set.
        // Every branch sets all colored views, so a recycled holder keeps no color from a previous
        // order.
        if (order.getStatus().equals("0")) {
            viewHolder.statusText.setText(viewHolder.statusText.getContext().getString(2131755253));
            viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(2131034890));
            viewHolder.card.setCardBackgroundColor(viewHolder.statusText.getContext().getColor(2131034891));
            viewHolder.progressBar.setProgressBarColor(viewHolder.statusText.getContext().getColor(2131034890));
            viewHolder.statusBar.setBackgroundColor(viewHolder.statusText.getContext().getColor(2131034890));
        } else if (order.getStatus().equals("1")) {
            viewHolder.statusText.setText(viewHolder.statusText.getContext().getString(2131755108));
            viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(2131034231));
            viewHolder.card.setCardBackgroundColor(viewHolder.statusText.getContext().getColor(2131034232));
            viewHolder.progressBar.setProgressBarColor(viewHolder.statusText.getContext().getColor(2131034231));
            viewHolder.statusBar.setBackgroundColor(viewHolder.statusText.getContext().getColor(2131034231));
        } else if (order.getStatus().equals("2")) {
            viewHolder.statusText.setText(viewHolder.statusText.getContext().getString(2131755069));
            viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(2131034169));
            viewHolder.card.setCardBackgroundColor(viewHolder.statusText.getContext().getColor(2131034170));
            viewHolder.progressBar.setProgressBarColor(viewHolder.statusText.getContext().getColor(2131034169));
            viewHolder.statusBar.setBackgroundColor(viewHolder.statusText.getContext().getColor(2131034169));
        } else if (order.getStatus().equals("3")) {
            viewHolder.statusText.setText(viewHolder.statusText.getContext().getString(2131755247));
            viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(2131034158));
            viewHolder.card.setCardBackgroundColor(viewHolder.statusText.getContext().getColor(2131034159));
            viewHolder.progressBar.setProgressBarColor(viewHolder.statusText.getContext().getColor(2131034158));
            viewHolder.statusBar.setBackgroundColor(viewHolder.statusText.getContext().getColor(2131034158));
        } else if (order.getStatus().equals("4")) {
            viewHolder.statusText.setText(viewHolder.statusText.getContext().getString(2131755057));
            viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(2131034158));
            viewHolder.card.setCardBackgroundColor(viewHolder.statusText.getContext().getColor(2131034159));
            viewHolder.progressBar.setProgressBarColor(viewHolder.statusText.getContext().getColor(2131034158));
            viewHolder.statusBar.setBackgroundColor(viewHolder.statusText.getContext().getColor(2131034158));
        } else {
            viewHolder.statusText.setText(order.getStatus());
            viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(2131034165));
            viewHolder.card.setCardBackgroundColor(viewHolder.statusText.getContext().getColor(2131034167));
            viewHolder.progressBar.setProgressBarColor(viewHolder.statusText.getContext().getColor(2131034165));
            viewHolder.statusBar.setBackgroundColor(viewHolder.statusText.getContext().getColor(2131034165));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation only inflates the layout and looks up views; all data is set in
        // onBindViewHolder, so recycled holders skip these findViewById calls.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492981, parent, false);
        OrderViewHolder viewHolder = new OrderViewHolder(itemView);
        viewHolder.statusBar = itemView.findViewById(R.id.status_bar);
        viewHolder.idText = (AppCompatTextView) itemView.findViewById(R.id.order_id);
        viewHolder.progressBar = (CircularProgressBar) itemView.findViewById(R.id.circular_progress);
        viewHolder.imageView = (ImageView) itemView.findViewById(2131296566);
        viewHolder.typeIcon = (ImageView) itemView.findViewById(R.id.order_type_id);
        viewHolder.statusText = (AppCompatTextView) itemView.findViewById(R.id.order_status);
        viewHolder.dateText = (AppCompatTextView) itemView.findViewById(R.id.time_text);
        viewHolder.userText = (AppCompatTextView) itemView.findViewById(R.id.name_text);
        viewHolder.countText = (AppCompatTextView) itemView.findViewById(R.id.order_count);
        viewHolder.receiveText = (AppCompatTextView) itemView.findViewById(R.id.order_success);
        viewHolder.card = (CardView) itemView.findViewById(2131296852);
        return viewHolder;
    }
}
