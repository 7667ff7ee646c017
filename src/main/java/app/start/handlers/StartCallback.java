/*
 * Receives the results of the start screen's server calls, and the mode fixed at construction
 * picks the branch: 0 app info, 1 base info, 2 device login, and any other value the user lookup.
 * A non-null base info without an update leads to a device login with a new mode-2 callback. A
 * successful login stores the device, sets DeviceLogin, rebuilds the static request client and
 * calls refreshServer. An ok app info is saved, its coin balance is copied to the device, and then
 * an update alert, a server alert or MainActivity follows. Errors in modes 0 and 1 go to
 * StartActivity.requestRescue, and the other modes show a retry alert.
 */
package app.start.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.connection.InitServerRequest;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.Alert;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.BaseInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.LoginResponse;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.models.UserResponse;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.adapters.MultiClickListener;
import app.api.ResultCallback;
import app.core.ComponentHolder;
import app.db.adapters.AppInfoDao;
import app.db.adapters.AppInfoDeviceUserInsertAdapter;
import app.db.adapters.AppInfoDeviceUserUpdateAdapter;
import app.db.adapters.DeviceDao;
import app.dialog.UserApproveDialogFragment;
import app.listeners.CancelListener;

public final class StartCallback implements ResultCallback {
    /**
     * Values other than 0, 1 and 2 all take the user-lookup branch in both onSuccess and onError.
     */
    public final int mode;
    public final StartActivity activity;

    public StartCallback(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        switch (mode) {
            case 0: {
                StartActivity activity = this.activity;
                // These two views are reset before the status check, so they are reset whatever
                // status the server returned.
                activity.findViewById(R.id.layNoInternet).setEnabled(true);
                activity.findViewById(R.id.loadingNoInet).setVisibility(View.INVISIBLE);

                AppInfo appInfo = (AppInfo) data;
                // The status is compared exactly. "ok" saves the info and routes on,
                // "hash_problem" calls refreshServer, and any other text becomes the alert
                // message, with retry and relogin handled by ServerAlertClickListener modes 2 and
                // 3.
                if (appInfo.getStatus().equals("ok")) {
                    // A new app info row takes the active user's id, or 1 when no user is active;
                    // a stored row keeps its own id, as the one row is all that getAppInfo reads.
                    appInfo.setId(MyDatabase.getDatabase().getActiveUser() != null ? MyDatabase.getDatabase().getActiveUser().getP_id() : 1);
                    MyDatabase database = MyDatabase.getDatabase();
                    if (database.appInfoDao().getAppInfo() != null) {
                        // replace the stored app info inside a transaction
                        appInfo.setId(database.appInfoDao().getAppInfo().getId());
                        AppInfoDao appInfoDao = database.appInfoDao();
                        MyDatabase db = (MyDatabase_Impl) appInfoDao.database;
                        // Room's assertNotMainThread guards these writes against the main thread.
                        // endTransaction runs in finally, and setTransactionSuccessful is skipped
                        // when the update throws, so a failed update is not committed.
                        db.assertNotMainThread();
                        db.beginTransaction();
                        try {
                            ((AppInfoDeviceUserUpdateAdapter) appInfoDao.updateAdapter).q(appInfo);
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } else {
                        // no app info stored yet: insert it inside a transaction
                        AppInfoDao appInfoDao = database.appInfoDao();
                        MyDatabase db = (MyDatabase_Impl) appInfoDao.database;
                        db.assertNotMainThread();
                        db.beginTransaction();
                        try {
                            AppInfoDeviceUserInsertAdapter insertAdapter = (AppInfoDeviceUserInsertAdapter) appInfoDao.insertAdapter;
                            // insertAdapter.n(statement) runs in the inner finally whether or not
                            // the insert throws, and it runs before the outer transaction ends.
                            j0.i_2 statement = insertAdapter.a();
                            try {
                                insertAdapter.p(statement, appInfo);
                                statement.d();
                            } finally {
                                insertAdapter.n(statement);
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    }
                    // getDevice must return a stored row here or setCoin throws. The server's coin
                    // balance overwrites the stored one on every ok result.
                    Device device = MyDatabase.getDatabase().getDevice();
                    device.setCoin(appInfo.getCoin());
                    MyDatabase.getDatabase().deviceDao().update(device);
                    // With an update available, the update alert is shown even in loginMode. The
                    // server alert and the move to MainActivity are skipped while loginMode is
                    // set, so in that mode an ok result without an update only saves data.
                    if (appInfo.isIs_update_available()) {
                        // A mandatory update passes a null second button text and a null second
                        // listener, so Update (MultiClickListener mode 5) is the only action
                        // given. An optional update adds Close, handled by
                        // ServerAlertClickListener mode 1.
                        String key = appInfo.isIs_update_mandatory() ? null : activity.getString(R.string.close);
                        ServerAlertClickListener listener = appInfo.isIs_update_mandatory() ? null : new ServerAlertClickListener(StartCallback.this, 1);
                        activity.showAlert(activity.getString(R.string.new_update_available), activity.getString(R.string.update), key, appInfo.getUpdate_message(),
                                new MultiClickListener(StartCallback.this, 5, appInfo), listener, false);
                    } else if (appInfo.getAlert() != null && !activity.loginMode) {
                        Alert alertData = appInfo.getAlert();
                        // With button text set, that text labels the first button and Close the
                        // second. Close continues through ServerAlertClickListener mode 0. Without
                        // button text only Close is shown and no continue listener is attached.
                        String okText = !TextUtils.isEmpty(alertData.getButton_text()) ? alertData.getButton_text() : activity.getString(R.string.close);
                        String cancelText = !TextUtils.isEmpty(alertData.getButton_text()) ? activity.getString(R.string.close) : null;
                        String title = alertData.getDescription();

                        // The first listener is MultiClickListener mode 4 with the alert data,
                        // whichever text its button shows.
                        MultiClickListener cancelClick = new MultiClickListener(StartCallback.this, 4, alertData);
                        ServerAlertClickListener okClick = !TextUtils.isEmpty(alertData.getButton_text()) ?
                                new ServerAlertClickListener(StartCallback.this, 0) : null;

                        this.activity.showAlert(alertData.getTitle(), okText, cancelText, title, cancelClick, okClick, false);
                    } else if (activity.prefsHolder.isLoggedIn() && !activity.loginMode) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.nothing, R.anim.go_out_anim);
                        activity.finish();
                    }
                } else if (appInfo.getStatus().equals("hash_problem")) {
                    // A hash problem reruns refreshServer and shows no alert.
                    activity.refreshServer();
                } else {
                    activity.showAlert(activity.getString(R.string.no_internet), activity.getString(R.string.retry), activity.getString(R.string.relogin),
                            appInfo.getStatus(), new ServerAlertClickListener(StartCallback.this, 2), new ServerAlertClickListener(StartCallback.this, 3), false);
                }
                break;
            }
            case 1: {
                // A null BaseInfo is treated as a connection failure. Retry reruns loadBaseInfo,
                // and cancel finishes the activity, through RetryOrExitClickListener modes 0 and
                // 1.
                BaseInfo info = (BaseInfo) data;
                StartActivity activity = this.activity;
                if (info != null) {
                    if (info.isUpdate_available()) {
                        // The update alert gets an empty cancel text and a null listener, and
                        // MultiClickListener mode 6 handles Update. The device login is not
                        // started on this path.
                        activity.showAlert(activity.getString(R.string.new_update_available), activity.getString(R.string.update), "", info.getUpdate_message(), new MultiClickListener(StartCallback.this, 6, info), null, false);
                    } else {
                        activity.showLoadingDialog();
                        // The mode-2 callback receives the login result and dismisses the loading
                        // dialog shown just before it.
                        StartCallback callback = new StartCallback(activity, 2);
                        activity.serverRequests.loginDevice(callback);
                    }
                } else {
                    activity.showAlert(activity.getString(R.string.connection_error), activity.getString(R.string.retry), activity.getString(R.string.cancel),
                            activity.getString(R.string.check_internet_connection), new RetryOrExitClickListener(StartCallback.this, 0), new RetryOrExitClickListener(StartCallback.this, 1), false);
                }
                break;
            }
            case 2: {
                StartActivity activity = this.activity;
                // The caller's loading dialog is dismissed first, on success and on failure alike.
                activity.dismissLoading();
                LoginResponse response = (LoginResponse) data;
                // A null response and any status other than "ok" both lead to the retry alert. Its
                // message is the server's status when that is non-empty, or else the
                // check-connection text.
                if (response != null && "ok".equals(response.getStatus())) {
                    activity.findViewById(R.id.loadingNoInet).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layNoInternet).setEnabled(true);

                    // The device is always written with id 1 and a coin balance of 0. Mode 0
                    // copies the server's coin balance onto it.
                    Device device = new Device();
                    device.setId(1);
                    device.setCoin(0);
                    device.setHash_key(response.getHash_key());
                    device.setHash_type(response.getHash_type());
                    device.setToken(response.getToken());
                    // The database getter and the DAO getter are checked separately. If the
                    // database already returns a device, it is updated. Otherwise an existing DAO
                    // row is updated, and with no row at all the device is inserted.
                    if (MyDatabase.getDatabase().getDevice() == null) {
                        MyDatabase database = MyDatabase.getDatabase();
                        if (database.deviceDao().getDevice() != null) {
                            database.deviceDao().update(device);
                        } else {
                            // insert the device inside a transaction
                            DeviceDao deviceDao = database.deviceDao();
                            MyDatabase db = (MyDatabase_Impl) deviceDao.database;
                            // Uses the same transaction and statement pattern as the app-info
                            // insert in mode 0.
                            db.assertNotMainThread();
                            db.beginTransaction();
                            try {
                                AppInfoDeviceUserInsertAdapter insertAdapter = (AppInfoDeviceUserInsertAdapter) deviceDao.insertAdapter;
                                j0.i_2 statement = insertAdapter.a();
                                try {
                                    insertAdapter.p(statement, device);
                                    statement.d();
                                } finally {
                                    insertAdapter.n(statement);
                                }
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                    } else {
                        MyDatabase.getDatabase().deviceDao().update(device);
                    }
                    // The flag is written to the TopPShared preferences, obtained from the
                    // application instance that ComponentHolder holds.
                    SharedPreferences prefs = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE);
                    prefs.edit().putBoolean("DeviceLogin", true).apply();
                    // The device is reread from the database rather than taken from the local
                    // object, and the client is rebuilt only after that assignment. This way both
                    // static fields reflect the row just written.
                    ServerRequests.device = MyDatabase.getDatabase().getDevice();
                    ServerRequests.client = new InitServerRequest().createClient();

                    // Once the device is stored, refreshServer continues the start flow.
                    activity.refreshServer();
                } else {
                    // Retry goes through ReloginClickListener mode 2, which repeats the device
                    // login in the same way as mode 0, and cancel is CancelListener mode 2.
                    activity.showAlert(activity.getString(R.string.no_internet), activity.getString(R.string.retry), activity.getString(R.string.cancel),
                            (response != null && !TextUtils.isEmpty(response.getStatus())) ? response.getStatus() : activity.getString(R.string.check_internet_connection),
                            new ReloginClickListener(StartCallback.this, 2), new CancelListener(2), false);
                }
                break;
            }
            // Every mode other than 0, 1 and 2 handles the result of the user lookup started from
            // the search button.
            default: {
                StartActivity activity = this.activity;
                // The searching indicator is hidden on every outcome of the user lookup, including
                // errors, so that the search button works again.
                activity.findViewById(R.id.searching).setVisibility(View.GONE);
                UserResponse response = ((UserResponse) data);
                if (response != null) {
                    if (response.getUserInfo() != null) {
                        // getUser and getStats are read without null checks, so a non-null
                        // userInfo must carry both.
                        TikUser tikUser = response.getUserInfo().getUser();
                        // The stats counts are copied onto the user so that the approval dialog
                        // and the row UserConfirmHandler later stores both carry them.
                        tikUser.setFollower_count(response.getUserInfo().getStats().getFollowerCount());
                        tikUser.setFollowing_count(response.getUserInfo().getStats().getFollowingCount());
                        tikUser.setHeartCount(response.getUserInfo().getStats().getHeartCount());

                        // UserConfirmHandler gets this callback and the same user object. On
                        // confirmation it stores the account and starts its login.
                        UserApproveDialogFragment fragment = new UserApproveDialogFragment(tikUser, new UserConfirmHandler(StartCallback.this, tikUser));
                        fragment.setCancelable(true);
                        fragment.show(activity.getSupportFragmentManager(), null);
                    } else {
                        // A response without userInfo means the account was not found. That alert
                        // passes an empty second text and closes through CancelListener mode 2.
                        activity.showAlert(activity.getString(R.string.no_internet), activity.getString(R.string.user_not_found1), "",
                                activity.getString(R.string.user_not_found_summary), new CancelListener(2), null, false);
                    }
                } else {
                    // A null response offers retry by clicking the search button again.
                    activity.showAlert(activity.getString(R.string.connection_problem), activity.getString(R.string.retry), activity.getString(R.string.cancel),
                            activity.getString(R.string.unknown_response), new ProxyClickListener(StartCallback.this, 0), new CancelListener(2), false);
                }
            }
        }
    }

    @Override
    public final void onError(String message) {
        switch (mode) {
            case 0: {
                // Only the flag passed to requestRescue differs between the two modes: true for
                // app info and false for base info.
                StartActivity.requestRescue(this.activity, true);
                break;
            }
            case 1: {
                StartActivity.requestRescue(this.activity, false);
                break;
            }
            case 2: {
                StartActivity activity = this.activity;
                // A failed login dismisses the loading dialog and then offers retry
                // (ReloginClickListener mode 0) or cancel (mode 1, which finishes the activity).
                activity.dismissLoading();
                activity.showAlert(activity.getString(R.string.no_internet), activity.getString(R.string.retry), activity.getString(R.string.cancel),
                        activity.getString(R.string.check_internet_connection), new ReloginClickListener(StartCallback.this, 0), new ReloginClickListener(StartCallback.this, 1), false);
                break;
            }
            // A failed user lookup offers retry through the search button, the same as a null
            // response.
            default: {
                StartActivity activity = this.activity;
                activity.findViewById(R.id.searching).setVisibility(View.GONE);
                activity.showAlert(activity.getString(R.string.connection_problem), activity.getString(R.string.retry), activity.getString(R.string.cancel),
                        activity.getString(R.string.unknown_response), new ProxyClickListener(StartCallback.this, 1), new CancelListener(2), false);
            }
        }
    }
}
