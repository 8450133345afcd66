/*
 * Binds the row layout, a LinearLayout root holding one ImageView and one TextView. inflate
 * creates the tree and defers to bind, which finds icon and then weekofday and throws naming the
 * first one absent. There is no public field for the root, so getRoot is the only way to reach it.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView weekofday;

  private RowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView weekofday) {
    this.rootView = rootView;
    this.icon = icon;
    this.weekofday = weekofday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the row root; attaching to parent follows by
    // hand.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If icon is found but weekofday is not, id ends as R.id.weekofday and the exception names that
   * id.
   */
  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.weekofday;
      TextView weekofday = ViewBindings.findChildViewById(rootView, id);
      if (weekofday == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root fails after
      // the lookups, not before them.
      return new RowBinding((LinearLayout) rootView, icon, weekofday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
