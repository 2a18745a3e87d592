package com.tb.coral.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views for one list row; getRoot returns the row's top-level view.
 */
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

  /**
   * Root view of the row, the one to hand to a list adapter.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
