/*
 * Binds a layout whose only required child is the editNumber text box under a LinearLayout root.
 * inflate builds the tree detached and hands it to bind. With a single lookup, bind skips the
 * labeled block its sibling bindings use and throws directly, naming the id, when the box is
 * missing.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class DialogAddWithGhollakNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the editNumber id with the add dialogs, but is searched for only within this layout's
   * own tree.
   */
  @NonNull
  public final EditText editNumber;

  private DialogAddWithGhollakNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNumber) {
    this.rootView = rootView;
    this.editNumber = editNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWithGhollakNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWithGhollakNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is this layout's root and parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.dialog_add_with_ghollak_number, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWithGhollakNumberBinding bind(@NonNull View rootView) {
    int id = R.id.editNumber;
    EditText editNumber = ViewBindings.findChildViewById(rootView, id);
    if (editNumber == null) {
      // The message carries the full resource name, such as
      // com.cyririo.kasa.ghollak:id/editNumber.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException if the layout's root is not a LinearLayout.
    return new DialogAddWithGhollakNumberBinding((LinearLayout) rootView, editNumber);
  }
}
