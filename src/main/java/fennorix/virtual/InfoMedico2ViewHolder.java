/*
 * Holds, for one RecyclerView item, the value and title text views, the row and block layouts, two
 * list views and a status text. Each is found once in the item view when the holder is created.
 * Keeping the references in final fields lets binding code fill the item without calling
 * findViewById again.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class InfoMedico2ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * The owning activity, kept so code working with the holder can reach it.
     */
    public final InfoMedico2Activity activity;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    public final TextView valueText8;
    public final TextView valueText9;
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText12;
    public final LinearLayout layoutRow1;
    public final LinearLayout layoutRow2;
    public final LinearLayout layoutRow3;
    public final LinearLayout layoutRow4;
    public final LinearLayout layoutRow5;
    public final LinearLayout layoutRow6;
    public final LinearLayout layoutRow7;
    public final LinearLayout layoutRow8;
    public final LinearLayout layoutRow9;
    public final TextView titleText1;
    public final TextView titleText2;
    public final TextView titleText3;
    public final LinearLayout layoutBlock1;
    public final LinearLayout layoutBlock2;
    public final LinearLayout layoutBlock3;
    public final LinearLayout layoutBlock4;
    public final LinearLayout layoutBlock5;
    public final LinearLayout layoutBlock6;
    public final ListView listView1;
    public final ListView listView2;
    public final LinearLayout layoutBlock7;
    public final TextView statusText;
    /**
     * The only mutable field; it can carry any object chosen by the code that binds this item.
     */
    public Object tag;

    public InfoMedico2ViewHolder(InfoMedico2Activity activity, View itemView) {
        // The ViewHolder constructor must receive the item view before any lookups run against it.
        super(itemView);
        this.activity = activity;
        // If an id is absent from the item layout, the field stays null. If the view at an id has
        // a different type, the cast throws ClassCastException while the holder is being built.
        this.valueText1 = (TextView) itemView.findViewById(2131297732);
        this.valueText2 = (TextView) itemView.findViewById(2131297733);
        this.valueText3 = (TextView) itemView.findViewById(2131297734);
        this.valueText4 = (TextView) itemView.findViewById(2131297735);
        this.valueText5 = (TextView) itemView.findViewById(2131297736);
        this.valueText6 = (TextView) itemView.findViewById(2131297737);
        this.valueText7 = (TextView) itemView.findViewById(2131297774);
        this.valueText8 = (TextView) itemView.findViewById(2131297775);
        this.valueText9 = (TextView) itemView.findViewById(2131297776);
        this.valueText10 = (TextView) itemView.findViewById(2131297777);
        this.valueText11 = (TextView) itemView.findViewById(2131297778);
        this.valueText12 = (TextView) itemView.findViewById(2131297779);
        // Row, title and block layouts are kept as separate references so their visibility can be
        // switched one at a time.
        this.layoutRow1 = (LinearLayout) itemView.findViewById(2131296598);
        this.layoutRow2 = (LinearLayout) itemView.findViewById(2131296599);
        this.layoutRow3 = (LinearLayout) itemView.findViewById(2131296600);
        this.layoutRow4 = (LinearLayout) itemView.findViewById(2131296601);
        this.layoutRow5 = (LinearLayout) itemView.findViewById(2131296602);
        this.layoutRow6 = (LinearLayout) itemView.findViewById(2131296603);
        this.layoutRow7 = (LinearLayout) itemView.findViewById(2131296443);
        this.layoutRow8 = (LinearLayout) itemView.findViewById(2131296383);
        this.layoutRow9 = (LinearLayout) itemView.findViewById(2131296564);
        this.titleText1 = (TextView) itemView.findViewById(2131297903);
        this.titleText2 = (TextView) itemView.findViewById(2131297904);
        this.titleText3 = (TextView) itemView.findViewById(2131297905);
        this.layoutBlock1 = (LinearLayout) itemView.findViewById(2131296573);
        this.layoutBlock2 = (LinearLayout) itemView.findViewById(2131296574);
        this.layoutBlock3 = (LinearLayout) itemView.findViewById(2131296575);
        this.layoutBlock4 = (LinearLayout) itemView.findViewById(2131296359);
        this.layoutBlock5 = (LinearLayout) itemView.findViewById(2131296360);
        this.layoutBlock6 = (LinearLayout) itemView.findViewById(2131296361);
        // Two ListViews are nested inside the RecyclerView item.
        this.listView1 = (ListView) itemView.findViewById(2131296612);
        this.listView2 = (ListView) itemView.findViewById(2131296624);
        this.layoutBlock7 = (LinearLayout) itemView.findViewById(2131296506);
        // The status text is the last reference set, and every final field is assigned exactly
        // once in this constructor.
        this.statusText = (TextView) itemView.findViewById(2131297847);
    }
}
