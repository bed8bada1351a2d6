/*
 * Runs a session of timed reaction trials using settings passed in the starting intent. It asks
 * for microphone permission, sets up a 16-bit mono AudioRecord, and plays prerecorded clips
 * through a SoundPool. In onResume it starts a background thread that runs getSamples, which loops
 * over the trials. Each trial announces its number, says ready and one (plus two and three when
 * voice is on), then reads the mic until a sample crosses a threshold or a deadline passes. The
 * thread speaks the time measured from one, posts the display update to the UI thread and, every
 * getBalls trials, waits for the resume button. At the end it hands the results to RESULTs. The
 * buttons talk to the thread only through the shared fields k, NumTrials, isGo and ended.
 */
package ken5.RhyHP5;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity {
	
	/**
	 * Trial count from the intent. The loop condition reads it on every pass, so the stop button
	 * can lower it mid-run.
	 */
	int NumTrials;
	int MiniInterval;
	/**
	 * Gaps in milliseconds: tr_1 after ready before one, t1_2 after one, t2_3 after two. Each
	 * defaults to 0 when the extra is missing.
	 */
	int tr_1, t1_2, t2_3;
	/**
	 * mAudioBufferSize is in bytes; the sample size is half of it because each 16-bit sample takes
	 * two bytes.
	 */
	int mAudioBufferSize, mAudioBufferSampleSize;
	AudioRecord mAudioRecord;
	boolean inRecordMode = true;
	
	int voiceIndex;
	String[] voiceLabels = new String[2];
	TextView tView7, tView11, tView12, tView13, tView14, tView15, tView16, tView17, tView18;
	/**
	 * Last reaction time in milliseconds, or 9999 when no hit came. The trial thread writes it,
	 * and the posted UI runnable reads it.
	 */
	long RtTime = 0;
	/**
	 * Trial counter, counting from 1. The trial thread advances it and the stop button reads it.
	 */
	int k =0;
	int getBalls;
	/**
	 * Both arrays are indexed by trial number, so index 0 is never filled and trial numbers up to
	 * 149 fit.
	 */
	String[] allRt;
	int[] numRt;
	/**
	 * Nine rows of trial number and time. Row 0 takes each new result, and rows 1 to 8 feed the
	 * eight history text views.
	 */
	String[][] rt; 
	
	
	private static String TAG = "PermissionDemo";
    private static final int RECORD_REQUEST_CODE = 101;




	/**
	 * Receives the recorder's position events. Only the marker callback acts, clearing
	 * inRecordMode.
	 */
	public AudioRecord.OnRecordPositionUpdateListener mListener = new AudioRecord.OnRecordPositionUpdateListener() {
	   @Override
	    public void onPeriodicNotification(AudioRecord recorder) {

	    }

	    @Override
	    public void onMarkerReached(AudioRecord recorder) {
	    	inRecordMode = false;
	    }
	};
	
	
	
	//SE　ID設定
	final int SOUND_POOL_MAX = 14;
	/**
	 * Sample IDs returned by pool.load. Indices 0 to 9 hold the digit clips so oto can index by
	 * digit; 10 is ready, 11 hit, 12 sbegin and 13 getballs.
	 */
	private int soundlist[] = new int[SOUND_POOL_MAX];
	private float vol[] = new float[SOUND_POOL_MAX];
	private int streamID;
	protected boolean se_flag = true;
	SoundPool pool;
	
	//マイク用
	long oneTime=0;
	
	/**
	 * The pool is built in the constructor, so it exists before onCreate calls loadSE and before
	 * onDestroy releases it.
	 */
	public MainActivity() {
		// SoundPoolオブジェクトのビルド
	    pool = buildSoundPool(SOUND_POOL_MAX);
	}
	
		// 画面開始！
@Override     
protected void onCreate(Bundle savedInstanceState) { 
	super.onCreate(savedInstanceState); 
    setContentView(R.layout.activity_main); 
    
    tView7 = findViewById(R.id.textView7);
    

    tView11 = findViewById(R.id.textView11);
    tView12 = findViewById(R.id.textView12);
    tView13 = findViewById(R.id.textView13);
    tView14 = findViewById(R.id.textView14);
    tView15 = findViewById(R.id.textView15);
    tView16 = findViewById(R.id.textView16);
    tView17 = findViewById(R.id.textView17);
    tView18 = findViewById(R.id.textView18);

    rt = new String[9][2];
	allRt = new String[150];
	numRt = new int[150];
    
    voiceLabels[0] = "Voice: ON";
    voiceLabels[1] = "Voice: OFF";

    
    Intent intent = getIntent();
    // Every extra defaults to 0 when absent.
    NumTrials = intent.getIntExtra("sNumTrials", 0);
    MiniInterval = intent.getIntExtra("sMiniInterval",0);
    tr_1 =  intent.getIntExtra("str_1",0);
    t1_2 =  intent.getIntExtra("st1_2", 0);
    t2_3 =  intent.getIntExtra("st2_3", 0);
    // voiceIndex must be 0 or 1 to index voiceLabels; 0 also enables the spoken two and three.
    voiceIndex =  intent.getIntExtra("Six", 0);
    
    getBalls= intent.getIntExtra("sgetBalls",0);

    
    Log.d("##########", "Num =  " + NumTrials);
    Log.d("##########", "Time =  " + MiniInterval);
    Log.d("##########", "tr_1 = " + tr_1);
    Log.d("##########", "t1_2 = " + t1_2);
    Log.d("##########", "t2_3 = " + t2_3);
    Log.d("##########", "Six = " + voiceIndex);
    Log.d("##########", "sgetBalls = " + getBalls);
    
// permission---------------
    int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO
            );

    // The permission request is asynchronous: without the permission, the recorder is made when
    // the answer comes (onRequestPermissionsResult).
    if (permission != PackageManager.PERMISSION_GRANTED) {
        Log.i(TAG, " Record Dinied");
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECORD_AUDIO)) {
        	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
     	    builder.setMessage("Admit Using Mic ?")
     	    .setTitle("Need Permission");
      	  builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
      	   public void onClick(DialogInterface dialog ,int id){
      	    	Log.i(TAG, "Clicked");
      	        makeRequest();
      	   }
      	  });
      	    
     	    AlertDialog dialog = builder.create();
     	    
     	    dialog.show();
            
        } else {
            makeRequest();
        }
    }           

    // 残りの試行を打ち切る
    Button btn4 = findViewById(R.id.button4);
    btn4.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
			// Lowering NumTrials to k lets the current trial finish; the loop then exits after k is
			// incremented, and RESULTs gets only the trials that ran.
			if (k < NumTrials ){
				NumTrials = k;
			}
		}
	});

	
	// ボール回収後の再開
	Button btn9 = findViewById(R.id.button9);
	// Clearing isGo releases the trial thread from its wait after the getballs prompt.
	btn9.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			isGo = false;
		}
	});

    
	// The clips are queued for loading here, before onResume starts the trial thread that plays
	// them.
	loadSE();

    
    // With permission already granted the recorder is made now; otherwise it is made in
    // onRequestPermissionsResult.
    if (permission == PackageManager.PERMISSION_GRANTED) {
        this.initAudioRecord();
    }
		
}   // onCreate()	終わり 


/**
 * Volatile so the trial thread's polling loop sees the button's write made on the UI thread.
 */
volatile boolean isGo;

/**
 * Set at destroy: the trial thread leaves the run at its next check and opens no results.
 */
volatile boolean ended;


protected void makeRequest() {



    ActivityCompat.requestPermissions(this,

            new String[]{Manifest.permission.RECORD_AUDIO},

            RECORD_REQUEST_CODE);

}





@Override

public void onRequestPermissionsResult(int requestCode,

                                       @NonNull String[] permissions,

                                       @NonNull int[] grantResults) {

  switch (requestCode) {

      case RECORD_REQUEST_CODE: {



          // An empty result array counts as a denial, and the activity closes without a recorder.
          if (grantResults.length == 0

                  || grantResults[0] !=

                  PackageManager.PERMISSION_GRANTED) {



              Log.i(TAG, "Not Permitted by User");
              finish();



          } else {

              Log.i(TAG, "Permited by User");
              initAudioRecord();

          }

          return;

      }

      default:	;

  }

}





@Override
public void onResume() {


   super.onResume();

		// The trials run off the UI thread because they sleep and block on mic reads. A new thread
		// starts on onResume only when no run is going.
		if (trialThread == null || !trialThread.isAlive()) {
		trialThread = new Thread() {
		public void run() {
		     // Activity起動直後のスレッド
			getSamples();		    
		    }// run()終わり
		};// Threadのコンストラクタ終わり
		trialThread.start();
		}
	} 

	Thread trialThread;

	public void onRestart() {
		super.onRestart();
		Log.v("LifeCycle", "onRestart");
	}
	
	public void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onDestroy() {
		// The recorder is released here when one exists; without the permission there is none.
		ended = true;
		if (mAudioRecord != null) {
			mAudioRecord.release();
		}
		pool.release();

        super.onDestroy();
    }
	
	/**
	 * Sets up recording at 11025 Hz, mono, 16-bit PCM, using the platform's minimum buffer.
	 * Example: a 1024-byte minimum gives 512 samples per read, about 46 ms of sound.
	 */
	private void initAudioRecord(){
		int sampleRate = 11025;
		int channelConfig = AudioFormat.CHANNEL_IN_MONO;
		int audioFormat =AudioFormat.ENCODING_PCM_16BIT ;
		try {
			mAudioBufferSize = AudioRecord.getMinBufferSize(sampleRate,
				channelConfig, audioFormat);
			Log.d("mAudioBufferSize", "" + mAudioBufferSize);
			mAudioBufferSampleSize = mAudioBufferSize/2;
			mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
				channelConfig, audioFormat, mAudioBufferSize);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			finish();
			return;
		}
		
		// The marker at frame 10000 fires after about 0.9 s of recording at 11025 Hz. Periodic
		// updates come once per buffer of samples.
		mAudioRecord.setNotificationMarkerPosition(10000);
		mAudioRecord.setPositionNotificationPeriod(mAudioBufferSampleSize);
		mAudioRecord.setRecordPositionUpdateListener(mListener);
		
		// A recorder can be constructed yet fail to initialise, for example when the mic is
		// unavailable, so the state is checked and the activity closes if it is not ready.
		int audioRecordState = mAudioRecord.getState();
        if (audioRecordState != AudioRecord.STATE_INITIALIZED) {
        	finish();
        }
    }
	
	/**
	 * Devices before Lollipop use the older SoundPool constructor; later ones use the Builder with
	 * media audio attributes.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private SoundPool buildSoundPool(int poolMax) {
        //SoundPoolの定義
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return new SoundPool(poolMax, AudioManager.STREAM_MUSIC, 0);
        } else {
            final AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            return new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(poolMax).build();
        }
    }

    protected void loadSE(){
    // trainingに用いるSe をあらかじめ機器に読み込む
    	soundlist[0] = pool.load(getApplicationContext(), R.raw.zero, 1);
    	soundlist[1] = pool.load(getApplicationContext(), R.raw.one, 1);//2,3,4,5,6,7,8,9,ready,hit,sbegin,getballs
    	soundlist[2] = pool.load(getApplicationContext(), R.raw.two, 1);
    	soundlist[3] = pool.load(getApplicationContext(), R.raw.three, 1);
    	soundlist[4] = pool.load(getApplicationContext(), R.raw.four, 1);
    	soundlist[5] = pool.load(getApplicationContext(), R.raw.five, 1);
    	soundlist[6] = pool.load(getApplicationContext(), R.raw.six, 1);
    	soundlist[7] = pool.load(getApplicationContext(), R.raw.seven, 1);
    	soundlist[8] = pool.load(getApplicationContext(), R.raw.eight, 1);
    	soundlist[9] = pool.load(getApplicationContext(), R.raw.nine, 1);
    	soundlist[10] = pool.load(getApplicationContext(), R.raw.ready, 1);
    	soundlist[11] = pool.load(getApplicationContext(), R.raw.hit, 1);
    	soundlist[12] = pool.load(getApplicationContext(), R.raw.sbegin, 1);
    	soundlist[13] = pool.load(getApplicationContext(), R.raw.getballs, 1);
    	Log.d("%%%%%%%%%", "%%%%%%%%%%%%%%%%%");
    }
   // 指定番号の効果音を鳴らす
    protected void playSE(int ID){
        // Plays the clip at full volume on both channels, with priority 0, no loop and normal
        // rate. ID must be 0 to 13 to index soundlist.
        if(se_flag){
        	streamID = pool.play(soundlist[ID], 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }
    // 数字を一桁ずつ読み上げる
    private void oto(int num){
    	// Speaks num one decimal digit at a time, pausing 260 ms after each. Example: 153 plays
    	// the clips for 1, 5 and 3 and takes about 780 ms. num must not be negative, because every
    	// character has to parse as a digit.
    	String strNum = String.valueOf(num);
    	int len = strNum.length();
    	for (int i=0; i < len;i++){
    	String SnumX = strNum.substring(i, i+1);
    	int numX = Integer.valueOf(SnumX);
    	playSE(numX);
	    	try { 
	    		TimeUnit.MILLISECONDS.sleep(260); // num発音の遅れ
	    	} catch (InterruptedException e) {
	    		e.printStackTrace();
	    	}
    	}
    }
	
    
	/**
	 * Runs on the trial thread and blocks for the whole session through sleeps and mic reads.
	 * Nothing runs unless the recorder exists.
	 */
	private void getSamples() {
		if (mAudioRecord != null) {
			short audioBuffer[] = new short[mAudioBufferSampleSize];

			mAudioRecord.startRecording();
			int audioRecordingState = mAudioRecord.getRecordingState();
			if (audioRecordingState != AudioRecord.RECORDSTATE_RECORDING) {
				finish();
			}
			
			
			
			// Upper bound on buffer reads per trial. In practice the time deadline or a hit ends
			// the loop first.
			int noHitLoop =50000;
			// Threshold on the signed 16-bit sample value. Only positive peaks above 2000 count as
			// a hit.
			int micLevel = 2000;    // マイク入力の閾値
			
			int j = 0;
			boolean nohit = false;
			long nohitT = 0;
			
			// Fixed timings in milliseconds: the wait before the session starts, the pause after
			// the last spoken count, the listening allowance and the wait after the trial number.
			int tbegin = 1800; // スタート前
			int talpha = 400;  //  最後のnum 後
			int tsampling = 1800; // samplingタイム
			int t0_r = 1200; // 番号読み上げ後の待ち

	      		// Begin-----------------------------------------
			    
			    try {  // 初回
			    	// Opening sequence: wait tbegin, play sbegin, then wait MiniInterval before
			    	// the first trial.
			    	Thread.sleep(tbegin);
					playSE(12);
					Log.d(" Begin   ",""+tbegin);

			    }
			   catch ( InterruptedException e) {}
			    try {
			    	Thread.sleep(MiniInterval);
			    	Log.d("%%%% ", "waiting time= "+MiniInterval);
			    }
			    catch ( InterruptedException e) {}
			    
			    
			//      クリアする　復唱用　rt[][] 
			    for (int i =0;  i < 9; i++) {
			    	for (int jj = 0; jj < 2; jj++) {
			    		rt[i][jj] = " ";
			    	}
	      		}
			    
			    
			    
		k = 1; //カウンター
		// Ends when k passes NumTrials or when ended is set by onDestroy.
		while (k<= NumTrials && !ended){	    
			Log.d("============  k = ", "============" +k);
			
				nohit = false; //nohit 初期化

				try {
					oto(k); //k番目読み上げ
					Thread.sleep(t0_r);
					Log.d(" oto:Num-Ready", "t0_r = "+t0_r);
				}
				catch ( InterruptedException e) {}
				try {  // t0
					playSE(10);  // ready
					Log.d(" oto- Ready", "t0_r = "+t0_r);
					Thread.sleep(tr_1);
				}
				catch ( InterruptedException e) {}
				try {  // After One
					oto(1);
					// oneTime is taken after oto(1) returns, so it falls about 260 ms after the
					// one clip starts. Reaction times are measured from this point.
					Date done = new Date();
					oneTime = done.getTime();
					Log.d(" oto-One --","t1_2 = "+t1_2);
					Log.d("++++++", "oneTime = "+oneTime);
					
					// Deadline for a hit. Example: with t1_2 = 600 and t2_3 = 600 it is oneTime +
					// 3400. With voice on, two and three add 520 ms of speech, so listening starts
					// near oneTime + 2120 and lasts about 1280 ms.
					nohitT = oneTime + t1_2 + t2_3 + talpha + tsampling  ;
					Thread.sleep(t1_2);
				}
				catch ( InterruptedException e) {}
				try {  // Two 省略
					Log.d(" oto-Two ---","voiceIndex = "+voiceIndex);
					if (voiceIndex == 0){
					oto(2); 
					}
					Log.d(" oto-Two ---","t2_3 = "+t2_3);
					Thread.sleep(t2_3);
				}
				catch ( InterruptedException e) {}
				try { // three 省略

					if (voiceIndex == 0){
					oto(3); 
					}
					
					Log.d("oto-Three + talpha -","talpha="+talpha);
					Thread.sleep(talpha);
					
				}
				catch ( InterruptedException e) {}						

				// The loop's first read overwrites this buffer before any check, so one buffer of
				// earlier audio is skipped unchecked.
				mAudioRecord.read(audioBuffer, 0, mAudioBufferSampleSize);
				
				
				
				// マイク入力が閾値を超えるか、nohitT を過ぎるまで読み続ける
				boolean bigEnough = false;
				// Each pass reads one buffer and scans it. A hit breaks out at once; otherwise the
				// deadline is checked after the scan.
				for (j = 0; j < noHitLoop ; j++) {
					mAudioRecord.read(audioBuffer, 0, mAudioBufferSampleSize);

					for (int i = 0; i < mAudioBufferSampleSize; i++) {
						if (audioBuffer[i] > micLevel) {

							bigEnough = true;
							Log.d(" ********** Mic  i=   ", ""+i);
							Log.d("******  over micLevel=", "" + audioBuffer[i]);
							break;
						}
					}// forloop i

					if (bigEnough) break;
					long tx = new Date().getTime();  // 1970/1/1/   GMT 
					// After the deadline, nohit marks the trial as missed.
					if (nohitT - tx <= 0) {
						nohit = true;
						break;
					}
				} // for j   ++=noHitLoop

				Log.d("-----  j= ",""+j);
				if (nohit == false) {
					
					Date d11 = new Date();
					long escapeTime = d11.getTime();
					// The reaction time runs from oneTime to the end of the buffer scan that found
					// the hit.
					RtTime = escapeTime - oneTime;

					Log.d(" escapeT ", "" + escapeTime);
					// The division is on long values. Example: 1234 ms gives 123, which is spoken
					// as 1, 2, 3.
					int RTx = Math.round( RtTime / 10);
					Log.d( " RtTime ", "    #####  RtTime = " + RtTime );
					try {
						TimeUnit.MILLISECONDS.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					oto(RTx);
		
				} 

				else {
					// 9999 marks a missed trial on screen and in the results; 999 is spoken.
					RtTime = 9999;
					Log.d( " nohitRtTime ", "    #nohitRtTime = " + RtTime );
					oto(999);
				}

				final int kx = k; // the trial thread moves k on before this runs
				runOnUiThread(new Runnable() {//UIスレッド上のviewに変更を加えるときはこの形式で
					public void run() {
						Log.d("", "Another thread");
						tView7.setTextSize(20);

						int Rx = (int)RtTime;
						String SkI = String.valueOf(kx) + "/";
						String SNumT = String.valueOf(NumTrials) + " :   ";
						String Sx = String.valueOf(Rx) + " :  ";
						
						// voiceIndex must be 0 or 1 to index voiceLabels.
						String Sxx = SkI + SNumT + Sx + voiceLabels[voiceIndex];
						

						tView7.setText(Sxx);
						// Both result arrays are filled on the UI thread, indexed by trial number.
						allRt[kx] = Sxx;          // RESULTSに渡す配列
						numRt[kx] = Rx;

						// Row 0 takes the new result, then each row copies the one above it, so
						// row 1 shows the newest. Example: after trials 1 and 2, row 1 holds 2 and
						// row 2 holds 1.
						rt[0][0] = String.valueOf(kx);
						rt[0][1] = String.valueOf(Rx);

						
						for (int i=8; i>0;i--){          // 復唱
							rt[i][1] = rt[i-1][1];
							rt[i][0] = rt[i-1][0];
						}
						

							String b1 = rt[1][0] +":       " + rt[1][1];
						 tView11.setText( b1 );
						
							String b2 = rt[2][0] +":       " + rt[2][1];
							 tView12.setText( b2 );
							 
								String b3 = rt[3][0] +":       " + rt[3][1];
						 tView13.setText( b3 );
								String b4= rt[4][0] +":       " + rt[4][1];
						 tView14.setText( b4 );
								String b5 = rt[5][0] +":       " + rt[5][1];
						 tView15.setText( b5 );
								String b6 = rt[6][0] +":       " + rt[6][1];
						 tView16.setText( b6 );
								String b7 = rt[7][0] +":       " + rt[7][1];
						 tView17.setText( b7 );
								String b8 = rt[8][0] +":       " + rt[8][1];
						 tView18.setText( b8 );

						 
						 
					} // run
				}); // runOnUiThread
				
            
				
				// Pauses after every getBalls-th trial except the last. Example: with getBalls 10
				// and NumTrials 30, it pauses after trials 10 and 20.
				if (k % getBalls == 0 && k < NumTrials) {

					try {
						Thread.sleep(400); // getballs
						playSE(13);//getballs
						Log.d("Main 663 ", "::  k = ::" + k);
						isGo = true;
						
						// Polls every 200 ms until the resume button clears isGo or the activity
						// is destroyed.
						while (isGo && !ended) {
							Thread.sleep(200);
						}
						Thread.sleep(400); 
						playSE(12); //　sbegin
						Thread.sleep(300); 
						
						} catch ( InterruptedException e) { }
				} // if getBalls
						
				try {    // miniInterval一定の時間
					Thread.sleep(MiniInterval);
				}
				catch ( InterruptedException e) {}

				
				k = k+1;
				
		} // while loop k... =========  end k<>NumTrials
		// The pool is released here once the loop ends, whether the run finished or the activity
		// was destroyed.
		pool.release();
		if (ended) return; // left before the end
		
		 //*▲**************  RESULTs に渡す---------------------------
						
		Intent intent4 = new Intent(getApplication(), RESULTs.class);
		// numTrials carries the possibly lowered count, so RESULTs gets only the trials that ran.
		intent4.putExtra("numrt", numRt);
		intent4.putExtra("results", allRt);
		intent4.putExtra("numTrials", NumTrials); 

		
		try {
			TimeUnit.MILLISECONDS.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Clears the history rows before leaving, in the same way as at the start of the session.
		for (int i =0;  i < 9; i++) {
			for (int jj = 0; jj < 2; jj++) {
				rt[i][jj] = " ";
			}}

        Log.d("----------------", ":::::Goto Results  :: ");
        startActivity(intent4);
        
        finish();
        mAudioRecord.release(); // onDestroy follows finish on the UI thread
        
        
		
		}  // if mAudioRecord != null
	} // getSamples
					
	}
