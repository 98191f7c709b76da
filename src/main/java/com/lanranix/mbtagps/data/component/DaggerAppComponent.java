/*
 * Builds the app-wide objects from two module instances handed to a builder, then serves the
 * context, the database and the analytics instance on request. The builder must receive both
 * modules before build(), which rejects either one missing; the constructor only copies them into
 * fields. Each accessor calls into a module on every call, and the context and database accessors
 * reject a null result, so whether callers share one object or get fresh ones depends only on the
 * module method.
 */
package com.lanranix.mbtagps.data.component;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanranix.mbtagps.data.app.MbtaGpsDatabase;
import com.lanranix.mbtagps.data.module.AppModule;
import com.lanranix.mbtagps.data.module.ThirdPartyModule;
import com.lanranix.mbtagps.data.module.ThirdPartyModule_ProvideFirebaseAnalyticsFactory;

import dagger.internal.Preconditions;

/**
 * Hands out what AppModule and ThirdPartyModule provide. Nothing is scoped, so every call asks the
 * module again; the module builds the database once and hands out that one.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Source of both the context and the database; set once from the builder, which has already
     * refused a null.
     */
    private AppModule appModule;

    /**
     * Read only by firebaseAnalytics, which passes it to the factory's static method instead of
     * calling the module here.
     */
    private ThirdPartyModule thirdPartyModule;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        this.thirdPartyModule = builder.thirdPartyModule;
    }

    @Override
    public Context applicationContext() {
        // A null from provideContext throws a NullPointerException with this message at this call,
        // not later where the context is used.
        return Preconditions.checkNotNull(appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MbtaGpsDatabase database() {
        return Preconditions.checkNotNull(appModule.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
        return ThirdPartyModule_ProvideFirebaseAnalyticsFactory.proxyProvideFirebaseAnalytics(thirdPartyModule);
    }

    public static final class Builder {
        private AppModule appModule;

        private ThirdPartyModule thirdPartyModule;

        private Builder() {
        }

        /**
         * Both modules take constructor arguments, so neither has a default and both must be set.
         */
        public AppComponent build() {
            // Checked here and not in the setters, because a setter that was never called leaves
            // its field null without any error.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (thirdPartyModule == null) {
                throw new IllegalStateException(ThirdPartyModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null argument throws right away, so build() only has to catch a setter that was
            // never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder thirdPartyModule(ThirdPartyModule thirdPartyModule) {
            this.thirdPartyModule = Preconditions.checkNotNull(thirdPartyModule);
            return this;
        }
    }
}
