/*
 * Shows provider groups in a RecyclerView as expandable header rows, with each group's detail rows
 * placed beneath its header. The constructor wraps every group in a PermissionState and stores the
 * wrappers in flatItems, which is the list the RecyclerView indexes. expandItem splices a header's
 * children into flatItems right after it, collapseItem removes them, and each sends a matching
 * range notification. getItemViewType and onBindViewHolder both use a wrapper's enabled flag to
 * pick the header layout (type 0) or the detail layout (type 1). expandGroup and collapseGroup
 * also use attachedRecyclerViews to update the arrows of header holders already on screen.
 */
package fennorix.virtual;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.BuscarMedico.ActionDispatcher;
import fennorix.virtual.BuscarMedico.SearchDoctorTask3;
import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;

import app.permission.state.PermissionState;
import helpers.JsonHelper;
import strings.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProviderExpandableAdapter extends RecyclerView.Adapter {
    /**
     * Reference to this adapter, handed to each header holder created in onCreateViewHolder as its
     * owner.
     */
    public final ProviderExpandableAdapter itemDecorator = this;
    /**
     * Optional host. When it is set, an expandItem call with first true collapses the other groups
     * and updates the activity. When it is null, expanding only splices rows.
     */
    public ResponseDispatcher expansionHost;
    public final InfoMedico2Activity activity;
    /**
     * Kept in step by onAttachedToRecyclerView and onDetachedFromRecyclerView, so group expand and
     * collapse calls can reach header holders already bound on screen.
     */
    public final ArrayList attachedRecyclerViews;
    public final LayoutInflater inflater;
    /**
     * Maps each group object (wrapper.request) to its current open state. expandItem and
     * collapseItem write it whenever they change the state.
     */
    public final HashMap expandedStates;
    /**
     * The rows the RecyclerView actually sees. It starts with one wrapper per group, and expanded
     * groups have their child wrappers inserted directly after their header, so adapter positions
     * index this list.
     */
    public final ArrayList flatItems;
    /**
     * The groups in their original order. expandGroup and collapseGroup take a group index into
     * this list, not a flat position.
     */
    public final List items;

    /**
     * Every element of eventList must be a ProviderDetailResponse, or the cast throws
     * ClassCastException. An empty list gives an adapter with zero rows. The context argument is
     * used only to build the inflater.
     */
    public ProviderExpandableAdapter(InfoMedico2Activity activity, InfoMedico2Activity context, ArrayList eventList) {
        this.activity = activity;
        this.items = eventList;

        ArrayList wrappers = new ArrayList();
        int size = eventList.size();

        for (int index = 0; index < size; index++) {
            ProviderDetailResponse event = (ProviderDetailResponse) eventList.get(index);
            PermissionState wrapper = new PermissionState(event);
            wrappers.add(wrapper);
        }

        this.flatItems = wrappers;
        this.attachedRecyclerViews = new ArrayList();
        // The size passed here is only the map's starting capacity; the map itself starts empty.
        this.expandedStates = new HashMap(this.items.size());
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        // A position past the end raises an error that points at data changed without a notify
        // call.
        if (flatPosition > this.flatItems.size()) {
            throw new IllegalStateException("Trying to bind item out of bounds, size " + this.flatItems.size() + " flatPosition " + flatPosition + ". Was the data changed without a call to notify...()?");
        } else {
            PermissionState wrapper = (PermissionState) this.flatItems.get(flatPosition);
            // The holder cast must agree with getItemViewType for the same position: enabled
            // wrappers get header holders, and all others get detail holders.
            if (wrapper.enabled) {
                this.onBindParentViewHolder((ExpandableItemViewHolder) holder, flatPosition, wrapper);
            } else {
                this.onBindChildViewHolder((InfoMedico2ViewHolder) holder, flatPosition, wrapper);
            }

        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.attachedRecyclerViews.add(recyclerView);
    }

    @Override
    public final int getItemCount() {
        // Counts visible rows, not groups. For example, three groups with the second one expanded
        // over two children give 5.
        return this.flatItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        InfoMedico2Activity activity = this.activity;
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the header layout and links the holder back to this adapter. Any other
        // type inflates the detail layout.
        if (viewType == 0) {
            ExpandableItemViewHolder parentHolder = new ExpandableItemViewHolder(activity, inflater.inflate(2131493005, parent, false));
            parentHolder.owner = this.itemDecorator;
            holder = parentHolder;
        } else {
            holder = new InfoMedico2ViewHolder(activity, inflater.inflate(2131493004, parent, false));
        }

        return holder;

    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.attachedRecyclerViews.remove(recyclerView);
    }

    @Override
    public final int getItemViewType(int flatPosition) {
        // The type depends only on the wrapper's enabled flag. The parent-position and scan calls
        // that follow do not change the returned value.
        PermissionState wrapper = (PermissionState) flatItems.get(flatPosition);
        if (wrapper.enabled) {
            getParentPosition(flatPosition);
            return 0;
        } else {
            getParentPosition(flatPosition);
            scanExpandedFlags(flatPosition);
            return 1;
        }
    }

    private void onBindParentViewHolder(ExpandableItemViewHolder holder, int flatPosition, PermissionState wrapper) {
        // The holder itself handles clicks on the whole row. Its arrow state comes from
        // wrapper.denied, which expandItem and collapseItem use as the expanded flag.
        holder.itemView.setOnClickListener(holder);
        holder.setExpanded(wrapper.denied);
        this.getParentPosition(flatPosition);

        ProviderDetailResponse provider = wrapper.request;
        String title = android.support.v4.media.session.a_2.b(provider.specialityName);
        holder.titleView.setText(title);

        InfoMedico2Activity activity = holder.activity;
        boolean isSportsUser = activity.isSportsUser;
        View labelView = holder.labelView;
        View valueView = holder.valueView;
        // Booking controls appear only for a user who is not a sports user, has favoritesEnabled
        // set, and has at least one visible policy. In every other case both controls are hidden
        // below.
        if (!isSportsUser && activity.favoritesEnabled && !AppUtils.hasNoPolizasVisibles()) {
            int zeroValue = InfoMedico2Activity.ZERO_VALUE;
            StringDecryptor.decrypt(-2116552066123091611L);
            new Gson().toJson(provider);
            String providerId = provider.getFirst().ProviderId;
            StringDecryptor.decrypt(-2116556618788425371L);

            // Online booking is offered when a detail of this provider carries a Tuotempo provider id
            boolean onlineBooking = false;
            // Only details whose ProviderId matches the group's first detail are considered. Among
            // those, the first one with a non-empty booking id that differs from a fixed value
            // turns booking on and ends the scan.
            for (int index = 0; index < activity.detailList.size(); index++) {
                StringDecryptor.decrypt(-2116556747637444251L);
                StringDecryptor.decrypt(-2116556803472019099L);
                StringDecryptor.decrypt(-2116556893666332315L);
                String detailProviderId = ((DatosProviderDetalle) activity.detailList.get(index)).ProviderId;
                int defaultCode = AppUtils.DEFAULT_CODE;
                if (!providerId.contentEquals(((DatosProviderDetalle) activity.detailList.get(index)).ProviderId)) {
                    continue;
                }
                JsonHelper.newGson(-2116556958090841755L).toJson(activity.detailList.get(index));
                if (AppUtils.isNotEmpty(((DatosProviderDetalle) activity.detailList.get(index)).Tuotempo_Idproveedor)
                        && !((DatosProviderDetalle) activity.detailList.get(index)).Tuotempo_Idproveedor
                        .contentEquals(StringDecryptor.decrypt(-2116557065465024155L))) {
                    onlineBooking = true;
                    break;
                }
            }

            zeroValue = InfoMedico2Activity.ZERO_VALUE;
            StringDecryptor.decrypt(-2116552113367731867L);
            int defaultCode = AppUtils.DEFAULT_CODE;
            // Policy holders never get online booking, whatever the scan found.
            if (activity.isPolicyHolder) {
                StringDecryptor.decrypt(-2116552285166423707L);
                onlineBooking = false;
            }

            // For speciality id 2, booking is switched off unless AppUtils2.isUnder15 accepts the
            // policy's birth date. An exception here is printed and leaves the flag as it was.
            try {
                StringDecryptor.decrypt(-2116552456965115547L);
                String specialityName = provider.getFirst().SpecialityName;
                StringDecryptor.decrypt(-2116552697483284123L);
                int specialityId = provider.getFirst().SpecialityId;
                PolizaVisibilidad policyVisibility = activity.policyVisibility;
                if (policyVisibility != null) {
                    Poliza poliza = policyVisibility.poliza;
                    if (poliza != null && !AppUtils2.isUnder15(poliza.FEC_NACIMIENTO)
                            && provider.getFirst().SpecialityId == 2) {
                        onlineBooking = false;
                        StringDecryptor.decrypt(-2116552877871910555L);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A cached label flag equal to a fixed value switches online booking off for every
            // group.
            if (AppUtils.loadEtiquetasCached(activity.activity).ind_funcionalidadCitaOnline
                    .contentEquals(StringDecryptor.decrypt(-2116553049670602395L))) {
                zeroValue = InfoMedico2Activity.ZERO_VALUE;
                StringDecryptor.decrypt(-2116553058260536987L);
                onlineBooking = false;
            }

            // Without online booking, labelView is hidden and valueView shows with click mode 0.
            // valueView is hidden again when the first detail's Phone1 equals a fixed value or the
            // provider needs no appointment. With online booking, only labelView shows, with click
            // mode 1.
            if (!onlineBooking) {
                labelView.setVisibility(View.GONE);
                valueView.setVisibility(View.VISIBLE);
                boolean requiresAppointment = activity.requiresAppointment(provider.getFirst().ProviderId);
                if (provider.getFirst().Phone1.contentEquals(StringDecryptor.decrypt(-2116553380383084187L)) || !requiresAppointment) {
                    valueView.setVisibility(View.GONE);
                }

                valueView.setOnClickListener(new InfoMedicoClickListener2(holder, provider, 0));
            } else {
                labelView.setVisibility(View.VISIBLE);
                valueView.setVisibility(View.GONE);
                labelView.setOnClickListener(new InfoMedicoClickListener2(holder, provider, 1));
            }
        } else {
            labelView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
        }

        // When the activity holds exactly one detail, the arrow is hidden and headerLayout gets
        // its own ActionDispatcher listener instead of acting as an expand toggle.
        if (activity.detailList.size() == 1) {
            holder.arrowView.setVisibility(View.GONE);
            ActionDispatcher dispatcher = new ActionDispatcher(9);
            holder.headerLayout.setOnClickListener(dispatcher);
        }

    }

    private void onBindChildViewHolder(InfoMedico2ViewHolder holder, int flatPosition, PermissionState wrapper) {
        // The child wrapper's permission field carries the detail record, and it is also stored as
        // the holder's tag.
        Object subItem = holder.tag = wrapper.permission;
        this.getParentPosition(flatPosition);
        this.scanExpandedFlags(flatPosition);

        DatosProviderDetalle detail = (DatosProviderDetalle) subItem;
        InfoMedico2Activity activity = holder.activity;
        InfoMedico2Activity context = activity.activity;

        String fromTime1 = detail.FromTime1;
        String toTime1 = detail.ToTime1;
        String workDay1 = detail.WorkDay1;
        String fromTime2 = detail.FromTime2;
        String toTime2 = detail.ToTime2;
        String workDay2 = detail.WorkDay2;
        String fromTime3 = detail.FromTime3;
        String toTime3 = detail.ToTime3;
        String workDay3 = detail.WorkDay3;
        int defaultCode = AppUtils.DEFAULT_CODE;

        ArrayList scheduleList = new ArrayList();
        // Three day/time slots are checked. When all three work days equal fixed values, there is
        // no schedule and the schedule block is hidden. Otherwise each slot is turned into day
        // entries by AppUtils.buildCopagoList, and any null or empty result is skipped.
        if (workDay1.contentEquals(StringDecryptor.decrypt(-2115638603888643739L))
                && workDay2.contentEquals(StringDecryptor.decrypt(-2115638612478578331L))
                && workDay3.contentEquals(StringDecryptor.decrypt(-2115638621068512923L))) {
            scheduleList = null;
        } else {
            ArrayList schedule1 = AppUtils.buildCopagoList(context, fromTime1, toTime1, workDay1);
            ArrayList schedule2 = AppUtils.buildCopagoList(context, fromTime2, toTime2, workDay2);
            ArrayList schedule3 = AppUtils.buildCopagoList(context, fromTime3, toTime3, workDay3);
            if (schedule1 != null && schedule1.size() > 0) {
                scheduleList.addAll(schedule1);
            }

            if (schedule2 != null && schedule2.size() > 0) {
                scheduleList.addAll(schedule2);
            }

            if (schedule3 != null && schedule3.size() > 0) {
                scheduleList.addAll(schedule3);
            }
        }

        View scheduleLayout = holder.layoutRow7;
        // A non-null but empty list also hides the schedule block, for example when all three
        // slots produced nothing.
        if (scheduleList != null && scheduleList.size() != 0) {
            scheduleLayout.setVisibility(View.VISIBLE);
            String hours1 = StringDecryptor.decrypt(-2116553547886808731L);
            String hours2 = StringDecryptor.decrypt(-2116553552181776027L);
            String hours3 = StringDecryptor.decrypt(-2116553556476743323L);
            String hours4 = StringDecryptor.decrypt(-2116553560771710619L);
            String hours5 = StringDecryptor.decrypt(-2116553565066677915L);
            String hours6 = StringDecryptor.decrypt(-2116553569361645211L);

            // Each entry is "day<separator>hours"; hours of the same day are joined together
            for (int index = 0; index < scheduleList.size(); ++index) {
                // Each entry must contain the separator, because index 1 of the split is read. If
                // hours1 is already non-empty, the new hours are appended after a joiner. For
                // example, two entries for this day with hours h1 and h2 end as h1, joiner, h2.
                if (((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553573656612507L))[0]
                        .contentEquals(activity.getString(2131821043))) {
                    if (AppUtils.isNotEmpty(hours1)) {
                        hours1 = com.google.android.gms.internal.firebase_ml.a2_2.l(hours1)
                                .append(StringDecryptor.decrypt(-2116553582246547099L))
                                .append(((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553590836481691L))[1])
                                .toString();
                    } else {
                        hours1 = ((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553599426416283L))[1];
                    }
                }

                // The same merge as for the first day, checked against the second day label, and
                // so on for the other four. An entry is compared against every label, so the order
                // of the checks does not matter.
                if (((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553608016350875L))[0]
                        .contentEquals(activity.getString(2131821044))) {
                    if (AppUtils.isNotEmpty(hours2)) {
                        hours2 = com.google.android.gms.internal.firebase_ml.a2_2.l(hours2)
                                .append(StringDecryptor.decrypt(-2116553616606285467L))
                                .append(((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553625196220059L))[1])
                                .toString();
                    } else {
                        hours2 = ((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553633786154651L))[1];
                    }
                }

                if (((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553642376089243L))[0]
                        .contentEquals(activity.getString(2131821074))) {
                    if (AppUtils.isNotEmpty(hours3)) {
                        hours3 = com.google.android.gms.internal.firebase_ml.a2_2.l(hours3)
                                .append(StringDecryptor.decrypt(-2116553650966023835L))
                                .append(((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553659555958427L))[1])
                                .toString();
                    } else {
                        hours3 = ((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553668145893019L))[1];
                    }
                }

                if (((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553676735827611L))[0]
                        .contentEquals(activity.getString(2131821019))) {
                    if (AppUtils.isNotEmpty(hours4)) {
                        hours4 = com.google.android.gms.internal.firebase_ml.a2_2.l(hours4)
                                .append(StringDecryptor.decrypt(-2116553685325762203L))
                                .append(((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553693915696795L))[1])
                                .toString();
                    } else {
                        hours4 = ((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553702505631387L))[1];
                    }
                }

                if (((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553711095565979L))[0]
                        .contentEquals(activity.getString(2131821537))) {
                    if (AppUtils.isNotEmpty(hours5)) {
                        hours5 = com.google.android.gms.internal.firebase_ml.a2_2.l(hours5)
                                .append(StringDecryptor.decrypt(-2116553719685500571L))
                                .append(((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553728275435163L))[1])
                                .toString();
                    } else {
                        hours5 = ((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553736865369755L))[1];
                    }
                }

                if (((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553745455304347L))[0]
                        .contentEquals(activity.getString(2131821350))) {
                    if (AppUtils.isNotEmpty(hours6)) {
                        hours6 = com.google.android.gms.internal.firebase_ml.a2_2.l(hours6)
                                .append(StringDecryptor.decrypt(-2116553754045238939L))
                                .append(((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553762635173531L))[1])
                                .toString();
                    } else {
                        hours6 = ((String) scheduleList.get(index)).split(StringDecryptor.decrypt(-2116553771225108123L))[1];
                    }
                }
            }

            // Days are listed in a fixed order, and only days with hours are kept, so the rows
            // fill without gaps. For example, if only the third and fifth days have hours, row 1
            // shows the third day, row 2 the fifth, and rows 3 to 6 stay hidden.
            ArrayList dayLabels = new ArrayList();
            ArrayList dayHours = new ArrayList();
            if (AppUtils.isNotEmpty(hours1)) {
                dayLabels.add(activity.getString(2131821043));
                dayHours.add(hours1);
            }

            if (AppUtils.isNotEmpty(hours2)) {
                dayLabels.add(activity.getString(2131821044));
                dayHours.add(hours2);
            }

            if (AppUtils.isNotEmpty(hours3)) {
                dayLabels.add(activity.getString(2131821074));
                dayHours.add(hours3);
            }

            if (AppUtils.isNotEmpty(hours4)) {
                dayLabels.add(activity.getString(2131821019));
                dayHours.add(hours4);
            }

            if (AppUtils.isNotEmpty(hours5)) {
                dayLabels.add(activity.getString(2131821537));
                dayHours.add(hours5);
            }

            if (AppUtils.isNotEmpty(hours6)) {
                dayLabels.add(activity.getString(2131821350));
                dayHours.add(hours6);
            }

            // All six rows are hidden first because recycled holders may still show rows from an
            // earlier detail. At most six day rows can be filled, one per case below.
            View row1 = holder.layoutRow1;
            row1.setVisibility(View.GONE);
            View row2 = holder.layoutRow2;
            row2.setVisibility(View.GONE);
            View row3 = holder.layoutRow3;
            row3.setVisibility(View.GONE);
            View row4 = holder.layoutRow4;
            row4.setVisibility(View.GONE);
            View row5 = holder.layoutRow5;
            row5.setVisibility(View.GONE);
            View row6 = holder.layoutRow6;
            row6.setVisibility(View.GONE);

            for (int index = 0; index < dayLabels.size(); ++index) {
                switch (index) {
                    case 0:
                        holder.valueText1.setText((CharSequence) dayLabels.get(index));
                        holder.valueText7.setText((CharSequence) dayHours.get(index));
                        row1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.valueText2.setText((CharSequence) dayLabels.get(index));
                        holder.valueText8.setText((CharSequence) dayHours.get(index));
                        row2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.valueText3.setText((CharSequence) dayLabels.get(index));
                        holder.valueText9.setText((CharSequence) dayHours.get(index));
                        row3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.valueText4.setText((CharSequence) dayLabels.get(index));
                        holder.valueText10.setText((CharSequence) dayHours.get(index));
                        row4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        holder.valueText5.setText((CharSequence) dayLabels.get(index));
                        holder.valueText11.setText((CharSequence) dayHours.get(index));
                        row5.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        holder.valueText6.setText((CharSequence) dayLabels.get(index));
                        holder.valueText12.setText((CharSequence) dayHours.get(index));
                        row6.setVisibility(View.VISIBLE);
                }
            }
        } else {
            scheduleLayout.setVisibility(View.GONE);
        }

        // Both list sections start hidden on every bind and are shown again only when their list
        // has entries.
        View specialistsLayout = holder.layoutRow8;
        specialistsLayout.setVisibility(View.GONE);
        View subSpecialitiesLayout = holder.layoutRow9;
        subSpecialitiesLayout.setVisibility(View.GONE);

        String providerId = detail.ProviderId;
        StringDecryptor.decrypt(-2116556296665878171L);
        defaultCode = AppUtils.DEFAULT_CODE;
        ArrayList specialistNameList = new ArrayList();

        // Names are gathered from every detail that shares this ProviderId, not only this row's
        // detail. The prefix switches when GenderId, uppercased, matches a fixed value. Names are
        // camel-cased before the duplicate check, so two spellings that camel-case the same appear
        // once.
        for (int index = 0; index < activity.detailList.size(); ++index) {
            if (providerId.contentEquals(((DatosProviderDetalle) activity.detailList.get(index)).ProviderId)
                    && AppUtils.isNotEmpty(((DatosProviderDetalle) activity.detailList.get(index)).SpecialistName)) {
                String prefix = StringDecryptor.decrypt(-2116556408335027867L);
                if (((DatosProviderDetalle) activity.detailList.get(index)).GenderId != null
                        && ((DatosProviderDetalle) activity.detailList.get(index)).GenderId.toUpperCase()
                        .contentEquals(StringDecryptor.decrypt(-2116556434104831643L))) {
                    prefix = StringDecryptor.decrypt(-2116556442694766235L);
                }

                String specialistName = com.google.android.gms.internal.firebase_ml.a2_2.l(prefix)
                        .append(((DatosProviderDetalle) activity.detailList.get(index)).SpecialistName).toString();
                if (!specialistNameList.contains(AppUtils.toCamelCase(specialistName))) {
                    specialistNameList.add(AppUtils.toCamelCase(specialistName));
                }
            }
        }

        // Each name is shown in its own row of the given layout, inside its text view.
        ArrayAdapter specialistAdapter = new ArrayAdapter(context, 2131493009, 2131297600, specialistNameList);
        ListView specialistListView = holder.listView1;
        specialistListView.setAdapter(specialistAdapter);
        if (specialistNameList.isEmpty()) {
            specialistListView.setVisibility(View.GONE);
            specialistsLayout.setVisibility(View.GONE);
        } else {
            specialistListView.setVisibility(View.VISIBLE);
            specialistsLayout.setVisibility(View.VISIBLE);
        }

        providerId = detail.ProviderId;
        StringDecryptor.decrypt(-2116556464169602715L);
        defaultCode = AppUtils.DEFAULT_CODE;
        ArrayList subSpecialityNameList = new ArrayList();

        // The same collection for sub-specialities: every detail with this ProviderId and a
        // non-empty name contributes, and duplicates are dropped after formatting.
        for (int index = 0; index < activity.detailList.size(); ++index) {
            if (providerId.contentEquals(((DatosProviderDetalle) activity.detailList.get(index)).ProviderId)
                    && AppUtils.isNotEmpty(((DatosProviderDetalle) activity.detailList.get(index)).SubSpecialityName)) {
                String subSpecialityName = ((DatosProviderDetalle) activity.detailList.get(index)).SubSpecialityName;
                if (!subSpecialityNameList.contains(android.support.v4.media.session.a_2.b(subSpecialityName))) {
                    subSpecialityNameList.add(android.support.v4.media.session.a_2.b(subSpecialityName));
                }
            }
        }

        ArrayAdapter subSpecialityAdapter = new ArrayAdapter(context, 2131493009, 2131297600, subSpecialityNameList);
        ListView subSpecialityListView = holder.listView2;
        subSpecialityListView.setAdapter(subSpecialityAdapter);
        if (subSpecialityNameList.isEmpty()) {
            subSpecialityListView.setVisibility(View.GONE);
            subSpecialitiesLayout.setVisibility(View.GONE);
        } else {
            subSpecialityListView.setVisibility(View.VISIBLE);
            subSpecialitiesLayout.setVisibility(View.VISIBLE);
        }

        // Phone1 to Phone3 must be non-null, because contentEquals is called on them. A phone row
        // is hidden when its number equals a fixed value.
        holder.titleText1.setText(detail.Phone1);
        holder.titleText2.setText(detail.Phone2);
        holder.titleText3.setText(detail.Phone3);
        boolean noPhone1 = detail.Phone1.contentEquals(StringDecryptor.decrypt(-2116553779815042715L));
        View phone1Layout = holder.layoutBlock1;
        phone1Layout.setVisibility(noPhone1 ? View.GONE : View.VISIBLE);

        boolean noPhone2 = detail.Phone2.contentEquals(StringDecryptor.decrypt(-2116553788404977307L));
        View phone2Layout = holder.layoutBlock2;
        phone2Layout.setVisibility(noPhone2 ? View.GONE : View.VISIBLE);

        boolean noPhone3 = detail.Phone3.contentEquals(StringDecryptor.decrypt(-2116553796994911899L));
        View phone3Layout = holder.layoutBlock3;
        phone3Layout.setVisibility(noPhone3 ? View.GONE : View.VISIBLE);

        // Blocks 4 to 6 are shown only when the activity reports that this provider requires an
        // appointment.
        boolean requiresAppointment = activity.requiresAppointment(detail.ProviderId);
        if (!requiresAppointment) {
            holder.layoutBlock4.setVisibility(View.GONE);
            holder.layoutBlock5.setVisibility(View.GONE);
            holder.layoutBlock6.setVisibility(View.GONE);
        } else {
            holder.layoutBlock4.setVisibility(View.VISIBLE);
            holder.layoutBlock5.setVisibility(View.VISIBLE);
            holder.layoutBlock6.setVisibility(View.VISIBLE);
        }

        // The index tells the listener which of the three phone numbers to use.
        phone1Layout.setOnClickListener(new PhoneClickListener(holder, detail, 0));
        phone2Layout.setOnClickListener(new PhoneClickListener(holder, detail, 1));
        phone3Layout.setOnClickListener(new PhoneClickListener(holder, detail, 2));
        // The observations block is shown only when the text is non-empty; otherwise it is hidden,
        // which also covers recycled holders.
        boolean hasObservations = AppUtils.isNotEmpty(detail.Observations);
        View observationsLayout = holder.layoutBlock7;
        if (hasObservations) {
            holder.statusText.setText(detail.Observations);
            observationsLayout.setVisibility(View.VISIBLE);
        } else {
            observationsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Finds the header by calling indexOf with a fresh wrapper, so it relies on PermissionState
     * equality matching the stored wrapper of the same group. A result of -1 changes nothing.
     * Visible holders are updated first, and then collapseItem runs with first false, so no host
     * cascade runs.
     */
    public final void collapseGroup(int index) {
        ProviderDetailResponse event = (ProviderDetailResponse) this.items.get(index);
        PermissionState wrapper = new PermissionState(event);
        int flatIndex = this.flatItems.indexOf(wrapper);
        if (flatIndex != -1) {
            PermissionState wrapper2 = (PermissionState) this.flatItems.get(flatIndex);

            for (RecyclerView recyclerView : (ArrayList<RecyclerView>) this.attachedRecyclerViews) {
                ExpandableItemViewHolder holder = (ExpandableItemViewHolder) recyclerView.findViewHolderForAdapterPosition(flatIndex);
                if (holder != null && holder.expanded) {
                    holder.setExpanded(false);
                    holder.animateArrow(true);
                }
            }

            this.collapseItem(wrapper2, flatIndex, false);
        }
    }

    /**
     * Mirrors collapseGroup. Passing first false matters, because expandItem with first true calls
     * back into expandGroup, and a true flag here would start its collapse-others pass again.
     */
    public final void expandGroup(int index) {
        ProviderDetailResponse event = (ProviderDetailResponse) this.items.get(index);
        PermissionState wrapper = new PermissionState(event);
        int flatIndex = this.flatItems.indexOf(wrapper);
        if (flatIndex != -1) {
            PermissionState wrapper2 = (PermissionState) this.flatItems.get(flatIndex);

            for (RecyclerView recyclerView : (ArrayList<RecyclerView>) this.attachedRecyclerViews) {
                ExpandableItemViewHolder holder = (ExpandableItemViewHolder) recyclerView.findViewHolderForAdapterPosition(flatIndex);
                if (holder != null && !holder.expanded) {
                    holder.setExpanded(true);
                    holder.animateArrow(false);
                }
            }

            this.expandItem(wrapper2, flatIndex, false);
        }
    }

    // Walks the items before the position; the result is not used
    public final void scanExpandedFlags(int flatPosition) {
        // Position 0 has no earlier rows, so there is nothing to walk.
        if (flatPosition == 0) {
            return;
        }

        // Only rows before flatPosition are read, so any position up to the list size stays in
        // range.
        for (int index = 0; index < flatPosition; ++index) {
            boolean isParent = ((PermissionState) this.flatItems.get(index)).enabled;
        }
    }

    /**
     * Counts header wrappers from 0 through flatPosition and subtracts one to get the group index.
     * For example, with flatItems [H0, c, c, H1, c], position 4 sees headers at 0 and 3, giving 2
     * - 1 = 1. Position 0 returns 0 directly.
     */
    public final int getParentPosition(int flatPosition) {
        int parentCount = 0;
        if (flatPosition == 0) {
            return 0;
        } else {
            int index = 0;

            for (int limit = flatPosition; index <= limit; ++index) {
                PermissionState wrapper = (PermissionState) this.flatItems.get(index);
                if (wrapper.enabled) {
                    ++parentCount;
                }
            }

            return parentCount - 1;
        }
    }

    /**
     * Acts only on an expanded wrapper. The flag and expandedStates are updated before the parent
     * check, so a non-parent wrapper is marked collapsed and then throws. Children are expected to
     * sit right after flatPosition.
     */
    public final void collapseItem(PermissionState wrapper, int flatPosition, boolean first) {
        boolean expanded = wrapper.denied;
        if (expanded) {
            wrapper.denied = false;
            this.expandedStates.put(wrapper.request, Boolean.FALSE);
            if (wrapper.enabled) {
                ArrayList children = wrapper.items;
                if (children != null) {
                    int removeCount = children.size();

                    // Removal goes from the last child back to the first, so the indexes still to
                    // be removed do not shift. For example, a header at 3 with two children
                    // removes index 5 and then index 4.
                    for (int index = removeCount - 1; index >= 0; --index) {
                        this.flatItems.remove(flatPosition + index + 1);
                    }

                    // Notifies after the list has shrunk, so the RecyclerView's count matches
                    // getItemCount.
                    this.notifyItemRangeRemoved(flatPosition + 1, removeCount);
                }

                // Collapsing with first set only computes the parent position; the host is not
                // called here.
                if (first && this.expansionHost != null) {
                    this.getParentPosition(flatPosition);
                }

            } else {
                throw new IllegalStateException("Parent not wrapped");
            }
        }
    }

    /**
     * Acts only on a collapsed wrapper. It marks the wrapper expanded before checking that it is a
     * parent, and inserts the children in order directly after the header. For example, a header
     * at 3 with two children places them at 4 and 5 and notifies the range (4, 2).
     */
    public final void expandItem(PermissionState wrapper, int flatPosition, boolean first) {
        boolean expanded = wrapper.denied;
        if (!expanded) {
            wrapper.denied = true;
            this.expandedStates.put(wrapper.request, Boolean.TRUE);
            if (wrapper.enabled) {
                ArrayList children = wrapper.items;
                int pos = 0;
                if (children != null) {
                    int insertCount = children.size();

                    for (int index = 0; index < insertCount; ++index) {
                        this.flatItems.add(flatPosition + index + 1, children.get(index));
                    }

                    this.notifyItemRangeInserted(flatPosition + 1, insertCount);
                }

                // Only a first-flag call with a host runs the cascade. The host's captured owner
                // must be a SearchDoctorTask3 whose target is the activity, and its captured
                // target is the group list used for the loop.
                if (first) {
                    ResponseDispatcher host = this.expansionHost;
                    if (host != null) {
                        int parentPosition = this.getParentPosition(flatPosition);
                        SearchDoctorTask3 callback = (SearchDoctorTask3) host.ownerRefCaptured;
                        ProviderExpandableAdapter adapter = ((InfoMedico2Activity) callback.target).helper;
                        List groups = (List) host.targetRefCaptured;
                        // The loop runs through lastIndex, so it covers every group from 0 to
                        // size - 1 but the selected one, which stays expanded.
                        int lastIndex = groups.size() - 1;

                        // Collapse the other groups before expanding the selected one
                        for (; pos <= lastIndex; ++pos) {
                            // Collapsing a group that is not expanded is a no-op, because
                            // collapseItem returns early when the wrapper is not marked expanded.
                            if (pos != parentPosition) {
                                adapter.collapseGroup(pos);
                            }
                        }

                        InfoMedico2Activity activity = (InfoMedico2Activity) callback.target;
                        // If helper is this adapter, the selected wrapper is already marked
                        // expanded, so this call only syncs the arrows of visible headers and
                        // expandItem returns early.
                        activity.helper.expandGroup(parentPosition);
                        // The selected group index is stored in counter, and that group's
                        // speciality name is copied into the activity's providerDetail.
                        activity.counter = parentPosition;
                        int zeroValue = InfoMedico2Activity.ZERO_VALUE;
                        StringDecryptor.decrypt(-2116551232899436187L);
                        int counter = activity.counter;
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        activity.providerDetail.SpecialityName = ((ProviderDetailResponse) groups.get(counter)).specialityName;
                        StringDecryptor.decrypt(-2116551323093749403L);
                        String specialityName = activity.providerDetail.SpecialityName;
                        // For any group but the first, a DeferredActionRunnable is posted to run
                        // after 200 ms, on a Handler bound to the calling thread's looper.
                        if (activity.counter > 0) {
                            new Handler().postDelayed(new DeferredActionRunnable(1, host), 200L);
                        }
                    }
                }
            } else {
                throw new IllegalStateException("Parent not wrapped");
            }
        }
    }
}
