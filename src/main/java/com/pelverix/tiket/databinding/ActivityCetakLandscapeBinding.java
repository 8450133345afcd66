/*
 * Binds the activity_cetak_landscape layout to twenty-one final child fields under a LinearLayout
 * root: thirteen TextViews, a Button, three ImageViews, two nested LinearLayouts, a ProgressBar
 * and a RecyclerView. It carries all fifteen ids that ActivityCetakBinding binds plus six more:
 * btn_pilih, btnRotate, img_qr, img_rotate, img_sample and lay_test_landscape. Both inflate
 * overloads create the tree and delegate to bind. bind resolves each child in field order and
 * builds the instance only when all are present, throwing on the first one that is absent.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class ActivityCetakLandscapeBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given root to LinearLayout before storing it, so the
   * field is never another class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCetak, btnPilih, btnSelesai and btnShare are declared TextView, while only btnRotate is a
   * Button, so code using the first four gets TextView methods only.
   */
  @NonNull
  public final TextView btnCetak;

  @NonNull
  public final TextView btnPilih;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final TextView btnSelesai;

  @NonNull
  public final TextView btnShare;

  /**
   * Three ImageViews bound as they are; this class loads nothing into them, so any image comes
   * from the layout or from the caller.
   */
  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgSample;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Second nested LinearLayout, looked up after lay_bottom; its absence is reported like that of
   * any other required view.
   */
  @NonNull
  public final LinearLayout layTestLandscape;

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
   * Private; only bind calls it, passing twenty-one views that have all passed the null check, in
   * the same order as the fields.
   */
  private ActivityCetakLandscapeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCetak,
      @NonNull TextView btnPilih, @NonNull Button btnRotate, @NonNull TextView btnSelesai,
      @NonNull TextView btnShare, @NonNull ImageView imgQr, @NonNull ImageView imgRotate,
      @NonNull ImageView imgSample, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layTestLandscape, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTiket, @NonNull TextView tvBerangkat,
      @NonNull TextView tvBerangkatCodeHeader, @NonNull TextView tvDateSearch,
      @NonNull TextView tvHarga, @NonNull TextView tvJamBerangkat, @NonNull TextView tvLabelNaik,
      @NonNull TextView tvSeat, @NonNull TextView tvTujuan, @NonNull TextView tvTujuanCodeHeader) {
    this.rootView = rootView;
    this.btnCetak = btnCetak;
    this.btnPilih = btnPilih;
    this.btnRotate = btnRotate;
    this.btnSelesai = btnSelesai;
    this.btnShare = btnShare;
    this.imgQr = imgQr;
    this.imgRotate = imgRotate;
    this.imgSample = imgSample;
    this.layBottom = layBottom;
    this.layTestLandscape = layTestLandscape;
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
  public static ActivityCetakLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and nothing attached, so the root has no container layout
    // params until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCetakLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach, so parent only shapes the layout params; addView below
    // attaches on request. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_cetak_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCetakLandscapeBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID still held in id.
    int id;
    // Ids are checked in field order, btn_cetak first and tv_tujuan_code_header last, and the
    // first miss ends the block. Example: with img_qr and tv_seat both missing, id still holds
    // img_qr at the break, so only img_qr is reported. A view of the wrong class fails earlier,
    // with ClassCastException at its assignment.
    missingId: {
      id = R.id.btn_cetak;
      TextView btnCetak = ViewBindings.findChildViewById(rootView, id);
      if (btnCetak == null) {
        break missingId;
      }

      id = R.id.btn_pilih;
      TextView btnPilih = ViewBindings.findChildViewById(rootView, id);
      if (btnPilih == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is spelled btnRotate, in camelCase; the reference must keep
      // that spelling to match the layout's id.
      id = R.id.btnRotate;
      Button btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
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

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_sample;
      ImageView imgSample = ViewBindings.findChildViewById(rootView, id);
      if (imgSample == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_test_landscape;
      LinearLayout layTestLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layTestLandscape == null) {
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

      // Runs only after all twenty-one lookups succeed. Casting rootView to LinearLayout throws
      // ClassCastException when the layout root is some other class.
      return new ActivityCetakLandscapeBinding((LinearLayout) rootView, btnCetak, btnPilih,
          btnRotate, btnSelesai, btnShare, imgQr, imgRotate, imgSample, layBottom, layTestLandscape,
          progressBar, rvTiket, tvBerangkat, tvBerangkatCodeHeader, tvDateSearch, tvHarga,
          tvJamBerangkat, tvLabelNaik, tvSeat, tvTujuan, tvTujuanCodeHeader);
    }
    // The int left in id is turned into a package:type/entry resource name, so the message ends in
    // something like id/img_qr instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
