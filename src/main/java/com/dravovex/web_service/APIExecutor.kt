package com.dravovex.web_service

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit client for the app's JSON endpoints. Callers pass absolute URLs, so the base URL is
 * only Retrofit's required default.
 */
object APIExecutor {

    private const val BASE_URL = "https://streak-backend.example/"
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    interface ApiService {
        @GET
        fun getDataFromUrl(@Url url: String): Call<JsonObject?>
    }

    /**
     * cacheMaxAgeSeconds > 0 lets a response be served from the HTTP cache in cacheDir for that many
     * seconds; 0 always asks the server.
     */
    fun getApiService(cacheDir: File, cacheMaxAgeSeconds: Int): ApiService {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)

        if (cacheMaxAgeSeconds > 0) {
            builder.cache(Cache(File(cacheDir, "api_cache"), CACHE_SIZE_BYTES))
            builder.addNetworkInterceptor { chain ->
                chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "public, max-age=$cacheMaxAgeSeconds")
                    .removeHeader("Pragma")
                    .build()
            }
        }

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
