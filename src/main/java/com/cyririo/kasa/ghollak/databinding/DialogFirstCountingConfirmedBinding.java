/*
 * Binds a dialog layout with three print buttons, long, medium and short, under a LinearLayout
 * root. Both inflate overloads inflate detached and pass the tree to bind. bind finds the buttons
 * in that order and builds the instance only when all three exist. Otherwise it throws naming the
 * first one missing.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class DialogFirstCountingConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three are plain Buttons; this class attaches no click handling, so any print action is
   * wired by whoever holds the binding.
   */
  @NonNull
  public final Button btnPrintLong;

  @NonNull
  public final Button btnPrintMedium;

  @NonNull
  public final Button btnPrintShort;

  private DialogFirstCountingConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrintLong, @NonNull Button btnPrintMedium, @NonNull Button btnPrintShort) {
    this.rootView = rootView;
    this.btnPrintLong = btnPrintLong;
    this.btnPrintMedium = btnPrintMedium;
    this.btnPrintShort = btnPrintShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstCountingConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view unattached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstCountingConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the dialog's own LinearLayout and the optional
    // attach below is a separate step.
    View root = inflater.inflate(R.layout.dialog_first_counting_confirmed, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstCountingConfirmedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The long button is checked first, so if every button is missing the message names
      // btn_print_long.
      id = R.id.btn_print_long;
      Button btnPrintLong = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintLong == null) {
        break missingId;
      }

      id = R.id.btn_print_medium;
      Button btnPrintMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintMedium == null) {
        break missingId;
      }

      id = R.id.btn_print_short;
      Button btnPrintShort = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintShort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogFirstCountingConfirmedBinding((LinearLayout) rootView, btnPrintLong,
          btnPrintMedium, btnPrintShort);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
