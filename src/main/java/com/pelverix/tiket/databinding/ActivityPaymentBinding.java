/*
 * Wraps the activity_payment layout, whose LinearLayout root must contain seventeen required
 * children. Callers reach bind either directly or through an inflate overload, which inflates
 * R.layout.activity_payment and then binds the result. bind resolves the children one id at a time
 * in declaration order and stops at the first id not found, throwing a NullPointerException with
 * that id's resource name. When every lookup succeeds, the private constructor stores the root and
 * the children in final fields that are never reassigned.
 */
package com.pelverix.tiket.databinding;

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

import com.pelverix.tiket.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout type rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once from a successful lookup in bind, so code holding a
   * binding can use any of these views without a null check.
   */
  @NonNull
  public final TextView btnBooking;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListPenumpang;

  @NonNull
  public final TextView tvBerangkat;

  @NonNull
  public final TextView tvBerangkatCodeHeader;

  @NonNull
  public final TextView tvDateSearch;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvJamBerangkat;

  @NonNull
  public final TextView tvJenisBus;

  @NonNull
  public final TextView tvJumPenumpang;

  @NonNull
  public final TextView tvLabelNaik;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTotalHarga;

  @NonNull
  public final TextView tvTujuan;

  @NonNull
  public final TextView tvTujuanCodeHeader;

  /**
   * Parameter order matches the order bind checks the ids, with the root first. Keeping the
   * constructor private means every instance has passed those checks.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBooking,
      @NonNull TextView btnPrint, @NonNull LinearLayout layBottom, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvListPenumpang, @NonNull TextView tvBerangkat,
      @NonNull TextView tvBerangkatCodeHeader, @NonNull TextView tvDateSearch,
      @NonNull TextView tvHarga, @NonNull TextView tvJamBerangkat, @NonNull TextView tvJenisBus,
      @NonNull TextView tvJumPenumpang, @NonNull TextView tvLabelNaik, @NonNull TextView tvSeat,
      @NonNull TextView tvTotalHarga, @NonNull TextView tvTujuan,
      @NonNull TextView tvTujuanCodeHeader) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnPrint = btnPrint;
    this.layBottom = layBottom;
    this.progressBar = progressBar;
    this.rvListPenumpang = rvListPenumpang;
    this.tvBerangkat = tvBerangkat;
    this.tvBerangkatCodeHeader = tvBerangkatCodeHeader;
    this.tvDateSearch = tvDateSearch;
    this.tvHarga = tvHarga;
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvJenisBus = tvJenisBus;
    this.tvJumPenumpang = tvJumPenumpang;
    this.tvLabelNaik = tvLabelNaik;
    this.tvSeat = tvSeat;
    this.tvTotalHarga = tvTotalHarga;
    this.tvTujuan = tvTujuan;
    this.tvTujuanCodeHeader = tvTujuanCodeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutParams from the root's layout_ attributes are not
    // resolved; the caller attaches the returned root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, comes back and can
    // be passed to bind. If attachToParent is true, parent has to be non-null or the addView call
    // below throws.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run top to bottom, and the first failure wins. For example, with both tv_harga and
    // tv_total_harga absent, id is R.id.tv_harga at the break and only that name is reported.
    missingId: {
      id = R.id.btn_booking;
      // Returns null when rootView has no descendant with this id, which sends control to the
      // break instead of throwing inside the lookup.
      TextView btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // Resource ids are app-wide, so a layout reusing the name lay_bottom shares this constant.
      // The search is confined to rootView, so it finds this layout's view.
      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list_penumpang;
      // Any type mismatch between this id's XML element and RecyclerView shows up as
      // ClassCastException at this assignment, not as the missing-view error.
      RecyclerView rvListPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (rvListPenumpang == null) {
        break missingId;
      }

      id = R.id.tv_berangkat;
      TextView tvBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvBerangkat == null) {
        break missingId;
      }

      id = R.id.tv_berangkat_code_header;
      TextView tvBerangkatCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBerangkatCodeHeader == null) {
        break missingId;
      }

      id = R.id.tv_date_search;
      TextView tvDateSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSearch == null) {
        break missingId;
      }

      id = R.id.tv_harga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tv_jam_berangkat;
      TextView tvJamBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvJamBerangkat == null) {
        break missingId;
      }

      id = R.id.tv_jenis_bus;
      TextView tvJenisBus = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisBus == null) {
        break missingId;
      }

      id = R.id.tv_jum_penumpang;
      TextView tvJumPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (tvJumPenumpang == null) {
        break missingId;
      }

      id = R.id.tv_label_naik;
      TextView tvLabelNaik = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNaik == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_total_harga;
      TextView tvTotalHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHarga == null) {
        break missingId;
      }

      id = R.id.tv_tujuan;
      TextView tvTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuan == null) {
        break missingId;
      }

      id = R.id.tv_tujuan_code_header;
      TextView tvTujuanCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuanCodeHeader == null) {
        break missingId;
      }

      // Runs only after all seventeen children are found. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnBooking, btnPrint, layBottom,
          progressBar, rvListPenumpang, tvBerangkat, tvBerangkatCodeHeader, tvDateSearch, tvHarga,
          tvJamBerangkat, tvJenisBus, tvJumPenumpang, tvLabelNaik, tvSeat, tvTotalHarga, tvTujuan,
          tvTujuanCodeHeader);
    }
    // Maps the failing id to its full name, e.g. "com.pelverix.tiket:id/tv_total_harga", so the
    // message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes bind and both inflate overloads unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
