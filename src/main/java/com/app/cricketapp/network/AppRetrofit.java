/*
 * On the first getInstance call, builds a Retrofit client that parses bodies with Gson and hands
 * every callback to a main-looper Handler, then keeps the generated ApiServices for all later
 * callers.
 */
package com.app.cricketapp.network;

import android.os.Handler;
import android.os.Looper;

import com.app.cricketapp.utility.AppConstants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app's server; callbacks arrive on the main thread.
 */
public class AppRetrofit {

    private static AppRetrofit mInstance;
    private final ApiServices apiServices;

    private AppRetrofit() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // BASE_URL is fixed when AppConstants loads, so the cricket.server property must be set
        // before that class is first used.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        apiServices = retrofit.create(ApiServices.class);
    }

    /**
     * Synchronized so that two threads calling it for the first time cannot each build a client.
     */
    public static synchronized AppRetrofit getInstance() {
        if (mInstance == null) {
            mInstance = new AppRetrofit();
        }
        return mInstance;
    }

    public ApiServices getApiServices() {
        return apiServices;
    }
}
