/*
 * Binds the two buttons and the IP address field of the activity_printer_settings layout to final
 * fields under a LinearLayout root. inflate creates the view tree and passes it to bind, which
 * checks btn_print_test, btn_save_and_test and et_ip_address in that order. It returns a binding
 * only when all three exist; otherwise it throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

public final class ActivityPrinterSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrintTest;

  @NonNull
  public final Button btnSaveAndTest;

  /**
   * Declared as an EditText, so the view with id et_ip_address must be an EditText or a subclass
   * of it. Any other type fails with a ClassCastException at the lookup in bind.
   */
  @NonNull
  public final EditText etIpAddress;

  private ActivityPrinterSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrintTest, @NonNull Button btnSaveAndTest,
      @NonNull EditText etIpAddress) {
    this.rootView = rootView;
    this.btnPrintTest = btnPrintTest;
    this.btnSaveAndTest = btnSaveAndTest;
    this.etIpAddress = etIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while still
    // returning the root itself. Calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_printer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_print_test;
      Button btnPrintTest = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintTest == null) {
        break missingId;
      }

      id = R.id.btn_save_and_test;
      Button btnSaveAndTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndTest == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout ends bind with a
      // ClassCastException.
      return new ActivityPrinterSettingsBinding((LinearLayout) rootView, btnPrintTest,
          btnSaveAndTest, etIpAddress);
    }
    // Produces a message naming the missing view, such as
    // "com.cyririo.kasa.ghollak:id/btn_print_test".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
