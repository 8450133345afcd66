/*
 * Binds the view_empty_data layout, a LinearLayout root with one required TextView. inflate builds
 * the tree and passes its root to bind, which looks up txt_blank_desc and throws with that id's
 * resource name when it is missing.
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

public final class ViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlankDesc;

  private ViewEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBlankDesc) {
    this.rootView = rootView;
    this.txtBlankDesc = txtBlankDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDataBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the code after the block can name it; with a single lookup,
    // it can only be R.id.txt_blank_desc there.
    int id;
    missingId: {
      id = R.id.txt_blank_desc;
      TextView txtBlankDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBlankDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewEmptyDataBinding((LinearLayout) rootView, txtBlankDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
