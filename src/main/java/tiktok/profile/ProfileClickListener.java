/*
 * Handles the profile screen's buttons by the action code fixed at construction, reading and
 * changing the fragment's public user, views and link input. Action 0 opens the follow order
 * dialog only for public accounts. Action 1 shows the spinner and requests the user's posts, from
 * the app server or through TikTokRequests depending on the get_user_posts setting. Any other code
 * checks the pasted link before looking that post up. Every request reports back through a
 * PostsResponseHandler, which hides the spinner or loading dialog again.
 */
package tiktok.profile;

import app.dialog.FollowOrderDialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerData;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.connection.TikTokRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;

import java.util.HashMap;

import app.api.PostFormApi;
import app.api.ResultCallback;
import callback.ResponseSubscriber;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import request.RequestParams;

/**
 * Click handler of the profile screen: 0 opens the follow order dialog,
 * 1 (re)loads the user's posts, any other action looks up a post by its link.
 */
public final class ProfileClickListener implements View.OnClickListener {
    private final int action;
    private final UserProfileFragment fragment;

    public ProfileClickListener(final UserProfileFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                // A private account gets a toast and no dialog.
                if (!fragment.user.isPrivateAccount()) {
                    {
                        DialogFragment dialog = new FollowOrderDialog(fragment.user);
                        dialog.setCancelable(true);
                        dialog.show(MainActivity.instance.getSupportFragmentManager(), null);
                    }
                } else {
                    MainActivity.instance.showToast(fragment.getString(R.string.error_private_account));
                }
                return;
            case 1:
                // The spinner is shown and the reload view hidden first, so a retry after a
                // failure replaces the error with the spinner.
                fragment.progressView.setVisibility(0);
                fragment.loadingView.setVisibility(8);

                final PostsResponseHandler resultCallback = new PostsResponseHandler(fragment, 0);

                // This must stay the same flag PostsResponseHandler reads in mode 0, since it
                // decides which model class that handler casts the response to.
                if (MyDatabase.getInstance().getSettings().getGet_user_posts() == 0) {
                    final ServerRequests serverRequests = new ServerRequests();

                    String uniqueId = fragment.user.getUniqueId();
                    final RequestParams params = new ServerData().buildParams();
                    params.put("username", uniqueId);

                    final HashMap<String, String> headers = ServerData.getHeaders();
                    // The token belongs to the stored signed-in user from MyDatabase, while the
                    // username sent above is that of the viewed profile, fragment.user.
                    headers.put("Token", MyDatabase.getInstance().getUser().getToken());

                    // The stamped params are sent as a text/plain body to
                    // account/getUserPosts.php, and the response is routed through
                    // ResponseSubscriber to the mode-0 handler.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), serverRequests.addStamp(params));
                    ((PostFormApi) ServerRequests.client.create(PostFormApi.class)).postForm("account/getUserPosts.php", headers, requestBody)
                            .enqueue(new ResponseSubscriber(serverRequests, resultCallback, 25, false));
                    return;
                } else {
                    final TikTokRequests tikTokRequests = new TikTokRequests();
                    tikTokRequests.fetchUserVideos(fragment.user.getUniqueId(), resultCallback);
                    return;
                }
            // Cases 0 and 1 have already returned, so only other codes reach the link block below.
            default:
                break;
        }
        {
            String trim;
            final String url = (trim = fragment.linkInput.getText().toString().trim());
            // A link needs more than 30 characters and must contain "tiktok.com". A shorter one,
            // or one from another host, gets the unknown-error toast and no loading dialog.
            if (trim.length() > 30 && url.contains("tiktok.com")) {
                MainActivity.instance.showLoadingDialog();
                if (!String.valueOf(url.charAt(url.length() - 1)).equals("/")) {
                    trim = url + "/";
                } else {
                    trim = url;
                }

                final TikTokRequests tikTokRequests = new TikTokRequests();
                // Mode 1 sends the result to the like order path, which also dismisses the loading
                // dialog shown above.
                final ResultCallback linkCallback = new PostsResponseHandler(fragment, 1);
                tikTokRequests.loadUserPosts(trim, linkCallback);

            } else {
                MainActivity.instance.showToast(fragment.getString(R.string.error_unknown_error));
            }
        }
    }
}
