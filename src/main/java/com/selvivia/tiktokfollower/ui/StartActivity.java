/*
 * Runs the start screen. onCreate reads a login-mode flag from the intent, may show a menu dialog
 * when saved users exist but none is logged in, and schedules staggered StartAnimationRunnable
 * steps whose set depends on whether a device login can be resumed. Two network helpers post
 * ServerData parameters as a plain-text body: requestRescue builds its own Retrofit client, while
 * loadBaseInfo uses the shared ServerRequests.retrofit after making sure a device id is stored.
 */
package com.selvivia.tiktokfollower.ui;

import retrofit2.Retrofit;

import app.holders.ActivityHolder;

import main.LoginObserver;

import app.core.ComponentHolder;
import app.core.ThemedActivity;

import app.adapters.MultiClickListener;

import app.api.PostFormApi;

import app.dialog.MenuDialogFragment;

import app.start.handlers.StartAnimationRunnable;
import app.start.handlers.StartCallback;
import app.start.handlers.StartClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.connection.ServerData;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.tools.HashManager;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class StartActivity extends ThemedActivity {
    public static final int DEFAULT_MODE;
    /**
     * True only when the launching intent carries a true login_mode extra; it forces the full
     * animation sequence in onCreate.
     */
    public boolean loginMode = false;
    public final ServerRequests serverRequests = new ServerRequests();

    /**
     * Builds a fresh Retrofit instance with 15-second connect and read timeouts instead of using
     * the shared one, and delivers callbacks through ServerRequests.MAIN_THREAD.
     */
    public static void requestRescue(StartActivity activity, boolean bl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ServerData.BASE_URL);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        okHttpClientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        retrofitBuilder.client(okHttpClientBuilder.build());
        Retrofit retrofit = retrofitBuilder.callbackExecutor(ServerRequests.MAIN_THREAD).build();

        // The activity and the flag travel in an ActivityHolder, which ComponentHolder mode 26
        // receives when the call completes.
        ActivityHolder rescueHolder = new ActivityHolder(activity, bl);
        ServerData serverData = new ServerData();

        // The body is the text form of the built params, sent as text/plain with the shared
        // headers to an endpoint relative to ServerData.BASE_URL.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), serverData.buildParams().toString());
        ((PostFormApi) retrofit.create(PostFormApi.class)).postForm("rescueRequestTik.php", ServerData.getHeaders(), requestBody).enqueue(new ComponentHolder(26, rescueHolder));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_activity);
        getOnBackPressedDispatcher().addCallback(this, new LoginObserver(this, 1));
        // Each step is null-checked, so a missing intent or extras bundle yields false rather than
        // an exception.
        this.loginMode = getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("login_mode");
        findViewById(R.id.rl_front_full).setOnClickListener(new StartClickListener(this, 0));
        // Offers the menu dialog only if the local database holds at least one user while the
        // preferences report no login.
        if (!MyDatabase.getInstance().userDao().getAll().isEmpty() && !this.prefsHolder.isLoggedIn()) {
            MenuDialogFragment menuDialogFragment = new MenuDialogFragment(this, 0);
            menuDialogFragment.setCancelable(true);
            menuDialogFragment.show(getSupportFragmentManager(), null);
        }
        // These two steps run on every launch, at 200 and 400 ms.
        new Handler().postDelayed(new StartAnimationRunnable(this, 3), 200L);
        new Handler().postDelayed(new StartAnimationRunnable(this, 4), 400L);
        // The full sequence runs unless DeviceLogin is set, the user is logged in and login mode
        // is off. For example, a logged-in device-login user opened without the extra gets only
        // steps 5 and 6, at 600 and 800 ms.
        if (!((SharedPreferences) prefsHolder.value).getBoolean("DeviceLogin", false) || !this.prefsHolder.isLoggedIn() || this.loginMode) {
            new Handler().postDelayed(new StartAnimationRunnable(this, 7), 600L);
            new Handler().postDelayed(new StartAnimationRunnable(this, 8), 800L);
            new Handler().postDelayed(new StartAnimationRunnable(this, 0), 1000L);
            new Handler().postDelayed(new StartAnimationRunnable(this, 1), 1200L);
            new Handler().postDelayed(new StartAnimationRunnable(this, 2), 1400L);
            // The tv_inshallocal click handler is attached only on this path.
            findViewById(R.id.tv_inshallocal).setOnClickListener(new StartClickListener(this, 1));
        } else {
            new Handler().postDelayed(new StartAnimationRunnable(this, 5), 600L);
            new Handler().postDelayed(new StartAnimationRunnable(this, 6), 800L);
        }
        RadioButton radioButton = findViewById(R.id.rb_term);
        // Reflects the stored AcceptPolicy choice and defaults to unchecked when none is saved.
        radioButton.setChecked(((SharedPreferences) prefsHolder.value).getBoolean("AcceptPolicy", false));
        radioButton.setOnClickListener(new MultiClickListener(this, 3, radioButton));
        findViewById(R.id.bu_Term).setOnClickListener(new StartClickListener(this, 2));
    }

    /**
     * Fetches user info; StartCallback mode 0 handles the reply.
     */
    public final void refreshServer() {
        StartCallback callback = new StartCallback(this, 0);
        serverRequests.fetchUserInfo(callback);
    }

    /**
     * StartCallback mode 1, wrapped in ComponentHolder mode 24, receives the base-info reply; the
     * Aid entry is written before the request body is built.
     */
    public final void loadBaseInfo() {
        StartCallback callback = new StartCallback(this, 1);
        SharedPreferences sharedPreferences = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", 0);
        // store the hashed device id when none (or "null") is saved yet
        if (TextUtils.isEmpty(new HashManager().decrypt(sharedPreferences.getString("Aid", "")))
                || new HashManager().decrypt(((TikApplication) ComponentHolder.getInstance().value)
                        .getSharedPreferences("TopPShared", 0).getString("Aid", "")).equals("null")) {
            // Reads the Android ID from Settings.Secure, passes it through HashManager.encrypt and
            // stores it in TopPShared under Aid; apply writes it asynchronously.
            SharedPreferences preferences = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", 0);
            String androidId = Settings.Secure.getString(((TikApplication) ComponentHolder.getInstance().value).getContentResolver(),
                    "android_id");
            preferences.edit().putString("Aid", new HashManager().encrypt(androidId)).apply();
        }
        // Uses the same text/plain body and headers as requestRescue, posted to a different
        // endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), new ServerData().buildParams().toString());
        ((PostFormApi) ServerRequests.retrofit.create(PostFormApi.class)).postForm("getBaseInfo.php", ServerData.getHeaders(), requestBody).enqueue(new ComponentHolder(24, callback));
    }

    static {
        DEFAULT_MODE = 0;
    }

}
