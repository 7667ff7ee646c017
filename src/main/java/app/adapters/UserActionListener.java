/*
 * Handles the delete control of a stored-account row in two steps. Action 0 shows a confirmation
 * alert whose confirm button is a new UserActionListener with action 1. That listener deletes the
 * account from the database and removes its row. If it was the active account, it also logs out
 * and restarts at StartActivity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.core.ThemedActivity;
import app.db.adapters.DeleteUserStatement;
import app.db.adapters.FollowerDao;
import app.listeners.CancelListener;

import f0.o_2;

import j0.i_2;

public final class UserActionListener implements View.OnClickListener {

    public final UserListAdapter adapter;
    public final TikUser user;
    /**
     * Index into adapter.users captured at bind time; the row removal below relies on it.
     */
    public final int position;
    public final int action; // 0 = ask for confirmation, otherwise remove

    public UserActionListener(UserListAdapter adapter, TikUser user, int position, int action) {
        this.adapter = adapter; this.user = user; this.position = position; this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ThemedActivity ta = adapter.activity;
                // The confirm listener keeps the same adapter, user and position, so the delete
                // acts on the tapped row. The message embeds the uniqueId in bold markup between
                // two strings.
                ta.showAlert(
                    ta.getString(2131755073),
                    adapter.activity.getString(2131755073),
                    adapter.activity.getString(2131755058),
                    adapter.activity.getString(2131755076) + 
                        " <b>«" + user.getUniqueId() + "»</b> " + 
                        adapter.activity.getString(2131755077),
                    new UserActionListener(adapter, user, position, 1),
                    new CancelListener(2),
                    true
                );
                break;
            default: {
                // Delete the stored account by its p_id
                FollowerDao dao = MyDatabase.getInstance().followerDao();
                int pId = user.getP_id();
                MyDatabase database = (MyDatabase_Impl) dao.database;
                database.assertNotMainThread();
                o_2 statement = (DeleteUserStatement) dao.deleteStatement;
                i_2 compiled = statement.a();
                compiled.f(1, pId);
                // The outer finally always hands the compiled statement back through n(). The
                // inner finally ends the transaction even when g() throws, and it is marked
                // successful only if g() returns normally.
                try {
                    database.beginTransaction();
                    try {
                        compiled.g();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.n(compiled);
                }
                // The row is removed only after the database delete, at the stored position. The
                // full rebind that follows also rebuilds every row's listeners with fresh
                // positions.
                adapter.users.remove(position);
                adapter.notifyDataSetChanged();
                // Deleting the active account clears the logged-in flag and restarts at
                // StartActivity; deleting any other account stays on the current screen.
                if (user.getP_id() == adapter.activeId) {
                    adapter.prefs.setLoggedIn(false);
                    ThemedActivity activity = adapter.activity;
                    activity.startActivity(new Intent(activity, StartActivity.class));
                    activity.overridePendingTransition(2130771998, 2130771999);
                    activity.finish();
                }
                break;
            }
        }
    }
}
