package fennorix.virtual;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import app.permission.state.PermissionState;
import strings.StringDecryptor;

/**
 * ViewHolder for items in the provider expandable list.
 */
public final class ExpandableItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final InfoMedico2Activity activity;
    /**
     * Only setExpanded writes this flag, and onClick reads it to choose whether to collapse or
     * expand.
     */
    public boolean expanded;
    public final View itemView;
    public final ImageView arrowView;
    public final TextView labelView;
    public final TextView titleView;
    public ProviderExpandableAdapter owner;
    public final LinearLayout headerLayout;
    public final TextView valueView;

    public ExpandableItemViewHolder(InfoMedico2Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.expanded = false;
        this.itemView = itemView;
        this.titleView = (TextView) itemView.findViewById(2131297874); // R.id.txtCentroMed
        this.arrowView = (ImageView) itemView.findViewById(2131297146); // R.id.img_expand_collapse
        this.labelView = (TextView) itemView.findViewById(2131296828); // R.id.txt_label
        this.valueView = (TextView) itemView.findViewById(2131296829); // R.id.txt_value
        this.headerLayout = (LinearLayout) itemView.findViewById(2131296326); // R.id.ll_header
    }

    @Override
    public final void onClick(View view) {
        // Both branches call setExpanded before animateArrow, because the animation depends on the
        // rotation that setExpanded sets.
        if (this.expanded) {
            // Ítem expandido, ahora se va a colapsar
            setExpanded(false); // Establecer estado inicial antes de animar
            animateArrow(true); // Animar de expandido a colapsado
            // With no owner, only the arrow and header change; no adapter group is expanded or
            // collapsed.
            if (owner != null) {
                final int position = getAdapterPosition();
                ProviderExpandableAdapter adapter = owner;
                // The adapter position serves both as the index into flatItems and as the position passed
                // to the adapter.
                adapter.collapseItem((PermissionState) adapter.flatItems.get(position), position, true);
            }
        } else {
            // Ítem colapsado, ahora se va a expandir
            setExpanded(true); // Establecer estado inicial antes de animar
            animateArrow(false); // Animar de colapsado a expandido
            if (owner != null) {
                final int position = getAdapterPosition();
                ProviderExpandableAdapter adapter = owner;
                adapter.expandItem((PermissionState) adapter.flatItems.get(position), position, true);
            }
        }
    }

    /**
     * Anima la flecha: expandedState=true significa que está expandido actualmente
     * y se va a colapsar.
     */
    public final void animateArrow(boolean expandedState) {
        int zeroValue = InfoMedico2Activity.ZERO_VALUE;
        String encryptedStr = StringDecryptor.decrypt(-2116553388973018779L);
        int defaultCode = AppUtils.DEFAULT_CODE;

        // Cambiar fondo ANTES de iniciar la animación
        if (!expandedState) {
            // Expandiendo
            headerLayout.setBackgroundResource(2131231175);
        } else {
            // Colapsando
            headerLayout.setBackgroundResource(2131231163);
        }

        // The animation is drawn on top of the rotation setExpanded just set. Collapsing sets 0°
        // and plays 180→0. Expanding sets 180° and plays -180→0. Either way the arrow turns from
        // its old angle to its new one.
        Animation rotate;
        if (expandedState) {
            // Colapsando: girar de 180° a 0°
            rotate = new RotateAnimation(
                    180.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
        } else {
            // Expandiendo: girar de -180° a 0°
            rotate = new RotateAnimation(
                    -180.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
        }
        // The animation lasts 200 ms. Fill-after keeps the end frame instead of snapping back when
        // it finishes.
        rotate.setDuration(200);
        rotate.setFillAfter(true);

        arrowView.startAnimation(rotate);
    }

    /**
     * Sets the flag, the arrow angle and the header background together, with no animation. 180°
     * means expanded and 0° means collapsed.
     */
    public final void setExpanded(boolean expandedState) {
        this.expanded = expandedState;

        View arrowImage = this.arrowView;

        LinearLayout headerLayout = this.headerLayout;

        if (expandedState) {
            // Estado expandido
            arrowImage.setRotation(180.0f);
            headerLayout.setBackgroundResource(2131231175);
        } else {
            // Estado colapsado
            arrowImage.setRotation(0.0f);
            headerLayout.setBackgroundResource(2131231163);
        }
    }
}
