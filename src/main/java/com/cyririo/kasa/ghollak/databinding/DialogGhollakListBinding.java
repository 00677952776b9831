/*
 * Binds a list dialog made of a cancel button and a RecyclerView under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up btn_cancel and then recycler_ghollak_list. It
 * throws naming the first that is absent, or builds the binding with both fields set.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class DialogGhollakListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * This class sets neither an adapter nor a layout manager on the list; both are left to the code
   * holding the binding.
   */
  @NonNull
  public final RecyclerView recyclerGhollakList;

  private DialogGhollakListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull RecyclerView recyclerGhollakList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recyclerGhollakList = recyclerGhollakList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGhollakListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGhollakListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the dialog's own LinearLayout and
    // never parent.
    View root = inflater.inflate(R.layout.dialog_ghollak_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGhollakListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recycler_ghollak_list;
      RecyclerView recyclerGhollakList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGhollakList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogGhollakListBinding((LinearLayout) rootView, btnCancel, recyclerGhollakList);
    }
    // Reached only through a break; id holds the lookup that failed, checked in the order cancel
    // button, then list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
