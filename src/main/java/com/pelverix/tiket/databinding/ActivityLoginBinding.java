/*
 * Binds the activity_login layout to seven final fields beneath a LinearLayout root: two Buttons,
 * two EditTexts, an ImageView, a ProgressBar and a TextView. Either inflate overload builds the
 * tree and delegates to bind. bind resolves every child by id and returns a binding only when all
 * seven exist; otherwise it throws, naming the first id not found.
 */
package com.pelverix.tiket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelverix.tiket.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDaftar;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvKlikDisini;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnDaftar,
      @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView imgEye, @NonNull ProgressBar progressBar, @NonNull TextView tvKlikDisini) {
    this.rootView = rootView;
    this.btnDaftar = btnDaftar;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgEye = imgEye;
    this.progressBar = progressBar;
    this.tvKlikDisini = tvKlikDisini;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the parent only provides layout params and addView does the
    // attaching. A null parent combined with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID still held in id.
    int id;
    // Checks run btn_daftar, btn_login, et_password, et_username, imgEye, progressBar,
    // tv_klik_disini. If et_password and tv_klik_disini are both missing, the break at et_password
    // leaves its id in id, and only it is reported.
    missingId: {
      id = R.id.btn_daftar;
      Button btnDaftar = ViewBindings.findChildViewById(rootView, id);
      if (btnDaftar == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_klik_disini;
      TextView tvKlikDisini = ViewBindings.findChildViewById(rootView, id);
      if (tvKlikDisini == null) {
        break missingId;
      }

      // Only reached with all seven views found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnDaftar, btnLogin, etPassword,
          etUsername, imgEye, progressBar, tvKlikDisini);
    }
    // Converts the stored int to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
