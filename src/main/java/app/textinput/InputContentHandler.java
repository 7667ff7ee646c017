package app.textinput;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ComponentHolder;
import app.dialog.LikeOrderDialog;
import app.dialog.MenuDialogFragment;
import app.start.handlers.MultiCallback;
import compat.ContentBuilder;
import compat.ContentInfo;
import compat.ContentProvider;
import compat.ViewCompat;
import input.CommitContentListener;
import inputcontent.InputContent;
import tiktok.profile.AccountFragment;
import tiktok.profile.PostsResponseHandler;
import tiktok.profile.UserProfileFragment;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.models.OnPostClick;
import com.selvivia.tiktokfollower.models.OnUserConfirm;
import com.selvivia.tiktokfollower.models.PostWeb;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.ui.OrderHistoryActivity;

/**
 * Receives content committed from the IME, user confirmations and post clicks;
 * {@code type} selects what {@code target} is.
 */
public final class InputContentHandler implements CommitContentListener, OnUserConfirm, OnPostClick, SwipeRefreshLayout.OnRefreshListener {
   public final Object target;
   public final int type;
   public InputContentHandler(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Type 2: a pull on the order history asks the server for the list again.
    */
   @Override
   public void onRefresh() {
      new ServerRequests().getOrdersHistory(new MultiCallback(2, (OrderHistoryActivity)this.target));
   }

   /**
     * Passes content committed by the IME on to the edit text.
     *
     * @param holder The committed content.
     * @param flags The commit flags; bit 1 asks for read permission to be granted first.
     * @param extras Extra data to pass on with the content, may be null.
     * @return {@code true} if the edit text took the content.
     */
   @Override
   public boolean onCommitContent(ComponentHolder holder, int flags, Bundle extras) {
      int sdkInt = Build.VERSION.SDK_INT;
      boolean committed = false;

      // On API 25 and above, flag bit 1 means read permission must be requested before the content
      // URI is used. If the request fails, the method returns false and nothing is inserted.
      if (sdkInt >= 25 && (flags & 1) != 0) {
         try {
            ((InputContent)holder.value).requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return committed;
         }

         Parcelable contentInfo = (Parcelable)((InputContent)holder.value).unwrap();
         if (extras == null) {
            extras = new Bundle();
         } else {
            // The extras are copied, so the caller's Bundle is never modified.
            extras = new Bundle(extras);
         }

         // The unwrapped platform content info travels with the payload under this key.
         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
      }

      InputContent content;
      ClipData clip = new ClipData(((InputContent)holder.value).getDescription(), new ClipData.Item((content = (InputContent)holder.value).getContentUri()));
      ContentProvider builder;
      // Both builders carry the same clip and source value 2. Only the builder type differs by API
      // level.
      if (sdkInt >= 31) {
         builder = new ComponentHolder(clip, 2);
      } else {
         ContentBuilder compatBuilder = new ContentBuilder();
         builder = compatBuilder;
         compatBuilder.clip = clip;
         compatBuilder.source = 2;
      }

      builder.setLinkUri(content.getLinkUri());
      builder.setExtras(extras);
      ContentInfo contentPayload = builder.build();
      // performReceiveContent returns the part that was not consumed, so null means the edit text
      // took everything.
      if (ViewCompat.performReceiveContent((AppCompatEditText)this.target, contentPayload) == null) {
         committed = true;
      }

      return committed;
   }

   @Override
   public void onClick(PostWeb web) {
      UserProfileFragment fragment = ((PostsResponseHandler)this.target).fragment;
      fragment.getClass();
      DialogFragment dialog = new LikeOrderDialog(web);
      dialog.setCancelable(true);
      dialog.show(MainActivity.instance.getSupportFragmentManager(), null);
   }

   @Override
   public void onConfirm(TikUser user) {
      switch(this.type) {
         // Only type 3 differs. Every other type treats target as an AccountFragment.
         case 3:
            ((MenuDialogFragment)this.target).dismiss();
            break;
         default:
            AccountFragment fragment = (AccountFragment)this.target;
            fragment.getClass();

            // Every fragment whose class is UserProfileFragment is handled, with no early exit. A
            // public account is bound and the profile tab is clicked. A private account only
            // shows a message.
            for(int i = 0; i < MainActivity.instance.getSupportFragmentManager().getFragments().size(); i++) {
               if (MainActivity.instance.getSupportFragmentManager().getFragments().get(i).getClass().getName().equals(UserProfileFragment.class.getName())) {
                  if (!user.isPrivateAccount()) {
                     UserProfileFragment profileFragment = (UserProfileFragment)MainActivity.instance.getSupportFragmentManager().getFragments().get(i);
                     profileFragment.user = user;
                     profileFragment.bindUserInfo();
                     MainActivity.instance.findViewById(R.id.profile_button).performClick();
                  } else {
                     MainActivity.instance.showToast(fragment.getString(R.string.private_account));
                  }
               }
            }
      }

   }
}
