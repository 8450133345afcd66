/*
 * Gives typed access to the item_tiket layout: a LinearLayout holding one ImageView, one nested
 * LinearLayout and ten TextViews. Either inflate overload builds the tree with the inflater and
 * passes its root to bind. bind looks up each child by id in a fixed order and throws on the first
 * one it cannot find. On success it returns a binding in which rootView and view are one object.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

/**
 * Construction goes through inflate or bind only, because the constructor is private.
 */
public final class ItemTiketBinding implements ViewBinding {
  /**
   * The root LinearLayout passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layBeli;

  @NonNull
  public final TextView tvBeli;

  @NonNull
  public final TextView tvBerangkatCode;

  @NonNull
  public final TextView tvBerangkatName;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvJamBerangkat;

  @NonNull
  public final TextView tvLabelNaik;

  @NonNull
  public final TextView tvNamaTrayek;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTujuanCode;

  @NonNull
  public final TextView tvTujuanName;

  /**
   * Refers to the same object as rootView, so changes made through either name affect the one root
   * view.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Receives only non-null views, because bind returns early through its label on any failed
   * lookup.
   */
  private ItemTiketBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layBeli, @NonNull TextView tvBeli, @NonNull TextView tvBerangkatCode,
      @NonNull TextView tvBerangkatName, @NonNull TextView tvHarga,
      @NonNull TextView tvJamBerangkat, @NonNull TextView tvLabelNaik,
      @NonNull TextView tvNamaTrayek, @NonNull TextView tvSeat, @NonNull TextView tvTujuanCode,
      @NonNull TextView tvTujuanName, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layBeli = layBeli;
    this.tvBeli = tvBeli;
    this.tvBerangkatCode = tvBerangkatCode;
    this.tvBerangkatName = tvBerangkatName;
    this.tvHarga = tvHarga;
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvLabelNaik = tvLabelNaik;
    this.tvNamaTrayek = tvNamaTrayek;
    this.tvSeat = tvSeat;
    this.tvTujuanCode = tvTujuanCode;
    this.tvTujuanName = tvTujuanName;
    this.view = view;
  }

  /**
   * After inflation this is the inflated layout root, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static ItemTiketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent; when a parent is
    // given, it is used only to generate the root's layout parameters.
    View root = inflater.inflate(R.layout.item_tiket, parent, false);
    // A null parent combined with attachToParent true makes this call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_harga were absent, the five lookups before it would succeed, id would stay at
   * R.id.tv_harga, the message would end in "id/tv_harga", and the lookups after it would be
   * skipped. A root that is not a LinearLayout fails with ClassCastException only after all twelve
   * lookups succeed.
   */
  @NonNull
  public static ItemTiketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgProduct;
      // Searches only the children of rootView and their descendants; a null result means the id
      // is absent from the tree.
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lay_beli;
      LinearLayout layBeli = ViewBindings.findChildViewById(rootView, id);
      if (layBeli == null) {
        break missingId;
      }

      id = R.id.tv_beli;
      TextView tvBeli = ViewBindings.findChildViewById(rootView, id);
      if (tvBeli == null) {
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

      id = R.id.tv_nama_trayek;
      TextView tvNamaTrayek = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaTrayek == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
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

      // The root itself is never looked up by id; casting it here gives the public view field.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemTiketBinding((LinearLayout) rootView, imgProduct, layBeli, tvBeli,
          tvBerangkatCode, tvBerangkatName, tvHarga, tvJamBerangkat, tvLabelNaik, tvNamaTrayek,
          tvSeat, tvTujuanCode, tvTujuanName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
