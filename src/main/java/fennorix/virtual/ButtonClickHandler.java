/*
 * Click listener that an AutorizacionFragment2 builds with an action code and that branches on
 * that code when the view is tapped. Action 1 closes the host activity. Action 0 builds an Intent
 * for NuevaBusquedaMedico2Activity, fills it with the product type and with either a description
 * or the saved user id, starts it and finishes the current activity. Any other code shows the back
 * image, sets the status text and pushes an AuthorizationDetailFragment that carries the
 * fragment's mode. Every branch reads its state from the owning fragment and its activity, so the
 * selected prestación, triage entries and indexes must be set before a click.
 */
package fennorix.virtual;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.Respuestas.Prestacion;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.RespuestaPruebas;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Respuestas.TriajeNivel0;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;

import strings.StringDecryptor;

public final class ButtonClickHandler implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 and 1 have their own cases, and every other value goes to
     * default.
     */
    public final int action;
    public final AutorizacionFragment2 owner;


    public ButtonClickHandler(AutorizacionFragment2 fragment, int action)
    {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        AutorizacionFragment2 fragment;

        switch (this.action)
        {
            default:
                fragment = this.owner;
                // The mode goes into the new fragment's arguments bundle, which is how the detail
                // fragment receives it.
                int mode = fragment.mode;
                int initialMode = AuthorizationDetailFragment.INITIAL_MODE;
                fragment.activity.backImage.setVisibility(View.VISIBLE);
                fragment.activity.statusText.setText(fragment.getString(2131820645));
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecryptor.decrypt(-2116626085589470875L), mode);
                AuthorizationDetailFragment detailFragment = new AuthorizationDetailFragment();
                detailFragment.setArguments(bundle);

                androidx.fragment.app.FragmentManager fragmentManager = fragment.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
                // add, unlike replace, does not remove the fragment already shown, and
                // addToBackStack lets the back key pop the detail fragment again.
                transaction.add(2131296431, detailFragment, StringDecryptor.decrypt(-2115590139477675675L));
                transaction.addToBackStack(StringDecryptor.decrypt(-2115590298391465627L));
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state, where plain commit throws; in that case the change can be lost on
                // restore.
                transaction.commitAllowingStateLoss();
                return;
            case 1:
                this.owner.activity.finish();
                return;
            case 0:
                fragment = this.owner;
                Intent intent = new Intent(fragment.activity, NuevaBusquedaMedico2Activity.class);
                // The product type is passed in every action 0 case; the second extra depends on
                // the checks below.
                intent.putExtra(StringDecryptor.decrypt(-2115589349203693211L), fragment.activity.tipoProducto);
                String extraValue = null;
                // Only when the selected prestación's concept code equals this one fixed value
                // does the triage path below apply; any other code goes to the service lookup in
                // the else branch.
                if (fragment.activity.selectedPrestacion.prestacion.COD_CONCEPTO.contentEquals(StringDecryptor.decrypt(-2115589370678529691L))) {
                    // Non-collective users get the saved user id instead of a description.
                    if (fragment.activity.isCollective) {
                        extraValue = StringDecryptor.decrypt(-2115589748635651739L);
                        // The triage entry is read as
                        // entries[pageIndex].Niveles_1[selectedIndex].Niveles_2[polizaCount]; if
                        // its IdPrestacion equals either fixed id, the text tied to that id
                        // replaces the default set just above.
                        if (((TriajeNivel0) fragment.activity.entries.get(fragment.activity.pageIndex)).Niveles_1.get(fragment.activity.selectedIndex).Niveles_2.get(fragment.activity.polizaCount).IdPrestacion.contentEquals(StringDecryptor.decrypt(-2115589752930619035L))) {
                            extraValue = StringDecryptor.decrypt(-2115589761520553627L);
                        }
                        if (((TriajeNivel0) fragment.activity.entries.get(fragment.activity.pageIndex)).Niveles_1.get(fragment.activity.selectedIndex).Niveles_2.get(fragment.activity.polizaCount).IdPrestacion.contentEquals(StringDecryptor.decrypt(-2115589868894736027L))) {
                            extraValue = StringDecryptor.decrypt(-2115589877484670619L);
                        }
                        if (!AppUtils.isNotEmpty(extraValue)) {
                            // Use the most specific triage level text that differs from the level 2 text
                            String descNivel2 = ((TriajeNivel0) fragment.activity.entries.get(fragment.activity.pageIndex)).Niveles_1.get(fragment.activity.selectedIndex).Niveles_2.get(fragment.activity.polizaCount).DescNivel_2;
                            extraValue = ((TriajeNivel0) fragment.activity.entries.get(fragment.activity.pageIndex)).Niveles_1.get(fragment.activity.selectedIndex).DescNivel_1;
                            // Worked case: if DescNivel_1 and DescNivel_2 are both the same word,
                            // the text moves up to DescNivel_0, and if that is still the same, a
                            // fixed text is used. An empty DescNivel_1 is kept as it is.
                            if (AppUtils.isNotEmpty(extraValue) && extraValue.contentEquals(descNivel2)) {
                                extraValue = ((TriajeNivel0) fragment.activity.entries.get(fragment.activity.pageIndex)).DescNivel_0;
                                if (AppUtils.isNotEmpty(extraValue) && extraValue.contentEquals(descNivel2)) {
                                    extraValue = StringDecryptor.decrypt(-2115589946204147355L);
                                }
                            }
                            // An empty result at this point, for example an empty DescNivel_1,
                            // sends the user id instead of a text.
                            if ((AppUtils.isNotEmpty(extraValue))) {
                                intent.putExtra(StringDecryptor.decrypt(-2115589950499114651L), extraValue);
                            } else {
                                intent.putExtra(StringDecryptor.decrypt(-2115589997743754907L), fragment.activity.savedUserId);
                            }
                        } else {
                            intent.putExtra(StringDecryptor.decrypt(-2115590044988395163L), extraValue);
                        }
                    } else {
                        intent.putExtra(StringDecryptor.decrypt(-2115590092233035419L), fragment.activity.savedUserId);
                    }
                } else {
                    // For any other concept code, the description comes from the first known
                    // service with the same code. If none is found, it comes from the triage or
                    // service names.
                    String codConcepto = fragment.activity.selectedPrestacion.prestacion.COD_CONCEPTO;
                    String descripcion = null;
                    try {
                        // Collect all known services to find the one matching the concept code
                        ArrayList prestaciones = new ArrayList();

                        int i;
                        int j;
                        // Each service is paired with its parent TipoPrestaciones. When the type
                        // has MaxSesiones, NUM_SESIONES on that Prestacion is overwritten with a
                        // fixed prefix plus the value, and this writes into the objects held by
                        // the activity's list.
                        if (fragment.activity.prestacionesList != null) {
                            i = 0;
                            while ((i < fragment.activity.prestacionesList.size())) {
                                j = 0;
                                while (j < ((TipoPrestaciones) fragment.activity.prestacionesList.get(i)).lista.size()) {
                                    Prestacion prestacion = ((TipoPrestaciones) fragment.activity.prestacionesList.get(i)).lista.get(j);
                                    if (AppUtils.isNotEmpty(((TipoPrestaciones) fragment.activity.prestacionesList.get(i)).MaxSesiones)) {
                                        prestacion.NUM_SESIONES = StringDecryptor.decrypt(-2115590586154274459L) + ((TipoPrestaciones) fragment.activity.prestacionesList.get(i)).MaxSesiones;
                                    }
                                    prestaciones.add(new PrestacionCompleta(prestacion, (TipoPrestaciones) fragment.activity.prestacionesList.get(i)));
                                    j += 1;
                                }
                                i += 1;
                            }
                        }
                        // Tests from loadPruebas are added with only DES_NOMBRE_W set and a null
                        // type.
                        RespuestaPruebas respuestaPruebas = AppUtils.loadPruebas(fragment.activity);
                        int i2 = 0;
                        while (i2 < respuestaPruebas.pruebas.size()) {
                            Prestacion prestacion2 = new Prestacion();
                            prestacion2.DES_NOMBRE_W = respuestaPruebas.pruebas.get(i2).descPrestacion;
                            prestaciones.add(new PrestacionCompleta(prestacion2, null));
                            i2 += 1;
                        }
                        try {
                            i = 0;
                            // Linear search in which i2 serves as a found flag that stops the loop
                            // at the first match. Type Id 5 and Id 6 map to fixed labels, and any
                            // other type uses its DesPrestacion; for example, a match under a type
                            // with Id 3 yields that type's DesPrestacion.
                            while (i < prestaciones.size()) {
                                i2 = 0;
                                String codigo = ((PrestacionCompleta) prestaciones.get(i)).prestacion.COD_CONCEPTO;

                                if (AppUtils.isNotEmpty(codigo) && codigo.contentEquals(codConcepto)) {
                                    if (((PrestacionCompleta) prestaciones.get(i)).tipoprestacion.Id == 5) {
                                        descripcion = StringDecryptor.decrypt(-2115590594744209051L);
                                    } else {
                                        if (((PrestacionCompleta) prestaciones.get(i)).tipoprestacion.Id == 6) {
                                            descripcion = StringDecryptor.decrypt(-2115590702118391451L);
                                        } else {
                                            descripcion = ((PrestacionCompleta) prestaciones.get(i)).tipoprestacion.DesPrestacion;
                                        }
                                    }
                                    i2 = 1;
                                }
                                if (i2 > 0) { break;}
                                i += 1;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    StringDecryptor.decrypt(-2115589392153366171L);
                    // When no match was found or the search threw, descripcion stays empty and
                    // falls back first to the level-1 triage text, then to the selected service's
                    // DES_NOMBRE_W.
                    if (!AppUtils.isNotEmpty(descripcion)) {
                        descripcion = ((TriajeNivel0) fragment.activity.entries.get(fragment.activity.pageIndex)).Niveles_1.get(fragment.activity.selectedIndex).DescNivel_1;
                        StringDecryptor.decrypt(-2115589495232581275L);
                        if (!AppUtils.isNotEmpty(descripcion)) {
                            descripcion = fragment.activity.selectedPrestacion.prestacion.DES_NOMBRE_W;
                            StringDecryptor.decrypt(-2115589598311796379L);
                        }
                    }
                    intent.putExtra(StringDecryptor.decrypt(-2115589701391011483L), descripcion);
                }
                // Finishing right after the start takes this screen out of the back stack, so
                // leaving the search does not come back here.
                fragment.activity.startActivity(intent);
                fragment.activity.finish();
                return;
        }
    }
}
