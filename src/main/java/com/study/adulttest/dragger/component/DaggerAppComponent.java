/*
 * Builds the application-level component: its Builder requires an AppModule, and the component
 * wraps that module's application factory in a DoubleCheck provider so that getContext hands back
 * one cached MyApplication.
 */
package com.study.adulttest.dragger.component;

import com.study.adulttest.MyApplication;
import com.study.adulttest.dragger.module.AppModule;
import com.study.adulttest.dragger.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<MyApplication> provideApplicationContextProvider;

    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam) {
        // DoubleCheck memoizes the first result, so every getContext call on this component
        // returns the same MyApplication object.
        this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    }

    @Override
    public MyApplication getContext() {
        return provideApplicationContextProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException if appModule was never set; a null argument has already
         * been rejected by the setter.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
