/*
 * Displays a list of posts as a RecyclerView grid. onCreateViewHolder inflates the item layout and
 * caches its cover image and count text views in a PostViewHolder, and onBindViewHolder fills them
 * from the PostWeb at each position. Covers load through Glide, and a tap on a cover goes to a
 * MultiClickListener built with this adapter, the value 1 and that post.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.models.OnPostClick;
import com.selvivia.tiktokfollower.models.PostWeb;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list whose elements must all be PostWeb, because onBindViewHolder casts each one;
     * its size is the item count.
     */
    public final List posts;
    public final OnPostClick listener;

    public PostAdapter(List posts, OnPostClick listener) {

        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate XML Layout
        View voltageViewLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post_grid, parent, false);

        // Return the created ViewHolder for recycling
        PostViewHolder cellFeedViewHolder = new PostViewHolder(voltageViewLayout);
        // The views are looked up once per created holder, so binding, which runs again on every
        // recycle, only reads the cached fields.
        cellFeedViewHolder.coverView = voltageViewLayout.findViewById(R.id.img);
        cellFeedViewHolder.diggCountView = voltageViewLayout.findViewById(R.id.diggs_count);
        return cellFeedViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Retrieve and prepare data
        PostWeb post = (PostWeb) posts.get(position);

        Glide.with(((PostViewHolder)holder).coverView).load(post.getCover()).into(((PostViewHolder)holder).coverView);

        ((PostViewHolder) holder).diggCountView.setText(String.valueOf(post.getDigg_count()));

        ((PostViewHolder) holder).coverView.setOnClickListener(new MultiClickListener(this, 1, post));


    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

}
