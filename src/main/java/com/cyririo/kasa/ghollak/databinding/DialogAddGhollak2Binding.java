/*
 * Binds a second add dialog that has the same three ids as DialogAddGhollak1Binding (btn_cancel,
 * btn_yes, editNumber) but inflates dialog_add_ghollak_2. The inflate overloads build the tree
 * detached and pass it to bind. bind checks the children in that order and either throws naming
 * the first missing id or returns a binding whose fields are all set. Because the ids are shared,
 * the field values look alike, but each binding only searches its own tree.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class DialogAddGhollak2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  /**
   * Its text is neither read nor checked here; whatever is typed is left to the code holding the
   * binding.
   */
  @NonNull
  public final EditText editNumber;

  private DialogAddGhollak2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes, @NonNull EditText editNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.editNumber = editNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGhollak2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container's layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddGhollak2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned root is this layout's root, never parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_add_ghollak_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGhollak2Binding bind(@NonNull View rootView) {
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

      id = R.id.editNumber;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new DialogAddGhollak2Binding((LinearLayout) rootView, btnCancel, btnYes, editNumber);
    }
    // Only a break reaches this line, and id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
