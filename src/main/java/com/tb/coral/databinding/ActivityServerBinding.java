/*
 * Typed holder for the views of the activity_server layout. inflate builds the tree with no
 * parent, and bind casts the root and finds the list and the back button by id. The result keeps
 * all three views as final fields.
 */
package com.tb.coral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.coral.sure.coll.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_server, null, false));
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Requires a ConstraintLayout root; the RecyclerView and ImageView are matched to constructor
    // parameters by position.
    return new ActivityServerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.rv_server), rootView.findViewById(R.id.server_back));
  }
}
