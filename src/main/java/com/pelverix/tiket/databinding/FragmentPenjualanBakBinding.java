/*
 * Binds the fragment_penjualan_bak layout, which needs a ConstraintLayout root and one child,
 * llForm. The inflate overloads inflate the layout and pass its root to bind, which builds the
 * binding or throws when llForm is absent.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class FragmentPenjualanBakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llForm;

  private FragmentPenjualanBakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llForm) {
    this.rootView = rootView;
    this.llForm = llForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenjualanBakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenjualanBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the root is added afterwards, and
    // that throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_penjualan_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenjualanBakBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      return new FragmentPenjualanBakBinding((ConstraintLayout) rootView, llForm);
    }
    // The only id that can reach this point is R.id.llForm, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
