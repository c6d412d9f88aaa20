/*
 * Shows the form rows that match the chosen option on one of two capture screens, and the kind
 * picks the screen. Kind 0 casts the target to CapturaLicenciaActivity2, and any other kind casts
 * it to CapturaVolanteEspecialActivity2. A mismatched target throws ClassCastException. Every row
 * is hidden first and only the rows for the index are shown again, so nothing from the last choice
 * stays visible.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.RelativeLayout;

public final class VisibilityUpdateRunnable implements Runnable {

    public final int kind;
    public final SessionTimeoutActivity target;
    public final int index;

    public VisibilityUpdateRunnable(SessionTimeoutActivity activity, int index, int kind) {
        this.kind = kind;
        this.target = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        int index = this.index;
        switch (kind) {
            case 0:
            {
                CapturaLicenciaActivity2 licenciaActivity = (CapturaLicenciaActivity2) target;
                RelativeLayout laySpinnerCompania = (RelativeLayout) licenciaActivity.findViewById(R.id.laySpinnerCompania);
                RelativeLayout laySpinnerTipoVolante = (RelativeLayout) licenciaActivity.findViewById(R.id.laySpinnerTipoVolante);
                RelativeLayout laySpinnerConcepto = (RelativeLayout) licenciaActivity.findViewById(R.id.laySpinnerConcepto);
                // Hiding everything first means an index with no case, such as 0, leaves every row
                // hidden.
                laySpinnerCompania.setVisibility(View.GONE);
                laySpinnerTipoVolante.setVisibility(View.GONE);
                laySpinnerConcepto.setVisibility(View.GONE);
                RelativeLayout laySpinnerFechaConsulta = (RelativeLayout) licenciaActivity.findViewById(R.id.laySpinnerFechaConsulta);
                laySpinnerFechaConsulta.setVisibility(View.GONE);
                RelativeLayout layIntroducirNumero = (RelativeLayout) licenciaActivity.findViewById(R.id.layIntroducirNumero);
                layIntroducirNumero.setVisibility(View.GONE);
                switch (index) {
                    case 1:
                        laySpinnerCompania.setVisibility(View.VISIBLE);
                        break;
                    // Index 2 shows the type selector and the consultation date row.
                    case 2:
                        laySpinnerTipoVolante.setVisibility(View.VISIBLE);
                        laySpinnerFechaConsulta.setVisibility(View.VISIBLE);
                        break;
                    // Index 3 shows the concept selector and the number entry. Falling into the
                    // empty default changes nothing.
                    case 3:
                        laySpinnerConcepto.setVisibility(View.VISIBLE);
                        layIntroducirNumero.setVisibility(View.VISIBLE);
                    default:
                }

                break;
            }
            default:
            {
                CapturaVolanteEspecialActivity2 volanteActivity = (CapturaVolanteEspecialActivity2) target;
                // The chosen index is stored on the activity as mCameraState before the rows are
                // updated.
                volanteActivity.mCameraState = index;
                RelativeLayout laySpinnerCompania = (RelativeLayout) volanteActivity.findViewById(R.id.laySpinnerCompania);
                RelativeLayout laySpinnerTipoVolante = (RelativeLayout) volanteActivity.findViewById(R.id.laySpinnerTipoVolante);
                RelativeLayout secondCompaniaRow = (RelativeLayout) volanteActivity.findViewById(2131296338);
                RelativeLayout secondTipoVolanteRow = (RelativeLayout) volanteActivity.findViewById(2131296340);
                // Each selector has a second row with a numeric ID, and the two are hidden and
                // shown together.
                laySpinnerCompania.setVisibility(View.GONE);
                laySpinnerTipoVolante.setVisibility(View.GONE);
                secondCompaniaRow.setVisibility(View.GONE);
                secondTipoVolanteRow.setVisibility(View.GONE);
                RelativeLayout layIntroducirNumero = (RelativeLayout) volanteActivity.findViewById(R.id.layIntroducirNumero);
                layIntroducirNumero.setVisibility(View.GONE);
                switch (index) {
                    case 1:
                        laySpinnerCompania.setVisibility(View.VISIBLE);
                        secondCompaniaRow.setVisibility(View.VISIBLE);
                        break;
                    // Index 2 shows both type rows and the number entry. Any other index apart
                    // from 1 leaves every row hidden.
                    case 2:
                        laySpinnerTipoVolante.setVisibility(View.VISIBLE);
                        secondTipoVolanteRow.setVisibility(View.VISIBLE);
                        layIntroducirNumero.setVisibility(View.VISIBLE);
                    default:
                }
            }
        }
    }
}
