/*
 * Holds typed references to the views of the item_penumpang layout. That layout is a LinearLayout
 * with one CheckBox, one CurrencyEditText, three EditTexts, two nested LinearLayouts, a
 * RadioGroup, four RadioButtons and three TextViews. Both inflate overloads build the view tree
 * and pass its root to bind, and callers who already have a tree can call bind on it directly.
 * bind resolves each required child by id and throws at the first one it cannot find, so any
 * instance it returns has every field set. The fields are final and fixed at construction, and
 * getRoot returns the same root that bind received.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.pelverix.tiket.R;

/**
 * Instances come only from the static methods below, because the constructor is private.
 */
public final class ItemPenumpangBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; getRoot returns it, and it is the same object as the public
   * view field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckCopy;

  @NonNull
  public final CurrencyEditText etDiskon;

  @NonNull
  public final EditText etKet;

  @NonNull
  public final EditText etNamaPenumpang;

  @NonNull
  public final EditText etTelp;

  @NonNull
  public final LinearLayout layDiskon;

  @NonNull
  public final LinearLayout layStatusBayar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLunas;

  @NonNull
  public final RadioButton rbPanjar;

  @NonNull
  public final RadioButton rbTransfer;

  @NonNull
  public final RadioButton rbTraveloka;

  @NonNull
  public final TextView tvLabelDiskon;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoKursi;

  /**
   * Same object as rootView, exposed publicly; bind fills it by casting rootView a second time.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ItemPenumpangBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckCopy,
      @NonNull CurrencyEditText etDiskon, @NonNull EditText etKet,
      @NonNull EditText etNamaPenumpang, @NonNull EditText etTelp,
      @NonNull LinearLayout layDiskon, @NonNull LinearLayout layStatusBayar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLunas,
      @NonNull RadioButton rbPanjar, @NonNull RadioButton rbTransfer,
      @NonNull RadioButton rbTraveloka, @NonNull TextView tvLabelDiskon, @NonNull TextView tvNo,
      @NonNull TextView tvNoKursi, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.ckCopy = ckCopy;
    this.etDiskon = etDiskon;
    this.etKet = etKet;
    this.etNamaPenumpang = etNamaPenumpang;
    this.etTelp = etTelp;
    this.layDiskon = layDiskon;
    this.layStatusBayar = layStatusBayar;
    this.radioGroup = radioGroup;
    this.rbLunas = rbLunas;
    this.rbPanjar = rbPanjar;
    this.rbTransfer = rbTransfer;
    this.rbTraveloka = rbTraveloka;
    this.tvLabelDiskon = tvLabelDiskon;
    this.tvNo = tvNo;
    this.tvNoKursi = tvNoKursi;
    this.view = view;
  }

  /**
   * The view to add to a container or return from an adapter; after either inflate overload it is
   * the layout's own root, never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static ItemPenumpangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPenumpangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and bind needs that root; a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.item_penumpang, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent calls
    // addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order the fields are declared. For example, if rbPanjar is absent, the
   * nine lookups from ckCopy to rbLunas succeed, id is left at R.id.rbPanjar, and the later ids
   * are never searched. rootView must be a LinearLayout, and the cast that checks this runs only
   * after every lookup has passed.
   */
  @NonNull
  public static ItemPenumpangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ckCopy;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id.
      CheckBox ckCopy = ViewBindings.findChildViewById(rootView, id);
      if (ckCopy == null) {
        break missingId;
      }

      id = R.id.et_diskon;
      CurrencyEditText etDiskon = ViewBindings.findChildViewById(rootView, id);
      if (etDiskon == null) {
        break missingId;
      }

      id = R.id.et_ket;
      EditText etKet = ViewBindings.findChildViewById(rootView, id);
      if (etKet == null) {
        break missingId;
      }

      id = R.id.et_nama_penumpang;
      EditText etNamaPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (etNamaPenumpang == null) {
        break missingId;
      }

      id = R.id.et_telp;
      EditText etTelp = ViewBindings.findChildViewById(rootView, id);
      if (etTelp == null) {
        break missingId;
      }

      id = R.id.lay_diskon;
      LinearLayout layDiskon = ViewBindings.findChildViewById(rootView, id);
      if (layDiskon == null) {
        break missingId;
      }

      id = R.id.lay_status_bayar;
      LinearLayout layStatusBayar = ViewBindings.findChildViewById(rootView, id);
      if (layStatusBayar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.tv_label_diskon;
      TextView tvLabelDiskon = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiskon == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no_kursi;
      TextView tvNoKursi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKursi == null) {
        break missingId;
      }

      // The root is not looked up by id; the same object fills both rootView and view.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemPenumpangBinding((LinearLayout) rootView, ckCopy, etDiskon, etKet,
          etNamaPenumpang, etTelp, layDiskon, layStatusBayar, radioGroup, rbLunas, rbPanjar,
          rbTransfer, rbTraveloka, tvLabelDiskon, tvNo, tvNoKursi, view);
    }
    // Reached only through a break, so id always holds the id that failed. Example message:
    // "Missing required view with ID: com.pelverix.tiket:id/et_telp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
