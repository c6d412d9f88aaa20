/*
 * Routes item clicks from several lists, with the integer type picking both the cast applied to
 * target and the action taken. Type 0 selects an office on the centers map and type 1 opens the
 * detail screen for a consultation. Type 2 stores a chosen service and moves the booking or
 * rescheduling flow on. Type 3 downloads a policy document through the session manager, type 4
 * stores a chosen policy and picks the next booking step, and any other value handles a specialty
 * choice. Several branches serialize the clicked item with Gson into encrypted preferences, and
 * branch 4 writes a key that the specialty branch later reads. The target's runtime type must
 * match the type code, or the cast throws ClassCastException.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import base.AppContext;
import helpers.DialogHelper;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;

// Item click handler shared by several lists; "type" selects the behaviour for "target".
public final class DispatchingItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Object whose fields the chosen branch reads; it is cast according to type.
	 */
	public final Object target;
	/**
	 * Branch selector; 0 to 4 have their own case, and anything else uses the specialty branch.
	 */
	public final int type;

	public DispatchingItemClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		final int typeLocal = this.type;
		final Object targetLocal = this.target;
		switch (typeLocal) {
			case 0: {
				CentrosUpdateRunnable centrosUpdateRunnable = (CentrosUpdateRunnable) targetLocal;
				AppUtils.hideKeyboardFocus(centrosUpdateRunnable.activity.activity);
				CentrosActivity centrosActivity = centrosUpdateRunnable.activity;
				// An office is selected only when findMarkerAt returns a marker for this row, so
				// rows without a map marker do nothing beyond hiding the keyboard.
				if (centrosActivity.findMarkerAt(position) != null) {
					OficinasActualizacion oficinas = (OficinasActualizacion) centrosActivity.adapter.items.get(position);
					centrosActivity.selectOficina(oficinas, true);
				}
				break;
			}
			case 1: {
				Gson gson = new Gson();
				MisConsultasDrVirtualActivity misConsultasDrVirtualActivity = (MisConsultasDrVirtualActivity) targetLocal;
				// The consultation travels to the detail screen as JSON in an intent extra, so it
				// must be serializable by Gson.
				String jsonConsulta = gson.toJson(misConsultasDrVirtualActivity.listaConsultas.get(position));
				MisConsultasDrVirtualActivity activity = misConsultasDrVirtualActivity.activity;
				Intent intent = new Intent(activity, ConsultaDetalleDrVirtualActivity.class);
				intent.putExtra(StringDecryptor.decrypt(-2116622881543868059L), jsonConsulta);
				misConsultasDrVirtualActivity.startActivity(intent);
				break;
			}
			case 2: {
				SearchDoctorTask3 searchDoctorTask3 = (SearchDoctorTask3) targetLocal;
				AppContext activity = ((ProviderFormFragment) searchDoctorTask3.target).activity;
				// The chosen service is saved as JSON in encrypted preferences before any
				// navigation happens.
				SharedPreferences.Editor edit = AppUtils.getEncryptedPrefs(activity).edit();
				Gson gson = new Gson();
				java.util.List arrayList = ((ProviderFormFragment) searchDoctorTask3.target).services;
				String s = gson.toJson(arrayList.get(position));
				edit.putString(StringDecryptor.decrypt(-2116681589451837083L), s);
				edit.apply();
				int DEFAULT_MODE = ProviderFormFragment.DEFAULT_MODE;
				StringDecryptor.decrypt(-2116681662466281115L);
				// isPedirCita decides the flow: booking continues through PedirCitaOnlineActivity;
				// otherwise the host activity is cast to ModificarCitaOnlineActivity and a new
				// instance of it is started.
				if (((ProviderFormFragment) searchDoctorTask3.target).isPedirCita) {
					String extraText = ((PedirCitaOnlineActivity) ((ProviderFormFragment) searchDoctorTask3.target).activity).extraText;
					// With a non-empty extraText the booking screen is relaunched carrying that
					// text; otherwise it is launched at index 4.
					if (AppUtils.isNotEmpty(extraText)) {
						AppContext context = ((ProviderFormFragment) searchDoctorTask3.target).activity;
						PedirCitaOnlineActivity pedirCitaOnlineActivity = (PedirCitaOnlineActivity) context;
						PedirCitaOnlineActivity.launchWithText(context, pedirCitaOnlineActivity.transitionLayout, pedirCitaOnlineActivity.fromHistory,
								extraText);
					} else {
						AppContext context = ((ProviderFormFragment) searchDoctorTask3.target).activity;
						PedirCitaOnlineActivity pedirCitaOnlineActivity = (PedirCitaOnlineActivity) context;
						PedirCitaOnlineActivity.launchWithIndex(context, pedirCitaOnlineActivity.transitionLayout,
								4, pedirCitaOnlineActivity.fromHistory);
					}
				} else {
					StringDecryptor.decrypt(-2116681718300855963L);
					ModificarCitaOnlineActivity modificarCitaOnlineActivity1 = (ModificarCitaOnlineActivity) ((ProviderFormFragment) searchDoctorTask3.target).activity;
					String extraString = modificarCitaOnlineActivity1.extraString;
					// The value 4 is sent as the first extra of the rescheduling intent, alongside
					// the host's startedFromSearch flag and extraString.
					int reschedule = 4;
					AppContext context = ((ProviderFormFragment) searchDoctorTask3.target).activity;
					Intent intent = new Intent(context, ModificarCitaOnlineActivity.class);
					intent.putExtra(StringDecryptor.decrypt(-2116681825675038363L), reschedule);
					intent.putExtra(StringDecryptor.decrypt(-2116681860034776731L),
							((ModificarCitaOnlineActivity) ((ProviderFormFragment) searchDoctorTask3.target).activity).startedFromSearch);
					intent.putExtra(StringDecryptor.decrypt(-2116681928754253467L), extraString);
					((ProviderFormFragment) searchDoctorTask3.target).activity.startActivity(intent);
				}
				break;
			}
			case 3: {
				DocumentosFragment documentosFragment = (DocumentosFragment) targetLocal;
				// The clicked document's subject, date field, directory and task id are copied
				// into the fragment; the directory and task id become the first two request
				// arguments below.
				String asunto = ((PolizaDocumentState) documentosFragment.documentItems.get(position)).documento.Asunto;
				String fdocumento = ((PolizaDocumentState) documentosFragment.documentItems.get(position)).documento.Fdocumento;
				String directorio = ((PolizaDocumentState) documentosFragment.documentItems.get(position)).documento.Directorio;
				String idTarea = ((PolizaDocumentState) documentosFragment.documentItems.get(position)).documento.IdTarea;
				documentosFragment.policyFilter = asunto;
				// replaceAll treats its first argument as a regular expression, so policyName is
				// fdocumento with every match of that pattern replaced by the second string.
				documentosFragment.policyName = fdocumento.replaceAll(StringDecryptor.decrypt(-2116671788336467611L), StringDecryptor.decrypt(-2116671796926402203L));
				documentosFragment.documentListCache = directorio;
				documentosFragment.policyListCache = idTarea;
				int networkType = AppUtils.getNetworkType(documentosFragment.activity);
				// When getNetworkType returns 0, only an info dialog is shown and no request is
				// sent.
				if (networkType == 0) {
					AppUtils2.createInfoDialog(documentosFragment.getString(2131821400), documentosFragment.getString(2131821270), documentosFragment.activity);
				} else {
					// The loading dialog is kept in the fragment's loadingDialog field rather than
					// in a local variable.
					documentosFragment.loadingDialog = AppUtils.showLoadingDialog(documentosFragment.activity, documentosFragment.getString(2131820814));
					SessionManager sessionManager = SessionManager.getInstance(documentosFragment.activity);
					ConsultarDocumentosActivity consultarDocumentosActivity = documentosFragment.activity;
					String documentList = documentosFragment.documentListCache;
					String policyList = documentosFragment.policyListCache;
					int DEFAULT_CODE = AppUtils.DEFAULT_CODE;

					RequestType requestType = RequestType.DESCARGAR_DOCUMENTACIONV2;

					// The LinkedHashMap keeps insertion order: directory, then task id, then a key
					// produced by a2_2.g that is mapped to TRUE.
					LinkedHashMap oArgs = new LinkedHashMap<>();
					oArgs.put(StringDecryptor.decrypt(-2115738324439322267L), documentList);
					oArgs.put(StringDecryptor.decrypt(-2115738371683962523L), policyList);
					oArgs.put(com.google.android.gms.internal.firebase_ml.a2_2.g(DEFAULT_CODE, oArgs,
							StringDecryptor.decrypt(-2115738406043700891L), -2115738436108471963L), Boolean.TRUE);
					// The response is routed to a CallbackDispatcher built with code 4 and bound
					// to this fragment; the task goes through the SessionManager singleton with
					// flags 0.
					CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, documentosFragment);
					int flags = 0;
					ApiRequestTask destTask = new ApiRequestTask(consultarDocumentosActivity, oArgs, requestType, callbackDispatcher, flags);
					sessionManager.dispatch(destTask);

				}
				break;
			}
			case 4: {
				PedirCitaFragment2 pedirCitaFragment2 = (PedirCitaFragment2) targetLocal;
				PolizaVisibilidad polizaVisibilidad = (PolizaVisibilidad) pedirCitaFragment2.policies.get(position);
				// The chosen policy is stored on the activity and also as JSON in encrypted
				// preferences, under the same key the default branch checks when it picks its
				// step.
				pedirCitaFragment2.activity.poliza = polizaVisibilidad;
				SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(pedirCitaFragment2.activity);
				SharedPreferences.Editor edit2 = encryptedPrefs.edit();
				Gson gson = new Gson();
				PolizaVisibilidad polizaVisibilidad2 = pedirCitaFragment2.activity.poliza;
				String s2 = gson.toJson(polizaVisibilidad2);
				edit2.putString(StringDecryptor.decrypt(-2115591260464139931L), s2);
				edit2.apply();
				// If a provider detail exists (taken from AppUtils when not from history,
				// otherwise from encrypted preferences), the activity finishes when a further
				// stored value is present and otherwise launches index 3; without a provider
				// detail it launches index 2.
				if (AppUtils.isNotEmpty(
						!pedirCitaFragment2.activity.fromHistory ?
								AppUtils.getBookingProviderDetail(pedirCitaFragment2.activity) :
								encryptedPrefs.getString(StringDecryptor.decrypt(-2115591410787995291L), null))) {
					if (AppUtils.isNotEmpty(encryptedPrefs.getString(StringDecryptor.decrypt(-2115591513867210395L), null))) {
						pedirCitaFragment2.activity.finish();
					} else {
						PedirCitaOnlineActivity pedirCitaOnlineActivity2 = pedirCitaFragment2.activity;
						PedirCitaOnlineActivity.launchWithIndex(pedirCitaOnlineActivity2, pedirCitaOnlineActivity2.transitionLayout,
								3, pedirCitaOnlineActivity2.fromHistory);
					}
				} else {
					PedirCitaOnlineActivity pedirCitaOnlineActivity2 = pedirCitaFragment2.activity;
					PedirCitaOnlineActivity.launchWithIndex(pedirCitaOnlineActivity2, pedirCitaOnlineActivity2.transitionLayout,
							2, pedirCitaOnlineActivity2.fromHistory);
				}
				break;
			}
			default:
				LoadTask loadTask = (LoadTask) targetLocal;
				java.util.List arrayList = ((PedirCitaFragment3) loadTask.owner).listItems;
				// Only specialties with con_videoconsulta take any action; clicking any other
				// specialty does nothing.
				if (((EspecialidadHyperion) arrayList.get(position)).con_videoconsulta) {
					PedirCitaFragment3 pedirCitaFragment3 = (PedirCitaFragment3) loadTask.owner;
					PedirCitaOnlineActivity pedirCitaOnlineActivity3 = pedirCitaFragment3.pedirCitaActivity;

					int DEFAULT_CODE2 = AppUtils.DEFAULT_CODE;
					DatosUsuario datosUsuario = User.getInstance().usuario;
					// The warning dialog appears when isMinor holds for the birth date, the
					// policyholder's NIF matches the logged-in user's document, and the policy NIF
					// is empty or equals the holder's; the break then skips saving the specialty.
					if (AppUtils2.isMinor(pedirCitaFragment3.poliza.poliza.FEC_NACIMIENTO) && pedirCitaFragment3.poliza.poliza.NIF_TOMADOR.contentEquals(datosUsuario.NumeroDocumento) && (
							!AppUtils.isNotEmpty(pedirCitaFragment3.poliza.poliza.NIF) ||
									pedirCitaFragment3.poliza.poliza.NIF.contentEquals(pedirCitaFragment3.poliza.poliza.NIF_TOMADOR))) {
						Dialog dialog = new Dialog(
								pedirCitaOnlineActivity3.hostActivity);
						DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492965, false);
						// Touching outside does not close the dialog, so it can only be left
						// through its two buttons wired below.
						dialog.setCanceledOnTouchOutside(false);
						((TextView) dialog.findViewById(R.id.tvNoReembolso)).setText(pedirCitaOnlineActivity3.getString(2131820649));
						LiteralEtiquetas literalEtiquetas = AppUtils.loadEtiquetasCached(
								pedirCitaOnlineActivity3.hostActivity);
						((TextView) dialog.findViewById(R.id.tvPasarRecibo)).setText(
								literalEtiquetas.idText_AvisoSoloCitaTelefonica);

						TextView buttonFila2 = dialog.findViewById(R.id.botonFila2);
						String string = pedirCitaOnlineActivity3.getString(2131821037);
						buttonFila2.setText(string);
						MultiActionClickListener multiActionClickListener = new MultiActionClickListener(pedirCitaOnlineActivity3, dialog, literalEtiquetas, 7);
						buttonFila2.setOnClickListener(multiActionClickListener);
						((TextView) dialog.findViewById(R.id.botonFila1)).setOnClickListener(
								new DialogDismissListener(dialog, 22));
						dialog.show();
						break;
					}
					int DEFAULT_TAB = PedirCitaFragment3.DEFAULT_TAB;
					StringDecryptor.decrypt(-2115604544797986459L);

					String name = ((EspecialidadHyperion) arrayList.get(position)).Name;
					SharedPreferences encryptedPrefs2 = AppUtils.getEncryptedPrefs(
							((PedirCitaFragment3) loadTask.owner).pedirCitaActivity);
					SharedPreferences.Editor edit3 = encryptedPrefs2.edit();
					Gson gson2 = new Gson();
					String s3 = gson2.toJson(arrayList.get(position));
					// The clicked specialty is saved as JSON in encrypted preferences before the
					// booking activity is started again.
					edit3.putString(StringDecryptor.decrypt(-2115604665057070747L), s3);
					edit3.apply();
					PedirCitaFragment3 pedirCitaFragment32 = (PedirCitaFragment3) loadTask.owner;
					PedirCitaOnlineActivity pedirCitaOnlineActivity4 = pedirCitaFragment32.pedirCitaActivity;
					Intent intent2 = new Intent(pedirCitaOnlineActivity4, PedirCitaOnlineActivity.class);
					int step = 3;
					// The step is 3 when a policy is already stored under the key written by
					// branch 4, and 1 otherwise; with no stored policy, for example, the intent
					// carries 1.
					if (!AppUtils.isNotEmpty(encryptedPrefs2.getString(StringDecryptor.decrypt(-2115591260464139931L), null))) {
						step = 1;
					}
					String key3 = StringDecryptor.decrypt(-2115604841150729883L);
					intent2.putExtra(key3, step);
					// A boolean extra set to true and the specialty's activityid travel along with
					// the step.
					intent2.putExtra(StringDecryptor.decrypt(-2115604875510468251L), true);
					String key4 = StringDecryptor.decrypt(-2115604944229944987L);
					String activityId = ((EspecialidadHyperion) arrayList.get(position)).activityid;
					intent2.putExtra(key4, activityId);
					((PedirCitaFragment3) loadTask.owner).pedirCitaActivity.startActivity(intent2);
				}
		}

	}

}
