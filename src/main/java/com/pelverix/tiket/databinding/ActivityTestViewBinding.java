/*
 * Wraps the activity_test_view layout in an object whose public fields point at its twenty-six
 * required child views, from buttons and text fields to a radio group and a RecyclerView. Either
 * inflate overload creates the view tree and forwards its root to bind. bind resolves the ids one
 * after another and stops at the first that is missing. Only if all are present does it call the
 * private constructor, with the root cast to LinearLayout. The fields are final and set once, so a
 * binding always points at the tree it was bound to.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.pelverix.tiket.R;

public final class ActivityTestViewBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBooking;

  /**
   * Typed as Button, unlike btnBooking and btnPrint, which are TextViews, so the view with id
   * btn_get_value must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnGetValue;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final EditText etCoba;

  /**
   * Uses CurrencyEditText from the cottacush currencyedittext library; bind fails with
   * ClassCastException if the etCurrency2 view in the layout is a plain EditText.
   */
  @NonNull
  public final CurrencyEditText etCurrency2;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layKertas80;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * radioGroup1 and the four RadioButton fields are bound separately, each by its own id, whatever
   * their nesting in the layout, because the lookup searches the whole tree below the root.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rbLunas;

  @NonNull
  public final RadioButton rbPanjar;

  @NonNull
  public final RadioButton rbTransfer;

  @NonNull
  public final RadioButton rbTraveloka;

  @NonNull
  public final RecyclerView rvListPenumpang;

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
  public final TextView tvNamaTrayek;

  @NonNull
  public final TextView tvNoTiket;

  @NonNull
  public final TextView tvTglBerangkat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalHarga;

  @NonNull
  public final TextView tvTujuanCodeHeader;

  private ActivityTestViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBooking,
      @NonNull Button btnGetValue, @NonNull TextView btnPrint, @NonNull EditText etCoba,
      @NonNull CurrencyEditText etCurrency2, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layKertas80, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rbLunas, @NonNull RadioButton rbPanjar,
      @NonNull RadioButton rbTransfer, @NonNull RadioButton rbTraveloka,
      @NonNull RecyclerView rvListPenumpang, @NonNull TextView tvBerangkatCodeHeader,
      @NonNull TextView tvDateSearch, @NonNull TextView tvHarga, @NonNull TextView tvJamBerangkat,
      @NonNull TextView tvJenisBus, @NonNull TextView tvJumPenumpang,
      @NonNull TextView tvNamaTrayek, @NonNull TextView tvNoTiket,
      @NonNull TextView tvTglBerangkat, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalHarga, @NonNull TextView tvTujuanCodeHeader) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnGetValue = btnGetValue;
    this.btnPrint = btnPrint;
    this.etCoba = etCoba;
    this.etCurrency2 = etCurrency2;
    this.layBottom = layBottom;
    this.layKertas80 = layKertas80;
    this.progressBar = progressBar;
    this.radioGroup1 = radioGroup1;
    this.rbLunas = rbLunas;
    this.rbPanjar = rbPanjar;
    this.rbTransfer = rbTransfer;
    this.rbTraveloka = rbTraveloka;
    this.rvListPenumpang = rvListPenumpang;
    this.tvBerangkatCodeHeader = tvBerangkatCodeHeader;
    this.tvDateSearch = tvDateSearch;
    this.tvHarga = tvHarga;
    this.tvJamBerangkat = tvJamBerangkat;
    this.tvJenisBus = tvJenisBus;
    this.tvJumPenumpang = tvJumPenumpang;
    this.tvNamaTrayek = tvNamaTrayek;
    this.tvNoTiket = tvNoTiket;
    this.tvTglBerangkat = tvTglBerangkat;
    this.tvTitle = tvTitle;
    this.tvTotalHarga = tvTotalHarga;
    this.tvTujuanCodeHeader = tvTujuanCodeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no layout parameters from one; it can be added to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent rather
    // than the layout root that bind and getRoot need.
    View root = inflater.inflate(R.layout.activity_test_view, parent, false);
    // Attaching is done by hand only on request; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the message names the
      // first missing view in that order. For example, with btn_booking present and btn_get_value
      // absent, id is R.id.btn_get_value when the block is left.
      id = R.id.btn_booking;
      TextView btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btn_get_value;
      Button btnGetValue = ViewBindings.findChildViewById(rootView, id);
      if (btnGetValue == null) {
        break missingId;
      }

      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.etCoba;
      EditText etCoba = ViewBindings.findChildViewById(rootView, id);
      if (etCoba == null) {
        break missingId;
      }

      id = R.id.etCurrency2;
      // The generic result of findChildViewById is cast to CurrencyEditText at this assignment,
      // which is where a type mismatch in the layout would surface.
      CurrencyEditText etCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (etCurrency2 == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_kertas_80;
      RelativeLayout layKertas80 = ViewBindings.findChildViewById(rootView, id);
      if (layKertas80 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rbLunas;
      RadioButton rbLunas = ViewBindings.findChildViewById(rootView, id);
      if (rbLunas == null) {
        break missingId;
      }

      id = R.id.rbPanjar;
      RadioButton rbPanjar = ViewBindings.findChildViewById(rootView, id);
      if (rbPanjar == null) {
        break missingId;
      }

      id = R.id.rbTransfer;
      RadioButton rbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rbTransfer == null) {
        break missingId;
      }

      id = R.id.rbTraveloka;
      RadioButton rbTraveloka = ViewBindings.findChildViewById(rootView, id);
      if (rbTraveloka == null) {
        break missingId;
      }

      id = R.id.rv_list_penumpang;
      RecyclerView rvListPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (rvListPenumpang == null) {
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

      id = R.id.tv_total_harga;
      TextView tvTotalHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHarga == null) {
        break missingId;
      }

      id = R.id.tv_tujuan_code_header;
      TextView tvTujuanCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuanCodeHeader == null) {
        break missingId;
      }

      // Only reached after all twenty-six ids resolved; the LinearLayout cast assumes the layout's
      // root element is a LinearLayout.
      return new ActivityTestViewBinding((LinearLayout) rootView, btnBooking, btnGetValue, btnPrint,
          etCoba, etCurrency2, layBottom, layKertas80, progressBar, radioGroup1, rbLunas, rbPanjar,
          rbTransfer, rbTraveloka, rvListPenumpang, tvBerangkatCodeHeader, tvDateSearch, tvHarga,
          tvJamBerangkat, tvJenisBus, tvJumPenumpang, tvNamaTrayek, tvNoTiket, tvTglBerangkat,
          tvTitle, tvTotalHarga, tvTujuanCodeHeader);
    }
    // Converts the id to its full resource name, for example "com.pelverix.tiket:id/etCoba", so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with this NullPointerException and no binding is returned, so
    // callers never hold a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
