/*
 * Handles clicks on SolicitudTarjetasActivity's card-request screen, and the constructor's mode
 * chooses the action. Mode 0 checks the note field and opens a bottom list of places, 1 validates
 * the form and sends the card request, and 2 goes back. Any other value opens a full-screen list
 * of towns. Picks in either list come back through ItemClickListener, whose third argument tells
 * the two dialogs apart. The send path reads several activity fields: the current card from the
 * view pager, the reason from selectedIndex, and the places from lugarPoblacion and
 * lugarProvincia. It then passes the built request, with the activity, to SessionManager.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.Motivo;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.DialogUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.UUID;

import app.login.RequestType;
import app.login.SessionManager;
import app.network.ApiRequestTask;
import app.maps.bridge.RequestParams;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import strings.StringDecryptor;

public final class CardRequestClickListener implements View.OnClickListener {
	/**
	 * Selects the onClick branch; every value other than 0, 1 and 2 takes the default town-list
	 * branch.
	 */
	public final int mode;
	public final SolicitudTarjetasActivity activity;

	public CardRequestClickListener(SolicitudTarjetasActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				StringDecryptor.decrypt(-2115611537004744347L);
				EditText noteEditText = activity.findViewById(R.id.message_et);

				if (!a2_2.v(noteEditText)) {
					// If the note field fails the check, only an info dialog appears and the place
					// list stays closed.
					DialogUtils.createInfoDialog(activity.getString(2131821253), activity.getString(R.string.msg_err_note), activity.activity);
				} else {
					// A null or empty place list opens no dialog, but the address layout's error
					// is still cleared below.
					if (activity.lugares != null && activity.lugares.size() != 0) {
						try {
							// The outer try keeps a failure in building the dialog from escaping
							// the click. The inner try means the dialog is still shown even if
							// wiring its list or close button fails.
							final Dialog dialog = new Dialog(activity.activity, R.style.CitaDialogTheme);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							dialog.getWindow().setGravity(Gravity.BOTTOM);
							dialog.setContentView(R.layout.select_lista_dialog);
							dialog.setCancelable(true);
							dialog.setCanceledOnTouchOutside(true);

							try {
								StickyListHeadersListView list = dialog.findViewById(2131297299);
								list.setAdapter(new LugarAdapter(activity, activity.lugares));
								// Mode 1 marks this as the place dialog for ItemClickListener; the
								// town dialog below passes 0.
								list.setOnItemClickListener(new ItemClickListener(activity, dialog, 1));

								ImageView close = dialog.findViewById(2131297176);
								close.setOnClickListener(new DialogDismissListener(dialog, 28));
							} catch (Exception ex) {
								ex.printStackTrace();
							}

							dialog.show();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					TextInputLayout towns = activity.findViewById(R.id.select_address_txt_lay);
					towns.setErrorEnabled(false);
					towns.setError(StringDecryptor.decrypt(-2115611605724221083L));
				}
			break;
			case 1: {
				SolicitudTarjetasActivity act = activity;

				StringDecryptor.decrypt(-2115615763252563611L);
				StringDecryptor.decrypt(-2115615862036811419L);
				StringDecryptor.decrypt(-2115615866331778715L);
				StringDecryptor.decrypt(-2115615870626746011L);

				// Assumes the pager's current page index is a valid index into tarjetas.
				Tarjeta tarjeta = (Tarjeta) act.tarjetas.get(act.viewPager.getCurrentItem());
				EditText noteEditText1 = act.findViewById(R.id.message_et);
				EditText observations = act.findViewById(R.id.notestext);
				EditText poCodEditText = act.findViewById(2131297012);
				EditText reason = (EditText) act.findViewById(2131297068);
				ViewFlipper flipper = (ViewFlipper) act.findViewById(R.id.address_flipper);

				// A selectedIndex of -1 means no reason is chosen yet, so the request is blocked
				// behind an info dialog.
				if (act.selectedIndex == -1) {
					DialogUtils.createInfoDialog(act.getString(2131821134), act.getString(R.string.motivo_title), act.activity);
				} else {
					boolean otherAddress;
					boolean allFieldsFilled;

					// Child 0 of the address flipper means the stored address is used and no field
					// is checked; any other child means a different address must be entered and
					// validated.
					if (flipper.getDisplayedChild() == 0) {
						otherAddress = false;
						allFieldsFilled = true;
					} else {
						otherAddress = true;

						TextInputLayout tilirection = act.findViewById(2131297255);
						TextInputLayout tiltown = act.findViewById(R.id.select_address_txt_lay);
						TextInputLayout tilcp = act.findViewById(R.id.cap_txt_lay);
						TextInputLayout tilph = act.findViewById(2131297246);

						// Each of the four fields sets its own error state, so every problem shows
						// at once rather than only the first.
						if (!a2_2.v(noteEditText1)) {
							tilirection.setErrorEnabled(true);
							tilirection.setError(act.getString(R.string.no_vacio));
						} else {
							tilirection.setErrorEnabled(false);
							tilirection.setError(StringDecryptor.decrypt(-2115615874921713307L));
						}

						if (!a2_2.v(observations)) {
							tiltown.setErrorEnabled(true);
							tiltown.setError(act.getString(R.string.no_vacio));
						} else {
							tiltown.setErrorEnabled(false);
							tiltown.setError(StringDecryptor.decrypt(-2115615879216680603L));
						}

						if (!a2_2.v(poCodEditText)) {
							tilcp.setErrorEnabled(true);
							tilcp.setError(act.getString(R.string.no_vacio));
						} else {
							// Length is the only format check on the postal code: 2800 (four
							// characters) gets invalid_cp, while 28001 passes.
							if (poCodEditText.getText().toString().length() != 5) {
								tilcp.setErrorEnabled(true);
								tilcp.setError(act.getString(R.string.invalid_cp));
							} else {
								tilcp.setErrorEnabled(false);
								tilcp.setError(StringDecryptor.decrypt(-2115615883511647899L));
							}
						}

						if (!a2_2.v(reason)) {
							tilph.setErrorEnabled(true);
							tilph.setError(act.getString(R.string.no_vacio));
						} else {
							tilph.setErrorEnabled(false);
							tilph.setError(StringDecryptor.decrypt(-2115615887806615195L));
						}

						// The same checks are repeated to decide whether to send; the error labels
						// above only affect what the user sees.
						if (a2_2.v(noteEditText1) && a2_2.v(observations) && a2_2.v(poCodEditText) && poCodEditText.getText().toString().length() == 5 && a2_2.v(reason)) {
							allFieldsFilled = true;
						} else
							allFieldsFilled = false;
					}

					// These are read even when the stored address is in use; otherAddress is then
					// false in the request.
					String direcion = reason.getText().toString();
					String poCoCode = poCodEditText.getText().toString();
					SharedPreferences sharedPreferences = AppUtils.getEncryptedPrefs(act.activity);
					String contract = sharedPreferences.getString(StringDecryptor.decrypt(-2115615892101582491L), StringDecryptor.decrypt(-2115615917871386267L));

					// When any field is invalid, nothing is sent, and the error labels already set
					// are the only feedback.
					if (allFieldsFilled) {
						StringDecryptor.decrypt(-2115615922166353563L);

						try {
							UUID.randomUUID().toString();

							StringDecryptor.decrypt(-2115615952231124635L);
							act.tipoSolicitud = StringDecryptor.decrypt(-2115615956526091931L);

							StringDecryptor.decrypt(-2115615960821059227L);
							// The value set just above is always replaced, by one of two values
							// depending on whether the card's IND_RAMO_TARJETA contains a given
							// text.
							if (tarjeta.IND_RAMO_TARJETA.contains(StringDecryptor.decrypt(-2115616076785176219L))) {
								StringDecryptor.decrypt(-2115616085375110811L);
								act.tipoSolicitud = StringDecryptor.decrypt(-2115616093965045403L);
							} else {
								StringDecryptor.decrypt(-2115616124029816475L);
								act.tipoSolicitud = StringDecryptor.decrypt(-2115616132619751067L);
							}
							// The request type and the reason's description are logged as an
							// analytics event before the request is built.
							HashMap params = new HashMap<>();
							params.put(StringDecryptor.decrypt(-2115616158389554843L), act.tipoSolicitud);
							params.put(StringDecryptor.decrypt(-2115616214224129691L), ((Motivo) act.motivos.get(act.selectedIndex)).descripcionMotivo);

							StringDecryptor.decrypt(-2115616244288900763L);

							AppUtils.logEventWithParams(act.activity, StringDecryptor.decrypt(-2115616411792625307L), params);

							// The generate button is disabled and the progress shown while the
							// request runs; the outer catch undoes both if anything up to the
							// dispatch throws.
							act.findViewById(R.id.contract_generate).setEnabled(false);
							act.progressBar.setVisibility(View.VISIBLE);

							SessionManager sessionManager = SessionManager.getInstance(act.activity);
							String digest = AppUtils.digestBase64(sharedPreferences.getString(StringDecryptor.decrypt(-2115616523461775003L),
									StringDecryptor.decrypt(-2115616544936611483L)));

							String poblacion = StringDecryptor.decrypt(-2115616549231578779L);
							int poblacionCode;
							// A missing or non-numeric town code falls back to 0 so it never
							// blocks the request. For example, Codigo "28a" makes parseInt throw,
							// which sends code 0 with the fallback name.
							try {
								Lugar lugarPoblacion = act.lugarPoblacion;
								if (lugarPoblacion != null) {
									poblacionCode = AppUtils.isNotEmpty(lugarPoblacion.Codigo) ? Integer.parseInt(act.lugarPoblacion.Codigo) : 0;
									if (AppUtils.isNotEmpty(act.lugarPoblacion.Descripcion)) {
										poblacion = act.lugarPoblacion.Descripcion;
									}
								} else {
									poblacionCode = 0;
								}
							} catch (Exception ex) {
								poblacion = StringDecryptor.decrypt(-2115616553526546075L);
								poblacionCode = 0;
							}

							String provincia = StringDecryptor.decrypt(-2115616557821513371L);
							int provinciaCode = 0;
							// This is the same fallback for the province. On a parse failure,
							// assignment to provinciaCode is skipped, so it keeps its initial 0,
							// and the error is logged.
							try {
								Lugar lugarProvincia = act.lugarProvincia;
								if (lugarProvincia != null) {
									int code = AppUtils.isNotEmpty(lugarProvincia.Codigo) ? Integer.parseInt(act.lugarProvincia.Codigo) : 0;
									if (AppUtils.isNotEmpty(act.lugarProvincia.Descripcion)) {
										provincia = act.lugarProvincia.Descripcion;
									}
									provinciaCode = code;
								}
							} catch (Exception ex) {
								ex.printStackTrace();
								provincia = StringDecryptor.decrypt(-2115616562116480667L);
							}

							// parseInt on the card's TIP_CLIENTE, NRO_POLIZA and NRO_ORDEN and on
							// the reason's code throws on non-numeric text. That lands in the
							// catch below, which re-enables the button.
							sessionManager
									.dispatch(new ApiRequestTask(act.activity,
											RequestParams.buildCardRequest(contract, digest,
													Integer.parseInt(tarjeta.TIP_CLIENTE), Integer.parseInt(tarjeta.NRO_POLIZA),
													Integer.parseInt(tarjeta.NRO_ORDEN), Integer.parseInt(((Motivo) act.motivos.get(act.selectedIndex)).codigoMotivo),
													((Motivo) act.motivos.get(act.selectedIndex)).descripcionMotivo, contract, otherAddress,
													otherAddress, direcion, poblacionCode, poblacion, provinciaCode, provincia,
													poCoCode, act.datosUsuario.TlfMovil, act.datosUsuario.Nombre, act.datosUsuario.Apellido1, act.datosUsuario.Apellido2, tarjeta.NUM_TARJETA, AppUtils.appCode),
											RequestType.SOLICITAR_TARJETA, act, 0));
						} catch (Exception ex) {
							ex.printStackTrace();
							act.findViewById(R.id.contract_generate).setEnabled(true);
							act.progressBar.setVisibility(View.GONE);
						}
					} else {
						StringDecryptor.decrypt(-2115616566411447963L);
					}
				}
			}
			break;
			case 2:
				SolicitudTarjetasActivity act = activity;
				act.onBackPressed();
			break;
			default:
				try {
					final Dialog dialog = new Dialog(activity.activity, R.style.CitaDialogTheme);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					// Unlike the bottom place dialog, the town dialog is sized to fill the screen.
					dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
					dialog.setContentView(R.layout.select_dialog);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(true);

					try {
						StickyListHeadersListView list = dialog.findViewById(2131297296);
						list.setAdapter(new LugarAdapter(activity, activity.poblaciones));
						list.setOnItemClickListener(new ItemClickListener(activity, dialog, 0));

						ImageView close = dialog.findViewById(2131297168);
						close.setOnClickListener(new DialogDismissListener(dialog, 27));
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					dialog.show();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// Clears any error the send branch left on this layout before a town is picked.
				TextInputLayout direction = activity.findViewById(2131297255);
				direction.setErrorEnabled(false);
				direction.setError(StringDecryptor.decrypt(-2115612546322058907L));
			break;
		}
	}
}
