/*
 * Binds the views of one inflated layout to typed final fields so callers can reach them without
 * lookups. inflate parses the layout resource and hands its root to bind. bind looks up each
 * required child by id and builds the object, or throws naming the first id it could not find. The
 * root must be a LinearLayout and serves as both the root and mainLayout.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 */
public final class ActivityCountedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView ghollakRecyclerView;

  @NonNull
  public final LinearLayout layoutLaodMore;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar prgBarLoading;

  @NonNull
  public final TextView txtShowFilter;

  private ActivityCountedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull RecyclerView ghollakRecyclerView,
      @NonNull LinearLayout layoutLaodMore, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar prgBarLoading, @NonNull TextView txtShowFilter) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.ghollakRecyclerView = ghollakRecyclerView;
    this.layoutLaodMore = layoutLaodMore;
    this.mainLayout = mainLayout;
    this.prgBarLoading = prgBarLoading;
    this.txtShowFilter = txtShowFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so a given parent still supplies layout parameters.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_counted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent, and ClassCastException if the
   * root is not a LinearLayout.
   */
  @NonNull
  public static ActivityCountedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      // No lookup is needed here because the root itself is mainLayout, so it can never be
      // missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.prgBar_loading;
      ProgressBar prgBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLoading == null) {
        break missingId;
      }

      id = R.id.txt_showFilter;
      TextView txtShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtShowFilter == null) {
        break missingId;
      }

      return new ActivityCountedBinding((LinearLayout) rootView, backLayout, ghollakRecyclerView,
          layoutLaodMore, mainLayout, prgBarLoading, txtShowFilter);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
