/*
 * Binds the views of the activity_ready_to_second_count layout to typed fields. Callers either
 * pass a LayoutInflater to an inflate method, which inflates the layout and hands the root to
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * and builds the object through the private constructor. As a result, every public field is
 * non-null once an instance exists, and a missing view ends in an exception instead.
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

public final class ActivityReadyToSecondCountBinding implements ViewBinding {
  /**
   * The inflated root; mainLayout holds this same object, because bind passes the cast root for
   * both.
   */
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

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar prgBarLoading;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityReadyToSecondCountBinding(@NonNull LinearLayout rootView,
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
  public static ActivityReadyToSecondCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built for any container and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadyToSecondCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching happens in the next step. Passing parent still lets
    // the inflater build the root's layout parameters from it. When attachToParent is true, parent
    // must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ready_to_second_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadyToSecondCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block works as a goto. A null lookup breaks out with id still holding the id
    // just tried, and a full pass returns from inside. Checks run in this order, so with several
    // views absent, only the earliest, such as back_layout, is reported.
    missingId: {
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

      // ViewBindings.findChildViewById searches only below the root, so the root itself is taken
      // by a cast instead of a lookup. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.prgBar_loading;
      ProgressBar prgBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLoading == null) {
        break missingId;
      }

      return new ActivityReadyToSecondCountBinding((LinearLayout) rootView, backLayout,
          btnAddGhollakWithCode, btnAddGhollakWithScanner, floatingNavbar, ghollakRecyclerView,
          layoutLaodMore, lytAddWithCode, lytAddWithScan, mainLayout, prgBarLoading);
    }
    // Reached only through a break. getResourceName gives a name of the form package:id/entry, for
    // example ending in id/prgBar_loading when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
