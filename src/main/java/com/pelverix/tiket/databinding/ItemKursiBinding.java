/*
 * Holds direct references to the child views of the R.layout.item_kursi layout, whose root must be
 * a LinearLayout, so callers reach them without repeated id lookups. Either inflate overload
 * creates the view tree and hands it to bind, which finds every required child by id and fails
 * with a NullPointerException naming the first missing one. bind can also be called on a tree
 * inflated elsewhere. The resulting object keeps no state beyond these final references, and
 * getRoot and view both return the same root LinearLayout.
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

/**
 * Instances are only made by bind through the private constructor, so every public field is
 * non-null once an instance exists; the object keeps no lookup state of its own.
 */
public final class ItemKursiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five ImageViews, img1 to img5, each bound from the id of the same name; the numbering
   * matches the lay, laySeat, tvLine and tvText groups below, but nothing in this class links
   * them.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  /**
   * lay1 to lay5 come from ids lay_1 to lay_5; the underscore in the id is dropped in the field
   * name.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final LinearLayout lay5;

  /**
   * laySeat1 to laySeat5 are bound from ids lay_seat1 to lay_seat5.
   */
  @NonNull
  public final LinearLayout laySeat1;

  @NonNull
  public final LinearLayout laySeat2;

  @NonNull
  public final LinearLayout laySeat3;

  @NonNull
  public final LinearLayout laySeat4;

  @NonNull
  public final LinearLayout laySeat5;

  /**
   * tvLine1 to tvLine5 come from ids tv_line_1 to tv_line_5.
   */
  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  @NonNull
  public final TextView tvLine5;

  @NonNull
  public final TextView tvPintu1;

  /**
   * tvText has no number while the next four carry 2 to 5, all bound from ids tv_text to tv_text5.
   */
  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  /**
   * Not a child lookup: bind sets this to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Only stores the references and checks nothing, so bind is where the non-null rule is enforced.
   */
  private ItemKursiBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull LinearLayout lay3, @NonNull LinearLayout lay4, @NonNull LinearLayout lay5,
      @NonNull LinearLayout laySeat1, @NonNull LinearLayout laySeat2, @NonNull LinearLayout laySeat3,
      @NonNull LinearLayout laySeat4, @NonNull LinearLayout laySeat5, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvLine3, @NonNull TextView tvLine4,
      @NonNull TextView tvLine5, @NonNull TextView tvPintu1, @NonNull TextView tvText,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull TextView tvText5, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.laySeat1 = laySeat1;
    this.laySeat2 = laySeat2;
    this.laySeat3 = laySeat3;
    this.laySeat4 = laySeat4;
    this.laySeat5 = laySeat5;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.tvPintu1 = tvPintu1;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.view = view;
  }

  /**
   * Returns the inflated root, typed as LinearLayout because bind casts the root to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the view
   * is attached nowhere; the caller must add it itself.
   */
  @NonNull
  public static ItemKursiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKursiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a non-null parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.item_kursi, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly; the view
    // is bound whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, img1 first and tvText5 last, so if both lay_2 and
   * tv_pintu1 were absent the error would name lay_2.
   */
  @NonNull
  public static ItemKursiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay_3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay_4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.lay_5;
      LinearLayout lay5 = ViewBindings.findChildViewById(rootView, id);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.lay_seat1;
      LinearLayout laySeat1 = ViewBindings.findChildViewById(rootView, id);
      if (laySeat1 == null) {
        break missingId;
      }

      id = R.id.lay_seat2;
      LinearLayout laySeat2 = ViewBindings.findChildViewById(rootView, id);
      if (laySeat2 == null) {
        break missingId;
      }

      id = R.id.lay_seat3;
      LinearLayout laySeat3 = ViewBindings.findChildViewById(rootView, id);
      if (laySeat3 == null) {
        break missingId;
      }

      id = R.id.lay_seat4;
      LinearLayout laySeat4 = ViewBindings.findChildViewById(rootView, id);
      if (laySeat4 == null) {
        break missingId;
      }

      id = R.id.lay_seat5;
      LinearLayout laySeat5 = ViewBindings.findChildViewById(rootView, id);
      if (laySeat5 == null) {
        break missingId;
      }

      id = R.id.tv_line_1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line_3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_line_4;
      TextView tvLine4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tv_line_5;
      TextView tvLine5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine5 == null) {
        break missingId;
      }

      id = R.id.tv_pintu1;
      TextView tvPintu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPintu1 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all the child checks have passed.
      LinearLayout view = (LinearLayout) rootView;

      // The same root is passed twice, once as the private rootView and once as the public view
      // field.
      return new ItemKursiBinding((LinearLayout) rootView, img1, img2, img3, img4, img5, lay1, lay2,
          lay3, lay4, lay5, laySeat1, laySeat2, laySeat3, laySeat4, laySeat5, tvLine1, tvLine2,
          tvLine3, tvLine4, tvLine5, tvPintu1, tvText, tvText2, tvText3, tvText4, tvText5, view);
    }
    // Reached only through a break, when id holds the first missing view's id. getResourceName
    // gives the package:type/entry form, so a missing img3 yields a message ending in
    // "com.pelverix.tiket:id/img3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
