/*
 * Binds the item_ghollak_selection layout: a LinearLayout root with five TextViews. inflate
 * produces the view tree, and bind finds each TextView by id in a fixed sequence. bind returns an
 * instance only when all five are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

@SuppressWarnings("all")
public final class ItemGhollakSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGhollakCmnt;

  @NonNull
  public final TextView txtGhollakNumber;

  @NonNull
  public final TextView txtGhollakSerial;

  @NonNull
  public final TextView txtGhollakType;

  @NonNull
  public final TextView txtGhollakYear;

  private ItemGhollakSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtGhollakCmnt, @NonNull TextView txtGhollakNumber,
      @NonNull TextView txtGhollakSerial, @NonNull TextView txtGhollakType,
      @NonNull TextView txtGhollakYear) {
    this.rootView = rootView;
    this.txtGhollakCmnt = txtGhollakCmnt;
    this.txtGhollakNumber = txtGhollakNumber;
    this.txtGhollakSerial = txtGhollakSerial;
    this.txtGhollakType = txtGhollakType;
    this.txtGhollakYear = txtGhollakYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGhollakSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGhollakSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the false flag makes inflate return
    // this layout's root for bind to search.
    View root = inflater.inflate(R.layout.item_ghollak_selection, parent, false);
    // addView is called directly on parent, so it must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGhollakSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_ghollak_cmnt;
      TextView txtGhollakCmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakCmnt == null) {
        break missingId;
      }

      id = R.id.txt_ghollak_number;
      TextView txtGhollakNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakNumber == null) {
        // Example: if txt_ghollak_cmnt exists but txt_ghollak_number does not, the block exits
        // with id set to R.id.txt_ghollak_number, and serial, type and year are never looked up.
        break missingId;
      }

      id = R.id.txt_ghollak_serial;
      TextView txtGhollakSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakSerial == null) {
        break missingId;
      }

      id = R.id.txt_ghollak_type;
      TextView txtGhollakType = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakType == null) {
        break missingId;
      }

      id = R.id.txt_ghollak_year;
      TextView txtGhollakYear = ViewBindings.findChildViewById(rootView, id);
      if (txtGhollakYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemGhollakSelectionBinding((LinearLayout) rootView, txtGhollakCmnt,
          txtGhollakNumber, txtGhollakSerial, txtGhollakType, txtGhollakYear);
    }
    // Only breaks reach this line, and id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
