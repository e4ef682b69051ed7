/*
 * Installs the crash-defense mechanism as soon as the base context is attached and passes itself
 * to DefenseManager as the crash callback. Subclasses override the three empty callbacks to react
 * to caught exceptions and to release.
 */
package com.android.tony.defenselib;

import android.app.Application;
import android.content.Context;
import android.support.annotation.CallSuper;

import com.android.tony.defenselib.callback.CrashCallback;

/**
 * 通过继承自DefenseCrashApplication
 * </p>
 * 而实现自定义全局异常捕获
 */
public class DefenseCrashApplication extends Application implements CrashCallback {

  @CallSuper
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Both install calls run right after super.attachBaseContext, which comes before
    // Application.onCreate.
    DefenseManager.install();
    DefenseManager.install(this);
  }

  /**
   * 释放防御机制
   */
  @CallSuper
  public void releaseDefense() {
    DefenseManager.release();
  }

  @Override
  public void onUncaughtException(Thread thread, Throwable throwable, boolean isOnSafeMode) {

  }

  @Override
  public void onRelease() {
  }

  @Override
  public void onException(Throwable throwable) {

  }
}
