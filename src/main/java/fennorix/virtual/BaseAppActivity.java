/*
 * Tracks which screen is in front in the shared MyApplication. onResume stores this activity as
 * currentActivity, and onPause or onDestroy clear it only while it still points to this instance,
 * so a newer screen's entry is kept.
 */
package fennorix.virtual;

import android.os.Bundle;

public abstract class BaseAppActivity extends base.AppContext {
	
	protected MyApplication mMyApp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = (MyApplication) this.getApplicationContext();
	}

	@Override
	public void onDestroy() {
		if (this.equals(mMyApp.currentActivity))
			mMyApp.currentActivity = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.equals(mMyApp.currentActivity))
			mMyApp.currentActivity = null;
		super.onPause();
	}

	@Override
	public void onResume() { 
		
		super.onResume();
		mMyApp.currentActivity = this;
	}
	
}
