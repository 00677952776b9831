/*
 * Binds a confirm-delete dialog layout with cancel and yes buttons under a LinearLayout root. Each
 * inflate overload inflates the layout detached and hands it to bind. bind checks btn_cancel, then
 * btn_yes, and either throws naming the missing one or builds the binding with both set.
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

public final class DialogGhollakDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No listener is set here; whoever holds the binding decides what cancel and yes do.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  private DialogGhollakDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGhollakDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGhollakDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout's root; parent, when present, only supplies layout
    // params until it is added below.
    View root = inflater.inflate(R.layout.dialog_ghollak_delete, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGhollakDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogGhollakDeleteBinding((LinearLayout) rootView, btnCancel, btnYes);
    }
    // Only a break reaches here; id still holds btn_cancel or btn_yes, whichever was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
