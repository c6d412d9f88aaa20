/*
 * Handles a tap on an appointment slot in the online booking list. It fetches the chosen slot from
 * the fragment's list adapter, stamps it with the fragment's search id when one is set, and stores
 * it as JSON in the preferences from AppUtils.getEncryptedPrefs. It then opens
 * DetalleCitaOnlineActivity. The slot itself goes into preferences, while the intent carries only
 * the simplified-view flag.
 */
package fennorix.virtual;

import static strings.StringDecryptor.decrypt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;

import fennorix.virtual.Respuestas.TuotempoFechaCitaOnline;
import fennorix.virtual.Utils.AppUtils;

public final class FechaCitaOnlineClickListener implements ExpandableListView.OnChildClickListener {

    public final OnlineAppointmentFragment activity;

    public FechaCitaOnlineClickListener(OnlineAppointmentFragment activity) {

        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPos,
                                      int childpos, long id) {
        OnlineAppointmentFragment activity = this.activity;
        try {
            SharedPreferences.Editor edit = AppUtils.getEncryptedPrefs(activity.activity).edit();
            // When there is no adapter yet, refreshSlotList runs first. If listAdapter is still
            // null afterwards, getChild throws, the catch below prints it, and no screen opens.
            if (activity.listAdapter == null)
                activity.refreshSlotList();

            TuotempoFechaCitaOnline selectedItem = (TuotempoFechaCitaOnline) activity.listAdapter.getChild(groupPos, childpos);

            // The search id is copied onto the slot only when it is non-empty, so an empty id
            // never overwrites the slot's own value.
            if (AppUtils.isNotEmpty(activity.searchId)) {
                selectedItem.searchid = activity.searchId;
            }

            String json = new Gson().toJson(selectedItem);

            decrypt(-2116641895364087451L);
            edit.putString(decrypt(-2116641964083564187L),
                    json);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            edit.apply();


            Intent intent = new Intent(activity.activity, DetalleCitaOnlineActivity.class);

            intent.putExtra(decrypt(-2116642041392975515L), activity.isSimplifiedView);
            activity.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();

        }

        // Returning false reports the child click as not consumed to the ExpandableListView.
        return false;
    }

}
