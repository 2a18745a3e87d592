/*
 * Typed holder for one list row built from the item layout. It exposes the row's root, image and
 * text views as final fields, filled in by bind.
 */
package com.tb.coral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.coral.sure.coll.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
  /**
   * The root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final TextView tvServer;

  public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivServer,
      @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.ivServer = ivServer;
    this.tvServer = tvServer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attach is
    // always false here. The view is then added to the parent only when attachToParent is true,
    // and the same root is bound either way.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    return new ItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.iv_server),
        rootView.findViewById(R.id.tv_server));
  }
}
