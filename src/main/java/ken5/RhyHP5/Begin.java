/*
 * Shows a start screen with three buttons, each handled by its own click listener. Button 1 opens
 * Usage on top of this screen, so Back returns here. Button 2 starts Setting and finishes this
 * screen. Button 3 sends the user to the home screen and finishes this screen.
 */
package ken5.RhyHP5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class Begin extends Activity {
	
	String prefName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_begin);
		
		// ボタン1
		findViewById(R.id.button1).setOnClickListener(mButton1_OnClickListener);

        // ボタン2
		findViewById(R.id.button2).setOnClickListener(mButton2_OnClickListener);

        // ボタン3
		findViewById(R.id.button3).setOnClickListener(mButton3_OnClickListener);

        
	}

	/**
	 * Only this listener leaves Begin running, so Back from Usage comes back to this screen.
	 */
	final View.OnClickListener mButton1_OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
	        Log.d("----  USAGE----", "USAGE");
	        Intent intent = new Intent(getApplication(), Usage.class);
	        startActivity(intent);
		}
	};

	final View.OnClickListener mButton2_OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
	        Log.d("go- Setting", "----go-Setting ");
	        Intent intent1 = new Intent(getApplication(), Setting.class);
	        startActivity(intent1);
	        // Finishing removes Begin from the back stack, so Back from Setting does not return
	        // here.
	        finish();
	        onDestroy();
		}

	};


	final View.OnClickListener mButton3_OnClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			Log.d("FINISH", "FINISH");
	          // ACTION_MAIN with CATEGORY_HOME opens the device home screen. NEW_TASK starts it in
	          // its own task, and finish then closes this screen behind it.
	          Intent homeIntent = new Intent(Intent.ACTION_MAIN);
	          homeIntent.addCategory(Intent.CATEGORY_HOME);
	          homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	          startActivity(homeIntent);
	          finish();
	          onDestroy();
	        }
	};
	
	
	@Override
	  protected void onDestroy() {
	    super.onDestroy();
	  }
}
