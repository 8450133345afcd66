/*
 * Binds the activity_manifest_detail layout: the root is a LinearLayout, and its nineteen required
 * children include text views, a list, a progress bar and a bottom container. Either inflate
 * overload inflates the layout and passes the root to bind. bind checks each child id in
 * declaration order and builds the binding only when all of them resolve. If any child is missing,
 * bind throws a NullPointerException that names the first missing id in that order. The private
 * constructor just stores the references, so the fields of a returned instance are always non-null
 * and never reassigned.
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

public final class ActivityManifestDetailBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it as LinearLayout so callers get the concrete container
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final and filled only from bind's successful lookups; changing the
   * XML so one of them disappears makes bind throw rather than leave a null field.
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

  @NonNull
  public final RecyclerView rvTiket;

  @NonNull
  public final TextView tvBerangkat;

  @NonNull
  public final TextView tvBerangkatCodeHeader;

  @NonNull
  public final TextView tvDateSearch;

  @NonNull
  public final TextView tvJamBerangkat;

  @NonNull
  public final TextView tvJumKursi;

  @NonNull
  public final TextView tvNamaTrayek;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSisaKursi;

  @NonNull
  public final TextView tvTglBerangkat;

  @NonNull
  public final TextView tvTujuan;

  @NonNull
  public final TextView tvTujuanCodeHeader;

  /**
   * Takes the root first, then the nineteen children in the same order that bind checks them.
   * Being private, it cannot be used to build an instance that skips bind's checks.
   */
  private ActivityManifestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCetak, @NonNull TextView btnSelesai, @NonNull TextView btnShare,
      @NonNull LinearLayout layBottom, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTiket, @NonNull TextView tvBerangkat,
      @NonNull TextView tvBerangkatCodeHeader, @NonNull TextView tvDateSearch,
      @NonNull TextView tvJamBerangkat, @NonNull TextView tvJumKursi,
      @NonNull TextView tvNamaTrayek, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvSeat, @NonNull TextView tvSisaKursi, @NonNull TextView tvTglBerangkat,
      @NonNull TextView tvTujuan, @NonNull TextView tvTujuanCodeHeader) {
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
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvJumKursi = tvJumKursi;
    this.tvNamaTrayek = tvNamaTrayek;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvSeat = tvSeat;
    this.tvSisaKursi = tvSisaKursi;
    this.tvTglBerangkat = tvTglBerangkat;
    this.tvTujuan = tvTujuan;
    this.tvTujuanCodeHeader = tvTujuanCodeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManifestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then gets no
    // parent-derived LayoutParams, and the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManifestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the returned view is the layout root, not the parent.
    // Attaching is done separately below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_manifest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManifestDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Each step first stores the id it is about to look up, so after any break the id still names
    // the view that was not found. For example, if only tv_sisa_kursi is absent, the fifteen
    // earlier lookups succeed and id holds R.id.tv_sisa_kursi when the block is left.
    missingId: {
      id = R.id.btn_cetak;
      // The lookup searches only beneath rootView and yields null when no view has the id. The
      // generic return type takes its cast from the local variable's declared type.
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
      // If the view with this id exists but is not a LinearLayout, the implicit cast fails here
      // with ClassCastException, not with the missing-view message.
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
      // The found view is returned as is; its adapter and layout manager are not set here and must
      // be supplied by whoever uses the binding.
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

      id = R.id.tv_jam_berangkat;
      TextView tvJamBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvJamBerangkat == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_sisa_kursi;
      TextView tvSisaKursi = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaKursi == null) {
        break missingId;
      }

      id = R.id.tv_tgl_berangkat;
      TextView tvTglBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvTglBerangkat == null) {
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

      // Only reached when all nineteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ActivityManifestDetailBinding((LinearLayout) rootView, btnCetak, btnSelesai,
          btnShare, layBottom, progressBar, rvTiket, tvBerangkat, tvBerangkatCodeHeader,
          tvDateSearch, tvJamBerangkat, tvJumKursi, tvNamaTrayek, tvName, tvNo, tvSeat,
          tvSisaKursi, tvTglBerangkat, tvTujuan, tvTujuanCodeHeader);
    }
    // Turns the numeric id back into its full name, e.g. "com.pelverix.tiket:id/tv_sisa_kursi",
    // so the exception identifies the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and out of either inflate overload
    // unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
