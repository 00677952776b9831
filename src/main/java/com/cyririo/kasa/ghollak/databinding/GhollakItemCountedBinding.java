/*
 * Inflates or wraps the ghollak_item_counted layout and holds typed references to its root
 * LinearLayout, four TextViews and four nested LinearLayouts, so callers need no findViewById
 * calls. Both inflate overloads build the view tree and hand its root to bind. bind looks up all
 * eight children by id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find.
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
public final class GhollakItemCountedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ghollakHolder;

  @NonNull
  public final TextView ghollakNum;

  @NonNull
  public final TextView ghollakSum1;

  @NonNull
  public final TextView ghollakSum2;

  @NonNull
  public final LinearLayout layoutListItemAGhollakCountedMain;

  @NonNull
  public final LinearLayout lytDetail;

  @NonNull
  public final LinearLayout lytEdit;

  @NonNull
  public final LinearLayout lytPrint;

  private GhollakItemCountedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ghollakHolder, @NonNull TextView ghollakNum, @NonNull TextView ghollakSum1,
      @NonNull TextView ghollakSum2,
      @NonNull LinearLayout layoutListItemAGhollakCountedMain,
      @NonNull LinearLayout lytDetail, @NonNull LinearLayout lytEdit,
      @NonNull LinearLayout lytPrint) {
    this.rootView = rootView;
    this.ghollakHolder = ghollakHolder;
    this.ghollakNum = ghollakNum;
    this.ghollakSum1 = ghollakSum1;
    this.ghollakSum2 = ghollakSum2;
    this.layoutListItemAGhollakCountedMain = layoutListItemAGhollakCountedMain;
    this.lytDetail = lytDetail;
    this.lytEdit = lytEdit;
    this.lytPrint = lytPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhollakItemCountedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhollakItemCountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to addView so that inflate returns the item root, which bind must search, rather than
    // the parent.
    View root = inflater.inflate(R.layout.ghollak_item_counted, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GhollakItemCountedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ghollak_holder;
      TextView ghollakHolder = ViewBindings.findChildViewById(rootView, id);
      if (ghollakHolder == null) {
        break missingId;
      }

      id = R.id.ghollak_num;
      TextView ghollakNum = ViewBindings.findChildViewById(rootView, id);
      if (ghollakNum == null) {
        // Example: if ghollak_holder is found but ghollak_num is not, id still holds
        // R.id.ghollak_num when this break leaves the block. The remaining six lookups are
        // skipped, and the exception names ghollak_num.
        break missingId;
      }

      id = R.id.ghollak_sum1;
      TextView ghollakSum1 = ViewBindings.findChildViewById(rootView, id);
      if (ghollakSum1 == null) {
        break missingId;
      }

      id = R.id.ghollak_sum2;
      TextView ghollakSum2 = ViewBindings.findChildViewById(rootView, id);
      if (ghollakSum2 == null) {
        break missingId;
      }

      id = R.id.layout_list_item_a_ghollak_counted_main;
      LinearLayout layoutListItemAGhollakCountedMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutListItemAGhollakCountedMain == null) {
        break missingId;
      }

      id = R.id.lyt_detail;
      LinearLayout lytDetail = ViewBindings.findChildViewById(rootView, id);
      if (lytDetail == null) {
        break missingId;
      }

      id = R.id.lyt_edit;
      LinearLayout lytEdit = ViewBindings.findChildViewById(rootView, id);
      if (lytEdit == null) {
        break missingId;
      }

      id = R.id.lyt_print;
      LinearLayout lytPrint = ViewBindings.findChildViewById(rootView, id);
      if (lytPrint == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout, even when
      // all eight children are present.
      return new GhollakItemCountedBinding((LinearLayout) rootView, ghollakHolder, ghollakNum,
          ghollakSum1, ghollakSum2, layoutListItemAGhollakCountedMain, lytDetail, lytEdit,
          lytPrint);
    }
    // Reached only through a break, so id is the failed lookup. When several views are missing,
    // the order of the lookups above decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
