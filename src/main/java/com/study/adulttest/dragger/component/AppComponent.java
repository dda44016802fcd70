/*
 * Root Singleton Dagger component built from AppModule, exposing only the application object,
 * which ActivityComponent reads through its dependency.
 */
package com.study.adulttest.dragger.component;

import com.study.adulttest.MyApplication;
import com.study.adulttest.dragger.ContextLife;
import com.study.adulttest.dragger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    @ContextLife("Application")  // 全局的ApplicationContext,单例
    MyApplication getContext();  //提供app的全局context


}
