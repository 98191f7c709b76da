package com.lanranix.mbtagps.data.module

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanranix.mbtagps.data.util.room.ModelTypeAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Http client, json and retrofit provider
 */

@Module
class RetrofitModule {

    companion object {
        /**
         * The JVM system property that points the app at another copy of the transit API.
         */
        const val BASE_URL_PROPERTY = "mbtagps.baseUrl"
        const val DEFAULT_BASE_URL = "https://api-v3.mbta.com/"
    }

    @Provides
    fun provideOkHttp(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * The factory runs each model's onDeserialize; the API's attributes are snake_case.
     */
    @Provides
    fun provideGson(): Gson =
            GsonBuilder()
                    .registerTypeAdapterFactory(ModelTypeAdapterFactory())
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()

    @Provides
    @Inject
    fun provideRetrofit(gson: Gson, client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
}
