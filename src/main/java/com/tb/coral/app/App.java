package com.tb.coral.app;

import android.app.Application;

import com.tb.coral.tba.TbaUtilKt;

/**
 * The application: holds the process-wide instance and registers the screen life tracking once.
 */
public class App extends Application {
  /**
   * Set in onCreate, so it is null until Application.onCreate has run.
   */
  public static App instance;

  public static App getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // Application.onCreate runs once per process, so the tracker is registered once.
    registerActivityLifecycleCallbacks(new AppLifeManager());
  }

  public String getAndroidId() {
    return TbaUtilKt.getAndroidId(this);
  }
}
