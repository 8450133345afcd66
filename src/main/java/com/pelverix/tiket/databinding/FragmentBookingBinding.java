/*
 * Binds the booking list screen: a RecyclerView for the bookings, an empty-state layout with its
 * description text, a search row built from an ImageView and an EditText, a loading ProgressBar
 * and a bottom view, all under a RelativeLayout root. inflate creates the tree and hands its root
 * to bind. bind checks nine child IDs in a fixed order and throws on the first one that is absent.
 * The resulting object keeps every view in public final fields, so callers can switch between the
 * list, empty and loading states directly.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layRv;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * Typed as a plain View, so any widget class under this ID is accepted and only View methods are
   * available on it.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvListBooking;

  @NonNull
  public final TextView txtBlankDesc;

  /**
   * Typed as EditText, so text listeners and input settings can be applied to it directly.
   */
  @NonNull
  public final EditText txtSearchRiwayat;

  private FragmentBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgSearch, @NonNull LinearLayout layRv,
      @NonNull LinearLayout laySearch, @NonNull View layoutBottom,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvListBooking,
      @NonNull TextView txtBlankDesc, @NonNull EditText txtSearchRiwayat) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgSearch = imgSearch;
    this.layRv = layRv;
    this.laySearch = laySearch;
    this.layoutBottom = layoutBottom;
    this.progressBarLoading = progressBarLoading;
    this.rvListBooking = rvListBooking;
    this.txtBlankDesc = txtBlankDesc;
    this.txtSearchRiwayat = txtSearchRiwayat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching here would make the inflater
    // return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first check; if several IDs are absent, the earliest one in this sequence is reported.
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
      // Because the target type is View, this lookup can fail only when the ID is absent, not when
      // the widget class differs.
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

      id = R.id.txt_blank_desc;
      TextView txtBlankDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBlankDesc == null) {
        break missingId;
      }

      id = R.id.txt_search_riwayat;
      // Last lookup; txt_search_riwayat is reported only when the eight earlier views are all
      // present.
      EditText txtSearchRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRiwayat == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root, otherwise ClassCastException is thrown.
      return new FragmentBookingBinding((RelativeLayout) rootView, emptyView, imgSearch, layRv,
          laySearch, layoutBottom, progressBarLoading, rvListBooking, txtBlankDesc,
          txtSearchRiwayat);
    }
    // For example, a layout without rv_list_booking but with all earlier views reports that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
