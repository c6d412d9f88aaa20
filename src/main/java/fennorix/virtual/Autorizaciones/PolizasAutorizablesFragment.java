/*
 * Lists the policies for which a SolicitarAutorizacionActivity can request authorizations.
 * onCreateView keeps each policy of the activity whose autorizaciones flag is set and whose
 * tipoproducto equals the activity's tipoProducto. A policy that
 * SolicitarAutorizacionActivity.containsPoliza already finds in the list is skipped, and the
 * result goes to a ViewTypeAdapter built from this fragment.
 */
package fennorix.virtual.Autorizaciones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import java.util.ArrayList;

import strings.StringDecryptor;

public class PolizasAutorizablesFragment extends Fragment
{
    /**
     * Starts empty and is replaced in onCreateView, so it holds the filtered policies only after
     * the view has been created.
     */
    public ArrayList<PolizaVisibilidad> polizas = new ArrayList();
    public SolicitarAutorizacionActivity activity;
    public View view;

    static {
        StringDecryptor.decrypt(-2116174912159927963L);
    }

    public PolizasAutorizablesFragment()
    {

    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {

        activity = (SolicitarAutorizacionActivity) getActivity();
        view = layoutinflater.inflate(R.layout.fragment_polizas_autorizaciones, viewgroup, false);

        // Pólizas con autorizaciones del tipo de producto, sin repetir
        ArrayList list = new ArrayList();
        // One try covers the whole loop, so an exception part way through keeps the policies added
        // before it and the list is still shown.
        try
        {
            // With no policies on the activity, the list stays empty and an empty ListView is
            // shown.
            if (activity.polizas != null)
            {
                StringDecryptor.decrypt(-2116196653284380315L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                for (int i = 0; i < activity.polizas.size(); i++)
                {
                    StringDecryptor.decrypt(-2116196842262941339L);
                    int tipoproducto = ((PolizaVisibilidad) activity.polizas.get(i)).tipoproducto;
                    StringDecryptor.decrypt(-2116197026946535067L);
                    String nombre = ((PolizaVisibilidad) activity.polizas.get(i)).poliza.NOMBRE;
                    StringDecryptor.decrypt(-2116197078486142619L);
                    boolean autorizaciones = ((PolizaVisibilidad) activity.polizas.get(i)).autorizaciones;
                    StringDecryptor.decrypt(-2116197181565357723L);
                    AppUtils2.polizaToString((PolizaVisibilidad) activity.polizas.get(i));
                    int itemCode = AppUtils.DEFAULT_CODE;
                    if (((PolizaVisibilidad) activity.polizas.get(i)).autorizaciones
                            && ((PolizaVisibilidad) activity.polizas.get(i)).tipoproducto == activity.tipoProducto)
                    {
                        StringDecryptor.decrypt(-2116197271759670939L);
                        // Duplicates are judged by SolicitarAutorizacionActivity.containsPoliza,
                        // and the first matching policy in the activity's order is the one kept.
                        if (!SolicitarAutorizacionActivity.containsPoliza((PolizaVisibilidad) activity.polizas.get(i), list))
                        {
                            list.add((PolizaVisibilidad) activity.polizas.get(i));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Assigned after the loop, so the adapter created below sees the finished list.
        polizas = list;


        ListView listView = view.findViewById(R.id.poliza_list);
        listView.setAdapter(new ViewTypeAdapter(this));

        return view;
    }





}
