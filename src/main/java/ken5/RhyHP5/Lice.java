/*
 * Loads the bundled page je-licence.html into a WebView and offers two buttons. The disagree
 * button sends the user to the home screen. The agree button reads an eight-character code from
 * the EditText and checks it character by character. If the code matches, Setting starts and this
 * screen finishes. Otherwise a toast is shown and the screen stays open for another try.
 */
package ken5.RhyHP5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

public class Lice extends Activity {
	String prefName;
	String p0;

	/**
	 * The two accepted values for the code's first four characters; matching either one is enough.
	 */
	String pj = "rt2j";
	String pe = "rt2e";

	String pswd1;
	String s4, s5, s6, s7;
	String inum;
	/**
	 * Digit tables for the last four characters: positions 4 and 5 must hold an odd digit,
	 * positions 6 and 7 an even one.
	 */
	String odd[] = {"1", "3", "5", "7", "9"};
	String even[]= {"0", "2", "4", "6", "8"};

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lice);
		

		WebView myWebView = (WebView) findViewById(R.id.webView2);
		myWebView.clearCache(true);
		myWebView.setWebViewClient(new WebViewClient());
		myWebView.loadUrl("file:///android_asset/je-licence.html");

		// 不同意ボタン
		findViewById(R.id.button7).setOnClickListener(mButton7_OnClickListener);

		// 同意 ボタン Agreed
		findViewById(R.id.button8).setOnClickListener(mButton8_OnClickListener);

	}

	
	final View.OnClickListener mButton7_OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d("不同意", "DISAGREED");
			onDestroy();
	  Intent homeIntent = new Intent(Intent.ACTION_MAIN);
	  homeIntent.addCategory(Intent.CATEGORY_HOME);
	  homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	  startActivity(homeIntent);}
	};

	
	
	
	View.OnClickListener mButton8_OnClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			
			// dall starts as "000000", so any input that skips the checks below fails the final
			// comparison. d1 is always "1", and each other flag turns "1" only when its rule
			// holds.
			String dall = "000000";
			String d1 = "1";
			String d2 = "0";
			String d4 = "0";
			String d5 = "0";
			String d6 = "0";
			String d7 = "0";
			
			EditText edit1 = (EditText) findViewById(R.id.editText);
			pswd1 = edit1.getText().toString();
			Log.d("", "Passwd  =  " + pswd1);

			int k4 = 4;
			int k8 = 8;


			// Only input exactly eight characters long is parsed; shorter or longer text keeps
			// dall at its default, which the final test rejects.
			if (pswd1.length() == k8) {

				p0 = pswd1.substring(0, k4); // 一番左
				Log.d("", "P0  =  " + p0);
				Log.d("", "pj  =  " + pj);
				if (p0.equals(pj)) d2 = "1";
				if (p0.equals(pe)) d2 = "1";

				// 右４つを順に取り出す
				s4 = pswd1.substring(4, 5);
				s5 = pswd1.substring(5, 6);
				s6 = pswd1.substring(6, 7);
				s7 = pswd1.substring(7, 8);
				

				// Each loop sets its flag if the character equals any entry of its table. A
				// non-digit or a digit of the wrong parity leaves the flag at "0".
				for (int b = 0; b <= 4; b++) {
					if (s4.equals(odd[b])) d4 = "1";
				}

				for (int c = 0; c <= 4; c++){
					if (s5.equals(odd[c])) d5 = "1";
				}

				for (int f = 0; f <= 4; f++){
					if (s6.equals(even[f])) d6 = "1";
				}
				for (int g = 0; g <= 4; g++){
					if (s7.equals(even[g])) d7 = "1";
				}
				
			 	// Example: for rt2e5928 the prefix matches pe, 5 and 9 are odd, and 2 and 8 are
			 	// even, so dall is 1+1+1+1+1+1 joined as "111111".
			 	dall = d1+d2+d4+d5+d6+d7; // 正しければ111111
			 	Log.d("=====", "###########  dall=  " + dall);
				}
			
			// Any zero flag fails this test, and so does input of the wrong length.
			if (dall.equals("111111")) {
				Log.d("同意", "AGREED");
	        Intent intent = new Intent(getApplication(), Setting.class);
	        startActivity(intent);
	        finish();
	        onDestroy();
				
			}
			else {
				Toast toast = Toast
						.makeText(getApplicationContext(),"Wrong Password!! パスワード間違い!",
								Toast.LENGTH_LONG);
				toast.show();
				Log.d("", "::::::::: Show()::::::::");

			}

		}  // onClick ends

	};// mButton8_OnClickListener ends.

	
	
	@Override
	  protected void onDestroy() {
	    super.onDestroy();
	  }
	
}
