/*
 * Serializes one request as a namespaced XML document for an HTTP call. The constructor stores a
 * reference code and a map of field values, and write walks a fixed element order, pulling each
 * value out of the map by key and writing integers through Integer.toString as element text. Three
 * namespaces are bound before the first tag: the inherited namespace for the two outer wrappers, a
 * body namespace for the request fields, and a document namespace for each document's data, name
 * and type. The attachment list and the trailing integer are written only when present; each other
 * integer field and the main document must be in the map.
 */
package app.login;

import static crypto.StringDecryptor.decrypt;

import app.soap.HttpCallback;

import xml.XmlWriter;

import fennorix.virtual.Respuestas.EntradaDocumentoSolicitud;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

public final class SolicitudXmlSerializer extends HttpCallback {
    /**
     * Written unchanged as the text of its own body element, after the shipment contact value.
     */
    public final String referenceCode;
    /**
     * Raw map keyed by the strings write decrypts; per key the value is expected to be an Integer,
     * a String, an EntradaDocumentoSolicitud or a List of them, and a wrong type fails with
     * ClassCastException. Output order comes from write, not from the map's insertion order.
     */
    public final LinkedHashMap fieldValues;

    /**
     * Both arguments are stored as given, so changes made to the map before write runs appear in
     * the output.
     */
    public SolicitudXmlSerializer(String reference, LinkedHashMap values) {
        decrypt(-2115717399358656155L);
        this.referenceCode = reference;
        this.fieldValues = values;
    }

    /**
     * Tags are opened and closed in strict nesting order, so any element added here needs a
     * matching endTag before its parent's endTag.
     */
    @Override
    public final void write(XmlWriter w) throws IOException {
        // Assigns the inherited namespace field on every call, before the prefix binding and the
        // two outer tags that use it.
        this.namespace = decrypt(-2115717403653623451L);
        String bodyNamespace = decrypt(-2115717584042249883L);
        w.startDocument(decrypt(-2115717669941595803L), true);
        // All three prefixes are bound before the first startTag, so every element written below
        // can use any of the three namespaces.
        w.setPrefix(decrypt(-2115717695711399579L), this.namespace);
        w.setPrefix(decrypt(-2115717734366105243L), bodyNamespace);
        String documentNamespace = decrypt(-2115717751545974427L);
        w.setPrefix(decrypt(-2115718073668521627L), documentNamespace);
        // The two outer wrappers and the body element opened next are closed in reverse order at
        // the end of this method.
        w.startTag(this.namespace, decrypt(-2115718095143358107L));
        w.startTag(this.namespace, decrypt(-2115718133798063771L));
        w.startTag(bodyNamespace, decrypt(-2115718155272900251L));
        // A missing key yields null, and unboxing null to int throws NullPointerException; each
        // integer read below, down to the shipment contact value, has no guard against this.
        int tipoSolicitud = (Integer)this.fieldValues.get(decrypt(-2115718297006821019L));
        w.startTag(bodyNamespace, decrypt(-2115718339956493979L));
        w.text(Integer.toString(tipoSolicitud));
        w.endTag(bodyNamespace, decrypt(-2115718382906166939L));
        int tipoSociedad = (Integer)this.fieldValues.get(decrypt(-2115718425855839899L));
        w.startTag(bodyNamespace, decrypt(-2115718455920610971L));
        w.text(Integer.toString(tipoSociedad));
        w.endTag(bodyNamespace, decrypt(-2115718485985382043L));
        int paisSociedad = (Integer)this.fieldValues.get(decrypt(-2115718516050153115L));
        w.startTag(bodyNamespace, decrypt(-2115718541819956891L));
        w.text(Integer.toString(paisSociedad));
        w.endTag(bodyNamespace, decrypt(-2115718567589760667L));
        int conceptoPago = (Integer)this.fieldValues.get(decrypt(-2115718593359564443L));
        w.startTag(bodyNamespace, decrypt(-2115718662079041179L));
        w.text(Integer.toString(conceptoPago));
        w.endTag(bodyNamespace, decrypt(-2115718730798517915L));
        int motivoAlta = (Integer)this.fieldValues.get(decrypt(-2115718799517994651L));
        w.startTag(bodyNamespace, decrypt(-2115718851057602203L));
        w.text(Integer.toString(motivoAlta));
        w.endTag(bodyNamespace, decrypt(-2115718902597209755L));
        // String values go to text as they are, without conversion.
        String nombreSolicitante = (String)this.fieldValues.get(decrypt(-2115718954136817307L));
        w.startTag(bodyNamespace, decrypt(-2115718984201588379L));
        w.text(nombreSolicitante);
        w.endTag(bodyNamespace, decrypt(-2115719014266359451L));
        int personona = (Integer)this.fieldValues.get(decrypt(-2115719044331130523L));
        w.startTag(bodyNamespace, decrypt(-2115719095870738075L));
        w.text(Integer.toString(personona));
        w.endTag(bodyNamespace, decrypt(-2115719147410345627L));
        String cuit = (String)this.fieldValues.get(decrypt(-2115719198949953179L));
        w.startTag(bodyNamespace, decrypt(-2115719263374462619L));
        w.text(cuit);
        w.endTag(bodyNamespace, decrypt(-2115719327798972059L));
        int actividad = (Integer)this.fieldValues.get(decrypt(-2115719392223481499L));
        w.startTag(bodyNamespace, decrypt(-2115719448058056347L));
        w.text(Integer.toString(actividad));
        w.endTag(bodyNamespace, decrypt(-2115719503892631195L));
        String email = (String)this.fieldValues.get(decrypt(-2115719559727206043L));
        w.startTag(bodyNamespace, decrypt(-2115719632741650075L));
        w.text(email);
        w.endTag(bodyNamespace, decrypt(-2115719705756094107L));
        String ife = (String)this.fieldValues.get(decrypt(-2115719778770538139L));
        w.startTag(bodyNamespace, decrypt(-2115719843195047579L));
        w.text(ife);
        w.endTag(bodyNamespace, decrypt(-2115719907619557019L));
        String ine = (String)this.fieldValues.get(decrypt(-2115719972044066459L));
        w.startTag(bodyNamespace, decrypt(-2115720019288706715L));
        w.text(ine);
        w.endTag(bodyNamespace, decrypt(-2115720066533346971L));
        String categoria = (String)this.fieldValues.get(decrypt(-2115720113777987227L));
        w.startTag(bodyNamespace, decrypt(-2115720152432692891L));
        w.text(categoria);
        w.endTag(bodyNamespace, decrypt(-2115720191087398555L));
        // The main document is required: if the key is missing, reading doc.dataDoc throws
        // NullPointerException.
        EntradaDocumentoSolicitud doc = (EntradaDocumentoSolicitud)this.fieldValues.get(decrypt(-2115720229742104219L));
        w.startTag(bodyNamespace, decrypt(-2115720289871646363L));
        // Its children are always data, name, then type, in the document namespace inside one body
        // element; each attachment entry below repeats this order.
        w.startTag(documentNamespace, decrypt(-2115720350001188507L));
        w.text(doc.dataDoc);
        w.endTag(documentNamespace, decrypt(-2115720384360926875L));
        w.startTag(documentNamespace, decrypt(-2115720418720665243L));
        w.text(doc.nombreDoc);
        w.endTag(documentNamespace, decrypt(-2115720461670338203L));
        w.startTag(documentNamespace, decrypt(-2115720504620011163L));
        w.text(Integer.toString(doc.tipoDocumento));
        w.endTag(documentNamespace, decrypt(-2115720564749553307L));
        w.endTag(bodyNamespace, decrypt(-2115720624879095451L));
        // An unchecked cast of the raw value; element types are checked only as each item is cast
        // while it is written.
        List<EntradaDocumentoSolicitud> documentos = (List)this.fieldValues.get(decrypt(-2115720685008637595L));
        // At most seven attached documents are written
        if (documentos != null && documentos.size() > 0) {
            // When the list is null or empty, this wrapper is left out entirely rather than
            // written empty.
            w.startTag(bodyNamespace, decrypt(-2115720753728114331L));
            // Each attachment gets its own entry element in the document namespace, holding its
            // data, name and type, and each entry is closed before the next one opens.
            w.startTag(documentNamespace, decrypt(-2115720822447591067L));
            w.startTag(documentNamespace, decrypt(-2115720942706675355L));
            w.text(((EntradaDocumentoSolicitud)documentos.get(0)).dataDoc);
            w.endTag(documentNamespace, decrypt(-2115720977066413723L));
            w.startTag(documentNamespace, decrypt(-2115721011426152091L));
            w.text(((EntradaDocumentoSolicitud)documentos.get(0)).nombreDoc);
            w.endTag(documentNamespace, decrypt(-2115721054375825051L));
            w.startTag(documentNamespace, decrypt(-2115721097325498011L));
            w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(0)).tipoDocumento));
            w.endTag(documentNamespace, decrypt(-2115721157455040155L));
            w.endTag(documentNamespace, decrypt(-2115721217584582299L));
            // Each deeper level runs only when the size exceeds the index it writes, so a list of
            // three writes indices 0, 1 and 2 and stops; with nine items, indices 7 and 8 are
            // dropped without any error.
            if (documentos.size() > 1) {
                w.startTag(documentNamespace, decrypt(-2115721337843666587L));
                w.startTag(documentNamespace, decrypt(-2115721458102750875L));
                w.text(((EntradaDocumentoSolicitud)documentos.get(1)).dataDoc);
                w.endTag(documentNamespace, decrypt(-2115721492462489243L));
                w.startTag(documentNamespace, decrypt(-2115721526822227611L));
                w.text(((EntradaDocumentoSolicitud)documentos.get(1)).nombreDoc);
                w.endTag(documentNamespace, decrypt(-2115721569771900571L));
                w.startTag(documentNamespace, decrypt(-2115721612721573531L));
                w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(1)).tipoDocumento));
                w.endTag(documentNamespace, decrypt(-2115721672851115675L));
                w.endTag(documentNamespace, decrypt(-2115721732980657819L));
                if (documentos.size() > 2) {
                    w.startTag(documentNamespace, decrypt(-2115721853239742107L));
                    w.startTag(documentNamespace, decrypt(-2115721973498826395L));
                    w.text(((EntradaDocumentoSolicitud)documentos.get(2)).dataDoc);
                    w.endTag(documentNamespace, decrypt(-2115722007858564763L));
                    w.startTag(documentNamespace, decrypt(-2115722042218303131L));
                    w.text(((EntradaDocumentoSolicitud)documentos.get(2)).nombreDoc);
                    w.endTag(documentNamespace, decrypt(-2115722085167976091L));
                    w.startTag(documentNamespace, decrypt(-2115722128117649051L));
                    w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(2)).tipoDocumento));
                    w.endTag(documentNamespace, decrypt(-2115722188247191195L));
                    w.endTag(documentNamespace, decrypt(-2115722248376733339L));
                    if (documentos.size() > 3) {
                        w.startTag(documentNamespace, decrypt(-2115722368635817627L));
                        w.startTag(documentNamespace, decrypt(-2115722488894901915L));
                        w.text(((EntradaDocumentoSolicitud)documentos.get(3)).dataDoc);
                        w.endTag(documentNamespace, decrypt(-2115722523254640283L));
                        w.startTag(documentNamespace, decrypt(-2115722557614378651L));
                        w.text(((EntradaDocumentoSolicitud)documentos.get(3)).nombreDoc);
                        w.endTag(documentNamespace, decrypt(-2115722600564051611L));
                        w.startTag(documentNamespace, decrypt(-2115722643513724571L));
                        w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(3)).tipoDocumento));
                        w.endTag(documentNamespace, decrypt(-2115722703643266715L));
                        w.endTag(documentNamespace, decrypt(-2115722763772808859L));
                        if (documentos.size() > 4) {
                            w.startTag(documentNamespace, decrypt(-2115722884031893147L));
                            w.startTag(documentNamespace, decrypt(-2115723004290977435L));
                            w.text(((EntradaDocumentoSolicitud)documentos.get(4)).dataDoc);
                            w.endTag(documentNamespace, decrypt(-2115723038650715803L));
                            w.startTag(documentNamespace, decrypt(-2115723073010454171L));
                            w.text(((EntradaDocumentoSolicitud)documentos.get(4)).nombreDoc);
                            w.endTag(documentNamespace, decrypt(-2115723115960127131L));
                            w.startTag(documentNamespace, decrypt(-2115723158909800091L));
                            w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(4)).tipoDocumento));
                            w.endTag(documentNamespace, decrypt(-2115723219039342235L));
                            w.endTag(documentNamespace, decrypt(-2115723279168884379L));
                            if (documentos.size() > 5) {
                                w.startTag(documentNamespace, decrypt(-2115723399427968667L));
                                w.startTag(documentNamespace, decrypt(-2115723519687052955L));
                                w.text(((EntradaDocumentoSolicitud)documentos.get(5)).dataDoc);
                                w.endTag(documentNamespace, decrypt(-2115723554046791323L));
                                w.startTag(documentNamespace, decrypt(-2115723588406529691L));
                                w.text(((EntradaDocumentoSolicitud)documentos.get(5)).nombreDoc);
                                w.endTag(documentNamespace, decrypt(-2115723631356202651L));
                                w.startTag(documentNamespace, decrypt(-2115723674305875611L));
                                w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(5)).tipoDocumento));
                                w.endTag(documentNamespace, decrypt(-2115723734435417755L));
                                w.endTag(documentNamespace, decrypt(-2115723794564959899L));
                                if (documentos.size() > 6) {
                                    w.startTag(documentNamespace, decrypt(-2115723914824044187L));
                                    w.startTag(documentNamespace, decrypt(-2115724035083128475L));
                                    w.text(((EntradaDocumentoSolicitud)documentos.get(6)).dataDoc);
                                    w.endTag(documentNamespace, decrypt(-2115724069442866843L));
                                    w.startTag(documentNamespace, decrypt(-2115724103802605211L));
                                    w.text(((EntradaDocumentoSolicitud)documentos.get(6)).nombreDoc);
                                    w.endTag(documentNamespace, decrypt(-2115724146752278171L));
                                    w.startTag(documentNamespace, decrypt(-2115724189701951131L));
                                    w.text(Integer.toString(((EntradaDocumentoSolicitud)documentos.get(6)).tipoDocumento));
                                    w.endTag(documentNamespace, decrypt(-2115724249831493275L));
                                    w.endTag(documentNamespace, decrypt(-2115724309961035419L));
                                }
                            }
                        }
                    }
                }
            }
            // Closes the attachment wrapper once, after however many entries the nested checks
            // wrote.
            w.endTag(bodyNamespace, decrypt(-2115724430220119707L));
        }
        // Its text is a fixed decrypted constant, not a map value, so it is the same in every
        // request.
        w.startTag(bodyNamespace, decrypt(-2115724498939596443L));
        w.text(decrypt(-2115724580543975067L));
        w.endTag(bodyNamespace, decrypt(-2115724589133909659L));
        // Read from the map like the fields above, so a missing key throws here and not in the
        // guarded block below.
        int shipmentContactID = (Integer)this.fieldValues.get(decrypt(-2115724670738288283L));
        w.startTag(bodyNamespace, decrypt(-2115724700803059355L));
        w.text(Integer.toString(shipmentContactID));
        w.endTag(bodyNamespace, decrypt(-2115724730867830427L));
        // Takes its text from the constructor argument rather than from the map.
        w.startTag(bodyNamespace, decrypt(-2115724760932601499L));
        w.text(this.referenceCode);
        w.endTag(bodyNamespace, decrypt(-2115724786702405275L));

        // Optional field: a missing key makes the unboxing throw, the catch swallows it, and the
        // element is left out while the document is still closed normally.
        try {
            int paisCelular = (Integer)this.fieldValues.get(decrypt(-2115724812472209051L));
            // A value of -1 also leaves the element out, so callers can ask for it to be skipped
            // while keeping the key in the map.
            if (paisCelular != -1) {
                w.startTag(bodyNamespace, decrypt(-2115724894076587675L));
                w.text(Integer.toString(paisCelular));
                w.endTag(bodyNamespace, decrypt(-2115724975680966299L));
            }
        } catch (Exception e) {
            // Printing the trace is the only reaction; serialization continues with the closing
            // tags.
            e.printStackTrace();
        }

        // Closes the body element, then the two outer wrappers in reverse order of opening.
        w.endTag(bodyNamespace, decrypt(-2115725057285344923L));
        w.endTag(this.namespace, decrypt(-2115725199019265691L));
        w.endTag(this.namespace, decrypt(-2115725220494102171L));
        // Called last, after every tag is closed, to finish the document.
        w.endDocument();
    }
}
