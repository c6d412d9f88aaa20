/*
 * Orders two kinds of records depending on type. Types 0 and 1 run the same code and order
 * OficinasActualizacion by DESC_PROVINCIA, then the rank from CentrosActivity.mapCodigoTipo, then
 * COD_POSTAL, then NOM_CENTRO, with all text compared case-insensitively. Any other type orders
 * Tarjeta cards: the card whose NIF and FECHA_NAC match the DatosUsuario passed as owner comes
 * first, and the rest follow by FECHA_NAC. owner is only read in that card branch.
 */
package fennorix.virtual;

import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import strings.StringDecryptor;

public final class SortingComparator implements Comparator {
    public final int type;
    public final Object owner;

    public SortingComparator(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = 0;
        switch (type) {
            case 0:
                OficinasActualizacion a = (OficinasActualizacion) first;
                OficinasActualizacion b = (OficinasActualizacion) second;
                Comparator<String> cmp = String.CASE_INSENSITIVE_ORDER;
                // The province comparison is the result unless it is a tie, which moves on to the
                // next key.
                result = cmp.compare(a.DESC_PROVINCIA, b.DESC_PROVINCIA);
                if (cmp.compare(a.DESC_PROVINCIA, b.DESC_PROVINCIA) == 0) {
                    // A lower mapCodigoTipo rank sorts first; equal ranks fall back to postal code
                    // and then to centre name.
                    if (CentrosActivity.mapCodigoTipo(a.COD_TIPO_RED) ==
                            CentrosActivity.mapCodigoTipo(b.COD_TIPO_RED)) {
                        if (cmp.compare(a.COD_POSTAL, b.COD_POSTAL) == 0)
                            result = (cmp.compare(a.NOM_CENTRO, b.NOM_CENTRO) == 0) ? 0 :
                                    cmp.compare(a.NOM_CENTRO, b.NOM_CENTRO);
                        else
                            result = cmp.compare(a.COD_POSTAL, b.COD_POSTAL);
                    } else if (CentrosActivity.mapCodigoTipo(a.COD_TIPO_RED) <
                            CentrosActivity.mapCodigoTipo(b.COD_TIPO_RED))
                        result = -1;
                    else
                        result = 1;
                }
                break;
            case 1:
                OficinasActualizacion oficinaVinculadaA = (OficinasActualizacion) first;
                OficinasActualizacion oficinaVinculadaB = (OficinasActualizacion) second;
                Comparator<String> cmpA = String.CASE_INSENSITIVE_ORDER;
                result = cmpA.compare(oficinaVinculadaA.DESC_PROVINCIA, oficinaVinculadaB.DESC_PROVINCIA);
                if (cmpA.compare(oficinaVinculadaA.DESC_PROVINCIA, oficinaVinculadaB.DESC_PROVINCIA) == 0) {
                    if (CentrosActivity.mapCodigoTipo(oficinaVinculadaA.COD_TIPO_RED) ==
                            CentrosActivity.mapCodigoTipo(oficinaVinculadaB.COD_TIPO_RED)) {
                        if (cmpA.compare(oficinaVinculadaA.COD_POSTAL, oficinaVinculadaB.COD_POSTAL) == 0)
                            result = (cmpA.compare(oficinaVinculadaA.NOM_CENTRO, oficinaVinculadaB.NOM_CENTRO) == 0) ? 0 :
                                    cmpA.compare(oficinaVinculadaA.NOM_CENTRO, oficinaVinculadaB.NOM_CENTRO);
                        else
                            result = cmpA.compare(oficinaVinculadaA.COD_POSTAL, oficinaVinculadaB.COD_POSTAL);
                    } else if (CentrosActivity.mapCodigoTipo(oficinaVinculadaA.COD_TIPO_RED) <
                            CentrosActivity.mapCodigoTipo(oficinaVinculadaB.COD_TIPO_RED))
                        result = -1;
                    else
                        result = 1;
                }
                break;
            default:
                Tarjeta data1 = (Tarjeta) first;
                Tarjeta data2 = (Tarjeta) second;
                // When either card lacks FECHA_NAC the pair compares as 0, since result keeps its
                // initial value.
                if (AppUtils.isNotEmpty(data1.FECHA_NAC) &&
                        AppUtils.isNotEmpty(data2.FECHA_NAC)) {
                    // -1 stands when only the first card matches the user's document and birth date.
                    result = -1;
                    DatosUsuario user = (DatosUsuario) owner;
                    // The card of the logged-in user sorts first, the rest by birth date.
                    if (!AppUtils.isNotEmpty(data1.NIF) ||
                            !data1.NIF.contentEquals(user.NumeroDocumento) ||
                            !data1.FECHA_NAC.contentEquals(user.FechaNacimiento)) {
                        if (!AppUtils.isNotEmpty(data2.NIF) ||
                                !data2.NIF.contentEquals(user.NumeroDocumento) ||
                                !data2.FECHA_NAC.contentEquals(user.FechaNacimiento)) {
                            Date date1;
                            Calendar calendar1;
                            try {
                                // Two decrypted date patterns are tried in turn; if both fail, the
                                // calendar keeps the current time, so an unparsable birth date
                                // sorts as if it were today.
                                date1 = (new SimpleDateFormat(StringDecryptor.decrypt(-2116149906860330651L))).parse(data1.FECHA_NAC);
                                calendar1 = Calendar.getInstance();
                                calendar1.setTime(date1);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                try {
                                    date1 = (new SimpleDateFormat(StringDecryptor.decrypt(-2116149941220069019L))).parse(data1.FECHA_NAC);
                                    calendar1 = Calendar.getInstance();
                                    calendar1.setTime(date1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    calendar1 = Calendar.getInstance();
                                }
                            }
                            Date date2;
                            Calendar calendar2;
                            try {
                                // The second card is parsed the same way, with the same fallback
                                // to the current time.
                                date2 = (new SimpleDateFormat(StringDecryptor.decrypt(-2116149988464709275L))).parse(data2.FECHA_NAC);
                                calendar2 = Calendar.getInstance();
                                calendar2.setTime(date2);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                try {
                                    date2 = (new SimpleDateFormat(StringDecryptor.decrypt(-2116150022824447643L))).parse(data2.FECHA_NAC);
                                    calendar2 = Calendar.getInstance();
                                    calendar2.setTime(date2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    calendar2 = Calendar.getInstance();
                                }
                            }
                            // Earlier birth dates come first. An equal date gives 0; a later first
                            // date falls through to 1.
                            if (calendar1.getTimeInMillis() < calendar2.getTimeInMillis()) {
                                return -1;
                            }
                            if (calendar1.getTimeInMillis() == calendar2.getTimeInMillis()) {
                                return 0;
                            }
                        }
                        // Reached when the second card is the user's, or when the first card's
                        // date is later.
                        result = 1;
                    } else if (AppUtils.isNotEmpty(data2.NIF) &&
                            data2.NIF.contentEquals(user.NumeroDocumento) &&
                            data2.FECHA_NAC.contentEquals(user.FechaNacimiento)) {
                        // Both cards match the user, so neither is put ahead; if only the first
                        // matches, result stays -1.
                        result = 0;
                    }
                }
        }
        return result;
    }
}
