/*
 * Typed holder for the views of the activity_main layout. inflate builds the tree without a parent
 * and passes the root to bind. bind looks up each child by id and hands the views positionally to
 * the constructor, which copies them into public final fields. Callers then reach views through
 * these fields instead of repeating id lookups.
 */
package com.tb.coral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.coral.sure.coll.R;
import androidx.constraintlayout.widget.ConstraintLayout;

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
   * The constructor does no lookups itself, so bind or a caller must supply views already found in
   * the same hierarchy.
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToParent false returns the layout's own root
    // unattached, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor exactly: many neighbouring parameters share a
    // type, so a swap still compiles but wires the wrong view to a field. The root must be a
    // ConstraintLayout or the cast throws ClassCastException, and each id must exist under it,
    // since findViewById returns null for an absent id.
    return new ActivityMainBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.bg_con),
        rootView.findViewById(R.id.bg_server), rootView.findViewById(R.id.con_state),
        rootView.findViewById(R.id.con_time), rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.iv_con), rootView.findViewById(R.id.iv_down),
        rootView.findViewById(R.id.iv_rocket), rootView.findViewById(R.id.iv_server),
        rootView.findViewById(R.id.iv_up), rootView.findViewById(R.id.title_time),
        rootView.findViewById(R.id.tv_down), rootView.findViewById(R.id.tv_down_unit),
        rootView.findViewById(R.id.tv_server), rootView.findViewById(R.id.tv_up),
        rootView.findViewById(R.id.tv_up_unit), rootView.findViewById(R.id.view_top));
  }
}
