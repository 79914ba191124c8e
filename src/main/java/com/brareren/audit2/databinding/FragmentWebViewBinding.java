/*
 * Gives typed access to the two views of R.layout.fragment_web_view, a ProgressBar and a WebView
 * under a RelativeLayout root. inflate creates the tree detached, optionally adds it to parent,
 * and then delegates to bind. bind returns a binding only when both ids are found.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wvSite;

  private FragmentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView wvSite) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.wvSite = wvSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is returned. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // progressBar is searched first, so if both views are absent the message names progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wv_site;
      WebView wvSite = ViewBindings.findChildViewById(rootView, id);
      if (wvSite == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after both lookups succeed.
      return new FragmentWebViewBinding((RelativeLayout) rootView, progressBar, wvSite);
    }
    // Reached only by a break, with id left on the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
