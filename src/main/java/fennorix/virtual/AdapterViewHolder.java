/*
 * Holds the views of one RecyclerView item for HomeCardsAdapter. The constructor looks up six text
 * views and three row layouts once by id, so binding code can reuse these fields instead of
 * searching the view tree each time an item is bound. All fields are final and set only here, and
 * any id missing from the item layout leaves its field null.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdapterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
  public final HomeCardsAdapter adapter;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final TextView fifthText;
  public final TextView sixthText;
  public final LinearLayout firstRow;
  public final LinearLayout secondRow;
  public final LinearLayout thirdRow;

  public AdapterViewHolder(HomeCardsAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    TextView label = itemView.findViewById(R.id.tvLabel);
    firstText = itemView.findViewById(R.id.tvValue);
    secondText = itemView.findViewById(R.id.tvFecha);
    thirdText = itemView.findViewById(R.id.tvFamiliar);
    fourthText = itemView.findViewById(R.id.tvAdjudicatario);
    fifthText = itemView.findViewById(R.id.tvAutoriza);
    sixthText = itemView.findViewById(R.id.tvEstado);
    firstRow  = itemView.findViewById(R.id.llFamiliar);
    secondRow = itemView.findViewById(R.id.llAdjudicatario);
    thirdRow  = itemView.findViewById(R.id.llAutoriza);
  }
}
