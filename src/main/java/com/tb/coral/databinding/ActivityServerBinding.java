package com.tb.coral.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the server list screen, holding the list and its back button.
 */
public final class ActivityServerBinding {
  /**
   * The root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final ImageView serverBack;

  public ActivityServerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvServer,
      @NonNull ImageView serverBack) {
    this.rootView = rootView;
    this.rvServer = rvServer;
    this.serverBack = serverBack;
  }

  /**
   * Root view of the screen, the one to pass to setContentView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
