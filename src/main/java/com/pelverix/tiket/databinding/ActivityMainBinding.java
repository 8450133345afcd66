/*
 * Gives typed access to the views of the activity_main layout without findViewById calls or casts
 * at each use. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * nine required children by id in a fixed order and hands them, with the root, to the private
 * constructor. The first child it cannot find ends the lookup with a NullPointerException naming
 * that id, so a returned binding has every field set. bind also casts the root to RelativeLayout,
 * so the layout's top element must be one.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelverix.tiket.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the private constructor, which only bind calls and only after
   * every lookup succeeded, so none of them is null on a returned instance.
   */
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final FloatingActionButton fabTicket;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDdp;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavView, @NonNull TextView btnBack,
      @NonNull CoordinatorLayout coorLayout, @NonNull FloatingActionButton fabTicket,
      @NonNull FrameLayout fragmentContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDdp, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavView = bottomNavView;
    this.btnBack = btnBack;
    this.coorLayout = coorLayout;
    this.fabTicket = fabTicket;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.tvDdp = tvDdp;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs. A non-null parent still supplies LayoutParams. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Checks run in field order, so when several views are absent only the first is reported. For
    // example, with both tabLayout and tvDdp missing, id holds R.id.tabLayout at the break and the
    // message names tabLayout.
    missingId: {
      id = R.id.bottomAppBar;
      // findChildViewById returns null instead of throwing when nothing under rootView has the id,
      // and that null is what lets each step fall through to the break.
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.coorLayout;
      CoordinatorLayout coorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorLayout == null) {
        break missingId;
      }

      id = R.id.fabTicket;
      FloatingActionButton fabTicket = ViewBindings.findChildViewById(rootView, id);
      if (fabTicket == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDdp;
      TextView tvDdp = ViewBindings.findChildViewById(rootView, id);
      if (tvDdp == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view message, even though all children were found.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomAppBar, bottomNavView,
          btnBack, coorLayout, fabTicket, fragmentContainer, tabLayout, tvDdp, viewPager2);
    }
    // Gives the full resource name, e.g. "com.pelverix.tiket:id/tabLayout", so the message names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
