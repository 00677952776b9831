/*
 * Binds the activity_uncounted layout: a LinearLayout root holding a back layout, a load-more
 * layout, a progress bar and a RecyclerView, each exposed as a non-null final field. inflate
 * builds the tree and passes it to bind, which looks up each id in turn and throws, naming the
 * first one it cannot find. mainLayout is the root itself, not a looked-up child.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class ActivityUncountedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout layoutLaodMore;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar prgBarLoading;

  @NonNull
  public final RecyclerView recyclerViewAGhollak;

  private ActivityUncountedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout layoutLaodMore,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar prgBarLoading,
      @NonNull RecyclerView recyclerViewAGhollak) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutLaodMore = layoutLaodMore;
    this.mainLayout = mainLayout;
    this.prgBarLoading = prgBarLoading;
    this.recyclerViewAGhollak = recyclerViewAGhollak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUncountedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUncountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then attaching by hand keeps the layout root, not parent, as
    // the view passed to bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uncounted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUncountedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error path reports the view that was missing.
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // The id is spelled layout_laodMore in the layout, and the lookup must match that spelling.
      id = R.id.layout_laodMore;
      LinearLayout layoutLaodMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaodMore == null) {
        break missingId;
      }

      // No lookup is done here: the root must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.prgBar_loading;
      ProgressBar prgBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_a_ghollak;
      RecyclerView recyclerViewAGhollak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAGhollak == null) {
        break missingId;
      }

      return new ActivityUncountedBinding((LinearLayout) rootView, backLayout, layoutLaodMore,
          mainLayout, prgBarLoading, recyclerViewAGhollak);
    }
    // Reached only after a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
