/*
 * Runs one of two background jobs, chosen by which constructor is used, and carries state between
 * the three AsyncTask phases in its fields. In mode 0, onPreExecute shows a loading overlay.
 * doInBackground then finds the member's policy, gets a session and PUTs the chosen slot as JSON.
 * onPostExecute opens the confirmation screen on success or shows an error dialog. In mode 1, a
 * database list is read in the background, pushed into the fragment's search or list adapter, and
 * the current search text is applied again.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Ayuda.AyudaActivity;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaTuotempoConfirmacionCita;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import common.Helpers;
import database.DatabaseHelper;
import app.faq.ui.FaqFragment;
import filters.ResultFilter;
import app.offers.ui.OffersAdapter;
import app.offers.ui.OffersFilter;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

// Mode 0 confirms an online appointment; mode 1 loads a list from the local database.
public final class CitasAsyncTask extends AsyncTask {
    /**
     * Mode 0 confirms an appointment and mode 1 loads a list. Each switch sends any value other
     * than 0 to the list-loading path.
     */
    public final int mode;
    public final Object target;
    /**
     * In mode 0 this becomes true only when the server confirms the appointment. In mode 1 true
     * selects the full list instead of the default one.
     */
    public boolean flag;
    /**
     * In mode 0 this starts as a default error text and may be replaced by the server's msg. In
     * mode 1 it holds the database helper instance.
     */
    public Object payload;
    /**
     * Holds the loading overlay in mode 0 and the loaded list in mode 1, which onPostExecute casts
     * back.
     */
    public Object result;
	
	public CitasAsyncTask(DetalleCitaOnlineActivity activity){
		mode		= 0;
		target		= activity;
		flag		= false;
		payload		= StringDecryptor.decrypt(-2116471561256095387L);
	}
	
	public CitasAsyncTask(AyudaActivity activity, FaqFragment fragment, boolean loadAll){
		mode		= 1;
		target		= fragment;
		payload		= DatabaseHelper.getInstance(activity);
		flag		= loadAll;
	}
	
	@Override
	public void onPreExecute(){
		// Mode 0 produces no list, so result is reused here to keep the overlay view that was just
		// made visible.
		switch(mode){case 1: default:super.onPreExecute();break;case 0: RelativeLayout loading = (RelativeLayout)((DetalleCitaOnlineActivity)target).findViewById(R.id.rl_loading);	loading.setVisibility(View.VISIBLE);	result = loading;	break;}
	}
	
	@Override
	public final Object doInBackground(Object... params){
		switch(mode){
			default:
				System.currentTimeMillis();
				int code	= AppUtils.DEFAULT_CODE;
				// Starts as an empty list and is then replaced by whichever query flag selects.
				result		= new ArrayList();
				
				if(flag == true){
					ArrayList list	= DatabaseHelper.getFullList();
					result	= list;
					list.size();
				}else{
					result	= DatabaseHelper.getList();
				}
				
				System.currentTimeMillis();
				break;
			case 0:
				try{
					// Cleared first so that an early exit or an exception reports failure in
					// onPostExecute.
					flag		= false;
					
					try{
					 	PolizaVisibilidad pol		= AppUtils.findPolizaByKey(((DetalleCitaOnlineActivity)target).datosCita.portal_memberid);
						
					 	// With no matching policy, no request is sent and no message is chosen, so
					 	// payload keeps its constructor default.
					 	if(pol != null){
						 	String					sessionID		= AppUtils.getTuotempoSession(pol);
						 	RespuestaTuotempoConfirmacionCita jsonResp	= null;
						 	
						 	// An empty session skips the request and leaves jsonResp null, so the
						 	// fallback message is chosen below.
						 	if(AppUtils.isNotEmpty(sessionID)){
						 		TuotempoFechaCitaOnline fecha	= ((DetalleCitaOnlineActivity)target).fechaCita;
						 		TuotempoDatosCita responseCita		= new TuotempoDatosCita(fecha.activityid, fecha.start_date, fecha.startTime, fecha.endTime, fecha.timezone, fecha.areaid, fecha.resourceid, fecha.insuranceid, fecha.portal_activityid, fecha.searchid,((DetalleCitaOnlineActivity)target).claveCuadroMedico,fecha.provider_session_id);
						 		// The insurance id copied from the slot is overwritten with a
						 		// fixed value before serialising.
						 		responseCita.insuranceid	= StringDecryptor.decrypt(-2116471565551062683L);
						 		
						 		String json	= new Gson().toJson(responseCita);
						 		// The URL ends with the appointment's resid, the session ID
						 		// follows a fixed prefix, and the response body is parsed into a
						 		// confirmation object.
						 		json	= AppUtils.httpPutJson(StringDecryptor.decrypt(-2116471638565506715L) + ((DetalleCitaOnlineActivity)target).datosCita.resid, StringDecryptor.decrypt(-2116471904853479067L), StringDecryptor.decrypt(-2116471964983021211L) + sessionID, json);
				    		 	jsonResp					= new Gson().fromJson(json, RespuestaTuotempoConfirmacionCita.class);
				    		 	
				    		 	// Success needs a non-empty result equal to one fixed string.
				    		 	// Anything else, including a null parse, counts as failure.
				    		 	if(jsonResp != null && AppUtils.isNotEmpty(jsonResp.result) && jsonResp.result.contentEquals(StringDecryptor.decrypt(-2116471999342759579L))){
				    		 		flag					= true;
			                 	}
						 	}
						
						 	if(flag == false){
					 			// A non-empty server msg is preferred for the error dialog,
					 			// otherwise the fixed fallback text is used.
					 			if(jsonResp != null && AppUtils.isNotEmpty(jsonResp.msg)){
					 				payload	= jsonResp.msg;
					 			}else{
					 				payload	= StringDecryptor.decrypt(-2116472012227661467L);
					 			}
						 	}
					 	}
					}catch(Exception e){
						// Exceptions are only printed. flag stays false, and payload keeps
						// whatever message it held when the failure happened.
						e.printStackTrace();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
		}
		
		 return null;
	}
	
	@Override
	public final void onPostExecute(Object v){
		switch(mode){
			default:
				super.onPostExecute(v);
				ArrayList list				= (ArrayList) result;
				FaqFragment fragment		= (FaqFragment) target;
				int code					= AppUtils.DEFAULT_CODE;
				
				if(fragment.isFaqSearch){
					// In search mode the list is sorted before use, while the other view keeps
					// query order.
					Collections.sort(list, new MultiTypeComparator(12));
				}
				fragment.items	= list;
				if(list != null){
					list.size();
				}
				
				ArrayList items	= fragment.items;
				// A null or empty list leaves both adapters unchanged.
				if(items != null && items.size() != 0){
					if(fragment.isFaqSearch){
						OffersAdapter adapter	= fragment.searchAdapter;
						List newItems			= fragment.items;
						if(newItems != null){
							List adapterItems	= adapter.items;
							// The search adapter's list is cleared and refilled in place rather
							// than replaced.
							adapterItems.clear();
							adapterItems.addAll(newItems);
							adapter.notifyDataSetChanged();
							adapter.getFilter();
							newItems.size();
						}
					}else{
						CentroListAdapter listAdapter	= fragment.faqAdapter;
						// items and originalItems point to the same list, so the filter starts
						// from the full set.
						listAdapter.items = listAdapter.originalItems = fragment.items;
						listAdapter.notifyDataSetChanged();
					}
					
					// Re-apply the current search text to the refreshed list
					if(fragment.isFaqSearch){
						if(fragment.searchAdapter.getFilter() != null){
							OffersFilter filter	= (OffersFilter) fragment.searchAdapter.getFilter();
							// The filter gets its own copy as its source, so narrowing the shown
							// items does not shrink what later searches run against.
							filter.allOffers	= new LinkedList<>(fragment.items);
						}
						// Filtering with the search box text keeps a query typed before the
						// refresh applied to the new data.
						fragment.searchAdapter.getFilter().filter(fragment.searchBox.getText().toString());
					}else{
						CentroListAdapter listAdapter	= fragment.faqAdapter;
						if((ResultFilter) listAdapter.filter != null){
							listAdapter.items = listAdapter.originalItems = fragment.items;
							listAdapter.notifyDataSetChanged();
						}
						((ResultFilter) fragment.faqAdapter.filter).filter(fragment.searchBox.getText().toString());
					}
				}
				break;
			case 0:
				// Posted from the main thread with a one-second delay, whichever branch follows.
				new Handler().postDelayed(new UiActionRunnable(22, this), 1000);
				DetalleCitaOnlineActivity detalle	= (DetalleCitaOnlineActivity) target;
				
				// On success, extraFlag is passed to the confirmation screen, two preference keys
				// are set to true and one of two events is logged. This screen then finishes.
				if(flag == true){
					Intent i = new Intent(detalle.context,ConfimacionCitaOnlineActivity.class);
					i.putExtra(StringDecryptor.decrypt(-2116472312875372187L),detalle.extraFlag);
					detalle.context.startActivity(i);
					
					SharedPreferences.Editor editor	= AppUtils.getEncryptedPrefs(detalle.context).edit();
					String key= StringDecryptor.decrypt(-2116472381594848923L);
					editor.putBoolean(key, true);
					Helpers.putBooleanAndApply(-2116472446019358363L, editor, true);
					
					if(detalle.extraFlag == false){
						AppUtils.logEvent(detalle.context, StringDecryptor.decrypt(-2116472501853933211L));
					}else{
						AppUtils.logEvent(detalle.context, StringDecryptor.decrypt(-2116472630702952091L));
					}
					detalle.finish();
				}else{
					// The failure event carries the error text from payload as metadata, under one
					// of two event names chosen by extraFlag.
					HashMap<String, String> eventMetaData	= new HashMap<String, String>();
	    			eventMetaData.put(StringDecryptor.decrypt(-2116472755257003675L), (String) payload);
				
	    			if(detalle.extraFlag == false){
	    				AppUtils.logEventWithParams(detalle.context, StringDecryptor.decrypt(-2116472781026807451L), eventMetaData);
	    			}else{
	    				AppUtils.logEventWithParams(detalle.context, StringDecryptor.decrypt(-2116472918465760923L), eventMetaData);
		    		}
	    			
	    			// The error dialog uses the open_maps_dialog layout with no title bar and a
	    			// transparent background, and touching outside it does not close it.
	    			Dialog dialog	= new Dialog(detalle.context);
					Helpers.setupDialog(dialog,Window.FEATURE_NO_TITLE,android.R.color.transparent,R.layout.open_maps_dialog,false);
					dialog.setCanceledOnTouchOutside(false);
					
					TextView titulo	= (TextView) dialog.findViewById(R.id.tv_titulo);
					titulo.setText(detalle.getString(R.string.text_error));
					
					TextView msg	= (TextView) dialog.findViewById(R.id.tv_msg);
					msg.setText((String) payload);
					
					TextView txt_aceptar= (TextView)dialog.findViewById(R.id.tv_aceptar);
					txt_aceptar.setText(detalle.getString(R.string.text_aceptar));
					// Both buttons share one listener class for this task and dialog, told apart
					// by action 0 for accept and 1 for cancel.
					txt_aceptar.setOnClickListener(new ConfirmDialogClickListener2(this, dialog, 0));
										
					TextView txt_cancelar		= (TextView)dialog.findViewById(R.id.tv_cancelar);
					txt_cancelar.setOnClickListener(new ConfirmDialogClickListener2(this, dialog, 1));
					dialog.show();
				}
				break;
		}
		
	}
}
