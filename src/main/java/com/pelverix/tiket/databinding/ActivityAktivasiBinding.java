/*
 * Binds the activity_aktivasi layout to typed fields: its LinearLayout root plus two buttons,
 * three edit texts, two image views and a progress bar. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves all eight children by id and constructs the binding
 * only if every one exists; otherwise it throws with the first absent id.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class ActivityAktivasiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its LinearLayout type relies on the cast in bind, so a layout
   * with another root class cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnDaftar;

  @NonNull
  public final EditText etKodeAktivasi;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final ImageView imgEyePass;

  @NonNull
  public final ImageView imgEyeRepeat;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityAktivasiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePassword, @NonNull Button btnDaftar, @NonNull EditText etKodeAktivasi,
      @NonNull EditText etPassword, @NonNull EditText etPasswordRepeat,
      @NonNull ImageView imgEyePass, @NonNull ImageView imgEyeRepeat,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnDaftar = btnDaftar;
    this.etKodeAktivasi = etKodeAktivasi;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.imgEyePass = imgEyePass;
    this.imgEyeRepeat = imgEyeRepeat;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAktivasiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no container layout params until the
    // caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAktivasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and attaching is a
    // separate addView step. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_aktivasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAktivasiBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID still held in id.
    int id;
    // The order of the checks fixes which id is reported. If btn_daftar and et_password are both
    // absent, the break after btn_daftar leaves id at that value, and et_password is never looked
    // up.
    missingId: {
      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_daftar;
      Button btnDaftar = ViewBindings.findChildViewById(rootView, id);
      if (btnDaftar == null) {
        break missingId;
      }

      id = R.id.et_kode_aktivasi;
      EditText etKodeAktivasi = ViewBindings.findChildViewById(rootView, id);
      if (etKodeAktivasi == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_repeat;
      EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.imgEyePass;
      ImageView imgEyePass = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePass == null) {
        break missingId;
      }

      id = R.id.imgEyeRepeat;
      ImageView imgEyeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeRepeat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityAktivasiBinding((LinearLayout) rootView, btnChangePassword, btnDaftar,
          etKodeAktivasi, etPassword, etPasswordRepeat, imgEyePass, imgEyeRepeat, progressBar);
    }
    // getResourceName turns the stored int into a package:type/entry name, so the message ends in
    // something like id/btn_daftar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
