/*
 * Binds a dialog that pairs a search row with a list: an ImageButton and EditText for the query, a
 * RecyclerView for results, and title and description text views, all under a RelativeLayout root.
 * inflate creates the tree from the layout resource and hands the root to bind. bind looks each
 * view up by ID, stops at the first one that is missing, and otherwise returns a single object
 * whose public final fields give callers direct access to the widgets.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class DialogTujuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearchHome;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMessageDesc;

  @NonNull
  public final EditText txtSearchHome;

  private DialogTujuanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSearchHome, @NonNull RecyclerView rvList, @NonNull TextView tvTitle,
      @NonNull TextView txtMessageDesc, @NonNull EditText txtSearchHome) {
    this.rootView = rootView;
    this.btnSearchHome = btnSearchHome;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.txtMessageDesc = txtMessageDesc;
    this.txtSearchHome = txtSearchHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTujuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot where it is needed, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTujuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to fit the root's layout parameters; attaching it is handled
    // separately below.
    View root = inflater.inflate(R.layout.dialog_tujuan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTujuanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so the search button's ID is reported before any other missing
      // ID.
      id = R.id.btn_search_home;
      // The generic lookup is cast to ImageButton when assigned, so a view of an unrelated type
      // under this ID throws ClassCastException instead of breaking out.
      ImageButton btnSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchHome == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Only the RecyclerView widget is bound here; the adapter and layout manager are left for
      // the caller to set.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMessageDesc;
      TextView txtMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDesc == null) {
        break missingId;
      }

      id = R.id.txt_search_home;
      EditText txtSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchHome == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogTujuanBinding((RelativeLayout) rootView, btnSearchHome, rvList, tvTitle,
          txtMessageDesc, txtSearchHome);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
