/*
 * Stores the account that the user approved in the lookup dialog and starts its login. onConfirm
 * looks for a stored user with the same id and copies the looked-up profile fields onto that
 * stored row, or else onto the new user. It then writes the result to the user table and records
 * its row id as ActiveID in the TopPShared preferences. Last, it shows the loading dialog and
 * calls userLogin with a mode-3 MultiCallback.
 */
package app.start.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.OnUserConfirm;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.tools.HashManager;
import com.selvivia.tiktokfollower.ui.StartActivity;

import java.util.ArrayList;

import app.core.ComponentHolder;

public final class UserConfirmHandler implements OnUserConfirm {
    public final StartCallback owner;
    public final TikUser user;

    public UserConfirmHandler(StartCallback owner, TikUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onConfirm(TikUser user) {
        StartCallback self = owner;
        boolean exists = false;
        TikUser toReplace = null;
        // The argument of onConfirm is not read. The lookup and every copied field use the user
        // given at construction.
        ArrayList<TikUser> list = MyDatabase.getDatabase().userDao().getAll();
        // look for an already stored account with the same id
        for (int i = 0; i < list.size(); i++) {
            // The loop does not stop at a match, so if several stored users share the id, the last
            // one in the list is reused.
            if (list.get(i).getId().equals(this.user.getId())) {
                toReplace = MyDatabase.getDatabase().userDao().getById(list.get(i).getP_id());
                exists = true;
            }
        }

        TikUser mainUser = toReplace == null ? this.user : toReplace;
        mainUser.setSecUid(new HashManager().encode(this.user.getSecUid()));
        mainUser.setFollower_count(this.user.getFollower_count());
        mainUser.setFollowing_count(this.user.getFollowing_count());
        mainUser.setHeartCount(this.user.getHeartCount());
        mainUser.setNickname(this.user.getNickname());
        mainUser.setUniqueId(this.user.getUniqueId());
        mainUser.setAvatarMedium(this.user.getAvatarMedium());
        mainUser.setAvatarThumb(this.user.getAvatarThumb());
        mainUser.setFollowingVisibility(this.user.getFollowingVisibility());
        mainUser.setToken("");

        StartActivity activity;
        if (!exists) {
            // insert returns the new row's id as a long, which is narrowed to int for ActiveID.
            int id = (int) MyDatabase.getDatabase().userDao().insert(mainUser);
            SharedPreferences prefs = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE);
            prefs.edit().putInt("ActiveID", id).apply();
        } else {
            MyDatabase.getDatabase().userDao().insert(mainUser);
            SharedPreferences prefs = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE);
            // An existing row keeps its stored P_id, and that value is saved as ActiveID.
            prefs.edit().putInt("ActiveID", mainUser.getP_id()).apply();
        }
        activity = self.activity;
        activity.showLoadingDialog();
        MultiCallback multiCallback = new MultiCallback(3, self);
        activity.serverRequests.userLogin(multiCallback);
    }
}
