/*
 * Comparator whose kind picks one of two orderings. Kind 0 sorts Tarjeta cards against the
 * DatosUsuario in target: undated cards go last, the user's own card goes first, and the rest are
 * ordered by parsed birth date, earliest first. Any other kind sorts MaterialButtons of the
 * MaterialButtonToggleGroup in target: unchecked before checked, then unpressed before pressed,
 * then by child index.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.view.ViewGroup;

import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Respuestas.Tarjeta;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public final class SortComparator implements Comparator {
    public final int kind;
    /**
     * Its type must fit kind, DatosUsuario for 0 and MaterialButtonToggleGroup otherwise, or the
     * casts in compare throw ClassCastException.
     */
    public final Object target;

    public SortComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Tarjeta tarjeta = (Tarjeta) obj;
                Tarjeta tarjeta2 = (Tarjeta) obj2;
                // Cards without a birth date go after dated ones and compare as equal among themselves.
                if (!AppUtils.isNotEmpty(tarjeta.FECHA_NAC) || !AppUtils.isNotEmpty(tarjeta2.FECHA_NAC)) {
                    // For example, a dated first card against an undated second gives
                    // Boolean.compare(false, true) = -1; the reverse order gives 1.
                    return Boolean.compare(!AppUtils.isNotEmpty(tarjeta.FECHA_NAC), !AppUtils.isNotEmpty(tarjeta2.FECHA_NAC));
                }
                // The card belonging to the user goes first
                if (tarjeta.NIF.contentEquals(((DatosUsuario) target).NumeroDocumento) && tarjeta.FECHA_NAC.contentEquals(((DatosUsuario) target).FechaNacimiento)) {
                    return -1;
                }
                if (tarjeta2.NIF.contentEquals(((DatosUsuario) target).NumeroDocumento) && tarjeta2.FECHA_NAC.contentEquals(((DatosUsuario) target).FechaNacimiento)) {
                    return 1;
                }
                Date parse;
                Calendar instance;
                Date parse2;
                Calendar instance2;
                // Fallback for a date that neither pattern parses: such a card sorts as if born at
                // the moment of comparison, after every past date.
                Calendar now = Calendar.getInstance();

                try {
                    // Each parse builds a new SimpleDateFormat. A first decrypt pattern is tried,
                    // and a second one is tried if any exception is thrown.
                    parse = new SimpleDateFormat(decrypt(-2115682502749376155L)).parse(tarjeta.FECHA_NAC);
                    instance = Calendar.getInstance();
                    instance.setTime(parse);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        parse = new SimpleDateFormat(decrypt(-2115682537109114523L)).parse(tarjeta.FECHA_NAC);
                        instance = Calendar.getInstance();
                        instance.setTime(parse);
                    } catch (Exception e2) {
                        e.printStackTrace();
                        instance = now;
                    }
                }

                try {
                    parse2 = new SimpleDateFormat(decrypt(-2115682584353754779L)).parse(tarjeta2.FECHA_NAC);
                    instance2 = Calendar.getInstance();
                    instance2.setTime(parse2);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        parse2 = new SimpleDateFormat(decrypt(-2115682618713493147L)).parse(tarjeta2.FECHA_NAC);
                        instance2 = Calendar.getInstance();
                        instance2.setTime(parse2);
                    } catch (Exception e2) {
                        e.printStackTrace();
                        instance2 = now;
                    }
                }
                // Earlier birth dates come first. Equal times return 0.
                return Long.compare(instance.getTimeInMillis(), instance2.getTimeInMillis());
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so unchecked buttons come first; an
                // unchecked button against a checked one gives -1.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        // Buttons equal in both states fall back to their child order, so they
                        // keep their relative position in the group.
                        ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                        return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
        }
    }


}
