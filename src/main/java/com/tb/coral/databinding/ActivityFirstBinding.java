package com.tb.coral.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View references for the first layout; both fields are set once in the constructor and never
 * change.
 */
public final class ActivityFirstBinding {
  /**
   * The root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ProgressBar pbFirst;
  public ActivityFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbFirst) {
    this.rootView = rootView;
    this.pbFirst = pbFirst;
  }
}
