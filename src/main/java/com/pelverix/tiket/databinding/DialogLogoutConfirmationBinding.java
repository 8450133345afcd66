/*
 * Wraps the logout confirmation dialog layout so callers get its widgets as typed fields instead
 * of looking them up by ID themselves. inflate builds the view tree from the layout resource and
 * hands the root to bind. bind finds two action text views and two message text views, then stores
 * them together with the RelativeLayout root in one immutable object. The constructor is private
 * and bind is its only caller, so an instance exists only when all four views were found; a layout
 * lacking any of them makes bind throw a NullPointerException naming the absent ID.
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

public final class DialogLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogoutConfirmationCancel;

  @NonNull
  public final TextView btnLogoutConfirmationYes;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageDesc;

  private DialogLogoutConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLogoutConfirmationCancel, @NonNull TextView btnLogoutConfirmationYes,
      @NonNull TextView txtMessage, @NonNull TextView txtMessageDesc) {
    this.rootView = rootView;
    this.btnLogoutConfirmationCancel = btnLogoutConfirmationCancel;
    this.btnLogoutConfirmationYes = btnLogoutConfirmationYes;
    this.txtMessage = txtMessage;
    this.txtMessageDesc = txtMessageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root's XML layout parameters are not fitted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching stays false because with true the inflater would return the parent rather than the
    // layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_logout_confirmation, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLogoutConfirmationCancel;
      TextView btnLogoutConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutConfirmationCancel == null) {
        break missingId;
      }

      id = R.id.btnLogoutConfirmationYes;
      TextView btnLogoutConfirmationYes = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutConfirmationYes == null) {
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

      // The cast expects the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogLogoutConfirmationBinding((RelativeLayout) rootView,
          btnLogoutConfirmationCancel, btnLogoutConfirmationYes, txtMessage, txtMessageDesc);
    }
    // id still holds the last ID set before the break. For example, if the cancel view is found
    // but btnLogoutConfirmationYes is not, that second ID's resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
