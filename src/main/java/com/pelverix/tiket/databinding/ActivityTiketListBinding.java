/*
 * Provides the views of the activity_tiket_list layout as typed fields: a retry control, the
 * layNotFound text, a progress bar, the rv_list_tiket RecyclerView and three header texts. inflate
 * creates the tree and hands the root to bind. bind checks the seven ids in order. It either
 * returns a binding over the root cast to LinearLayout or throws an exception naming the first id
 * it could not find.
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

public final class ActivityTiketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  /**
   * Declared as TextView, so the view with id layNotFound must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView layNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListTiket;

  @NonNull
  public final TextView tvBerangkatCodeHeader;

  @NonNull
  public final TextView tvDateSearch;

  @NonNull
  public final TextView tvTujuanCodeHeader;

  private ActivityTiketListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetry,
      @NonNull TextView layNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvListTiket, @NonNull TextView tvBerangkatCodeHeader,
      @NonNull TextView tvDateSearch, @NonNull TextView tvTujuanCodeHeader) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layNotFound = layNotFound;
    this.progressBar = progressBar;
    this.rvListTiket = rvListTiket;
    this.tvBerangkatCodeHeader = tvBerangkatCodeHeader;
    this.tvDateSearch = tvDateSearch;
    this.tvTujuanCodeHeader = tvTujuanCodeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; parent, when
    // given, still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_tiket_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiketListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Like every lookup here, id is set before the search, so a break leaves it naming this
      // view. If btn_retry exists but layNotFound does not, the message names layNotFound.
      id = R.id.layNotFound;
      TextView layNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layNotFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list_tiket;
      RecyclerView rvListTiket = ViewBindings.findChildViewById(rootView, id);
      if (rvListTiket == null) {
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

      id = R.id.tv_tujuan_code_header;
      TextView tvTujuanCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuanCodeHeader == null) {
        break missingId;
      }

      // Runs only when all seven lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new ActivityTiketListBinding((LinearLayout) rootView, btnRetry, layNotFound,
          progressBar, rvListTiket, tvBerangkatCodeHeader, tvDateSearch, tvTujuanCodeHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
