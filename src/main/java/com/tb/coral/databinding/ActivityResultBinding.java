package com.tb.coral.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View references for the result screen; every field is final and non-null once built.
 */
public final class ActivityResultBinding {
  /**
   * The root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout containerSpace;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView resultBack;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvServer;

  public ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull FrameLayout containerSpace, @NonNull ImageView iv, @NonNull ImageView resultBack,
      @NonNull TextView tv, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.bg = bg;
    this.containerSpace = containerSpace;
    this.iv = iv;
    this.resultBack = resultBack;
    this.tv = tv;
    this.tvServer = tvServer;
  }
}
