/*
 * Lists the user's appointments, split into upcoming and past, for either in-person or virtual
 * visits. onCreate reads the filterType and isVirtual extras and sets the header icon and titles.
 * The first onResume builds upcomingCitas and pastCitas, sorts each, joins them into visibleCitas,
 * installs the adapter and sets adapterReady. Each later onResume skips the rebuild and finishes
 * the activity if either of two stored flags is true. onResponse handles the
 * appointment-modification reply: it shows the server message on one outcome and passes a true
 * flag to the encrypted preferences editor on the other.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.CitaExtraInfo;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.ResultadoRegistro2;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import listeners.ResponseListener;
import app.network.ApiRequestTask;
import types.TypeTokenHelper;
import support.AppointmentComparator;
import strings.StringDecryptor;
import text.DialogHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ListaCitasActivity extends SessionTimeoutActivity implements ResponseListener
{

	/**
	 * Upcoming then past appointments, created as a new list on each build; its emptiness decides
	 * whether the no-data panel shows.
	 */
	public ArrayList<Cita>	  visibleCitas;
	public ArrayList<Cita> upcomingCitas = new ArrayList<>();
	public ArrayList<Cita> pastCitas = new ArrayList<>();
	public RecyclerAdapterHolder citasAdapter;
	/**
	 * Self reference passed to helpers and listeners that need a Context.
	 */
	public ListaCitasActivity context;
	/**
	 * Filter from the intent extra. isSpecialType uses it to accept appointments, and values 1 or
	 * 3 also add appointments stored per policy.
	 */
	public int filterType = 0;
	/**
	 * Virtual mode skips the user's main appointment list and keeps only stored appointments that
	 * have consumer ids.
	 */
	public boolean isVirtual = false;
	/**
	 * Stays false until the first build, which limits the rebuild to once per activity instance.
	 */
	public boolean adapterReady = false;
	public static final int DEFAULT_MODE = 0;

	static
	{
		StringDecryptor.decode(-2116563168613551771L);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.citaspendientesview);

		context = this;

		// Portrait is locked only when the configuration string matches the decoded value.
		if (getString(R.string.activity_lock_orientation).contentEquals(StringDecryptor.decode(-2116561089849380507L)))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		
		filterType = (int) getIntent().getIntExtra(StringDecryptor.decode(-2116140664090709659L), DEFAULT_MODE);
		isVirtual = (boolean) getIntent().getBooleanExtra(StringDecryptor.decode(-2116561137094020763L), false);
		
		
		// The in-person and virtual lists log separate analytics events.
		if (!isVirtual)
		{
			AppUtils.logEvent(context, StringDecryptor.decode(-2116561205813497499L));
		}
		else
		{
			AppUtils.logEvent(context, StringDecryptor.decode(-2116561326072581787L));
		}
		
		ImageView imageview = (ImageView) findViewById(R.id.togglebutton);
		TextView textview1 = (TextView) findViewById(R.id.quickActionTextView);
		TextView textview2 = (TextView) findViewById(R.id.titulo2TextView);

		if (!isVirtual)
		{
			imageview.setImageResource(R.drawable.stethoscope);
			textview1.setText(getString(R.string.home_filter_1));
			textview2.setText(R.string.cita_list_texto_6);
		}
		else
		{
			imageview.setImageResource(R.drawable.online_white1_);
			textview1.setText(getString(R.string.home_filter_2));
			textview2.setText(R.string.cita_list_texto_7);
		}
		ImageView close = findViewById(R.id.closeImageView);
		close.setOnClickListener(new ClickDispatcher(17, this));
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		if (adapterReady == false)
		{
			StringDecryptor.decode(-2116562249490550427L);
			int logLevel = AppUtils.logLevel;

			// Existing lists are cleared rather than replaced, so the same objects are reused.
			if (upcomingCitas == null)
			{
				upcomingCitas = new ArrayList<>();
				pastCitas = new ArrayList<>();
			} else
			{
				upcomingCitas.clear();
				pastCitas.clear();
			}

			int screenWidth = AppUtils2.screenWidth;
			List<Cita> listacitas = User.getInstance().listacitas;

			// Only the in-person list draws from the User singleton's listacitas.
			if (!isVirtual)
			{
				if (listacitas != null)
				{
					for (int i = 0; i<listacitas.size(); i++)
					{
						// Each appointment has its own try. A malformed NombreProfesional JSON, a
						// non-numeric NetworkId or an unparsable date skips only that entry.
						try
						{
							String NombreProfesional = listacitas.get(i).NombreProfesional;
							// NombreProfesional carries a JSON object rather than a plain name;
							// its NetworkId decides whether the entry fits filterType.
							CitaExtraInfo citainfo = new Gson().fromJson(NombreProfesional, CitaExtraInfo.class);

							if (AppUtils.isSpecialType(filterType, Integer.parseInt(citainfo.NetworkId)) == true)
							{
								Calendar date = AppUtils2.parseCalendar(listacitas.get(i).FechaCita, StringDecryptor.decode(-2116477149008547483L));
								// A time strictly after now counts as upcoming; an appointment at
								// or before the current instant goes to past.
								if (date.after(Calendar.getInstance()))
								{
									upcomingCitas.add(listacitas.get(i));
								} else
								{
									pastCitas.add(listacitas.get(i));
								}
							}

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}

			if (filterType == 1 || filterType == 3)
			{
				LiteralEtiquetas literales = AppUtils.loadEtiquetasCached(context);
				// Stored appointments are merged when either of two feature indicators,
				// uppercased, differs from the decoded value.
				if (!literales.ind_funcionalidadCitaOnline.toUpperCase().contentEquals(StringDecryptor.decode(-2116562661807410843L)) || !literales.ind_funcionalidadVideoConsulta.toUpperCase().contentEquals(StringDecryptor.decode(-2116562670397345435L)))
				{
					List<PolizaVisibilidad> polizas = AppUtils.getPolizasVisibilidad();
					for (int i = 0; i<polizas.size(); i++)
					{
						SharedPreferences prefs = AppUtils.getEncryptedPrefs(context);
						String id = AppUtils2.buildPolizaCode(polizas.get(i));
						// Each policy's appointments are a JSON list of TuotempoDatosCita stored
						// under a key built from a decoded prefix and the policy code.
						String appointmentList = prefs.getString(DialogHelper.buildKey(-2116522649892081307L,new StringBuilder(),id), null);
						if (AppUtils.isNotEmpty(appointmentList) == true)
						{
							TypeTokenHelper token = TypeTokenHelper.listOf(TuotempoDatosCita.class);
							Gson gson = new Gson();
							List<TuotempoDatosCita> listacitas2 = gson.fromJson(appointmentList, token.type);
							StringDecryptor.decode(-2116562782066495131L);
							listacitas2.size();

							for (int j = 0; j<listacitas2.size(); j++)
							{
								try
								{
									// In-person mode keeps entries that isCitaPending accepts;
									// virtual mode keeps those with consumer ids.
									if ((isVirtual == false && AppUtils.isCitaPending(listacitas2.get(j)) == true) || (isVirtual == true && AppUtils.hasConsumerIds(listacitas2.get(j)) == true))
									{
										// Start date and time are joined with a separator and
										// parsed. The holder name is the policy's first name and
										// two surnames, camel-cased, and buildCita turns the entry
										// into a Cita tagged with the policy code.
										Calendar date = AppUtils2.parseCalendar(listacitas2.get(j).start_date + StringDecryptor.decode(-2116562872260808347L) + listacitas2.get(j).startTime, StringDecryptor.decode(-2116562880850742939L));
										Calendar now = Calendar.getInstance();
										String nombre = AppUtils.toCamelCase(polizas.get(i).poliza.NOMBRE + StringDecryptor.decode(-2116562953865186971L) + polizas.get(i).poliza.APELLIDO1 + StringDecryptor.decode(-2116562962455121563L) + polizas.get(i).poliza.APELLIDO2);
										Cita nuevacita = AppUtils2.buildCita(listacitas2.get(j), nombre, id);
										if (date.after(now))
										{
											upcomingCitas.add(nuevacita);
										}
										else
										{
											pastCitas.add(nuevacita);
										}
									}
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}


							}
						}
					}
				}
			}

			// Each group is sorted with its own comparator mode before the two are joined,
			// upcoming first.
			Collections.sort(upcomingCitas, new AppointmentComparator(23));
			Collections.sort(pastCitas, new AppointmentComparator(24));

			visibleCitas =new ArrayList<>();
			visibleCitas.addAll(upcomingCitas);
			visibleCitas.addAll(pastCitas);

			StringDecryptor.decode(-2116562971045056155L);
			pastCitas.size();
			logLevel = AppUtils.logLevel;

			StringDecryptor.decode(-2116563065534336667L);
			upcomingCitas.size();

			StringDecryptor.decode(-2116562348274798235L);

			RecyclerView recycler = (RecyclerView) findViewById(R.id.citaslist);
			LinearLayout nodata = (LinearLayout) findViewById(R.id.nodatapastCitas);
			if (visibleCitas != null && visibleCitas.size() != 0)
			{
				nodata.setVisibility(View.GONE);
			}
			else
			{
				nodata.setVisibility(View.VISIBLE);
			}

			if (adapterReady == false)
			{
				// The adapter receives the activity itself and is attached once, with a vertical
				// layout manager.
				citasAdapter = new RecyclerAdapterHolder(0, this);
				recycler.setAdapter(citasAdapter);
				recycler.setHasFixedSize(true);
				recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
				adapterReady = true;
			}
			else
			{
				citasAdapter.notifyDataSetChanged();
			}
		}
		else
		{
			// On resumes after the first build the list is not refreshed; the activity closes if
			// either stored flag is true.
			SharedPreferences prefs2 = AppUtils.getEncryptedPrefs(context);
			boolean firstFinishFlag = prefs2.getBoolean(StringDecryptor.decode(-2116285898409823899L), false);
			boolean secondFinishFlag = prefs2.getBoolean(StringDecryptor.decode(-2116562524368457371L),false);

			if (secondFinishFlag || firstFinishFlag)
			{
				finish();
			}
		}
	}
	
	
	@Override
	public final void onResponse(ApiRequestTask serviceRequest)
	{
		// Only MODIFICACION_CITA replies are handled; other endpoints are ignored.
		switch(serviceRequest.endPoint)
		{
			case MODIFICACION_CITA:
			{
				Object object = serviceRequest.parseResponse();
				if(object!=null && object instanceof ResultadoRegistro2)
				{
					ResultadoRegistro2 result = (ResultadoRegistro2) object;
					StringDecryptor.decode(-2116561459216567963L);
					int logLevel = AppUtils.logLevel;
					// A Result that differs from the decoded code shows the server Message,
					// pattern-replaced and trimmed, in an info dialog. Otherwise a true flag goes
					// through the encrypted preferences editor.
					if(!result.Result.contentEquals(StringDecryptor.decode(-2116561575180684955L)))
					{
						AppUtils2.createInfoDialog(getString(R.string.fragmentuser_edit_text23), AppUtils.replacePatternAndTrim(result.Message), context);
						AppUtils.logEvent(context, StringDecryptor.decode(-2116561583770619547L));
					}
					else
					{
						SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(context).edit();
						DialogHelper.putFlag(-2116561699734736539L, editor, true);

						AppUtils.logEvent(context, StringDecryptor.decode(-2116561755569311387L));
					}				
					
				}
				break;
			}
			default:
				break;
		}		
	}	
	
}
