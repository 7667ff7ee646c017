/*
 * Lists stored accounts in a RecyclerView. Each row shows the uniqueId and avatar, and shows an
 * animation only on the row whose p_id equals the ActiveID read at construction. Binding attaches
 * a UserActionListener for deletion and a MultiClickListener with action 0 for selection. Both
 * point back at this adapter for its activity, preferences holder, list and listener.
 */
package app.adapters;

import app.textinput.InputContentHandler;
import app.core.ComponentHolder;
import app.core.ThemedActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.models.TikUser;

import java.util.ArrayList;

public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList users;
    public final ThemedActivity activity;
    public final ComponentHolder prefs;
    /**
     * Read once from TopPShared, or 0 when unset, and not refreshed when a selection writes a new
     * ActiveID.
     */
    public final int activeId;
    public final InputContentHandler listener;

    public UserListAdapter(ArrayList usersList, ThemedActivity activity, InputContentHandler listener) {
        this.prefs = new ComponentHolder(29);
        this.activeId = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE).getInt("ActiveID", 0);
        this.users = usersList;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder holderView = (UserViewHolder) holder;
        TikUser user = (TikUser) users.get(position);

        holderView.nameText.setText(user.getUniqueId());
        Glide.with(holderView.nameText.getContext()).load(user.getAvatarThumb()).error(2131165333).into(holderView.avatarView);
        // The animation is started on every row, and only its visibility depends on the active id,
        // so recycled rows for other accounts hide it.
        holderView.animationView.playAnimation();
        holderView.animationView.setVisibility(user.getP_id() == activeId ? View.VISIBLE : View.GONE);

        // Listeners are rebuilt on each bind so they carry the current position and user, which
        // the delete path uses to remove the right row.
        UserActionListener deleteListener = new UserActionListener(this, user, position, 0);
        holderView.deleteButton.setOnClickListener(deleteListener);
        MultiClickListener selectListener = new MultiClickListener(this, 0, user);
        holderView.selectButton.setOnClickListener(selectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492892, parent, false);
        UserViewHolder viewHolder = new UserViewHolder(itemView);
        viewHolder.animationView = itemView.findViewById(R.id.animation_view);
        viewHolder.selectButton = itemView.findViewById(2131296304);
        viewHolder.deleteButton = itemView.findViewById(2131296448);
        viewHolder.nameText = itemView.findViewById(R.id.name_text);
        viewHolder.avatarView = itemView.findViewById(2131296751);
        return viewHolder;
    }
}
