/*
 * Retrofit calls: request posts a SOAP XML string to a path relative to the base URL, and
 * checkUpdates fetches any absolute URL as text.
 */
package fennorix.virtual.WSLince.Retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LinceClient {

    @Headers("Content-Type: text/xml")
    @POST("EXAMPLE/serviciosCAmovil/1.0")
    Call<String> request(@Body String consulta);

    @GET
    Call<String> checkUpdates(@Url String url);

}
