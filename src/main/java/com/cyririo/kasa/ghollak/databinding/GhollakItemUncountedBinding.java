/*
 * Wraps the ghollak_item_uncounted layout in an object with typed fields for its root
 * LinearLayout, four nested LinearLayouts and three TextViews. inflate creates the tree and
 * delegates to bind. bind resolves the seven children one by one and throws on the first absent
 * id, so a returned instance never has a null field. It shares the ghollak_holder and ghollak_num
 * ids with the counted item layout but looks them up under this layout's root.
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
public final class GhollakItemUncountedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final TextView ghollakHolder;

  @NonNull
  public final TextView ghollakNum;

  @NonNull
  public final TextView ghollakType;

  @NonNull
  public final LinearLayout lytDelete;

  @NonNull
  public final LinearLayout lytInfo;

  private GhollakItemUncountedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull TextView ghollakHolder, @NonNull TextView ghollakNum, @NonNull TextView ghollakType,
      @NonNull LinearLayout lytDelete, @NonNull LinearLayout lytInfo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ghollakHolder = ghollakHolder;
    this.ghollakNum = ghollakNum;
    this.ghollakType = ghollakType;
    this.lytDelete = lytDelete;
    this.lytInfo = lytInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhollakItemUncountedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhollakItemUncountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root and not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ghollak_item_uncounted, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GhollakItemUncountedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        // Example: if btn_delete is absent, id is R.id.btn_delete when the block exits. None of
        // the other six lookups run, and that name appears in the exception.
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ghollak_holder;
      TextView ghollakHolder = ViewBindings.findChildViewById(rootView, id);
      if (ghollakHolder == null) {
        break missingId;
      }

      id = R.id.ghollak_num;
      TextView ghollakNum = ViewBindings.findChildViewById(rootView, id);
      if (ghollakNum == null) {
        break missingId;
      }

      id = R.id.ghollak_type;
      TextView ghollakType = ViewBindings.findChildViewById(rootView, id);
      if (ghollakType == null) {
        break missingId;
      }

      id = R.id.lyt_delete;
      LinearLayout lytDelete = ViewBindings.findChildViewById(rootView, id);
      if (lytDelete == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
      return new GhollakItemUncountedBinding((LinearLayout) rootView, btnDelete, btnEdit,
          ghollakHolder, ghollakNum, ghollakType, lytDelete, lytInfo);
    }
    // id holds whichever lookup broke out, so the lookup order decides which id is reported when
    // more than one view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
