/*
 * Handles the reply to a visit-detail request for one row of the visits list. It copies the
 * returned comment and attachments into the Visita at the given position of the VisitasFragment
 * reached through holder.target, then rewrites the row's two counter texts. callbackType picks
 * between two branches that differ only in when attachments are replaced. Exceptions from parsing
 * or updating are caught and printed rather than thrown.
 */
package fennorix.virtual.Asistencias;

import fennorix.virtual.Respuestas.Adjunto;
import fennorix.virtual.Respuestas.RespuestaComentaioVisitas;
import fennorix.virtual.Respuestas.Visita;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import listeners.ResponseListener;
import strings.StringDecryptor;
import app.network.ApiRequestTask;

import java.util.ArrayList;
import java.util.List;

public final class VisitResponseHandler implements ResponseListener {
    /**
     * 0 selects the first branch of onResponse; every other value takes the default branch.
     */
    public final int callbackType;
    public final ViewTypeAdapter holder;
    /**
     * Index into the fragment's visitas list; it must still be in range when the reply arrives, or
     * get throws and the exception is caught and printed.
     */
    public final int position;
    public final Visita visita;
    public final ItemViewHolder views;

    public VisitResponseHandler(ViewTypeAdapter holder, String suffix, int position, Visita visita, ItemViewHolder views,int type) {
        this.callbackType=type;
        this.holder = holder;
        this.position = position;
        this.visita = visita;
        this.views = views;
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        switch (callbackType) {

            case 0:{
                try {
                    Object response = task.parseResponse();
                    // A null reply or any other parsed type is ignored with no change to the row.
                    if (response != null && response instanceof RespuestaComentaioVisitas) {
                        RespuestaComentaioVisitas visitaRespuesta = (RespuestaComentaioVisitas) response;
                        String PARSEO=VisitasFragment.DEFAULT_INDEX+StringDecryptor.decrypt(-2116173318727061147L);
                        new Gson()
                                .toJson(visitaRespuesta);

                        // Actualizar sólo el comentario correspondiente
                        ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).Comentario_obtenido = visitaRespuesta.Comentario;

                        // Actualizar adjuntos
                        List<Adjunto> attachments = visitaRespuesta.ListaAdjuntos;

                        try {
                            // Type 0 replaces the list whenever it is non-null, so an empty reply
                            // clears earlier attachments; a null list keeps the old ones.
                            if (attachments != null) {

                                // Primero se actualiza el listado de adjuntos
                                ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).ListaAdjuntos_obtenida = new ArrayList<>();
                                ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).ListaAdjuntos_obtenida.addAll(
                                        visitaRespuesta.ListaAdjuntos
                                );
                            }


                            // En cualquier caso actualizamos los contadores

                            int docTot = 0;
                            boolean hayC = AppUtils.isNotEmpty(
                                    ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).Comentario_obtenido
                            );


                            if (visita.ListaAdjuntos_obtenida != null) {
                                docTot = ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).ListaAdjuntos_obtenida.size();
                            }

                            // With no counted attachments the number falls back to
                            // AppUtils2.countStoredItems for the visit's CodTalonFactura, so an
                            // empty list shows the stored count instead of 0.
                            if (docTot == 0) {
                                docTot = AppUtils2.countStoredItems(
                                        ((VisitasFragment) ((holder).target)).activity,
                                        ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).CodTalonFactura
                                );
                            }


                            // The detail text is the count, a fixed separator and a lowercased
                            // resource string; 3 attachments, for example, show "3" followed by
                            // those two parts.
                            views.textDetail.setText(docTot + StringDecryptor.decrypt(-2116173451871047323L) + ((VisitasFragment) ((holder).target)).getString(2131820835).toLowerCase());
                            // Comments are shown as a 0 or 1 flag, not a count: any non-empty
                            // Comentario_obtenido displays 1.
                            views.textStatus.setText((hayC ? 1 : 0) + StringDecryptor.decrypt(-2116173460460981915L) + ((VisitasFragment) ((holder).target)).getString(2131820615).toLowerCase());

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return;
            }

            default:{
                try {
                    Object response = task.parseResponse();
                    if (response != null && response instanceof RespuestaComentaioVisitas) {
                        RespuestaComentaioVisitas visitaRespuesta = (RespuestaComentaioVisitas) response;
                        String EXITO=VisitasFragment.DEFAULT_INDEX+StringDecryptor.decrypt(-2116173469050916507L);
                        new Gson()
                                .toJson(visitaRespuesta);

                        // Actualizar sólo el comentario correspondiente
                        ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).Comentario_obtenido = visitaRespuesta.Comentario;

                        // Actualizar adjuntos
                        List<Adjunto> attachments = visitaRespuesta.ListaAdjuntos;

                        try {
                            // Unlike type 0, an empty returned list keeps the existing
                            // attachments; only a list with entries replaces them.
                            if (attachments != null && attachments.size()>0) {

                                // Primero se actualiza el listado de adjuntos
                                ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).ListaAdjuntos_obtenida = new ArrayList<>();
                                ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).ListaAdjuntos_obtenida.addAll(
                                        visitaRespuesta.ListaAdjuntos
                                );
                            }


                            // En cualquier caso actualizamos los contadores

                            int docTot = 0;
                            boolean hayC = AppUtils.isNotEmpty(
                                    ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).Comentario_obtenido
                            );


                            if (visita.ListaAdjuntos_obtenida != null) {
                                docTot = ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).ListaAdjuntos_obtenida.size();
                            }

                            if (docTot == 0) {
                                docTot = AppUtils2.countStoredItems(
                                        ((VisitasFragment) ((holder).target)).activity,
                                        ((Visita) ((VisitasFragment) ((holder).target)).visitas.get(this.position)).CodTalonFactura
                                );
                            }


                            views.textDetail.setText(docTot + StringDecryptor.decrypt(-2116173602194902683L) + ((VisitasFragment) ((holder).target)).getString(2131820835).toLowerCase());
                            views.textStatus.setText((hayC ? 1 : 0) + StringDecryptor.decrypt(-2116173610784837275L) + ((VisitasFragment) ((holder).target)).getString(2131820615).toLowerCase());

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }
    }
}
