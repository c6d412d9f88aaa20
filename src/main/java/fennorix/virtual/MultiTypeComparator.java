/*
 * A single Comparator whose constructor index picks one of many unrelated orderings. Each case
 * casts both arguments to the type it expects, so a mismatched pairing of index and element type
 * fails with a ClassCastException at sort time.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.Ayuda.FaqItem;
import fennorix.virtual.Respuestas.DatosPregunta;
import fennorix.virtual.Respuestas.DatosServicio;
import fennorix.virtual.Respuestas.DatosSubcategoria;
import fennorix.virtual.Respuestas.Lugar;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class MultiTypeComparator implements Comparator {
    /**
     * Index values not handled below, such as 2, 3, 6, 8, 9 and 15, use the default plain String
     * ordering.
     */
    public final int index;

    public MultiTypeComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        switch (this.index) {
            case 0:
                // Orders services by name, ignoring case. A null Name throws.
                return ((DatosServicio) item1).Name.compareToIgnoreCase(((DatosServicio) item2).Name);
            case 1:
                // Product codes are parsed as integers, so "9" sorts before "10", the reverse of
                // string order. A code that is not a number throws NumberFormatException.
                return Integer.compare(Integer.parseInt(((Tarjeta) item1).COD_PRODUCTO), Integer.parseInt(((Tarjeta) item2).COD_PRODUCTO));
            case 4: {
                // Unsigned lexicographic byte comparison, shorter wins on a common prefix
                com.google.crypto.tink.shaded.protobuf.ByteString bytes1 = (com.google.crypto.tink.shaded.protobuf.ByteString) item1;
                com.google.crypto.tink.shaded.protobuf.ByteString bytes2 = (com.google.crypto.tink.shaded.protobuf.ByteString) item2;
                // The getClass calls throw NullPointerException for a null argument before any
                // iteration starts.
                bytes1.getClass();
                com.google.crypto.tink.shaded.protobuf.ByteString.ByteIterator iterator1 = bytes1.iterator();
                bytes2.getClass();
                com.google.crypto.tink.shaded.protobuf.ByteString.ByteIterator iterator2 = bytes2.iterator();
                while (iterator1.hasNext() && iterator2.hasNext()) {
                    // Masking with 255 reads each byte as unsigned, so byte -1 counts as 255 and
                    // sorts after 1.
                    int result = Integer.compare(iterator1.nextByte() & 255, iterator2.nextByte() & 255);
                    if (result != 0) {
                        return result;
                    }
                }
                // Only reached when one value is a prefix of the other. For example, [1,2] vs
                // [1,2,3] gives a negative result.
                return Integer.compare(bytes1.size(), bytes2.size());
            }
            case 5:
                return ((Comparable) item1).compareTo((Comparable) item2);
            case 7: {
                String str = (String) item1;
                String str2 = (String) item2;
                // Compares only the part before the last underscore, so "abc_2" and "abc_10"
                // compare equal. A string with no underscore makes lastIndexOf return -1 and
                // substring throw.
                return str.substring(0, str.lastIndexOf("_")).compareTo(str2.substring(0, str2.lastIndexOf("_")));
            }
            case 10:
                // Sorts int arrays by their first element only, ascending.
                return ((int[]) item1)[0] - ((int[]) item2)[0];
            case 11: {
                DatosPregunta datosPregunta = (DatosPregunta) item1;
                DatosPregunta datosPregunta2 = (DatosPregunta) item2;
                int orden1 = datosPregunta.Orden;
                int orden2 = datosPregunta2.Orden;
                // Orders by Orden, breaking ties by IdFAQ. For example, (Orden 1, Id 7) comes
                // before (Orden 1, Id 9), and both come before (Orden 2, Id 1).
                if (orden1 == orden2) {
                    int id1 = datosPregunta.IdFAQ;
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    int id2 = datosPregunta2.IdFAQ;
                    if (id1 == id2) {
                        return 0;
                    }
                    return id1 < id2 ? -1 : 1;
                }
                if (orden1 < orden2) {
                    return -1;
                }
                return 1;
            }
            case 12: {
                FaqItem faqItem = (FaqItem) item1;
                FaqItem faqItem2 = (FaqItem) item2;
                int orden1 = faqItem.orden;
                int orden2 = faqItem2.orden;
                // Same two-key rule as DatosPregunta, using orden and then idFaq.
                if (orden1 == orden2) {
                    int id1 = faqItem.idFaq;
                    int id2 = faqItem2.idFaq;
                    if (id1 == id2) {
                        return 0;
                    }
                    return id1 < id2 ? -1 : 1;
                }
                if (orden1 < orden2) {
                    return -1;
                }
                return 1;
            }
            case 13: {
                DatosSubcategoria datosSubcategoria = (DatosSubcategoria) item1;
                DatosSubcategoria datosSubcategoria2 = (DatosSubcategoria) item2;
                new com.google.gson.Gson().toJson(datosSubcategoria);
                new com.google.gson.Gson().toJson(datosSubcategoria2);
                int defaultCode = AppUtils.DEFAULT_CODE;
                int categoria1 = datosSubcategoria.IdCategoria;
                int categoria2 = datosSubcategoria2.IdCategoria;
                // Orders by category first and then by subcategory, so all subcategories of
                // category 3 come before any of category 4.
                if (categoria1 == categoria2) {
                    int subcategoria1 = datosSubcategoria.IdSubcategoria;
                    int subcategoria2 = datosSubcategoria2.IdSubcategoria;
                    if (subcategoria1 == subcategoria2) {
                        return 0;
                    }
                    return subcategoria1 < subcategoria2 ? -1 : 1;
                }
                if (categoria1 < categoria2) {
                    return -1;
                }
                return 1;
            }
            case 14:
                com.google.android.gms.internal.firebase_ml.a2_2.u(item1);
                com.google.android.gms.internal.firebase_ml.a2_2.u(item2);
                throw null;
            case 16: {
                View view3 = (View) item1;
                View view4 = (View) item2;
                WeakHashMap weakHashMap = K.t_2.a;
                // Sorts views by elevation in descending order: z 4 vs z 2 returns -1, putting the
                // higher view first. A NaN z makes both tests false and compares equal.
                float z1 = view3.getZ();
                float z2 = view4.getZ();
                if (z1 > z2) {
                    return -1;
                }
                return !(z1 < z2) ? 0 : 1;
            }
            case 17:
                // Places sort by description, ignoring case.
                return String.CASE_INSENSITIVE_ORDER.compare(((Lugar) item1).Descripcion, ((Lugar) item2).Descripcion);
            case 18: {
                String str3 = (String) item1;
                String str4 = (String) item2;
                // Nulls sort first and two nulls compare equal. Non-null strings are compared
                // ignoring case.
                if (str3 == str4) {
                    return 0;
                }
                if (str3 == null) {
                    return -1;
                }
                if (str4 == null) {
                    return 1;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(str3, str4);
            }
            default:
                // The fallback is natural, case-sensitive String order, so "B" sorts before "a".
                return ((String) item1).compareTo((String) item2);
        }
    }
}
