/*
 * Binds the logout_dialog layout, exposing its LinearLayout root and the two buttons with ids
 * btn_no and btn_yes. inflate builds the tree and calls bind, which finds the buttons in that
 * order and throws if either is missing.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

@SuppressWarnings("all")
public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  private LogoutDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the false flag makes inflate return the dialog root
    // for bind.
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        // Example: if btn_no is found but btn_yes is not, id is R.id.btn_yes at this break, and
        // the exception names btn_yes.
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new LogoutDialogBinding((LinearLayout) rootView, btnNo, btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
