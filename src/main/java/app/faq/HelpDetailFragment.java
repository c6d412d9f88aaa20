/*
 * Shows the detail of one help question or one speciality, chosen by the isFaq flag read from the
 * arguments. onAttach reads the arguments and looks up a stored item for the id, and onCreateView
 * binds the views, shows any stored copy at once and dispatches a network request. onResponse
 * parses the reply, stores it through cacheResponse and hands a FaqItem to showItem. showItem
 * renders either an office list or cleaned, linkified text, and falls back to showError, whose
 * dialog confirmation posts a delayed task through the host.
 */
package app.faq;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Ayuda.AyudaActivity;
import fennorix.virtual.Ayuda.FAQs.PreguntasCategoriaActivity;
import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosEspecialidad;
import fennorix.virtual.Respuestas.DatosOficina;
import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.Respuestas.RespuestaEspecialidadDetalle;
import fennorix.virtual.Respuestas.RespuestaPreguntaDetalle;
import fennorix.virtual.Utils.AppUtils;

import app.maps.bridge.RequestParams;
import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.gson.Gson;
import links.LinkMovementHandler;
import types.TypeTokenHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import database.DatabaseHelper;
import dialogs.AlertDialogFragment;
import dialogs.DialogListener;
import faq.ConfirmDialogListener;
import strings.StringDecryptor;
import app.network.ApiRequestTask;
import app.login.RequestType;
import app.login.SessionManager;
import listeners.ResponseListener;

public class HelpDetailFragment extends Fragment implements ResponseListener, View.OnClickListener, DialogListener
{
	//<editor-fold desc="Fields">
	public View rootView;
	public RelativeLayout root;
	public TextView titleView, headerView;
	public TextView bodyView;
	public View printButton, shareButton;
	public Context context;
	public DatabaseHelper database;
	/**
	 * questionId holds the "idQuestion" argument; onCreateView copies it into specialityId or
	 * pendingId depending on isFaq.
	 */
	public int questionId, pendingId, specialityId;
	/**
	 * Parsed in onAttach from a "question" argument that newInstance does not write, so it can be
	 * null; the field copies in onAttach then land in their catch blocks, and cacheResponse skips
	 * the FAQ write.
	 */
	public DatosPregunta question;
	/**
	 * Set in onCreate and left null when the candidate host is not a ConfirmDialogListener, which
	 * turns off both the back button and the dialog follow-up.
	 */
	public ConfirmDialogListener host;
	public String title, body;
	public FaqItem helpItem;
	public ProgressBar progress;
	/**
	 * popup is written as false by newInstance, so onCreate takes the host from the attached
	 * context unless other arguments are supplied.
	 */
	public boolean isFaq = false, popup;
	public LinearLayout officeContainer;
	/**
	 * Filled only when the answer text is a JSON array; the office list's click handler reads
	 * entries from it by position.
	 */
	public List offices;
	//</editor-fold>

	//<editor-fold desc="Public methods">
	public static HelpDetailFragment newInstance(boolean arg, boolean searchSection, boolean login, int idQuestion)
	{

		// Packs the three flags and the id into the arguments that onAttach reads back.
		HelpDetailFragment fragment = new HelpDetailFragment();

		Bundle args = new Bundle();
		args.putBoolean("faqs", arg);
		args.putBoolean("searchSection", searchSection);
		args.putBoolean("login", login);
		args.putBoolean("popup", false);
		args.putInt("idQuestion", idQuestion);

		fragment.setArguments(args);

		return fragment;
	}
	//</editor-fold>

	//<editor-fold desc="Display">
	public final void showItem(FaqItem item)
	{
		// Any exception while filling views is only printed, leaving the spinner hidden and the
		// screen as it was.
		try
		{
			// The spinner is hidden first, so it disappears even when a null item leads to the
			// error dialog.
			this.progress.setVisibility(View.GONE);

			if(item != null)
			{
				final String title = item.detalle;
				final String description = item.respuesta;

				// A detached fragment gets the error path, and showError itself returns at once
				// when not added.
				if(!this.isAdded() || this.context == null)
				{
					showError();
					return;
				}

				this.title = title;
				this.body = description;

				titleView.setText(title);
				headerView.setText(title);

				// An answer starting with "[{" is treated as a list of offices; this branch
				// returns before print and share are enabled.
				if(description != null && description.startsWith("[{"))
				{
					this.officeContainer.setVisibility(View.VISIBLE);

					Type listType = TypeTokenHelper.listOf(DatosOficina.class).type;
					this.offices = new Gson().fromJson(description, listType);

					ListView officesList = (ListView)rootView.findViewById(R.id.lvwOfices);
					officesList.setAdapter(new ViewTypeAdapter(this));
					// A tapped row passes the office at the same position, with the code 15, to an
					// ActionClickListener.
					officesList.setOnItemClickListener((parent, v, position, id) ->
							new app.ui.ActionClickListener(parent.getAdapter(), 15, this.offices.get(position)).onClick(v));
					return;
				}
				else
				{
					this.officeContainer.setVisibility(View.GONE);

					String text = "";
					if(AppUtils.isNotEmpty(description))
					{
						// Only these exact tag spellings are removed, and &quot; becomes a single
						// quote. An empty description leaves the body as "".
						text = description.replace("&quot;", "'");
						// Example: "<p>Hi<br/>there</p>" loses <p>, then </p>, then <br/>, giving
						// "Hithere" with no space where the break was.
						text = text.replace("<p>", "");
						text = text.replace("</p>", "");
						text = text.replace("<h3>", "");
						text = text.replace("</h3>", "");
						text = text.replace("<br />", "");
						text = text.replace("<br/>", "");
					}

					bodyView.setText(text);
					// Turns URLs, e-mail addresses, phone numbers and map addresses in the text
					// into clickable spans.
					Linkify.addLinks(bodyView, Linkify.ALL);
					if(LinkMovementHandler.instance == null)
						LinkMovementHandler.instance = new LinkMovementHandler();
					bodyView.setMovementMethod(LinkMovementHandler.instance);

					// The shared instance must not keep a click listener
					LinkMovementHandler movementMethod = new LinkMovementHandler();
					LinkClickHandler clickHandler = new LinkClickHandler(this, text);
					if(movementMethod == LinkMovementHandler.instance)
						throw new UnsupportedOperationException("Setting a click listener on the instance returned by getInstance() is not supported to avoid memory leaks. Please use newInstance() or any of the linkify() methods instead.");
					movementMethod.clickListener = clickHandler;
					bodyView.setMovementMethod(movementMethod);
				}

				// Print and share are enabled only once text content has been shown.
				this.printButton.setEnabled(true);
				this.shareButton.setEnabled(true);
				
				return;
			}

			showError();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

    public final void showError()
	{
	    // getString and the child fragment manager need an attached fragment, so a detached one
	    // shows nothing.
	    if(!isAdded())
	        return;

		AlertDialogFragment dialog = new AlertDialogFragment();

        String title = this.getString(R.string.error);
        String message = this.getString(R.string
                .comprobar_conexion_error);

		// A network type of 0 switches to the no-network message instead of the generic connection
		// error.
		if(AppUtils.getNetworkType(this.context) == 0)
			message =
					this.getString(R.string.no_network_try_later_error);

		dialog.title = title;
		dialog.message = message;

		dialog.positiveText = "ok";
		dialog.negativeText = "";

		// The fragment receives the dialog callbacks, so pressing OK reaches onItemSelected.
		dialog.listener = this;
        dialog.show(this.getChildFragmentManager(), "tagDialogError");
	}
	//</editor-fold>

	//<editor-fold desc="Cache">
	public final void cacheResponse(Object response)
	{
		// In FAQ mode only a RespuestaPreguntaDetalle is written; otherwise the response is cast
		// straight to RespuestaEspecialidadDetalle, which onResponse is the caller that
		// guarantees.
		if(this.isFaq)
		{
			int logLevel = AppUtils.logLevel;

			if(response instanceof RespuestaPreguntaDetalle)
			{
				DatosPregunta data = ((RespuestaPreguntaDetalle)response).salida;
				// The order and category columns come from the question argument, so a row is
				// saved only when both the reply and that argument exist and the reply has
				// question text.
				if(data != null && this.question != null && AppUtils.isNotEmpty
						(data.PreguntaDetalle))
				{
					new Gson().toJson(this
							.question);
					
					data = ((RespuestaPreguntaDetalle)response).salida;
					
					ContentValues values = new ContentValues();
					values.put("id_faq", data.IdFAQ);
					values.put("importance_order", this.question.Orden);
					values.put("cat_description", this.question.CategoriaText);
					values.put("subcat_description", this.question.SubcategoriaText);
					values.put("title", data.PreguntaDetalle);
					values.put("response", data.Respuesta);
					
					DatabaseHelper.saveFaqAnswer(values);
					
					new Gson().toJson(data);
				}
			}
		}
		else
		{
			DatosEspecialidad speciality = ((RespuestaEspecialidadDetalle)response).salida;
			if(speciality != null)
			{
				ContentValues values = new ContentValues();
				values.put("id_speciality", speciality.IdEspecialidad);
				values.put("title", speciality.Titulo);
				values.put("response", speciality.Descripcion);

				DatabaseHelper.saveSpeciality(values);
			}
		}
	}
	//</editor-fold>

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		
		// Stored for later use by the network, logging and database calls, which all take this
		// context.
		this.context = context;

        Bundle b = this.getArguments();

        if(b != null)
        {
		    // Missing keys read as false, and a missing id as 0.
		    this.isFaq = b.getBoolean("faqs", false);
		    b.getBoolean("searchSection", false);
		    b.getBoolean("login", false);
		    this.questionId = b.getInt("idQuestion");
		    int logLevel = AppUtils.logLevel;
		    this.popup = b.getBoolean("popup");
			
			try
			{
				String jsonQuestion = b.getString("question");
				// A missing "question" string makes Gson return null rather than throw, leaving
				// question null.
				this.question = new Gson().fromJson
						(jsonQuestion, DatosPregunta.class);
			}
			catch(Exception ignore)
			{
			
			}
        }
        
		// The instance is obtained before the static list reads below.
		this.database = DatabaseHelper.getInstance(context);
		ArrayList<FaqItem> allItems =
				DatabaseHelper.getFullList();
		allItems.size();
		int logLevel = AppUtils.logLevel;

		// The loop does not break, so with duplicate ids the last matching item becomes helpItem.
		Iterator i = allItems.iterator();
		FaqItem faq;

		while(i.hasNext())
		{
			faq = (FaqItem)i.next();
			if(faq.idFaq == this.questionId)
			{
				helpItem = faq;

				new Gson().toJson(helpItem);
				int itemLogLevel = AppUtils.logLevel;

				// Only an item with a subcategory copies its text, subcategory and order onto
				// question; each copy has its own try so one failure does not skip the rest.
				if
				(
					this.helpItem != null &&
					AppUtils.isNotEmpty
					(
						helpItem.subcategoria
					)
				)
				{
					String textSubcategory = helpItem.subcategoria;

					try
					{
						if
						(
							AppUtils
								.isNotEmpty(helpItem.textoFaq)
						)
						{
							question.CategoriaText =
									helpItem.textoFaq;
						}
					}
					catch(Exception ignore)
					{
						ignore.printStackTrace();
					}

					try{
						if
						(
							AppUtils.isNotEmpty
								(this.helpItem.subcategoria)
						)
						{
							question.SubcategoriaText =
									this.helpItem.subcategoria;
						}
					}
					catch(Exception ignore)
					{
						ignore.printStackTrace();
					}

					try
					{
						question.Orden =
								helpItem.orden;
					}
					catch(Exception ignore)
					{
						ignore.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
		{
			// A failed cast is swallowed, leaving host null.
			if(this.popup)
				this.host = (ConfirmDialogListener) this.getHost();
			else
				this.host = (ConfirmDialogListener) this.context;
		}
		catch (ClassCastException ignore) {}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{
		int logLevel = AppUtils.logLevel;

		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.help_detail_fragment, container, false);
	
		final HashMap<String, String> params = new HashMap<>();
		if(this.isFaq)
			AppUtils.logEventWithParams(this.context,
					"FAQS_FAQ_Access", params);
		else
			AppUtils.logEventWithParams(this.context,
					"Especialidad_Access", params);
		
		//<editor-fold desc="Field initialization">
		this.root =
				(RelativeLayout) rootView.findViewById(R.id.rlOficinas);
		
		this.officeContainer =
				(LinearLayout) rootView.findViewById(R.id.llOficinas);
		this.officeContainer.setVisibility(View.GONE);
		
		this.titleView =
				(TextView) rootView.findViewById(R.id.txt_title2);
		this.headerView = (TextView) rootView.findViewById(R.id.txtHeaderTitle);
		
		this.bodyView =
				(TextView) rootView.findViewById(R.id.txtContent);
		
		this.printButton = rootView.findViewById(R.id.btnPrint);
		this.shareButton = rootView.findViewById(R.id.btnShare);
		
		this.printButton.setOnClickListener(new FaqActionListener(this, params, 0));
		this.shareButton.setOnClickListener(new FaqActionListener(this, params, 1));
		
		rootView.findViewById(R.id.btnBack).setOnClickListener(this);
		
		
		this.progress = (ProgressBar) rootView.findViewById(R.id.load_more_progressBar);
		// Tints the indeterminate spinner green; it stays visible until showItem hides it.
		this.progress.getIndeterminateDrawable().setColorFilter
		(
				this.getResources().getColor
						(
							R.color.holo_green_light
						),
				android.graphics.PorterDuff.Mode.SRC_IN
		);
		this.progress.setVisibility(View.VISIBLE);
		//</editor-fold>
		
		//<editor-fold desc="Retrieve item">
		int id = this.questionId;

		SessionManager session;

		// Speciality path: a locally listed item with the same id is shown at once, then fresh
		// detail is requested anyway and the reply redraws the screen.
		if(!this.isFaq)
		{
			this.specialityId = id;
			ArrayList<FaqItem> allItems =
					DatabaseHelper.getList();

			int length = allItems.size();
			FaqItem faq;

			FaqItem item = null;

			// The first matching id wins here, unlike the scan in onAttach.
			for(int i = 0; i < length; i++)
			{
				faq = allItems.get(i);
				if(faq.idFaq == specialityId)
				{
					item = faq;

					new Gson().toJson(item);
					int itemLogLevel = AppUtils.logLevel;

					break;
				}
			}

			if(item != null)
				this.showItem(item);

			session = SessionManager.getInstance(this.context);
			session.dispatch(new ApiRequestTask(this.context, RequestParams.forSpeciality(id),
					RequestType.RECUPERAR_ESPECIALIDADES_DETALLE, this, 0));
		}
		else
		{
			this.pendingId = id;

			// Offline, only the item found in onAttach can be shown; without it the spinner stays
			// and no request is sent.
			if
			(
				AppUtils.getNetworkType(this.context) == 0
			)
			{
				if(this.helpItem != null)
					this.showItem(this.helpItem);
			}
			else
			{
				// Online, the stored copy is shown only if it already has answer text, and the
				// detail request goes out either way.
				if(this.helpItem != null &&
						AppUtils.isNotEmpty
								(this.helpItem.respuesta))
					this.showItem(this.helpItem);

				session = SessionManager.getInstance(this.context);

				LinkedHashMap args = new LinkedHashMap();
				String key = a2_2.g(0, args, StringDecryptor.decrypt(-2115729833288978075L), -2115729863353749147L);
				Boolean value = Boolean.TRUE;
				args.put(key, value);
				args.put(a2_2.g(this.pendingId, args, StringDecryptor.decrypt(-2115729932073225883L), -2115729949253095067L), value);

				session.dispatch(new ApiRequestTask(this.context, args,
						RequestType.MOSTRAR_DETALLE_FAQS, this, 0));
			}
		}
		//</editor-fold>

		this.printButton.setEnabled(false);
        this.shareButton.setEnabled(false);

		// Each cast falls into its catch when the context is a different activity, so only the
		// matching header view gets a listener.
		try
		{
			if(((PreguntasCategoriaActivity)this.context).headerIcon != null)
    			((PreguntasCategoriaActivity)this.context).headerIcon.setOnClickListener(new FaqActionListener(this, params, 1));
		}
		catch(Exception ignore)
		{
			ignore.printStackTrace();
		}

		try
		{
			if(((AyudaActivity)this.context).headerImage != null)
    			((AyudaActivity)this.context).headerImage.setOnClickListener(new FaqActionListener(this, params, 2));
		}
		catch(Exception ignore)
		{
			ignore.printStackTrace();
		}

		return rootView;
	}

	@Override
	public final void onItemSelected(AlertDialogFragment dialog)
	{
		dialog.dismiss();
		
		// Without a host nothing follows the dismissal; with one, a PendingTask with code 23 runs
		// after 300 ms.
		if(this.host != null)
		{
			Handler handler = new Handler();
			handler.postDelayed(new PendingTask(23, this), 300);
		}
	}
	
	@Override
	public final void onItemDeselected(AlertDialogFragment dialog) {}
	
	@Override
	public final void onClick(View view)
	{
		int logLevel = AppUtils.logLevel;
		
		final HashMap<String, String> params = new HashMap<>();
		
		switch(view.getId())
		{
			case R.id.btnBack:
			{
				// The host is cast to PreguntasCategoriaActivity, so a host of another type throws
				// here.
				if(this.host != null)
					((PreguntasCategoriaActivity)this.host).onBackPressed();
				break;
			}
			case R.id.btnShare:
			{
				// The event name and parameter key depend on isFaq, and the value is the title
				// last set by showItem.
				if(this.isFaq)
				{
					params.put("FAQ", this.title);
					AppUtils.logEventWithParams(this.context,
							"FAQS_FAQ_Share", params);
				}
				else
				{
					params.put("Especialidad", this.title);
					AppUtils.logEventWithParams(this.context,
							"Especialidad_Share", params);
				}
				
				// title and body are the values stored by showItem, so both are null if nothing
				// has been shown yet.
				AppUtils.shareOffices(this.context, this.title, this.body, this.title);
				break;
			}
			case R.id.btnPrint:
			{
				if(this.isFaq)
				{
					params.put("FAQ", this.title);
					AppUtils.logEventWithParams(this.context,
							"FAQS_FAQ_Print", params);
				}
				else
				{
					params.put("Especialidad", this.title);
					AppUtils.logEventWithParams(this.context,
							"Especialidad_Print", params);
				}
				
				// Prints the root layout that contains the office list and text views.
				AppUtils.printView(this.context, this.root);
				break;
			}
		}
		
	}

	@Override
	public final void onResponse(ApiRequestTask response)
	{
		Object body;

		switch(response.endPoint)
		{
			case RECUPERAR_ESPECIALIDADES_DETALLE:
			{
				body = response.parseResponse();

				// A reply that arrives after the fragment is detached is parsed and then dropped.
				if(this.isAdded())
				{
					DatosEspecialidad specialty = null;

					// Only a reply carrying a speciality is stored and used directly.
					if
					(
						body != null && body instanceof RespuestaEspecialidadDetalle &&
							((RespuestaEspecialidadDetalle)body
						).salida != null
					)
					{
						specialty = ((RespuestaEspecialidadDetalle)body
						).salida;
						
						this.cacheResponse(body);
					}
					
					// Without a usable reply, a JSON copy stored under a key built around
					// specialityId is tried, and any parse failure leaves it null.
					if(specialty == null)
					{
						int logLevel = AppUtils.logLevel;

						try
						{
							String stored = AppUtils.getStoredString(this.context,
									StringDecryptor.decrypt(-2115640300400725659L) + this.specialityId
											+ StringDecryptor.decrypt(-2115640446429613723L));
							StringDecryptor.decrypt(-2115640497969221275L);
							StringDecryptor.decrypt(-2115640588163534491L);

							if(AppUtils.isNotEmpty(stored))
								specialty = new Gson().fromJson(stored, DatosEspecialidad.class);
							else
								specialty = null;
						}
						catch(Exception e)
						{
							e.printStackTrace();
							specialty = null;
						}
					}

					FaqItem faq = null;

					// A speciality becomes a FaqItem whose title, answer and id come from it, so
					// showItem can treat both paths alike.
					if(specialty != null)
					{
						faq = new FaqItem();
						faq.detalle = StringDecryptor.decrypt(-2116213128778927771L);
						faq.respuesta = StringDecryptor.decrypt(-2116213133073895067L);
						faq.subcategoria = StringDecryptor.decrypt(-2116213137368862363L);
						faq.textoFaq = StringDecryptor.decrypt(-2116213141663829659L);

						faq.detalle = specialty.Titulo;
						faq.respuesta = specialty.Descripcion;
						faq.idFaq = specialty.IdEspecialidad;
					}
					
					// A null item here leads showItem to the error dialog.
					this.showItem(faq);
				}
				
				break;
			}
			case MOSTRAR_DETALLE_FAQS:
			{
				body = response.parseResponse();
				
				// This endpoint is handled only when the parsed body is a raw String.
				if(this.isAdded() && body != null && body instanceof String)
				{
					String jsonResponse = (String) body;
					int logLevel = AppUtils.logLevel;
					RespuestaPreguntaDetalle responseItem =
							null;
					
					if
					(
						jsonResponse.contains
							("CodCentro")
					)
					{
						// Quote the bracketed lists so the response can be parsed
						jsonResponse = jsonResponse
								.replace
						(
							"[",
							"'["
						).replace
						(
							"]",
							"]'"
						).replace
						(
							"(L')",
							""
						);
					}
					
					DatosPregunta item = null;
					
					// First parse attempt; on failure a second pass rewrites the quotes before
					// giving up.
					try
					{
						responseItem = new Gson().fromJson
								(jsonResponse,
								RespuestaPreguntaDetalle.class);
					}
					catch(Exception e)
					{
						try
						{
							e.printStackTrace();
							
							// Swap single and double quotes to turn the response into valid JSON
							jsonResponse = jsonResponse
									.replace("\"", "'")
									.replace(",'", ",\"")
									.replace("':", "\":")
									.replace("'}", "\"}")
									.replace("{'", "{\"")
									.replace("['", "[\"")
									.replace("']", "\"]")
									.replace(":'", ":\"")
									.replace("',", "\",")
									.replace("\", ", "', ");
							
							responseItem =
									new Gson()
											.fromJson(jsonResponse,
													RespuestaPreguntaDetalle.class);
						}
						catch(Exception e1)
						{
							e1.printStackTrace();
							// If both parses fail, the handler stops and leaves whatever is
							// already on screen.
							break;
						}
					}

					try
					{
						// A reply counts only when it carries non-empty question text, and it is
						// cached before display.
						if(responseItem.salida != null &&
								AppUtils.isNotEmpty(responseItem.salida.PreguntaDetalle))
						{
							responseItem.salida.toString();
							item = responseItem.salida;
							this.cacheResponse(responseItem);
						}

						FaqItem faq = null;

						// Without a usable reply, the item found in onAttach is shown instead.
						if(item == null && this.helpItem != null)
						{
							int itemLogLevel = AppUtils.logLevel;
							faq = this.helpItem;
						}
						
						// The reply wins when present, the stored item is second, and with neither
						// showItem gets null and shows the error dialog.
						this.showItem(faq == null && item != null ? new FaqItem(item) : faq);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				
				break;
			}
		}
	}
}
