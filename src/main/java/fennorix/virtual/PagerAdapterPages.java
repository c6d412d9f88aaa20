/*
 * Provides one FragmentStatePagerAdapter for several screens, where mode decides how source is
 * read. Source is a List of Visita in mode 0 and the screen that owns the pages in the others,
 * from ProductTabsFragment in mode 1 to SolicitudTarjetasActivity in the default case. getCount,
 * getPageTitle and getItem all switch on the same mode, so source must match it or the casts throw
 * ClassCastException. getItemPosition returns POSITION_NONE in every mode, so notifyDataSetChanged
 * makes the pager recreate all pages.
 */
package fennorix.virtual;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fennorix.virtual.Home.CopagoFragment;
import fennorix.virtual.Home.HomeChartFragment;
import fennorix.virtual.Home.HomeDeportivasActivity;
import fennorix.virtual.Home.HomeTabsFragment;
import fennorix.virtual.Home.LicenseFragment;
import fennorix.virtual.Home.ProductTabsFragment;
import fennorix.virtual.Home.TarjetasFragment;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import decoder.StringDecryptor;

import java.util.List;

public final class PagerAdapterPages extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * Fixed per instance and shared by every switch below.
     */
    public final int mode;
    /**
     * The FragmentManager-only constructor sets mode 0 but leaves source unset. Source must
     * therefore be assigned, as a List, before the pager queries the adapter.
     */
    public Object source;

    public PagerAdapterPages(FragmentManager manager) {
        super(manager);
        this.mode = 0;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            case 1:
                return ((ProductTabsFragment) this.source).fragments.size();
            case 2:
                // The second tab exists only while the host activity has copagosAse set.
                return ((HomeTabsFragment) this.source).activity.copagosAse ? 2 : 1;
            case 3:
                // A null tarjetas list yields zero pages instead of failing.
                return ((TarjetasFragment) this.source).tarjetas != null ? ((TarjetasFragment) this.source).tarjetas.size() : 0;
            case 4:
                // One page more than the licence count, because page 0 shows the sports user's own
                // card. For example, 2 licences give 3 pages, and a null list leaves only page 0.
                return ((LicenseFragment) this.source).activity.sportsLicenses != null ? ((LicenseFragment) this.source).activity.sportsLicenses.size() + 1 : 1;
            case 5:
                // Fixed at three tabs, matching the three positions handled by getItem in mode 5.
                return 3;
            case 6:
                return ((UnpaidReceiptsFragment) this.source).receipts.size();
            case 7:
                return ((OnlineAppointmentFragment) this.source).dateKeys.size();
            case 8:
                // Two pages: the one at initialPage and one other.
                return 2;
            default:
                return ((SolicitudTarjetasActivity) this.source).tarjetas.size();
        }
    }

    @Override
    public final int getItemPosition(Object obj) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // -2 is POSITION_NONE in every mode, so existing fragments are never kept across a
                // data change.
                return -2;
            default:
                return -2;
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        switch (this.mode) {
            case 0:
                // The visit's FechaRealizacion is cut to its date part and reformatted between two
                // patterns from StringDecryptor. It is then upper-cased, and one substring is
                // replaced by another.
                return AppUtils2.reformatDate(AppUtils.datePart(((Visita) ((List) this.source).get(i)).FechaRealizacion), StringDecryptor.decrypt(-2116148712859422363L), StringDecryptor.decrypt(-2116148760104062619L)).toUpperCase().replace(StringDecryptor.decrypt(-2116148785873866395L), StringDecryptor.decrypt(-2116148794463800987L));
            case 1:
                return (CharSequence) ((ProductTabsFragment) this.source).tabTitles.get(i);
            case 2:
                // Page 0 gets one string resource and every other page gets a second one.
                return i == 0 ? ((HomeTabsFragment) this.source).getString(2131821314) : ((HomeTabsFragment) this.source).getString(2131820787);
            case 6:
                return ((String) ((UnpaidReceiptsFragment) this.source).receipts.get(i)).toUpperCase();
            case 8:
                // The page at initialPage gets one title and the other page the other, the same
                // split getItem uses in mode 8.
                return i == ((CitaResumenFragment) this.source).initialPage ? ((CitaResumenFragment) this.source).getString(2131821256) : ((CitaResumenFragment) this.source).getString(2131821255);
            default:
                // Modes 3, 4, 5 and 7 and the default fall back to PagerAdapter's title, which is
                // null.
                return super.getPageTitle(i);
        }
    }

    @Override
    public final Fragment getItem(int i) {
        switch (this.mode) {
            case 0: {
                Fragment visitaFragment = new VisitaDetailFragment();
                Bundle bundle = new Bundle();
                // The fragment receives only its position under a key from StringDecryptor, not
                // the Visita itself.
                bundle.putInt(StringDecryptor.decrypt(-2116662927818935963L), i);
                visitaFragment.setArguments(bundle);
                return visitaFragment;
            }
            case 1:
                // Returns the fragment instances ProductTabsFragment already holds instead of
                // building new ones.
                return (Fragment) ((ProductTabsFragment) this.source).fragments.get(i);
            case 2: {
                Fragment page;
                if (i == 0) {
                    // Pages are created lazily and cached on HomeTabsFragment, so repeated calls
                    // for a position return the same fragment.
                    if (((HomeTabsFragment) this.source).receiptsFragment == null) {
                        ((HomeTabsFragment) this.source).receiptsFragment = new HomeChartFragment();
                    }
                    page = ((HomeTabsFragment) this.source).receiptsFragment;
                } else {
                    if (((HomeTabsFragment) this.source).bottomFragment == null) {
                        ((HomeTabsFragment) this.source).bottomFragment = new CopagoFragment();
                    }
                    page = ((HomeTabsFragment) this.source).bottomFragment;
                }
                return page;
            }
            case 3:
                // Uses the card number and plastic type code of the card at position i.
                return LicenseDetailFragment.newInstance(((fennorix.virtual.Respuestas.Tarjeta) ((TarjetasFragment) this.source).tarjetas.get(i)).NUMERO_TARJETA, ((fennorix.virtual.Respuestas.Tarjeta) ((TarjetasFragment) this.source).tarjetas.get(i)).COD_TIPO_PLASTICO);
            case 4: {
                // Page 0 shows the sports user's card. Later pages receive i - 1 as their
                // argument, so page 3 gets 2, which matches the +1 in getCount.
                if (i == 0) {
                    return LicenseDetailFragment.newInstance(((LicenseFragment) this.source).activity.sportsUser.NUMERO_TARJETA, ((LicenseFragment) this.source).activity.sportsUser.COD_TIPO_PLASTICO);
                }
                Fragment licenseDetailFragment = new LicenseDetailFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt(StringDecryptor.decrypt(-2116680004608904859L), i - 1);
                licenseDetailFragment.setArguments(bundle2);
                return licenseDetailFragment;
            }
            case 5: {
                HomeDeportivasActivity activity = (HomeDeportivasActivity) this.source;
                // The nested conditional maps position 0 to tabsController, 1 to licenseFragment
                // and 2 to doctorSearchFragment. Any other position also yields tabsController,
                // but getCount's 3 never produces one.
                return i != 0 ? i != 1 ? i != 2 ? activity.tabsController : activity.doctorSearchFragment : activity.licenseFragment : activity.tabsController;
            }
            case 6: {
                // Each page gets its position and its receipt string as arguments.
                String str = ((UnpaidReceiptsFragment) this.source).receipts.get(i);
                Fragment mensajeFragment = new RecibosImpagadosFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecryptor.decrypt(-2116679351773875867L), i);
                bundle.putString(StringDecryptor.decrypt(-2116679390428581531L), str);
                mensajeFragment.setArguments(bundle);
                return mensajeFragment;
            }
            case 7: {
                Fragment fechaFragment;
                try {
                    boolean z = false;
                    // Checks every available slot and sets z to true when any slot's start_date
                    // equals this page's date key. An exception on one slot is printed and
                    // skipped, so the remaining slots are still checked.
                    for (int i2 = 0; i2 < ((OnlineAppointmentFragment) this.source).availableSlots.size(); i2++) {
                        try {
                            if (((OnlineAppointmentFragment) this.source).availableSlots.get(i2).start_date.contentEquals(((OnlineAppointmentFragment) this.source).dateKeys.get(i))) {
                                z = true;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    String str2 = ((OnlineAppointmentFragment) this.source).dateKeys.get(i);
                    fechaFragment = new FechaCitaFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(StringDecryptor.decrypt(-2116641143744810651L), str2);
                    bundle3.putBoolean(StringDecryptor.decrypt(-2116641160924679835L), z);
                    fechaFragment.setArguments(bundle3);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    fechaFragment = null;
                }
                return fechaFragment;
            }
            case 8:
                // Returns the two fragments CitaResumenFragment holds: infoFragment for
                // initialPage and detailFragment for the other page.
                return i == ((CitaResumenFragment) this.source).initialPage ? ((CitaResumenFragment) this.source).infoFragment : ((CitaResumenFragment) this.source).detailFragment;
            default: {
                StringDecryptor.decrypt(-2115612554911993499L);
                SolicitudTarjetasActivity activity = (SolicitudTarjetasActivity) this.source;
                String numeroTarjeta = activity.tarjetas.get(i).NUMERO_TARJETA;
                String codTipoPlastico = activity.tarjetas.get(i).COD_TIPO_PLASTICO;
                int utilsState = AppUtils.state;
                // Works like mode 3 but reads the card list from SolicitudTarjetasActivity.
                return LicenseDetailFragment.newInstance(activity.tarjetas.get(i).NUMERO_TARJETA, activity.tarjetas.get(i).COD_TIPO_PLASTICO);
            }
        }
    }

    /**
     * Main constructor: the mode and source passed here must agree with the casts in every switch.
     */
    public PagerAdapterPages(Object source, FragmentManager manager, int mode) {
        super(manager);
        this.mode = mode;
        this.source = source;
    }
}
