/*
 * Edits and stores the run parameters: six seek bars for a trial count, a minimum interval, three
 * timing values and a ball count, plus a voice on/off toggle. onCreate loads these from the
 * private preferences file "k1". On first launch it writes defaults and opens the Lice screen
 * first. Each bar is bound to a text view that mirrors its position. The save button parses the
 * numbers back out of those text views and writes them to the same preferences. It then starts
 * MainActivity with the values as extras, scaling the interval by 100 and the three timings by 10.
 */
package ken5.RhyHP5;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class Setting extends Activity {

	/**
	 * Display strings for the voice toggle, indexed by voiceIndex.
	 */
	String[] voiceLabels = new String[2];

	SeekBar sBar1, sBar2, sBar3, sBar4, sBar5, sBar6;
	/**
	 * Loaded from preferences in onCreate. The seek bar listeners never update these fields,
	 * because their parameters have the same names and shadow them.
	 */
	int NumTrials, MiniInterval, tr_1, t1_2, t2_3, getBalls;
	int voiceIndex;

	private TextView tView1, tView2, tView3, tView4, tView5, tView6, tView10;

	String prefName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		voiceLabels[0] = "Voice: ON";
		voiceLabels[1] = "Voice: OFF";

		prefName = "k1";

		SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);

		// 99999 stands for a missing key. On first launch nFirst is written as 0, so later
		// launches skip the defaults block.
		int n1 = pref.getInt("nFirst", 99999);
		Log.d("-Setting L67---", "n1     =   " + n1);

		// First launch: store defaults and show the licence screen
		if (n1 == 99999) {

			SharedPreferences.Editor editor = pref.edit();

			editor.putInt("nFirst", 0);
			editor.putInt("sNumTrials", 20);
			editor.putInt("sMiniInterval", 20);
			editor.putInt("str_1", 60);
			editor.putInt("st1_2", 40);
			editor.putInt("st2_3", 40);
			editor.putInt("Six", 0);
			editor.putInt("sgetBalls", 12);
			// commit writes synchronously, so the getInt calls below read back the defaults just
			// stored.
			editor.commit();

			Intent intent = new Intent(getApplication(), Lice.class);
			// Lice opens on top of this activity, which still finishes its own setup below.
			startActivity(intent);
		}

		NumTrials = pref.getInt("sNumTrials", 99999);
		MiniInterval = pref.getInt("sMiniInterval", 99999);
		tr_1 = pref.getInt("str_1", 99999);
		t1_2 = pref.getInt("st1_2", 99999);
		t2_3 = pref.getInt("st2_3", 99999);
		getBalls = pref.getInt("sgetBalls", 99999);
		voiceIndex = pref.getInt("Six", 99999);

		Log.d("Setting L99::: ", "voiceIndex=" + voiceIndex);

		tView1 = findViewById(R.id.textView1);
		sBar1 = findViewById(R.id.seekBar1);
		sBar1.setMax(120);
		// The bar and its text view start at the same stored value, so saving without touching a
		// bar keeps that value.
		sBar1.setProgress(NumTrials);
		tView1.setText(String.valueOf(NumTrials));
		sBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int NumTrials, boolean fromUser) {
				// The text view is the only record of the bar's new position, and the save
				// listener reads it from here.
				tView1.setText(String.valueOf(NumTrials));
				Log.d("NumTrials=", "***********" + NumTrials);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		tView2 = findViewById(R.id.textView2);
		sBar2 = findViewById(R.id.seekBar2);
		sBar2.setProgress(MiniInterval);
		sBar2.setMax(100);
		tView2.setText(String.valueOf(MiniInterval));
		sBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int MiniInterval, boolean fromUser) {
				tView2.setText(String.valueOf(MiniInterval));
				Log.d("MiniInterval=", "***********" + MiniInterval);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		tView3 = findViewById(R.id.textView3);
		sBar3 = findViewById(R.id.seekBar3);
		sBar3.setMax(200);
		sBar3.setProgress(tr_1);
		tView3.setText(String.valueOf(tr_1));
		sBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int tr_1, boolean fromUser) {
				tView3.setText(String.valueOf(tr_1));
				Log.d("tr_1=", "***********" + tr_1);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		tView4 = findViewById(R.id.textView4);
		sBar4 = findViewById(R.id.seekBar4);
		sBar4.setMax(150);
		sBar4.setProgress(t1_2);
		tView4.setText(String.valueOf(t1_2));
		sBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int t1_2, boolean fromUser) {
				tView4.setText(String.valueOf(t1_2));
				Log.d("t1_2=", "***********" + t1_2);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		tView5 = findViewById(R.id.textView5);
		sBar5 = findViewById(R.id.seekBar5);
		sBar5.setMax(150);
		sBar5.setProgress(t2_3);
		tView5.setText(String.valueOf(t2_3));
		sBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int t2_3, boolean fromUser) {
				tView5.setText(String.valueOf(t2_3));
				Log.d("t2_3=", "***********" + t2_3);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		tView6 = findViewById(R.id.textView6);
		sBar6 = findViewById(R.id.seekBar6);
		sBar6.setProgress(getBalls);
		sBar6.setMax(40);
		tView6.setText(String.valueOf(getBalls));
		sBar6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int getBalls, boolean fromUser) {
				tView6.setText(String.valueOf(getBalls));
				Log.d("getBalls=", "***********" + getBalls);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		findViewById(R.id.button5).setOnClickListener(mButton5_OnClickListener);

		tView10 = findViewById(R.id.textView10);
		// voiceIndex indexes voiceLabels, so it must be 0 (voice on) or 1 (voice off).
		tView10.setText(voiceLabels[voiceIndex]);
		Log.d("Setting303", "Six = " + voiceIndex);

		findViewById(R.id.button3).setOnClickListener(mButton3_OnClickListener);
	}

	// Toggles voice on/off
	final View.OnClickListener mButton5_OnClickListener = new View.OnClickListener() {
		// Cycles 0 to 1 and 1 back to 0. The label changes at once, but nothing is stored until
		// the save button is pressed.
		public void onClick(View v) {
			voiceIndex = voiceIndex + 1;
			if (voiceIndex > 1) {
				voiceIndex = 0;
			}
			Log.d("Setting332", "Six = " + voiceIndex);

			Log.d("Setting", "voiceLabels = " + voiceLabels[voiceIndex]);
			tView10.setText(voiceLabels[voiceIndex]);
		}
	};

	final View.OnClickListener mButton3_OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();

			// Parsing succeeds because each text view only ever holds String.valueOf of an int,
			// set either in onCreate or by a bar listener.
			String s1 = tView1.getText().toString();
			int nums1 = Integer.parseInt(s1);
			// NumTrials is the only field refreshed here; the other fields keep the values loaded
			// in onCreate.
			NumTrials = nums1;
			editor.putInt("sNumTrials", nums1);

			String s2 = tView2.getText().toString();
			int nums2 = Integer.parseInt(s2);
			editor.putInt("sMiniInterval", nums2);

			String s3 = tView3.getText().toString();
			int nums3 = Integer.parseInt(s3);
			editor.putInt("str_1", nums3);

			String s4 = tView4.getText().toString();
			int nums4 = Integer.parseInt(s4);
			editor.putInt("st1_2", nums4);

			String s5 = tView5.getText().toString();
			int nums5 = Integer.parseInt(s5);
			editor.putInt("st2_3", nums5);

			String s6 = tView6.getText().toString();
			int nums6 = Integer.parseInt(s6);
			editor.putInt("sgetBalls", nums6);
			Log.d("nums6", "::::nums6::::    " + nums6);

			// Stored as 0 or 1 so that voiceLabels[voiceIndex] stays in range on the next launch.
			editor.putInt("Six", voiceIndex);

			editor.commit();

			//Move to MainActivity
			Intent intent2 = new Intent(getApplication(), MainActivity.class);

			intent2.putExtra("sNumTrials", nums1);
			// Preferences keep the unscaled values while MainActivity gets scaled ones. For
			// example, the default interval 20 arrives as 2000, and the default str_1 of 60
			// arrives as 600.
			intent2.putExtra("sMiniInterval", nums2 * 100);

			intent2.putExtra("str_1", nums3 * 10);
			intent2.putExtra("st1_2", nums4 * 10);
			intent2.putExtra("st2_3", nums5 * 10);

			// The ball count and the voice index are passed unscaled.
			intent2.putExtra("sgetBalls", nums6);

			Log.d("Six   Setting407", " " + voiceIndex);
			intent2.putExtra("Six", voiceIndex);

			startActivity(intent2);

			// Finishing removes this screen, so going back from MainActivity does not return to
			// it.
			finish();
			onDestroy();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
