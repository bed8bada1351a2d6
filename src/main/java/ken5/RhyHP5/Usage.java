package ken5.RhyHP5;

import android.app.Activity;
import android.os.Bundle;

/**
 * Usage help screen, opened from Begin's button1.
 */
public class Usage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usage);
	}
}
