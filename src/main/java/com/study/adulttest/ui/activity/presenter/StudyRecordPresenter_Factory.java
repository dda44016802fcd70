/*
 * Provides StudyRecordPresenter objects to Dagger. The stateless factory is one shared INSTANCE
 * from create(), and get() or newStudyRecordPresenter() returns a new presenter each time.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class StudyRecordPresenter_Factory implements Factory<StudyRecordPresenter> {
  private static final StudyRecordPresenter_Factory INSTANCE = new StudyRecordPresenter_Factory();

  @Override
  public StudyRecordPresenter get() {
    return new StudyRecordPresenter();
  }

  public static StudyRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static StudyRecordPresenter newStudyRecordPresenter() {
    return new StudyRecordPresenter();
  }
}
