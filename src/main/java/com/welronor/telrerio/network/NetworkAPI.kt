/*
 * Builds the app's one Retrofit service. Its OkHttp client logs request and response bodies,
 * retries once after an exception, and runs a network interceptor that adds auth, region, username
 * and version headers read from MyPrefs on every request. The init block reads the client getter
 * once and stores the resulting NetworkInterface in apiService, which callers use. Because the
 * headers are read from preferences when each request is sent, a saved token or region change
 * applies to the next call without rebuilding anything.
 */
package com.welronor.telrerio.network

import com.welronor.telrerio.main.MyApplication
import com.welronor.telrerio.telrerio_help.Constants
import com.welronor.telrerio.telrerio_help.MyPrefs
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

object NetworkAPI {
    var apiService: NetworkInterface

    init {
        apiService = client.create(NetworkInterface::class.java)
    }

    /**
     * This getter has no backing field, so every read builds a new OkHttpClient and Retrofit, each
     * with its own connection pool, instead of reusing the client behind apiService.
     */
    @JvmStatic
    val client: Retrofit
        get() {
            val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                Timber.tag("Retrofit: OkHttp:").d(message)
            })
            // This is an application interceptor, and those run before network interceptors, so it
            // logs each request before the Authentication-Token, x-region and other added headers
            // are set, and those headers never appear in the log.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addNetworkInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request: Request = chain.request()
                    // A missing value falls back to an empty string, so before anything is stored
                    // an empty Authentication-Token and x-username are still sent.
                    val authToken: String =
                        MyPrefs.getString(MyApplication.getContext(), "auth_token", "")
                    val username: String =
                        MyPrefs.getString(MyApplication.getContext(), "phone_id", "")
                    return@Interceptor chain.proceed(
                        request.newBuilder().
                        addHeader("Authentication-Token",authToken)
                            .addHeader("x-region",MyPrefs.getString(MyApplication.getContext(), Constants.REGION, "India"))
                            .removeHeader("Pragma")
                            .addHeader("x-username",username)
                            .addHeader("x-appversion_code","65")
                            .build())
                        .newBuilder()
                        .removeHeader("Pragma")
                        .build()
                })
                // Retries once without the Pragma header when the call fails
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()
                        val response = try {
                            chain.proceed(originalRequest)
                        } catch (e: Exception) {
                            val newRequest = originalRequest.newBuilder()
                                .removeHeader("Pragma")
                                .build()

                            // An exception from this second attempt is not caught and reaches the
                            // caller. With 180-second timeouts, two timed-out attempts can keep a
                            // call pending for several minutes.
                            chain.proceed(newRequest)
                        }

                        return response
                    }
                })
                .readTimeout(3 * 60, TimeUnit.SECONDS)
                .writeTimeout(3 * 60, TimeUnit.SECONDS)
                .connectTimeout(3 * 60, TimeUnit.SECONDS)
                .build()

            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(Constants.URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            return retrofit
        }

}
