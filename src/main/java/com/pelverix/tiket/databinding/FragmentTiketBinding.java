/*
 * Gives typed access to fourteen views of the fragment_tiket layout under a ConstraintLayout root,
 * including a Spinner, two ImageViews and a ProgressBar. The inflate overloads inflate
 * fragment_tiket and pass its root to bind, and bind can also take a root inflated elsewhere. bind
 * looks up each id in a fixed order and calls the private constructor only if all fourteen are
 * found; otherwise it throws, naming the first missing id. The references are final, so an
 * instance stays bound to one tree, and the binding stores views only, with no data or listeners.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class FragmentTiketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCari;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final LinearLayout layBerangkat;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layJumlahDialogEditInput;

  @NonNull
  public final LinearLayout layTujuan;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spLongDay;

  @NonNull
  public final TextView tvBerangkat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumPassenger;

  @NonNull
  public final TextView tvTujuan;

  /**
   * Private and called only from bind, after every argument has been null-checked.
   */
  private FragmentTiketBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCari,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull LinearLayout layBerangkat,
      @NonNull LinearLayout layDate, @NonNull LinearLayout layJumlahDialogEditInput,
      @NonNull LinearLayout layTujuan, @NonNull LinearLayout llForm, @NonNull ProgressBar progressBar,
      @NonNull Spinner spLongDay, @NonNull TextView tvBerangkat, @NonNull TextView tvDate,
      @NonNull TextView tvNumPassenger, @NonNull TextView tvTujuan) {
    this.rootView = rootView;
    this.btnCari = btnCari;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.layBerangkat = layBerangkat;
    this.layDate = layDate;
    this.layJumlahDialogEditInput = layJumlahDialogEditInput;
    this.layTujuan = layTujuan;
    this.llForm = llForm;
    this.progressBar = progressBar;
    this.spLongDay = spLongDay;
    this.tvBerangkat = tvBerangkat;
    this.tvDate = tvDate;
    this.tvNumPassenger = tvNumPassenger;
    this.tvTujuan = tvTujuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout's root, not the parent, and bind then
    // receives that root; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tiket, parent, false);
    if (attachToParent) {
      // Calling addView after inflation keeps root as the layout's own view; attachToParent true
      // with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break goes to the error path with id still holding the failed lookup. findChildViewById
    // searches only rootView's descendants, so the root itself is not checked.
    missingId: {
      id = R.id.btn_cari;
      Button btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      // imgMinus is checked before imgPlus, so if both are missing the exception names imgMinus.
      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.lay_berangkat;
      LinearLayout layBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (layBerangkat == null) {
        break missingId;
      }

      id = R.id.lay_date;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_jumlah_dialog_edit_input;
      LinearLayout layJumlahDialogEditInput = ViewBindings.findChildViewById(rootView, id);
      if (layJumlahDialogEditInput == null) {
        break missingId;
      }

      id = R.id.lay_tujuan;
      LinearLayout layTujuan = ViewBindings.findChildViewById(rootView, id);
      if (layTujuan == null) {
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

      id = R.id.sp_long_day;
      Spinner spLongDay = ViewBindings.findChildViewById(rootView, id);
      if (spLongDay == null) {
        break missingId;
      }

      id = R.id.tv_berangkat;
      TextView tvBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvBerangkat == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // tv_date is also looked up by FragmentPenjualanBinding, but each bind resolves it only
      // within the root it was given.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num_passenger;
      TextView tvNumPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPassenger == null) {
        break missingId;
      }

      id = R.id.tv_tujuan;
      TextView tvTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuan == null) {
        break missingId;
      }

      return new FragmentTiketBinding((ConstraintLayout) rootView, btnCari, imgMinus, imgPlus,
          layBerangkat, layDate, layJumlahDialogEditInput, layTujuan, llForm, progressBar, spLongDay,
          tvBerangkat, tvDate, tvNumPassenger, tvTujuan);
    }
    // Example: if btn_cari is found but imgMinus is absent, the lookups stop at R.id.imgMinus, and
    // getResourceName gives the package:type/entry form ending in id/imgMinus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
