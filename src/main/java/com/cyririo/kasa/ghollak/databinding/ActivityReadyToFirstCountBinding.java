/*
 * Collects typed references to ten views of the activity_ready_to_first_count layout: a
 * RecyclerView, a progress bar, two ImageViews and several LinearLayout sections. inflate builds
 * the tree from the layout and hands it to bind. bind checks nine ids in a fixed order and takes
 * mainLayout from the root itself, so it returns a binding only when every field is non-null. The
 * first absent id ends the search with a NullPointerException.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class ActivityReadyToFirstCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView btnAddGhollakWithCode;

  @NonNull
  public final ImageView btnAddGhollakWithScanner;

  @NonNull
  public final LinearLayout floatingNavbar;

  @NonNull
  public final RecyclerView ghollakRecyclerView;

  @NonNull
  public final LinearLayout layoutLaodMore;

  @NonNull
  public final LinearLayout lytAddWithCode;

  @NonNull
  public final LinearLayout lytAddWithScan;

  /**
   * mainLayout is not a separate child: bind assigns it the root, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar prgBarLoading;

  private ActivityReadyToFirstCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull ImageView btnAddGhollakWithCode,
      @NonNull ImageView btnAddGhollakWithScanner, @NonNull LinearLayout floatingNavbar,
      @NonNull RecyclerView ghollakRecyclerView, @NonNull LinearLayout layoutLaodMore,
      @NonNull LinearLayout lytAddWithCode, @NonNull LinearLayout lytAddWithScan,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar prgBarLoading) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.btnAddGhollakWithCode = btnAddGhollakWithCode;
    this.btnAddGhollakWithScanner = btnAddGhollakWithScanner;
    this.floatingNavbar = floatingNavbar;
    this.ghollakRecyclerView = ghollakRecyclerView;
    this.layoutLaodMore = layoutLaodMore;
    this.lytAddWithCode = lytAddWithCode;
    this.lytAddWithScan = lytAddWithScan;
    this.mainLayout = mainLayout;
    this.prgBarLoading = prgBarLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadyToFirstCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadyToFirstCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned directly. Attaching happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ready_to_first_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadyToFirstCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are tried in the order written. If back_layout and prgBar_loading are both absent, id
      // still equals R.id.back_layout at the break, so the message names back_layout.
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btn_addGhollak_withCode;
      ImageView btnAddGhollakWithCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGhollakWithCode == null) {
        break missingId;
      }

      id = R.id.btn_addGhollak_withScanner;
      ImageView btnAddGhollakWithScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGhollakWithScanner == null) {
        break missingId;
      }

      id = R.id.floating_navbar;
      LinearLayout floatingNavbar = ViewBindings.findChildViewById(rootView, id);
      if (floatingNavbar == null) {
        break missingId;
      }

      id = R.id.ghollak_recyclerView;
      // Assigning to RecyclerView casts the generic result. A view with this id of another type
      // fails here with a ClassCastException instead of reaching the break.
      RecyclerView ghollakRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ghollakRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_laodMore;
      LinearLayout layoutLaodMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaodMore == null) {
        break missingId;
      }

      id = R.id.lyt_addWithCode;
      LinearLayout lytAddWithCode = ViewBindings.findChildViewById(rootView, id);
      if (lytAddWithCode == null) {
        break missingId;
      }

      id = R.id.lyt_addWithScan;
      LinearLayout lytAddWithScan = ViewBindings.findChildViewById(rootView, id);
      if (lytAddWithScan == null) {
        break missingId;
      }

      // The root is taken directly with no id check, so this step cannot break. It leaves id
      // unchanged, still R.id.lyt_addWithScan until the next assignment.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.prgBar_loading;
      ProgressBar prgBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLoading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the mainLayout cast above, so this
      // cast cannot fail.
      return new ActivityReadyToFirstCountBinding((LinearLayout) rootView, backLayout,
          btnAddGhollakWithCode, btnAddGhollakWithScanner, floatingNavbar, ghollakRecyclerView,
          layoutLaodMore, lytAddWithCode, lytAddWithScan, mainLayout, prgBarLoading);
    }
    // Reached only via a break. id names the first missing view, such as
    // "com.cyririo.kasa.ghollak:id/layout_laodMore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
