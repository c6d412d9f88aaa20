/*
 * Shows a detail card inside SolicitarAutorizacionActivity in one of three layouts, chosen by the
 * mode argument. newInstance stores the mode in the arguments. onCreateView reads it, fills the
 * title and subtitle from the activity's selectedPrestacion, and then toggles views: mode 0 shows
 * a message with two links, mode 1 shows a session-count input with a disabled confirm button, and
 * mode 2 shows a status text with the confirm button. Taps go to AutorizacionClickListener with
 * codes 0 to 3; it receives this fragment and so can read its public view and state fields.
 * findMaxSessions is the fallback that mode 1 uses to fill sessions.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Respuestas.Prestacion;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.RespuestaPruebas;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AutorizacionDetalleFragment extends Fragment
{
  static
  {
    StringDecryptor.decode(-2115577950360489627L);
  }

  /**
   * Layout selector read from the arguments in onCreateView. Values other than 0, 1 and 2 run no
   * branch, so every toggled view keeps its inflated state.
   */
  public int mode = 0;
  /**
   * Session count for mode 1. -1 means no value could be determined; 0 comes from findMaxSessions
   * finding no usable limit.
   */
  public int sessions = -1;
  /**
   * Host activity, cast in onCreateView. It supplies selectedPrestacion and prestacionesList and
   * must be set before findMaxSessions runs.
   */
  public SolicitarAutorizacionActivity activity;
  public View root;
  public TextView titleView;
  public TextView subtitleView;
  public TextView messageView;
  public TextView confirmButton;
  public TextView primaryLink;
  public TextView secondaryLink;
  public TextView statusText;
  public EditText sessionsInput;
  public ImageView icon;
  public TextView footerText;
	      
	public AutorizacionDetalleFragment()
	{
		
	}
	/**
	 * Factory that puts mode into a fresh Bundle of arguments. onCreateView dereferences
	 * getArguments() without a null check, so arguments must exist before the view is created.
	 */
	public static AutorizacionDetalleFragment newInstance(int mode)
	{
		AutorizacionDetalleFragment myFragment = new AutorizacionDetalleFragment();		
		Bundle args = new Bundle();
		args.putInt(StringDecryptor.decode(-2115576631805529755L), mode);
		myFragment.setArguments(args);
		return myFragment;
	}
	/**
	 * Looks up the session limit for the selected service by its COD_CONCEPTO. It flattens every
	 * service of every type in prestacionesList into PrestacionCompleta pairs and appends
	 * name-only entries built from the loaded tests, which have no type. It then parses
	 * MaxSesiones from the type paired with the first entry whose non-empty COD_CONCEPTO matches;
	 * for example, MaxSesiones "4" returns 4. No match, a null type or non-numeric text (caught)
	 * yields 0.
	 */
	public final int findMaxSessions()
	{
	  String codeString = activity.selectedPrestacion.prestacion.COD_CONCEPTO;
	  List<PrestacionCompleta> prestacionList = new ArrayList<>();
      if (activity.prestacionesList!=null)
      {
        for (int p=0; p<activity.prestacionesList.size(); p++)
        {
          for (int t=0; t<activity.prestacionesList.get(p).lista.size(); t++)
          {
            Prestacion nuevaPrestacion = activity.prestacionesList.get(p).lista.get(t);
            // The Prestacion objects here are the ones held in activity.prestacionesList, so the
            // lookup overwrites their NUM_SESIONES with a prefixed copy of their type's
            // MaxSesiones as a side effect.
            if (AppUtils.isNotEmpty(activity.prestacionesList.get(p).MaxSesiones))
              nuevaPrestacion.NUM_SESIONES = StringDecryptor.decode(-2115577765676895899L)+activity.prestacionesList.get(p).MaxSesiones;
            prestacionList.add(new  PrestacionCompleta(nuevaPrestacion,activity.prestacionesList.get(p)));
          }
        }
      }

      RespuestaPruebas respuestapruebas = AppUtils.loadPruebas(activity);
      for (int n=0; n<respuestapruebas.pruebas.size(); n++)
      {
        Prestacion nuevaPrestacion = new Prestacion();
        nuevaPrestacion.DES_NOMBRE_W = respuestapruebas.pruebas.get(n).descPrestacion;
        prestacionList.add(new  PrestacionCompleta(nuevaPrestacion,null));
      }

      try
      {

        for (int p = 0; p < prestacionList.size(); p++)
        {
          if (AppUtils.isNotEmpty(prestacionList.get(p).prestacion.COD_CONCEPTO) && prestacionList.get(p).prestacion.COD_CONCEPTO.contentEquals(codeString))
          {
            StringDecryptor.decode(-2115577774266830491L);
            String maxSesiones = prestacionList.get(p).tipoprestacion.MaxSesiones;
            return Integer.parseInt(prestacionList.get(p).tipoprestacion.MaxSesiones);
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return 0;
	}
	@Override
	 public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	 {	  
	   // The host must be a SolicitarAutorizacionActivity with selectedPrestacion set; mode 0
	   // reads it again outside any try block.
	   activity = (SolicitarAutorizacionActivity) getActivity();

	  root = inflater.inflate(R.layout.detalleautorizacionitemview, container, false);
	  mode = getArguments().getInt(StringDecryptor.decode(-2115576653280366235L));
	  titleView = root.findViewById(R.id.titulocitaTextView);
	  subtitleView = root.findViewById(R.id.titulocita2TextView);
	  messageView = root.findViewById(R.id.messageTextView);
	  confirmButton = root.findViewById(R.id.loginTextView);
	  primaryLink = root.findViewById(R.id.olvidopasswordTextView);
	  secondaryLink = root.findViewById(R.id.registrarseTextView);
	  statusText = root.findViewById(R.id.statusinfoTextView);
	  sessionsInput = root.findViewById(R.id.allowTimeEditText);

	  // If the name or type cannot be read, the exception is caught and only the subtitle is
	  // hidden; the view is still built.
	  try
	  {
		  titleView.setText(activity.selectedPrestacion.prestacion.DES_NOMBRE_W);

		  TipoPrestaciones tp = activity.selectedPrestacion.tipoprestacion;
		  // The subtitle shows only when a type is paired and its DesPrestacion is non-empty;
		  // otherwise GONE removes it from the layout.
		  if (tp!=null && AppUtils.isNotEmpty(tp.DesPrestacion) )
		  {
			  subtitleView.setText(activity.selectedPrestacion.tipoprestacion.DesPrestacion);
		  }
		  else
		  {
			  subtitleView.setVisibility(View.GONE);
		  }
	  }
	  catch (Exception e)
	  {
		 e.printStackTrace();
		 subtitleView.setVisibility(View.GONE);
	  }

	  icon= root.findViewById(R.id.icon);
	  footerText= root.findViewById(R.id.footerTextView);
	 
	  if (mode==0)
	  {		  
		  messageView.setVisibility(View.VISIBLE);
		  primaryLink.setVisibility(View.VISIBLE);
		  secondaryLink.setVisibility(View.VISIBLE);
		  icon.setVisibility(View.VISIBLE);
		  footerText.setVisibility(View.VISIBLE);
		  confirmButton.setVisibility(View.GONE);
		  statusText.setVisibility(View.GONE);
		  sessionsInput.setVisibility(View.GONE);

		  // An analytics event records the service name in a parameter map.
		  HashMap<String, String> map = new HashMap<>();
		  map.put(StringDecryptor.decode(-2115576674755202715L), activity.selectedPrestacion.prestacion.DES_NOMBRE_W);
		  AppUtils.logEventWithParams(activity, StringDecryptor.decode(-2115576721999842971L), map);

		  RespuestaPruebas respuestapruebas = null;
		  String message = null;
		  int status = -1;
			  String nombrePrestacion = activity.selectedPrestacion.prestacion.DES_NOMBRE_W;

		   // Message configured for the message type of this test, if any
		   try
		   {
			   // Resolves the message in two steps. The test whose descPrestacion equals the
			   // service name gives a messageType, and the first messagesTypes entry with that
			   // type gives the text. If no test or no type matches, the decoded default is kept;
			   // any exception sets message to null.
			   respuestapruebas = AppUtils.loadPruebas(activity);
			   for (int i=0; i<respuestapruebas.pruebas.size(); i++)
			   {
				   if (nombrePrestacion.contentEquals(respuestapruebas.pruebas.get(i).descPrestacion))
				   {
					   status = respuestapruebas.pruebas.get(i).messageType;
					   break;
				   }
			   }

			   message = StringDecryptor.decode(-2115635983958593179L);
			   if (status!=-1)
			   {
				   for (int i=0; i<respuestapruebas.messagesTypes.size(); i++)
				   {
					   if (status == respuestapruebas.messagesTypes.get(i).type)
					   {
						   message = respuestapruebas.messagesTypes.get(i).message;
						   break;
					   }
				   }
			   }
		  	}
		   catch (Exception e)
		   {
		  		e.printStackTrace();
		  		message = null;
		   }

		   // A non-empty resolved message wins. Otherwise the lowercase service name is checked
		   // against a fixed list of five names to choose between the two built-in texts.
		   if (AppUtils.isNotEmpty(message))
		   {
			   StringDecryptor.decode(-2115576928158273179L);
			   messageView.setText(message);
		   }
		   else
		   {
			   List<String> nameList = new ArrayList<>();
			   nameList.add(StringDecryptor.decode(-2115577069892193947L));
			   nameList.add(StringDecryptor.decode(-2115577112841866907L));
			   nameList.add(StringDecryptor.decode(-2115577172971409051L));
			   nameList.add(StringDecryptor.decode(-2115577254575787675L));
			   nameList.add(StringDecryptor.decode(-2115577297525460635L));

			   if (nameList.contains(activity.selectedPrestacion.prestacion.DES_NOMBRE_W.toLowerCase()))
			   {
				   messageView.setText(getString(R.string.solicitarautorizacion_message2));
			   } else
			   {
				   messageView.setText(getString(R.string.solicitarautorizacion_message1));
			   }
		   }
	  	  
		  // Codes 0 and 1 tell the shared AutorizacionClickListener which link was tapped.
		  primaryLink.setOnClickListener(new AutorizacionClickListener(this,0));
		  secondaryLink.setOnClickListener(new AutorizacionClickListener(this,1));
	  }
	  
	  if (mode==1)
	  {
    	  messageView.setVisibility(View.GONE);
    	  primaryLink.setVisibility(View.GONE);
    	  secondaryLink.setVisibility(View.GONE);
    	  icon.setVisibility(View.GONE);
    	  footerText.setVisibility(View.GONE);
          confirmButton.setVisibility(View.VISIBLE);
          statusText.setVisibility(View.VISIBLE);
          sessionsInput.setVisibility(View.VISIBLE); 
          
          // Confirm starts disabled. MultiTextWatcher with code 3 is attached to the input and
          // receives this fragment.
          confirmButton.setEnabled(false);
          
          sessionsInput.addTextChangedListener(new MultiTextWatcher(3, this));
          
          // Reset before the lookup so that a failure below leaves -1.
          sessions = -1;

          try
          {
			  String NUM_SESIONES = activity.selectedPrestacion.prestacion.NUM_SESIONES;
			  // NUM_SESIONES is normalised by a string replacement and then parsed. A positive
			  // number is used directly; an empty or non-positive value falls back to
			  // findMaxSessions. A null field or non-numeric text throws, is caught, and leaves
			  // sessions at -1.
			  String final_value = NUM_SESIONES.replace(StringDecryptor.decode(-2115577383424806555L), StringDecryptor.decode(-2115577392014741147L));
			  if (AppUtils.isNotEmpty(final_value) && Integer.parseInt(final_value) > 0)
			  {
				  sessions = Integer.parseInt(final_value);
			  } else
			  {
				  sessions = findMaxSessions();
				  StringDecryptor.decode(-2115577396309708443L);
			  }
    	  }
          catch (Exception e)
          {
    		  e.printStackTrace();
          }
                          
          // Code 2 marks a confirm press in mode 1.
          confirmButton.setOnClickListener(new AutorizacionClickListener(this,2));
	  }
	  
	  if (mode==2)
	  {
		  
		  icon.setVisibility(View.GONE);
    	  footerText.setVisibility(View.GONE);
    	  messageView.setVisibility(View.GONE);
    	  primaryLink.setVisibility(View.GONE);
    	  secondaryLink.setVisibility(View.GONE);
          confirmButton.setVisibility(View.VISIBLE);
          statusText.setVisibility(View.VISIBLE);
          sessionsInput.setVisibility(View.GONE);
          
          statusText.setText(getString(R.string.solicitarautorizacion_statustext3));
                    
          // Mode 2 has no input, and its confirm press is code 3.
          confirmButton.setOnClickListener(new AutorizacionClickListener(this,3));
	  }
	        
	  return root;
  }
		
	  
}
