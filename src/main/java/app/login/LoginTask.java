/*
 * Runs one API request off the main thread and leaves its reply in request.responseBody. One
 * endpoint is sent directly as a SOAP call. If that reply's JSON Result matches a fixed value, the
 * task renews the session under SessionManager.renewalLock and sends the call once more with the
 * new token; every other endpoint goes through SessionManager.performRequest. State is shared
 * through the statics SessionManager.token and SessionManager.loggingIn and through the
 * application's appState. onPostExecute then clears loggingIn and flushes pending requests after a
 * successful authentication or login reply, and notifies the request's own listener.
 */
package app.login;

import app.soap.HttpCallback;
import app.soap.SoapPrimitive;
import app.soap.SoapRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.DatosUsuarioV2;
import fennorix.virtual.Respuestas.RespuestaAutenticar;
import fennorix.virtual.Respuestas.RespuestaBasica;
import fennorix.virtual.Utils.AppUtils;

import app.maps.bridge.RequestParams;

import com.google.gson.Gson;

import app.fault.ErrorResult;
import app.http.HttpClient;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.listeners.RequestListener;

import java.util.LinkedHashMap;

/**
 * The reply travels back through request.responseBody, not the Void result, so onPostExecute reads
 * it from the request.
 */
public final class LoginTask extends AsyncTask<Void, Void, Void> {
	
	/**
	 * Prepended to the server base, a separator and the endpoint name to build the first argument
	 * of each HttpClient.call below.
	 */
	public final String urlPrefix = StringDecryptor.decrypt(-2115804930792148635L);
	/**
	 * Scaled by 3000 in doInBackground; a value of 10 gives a timeout of 30000.
	 */
	public final int timeoutSeconds = AppUtils.TIMEOUT_SECONDS;
	/**
	 * Supplies endpoint, context and params, and receives responseBody and the final onResponse
	 * callback.
	 */
	public final ApiRequestTask request;
	/**
	 * Must be a SessionManager, because onPostExecute casts it without a check.
	 */
	public final RequestListener listener;
	
	static {
		StringDecryptor.decrypt(-2115810703228194459L);
	}
	
	public LoginTask(final ApiRequestTask request, final RequestListener listener) {
		super();
		this.request = request;
		this.listener = listener;
	}
	
	/**
	 * Compares base with six decrypted constants in order and returns the value paired with the
	 * first match, or a default when none match. The result is the first argument of the
	 * HttpClient constructor. A null base throws NullPointerException from base.equals.
	 */
	public static String resolvePath(final String base) {
		if(base.equals(StringDecryptor.decrypt(-2115808182082391707L))) {
			return StringDecryptor.decrypt(-2115808796262715035L);
		}
		if(base.equals(StringDecryptor.decrypt(-2115808242211933851L))) {
			return StringDecryptor.decrypt(-2115809036780883611L);
		}
		if(base.equals(StringDecryptor.decrypt(-2115808345291148955L))) {
			return StringDecryptor.decrypt(-2115809320248725147L);
		}
		if(base.equals(StringDecryptor.decrypt(-2115808456960298651L))) {
			return StringDecryptor.decrypt(-2115809612306501275L);
		}
		if(base.equals(StringDecryptor.decrypt(-2115808551449579163L))) {
			return StringDecryptor.decrypt(-2115809887184408219L);
		}
		if(base.equals(StringDecryptor.decrypt(-2115808654528794267L))) {
			return StringDecryptor.decrypt(-2115810140587478683L);
		}
		return StringDecryptor.decrypt(-2115810462710025883L);
	}
	
	/**
	 * Runs on the background thread. Only the endpoint that matches the constant at the first
	 * check takes the SOAP path with its possible renewal and retry; any exception on that path is
	 * printed and swallowed.
	 */
	@Override
	public final Void doInBackground(final Void... paramtros) {

		final RequestType endpoint = request.endPoint;
		final Context context = request.context;
		final LinkedHashMap<String, Object> params = request.params;
		
		final String endPointH = endpoint.getEndPoint();
		final String serverBaseH = endpoint.getBase();
		
		if(endPointH.contentEquals(StringDecryptor.decrypt(-2115805016691494555L))) {
			
			// Reads the static token at call time, so it uses whatever the last renewal stored.
			final String tokenH = SessionManager.token;
			StringDecryptor.decrypt(-2115805158425415323L);
			StringDecryptor.decrypt(-2115805197080120987L);
			final HttpCallback rr = new SolicitudXmlSerializer(tokenH, params);
			rr.dotNet = true;
			rr.implicitTypes = true;
			// Both HttpClient instances in this method share this timeout, which is passed to the
			// constructor and also assigned to the field.
			final int timeout = this.timeoutSeconds * 3000;
			final HttpClient h = new HttpClient(resolvePath(serverBaseH), timeout);
			h.timeout = timeout;
			h.debug = true;
			final String sUrlH = this.urlPrefix + serverBaseH + StringDecryptor.decrypt(-2115805231439859355L) + endPointH;
			try {
				// Starts as a decrypted default. It is replaced only when the reply's first
				// property is a SoapPrimitive or a String, so the emptiness check further down may
				// see this initial value.
				String responseH = StringDecryptor.decrypt(-2115805240029793947L);
				h.call(sUrlH, rr, null);
				StringDecryptor.decrypt(-2115805244324761243L);
				StringDecryptor.decrypt(-2115805282979466907L);
				StringDecryptor.decrypt(-2115805325929139867L);
				final Object result = rr.bodyIn;
				StringDecryptor.decrypt(-2115805459073126043L);
				StringDecryptor.decrypt(-2115805497727831707L);
				StringDecryptor.decrypt(-2115805544972471963L);
				result.toString();
				// A fault reply gets a fixed body and skips both the JSON handling and the retry.
				if(result instanceof ErrorResult) {
					request.responseBody = StringDecryptor.decrypt(-2115805562152341147L);
				} else {
					final SoapRequest sr = (SoapRequest)result;
					// Only property 0 is read; an empty property list leaves responseH at its
					// initial value.
					if(sr.properties.size() > 0) {
						final Object soapReponseObj = sr.getProperty(0);
						// Uses an exact class comparison, so a subclass of SoapPrimitive falls
						// through to the String test instead.
						if(soapReponseObj != null && soapReponseObj.getClass().equals(SoapPrimitive.class)) {
							responseH = ((SoapPrimitive)soapReponseObj).toString();
							if(AppUtils.isNotEmpty(responseH)) {
								// Text containing this marker (compared in lower case) is not
								// stored, and responseBody keeps its earlier value unless the
								// retry below fills it.
								if(!responseH.toLowerCase().contains(StringDecryptor.decrypt(-2115805566447308443L))) {
									request.responseBody = responseH;
								}
							}
						} else if(soapReponseObj instanceof String) {
							responseH = (String)soapReponseObj;
							if(AppUtils.isNotEmpty(responseH)) {
								if(!responseH.toLowerCase().contains(StringDecryptor.decrypt(-2115805592217112219L))) {
									request.responseBody = responseH;
								}
							}
						}
					}
					if(AppUtils.isNotEmpty(responseH)) {
						final Gson jH = new Gson();

						// When the text contains this marker, a fresh token is taken from the
						// reply itself if the endpoint is the authentication or login one. Each
						// parse has its own try, so bad JSON only prints a trace.
						if(responseH.toLowerCase().contains(StringDecryptor.decrypt(-2115805617986915995L))) {
							StringDecryptor.decrypt(-2115805643756719771L);
							StringDecryptor.decrypt(-2115805682411425435L);
							endpoint.getEndPoint();
							StringDecryptor.decrypt(-2115805815555411611L);
							try {
								if(endpoint.getEndPoint().contentEquals(StringDecryptor.decrypt(-2115805858505084571L))) {
									final RespuestaAutenticar r = jH.fromJson(responseH, RespuestaAutenticar.class);
									if(r != null && AppUtils.isNotEmpty(r.Token)) {
										SessionManager.token = r.Token;
										StringDecryptor.decrypt(-2115805935814495899L);
										StringDecryptor.decrypt(-2115805974469201563L);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								if(endpoint.getEndPoint().contentEquals(StringDecryptor.decrypt(-2115806034598743707L))) {
									final DatosUsuarioV2 r = jH.fromJson(responseH, DatosUsuarioV2.class);
									if(r != null && AppUtils.isNotEmpty(r.TokenAP)) {
										SessionManager.token = r.TokenAP;
										StringDecryptor.decrypt(-2115806111908155035L);
										StringDecryptor.decrypt(-2115806150562860699L);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						RespuestaBasica r = null;
						StringDecryptor.decrypt(-2115806257937043099L);
						StringDecryptor.decrypt(-2115806296591748763L);
						endpoint.getEndPoint();
						StringDecryptor.decrypt(-2115806408260898459L);
						// Every non-empty reply is parsed here. A JSON syntax error jumps to the
						// outer catch and skips the renewal.
						r = jH.fromJson(responseH, RespuestaBasica.class);
						// Session renewal runs only when Result equals this constant.
						if(AppUtils.isNotEmpty(r.Result) && r.Result.contentEquals(StringDecryptor.decrypt(-2115806451210571419L))) {
							StringDecryptor.decrypt(-2115806464095473307L);
							StringDecryptor.decrypt(-2115806502750178971L);
							if(AppUtils.isNotEmpty(((MyApplication)context.getApplicationContext()).appState)) {
								StringDecryptor.decrypt(-2115806562879721115L);
								StringDecryptor.decrypt(-2115806601534426779L);
							} else {
								StringDecryptor.decrypt(-2115806730383445659L);
								StringDecryptor.decrypt(-2115806769038151323L);
							}
							StringDecryptor.decrypt(-2115806910772072091L);
							StringDecryptor.decrypt(-2115806949426777755L);
							// Obtained before taking renewalLock; it sends the synchronous
							// authentication and login requests below.
							final SessionManager sessionMgr = SessionManager.getInstance(context);
							// loggingIn stays true from here until the reset below, which also
							// runs when an exception in between goes to the outer catch.
							synchronized (SessionManager.renewalLock) {
							SessionManager.loggingIn = true;
							try {
							// Authenticates first, while holding renewalLock so that concurrent
							// renewals wait. A usable Token replaces the static token.
							final LinkedHashMap<String, Object> autenticacionParam = RequestParams.authenticationParams();
							final String token = sessionMgr.sendRequest(autenticacionParam, RequestType.AUTENTICAR_USUARIO);
							final RespuestaAutenticar respAutenticar = jH.fromJson(token, RespuestaAutenticar.class);
							if(respAutenticar != null && AppUtils.isNotEmpty(respAutenticar.Token)) {
								SessionManager.token = respAutenticar.Token;
							}

							StringDecryptor.decrypt(-2115807116930502299L);
							StringDecryptor.decrypt(-2115807155585207963L);
							// A full login with stored credentials happens only while the
							// application is in the foreground; otherwise the retry uses the token
							// from authentication alone.
							if(((MyApplication)context.getApplicationContext()).foreground) {
								StringDecryptor.decrypt(-2115807228599651995L);
								StringDecryptor.decrypt(-2115807267254357659L);
								// Username and password come from encrypted preferences with
								// decrypted defaults; the password is sent as a Base64 digest, not
								// in plain text.
								final SharedPreferences enc = AppUtils.getEncryptedPrefs(context);
								final String userName = enc.getString(	StringDecryptor.decrypt(-2115807460527885979L), 
																		StringDecryptor.decrypt(-2115807486297689755L));
								final String passWord = enc.getString(	StringDecryptor.decrypt(-2115807490592657051L),
																		StringDecryptor.decrypt(-2115807512067493531L));
								final String pwdDigest = AppUtils.digestBase64(passWord);
								final LinkedHashMap<String, Object> loginParams = RequestParams.loginParams(AppUtils.DEFAULT_CODE, userName, pwdDigest);
								final RequestType reqT = RequestType.LOGIN_USUARIOV2;
								final String vision = sessionMgr.sendRequest(loginParams, reqT);
								try {
									final DatosUsuarioV2 datosUsuario = jH.fromJson(vision, DatosUsuarioV2.class);
									// A null Result throws here, and the exception is caught just
									// below, leaving the token from authentication in place.
									if(datosUsuario != null && datosUsuario.Result.contentEquals(StringDecryptor.decrypt(-2115807516362460827L))) {
										if(AppUtils.isNotEmpty(datosUsuario.TokenAP)) {
											StringDecryptor.decrypt(-2115807524952395419L);
											StringDecryptor.decrypt(-2115807563607101083L);
											// The login token is copied to three places: the
											// static token, the User singleton's data and the
											// application's appState.
											SessionManager.token = datosUsuario.TokenAP;
											final User user = User.getInstance();
											user.datos = datosUsuario;
											((MyApplication)context.getApplicationContext()).appState = datosUsuario.TokenAP;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							} finally {
								SessionManager.loggingIn = false;
							}
							}

							// Repeat the original request with the refreshed token
							final String tokenH2 = SessionManager.token;
							StringDecryptor.decrypt(-2115807670981283483L);
							StringDecryptor.decrypt(-2115807709635989147L);
							// Repeats the first call with the token renewed above. Whatever text
							// comes back is stored with no marker check and no further retry, so
							// each task renews at most once.
							final HttpCallback rr2 = new SolicitudXmlSerializer(tokenH2, params);
							rr2.dotNet = true;
							rr2.implicitTypes = true;
							final HttpClient h2 = new HttpClient(resolvePath(serverBaseH), timeout);
							h2.timeout = timeout;
							h2.debug = true;
							
							final String sUrlH2 = this.urlPrefix + serverBaseH + StringDecryptor.decrypt(-2115807743995727515L) + endPointH;
							StringDecryptor.decrypt(-2115807752585662107L);
							h2.call(sUrlH2, rr2, null);
							StringDecryptor.decrypt(-2115807756880629403L);
							StringDecryptor.decrypt(-2115807795535335067L);
							StringDecryptor.decrypt(-2115807838485008027L);
							final Object result2 = rr2.bodyIn;
							StringDecryptor.decrypt(-2115807971628994203L);
							StringDecryptor.decrypt(-2115808010283699867L);
							StringDecryptor.decrypt(-2115808057528340123L);
							result2.toString();
							// A fault on the retry gets its own fixed body, just as the first call
							// does.
							if(result2 instanceof ErrorResult) {
								request.responseBody = StringDecryptor.decrypt(-2115808074708209307L);
							} else {
								final SoapRequest sr2 = (SoapRequest)result2;
								if(sr2.properties.size() > 0) {
									final Object soapReponseObj2 = sr2.getProperty(0);
									if(soapReponseObj2 != null && soapReponseObj2.getClass().equals(SoapPrimitive.class)) {
										request.responseBody = ((SoapPrimitive)soapReponseObj2).toString();
									} else if(soapReponseObj2 instanceof String) {
										request.responseBody = (String)soapReponseObj2;
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Set first to a fixed value, then overwritten by the synchronous result of
			// performRequest.
			request.responseBody = StringDecryptor.decrypt(-2115757441338756763L);
			StringDecryptor.decrypt(-2115808079003176603L);
			StringDecryptor.decrypt(-2115808117657882267L);
			endpoint.getEndPoint();
			request.responseBody = SessionManager.performRequest(params, endpoint);
		}
		return null;
	}

	/**
	 * Runs on the main thread after doInBackground returns.
	 */
	@Override
	public final void onPostExecute(final Void v) {
		super.onPostExecute(v);
		final RequestListener l = this.listener;
		final ApiRequestTask r = this.request;
		final SessionManager c = (SessionManager)l;
		// Locks the SessionManager instance itself, which is a different lock from renewalLock.
		synchronized(c) {
			StringDecryptor.decrypt(-2115761671881543323L);
			StringDecryptor.decrypt(-2115761736306052763L);
			r.endPoint.getEndPoint();
			// When the network type is 0, the task only clears loggingIn, and the request's
			// listener is never called.
			if(AppUtils.getNetworkType(SessionManager.context) == 0) {
				SessionManager.loggingIn = false;
			} else {
				try {
					// Only a successful authentication or login reply clears loggingIn and
					// releases the requests queued in SessionManager; any other reply leaves both
					// unchanged.
					final Object o = r.parseResponse();
					if(o != null && o instanceof RespuestaAutenticar && ((RespuestaAutenticar)o).isOk()) {
						StringDecryptor.decrypt(-2115761805025529499L);
						StringDecryptor.decrypt(-2115761869450038939L);
						SessionManager.loggingIn = false;
						c.flushPending();
					} else if(o != null && o instanceof DatosUsuarioV2 && ((DatosUsuarioV2)o).isOk()) {
						StringDecryptor.decrypt(-2115762015478927003L);
						StringDecryptor.decrypt(-2115762079903436443L);
						SessionManager.loggingIn = false;
						c.flushPending();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				StringDecryptor.decrypt(-2115762174392716955L);
				StringDecryptor.decrypt(-2115762238817226395L);
				r.endPoint.getEndPoint();
				StringDecryptor.decrypt(-2115762324716572315L);
				StringDecryptor.decrypt(-2115762367666245275L);
				// Online, this always runs, even when parsing threw. It notifies the request's own
				// listener, not this.listener.
				r.listener.onResponse(r);
			}
		}
	}

}
