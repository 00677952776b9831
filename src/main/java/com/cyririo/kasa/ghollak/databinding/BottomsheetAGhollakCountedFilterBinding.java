/*
 * Wraps the bottom-sheet filter layout so code can reach its date-range boxes, id box and four
 * buttons as typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves all ten children from the inflated tree and passes them, with the root, to the
 * private constructor. An instance therefore either holds every field non-null or is never
 * created. getRoot() yields the view to display, and the public fields point into that same tree.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class BottomsheetAGhollakCountedFilterBinding implements ViewBinding {
  /**
   * Outer container of the layout, reached only through getRoot(); it is the view handed to bind,
   * cast rather than searched for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetAMyGhabzMain;

  @NonNull
  public final Button btnBtsClearFilter;

  @NonNull
  public final Button btnBtsFilter;

  @NonNull
  public final Button deleteDate;

  /**
   * The from and to dates are split into separate day and month boxes; these four fields hold no
   * year, and nothing in this class reads or checks their text.
   */
  @NonNull
  public final EditText edtBtsFilterDateFromDay;

  @NonNull
  public final EditText edtBtsFilterDateFromMonth;

  @NonNull
  public final EditText edtBtsFilterDateToDay;

  @NonNull
  public final EditText edtBtsFilterDateToMonth;

  @NonNull
  public final EditText edtBtsFilterEnumId;

  @NonNull
  public final Button todaysDate;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * actually found.
   */
  private BottomsheetAGhollakCountedFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetAMyGhabzMain, @NonNull Button btnBtsClearFilter,
      @NonNull Button btnBtsFilter, @NonNull Button deleteDate,
      @NonNull EditText edtBtsFilterDateFromDay, @NonNull EditText edtBtsFilterDateFromMonth,
      @NonNull EditText edtBtsFilterDateToDay, @NonNull EditText edtBtsFilterDateToMonth,
      @NonNull EditText edtBtsFilterEnumId, @NonNull Button todaysDate) {
    this.rootView = rootView;
    this.bottomSheetAMyGhabzMain = bottomSheetAMyGhabzMain;
    this.btnBtsClearFilter = btnBtsClearFilter;
    this.btnBtsFilter = btnBtsFilter;
    this.deleteDate = deleteDate;
    this.edtBtsFilterDateFromDay = edtBtsFilterDateFromDay;
    this.edtBtsFilterDateFromMonth = edtBtsFilterDateFromMonth;
    this.edtBtsFilterDateToDay = edtBtsFilterDateToDay;
    this.edtBtsFilterDateToMonth = edtBtsFilterDateToMonth;
    this.edtBtsFilterEnumId = edtBtsFilterEnumId;
    this.todaysDate = todaysDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * params from a container until it is added somewhere.
   */
  @NonNull
  public static BottomsheetAGhollakCountedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAGhollakCountedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and parent only supplies layout params here.
    View root = inflater.inflate(R.layout.bottomsheet_a_ghollak_counted_filter, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAGhollakCountedFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first absent id; for example, if both delete_date
    // and todays_date are missing, the message names delete_date.
    missingId: {
      id = R.id.bottomSheet_a_myGhabz_main;
      LinearLayout bottomSheetAMyGhabzMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAMyGhabzMain == null) {
        break missingId;
      }

      id = R.id.btn_bts_clear_filter;
      Button btnBtsClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnBtsClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_bts_filter;
      Button btnBtsFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnBtsFilter == null) {
        break missingId;
      }

      id = R.id.delete_date;
      Button deleteDate = ViewBindings.findChildViewById(rootView, id);
      if (deleteDate == null) {
        break missingId;
      }

      id = R.id.edt_bts_filterDateFrom_day;
      EditText edtBtsFilterDateFromDay = ViewBindings.findChildViewById(rootView, id);
      if (edtBtsFilterDateFromDay == null) {
        break missingId;
      }

      id = R.id.edt_bts_filterDateFrom_month;
      EditText edtBtsFilterDateFromMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtBtsFilterDateFromMonth == null) {
        break missingId;
      }

      id = R.id.edt_bts_filterDateTo_day;
      EditText edtBtsFilterDateToDay = ViewBindings.findChildViewById(rootView, id);
      if (edtBtsFilterDateToDay == null) {
        break missingId;
      }

      id = R.id.edt_bts_filterDateTo_month;
      EditText edtBtsFilterDateToMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtBtsFilterDateToMonth == null) {
        break missingId;
      }

      id = R.id.edt_bts_filter_enumId;
      EditText edtBtsFilterEnumId = ViewBindings.findChildViewById(rootView, id);
      if (edtBtsFilterEnumId == null) {
        break missingId;
      }

      id = R.id.todays_date;
      Button todaysDate = ViewBindings.findChildViewById(rootView, id);
      if (todaysDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even when all ten children were found.
      return new BottomsheetAGhollakCountedFilterBinding((CoordinatorLayout) rootView,
          bottomSheetAMyGhabzMain, btnBtsClearFilter, btnBtsFilter, deleteDate,
          edtBtsFilterDateFromDay, edtBtsFilterDateFromMonth, edtBtsFilterDateToDay,
          edtBtsFilterDateToMonth, edtBtsFilterEnumId, todaysDate);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the package:id/name form, such as com.cyririo.kasa.ghollak:id/btn_bts_filter, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
