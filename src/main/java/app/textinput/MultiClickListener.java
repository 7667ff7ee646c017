/*
 * Routes a click to one of nine actions chosen by type. These are clearing a clear-text field,
 * toggling a dropdown, and switching a password field between hidden and shown. They also include
 * closing two screens, cancelling a dialog, and opening the start screen in login mode. The rest
 * are confirming a user, opening the configured channel link, and dismissing a date picker. The
 * target must match its type, or the cast throws ClassCastException.
 */
package app.textinput;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;
import com.selvivia.tiktokfollower.ui.OrderHistoryActivity;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.dialog.MenuDialogFragment;
import app.dialog.UserApproveDialogFragment;
import app.start.handlers.UserConfirmHandler;

/**
 * Click listener shared by several screens; {@code type} selects what {@code target} is
 * and which action a click performs.
 */
public final class MultiClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;
   public MultiClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch(this.type) {
         case 0:
            ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate)this.target;
            EditText clearEditText = clearDelegate.editText;
            // With no edit text attached the click is ignored. Otherwise the text is cleared in
            // place and the icon state refreshed.
            if (clearEditText != null) {
               Editable text = clearEditText.getText();
               if (text != null) {
                  text.clear();
               }

               clearDelegate.refreshIconState();
            }
            break;
         case 1:
            ((DropdownMenuDelegate)this.target).toggleDropdown();
            break;
         case 2:
            PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate)this.target;
            TextView passwordField = passwordDelegate.editText;
            if (passwordField != null) {
               // The cursor position is read before the transformation changes so the cursor can
               // be put back where it was afterwards.
               int selectionEnd = passwordField.getSelectionEnd();
               TextView currentField = passwordDelegate.editText;
               // A PasswordTransformationMethod means the text is hidden, so it is removed to show
               // the text. Any other method, including none, is replaced with the password mask.
               if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  passwordDelegate.editText.setTransformationMethod(null);
               } else {
                  passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               // getSelectionEnd returns -1 when there is no selection or cursor, so setSelection
               // is skipped in that case.
               if (selectionEnd >= 0) {
                  passwordDelegate.editText.setSelection(selectionEnd);
               }

               passwordDelegate.refreshIconState();
            }
            break;
         case 3:
            ((InviteFriendsActivity)this.target).finish();
            break;
         case 4:
            ((OrderHistoryActivity)this.target).finish();
            break;
         case 5:
            ((Dialog)this.target).cancel();
            break;
         case 6:
            MenuDialogFragment menuDialog = (MenuDialogFragment)this.target;
            // The Intent is built on the dialog's host context, and the login_mode extra is set to
            // true for StartActivity to read.
            Intent loginIntent = new Intent(menuDialog.host, StartActivity.class);
            loginIntent.putExtra("login_mode", true);
            menuDialog.startActivity(loginIntent);
            break;
         case 7:
            UserApproveDialogFragment approveDialog = (UserApproveDialogFragment)this.target;
            ((UserConfirmHandler)approveDialog.host).onConfirm((TikUser)approveDialog.user);
            break;
         case 8:
            MenuDialogFragment dialog = (MenuDialogFragment)this.target;
            // Any failure here is caught, such as a missing settings row or no activity able to
            // view the URI. It is then shown as a toast on the host, which must be a MainActivity.
            try {
               dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getChannel_link())));
            }catch (Exception e){
               String message = dialog.getString(R.string.link_open_failed);
               ((MainActivity)dialog.host).showToast(message);
            }
            break;
         // Every type above 8 falls here and treats the target as a MaterialDatePicker.
         default:
            ((com.google.android.material.datepicker.MaterialDatePicker) this.target).dismiss();
            break;
      }

   }
}
