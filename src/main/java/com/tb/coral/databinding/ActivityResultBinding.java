/*
 * Typed holder for the views of the activity_result layout. inflate builds the tree without a
 * parent, and bind casts the root and fetches each child by id. The views are then stored as
 * public final fields for direct access.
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_result, null, false));
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. The six lookups feed the constructor
    // in its parameter order, and two of those parameters are ImageViews, so swapping them would
    // compile silently.
    return new ActivityResultBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.bg),
        rootView.findViewById(R.id.container_space), rootView.findViewById(R.id.iv),
        rootView.findViewById(R.id.result_back), rootView.findViewById(R.id.tv),
        rootView.findViewById(R.id.tv_server));
  }
}
