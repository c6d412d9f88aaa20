/*
 * Expandable list adapter for online appointment slots. Each group is a String key in groups, and
 * its children are the TuotempoFechaCitaOnline entries stored under that key in childrenByGroup.
 * Child rows show a resource name, an area title and a start time, and their visibility depends on
 * flags of the owning OnlineAppointmentFragment. Group rows show the key plus a label whose text
 * and colour follow the expanded state.
 */
package fennorix.virtual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Respuestas.TuotempoMedico;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import strings.StringDecryptor;

public final class ExpandableAppointmentAdapter extends BaseExpandableListAdapter
{
    public final Context context;
    /**
     * Every group in groups needs a list under its key here; a missing key makes getChild and
     * getChildrenCount throw NullPointerException.
     */
    public HashMap childrenByGroup;
    public List groups;

    public final OnlineAppointmentFragment owner;

    public ExpandableAppointmentAdapter(OnlineAppointmentFragment presenter, base.AppContext appContext, ArrayList arrayList, HashMap arrayListHashMap)
    {
        super();
        this.owner = presenter;
        this.context = appContext;
        this.groups = arrayList;
        this.childrenByGroup = arrayListHashMap;
    }

    @Override
    public final Object getChild(int i, int j)
    {
        return ((List)this.childrenByGroup.get(this.groups.get(i))).get(j);
    }

    @Override
    public final int getChildrenCount(int i)
    {
        return ((List)this.childrenByGroup.get(this.groups.get(i))).size();
    }

    @Override
    public final long getChildId(int i, int j)
    {
        // Ids are plain positions, which matches hasStableIds returning false.
        return (long)j;
    }

    @Override
    public final View getChildView(int i, int j, boolean c, View view2, ViewGroup viewGroup)
    {
        LayoutInflater layoutInflater;
        TuotempoFechaCitaOnline cita = (TuotempoFechaCitaOnline)getChild(i,j);
        // A recycled row is reused as it is; a row is inflated only when convertView is null.
        if (view2 == null)
        {
            layoutInflater = (LayoutInflater) this.context.getSystemService(LayoutInflater.class);
            view2 = layoutInflater.inflate(2131493010, viewGroup, false);
        }
        TextView textView = (TextView)view2.findViewById(2131297807);
        TextView textView2 = (TextView)view2.findViewById(2131297805);
        StringDecryptor.decrypt(-2116645576151060123L);
        TuotempoMedico doctor = this.owner.doctor;
        String resourceName;
        // A chosen doctor's name replaces the slot's resource name, but the name line is shown
        // only when doctor is null. Example: no doctor and a non-empty resourceName give a
        // visible, camel-cased name.
        if (doctor == null){resourceName = cita.resourceName;}
        else resourceName = doctor.name;
        if(AppUtils.isNotEmpty(resourceName) && this.owner.doctor == null){
            textView.setText(AppUtils.toCamelCase(resourceName));
            textView.setVisibility(View.VISIBLE);
        }
        else {textView.setVisibility(View.GONE);}
        if (AppUtils.isNotEmpty(cita.areaTitle)) {

            textView2.setText(cita.areaTitle);
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setText(StringDecryptor.decrypt(-2116645580446027419L));
            textView2.setVisibility(View.GONE);
        }
        // This overrides the visibility set above: the simplified view always hides the area line,
        // and otherwise it is shown whatever areaTitle holds.
        if (this.owner.isSimplifiedView) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(android.view.View.VISIBLE);
        }
        // For an existing appointment of type 4 the name line is hidden; 8 is View.GONE.
        if (!this.owner.isNewAppointment && this.owner.appointmentType == 4) {
            textView.setVisibility(8);
        }
        ((TextView)view2 .findViewById(2131297780)).setText(cita.startTime);
        return view2;
    }

    @Override
    public final Object getGroup(int i)
    {
        return this.groups.get(i);
    }

    @Override
    public final int getGroupCount()
    {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getGroupView(int i, boolean value0, View view, ViewGroup viewGroup)
    {
        String s = (String)this.groups.get(i);
        if (view == null){
            view = ((LayoutInflater)this.context.getSystemService(LayoutInflater.class))
                    .inflate(2131492995, viewGroup, false);
        }
        ((TextView)view.findViewById(2131297694)).setText(s);
        TextView textView = (TextView)view.findViewById(2131297848);
        // value0 is the expanded flag, so expanded and collapsed groups get different label text
        // and colour.
        if (value0) {
            textView.setText(this.owner.getString(2131821201));
            textView.setTextColor(this.owner.getResources().getColor(2131099801));
        }
        else {
            textView.setText(this.owner.getString(2131821514));
            textView.setTextColor(this.owner.getResources().getColor(2131099905));
        }
        return view;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int i, int j)
    {
        return true;
    }
}
