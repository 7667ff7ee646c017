package app.core;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.ConfirmDialogFragment;

import com.selvivia.tiktokfollower.R;

public abstract class ThemedActivity extends AppCompatActivity {

    public final ComponentHolder prefsHolder;

    /**
     * Full-screen loading dialog created by showLoadingDialog
     */
    public Dialog loadingDialog;


    public ThemedActivity() {
        // Its value is read as SharedPreferences in onCreate.
        prefsHolder = new ComponentHolder(29);

    }

    /**
     * Makes the view visible and plays a short shrink-and-return pulse on both axes
     */
    public static void pulse(View view) {
        // Made visible first so the pulse is seen even on a hidden view.
        view.setVisibility(View.VISIBLE);

        // Scale dips to 0.85 at 55% of 400 ms, about 220 ms, and is back to 1.0 at the end.
        Keyframe kf1 = Keyframe.ofFloat(0.1f, 0.95f);
        Keyframe kf2 = Keyframe.ofFloat(0.25f, 0.90f);
        Keyframe kf3 = Keyframe.ofFloat(0.55f, 0.85f);
        Keyframe kf4 = Keyframe.ofFloat(0.75f, 0.90f);
        Keyframe kf5 = Keyframe.ofFloat(0.95f, 0.95f);
        Keyframe kf6 = Keyframe.ofFloat(1.0f, 1.0f);


        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX", kf1, kf2, kf3, kf4, kf5, kf6);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY", kf1, kf2, kf3, kf4, kf5, kf6);

        ObjectAnimator yourAnimObj = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY).setDuration(400);
        yourAnimObj.start();


    }

    /**
     * Night mode is applied before super.onCreate so the first inflation already uses the chosen
     * theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 2: night mode on, 1: night mode off
        int isDark = ((SharedPreferences) prefsHolder.value).getBoolean("DarkMode", true) ? 2 : 1;

        // Apply the default night mode; AppCompat refreshes every live delegate
        AppCompatDelegate.setDefaultNightMode(isDark);

        super.onCreate(savedInstanceState);


    }

    /**
     * Shows a confirmation dialog
     *
     * @param title              Title text
     * @param message            Message body text
     * @param yesButtonText      Text of positive button
     * @param noButtonText       Text of negative button
     * @param yesButtonClickAble Click event of positive button
     * @param noButtonClickAble  Click event of negative button
     * @param cancelable         Can the alert be cancelled
     */
    public final void showAlert(String title, String message,
                                String yesButtonText, String noButtonText,
                                View.OnClickListener yesButtonClickAble, View.OnClickListener noButtonClickAble,
                                boolean cancelable) {
        // A dialog is never shown on a destroyed activity, where committing the fragment would
        // fail.
        if (getBaseContext() != null && !isDestroyed()) {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(title, message, yesButtonText, noButtonText, yesButtonClickAble, noButtonClickAble, 0);
            dialog.setCancelable(cancelable);
            dialog.show(getSupportFragmentManager(), null);

        }
    }


    /**
     * Shows a full-screen, non-cancelable loading dialog
     */
    public final void showLoadingDialog() {
        try {

            // Any earlier dialog is cancelled first, so only one loading dialog is ever showing.
            dismissLoading();

            loadingDialog = new Dialog(ThemedActivity.this);
            loadingDialog.setCancelable(false);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.progress_dialog);

            Window window = loadingDialog.getWindow();
            // The window is resized after setContentView so the layout fills the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A transparent background lets only the layout's own content show.
            window.setBackgroundDrawable(new ColorDrawable(0));

            loadingDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels the loading dialog if one is present
     */
    public final void dismissLoading() {
        try {
            // Before the first dialog the field is null; the exception is swallowed, so calling
            // this then does nothing.
            loadingDialog.cancel();
        } catch (Exception ignored) {
        }
    }

    public final void showToast(String m) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,
                findViewById(R.id.toast));
        AppCompatTextView textView = layout.findViewById(R.id.text);
        // The message is parsed as HTML, so markup inside it is rendered rather than shown as
        // text.
        textView.setText(Html.fromHtml(m,0));
        Toast toast = new Toast(ThemedActivity.this);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        try {
            // A failure to show the toast is ignored.
            toast.show();
        } catch (Exception ignored) {
        }

    }
}
