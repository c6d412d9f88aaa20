/*
 * Triage step fragment for SolicitarAutorizacionActivity. onCreateView shows the level 0 and level
 * 1 titles for the activity's current page and selection, and lists that selection's level 2 items
 * through ViewTypeAdapter. Given a level 2 item, setPrestacion builds the selected service on the
 * activity and then either opens AutorizacionDetalleFragment or asks the activity to show its
 * request form, depending on session limits. findRegimen maps a sedation indicator to a care
 * regime using an item's level 3 entries.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Respuestas.Prestacion;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.RespuestaPruebas;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Respuestas.TriajeNivel0;
import fennorix.virtual.Respuestas.TriajeNivel2;
import fennorix.virtual.Respuestas.TriajeNivel3;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;
import decoder.StringDecryptor;
import helpers.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class TriajeFragment extends Fragment {
    public static final int defaultValue;
    public SolicitarAutorizacionActivity activity;
    public View rootView;
    public LinearLayout detailLayout;
    public List prestacionesList;
	public ViewTypeAdapter adapter;
    public String estado = StringDecryptor.decrypt(-2115575373380112027L);

    static {
        defaultValue = 0;
        StringDecryptor.decrypt(-2115576378402459291L);
    }



    /**
     * Returns the RegimenAsistencial of the first Niveles_3 entry whose IndicadorSedacion equals
     * regimen. It returns regimen itself when none match or the list is null or empty. Example:
     * entries (1, 4) and (2, 5) with regimen 2 give 5; regimen 3 gives 3.
     */
    public final int findRegimen (TriajeNivel2 item, int regimen){
        int regimenReal = regimen;
        List<TriajeNivel3> niveles = item.Niveles_3;
        if(niveles!=null && niveles.size()>0){
			DialogHelper.logger(-2115575914545991323L).log(item.Niveles_3);
            int defaultCode = AppUtils.DEFAULT_CODE;

            for(int i = 0; i<item.Niveles_3.size();i++){
                if(item.Niveles_3.get(i).IndicadorSedacion == regimen){
                    regimenReal = item.Niveles_3.get(i).RegimenAsistencial;
                    break;
                }
            }
        }
        return regimenReal;
    }




    /**
     * Builds the selected service and decides where to go next; tipo and respuestasedacion are
     * stored unchanged as the sedation state and answer.
     */
    public final void setPrestacion(TriajeNivel2 item, int tipo ,int respuestasedacion ){

        TipoPrestaciones prestacion = new TipoPrestaciones();
        fennorix.virtual.Respuestas.Prestacion tipoprestacion = new fennorix.virtual.Respuestas.Prestacion();

        prestacion.DesPrestacion = ((TriajeNivel0) activity.entries.get(activity.pageIndex)).Niveles_1.get(activity.selectedIndex).DescNivel_1;
        // Id comes from IdPrestacion when present, else from CodConcepto. Either must parse as an
        // int, or Integer.parseInt throws NumberFormatException; for example, "12" gives 12.
        if(AppUtils.isNotEmpty(item.IdPrestacion)){
            prestacion.Id = Integer.parseInt(item.IdPrestacion);
        }else{
            prestacion.Id = Integer.parseInt(item.CodConcepto);
        }
        prestacion.lista = null;

        tipoprestacion.COD_CONCEPTO = item.CodConcepto;
        tipoprestacion.COD_ESPECIALIDAD = item.CodEspecialidad;
        tipoprestacion.DES_NOMBRE_W = item.DescNivel_2;
        tipoprestacion.NUM_SESIONES = StringDecryptor.decrypt(-2115575987560435355L);

        // With MaxSesiones 3, NUM_SESIONES becomes the decoded prefix followed by 3; without it,
        // the decoded default is kept.
        if(AppUtils.isNotEmpty(item.MaxSesiones)){
            tipoprestacion.NUM_SESIONES = StringDecryptor.decrypt(-2115575996150369947L)+item.MaxSesiones;
        }
        // Replaces any earlier selection on the activity; the sedation fields are set on the new
        // object right after.
        activity.selectedPrestacion = new PrestacionCompleta(tipoprestacion,prestacion);

        StringDecryptor.decrypt(-2115576004740304539L);
        activity.selectedPrestacion.estadosedacion  = tipo;
        activity.selectedPrestacion.flagsedacion  = item.FlagSedacion;
        activity.selectedPrestacion.respuestasedacion = respuestasedacion;



        boolean requestedAuth = false;

        // Items without their own session limit search the loaded services for one with the same
        // concept code and a positive limit. Items with a limit skip the search and open the
        // detail fragment directly.
        if(!AppUtils.isNotEmpty(item.MaxSesiones) ) {

            String concepto = item.CodConcepto;
            List <PrestacionCompleta> listtemp = new ArrayList<PrestacionCompleta>();

            //Prestaciones Medicas cargadas:
            if(activity.prestacionesList != null)
                for (int item1 = 0; item1 < activity.prestacionesList.size(); item1++) {
                    //Para cada prestacion recorremos todos los items de la lista
                    for (int j = 0; j < ((TipoPrestaciones) activity.prestacionesList.get(item1)).lista.size(); j++) {
                        Prestacion aux = ((TipoPrestaciones) activity.prestacionesList.get(item1)).lista.get(j);
                        // This overwrites NUM_SESIONES on the Prestacion objects held in
                        // activity.prestacionesList itself.
                        if (AppUtils.isNotEmpty(((TipoPrestaciones) activity.prestacionesList.get(item1)).MaxSesiones))
                            aux.NUM_SESIONES = StringDecryptor.decrypt(-2115576240963505819L) + ((TipoPrestaciones) activity.prestacionesList.get(item1)).MaxSesiones;
                        listtemp.add(new PrestacionCompleta(aux, (TipoPrestaciones) activity.prestacionesList.get(item1)));
                    }

                }
            RespuestaPruebas diagnosticos = AppUtils.loadPruebas(activity);
            // Diagnostic tests from AppUtils.loadPruebas are added with only a name and a null
            // type entry.
            for (int item1 = 0; item1 < diagnosticos.pruebas.size(); item1++) {
                Prestacion aux = new Prestacion();
                aux.DES_NOMBRE_W = diagnosticos.pruebas.get(item1).descPrestacion;
                listtemp.add(new PrestacionCompleta(aux, null));

            }
            try {
                for (int index = 0; index < listtemp.size(); index++) {
                    // A match needs a non-empty COD_CONCEPTO equal to concepto and a non-empty
                    // MaxSesiones on its type. The first match whose limit parses above 0 stops
                    // the scan: "4" sets requestedAuth, while "0" keeps scanning.
                    if (AppUtils.isNotEmpty(listtemp.get(index).prestacion.COD_CONCEPTO) &&
                            listtemp.get(index).prestacion.COD_CONCEPTO.contentEquals(concepto)
                            && AppUtils.isNotEmpty(listtemp.get(index).tipoprestacion.MaxSesiones)) {

                        try {

                        StringDecryptor.decrypt(-2115576249553440411L);
                        String sesiones =  listtemp.get(index).tipoprestacion.MaxSesiones;
                        int sesionesAutorizadas = Integer.parseInt(listtemp.get(index).tipoprestacion.MaxSesiones);

                        if (sesionesAutorizadas > 0) {
                            requestedAuth = true;
                            break;
                        }
                        }catch(Exception e){
                            // A limit that is not a number, such as "abc", is printed and skipped,
                            // and the scan continues.
                            e.printStackTrace();
                        }

				}

                }
            }catch(Exception e){
                // Any other failure during the scan ends it, keeping requestedAuth as found so
                // far.
                e.printStackTrace();
            }
        }
		else{
			StringDecryptor.decrypt(-2115576116409454235L);
			// The transaction is skipped while the activity is finishing. commitAllowingStateLoss
			// lets it commit even after state was saved, and the back stack entry lets back return
			// to triage.
			if (!this.activity.isFinishing()){
				AutorizacionDetalleFragment newFragment = AutorizacionDetalleFragment.newInstance(1);
				FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
				FragmentTransaction _transaction = a2_2.d(fragmentManager, fragmentManager);

				_transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out, 0, 0);
				_transaction.add(R.id.frame_container, newFragment, StringDecryptor.decrypt(-2116200342661287579L));
				_transaction.addToBackStack(StringDecryptor.decrypt(-2116200510165012123L));
				_transaction.commitAllowingStateLoss();
			}
			return;

		}

        // With no matching limited service, the activity shows its request form instead of the
        // detail fragment.
        if(!requestedAuth){
					activity.showRequestForm();
            return;
        }

        StringDecryptor.decrypt(-2115576116409454235L);
        if (!this.activity.isFinishing()){
            AutorizacionDetalleFragment newFragment = AutorizacionDetalleFragment.newInstance(1);
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction _transaction = a2_2.d(fragmentManager, fragmentManager);

            _transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out, 0, 0);
            _transaction.add(R.id.frame_container, newFragment, StringDecryptor.decrypt(-2116200342661287579L));
            _transaction.addToBackStack(StringDecryptor.decrypt(-2116200510165012123L));
            _transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be SolicitarAutorizacionActivity, and its entries, pageIndex and
        // selectedIndex must already point at a valid level 0 page and level 1 selection, since
        // they are read without checks.
        activity = (SolicitarAutorizacionActivity) super.getActivity();
		rootView = inflater.inflate(R.layout.triajes_fragment, container, false);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linear_pendientes);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.linear_infousuario);
		detailLayout.setVisibility(View.GONE);
        TextView titulo = (TextView) rootView.findViewById(R.id.titulo);
        TextView subtitulo = (TextView) rootView.findViewById(R.id.subtitulo);
        titulo.setText(((TriajeNivel0) activity.entries.get(activity.pageIndex)).DescNivel_0);
        subtitulo.setText(((TriajeNivel0) activity.entries.get(activity.pageIndex)).Niveles_1.get(activity.selectedIndex).DescNivel_1);

        // The level 0 title is hidden when it matches the decoded value; the level 1 subtitle is
        // always shown.
        if(((TriajeNivel0) activity.entries.get(activity.pageIndex)).DescNivel_0.contentEquals(StringDecryptor.decrypt(-2115575377675079323L))){
            titulo.setVisibility(View.GONE);
        }else{
            titulo.setVisibility(View.VISIBLE);
        }

        TextView help = (TextView) rootView.findViewById(R.id.link_web_personal);
        // ClickDispatcher code 28 handles the help link with this fragment.
        help.setOnClickListener(new ClickDispatcher(28, this));

		adapter =  new ViewTypeAdapter(this, ((TriajeNivel0) activity.entries.get(activity.pageIndex)).Niveles_1.get(activity.selectedIndex).Niveles_2);
		ListView listView = (ListView) rootView.findViewById(R.id.lv_afecciones_pruebas);
		listView.setAdapter(adapter);


        return rootView;
    }




}
