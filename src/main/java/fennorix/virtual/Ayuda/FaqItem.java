/*
 * Flattens a DatosPregunta into the fields the help lists use. The detail text prefers
 * PreguntaDetalle and falls back to FAQText. The answer prefers Respuesta and falls back to
 * RespuestaModificacion. Each fallback applies when the first value fails AppUtils.isNotEmpty.
 */
package fennorix.virtual.Ayuda;

import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class FaqItem {
	
	public String detalle;
	public String respuesta;
	public String subcategoria;
	public String textoFaq;
	public int orden;
	public int idFaq;
	
	public FaqItem() {
		
	}
	
	public FaqItem(DatosPregunta faq) {
		
		// These defaults are overwritten below for detalle, respuesta and subcategoria; only
		// textoFaq keeps its default.
		detalle = StringDecryptor.decrypt(-2116213111599058587L);
		respuesta = StringDecryptor.decrypt(-2116213115894025883L);
		subcategoria = StringDecryptor.decrypt(-2116213120188993179L);
		textoFaq = StringDecryptor.decrypt(-2116213124483960475L);
		
		detalle = AppUtils.isNotEmpty(faq.PreguntaDetalle)?faq.PreguntaDetalle:faq.FAQText;
		respuesta = AppUtils.isNotEmpty(faq.Respuesta)?faq.Respuesta:faq.RespuestaModificacion;
		orden = faq.Orden;
		idFaq = faq.IdFAQ;
		subcategoria = faq.SubcategoriaText;
	}
}
