/*
 * Shows a TikTok user's profile with ordering controls. onCreateView looks up the views and
 * bindUserInfo fills them. The three buttons then get a ProfileClickListener with codes 0, 1 and
 * 2. The views and user are public because ProfileClickListener and PostsResponseHandler change
 * them directly. Those listeners therefore rely on onCreateView having run first.
 */
package tiktok.profile;

import app.textinput.TextListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;

import java.util.ArrayList;

import app.adapters.PostAdapter;

public final class UserProfileFragment extends Fragment {
    public View rootView;
    public View toolbarView;
    public View likesSection;
    public View infoView;
    public View followersSection;
    public View progressView;
    public View loadingView;
    public View noPostsView;
    /**
     * Never assigned in this class: the caller must set it before the view is created, or
     * bindUserInfo fails on null.
     */
    public TikUser user;
    public RecyclerView postsList;
    public EditText linkInput;

    /**
     * Requires onCreateView to have assigned rootView and the section views; it only sets
     * visibility and text, it issues no request.
     */
    public final void bindUserInfo() {
        // An empty adapter is installed up front so the list always has an adapter until posts
        // arrive.
        postsList.setAdapter(new PostAdapter(new ArrayList<>(), new TextListener(3)));
        // When show_like_comment_section is 1, show_all_posts_in_order_page decides the layout. A
        // value of 1 shows likes and hides followers, 0 hides the like toolbar and likes and shows
        // followers, and any other value such as 2 shows both. Any section value other than 1
        // hides both sections.
        if (MyDatabase.getInstance().getSettings().getShow_like_comment_section() == 1) {
            if (MyDatabase.getInstance().getSettings().getShow_all_posts_in_order_page() == 1) {
                noPostsView.setVisibility(8);
                // Hides the no-posts view and shows the reload view, so posts are loaded only when
                // the user taps reload.
                loadingView.setVisibility(0);
                likesSection.setVisibility(0);
                followersSection.setVisibility(8);
            } else if (MyDatabase.getInstance().getSettings().getShow_all_posts_in_order_page() == 0) {
                rootView.findViewById(R.id.toolbar_like_container).setVisibility(8);
                likesSection.setVisibility(8);
                followersSection.setVisibility(0);
            } else {
                noPostsView.setVisibility(8);
                loadingView.setVisibility(0);
                rootView.findViewById(R.id.toolbar_like_container).setVisibility(0);
                likesSection.setVisibility(0);
                followersSection.setVisibility(0);
            }
        } else {
            likesSection.setVisibility(8);
            followersSection.setVisibility(8);
        }

        ((RequestBuilder) Glide.with(rootView).load(user.getAvatarThumb()).placeholder(R.drawable.user_image)).into(((ImageView) rootView.findViewById(R.id.profile_avatar)));
        ((TextView) rootView.findViewById(R.id.profile_username)).setText(user.getUniqueId());
        ((TextView) rootView.findViewById(R.id.profile_following)).setText(String.valueOf(user.getFollowing_count()));
        ((TextView) rootView.findViewById(R.id.profile_follower)).setText(String.valueOf(user.getFollower_count()));
        ((TextView) rootView.findViewById(R.id.profile_likes)).setText(String.valueOf(user.getHeartCount()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        toolbarView = rootView.findViewById(R.id.goto_setting);
        infoView = rootView.findViewById(R.id.user_info_container);
        linkInput = rootView.findViewById(R.id.link_input);
        followersSection = rootView.findViewById(R.id.user_followers_container);
        likesSection = rootView.findViewById(R.id.order_like_btn);
        // progressView is bound to loading_view and loadingView to no_net_view;
        // ProfileClickListener and PostsResponseHandler rely on these exact pairings.
        progressView = rootView.findViewById(R.id.loading_view);
        loadingView = rootView.findViewById(R.id.no_net_view);
        noPostsView = rootView.findViewById(R.id.no_post_view);
        postsList = rootView.findViewById(R.id.posts_list);

        // This call must come after every lookup above, because bindUserInfo reads all of those
        // fields.
        bindUserInfo();

        rootView.findViewById(R.id.order_follower_btn).setOnClickListener(new ProfileClickListener(this, 0));

        rootView.findViewById(R.id.reload_posts_btn).setOnClickListener(new ProfileClickListener(this, 1));

        // Code 2 has no case of its own in ProfileClickListener, so it takes the default link
        // lookup path.
        rootView.findViewById(R.id.submit_link_btn).setOnClickListener(new ProfileClickListener(this, 2));

        return rootView;
    }
}
