/*
 * Holds typed references to the views of the activity_pilih_kursi layout, so callers read them as
 * fields instead of looking each one up. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up seventeen required child views by id in a fixed order. It then
 * either builds the object through the private constructor or throws an exception naming the first
 * absent view. Because bind is the only path to the constructor, every public field is non-null
 * once an instance exists. The root must be a LinearLayout, since bind casts it to one.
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

public final class ActivityPilihKursiBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and handed out through getRoot; it is the same object
   * that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBayar;

  @NonNull
  public final TextView btnHapus;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPilihKursi;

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
   * Private, so bind is the only way to create an instance; it stores each argument as given and
   * does no lookups or checks itself.
   */
  private ActivityPilihKursiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBayar,
      @NonNull TextView btnHapus, @NonNull LinearLayout layBottom, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPilihKursi, @NonNull TextView tvBerangkat,
      @NonNull TextView tvBerangkatCodeHeader, @NonNull TextView tvDateSearch,
      @NonNull TextView tvHarga, @NonNull TextView tvJamBerangkat, @NonNull TextView tvJenisBus,
      @NonNull TextView tvJumPenumpang, @NonNull TextView tvLabelNaik, @NonNull TextView tvSeat,
      @NonNull TextView tvTotalHarga, @NonNull TextView tvTujuan,
      @NonNull TextView tvTujuanCodeHeader) {
    this.rootView = rootView;
    this.btnBayar = btnBayar;
    this.btnHapus = btnHapus;
    this.layBottom = layBottom;
    this.progressBar = progressBar;
    this.rvPilihKursi = rvPilihKursi;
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
  public static ActivityPilihKursiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout parameters for the root,
    // and the root's layout_ attributes from XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilihKursiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than parent; bind and getRoot need that root. When requested, the view is added to parent by
    // hand below, and passing parent here still lets the inflater build matching layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_pilih_kursi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilihKursiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup writes id first, so at a break it holds the id that was not found. For
      // example, if btn_bayar is found but btn_hapus is not, id equals R.id.btn_hapus and the
      // message names btn_hapus.
      id = R.id.btn_bayar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has this id. The declared type is applied by a cast at this assignment, so a
      // view of an unrelated class with this id fails with ClassCastException.
      TextView btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      id = R.id.btn_hapus;
      TextView btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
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

      id = R.id.rv_pilih_kursi;
      RecyclerView rvPilihKursi = ViewBindings.findChildViewById(rootView, id);
      if (rvPilihKursi == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast requires the inflated root to
      // be a LinearLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view message.
      return new ActivityPilihKursiBinding((LinearLayout) rootView, btnBayar, btnHapus, layBottom,
          progressBar, rvPilihKursi, tvBerangkat, tvBerangkatCodeHeader, tvDateSearch, tvHarga,
          tvJamBerangkat, tvJenisBus, tvJumPenumpang, tvLabelNaik, tvSeat, tvTotalHarga, tvTujuan,
          tvTujuanCodeHeader);
    }
    // Turns the numeric id into a name such as "com.pelverix.tiket:id/tv_harga", so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the view's resource name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
