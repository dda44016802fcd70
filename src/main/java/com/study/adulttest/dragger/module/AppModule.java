/*
 * Holds the application object given at construction and provides it as a singleton binding
 * qualified by ContextLife("Application").
 */
package com.study.adulttest.dragger.module;

import com.study.adulttest.MyApplication;
import com.study.adulttest.dragger.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application Module
 */
@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    MyApplication provideApplicationContext() {
        return application;
    }
}
