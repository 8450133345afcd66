/*
 * Gives typed, non-null access to nine views of the fragment_manifest layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind fetches each child by id in a fixed order, then either
 * hands them all to the private constructor or throws on the first one it cannot find, so an
 * instance never holds a missing view. Every reference is final, so an instance stays tied to the
 * one tree it was bound from.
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

public final class FragmentManifestBinding implements ViewBinding {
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

  @NonNull
  public final View layoutBottom;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvListBooking;

  @NonNull
  public final TextView txtBlankDesc;

  @NonNull
  public final EditText txtSearchRiwayat;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * null-checked.
   */
  private FragmentManifestBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentManifestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManifestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the call returns the
    // layout's own root and not the parent; the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_manifest, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManifestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the view that was not found. The lookups search
    // below rootView, not rootView itself, and run in the listed order, so the first missing view
    // is the one reported.
    missingId: {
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
      EditText txtSearchRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRiwayat == null) {
        break missingId;
      }

      return new FragmentManifestBinding((RelativeLayout) rootView, emptyView, imgSearch, layRv,
          laySearch, layoutBottom, progressBarLoading, rvListBooking, txtBlankDesc,
          txtSearchRiwayat);
    }
    // Example: if emptyView is found but imgSearch is absent, id stays at R.id.imgSearch, and
    // getResourceName returns the package:type/entry form ending in id/imgSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
