package org.syvolin;

import android.app.Activity;
import android.os.Bundle;

import com.invasionsoftware.catdogtoe.R;

/**
 * The credits, opened from the menu; its close control ends it.
 */
public class ActivityCredits extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credits);
		// The layout needs a view with the id close, or this throws.
		findViewById(R.id.close).setOnClickListener(new CreditsCloseListener(this));
	}
}
