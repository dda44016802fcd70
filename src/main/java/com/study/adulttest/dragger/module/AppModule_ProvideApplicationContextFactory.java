/*
 * Dagger factory that returns the MyApplication which AppModule provides. Every get call asks the
 * module again, and a null result throws with the non-@Nullable message instead of being passed
 * on.
 */
package com.study.adulttest.dragger.module;

import com.study.adulttest.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApplication> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MyApplication get() {
        return provideApplicationContext(module);
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    public static MyApplication provideApplicationContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
