package com.tb.coral.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View references for the main screen layout.
 */
public final class ActivityMainBinding {
  /**
   * The root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgCon;

  @NonNull
  public final View bgServer;

  @NonNull
  public final TextView conState;

  @NonNull
  public final TextView conTime;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCon;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvDownUnit;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvUpUnit;

  @NonNull
  public final View viewTop;

  /**
   * ivDown, ivUp and titleTime are accepted but not stored, so no field exposes those views.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCon,
      @NonNull View bgServer, @NonNull TextView conState, @NonNull TextView conTime,
      @NonNull FrameLayout container, @NonNull ImageView ivCon, @NonNull ImageView ivDown,
      @NonNull ImageView ivRocket, @NonNull ImageView ivServer, @NonNull ImageView ivUp,
      @NonNull TextView titleTime, @NonNull TextView tvDown, @NonNull TextView tvDownUnit,
      @NonNull TextView tvServer, @NonNull TextView tvUp, @NonNull TextView tvUpUnit,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.bgCon = bgCon;
    this.bgServer = bgServer;
    this.conState = conState;
    this.conTime = conTime;
    this.container = container;
    this.ivCon = ivCon;
    this.ivRocket = ivRocket;
    this.ivServer = ivServer;
    this.tvDown = tvDown;
    this.tvDownUnit = tvDownUnit;
    this.tvServer = tvServer;
    this.tvUp = tvUp;
    this.tvUpUnit = tvUpUnit;
    this.viewTop = viewTop;
  }
}
