/*
 * Holds typed references to fourteen views of the fragment_penjualan layout, rooted at a
 * RelativeLayout. Either inflate overload inflates that layout and forwards its root to bind, and
 * bind may also be called directly on a root built elsewhere. bind resolves the ids one after
 * another and calls the private constructor only when every lookup succeeds; otherwise it throws,
 * naming the first absent id. The fields are public and final, so callers read them directly and
 * an instance cannot be rebound to a new tree.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class FragmentPenjualanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTampilkan;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layDateSampai;

  @NonNull
  public final LinearLayout layRv;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final View layoutBottom;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvListBooking;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSampaiDate;

  @NonNull
  public final TextView txtBlankDesc;

  @NonNull
  public final EditText txtSearchRiwayat;

  /**
   * Private and reached only from bind, which passes the views in this parameter order after
   * null-checking each one.
   */
  private FragmentPenjualanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTampilkan,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgSearch, @NonNull LinearLayout layDate,
      @NonNull LinearLayout layDateSampai, @NonNull LinearLayout layRv,
      @NonNull LinearLayout laySearch, @NonNull View layoutBottom,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvListBooking,
      @NonNull TextView tvDate, @NonNull TextView tvSampaiDate, @NonNull TextView txtBlankDesc,
      @NonNull EditText txtSearchRiwayat) {
    this.rootView = rootView;
    this.btnTampilkan = btnTampilkan;
    this.emptyView = emptyView;
    this.imgSearch = imgSearch;
    this.layDate = layDate;
    this.layDateSampai = layDateSampai;
    this.layRv = layRv;
    this.laySearch = laySearch;
    this.layoutBottom = layoutBottom;
    this.progressBarLoading = progressBarLoading;
    this.rvListBooking = rvListBooking;
    this.tvDate = tvDate;
    this.tvSampaiDate = tvSampaiDate;
    this.txtBlankDesc = txtBlankDesc;
    this.txtSearchRiwayat = txtSearchRiwayat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenjualanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenjualanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns this layout's root, which bind needs,
    // instead of the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_penjualan, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the binding's root as the inflated view; a null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenjualanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id still set to the failed lookup.
    // findChildViewById searches the descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.btn_tampilkan;
      Button btnTampilkan = ViewBindings.findChildViewById(rootView, id);
      if (btnTampilkan == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lay_date;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_date_sampai;
      LinearLayout layDateSampai = ViewBindings.findChildViewById(rootView, id);
      if (layDateSampai == null) {
        break missingId;
      }

      id = R.id.layRv;
      LinearLayout layRv = ViewBindings.findChildViewById(rootView, id);
      if (layRv == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rv_list_booking;
      RecyclerView rvListBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvListBooking == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // tvDate is looked up before tvSampaiDate, so if both are absent only tv_date is reported.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sampai_date;
      TextView tvSampaiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSampaiDate == null) {
        break missingId;
      }

      id = R.id.txt_blank_desc;
      TextView txtBlankDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBlankDesc == null) {
        break missingId;
      }

      id = R.id.txt_search_riwayat;
      EditText txtSearchRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRiwayat == null) {
        break missingId;
      }

      return new FragmentPenjualanBinding((RelativeLayout) rootView, btnTampilkan, emptyView,
          imgSearch, layDate, layDateSampai, layRv, laySearch, layoutBottom, progressBarLoading,
          rvListBooking, tvDate, tvSampaiDate, txtBlankDesc, txtSearchRiwayat);
    }
    // Example: if btn_tampilkan is found but emptyView is not, id stays at R.id.emptyView, so the
    // message ends in id/emptyView in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
