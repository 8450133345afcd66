/*
 * Binds the four TextViews of the R.layout.item_manifest_penumpang layout, whose root is a
 * LinearLayout, to final fields. The inflate overloads create the tree and defer to bind, which
 * finds the children by id in order and either throws a NullPointerException for the first missing
 * one or returns the finished object.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class ItemManifestPenumpangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgenName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTujuan;

  /**
   * Same object as the root, since bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout view;

  private ItemManifestPenumpangBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgenName, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvTujuan, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.tvAgenName = tvAgenName;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTujuan = tvTujuan;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManifestPenumpangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManifestPenumpangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; it is added to parent
    // below only when asked, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_manifest_penumpang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManifestPenumpangBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_agen_name;
      TextView tvAgenName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgenName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tujuan;
      TextView tvTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuan == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemManifestPenumpangBinding((LinearLayout) rootView, tvAgenName, tvName, tvNo,
          tvTujuan, view);
    }
    // Reached only by a break, with id holding the first missing child; if tv_name and tv_no were
    // both absent, tv_name is checked first and the message ends in
    // "com.pelverix.tiket:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
