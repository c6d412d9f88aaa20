/*
 * Orders Poliza objects for the product screen in one of two modes, chosen by variant. Mode 0 puts
 * a policy whose NIF and birth date both match the activity's datosUsuario in front, then orders
 * the rest by parsed birth date. Any other variant moves policies whose NIF matches the User
 * singleton's document number ahead and treats the others as equal. Both modes cast their
 * arguments to Poliza, so the comparator may only be given lists of policies.
 */
package fennorix.virtual;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public final class PolicyComparator implements Comparator {
    public final int variant;
    public final ProductoActivity activity;

    public PolicyComparator(ProductoActivity productoActivity, int i) {
        this.variant = i;
        this.activity = productoActivity;
    }

    @Override
    public final int compare(Object first, Object second) {
        // result starts at 1, the value returned when only the second policy is the user's or the
        // first birth date is later.
        int result = 1;
        ProductoActivity productoActivity = this.activity;
        switch (this.variant) {
            case 0: {
                Poliza poliza = (Poliza) first;
                Poliza poliza2 = (Poliza) second;
                // If either birth date is empty, the pair counts as equal before any user check,
                // so the user's policy is moved to the front only when both dates are present.
                if (!AppUtils.isNotEmpty(poliza.FEC_NACIMIENTO) || !AppUtils.isNotEmpty(poliza2.FEC_NACIMIENTO)) {
                    result = 0;
                } else {
                    // The user's own policy goes first, the rest by birth date, earliest first
                    if (!poliza.NIF.contentEquals(productoActivity.datosUsuario.NumeroDocumento)
                            || !poliza.FEC_NACIMIENTO.contentEquals(productoActivity.datosUsuario.FechaNacimiento)) {
                        // Reached only when the first policy is not the user's. A matching second
                        // policy then sorts ahead, and the method returns 1.
                        if (poliza2.NIF.contentEquals(productoActivity.datosUsuario.NumeroDocumento)
                                && poliza2.FEC_NACIMIENTO.contentEquals(productoActivity.datosUsuario.FechaNacimiento)) {
                            return result;
                        }
                        Calendar calendar;
                        try {
                            // The date pattern comes from StringDecryptor. If parsing fails, the
                            // calendar falls back to the current time, so an unparsable date sorts
                            // after any past birth date.
                            Date date = new SimpleDateFormat(StringDecryptor.decrypt(-2115578083504475803L))
                                    .parse(poliza.FEC_NACIMIENTO);
                            calendar = Calendar.getInstance();
                            calendar.setTime(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            calendar = Calendar.getInstance();
                        }
                        Calendar calendar2;
                        try {
                            Date date = new SimpleDateFormat(StringDecryptor.decrypt(-2115578130749116059L))
                                    .parse(poliza2.FEC_NACIMIENTO);
                            calendar2 = Calendar.getInstance();
                            calendar2.setTime(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            calendar2 = Calendar.getInstance();
                        }
                        // A first date that is later than the second returns 1, an equal one returns 0.
                        if (calendar.getTimeInMillis() >= calendar2.getTimeInMillis()) {
                            // Example: if the first date is a year later than the second, 1 is
                            // returned and the first policy moves behind.
                            return calendar.getTimeInMillis() == calendar2.getTimeInMillis() ? 0 : result;
                        }
                    }
                    // Reached when the first policy matches the user, whatever the second one
                    // holds, or when its date is earlier than the second's. For example, 1970
                    // against 1985 gives -1.
                    result = -1;
                }
                return result;
            }
            default: {
                Poliza poliza = (Poliza) first;
                Poliza poliza2 = (Poliza) second;
                ProductoActivity owner = productoActivity.activity;
                int i = AppUtils.DEFAULT_CODE;
                // This mode reads the global User singleton rather than the activity's
                // datosUsuario, and it matches on NIF alone, ignoring birth date.
                DatosUsuario datosUsuario = User.getInstance().usuario;
                // Returns -1 only when the first NIF matches the user and the second does not.
                // Returns 1 in the reverse case and 0 when both or neither match.
                return Boolean.compare(poliza2.NIF.contentEquals(datosUsuario.NumeroDocumento),
                        poliza.NIF.contentEquals(datosUsuario.NumeroDocumento));
            }
        }
    }
}
