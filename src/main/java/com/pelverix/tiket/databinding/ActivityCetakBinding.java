/*
 * Binds the activity_cetak layout, whose root is a LinearLayout, to fifteen final child fields:
 * twelve TextViews, one nested LinearLayout, a ProgressBar and a RecyclerView. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing root to bind.
 * Both routes end in bind, which checks every child by id in declaration order and returns an
 * instance only when none is missing. The object holds no other state and never changes its
 * references after construction.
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

public final class ActivityCetakBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the other fields are all descendants found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as buttons, btnCetak, btnSelesai and btnShare are typed TextView, so code using
   * them works through View or TextView methods.
   */
  @NonNull
  public final TextView btnCetak;

  @NonNull
  public final TextView btnSelesai;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This class only exposes the RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTiket;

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
  public final TextView tvLabelNaik;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTujuan;

  @NonNull
  public final TextView tvTujuanCodeHeader;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivityCetakBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCetak,
      @NonNull TextView btnSelesai, @NonNull TextView btnShare, @NonNull LinearLayout layBottom,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTiket, @NonNull TextView tvBerangkat,
      @NonNull TextView tvBerangkatCodeHeader, @NonNull TextView tvDateSearch,
      @NonNull TextView tvHarga, @NonNull TextView tvJamBerangkat, @NonNull TextView tvLabelNaik,
      @NonNull TextView tvSeat, @NonNull TextView tvTujuan, @NonNull TextView tvTujuanCodeHeader) {
    this.rootView = rootView;
    this.btnCetak = btnCetak;
    this.btnSelesai = btnSelesai;
    this.btnShare = btnShare;
    this.layBottom = layBottom;
    this.progressBar = progressBar;
    this.rvTiket = rvTiket;
    this.tvBerangkat = tvBerangkat;
    this.tvBerangkatCodeHeader = tvBerangkatCodeHeader;
    this.tvDateSearch = tvDateSearch;
    this.tvHarga = tvHarga;
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvLabelNaik = tvLabelNaik;
    this.tvSeat = tvSeat;
    this.tvTujuan = tvTujuan;
    this.tvTujuanCodeHeader = tvTujuanCodeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCetakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCetakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here, so parent serves only for layout params; the
    // addView below attaches when asked. Passing attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cetak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCetakBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID still held in id.
    int id;
    // Fifteen lookups run in field order, from btn_cetak to tv_tujuan_code_header, and a missing
    // view ends the block at once. If tv_harga and tv_seat are both absent, only tv_harga is
    // named. A view found with the wrong class fails earlier, with ClassCastException on its
    // assignment.
    missingId: {
      id = R.id.btn_cetak;
      TextView btnCetak = ViewBindings.findChildViewById(rootView, id);
      if (btnCetak == null) {
        break missingId;
      }

      id = R.id.btn_selesai;
      TextView btnSelesai = ViewBindings.findChildViewById(rootView, id);
      if (btnSelesai == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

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

      id = R.id.rv_tiket;
      RecyclerView rvTiket = ViewBindings.findChildViewById(rootView, id);
      if (rvTiket == null) {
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

      // Reached only when all fifteen views were found. Casting rootView to LinearLayout throws
      // ClassCastException for any other root class.
      return new ActivityCetakBinding((LinearLayout) rootView, btnCetak, btnSelesai, btnShare,
          layBottom, progressBar, rvTiket, tvBerangkat, tvBerangkatCodeHeader, tvDateSearch,
          tvHarga, tvJamBerangkat, tvLabelNaik, tvSeat, tvTujuan, tvTujuanCodeHeader);
    }
    // The stored id becomes a readable package:type/entry name, so the NullPointerException
    // message names the view, for example ending in id/rv_tiket when that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
