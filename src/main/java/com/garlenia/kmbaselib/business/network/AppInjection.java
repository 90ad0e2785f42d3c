/*
 * Builds the app data repository from the shared Retrofit client's service through the
 * repository's getInstance factory; the class itself cannot be instantiated.
 */
package com.garlenia.kmbaselib.business.network;

import app.retrofit.RetrofitClient;

public final class AppInjection {
    private AppInjection() {

    }

    public static AppDataRepository provideAppDataRepository() {
        AppApiService api = RetrofitClient.Companion.getInstance().createService(AppApiService.class);
        return AppDataRepository.Companion.getInstance(api);
    }

}
