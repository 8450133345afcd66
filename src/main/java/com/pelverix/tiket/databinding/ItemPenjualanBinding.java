/*
 * Holds the five TextViews of the R.layout.item_penjualan layout, under a LinearLayout root, as
 * final fields. Inflation through either overload ends in bind, which looks up tv_jum_kursi,
 * tv_nama_trayek, tv_no, tv_tgl_transaksi and tv_total_tiket in that order and stops with a
 * NullPointerException at the first that is absent. getRoot and the view field then return the
 * same root.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class ItemPenjualanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJumKursi;

  @NonNull
  public final TextView tvNamaTrayek;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTglTransaksi;

  @NonNull
  public final TextView tvTotalTiket;

  /**
   * Bound to the root itself by bind, not to a child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout view;

  private ItemPenjualanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJumKursi,
      @NonNull TextView tvNamaTrayek, @NonNull TextView tvNo, @NonNull TextView tvTglTransaksi,
      @NonNull TextView tvTotalTiket, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.tvJumKursi = tvJumKursi;
    this.tvNamaTrayek = tvNamaTrayek;
    this.tvNo = tvNo;
    this.tvTglTransaksi = tvTglTransaksi;
    this.tvTotalTiket = tvTotalTiket;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPenjualanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPenjualanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below so that the root, not parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_penjualan, parent, false);
    // With attachToParent true a non-null parent is required, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPenjualanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_jum_kursi;
      TextView tvJumKursi = ViewBindings.findChildViewById(rootView, id);
      if (tvJumKursi == null) {
        break missingId;
      }

      id = R.id.tv_nama_trayek;
      TextView tvNamaTrayek = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaTrayek == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tgl_transaksi;
      TextView tvTglTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (tvTglTransaksi == null) {
        break missingId;
      }

      id = R.id.tv_total_tiket;
      TextView tvTotalTiket = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTiket == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a LinearLayout fails here with
      // ClassCastException after all five children were found.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemPenjualanBinding((LinearLayout) rootView, tvJumKursi, tvNamaTrayek, tvNo,
          tvTglTransaksi, tvTotalTiket, view);
    }
    // Only reached through a break, with id set to the first missing view. The message ends in its
    // full resource name, such as "com.pelverix.tiket:id/tv_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
