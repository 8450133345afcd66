/*
 * Binds the single-button message dialog layout, holding its OK text view and two message text
 * views beside the RelativeLayout root. inflate creates the tree and passes its root to bind,
 * which checks btnOK, then txtMessage, then txtMessageDesc in that order. Callers change the text
 * and click behaviour through the public fields and show the tree via getRoot.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class DialogOkOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageDesc;

  private DialogOkOnlyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOK,
      @NonNull TextView txtMessage, @NonNull TextView txtMessageDesc) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.txtMessage = txtMessage;
    this.txtMessageDesc = txtMessageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_ok_only, parent, false);
    // Adding the view by hand here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkOnlyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessageDesc;
      TextView txtMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new DialogOkOnlyBinding((RelativeLayout) rootView, btnOK, txtMessage, txtMessageDesc);
    }
    // If both message views are missing, only txtMessage is named, because it is checked first and
    // the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
