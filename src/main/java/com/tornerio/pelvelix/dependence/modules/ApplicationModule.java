/*
 * Holds the Application passed to the constructor and returns that same reference from
 * provideApplication.
 */
package com.tornerio.pelvelix.dependence.modules;

import android.app.Application;

public class ApplicationModule {

    Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    Application provideApplication() {
        return this.mApplication;
    }
}
