/*
 * Binds the fragment_report layout: a ConstraintLayout root holding an AppBarLayout, llForm, a
 * TabLayout and a ViewPager. The inflate overloads inflate the layout and pass its root to bind,
 * which fetches the four views in order and throws on the first one absent. bind only looks the
 * views up; it does not connect the TabLayout to the ViewPager or set an adapter.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelverix.tiket.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarKonsultasi;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final TabLayout tabLayoutReport;

  @NonNull
  public final ViewPager viewpagerKonsultasi;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarKonsultasi, @NonNull LinearLayout llForm,
      @NonNull TabLayout tabLayoutReport, @NonNull ViewPager viewpagerKonsultasi) {
    this.rootView = rootView;
    this.appbarKonsultasi = appbarKonsultasi;
    this.llForm = llForm;
    this.tabLayoutReport = tabLayoutReport;
    this.viewpagerKonsultasi = viewpagerKonsultasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root rather than the parent, keeping
    // getRoot pointed at this layout.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits with id set to the failed lookup. For example, with appbar_konsultasi present
    // but llForm absent, id is R.id.llForm and the message names llForm.
    missingId: {
      id = R.id.appbar_konsultasi;
      AppBarLayout appbarKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (appbarKonsultasi == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.tab_layout_report;
      TabLayout tabLayoutReport = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutReport == null) {
        break missingId;
      }

      id = R.id.viewpager_konsultasi;
      ViewPager viewpagerKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerKonsultasi == null) {
        break missingId;
      }

      return new FragmentReportBinding((ConstraintLayout) rootView, appbarKonsultasi, llForm,
          tabLayoutReport, viewpagerKonsultasi);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
