/*
 * Watches a ViewPager and acts only when a page is selected, with type choosing the screen. Type 0
 * updates the receipt count label and paginator of an UnpaidReceiptsFragment, reached as a
 * DeferredActionRunnable's payload. Any other type starts loading appointments for the selected
 * page's date on an OnlineAppointmentFragment and moves its calendar to that day. The target is
 * cast according to type.
 */
package fennorix.virtual;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.viewpager.widget.ViewPager;
import strings.StringDecryptor;

public final class TypedCallback implements ViewPager.OnPageChangeListener {
	public final int type;
	public final Object target;

	public TypedCallback(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	private void ignorePageSelected(int position) {

	}

	private void ignoreScrollState(int state) {

	}

	private void ignoreScroll(int position, float positionOffset) {

	}

	private void ignoreScrollOffset(int position, float positionOffset) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Only page selection does work here. In both branches, the page is used as an index: into
	 * the receipt products, or into dateKeys.
	 */
	@Override
	public void onPageSelected(int state) {
		switch (type){
			case 0:
				DeferredActionRunnable delayedAction = (DeferredActionRunnable) target;
				try {
					((UnpaidReceiptsFragment) delayedAction.payload).activity.updateCountLabel(((UnpaidReceiptsFragment) delayedAction.payload).countReceiptsByProduct(state));

					LinearLayout pagination = ((UnpaidReceiptsFragment) delayedAction.payload).activity.findViewById(R.id.paginator_layout);

					// A count of -1 from countReceiptsByProduct hides the paginator; any other
					// count shows it.
					if (((UnpaidReceiptsFragment) delayedAction.payload).countReceiptsByProduct(state) != -1) {
						pagination.setVisibility(View.VISIBLE);
					} else {
						pagination.setVisibility(View.GONE);
					}
				} catch (Exception ex) {
					// A failure here leaves the label and paginator as they were, without stopping
					// the page change.
					ex.printStackTrace();
				}

			break;
			default:
				((OnlineAppointmentFragment) target).listAdapter = null;
				AppointmentTask task = new AppointmentTask((OnlineAppointmentFragment) target, (String) ((OnlineAppointmentFragment) target).dateKeys.get(state));
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

				// Each date key must split into at least three parts, read as day, month and year
				// from index 0, 1 and 2. Fewer parts or non-numeric parts throw here.
				String date[] = ((String) ((OnlineAppointmentFragment) target).dateKeys.get(state)).split(StringDecryptor.decrypt(-2116642256141340315L));
				int selectedYear = Integer.parseInt(date[2]);
				int selectedMonth = Integer.parseInt(date[1]);
				int selectedDay = Integer.parseInt(date[0]);

				CalendarDay day = new CalendarDay(selectedYear, selectedMonth, selectedDay);

				((OnlineAppointmentFragment) target).calendarView.setCurrentDate(day);
				((OnlineAppointmentFragment) target).calendarView.setSelectedDate(day);
			break;
		}
	}
}
