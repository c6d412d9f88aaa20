/*
 * Background task that reports, as a bucket label, how much time has passed since startTime,
 * together with userId and callerId. doInBackground wraps these in an EstadisticasPush object and
 * serializes it with Gson. It then posts the JSON synchronously through a new OkHttpClient to the
 * endpoint resolved by AppUtils.backendUrl. The response is only checked for emptiness, errors are
 * printed, and null is returned, so callers get no result.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.content.Context;
import android.os.AsyncTask;

import fennorix.virtual.Respuestas.EstadisticasPush;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import http.DurationUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class SendPushStatsTask extends AsyncTask {
    public final Context context;
    public final String userId;

    public final String callerId;
    /**
     * Epoch milliseconds, compared with Calendar's current time. A value in the future gives a
     * negative count, which falls into the first bucket.
     */
    public final long startTime;

    @Override
    public final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        int defaultCode = AppUtils.DEFAULT_CODE;
        // Elapsed whole minutes since startTime, mapped to a range label below
        double minutes = (Calendar.getInstance().getTimeInMillis() - startTime) / 1000 / 60;
        decrypt(-2115622673854942875L);
        decrypt(-2115622751164354203L);
        // Twelve buckets with upper bounds of 1, 2, 3, 4, 5, 15, 30, 60, 120, 300 and 1440
        // minutes, plus a last one for a day or more. For example, 2.0 fails the test against 2
        // and passes the test against 3, so the third label is chosen.
        String str = minutes < 1 ? decrypt(-2115622755459321499L) : minutes < 2 ? decrypt(-2115622764049256091L) : minutes < 3 ? decrypt(-2115622772639190683L) : minutes < 4 ? decrypt(-2115622781229125275L) : minutes < 5 ? decrypt(-2115622789819059867L) : minutes < 15 ? decrypt(-2115622798408994459L) : minutes < 30 ? decrypt(-2115622806998929051L) : minutes < 60 ? decrypt(-2115622815588863643L) : minutes < 120 ? decrypt(-2115622824178798235L) : minutes < 300 ? decrypt(-2115622832768732827L) : minutes < 1440 ? decrypt(-2115622841358667419L) : decrypt(-2115622849948602011L);
        decrypt(-2115622858538536603L);
        EstadisticasPush estadisticasPush = new EstadisticasPush(context, userId, callerId, str);
        String gson = new com.google.gson.Gson().toJson(estadisticasPush).toString();
        decrypt(-2115662355057790619L);
        String endpoint = decrypt(-2115662548331318939L);

        try {
            decrypt(-2115662758784716443L);

            MediaType mediaType = MediaType.parse(decrypt(-2115662913403539099L));
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            // Connect, write and read each allow two minutes, so a stalled request can hold the
            // background thread for that long per phase.
            builder.connectTimeout((long) 2, timeUnit);
            builder.writeTimeout((long) 2, timeUnit);
            builder.readTimeout((long) 2, timeUnit);

            OkHttpClient client = builder.build();
            // RequestBody.create(MediaType, String) uses the media type's charset, or UTF-8 when
            // it names none.
            RequestBody body = RequestBody.create(mediaType, gson);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader(decrypt(-2115662930583408283L), decrypt(-2115662986417983131L));
            requestBuilder.url(AppUtils.backendUrl(endpoint));
            requestBuilder.method("POST", body);

            // execute blocks until the response arrives; body().string() reads the whole body and
            // closes it.
            String response = client.newCall(requestBuilder.build()).execute().body().string();
            decrypt(-2115663132446871195L);
            decrypt(-2115663295655628443L);

            if (AppUtils.isNotEmpty(response)) {
                decrypt(-2115663488929156763L);
            } else {
                decrypt(-2115663656432881307L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int defaultCode3 = AppUtils.DEFAULT_CODE;
        decrypt(-2115622910078144155L);
        return null;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
    }

    public SendPushStatsTask(Context context, String userId, String callerId, long startTime) {
        this.context = context;
        this.userId = userId;
        this.startTime = startTime;
        this.callerId = callerId;
    }

}
