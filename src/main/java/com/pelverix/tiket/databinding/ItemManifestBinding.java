/*
 * Gives typed access to the eleven required children of the R.layout.item_manifest layout, a
 * Button, an ImageView and nine TextViews, beneath a LinearLayout root. Both inflate methods build
 * the tree and pass it to bind, which looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Once built, the object only holds
 * final references and returns the root from both getRoot and view.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class ItemManifestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id btn_detail; this class attaches no click listener, so any handling must be set
   * by the caller.
   */
  @NonNull
  public final Button btnDetail;

  /**
   * Bound from id imgProduct, the only id here written in camel case rather than the underscored
   * form the other fields use.
   */
  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvBerangkatCode;

  @NonNull
  public final TextView tvBerangkatName;

  @NonNull
  public final TextView tvJamBerangkat;

  @NonNull
  public final TextView tvJumKursi;

  @NonNull
  public final TextView tvNamaTrayek;

  @NonNull
  public final TextView tvSisaKursi;

  @NonNull
  public final TextView tvTglBerangkat;

  @NonNull
  public final TextView tvTujuanCode;

  @NonNull
  public final TextView tvTujuanName;

  /**
   * Set by bind to the root itself rather than found by id, so it is the same LinearLayout as
   * getRoot.
   */
  @NonNull
  public final LinearLayout view;

  private ItemManifestBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetail,
      @NonNull ImageView imgProduct, @NonNull TextView tvBerangkatCode,
      @NonNull TextView tvBerangkatName, @NonNull TextView tvJamBerangkat,
      @NonNull TextView tvJumKursi, @NonNull TextView tvNamaTrayek, @NonNull TextView tvSisaKursi,
      @NonNull TextView tvTglBerangkat, @NonNull TextView tvTujuanCode,
      @NonNull TextView tvTujuanName, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.imgProduct = imgProduct;
    this.tvBerangkatCode = tvBerangkatCode;
    this.tvBerangkatName = tvBerangkatName;
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvJumKursi = tvJumKursi;
    this.tvNamaTrayek = tvNamaTrayek;
    this.tvSisaKursi = tvSisaKursi;
    this.tvTglBerangkat = tvTglBerangkat;
    this.tvTujuanCode = tvTujuanCode;
    this.tvTujuanName = tvTujuanName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManifestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManifestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout's own root; attachment is then done by hand below.
    View root = inflater.inflate(R.layout.item_manifest, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_detail first and tv_tujuan_name last, so with both imgProduct and
   * tv_sisa_kursi missing, the exception names imgProduct.
   */
  @NonNull
  public static ItemManifestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tv_berangkat_code;
      TextView tvBerangkatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBerangkatCode == null) {
        break missingId;
      }

      id = R.id.tv_berangkat_name;
      TextView tvBerangkatName = ViewBindings.findChildViewById(rootView, id);
      if (tvBerangkatName == null) {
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

      id = R.id.tv_tujuan_code;
      TextView tvTujuanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuanCode == null) {
        break missingId;
      }

      id = R.id.tv_tujuan_name;
      TextView tvTujuanName = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuanName == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException, but only after every
      // child was found.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemManifestBinding((LinearLayout) rootView, btnDetail, imgProduct, tvBerangkatCode,
          tvBerangkatName, tvJamBerangkat, tvJumKursi, tvNamaTrayek, tvSisaKursi, tvTglBerangkat,
          tvTujuanCode, tvTujuanName, view);
    }
    // Only reached through a break. For example, a missing btn_detail gives a message ending in
    // "com.pelverix.tiket:id/btn_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
