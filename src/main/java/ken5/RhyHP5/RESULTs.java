/*
 * Shows the results of a finished run of trials. It reads per-trial text lines and reaction-time
 * numbers from the launching intent and lists the texts. It then prints the hit and no-hit counts,
 * the mean and the standard deviation of the hit times. One button opens Setting and the other
 * goes to the home screen, and each finishes this activity.
 */
package ken5.RhyHP5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class RESULTs extends Activity {

	/**
	 * Per-trial times indexed from 1 to the trial count; 9999 in a slot means that trial had no
	 * hit.
	 */
	int[] numRt;
	String allRt[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);

		allRt = new String[150];
		numRt = new int[150];

		Intent intent = getIntent();
		// These arrays replace the ones allocated above and need at least NumTrials + 1 entries,
		// since index 0 is never read.
		numRt = intent.getIntArrayExtra("numrt");
		allRt = intent.getStringArrayExtra("results");
		int NumTrials = intent.getIntExtra("numTrials", 0);

		TextView text1 = findViewById(R.id.textView9);

		for (int i = 1; i <= NumTrials; i++) {
			text1.append(allRt[i] + "\n");
		}

		//SDの計算
		int numhit = 0;
		int sum = 0;
		double vars = 0.0;

		// 9999 marks a trial without a hit
		for (int i = 1; i <= NumTrials; i++) {
			if (numRt[i] != 9999) {
				numhit++;
				sum = sum + numRt[i];
			}
		}

		int numnohit = NumTrials - numhit;

		// Integer division truncates: hits of 300, 310 and 325 sum to 935 and give a mean of 311.
		// With no hits the mean is 0, which avoids dividing by zero.
		int mean = numhit > 0 ? sum / numhit : 0;

		// The statistics print only with seven or more hits; fewer hits print the too-small notice
		// instead.
		if (numhit > 6) {
			for (int i = 1; i <= NumTrials; i++) {

				if (numRt[i] != 9999) {

					// Deviations are taken from the truncated integer mean.
					vars = vars + (numRt[i] - mean) * (numRt[i] - mean);
				}
			}

			// Sample variance over hits only. numhit is at least 7 here, so the divisor is positive.
			double bunsan = vars / (numhit - 1);
			double std = Math.sqrt(bunsan);
			// The SD is shown truncated toward zero, so 12.9 prints as 12.
			int std1 = (int) std;

			text1.append("Number of Hits = " + numhit + "\n");

			text1.append("Number of noHits = " + numnohit + "\n");

			text1.append("Mean = " + mean + "\n");

			text1.append("Standard Deviation(SD) = " + std1 + "\n");

			//表示
			text1.append("----------------------------------------- \n");
			text1.append("::SD tells a Stability of Your Service::\n");
			text1.append(":: It becomes smaller with progress ::\n");
			text1.append("---------------------------------------- \n");
		} else {
			text1.append("Number of Rt [**Too Small]\n");
		}

		Button btn = findViewById(R.id.button);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Log.d("------------", "Move to Setting");

				Intent intent = new Intent(getApplication(), Setting.class);
				startActivity(intent);

				finish();
				onDestroy();
			}
		});

		Button btn1 = findViewById(R.id.button1);

		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Log.d("------------", "Finish");

				// Goes to the home screen as a new task rather than back to an earlier screen of
				// this app.
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(homeIntent);
				finish();
				onDestroy();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
