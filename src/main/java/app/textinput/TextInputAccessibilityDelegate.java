package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import accessibility.ViewInfo;
import compat.BaseAccessibilityDelegate;

/**
 * A class used to control the accessibility delegate of a `TextInputLayout`.
 */
public final class TextInputAccessibilityDelegate extends BaseAccessibilityDelegate {
   public final TextInputLayout inputLayout;
   public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
      this.inputLayout = inputLayout;
   }

   
   /**
        * Initializes the accessibility node info for the specified view and host.
        * <p>
        * Fills in text, hint, placeholder, error, maximum length and labels from the
        * TextInputLayout.
        *
        * @param host the view for which accessibility node info is being initialized
        * @param info the accessibility node info to be initialized or modified
        */
   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, ViewInfo info) {
      AccessibilityNodeInfo nodeInfo = info.nodeInfo;
      // The base info is filled first so that the fields set below overwrite it.
      this.originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      TextInputLayout layout = this.inputLayout;
      EditText editText = layout.getEditText();
      CharSequence text;
      if (editText != null) {
         text = editText.getText();
      } else {
         text = null;
      }

      CharSequence hint = layout.getHint();
      CharSequence error = layout.getError();
      CharSequence placeholderText = layout.getPlaceholderText();
      int maxLength = layout.getCounterMaxLength();
      boolean textEmpty = TextUtils.isEmpty(text);
      boolean hintEmpty = TextUtils.isEmpty(hint);
      boolean hasError = TextUtils.isEmpty(error) ^ true;
      boolean showError;
      if (!hasError) {
         showError = false;
      } else {
         showError = true;
      }

      String hintText;
      if (!hintEmpty) {
         hintText = hint.toString();
      } else {
         hintText = "";
      }

      // The spoken text is chosen in this order: the field text, then the hint, then the
      // placeholder.
      if (textEmpty ^ true) {
         info.setText(text);
      } else if (!TextUtils.isEmpty(hintText)) {
         info.setText(hintText);
      } else if (placeholderText != null) {
         info.setText(placeholderText);
      }

      if (!TextUtils.isEmpty(hintText)) {
         int sdkInt = Build.VERSION.SDK_INT;
         // Below API 26 there is no hint field, so the hint is folded into the text. For example,
         // text "abc" with hint "Name" reads "abc, Name" and replaces the text set above.
         if (sdkInt >= 26) {
            info.setHintText(hintText);
         } else {
            if (!textEmpty) {
               hintText = text + ", " + hintText;
            }

            info.setText(hintText);
         }

         if (sdkInt >= 26) {
            nodeInfo.setShowingHintText(textEmpty);
         } else {
            // Below API 26 the showing-hint flag is stored through setBooleanProperty instead.
            info.setBooleanProperty(4, textEmpty);
         }
      }

      // The maximum length is reported only when the text is exactly at the counter limit. With
      // limit 10, 10 characters report 10, while 9 characters or null text report -1.
      if (text == null || text.length() != maxLength) {
         maxLength = -1;
      }

      nodeInfo.setMaxTextLength(maxLength);
      if (showError) {
         nodeInfo.setError(error);
      }
   }

   
   /**
     * Called when an accessibility event is dispatched to the specified view.
     * <p>
     * Lets the superclass process the event.
     * </p>
     *
     * @param host The view that the event is dispatched to.
     * @param event The accessibility event which is dispatched to the view.
     */
   @Override
   public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onPopulateAccessibilityEvent(host, event);
   }
}
