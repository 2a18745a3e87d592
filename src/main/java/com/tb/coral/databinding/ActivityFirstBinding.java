/*
 * Typed holder for the views of the activity_first layout. inflate builds the view tree with no
 * parent and hands its root to bind. bind casts the root and looks up the progress bar by id, and
 * the resulting object exposes both as final fields.
 */
package com.tb.coral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import com.coral.sure.coll.R;
import androidx.constraintlayout.widget.ConstraintLayout;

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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_first, null, false));
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    return new ActivityFirstBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.pb_first));
  }
}
