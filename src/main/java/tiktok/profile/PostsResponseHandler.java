/*
 * Turns the result of a post request into screen changes on a UserProfileFragment, with the mode
 * fixed at construction choosing the path. Mode 0 drives the profile's post list: it hides the
 * spinner and then shows either the posts, the view bound to no_net_view, or the no-posts view.
 * Any other mode finishes a link lookup by dismissing MainActivity's loading dialog and then
 * opening a LikeOrderDialog or showing a toast. Which response model arrives depends on flags in
 * MyDatabase's settings, so this class must read the same flags as the code that sent the request.
 */
package tiktok.profile;

import app.dialog.LikeOrderDialog;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.Author;
import com.selvivia.tiktokfollower.models.PostModel;
import com.selvivia.tiktokfollower.models.PostWeb;
import com.selvivia.tiktokfollower.models.UserPostsModel;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PostAdapter;
import app.api.ResultCallback;
import app.textinput.InputContentHandler;

/**
 * Mode 0 fills the profile's post list, any other mode opens the like order
 * dialog for a single post found by its link.
 */
public final class PostsResponseHandler implements ResultCallback {
    /**
     * 0 selects the post-list path; ProfileClickListener passes 1 for a link lookup, and every
     * nonzero value behaves the same.
     */
    private final int mode;
    public final UserProfileFragment fragment;

    public PostsResponseHandler(final UserProfileFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(final String s) {
        // Mode 0 reaches case 0 even though default is listed first; switch order does not affect
        // matching.
        switch (mode) {
            default: {
                MainActivity.instance.dismissLoading();
                // Both recognised texts lead to the private-post message. A null or empty message,
                // or any other text, falls through to the generic load error. Each branch returns,
                // so only one toast appears.
                if (!TextUtils.isEmpty(s) && s.contains("length=1; index=1")) {
                    MainActivity.instance.showToast(fragment.getString(R.string.error_private_post));
                    return;
                }
                if (!TextUtils.isEmpty(s) && s.contains("item doesn't exist")) {
                    MainActivity.instance.showToast(fragment.getString(R.string.error_private_post));
                    return;
                }
                MainActivity.instance.showToast(fragment.getString(R.string.error_post_load));
                return;
            }
            case 0: {
                // 8 and 0 are View.GONE and View.VISIBLE: the spinner is hidden and the
                // no_net_view view is shown, offering a reload.
                fragment.progressView.setVisibility(8);
                fragment.loadingView.setVisibility(0);
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (mode) {
            default: {
                MainActivity.instance.dismissLoading();
                // A null result only closes the loading dialog, with no message.
                if (o != null) {
                    final PostModel postModel = (PostModel) o;
                    PostWeb data = postModel.getData();
                    // Build the post from the web item structure when that post type is configured
                    if (MyDatabase.getInstance().getSettings().getGet_post_type() == 0) {
                        final Author author = new Author();
                        data = new PostWeb();
                        data.setId(postModel.getItemInfo().getItemStruct().getId());
                        data.setCreate_time(postModel.getItemInfo().getItemStruct().getCreate_time());
                        data.setCover(postModel.getItemInfo().getItemStruct().getVideo().getCover());
                        data.setComment_count(postModel.getItemInfo().getItemStruct().getStats().getCommentCount());
                        data.setDigg_count(postModel.getItemInfo().getItemStruct().getStats().getDiggCount());
                        data.setPlay_count(postModel.getItemInfo().getItemStruct().getStats().getPlayCount());
                        data.setShare_count(postModel.getItemInfo().getItemStruct().getStats().getShareCount());
                        data.setVideo_id(postModel.getItemInfo().getItemStruct().getId());
                        author.setId(postModel.getItemInfo().getItemStruct().getAuthor().getId());
                        author.setUnique_id(postModel.getItemInfo().getItemStruct().getAuthor().getUniqueId());
                        data.setAuthor(author);
                    }
                    // Cancelable so back or an outside tap closes it; it is shown without a tag.
                    final DialogFragment dialog = new LikeOrderDialog(data);
                    dialog.setCancelable(true);
                    dialog.show(MainActivity.instance.getSupportFragmentManager(), null);
                }
                return;
            }
            case 0:
                fragment.progressView.setVisibility(8);
                final ArrayList<PostWeb> emptyPosts = new ArrayList<PostWeb>();
                List<PostWeb> posts = emptyPosts;
                // This is the same get_user_posts flag that ProfileClickListener uses to choose
                // the request. With 0 a PostModel arrives and its status must equal "ok".
                // Otherwise a UserPostsModel arrives and its msg must equal "success". Reading the
                // wrong flag would make the cast throw ClassCastException.
                if (MyDatabase.getInstance().getSettings().getGet_user_posts() == 0) {
                    final PostModel postModel = (PostModel) o;
                    // A null model or empty status counts as a failed load and shows the reload
                    // view. A non-matching status, by contrast, is shown as the toast text and
                    // leaves the reload view as it was.
                    if (postModel == null || TextUtils.isEmpty(postModel.getStatus())) {
                        fragment.progressView.setVisibility(8);
                        fragment.loadingView.setVisibility(0);
                        return;
                    }
                    if (!postModel.getStatus().equals("ok")) {
                        MainActivity.instance.showToast(postModel.getStatus());
                        return;
                    }
                    posts = postModel.getPosts();
                    fragment.loadingView.setVisibility(8);
                } else {
                    final UserPostsModel userPostsModel = (UserPostsModel) o;
                    if (userPostsModel == null || TextUtils.isEmpty(userPostsModel.getMsg())) {
                        fragment.progressView.setVisibility(8);
                        fragment.loadingView.setVisibility(0);
                        return;
                    }
                    if (!userPostsModel.getMsg().equals("success")) {
                        MainActivity.instance.showToast(userPostsModel.getMsg());
                        return;
                    }
                    posts = userPostsModel.getData().getVideos();
                    fragment.loadingView.setVisibility(8);
                }
                // Only a non-empty list replaces the adapter. An empty one keeps whatever adapter
                // the list already had, first the empty one from bindUserInfo, and reveals the
                // no-posts view.
                if (!posts.isEmpty()) {
                    fragment.postsList.setAdapter(new PostAdapter(posts, new InputContentHandler(5, this)));
                    return;
                }
                fragment.noPostsView.setVisibility(0);
        }
    }
}
