/*
 * Binds the account screen layout, whose views include user and agent detail text views, a version
 * label, a progress bar, a logout button, and a printer section with choose, check, save and test
 * controls and a radio group holding two options. inflate creates the tree and passes its
 * ConstraintLayout root to bind. bind fetches all twenty-one child views in a fixed order and
 * stops at the first missing ID. Otherwise it passes them to the private constructor, so every
 * instance holds every view. Callers then read and write the widgets through the public final
 * fields and attach the screen via getRoot.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null afterwards, because bind
   * checks every view before constructing.
   */
  @NonNull
  public final Button btnCheckPrinterType;

  /**
   * The types below follow the assignments in bind. A layout must use these widget classes or
   * subclasses under these IDs, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnChoosePrinter;

  @NonNull
  public final Button btnLogout;

  /**
   * Held as a CardView, not a Button, so only CardView and View methods apply to it.
   */
  @NonNull
  public final CardView btnPrinterSettings;

  @NonNull
  public final Button btnSavePrinter;

  @NonNull
  public final Button btnTestPrinter;

  @NonNull
  public final LinearLayout layoutPrinter;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rb55 and rb80 are bound as independent fields next to radioGroup; bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rb55;

  @NonNull
  public final RadioButton rb80;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNamaAgen;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneAgen;

  /**
   * Declared as AppCompatTextView, which is narrower than the TextView type used for the other
   * labels.
   */
  @NonNull
  public final AppCompatTextView tvPrinterInfo;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters arrive in the same order as bind looks the views up; adding a view means extending
   * the field list, this signature, the assignments and the call in bind together.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckPrinterType, @NonNull AppCompatImageView btnChoosePrinter,
      @NonNull Button btnLogout, @NonNull CardView btnPrinterSettings,
      @NonNull Button btnSavePrinter, @NonNull Button btnTestPrinter,
      @NonNull LinearLayout layoutPrinter, @NonNull LinearLayout llForm,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb55,
      @NonNull RadioButton rb80, @NonNull TextView tvAddress, @NonNull TextView tvFullname,
      @NonNull TextView tvInfo, @NonNull TextView tvNamaAgen, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneAgen, @NonNull AppCompatTextView tvPrinterInfo,
      @NonNull TextView tvUsername, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheckPrinterType = btnCheckPrinterType;
    this.btnChoosePrinter = btnChoosePrinter;
    this.btnLogout = btnLogout;
    this.btnPrinterSettings = btnPrinterSettings;
    this.btnSavePrinter = btnSavePrinter;
    this.btnTestPrinter = btnTestPrinter;
    this.layoutPrinter = layoutPrinter;
    this.llForm = llForm;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.rb55 = rb55;
    this.rb80 = rb80;
    this.tvAddress = tvAddress;
    this.tvFullname = tvFullname;
    this.tvInfo = tvInfo;
    this.tvNamaAgen = tvNamaAgen;
    this.tvPhone = tvPhone;
    this.tvPhoneAgen = tvPhoneAgen;
    this.tvPrinterInfo = tvPrinterInfo;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen with no parent and does not attach it, which suits a caller that returns
    // getRoot from its own view-creation code.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the ConstraintLayout root itself, which is
    // what bind casts and stores.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing ID is reported. A layout lacking
      // both btn_logout and tv_version reports btn_logout.
      id = R.id.btn_check_printer_type;
      Button btnCheckPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPrinterType == null) {
        break missingId;
      }

      id = R.id.btn_choose_printer;
      AppCompatImageView btnChoosePrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePrinter == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_printer_settings;
      CardView btnPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnPrinterSettings == null) {
        break missingId;
      }

      id = R.id.btn_save_printer;
      Button btnSavePrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrinter == null) {
        break missingId;
      }

      id = R.id.btn_test_printer;
      Button btnTestPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPrinter == null) {
        break missingId;
      }

      id = R.id.layout_printer;
      LinearLayout layoutPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinter == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The group is checked before its two radio buttons, so a missing group is reported ahead of
      // a missing option.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb55;
      RadioButton rb55 = ViewBindings.findChildViewById(rootView, id);
      if (rb55 == null) {
        break missingId;
      }

      id = R.id.rb80;
      RadioButton rb80 = ViewBindings.findChildViewById(rootView, id);
      if (rb80 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nama_agen;
      TextView tvNamaAgen = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaAgen == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_agen;
      TextView tvPhoneAgen = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAgen == null) {
        break missingId;
      }

      // An ordinary TextView under this ID would fail the AppCompatTextView cast instead of
      // breaking out as missing.
      id = R.id.tv_printer_info;
      AppCompatTextView tvPrinterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The last check; reaching the return below means all twenty-one lookups succeeded.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnCheckPrinterType,
          btnChoosePrinter, btnLogout, btnPrinterSettings, btnSavePrinter, btnTestPrinter,
          layoutPrinter, llForm, progressBar, radioGroup, rb55, rb80, tvAddress, tvFullname, tvInfo,
          tvNamaAgen, tvPhone, tvPhoneAgen, tvPrinterInfo, tvUsername, tvVersion);
    }
    // id holds whichever ID was set just before the break, so the message names exactly the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
