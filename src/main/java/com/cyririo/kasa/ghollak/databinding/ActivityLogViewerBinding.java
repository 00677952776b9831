/*
 * Holds typed references to the clear button and the log list of the activity_log_viewer layout.
 * inflate builds the tree and passes it to bind, which resolves the two children in order and
 * fills the final fields. If either child is absent, bind throws and names the first id it could
 * not find, so a returned binding never has a null field.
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

public final class ActivityLogViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearLogs;

  @NonNull
  public final RecyclerView recyclerViewLogs;

  private ActivityLogViewerBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearLogs,
      @NonNull RecyclerView recyclerViewLogs) {
    this.rootView = rootView;
    this.btnClearLogs = btnClearLogs;
    this.recyclerViewLogs = recyclerViewLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. Calling
    // with attachToParent true and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnClearLogs;
      Button btnClearLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLogs == null) {
        break missingId;
      }

      id = R.id.recyclerViewLogs;
      RecyclerView recyclerViewLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLogs == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLogViewerBinding((LinearLayout) rootView, btnClearLogs,
          recyclerViewLogs);
    }
    // id holds the lookup that failed. If the button is absent, the message names btnClearLogs and
    // the list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
