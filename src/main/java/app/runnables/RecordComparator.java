/*
 * Sorts lists of app data, such as appointments, receipts, policies, offices and places, by
 * choosing one ordering from an integer passed to the constructor. Every call to compare switches
 * on that fixed kind, casts both arguments to the type the branch expects, and compares a single
 * key: a parsed date, a case-insensitive name, a number or a type code. Most date branches parse
 * text through AppUtils2.parseCalendar with patterns from StringDecryptor.decrypt, catch any
 * exception, print it and report the pair as equal. Kinds 24 to 26 go through the private helpers
 * at the end of the class.
 */
package app.runnables;

import fennorix.virtual.Home.Totals;
import fennorix.virtual.HomeCardsAdapter;
import fennorix.virtual.Respuestas.AutorizacionPrescripcion;
import fennorix.virtual.Respuestas.Cita;
import fennorix.virtual.Respuestas.DatosCopago;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.TuotempoDatosCita;
import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.WSLince.DataModel.ConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.PolizaDocumentState;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Map;

/**
 * Implements the raw Comparator, so each branch casts its arguments itself. Every cast sits
 * outside the branch's try block, so an element of the wrong type always throws ClassCastException
 * to the caller and is never swallowed.
 */
public final class RecordComparator implements Comparator {
	
	// Selects which of the comparisons below is applied.
	public final int kind;

	/**
	 * The kind cannot change after construction. The values 0 to 28 each select a case, and any
	 * other value, negative ones included, falls through to the policy comparison in the default
	 * branch.
	 */
	public RecordComparator(final int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(final Object o1, final Object o2) {
		// Each case returns on every path and nothing falls through to the next label, so only the
		// branch chosen by kind ever runs.
		switch (this.kind) {
		// Byte arrays: a shorter array sorts first, and arrays of equal length are compared byte
		// by byte.
		case 0: 
			final byte[] a = (byte[])o1;
			final byte[] b = (byte[])o2;
			if (a.length == b.length) {
				for (int i = 0; i < a.length; ++i) {
					if (a[i] != b[i]) {
						// Uses the signed difference of the first bytes that differ: {1,2} against
						// {1,5} gives 2-5 = -3. Bytes are signed, so 0x80 (-128) sorts before
						// 0x01.
						return a[i] - b[i];
					}
				}
				return 0;
			}
			// Reached only when the lengths differ: {9} against {0,0} gives 1-2 = -1, whatever the
			// contents.
			return a.length - b.length;
		case 1: 
			// Map entries by key length, longest first, because o1's length is subtracted from
			// o2's: key "abc" against key "a" gives 1-3 = -2, so "abc" comes first.
			return ((String)((Map.Entry)o2).getKey()).length() - ((String)((Map.Entry)o1).getKey()).length();
		// Appointments in ascending date order. Each one's date comes from one of two sources,
		// chosen by whether UrlProfesional matches a decrypted marker string.
		case 2: 
			final Cita cita = (Cita)o1;
			final Cita cita2 = (Cita)o2;
			try {
				Calendar calendar;
				// When the marker matches, the Notas field holds JSON that Gson maps to
				// TuotempoDatosCita, and the timestamp is start_date plus a decrypted separator
				// plus startTime. A null UrlProfesional or unparsable JSON ends up in the catch
				// below.
				if (cita.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116132439228337819L))) {
					final TuotempoDatosCita datosCita = (TuotempoDatosCita)new Gson().fromJson(cita.Notas, TuotempoDatosCita.class);
					final String fecha = datosCita.start_date + strings.StringDecryptor.decrypt(-2116132469293108891L) + datosCita.startTime;
					strings.StringDecryptor.decrypt(-2116132477883043483L);
					int utilsCount = AppUtils.count;
					calendar = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116132645386768027L));
				}
				else {
					// Otherwise the appointment's own FechaCita text is parsed with a different
					// decrypted pattern.
					final String fecha = cita.FechaCita;
					strings.StringDecryptor.decrypt(-2116132718401212059L);
					int utilsCount = AppUtils.count;
					calendar = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116132873020034715L));
				}
				Calendar calendar3;
				if (cita2.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116132946034478747L))) {
					final TuotempoDatosCita datosCita2 = (TuotempoDatosCita)new Gson().fromJson(cita2.Notas, TuotempoDatosCita.class);
					final String fecha = datosCita2.start_date + strings.StringDecryptor.decrypt(-2116132976099249819L) + datosCita2.startTime;
					strings.StringDecryptor.decrypt(-2116132984689184411L);
					calendar3 = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116133152192908955L));
				}
				else {
					final String fecha = cita2.FechaCita;
					strings.StringDecryptor.decrypt(-2116133225207352987L);
					calendar3 = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116133379826175643L));
				}
				if (calendar.getTime() != null && calendar3.getTime() != null) {
					return calendar.getTime().compareTo(calendar3.getTime());
				}
				return 0;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				return 0;
			}
		// Same ascending appointment-date ordering as case 2, built with the same marker test and
		// the same two date sources.
		case 3: 
			final Cita cita3 = (Cita)o1;
			final Cita cita4 = (Cita)o2;
			try {
				Calendar calendar4;
				if (cita3.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116133452840619675L))) {
					final TuotempoDatosCita datosCita3 = (TuotempoDatosCita)new Gson().fromJson(cita3.Notas, TuotempoDatosCita.class);
					final String fecha = datosCita3.start_date + strings.StringDecryptor.decrypt(-2116133482905390747L) + datosCita3.startTime;
					strings.StringDecryptor.decrypt(-2116133491495325339L);
					int utilsCount = AppUtils.count;
					calendar4 = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116133658999049883L));
				}
				else {
					final String fecha = cita3.FechaCita;
					strings.StringDecryptor.decrypt(-2116133732013493915L);
					int utilsCount = AppUtils.count;
					calendar4 = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116133886632316571L));
				}
				Calendar calendar6;
				if (cita4.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116133959646760603L))) {
					final TuotempoDatosCita datosCita4 = (TuotempoDatosCita)new Gson().fromJson(cita4.Notas, TuotempoDatosCita.class);
					final String fecha = datosCita4.start_date + strings.StringDecryptor.decrypt(-2116133989711531675L) + datosCita4.startTime;
					strings.StringDecryptor.decrypt(-2116133998301466267L);
					calendar6 = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116134165805190811L));
				}
				else {
					final String fecha = cita4.FechaCita;
					strings.StringDecryptor.decrypt(-2116134238819634843L);
					calendar6 = AppUtils2.parseCalendar(fecha, strings.StringDecryptor.decrypt(-2116134393438457499L));
				}
				if (calendar4.getTime() != null && calendar6.getTime() != null) {
					return calendar4.getTime().compareTo(calendar6.getTime());
				}
				return 0;
			}
			catch (Exception ex2) {
				ex2.printStackTrace();
				return 0;
			}
		case 4: 
			// Receipts by issue date, newest first: the second argument's date is compared against
			// the first's.
			final DatosRecibo datosRecibo = (DatosRecibo)o1;
			final DatosRecibo datosRecibo2 = (DatosRecibo)o2;
			try {
				// If either FEC_EXPEDICION is empty, the pair counts as equal and neither date is
				// parsed.
				if (AppUtils.isNotEmpty(datosRecibo2.FEC_EXPEDICION) && AppUtils.isNotEmpty(datosRecibo.FEC_EXPEDICION)) {
					// Only the text before the first decrypted delimiter is parsed, so anything
					// after it is ignored.
					final String[] parts = datosRecibo2.FEC_EXPEDICION.split(strings.StringDecryptor.decrypt(-2116134466452901531L));
					final String[] parts2 = datosRecibo.FEC_EXPEDICION.split(strings.StringDecryptor.decrypt(-2116134475042836123L));
					return AppUtils2.parseCalendar(parts[0], strings.StringDecryptor.decrypt(-2116134483632770715L)).compareTo(AppUtils2.parseCalendar(parts2[0], strings.StringDecryptor.decrypt(-2116134530877410971L)));
				}
				return 0;
			}
			catch (Exception ex3) {
				ex3.printStackTrace();
				return 0;
			}
		// Same newest-first receipt ordering as case 4.
		case 5: 
			final DatosRecibo datosRecibo3 = (DatosRecibo)o1;
			final DatosRecibo datosRecibo4 = (DatosRecibo)o2;
			try {
				if (AppUtils.isNotEmpty(datosRecibo4.FEC_EXPEDICION) && AppUtils.isNotEmpty(datosRecibo3.FEC_EXPEDICION)) {
					final String[] parts = datosRecibo4.FEC_EXPEDICION.split(strings.StringDecryptor.decrypt(-2116134578122051227L));
					final String[] parts2 = datosRecibo3.FEC_EXPEDICION.split(strings.StringDecryptor.decrypt(-2116134586711985819L));
					return AppUtils2.parseCalendar(parts[0], strings.StringDecryptor.decrypt(-2116134595301920411L)).compareTo(AppUtils2.parseCalendar(parts2[0], strings.StringDecryptor.decrypt(-2116134642546560667L)));
				}
				return 0;
			}
			catch (Exception ex4) {
				ex4.printStackTrace();
				return 0;
			}
		// Prescription authorisations by request date, newest first. They are handled like
		// receipts: empty dates count as equal, and only the part before the delimiter is parsed.
		case 6: 
			final AutorizacionPrescripcion autorizacionPrescripcion = (AutorizacionPrescripcion)o1;
			final AutorizacionPrescripcion autorizacionPrescripcion2 = (AutorizacionPrescripcion)o2;
			try {
				if (AppUtils.isNotEmpty(autorizacionPrescripcion2.FEC_SOLICITUD) && AppUtils.isNotEmpty(autorizacionPrescripcion.FEC_SOLICITUD)) {
					final String[] parts = autorizacionPrescripcion2.FEC_SOLICITUD.split(strings.StringDecryptor.decrypt(-2116175504865414811L));
					final String[] parts2 = autorizacionPrescripcion.FEC_SOLICITUD.split(strings.StringDecryptor.decrypt(-2116175513455349403L));
					return AppUtils2.parseCalendar(parts[0], strings.StringDecryptor.decrypt(-2116175522045283995L)).compareTo(AppUtils2.parseCalendar(parts2[0], strings.StringDecryptor.decrypt(-2116175560699989659L)));
				}
				return 0;
			}
			catch (Exception ex5) {
				ex5.printStackTrace();
				return 0;
			}
		// Services by Name, A to Z, ignoring case. There is no try block, so a null Name on the
		// first argument throws NullPointerException out of compare.
		case 7: 
			final DatosServicio datosServicio = (DatosServicio)o1;
			final DatosServicio datosServicio2 = (DatosServicio)o2;
			return datosServicio.Name.compareToIgnoreCase(datosServicio2.Name);
		// Strings ordered numerically by the integer before the first decrypted delimiter, so
		// "10…" sorts after "9…" even though it would sort before it as text.
		case 8: 
			final String text = (String)o1;
			final String text2 = (String)o2;
			try {
				final String[] parts = text.split(strings.StringDecryptor.decrypt(-2116235342349782683L));
				final String[] parts2 = text2.split(strings.StringDecryptor.decrypt(-2116235342349782683L));
				// A leading part that is not an integer throws NumberFormatException, which is
				// caught and treated as equal.
				return Integer.valueOf(parts[0]).compareTo(Integer.valueOf(parts2[0]));
			}
			catch (Exception ex6) {
				ex6.printStackTrace();
				return 0;
			}
		// Same case-insensitive service-name ordering as case 7.
		case 9: 
			final DatosServicio datosServicio3 = (DatosServicio)o1;
			final DatosServicio datosServicio4 = (DatosServicio)o2;
			return datosServicio3.Name.compareToIgnoreCase(datosServicio4.Name);
		// Same case-insensitive service-name ordering as case 7.
		case 10: 
			final DatosServicio datosServicio5 = (DatosServicio)o1;
			final DatosServicio datosServicio6 = (DatosServicio)o2;
			return datosServicio5.Name.compareToIgnoreCase(datosServicio6.Name);
		// Offices by province description, ignoring case. CASE_INSENSITIVE_ORDER throws
		// NullPointerException on a null description, and nothing here catches it.
		case 11: 
			final OficinasActualizacion oficinasActualizacion = (OficinasActualizacion)o1;
			final OficinasActualizacion oficinasActualizacion2 = (OficinasActualizacion)o2;
			return String.CASE_INSENSITIVE_ORDER.compare(oficinasActualizacion.DESC_PROVINCIA, oficinasActualizacion2.DESC_PROVINCIA);
		// Same province ordering as case 11.
		case 12: 
			final OficinasActualizacion oficinasActualizacion3 = (OficinasActualizacion)o1;
			final OficinasActualizacion oficinasActualizacion4 = (OficinasActualizacion)o2;
			return String.CASE_INSENSITIVE_ORDER.compare(oficinasActualizacion3.DESC_PROVINCIA, oficinasActualizacion4.DESC_PROVINCIA);
		// Places by Descripcion, ignoring case, with no try block around the comparison.
		case 13: 
			final Lugar lugar = (Lugar)o1;
			final Lugar lugar2 = (Lugar)o2;
			return String.CASE_INSENSITIVE_ORDER.compare(lugar.Descripcion, lugar2.Descripcion);
		// Same place ordering as case 13.
		case 14: 
			final Lugar lugar3 = (Lugar)o1;
			final Lugar lugar4 = (Lugar)o2;
			return String.CASE_INSENSITIVE_ORDER.compare(lugar3.Descripcion, lugar4.Descripcion);
		// Identification requests by request-creation date, oldest first.
		case 15: 
			final ConsultaPeticionesIdentificacion consultaPeticionesIdentificacion = (ConsultaPeticionesIdentificacion)o1;
			final ConsultaPeticionesIdentificacion consultaPeticionesIdentificacion2 = (ConsultaPeticionesIdentificacion)o2;
			try {
				final Calendar calendarAlta = AppUtils2.parseCalendar(consultaPeticionesIdentificacion.fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116443485054881435L));
				final Calendar calendarAlta2 = AppUtils2.parseCalendar(consultaPeticionesIdentificacion2.fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116443549479390875L));
				return calendarAlta.getTime().compareTo(calendarAlta2.getTime());
			}
			catch (Exception ex7) {
				ex7.printStackTrace();
				return 0;
			}
		// Request responses ordered by the creation date of the first entry in each lista. An
		// empty or null lista fails, is caught, and the pair counts as equal.
		case 16: 
			final RespuestaConsultaPeticionesIdentificacion respuestaConsultaPeticionesIdentificacion2 = (RespuestaConsultaPeticionesIdentificacion)o1;
			final RespuestaConsultaPeticionesIdentificacion respuestaConsultaPeticionesIdentificacion3 = (RespuestaConsultaPeticionesIdentificacion)o2;
			try {
				final Calendar calendarAlta = AppUtils2.parseCalendar(respuestaConsultaPeticionesIdentificacion2.lista.get(0).fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116444640401084059L));
				final Calendar calendarAlta2 = AppUtils2.parseCalendar(respuestaConsultaPeticionesIdentificacion3.lista.get(0).fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116444704825593499L));
				return calendarAlta.getTime().compareTo(calendarAlta2.getTime());
			}
			catch (Exception ex8) {
				ex8.printStackTrace();
				return 0;
			}
		// Copayments by due date, latest first. This branch has no try block, so an empty or
		// malformed FEC_VENCIMIENTO or a parse failure throws out of compare.
		case 17: 
			final DatosCopago datosCopago = (DatosCopago)o1;
			final DatosCopago datosCopago2 = (DatosCopago)o2;
			final String[] vencimientoParts = datosCopago2.FEC_VENCIMIENTO.split(strings.StringDecryptor.decrypt(-2116485111877914267L));
			final String[] vencimientoParts2 = datosCopago.FEC_VENCIMIENTO.split(strings.StringDecryptor.decrypt(-2116485120467848859L));
			return AppUtils2.parseCalendar(vencimientoParts[0], strings.StringDecryptor.decrypt(-2116485129057783451L)).compareTo(AppUtils2.parseCalendar(vencimientoParts2[0], strings.StringDecryptor.decrypt(-2116485176302423707L)));
		// Copayments ordered by three keys: product type ascending, then policy number ascending,
		// then execution date newest first.
		case 18: 
			final DatosCopago datosCopago3 = (DatosCopago)o1;
			final DatosCopago datosCopago4 = (DatosCopago)o2;
			try {
				// Each copayment's poliza_copago field is JSON describing its policy, which Gson
				// maps to PolizaVisibilidad before any key is read.
				final PolizaVisibilidad polizaVisibilidad = (PolizaVisibilidad)new Gson().fromJson(datosCopago3.poliza_copago, PolizaVisibilidad.class);
				final PolizaVisibilidad polizaVisibilidad2 = (PolizaVisibilidad)new Gson().fromJson(datosCopago4.poliza_copago, PolizaVisibilidad.class);
				if (polizaVisibilidad.tipoproducto == polizaVisibilidad2.tipoproducto) {
					strings.StringDecryptor.decrypt(-2116485283676606107L);
					strings.StringDecryptor.decrypt(-2116485287971573403L);
					long numeroPoliza2 = 0L;
					long numeroPoliza = 0L;
					// The policy number is the decimal concatenation of COLECTIVO, POLIZA and
					// ORDEN: "12", "345" and "6" give 123456. If any of the three parts is empty,
					// the number stays 0.
					if (AppUtils.isNotEmpty(polizaVisibilidad.poliza.COLECTIVO) && AppUtils.isNotEmpty(polizaVisibilidad.poliza.POLIZA) && AppUtils.isNotEmpty(polizaVisibilidad.poliza.ORDEN)) {
						// A concatenation too long for a long, or one holding non-digits, throws
						// NumberFormatException, and the whole pair then counts as equal.
						// Different splits with the same digits, such as "1"+"23" and "12"+"3",
						// produce the same number.
						numeroPoliza = Long.parseLong(polizaVisibilidad.poliza.COLECTIVO + polizaVisibilidad.poliza.POLIZA + polizaVisibilidad.poliza.ORDEN);
					}
					if (AppUtils.isNotEmpty(polizaVisibilidad2.poliza.COLECTIVO) && AppUtils.isNotEmpty(polizaVisibilidad2.poliza.POLIZA) && AppUtils.isNotEmpty(polizaVisibilidad2.poliza.ORDEN)) {
						numeroPoliza2 = Long.parseLong(polizaVisibilidad2.poliza.COLECTIVO + polizaVisibilidad2.poliza.POLIZA + polizaVisibilidad2.poliza.ORDEN);
					}
					strings.StringDecryptor.decrypt(-2116485292266540699L);
					strings.StringDecryptor.decrypt(-2116485343806148251L);
					strings.StringDecryptor.decrypt(-2116485386755821211L);
					// The execution date is compared only when the policy numbers tie. It is
					// compared second argument against first, which puts the newest first.
					if (numeroPoliza == numeroPoliza2) {
						if (AppUtils.isNotEmpty(datosCopago3.FEC_REALIZACION) && AppUtils.isNotEmpty(datosCopago4.FEC_REALIZACION)) {
							final String[] parts = datosCopago3.FEC_REALIZACION.split(strings.StringDecryptor.decrypt(-2116485442590396059L));
							final String[] parts2 = datosCopago4.FEC_REALIZACION.split(strings.StringDecryptor.decrypt(-2116485451180330651L));
							final Calendar calendarRealizacion = AppUtils2.parseCalendar(parts[0], strings.StringDecryptor.decrypt(-2116485459770265243L));
							return AppUtils2.parseCalendar(parts2[0], strings.StringDecryptor.decrypt(-2116485507014905499L)).compareTo(calendarRealizacion);
						}
						return 0;
					}
					else if (numeroPoliza < numeroPoliza2) {
						return -1;
					}
					else {
						return 1;
					}
				}
				// Different product types: the smaller tipoproducto sorts first.
				if (polizaVisibilidad.tipoproducto < polizaVisibilidad2.tipoproducto) {
					return -1;
				}
				return 1;
			}
			catch (Exception ex9) {
				ex9.printStackTrace();
				return 0;
			}
		// Totals ordered by the date parsed from each label, oldest first, since the first
		// argument's calendar is compared against the second's.
		case 19: 
			final Totals totals = (Totals)o1;
			final Totals totals2 = (Totals)o2;
			final Calendar totalsCalendar = AppUtils2.parseCalendar(totals2.label, strings.StringDecryptor.decrypt(-2116492477746826907L));
			return AppUtils2.parseCalendar(totals.label, strings.StringDecryptor.decrypt(-2116492524991467163L)).compareTo(totalsCalendar);
		// Receipts by the product type code from producto.getTipo(), smallest first. Equal codes
		// give 0.
		case 20: 
			final DatosRecibo datosRecibo5 = (DatosRecibo)o1;
			final DatosRecibo datosRecibo6 = (DatosRecibo)o2;
			if (datosRecibo5.producto.getTipo() < datosRecibo6.producto.getTipo()) {
				return -1;
			}
			return datosRecibo5.producto.getTipo() > datosRecibo6.producto.getTipo() ? 1 : 0;
		// Same oldest-first request-date ordering as case 15.
		case 21: 
			final ConsultaPeticionesIdentificacion consultaPeticionesIdentificacion3 = (ConsultaPeticionesIdentificacion)o1;
			final ConsultaPeticionesIdentificacion consultaPeticionesIdentificacion4 = (ConsultaPeticionesIdentificacion)o2;
			try {
				final Calendar calendarAlta = AppUtils2.parseCalendar(consultaPeticionesIdentificacion3.fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116507243844390555L));
				final Calendar calendarAlta2 = AppUtils2.parseCalendar(consultaPeticionesIdentificacion4.fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116507308268899995L));
				return calendarAlta.getTime().compareTo(calendarAlta2.getTime());
			}
			catch (Exception ex10) {
				ex10.printStackTrace();
				return 0;
			}
		// Same first-list-entry date ordering as case 16.
		case 22: 
			final RespuestaConsultaPeticionesIdentificacion respuestaConsultaPeticionesIdentificacion4 = (RespuestaConsultaPeticionesIdentificacion)o1;
			final RespuestaConsultaPeticionesIdentificacion respuestaConsultaPeticionesIdentificacion5 = (RespuestaConsultaPeticionesIdentificacion)o2;
			try {
				final Calendar calendarAlta = AppUtils2.parseCalendar(respuestaConsultaPeticionesIdentificacion4.lista.get(0).fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116509661910978203L));
				final Calendar calendarAlta2 = AppUtils2.parseCalendar(respuestaConsultaPeticionesIdentificacion5.lista.get(0).fec_alta_solicitud, strings.StringDecryptor.decrypt(-2116509726335487643L));
				return calendarAlta.getTime().compareTo(calendarAlta2.getTime());
			}
			catch (Exception ex11) {
				ex11.printStackTrace();
				return 0;
			}
		// Same ascending appointment-date ordering as case 2. The timestamp text is passed
		// straight to parseCalendar instead of through a local variable.
		case 23: 
			final Cita cita5 = (Cita)o1;
			final Cita cita6 = (Cita)o2;
			try {
				Calendar calendar7;
				if (cita5.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116559195768802971L))) {
					final TuotempoDatosCita datosCita5 = (TuotempoDatosCita)new Gson().fromJson(cita5.Notas, TuotempoDatosCita.class);
					calendar7 = AppUtils2.parseCalendar(datosCita5.start_date + strings.StringDecryptor.decrypt(-2116559225833574043L) + datosCita5.startTime, strings.StringDecryptor.decrypt(-2116559234423508635L));
				}
				else {
					calendar7 = AppUtils2.parseCalendar(cita5.FechaCita, strings.StringDecryptor.decrypt(-2116559307437952667L));
				}
				Calendar calendar9;
				if (cita6.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116559380452396699L))) {
					final TuotempoDatosCita datosCita6 = (TuotempoDatosCita)new Gson().fromJson(cita6.Notas, TuotempoDatosCita.class);
					calendar9 = AppUtils2.parseCalendar(datosCita6.start_date + strings.StringDecryptor.decrypt(-2116559410517167771L) + datosCita6.startTime, strings.StringDecryptor.decrypt(-2116559419107102363L));
				}
				else {
					calendar9 = AppUtils2.parseCalendar(cita6.FechaCita, strings.StringDecryptor.decrypt(-2116559492121546395L));
				}
				if (calendar7.getTime() != null && calendar9.getTime() != null) {
					return calendar7.getTime().compareTo(calendar9.getTime());
				}
				return 0;
			}
			catch (Exception ex12) {
				ex12.printStackTrace();
				return 0;
			}
		// The same appointment dates as case 23, but in reverse, so the latest appointment comes
		// first.
		case 24: 
			return compareAppointmentsDesc(o1, o2);
		// Online slots in ascending order of their start date and time.
		case 25: 
			return compareOnlineSlotsDesc(o1, o2);
		// Same slot ordering as case 25. It uses a separate helper with its own decrypted
		// separator and pattern.
		case 26: 
			return compareOnlineSlotsAltDesc(o1, o2);
		// Policy document states by the product type of their policy: a larger type gives 1, a
		// smaller one -1, and equal types 0. Nothing here is caught.
		case 27: 
			final PolizaDocumentState polizaDocumentState = (PolizaDocumentState)o1;
			final PolizaDocumentState polizaDocumentState2 = (PolizaDocumentState)o2;
			if (polizaDocumentState.polizaVisibilidad.producto.getTipo() != polizaDocumentState2.polizaVisibilidad.producto.getTipo()) {
				final int tipo = polizaDocumentState.polizaVisibilidad.producto.getTipo();
				final int tipo2 = polizaDocumentState2.polizaVisibilidad.producto.getTipo();
				if (tipo >= tipo2) {
					return 1;
				}
				return -1;
			}
			else {
				return 0;
			}
		// Medical services by DES_NOMBRE_W, ignoring case. String.valueOf turns the field into
		// text before the comparison.
		case 28: 
			final PrestacionCompleta prestacionCompleta = (PrestacionCompleta)o1;
			final PrestacionCompleta prestacionCompleta2 = (PrestacionCompleta)o2;
			return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(prestacionCompleta.prestacion.DES_NOMBRE_W), String.valueOf(prestacionCompleta2.prestacion.DES_NOMBRE_W));
		// Policies by POLIZA as an integer, with NetworkId as the tie-breaker. Any kind outside 0
		// to 28 lands here.
		default: 
			final PolizaVisibilidad polizaVisibilidad3 = (PolizaVisibilidad)o1;
			final PolizaVisibilidad polizaVisibilidad4 = (PolizaVisibilidad)o2;
			try {
				// NetworkId is consulted only when the POLIZA strings are identical. "007" against
				// "7" differ as strings, so the result is Integer 7 against 7, which is 0, and
				// NetworkId is not consulted.
				if (!polizaVisibilidad3.poliza.POLIZA.contentEquals(polizaVisibilidad4.poliza.POLIZA)) {
					return Integer.valueOf(polizaVisibilidad3.poliza.POLIZA).compareTo(Integer.valueOf(polizaVisibilidad4.poliza.POLIZA));
				}
				return Integer.valueOf(polizaVisibilidad3.NetworkId).compareTo(Integer.valueOf(polizaVisibilidad4.NetworkId));
			}
			catch (Exception ex13) {
				ex13.printStackTrace();
				return 0;
			}
		}
	}
	
	/**
	 * Builds each appointment's Calendar exactly as cases 2, 3 and 23 do, marker-matched
	 * appointments from the Notas JSON and the rest from FechaCita, but then reverses the
	 * comparison.
	 */
	private int compareAppointmentsDesc(Object o1, Object o2) {
		final Cita cita = (Cita)o1;
		final Cita cita2 = (Cita)o2;
		try {
			Calendar calendar;
			if (cita.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116559565135990427L))) {
				final TuotempoDatosCita datosCita = (TuotempoDatosCita)new Gson().fromJson(cita.Notas, TuotempoDatosCita.class);
				calendar = AppUtils2.parseCalendar(datosCita.start_date + strings.StringDecryptor.decrypt(-2116559595200761499L) + datosCita.startTime, strings.StringDecryptor.decrypt(-2116559603790696091L));
			}
			else {
				calendar = AppUtils2.parseCalendar(cita.FechaCita, strings.StringDecryptor.decrypt(-2116559676805140123L));
			}
			Calendar calendar3;
			if (cita2.UrlProfesional.contentEquals(strings.StringDecryptor.decrypt(-2116559749819584155L))) {
				final TuotempoDatosCita datosCita2 = (TuotempoDatosCita)new Gson().fromJson(cita2.Notas, TuotempoDatosCita.class);
				calendar3 = AppUtils2.parseCalendar(datosCita2.start_date + strings.StringDecryptor.decrypt(-2116559779884355227L) + datosCita2.startTime, strings.StringDecryptor.decrypt(-2116559788474289819L));
			}
			else {
				calendar3 = AppUtils2.parseCalendar(cita2.FechaCita, strings.StringDecryptor.decrypt(-2116559861488733851L));
			}
			if (calendar.getTime() != null && calendar3.getTime() != null) {
				// Comparing the second date against the first puts later appointments first.
				return calendar3.getTime().compareTo(calendar.getTime());
			}
			return 0;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Joins start_date, a decrypted separator and startTime for each slot, then parses the result
	 * with a decrypted pattern.
	 */
	private int compareOnlineSlotsDesc(Object o1, Object o2) {
		final TuotempoFechaCitaOnline tuotempoFechaCitaOnline = (TuotempoFechaCitaOnline)o1;
		final TuotempoFechaCitaOnline tuotempoFechaCitaOnline2 = (TuotempoFechaCitaOnline)o2;
		try {
			final Calendar calendar = AppUtils2.parseCalendar(tuotempoFechaCitaOnline2.start_date + strings.StringDecryptor.decrypt(-2116642110112452251L) + tuotempoFechaCitaOnline2.startTime, strings.StringDecryptor.decrypt(-2116642118702386843L));
			final Calendar calendar2 = AppUtils2.parseCalendar(tuotempoFechaCitaOnline.start_date + strings.StringDecryptor.decrypt(-2116642183126896283L) + tuotempoFechaCitaOnline.startTime, strings.StringDecryptor.decrypt(-2116642191716830875L));
			// calendar2 belongs to the first argument, so the result is first against second:
			// earlier slots sort first.
			return calendar2.compareTo(calendar);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Does the same work as compareOnlineSlotsDesc with its own decrypted strings, and also orders
	 * the first argument's slot against the second's, earlier first.
	 */
	private int compareOnlineSlotsAltDesc(Object o1, Object o2) {
		final TuotempoFechaCitaOnline tuotempoFechaCitaOnline = (TuotempoFechaCitaOnline)o1;
		final TuotempoFechaCitaOnline tuotempoFechaCitaOnline2 = (TuotempoFechaCitaOnline)o2;
		try {
			final Calendar calendar = AppUtils2.parseCalendar(tuotempoFechaCitaOnline2.start_date + strings.StringDecryptor.decrypt(-2116642264731274907L) + tuotempoFechaCitaOnline2.startTime, strings.StringDecryptor.decrypt(-2116642273321209499L));
			final Calendar calendar2 = AppUtils2.parseCalendar(tuotempoFechaCitaOnline.start_date + strings.StringDecryptor.decrypt(-2116642337745718939L) + tuotempoFechaCitaOnline.startTime, strings.StringDecryptor.decrypt(-2116642346335653531L));
			return calendar2.compareTo(calendar);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}
}
