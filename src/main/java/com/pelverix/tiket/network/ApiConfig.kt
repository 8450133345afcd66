package com.pelverix.tiket.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

class ApiConfig {
    companion object{
        fun getAPIKEY():String{
            return "YOUR_API_KEY"
        }
        /**
         * The backend's base URL. The system property api.base.url, when set, points the app at
         * another server, such as the backend stand-in on this machine.
         */
        var baseUrl: String = System.getProperty("api.base.url") ?: "https://bus-agent.example/api-4nDr0it/"

        /**
         * Each call builds a new logging interceptor, OkHttpClient and Retrofit service, so
         * callers share no instance.
         */
        fun getApiService(): ApiService {
                // HEADERS level logs request and response lines and headers, not the bodies that
                // carry credentials and tokens.
                val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
                // keep the auth token out of the request logs
                loggingInterceptor.redactHeader("Authorization")
                val client: OkHttpClient = OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .build()

                val retrofit = retrofit2.Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build()
                return retrofit.create(ApiService::class.java)
            }
    }

}
