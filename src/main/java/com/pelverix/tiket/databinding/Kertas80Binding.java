/*
 * Binds the kertas_80 layout, whose root is a RelativeLayout, to six final fields: the root itself
 * under layKertas80 and five TextViews. The inflate overloads create the tree and delegate to
 * bind. bind checks the root's type first, then finds each TextView by id and throws when one is
 * missing.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class Kertas80Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout itself, the same object as rootView, not a child view.
   */
  @NonNull
  public final RelativeLayout layKertas80;

  @NonNull
  public final TextView tvJamBerangkat;

  @NonNull
  public final TextView tvNamaTrayek;

  @NonNull
  public final TextView tvNoTiket;

  @NonNull
  public final TextView tvTglBerangkat;

  @NonNull
  public final TextView tvTitle;

  private Kertas80Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layKertas80,
      @NonNull TextView tvJamBerangkat, @NonNull TextView tvNamaTrayek, @NonNull TextView tvNoTiket,
      @NonNull TextView tvTglBerangkat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layKertas80 = layKertas80;
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvNamaTrayek = tvNamaTrayek;
    this.tvNoTiket = tvNoTiket;
    this.tvTglBerangkat = tvTglBerangkat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Kertas80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Kertas80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the RelativeLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.kertas_80, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is tv_jam_berangkat, tv_nama_trayek, tv_no_tiket, tv_tgl_berangkat, tv_title. If
   * tv_tgl_berangkat is missing, the first three succeed and id points at it when the exception is
   * built.
   */
  @NonNull
  public static Kertas80Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked; a lookup by id would not work here, because
      // findChildViewById does not match the root view itself.
      RelativeLayout layKertas80 = (RelativeLayout) rootView;

      id = R.id.tv_jam_berangkat;
      TextView tvJamBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvJamBerangkat == null) {
        break missingId;
      }

      id = R.id.tv_nama_trayek;
      TextView tvNamaTrayek = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaTrayek == null) {
        break missingId;
      }

      id = R.id.tv_no_tiket;
      TextView tvNoTiket = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTiket == null) {
        break missingId;
      }

      id = R.id.tv_tgl_berangkat;
      TextView tvTglBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (tvTglBerangkat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and both constructor arguments refer to the same
      // RelativeLayout.
      return new Kertas80Binding((RelativeLayout) rootView, layKertas80, tvJamBerangkat,
          tvNamaTrayek, tvNoTiket, tvTglBerangkat, tvTitle);
    }
    // Example message: "Missing required view with ID: com.pelverix.tiket:id/tv_no_tiket".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
