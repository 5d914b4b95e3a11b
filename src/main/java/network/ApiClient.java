package network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one client of its web services: Retrofit services on a base address, and the address
 * that each request of the app (services, web page, picture) is sent to.
 */
public final class ApiClient {
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(HttpUrl.get(url(chain.request().url().toString()))).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /** A client whose services resolve their paths under baseUrl, which ends with '/'. */
    public static ApiClient forBaseUrl(String baseUrl) {
        return new ApiClient(baseUrl);
    }

    public <T> T service(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The address to request for address. It is address itself unless the system property
     * timezones.api names another server (e.g. http://127.0.0.1:8089); then the host and path go
     * below that server: https://host/v1/a?q=1 becomes http://127.0.0.1:8089/host/v1/a?q=1.
     */
    public static String url(String address) {
        String api = System.getProperty("timezones.api");
        if (api == null || api.isEmpty()) {
            return address;
        }
        return api + "/" + address.replaceFirst("^[a-zA-Z]+:", "").replaceFirst("^/+", "");
    }
}
