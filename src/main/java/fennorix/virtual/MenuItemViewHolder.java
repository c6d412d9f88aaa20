/*
 * Holds a home card with six clickable option layouts, found once in the constructor, together
 * with the HomeCardsAdapter passed in. The constructor attaches no listeners. bindClickListeners
 * has to be called afterwards, and it gives each option an ActionClickListener5 carrying this
 * holder and the option's zero-based index.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final HomeCardsAdapter adapter;
    public final LinearLayout option1;
    public final LinearLayout option2;
    public final LinearLayout option3;
    public final LinearLayout option4;
    public final LinearLayout option5;
    public final LinearLayout option6;

    public MenuItemViewHolder(HomeCardsAdapter homeCardsAdapter, View view) {
        super(view);
        this.adapter = homeCardsAdapter;
        TextView tVmoduletitle = (TextView) view.findViewById(R.id.tv_title_module);
        TextView tVmoduletitledescription = (TextView) view.findViewById(R.id.tv_description);
        // The six option views are looked up once here, so binding does not repeat findViewById.
        // If the layout lacks one of these ids, that field stays null and bindClickListeners fails
        // on it.
        this.option1 = (LinearLayout) view.findViewById(R.id.option_1);
        this.option2 = (LinearLayout) view.findViewById(R.id.option_2);
        this.option3 = (LinearLayout) view.findViewById(R.id.option_3);
        this.option4 = (LinearLayout) view.findViewById(R.id.option_4);
        this.option5 = (LinearLayout) view.findViewById(R.id.option_5);
        this.option6 = (LinearLayout) view.findViewById(R.id.option_6);
    }

    /**
     * Option n gets index n - 1, so option_1 maps to 0 and option_6 to 5. Calling this again
     * replaces the earlier listeners with new ones.
     */
    public final void bindClickListeners() {
        LinearLayout optionOne = this.option1;
        optionOne.setOnClickListener(new ActionClickListener5(this, 0));
        LinearLayout optionTwo = this.option2;
        optionTwo.setOnClickListener(new ActionClickListener5(this, 1));
        LinearLayout optionThree = this.option3;
        optionThree.setOnClickListener(new ActionClickListener5(this, 2));
        LinearLayout optionFour = this.option4;
        optionFour.setOnClickListener(new ActionClickListener5(this, 3));
        LinearLayout optionFive = this.option5;
        optionFive.setOnClickListener(new ActionClickListener5(this, 4));
        LinearLayout optionSix = this.option6;
        optionSix.setOnClickListener(new ActionClickListener5(this, 5));
    }
}
