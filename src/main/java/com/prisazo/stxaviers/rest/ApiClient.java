/*
 * Supplies Retrofit instances that use a Gson JSON converter. getClient returns one cached
 * instance for the main API base URL with basic request logging, while getClientGallery builds a
 * new instance for the gallery host on every call.
 */
package com.prisazo.stxaviers.rest;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Ends with a slash so the relative paths in ApiInterface, such as function.php?action=login,
     * resolve under api-2/.
     */
    public static final String BASE_URL="https://app-server.example/api-2/";
    public static final String BASE_URL_GALLERY="http://app-server.example/";
    public static final String UPLOADIMAGE_URL="http://app-server.example/api-2/UploadImage.php";
    private static Retrofit retrofit=null;
    public static Retrofit getClient()
    {
        HttpLoggingInterceptor httpLoggingInterceptor=new HttpLoggingInterceptor();
        // Request and response bodies carry passwords and OTPs, so only the request lines are logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor).build();
       	// Only the first call builds the shared instance; later calls return it unchanged, still
       	// using the OkHttp client from that first call.
       	if(retrofit==null)
       	{
            retrofit=new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
       	}
        return retrofit;
    }
    public static Retrofit getClientGallery()
    {
        // Local and null on every call, so each call returns a new instance that uses Retrofit's
        // default OkHttp client, without the logging interceptor.
        Retrofit retrofitGallery=null;
        if(retrofitGallery==null)
        {
            retrofitGallery=new Retrofit.Builder()
                    .baseUrl(BASE_URL_GALLERY)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitGallery;
    }
}
