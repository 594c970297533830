/*
 * Runs a quiz read line by line from a text asset, counts which answer button the player picks,
 * and shows one result text at the end. onCreate opens the asset and calls getresult to read the
 * result lines at the head of the stream. It then calls fetchques to show the first question, and
 * each button click adds to its tally and calls fetchques again. The shared BufferedReader br is
 * the cursor through the file, so the result lines must be read before any question. When the
 * questions run out, fetchques hides the question controls and picks the result from counta,
 * countb and countc.
 */
package com.cyvonix.lovequizzes;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TakeQuiz extends Activity {
	Button btna,btnb,btnc,btnd;
	TextView queslabel,qhead;
	BufferedReader br;
	ScrollView sv;
	TextView tans;
	 LinearLayout l;
	String qizname,catg;
	/**
	 * counta, countb and countc count clicks on buttons a, b and c. opt is the number of answers
	 * per question, 2 or 3, and is set in onCreate before the first fetchques.
	 */
	int counta,countb,countc,position,opt2limit,opt3limit,opt,ids;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public AdView adView;
    public static InterstitialAd interstitial;
	String[] diffans;
	String[] diffqes;
	/**
	 * These hold the result texts read by getresult. line5 and flag mark a three-option quiz whose
	 * fifth header line is Blank.
	 */
	String resulta="",resultb="",resultc="",resultd="",resulte="";
	String ques="",opt1="",opt2="",opt3="",line5="";
	boolean flag=false;
	String bgimage="",heading="",text="";
	
	/**
	 * Reads the next question block: a question line, two option lines, and a third option line
	 * when opts is 3. A null question line means the end of the file, which switches the screen to
	 * the result view. Any read or UI exception is swallowed, so the screen stays as it was.
	 */
	public void fetchques(int opts){
		try{
		if((ques=br.readLine())!=null){
			opt1=br.readLine();
			opt2=br.readLine();
			queslabel.setText(ques);
			btna.setText(opt1);
			btnb.setText(opt2);
			
				if(opts==3){
				opt3=br.readLine();
				btnc.setText(opt3);
				}
			
		}
		
	  else{
			 sv.setVisibility(View.VISIBLE);
			 tans.setVisibility(View.VISIBLE);
			 tans.setTextSize(24);
			 queslabel.setVisibility(View.GONE);
			 btna.setVisibility(View.GONE);
			 btnb.setVisibility(View.GONE);
			 btnc.setVisibility(View.GONE);

			
			// With two options, a strict majority picks resulta or resultb. A tie such as 3 to 3
			// falls to resultc, which getresult may have replaced with resultb.
			if(opts==2){
				if(counta>countb){
			     tans.setText(resulta);
			     // For this quiz name, a fixed list of eleven numbered facts is appended after the
			     // result. It is added after setText so the result text is not overwritten.
			     if(this.qizname.equals("The World's Easiest Quiz") 
			    		 ){
			    	 String esi= "\n1. The hundred years war lasted 116 years." +
        "\n2. Ecuador makes Panama hats." +
        "\n3. We get catgut from sheep and horses." +
        "\n4. Russians celebrate the October revolution in November." +
        "\n5. A camel's hair brush is made of Squirrel fur." +
        "\n6. The Canary Islands in the Pacific are named after Dogs. Its Latin name was insularia Canaria - island of Dogs." +
        "\n7. King George VI's first name was Albert." +
        "\n8. A purple finch is crimson in color." +
        "\n9. Chinese gooseberries are from New Zealand." +
        "\n10. The color of the black box in a commercial airplane is orange." +
        "\n11. The thirty years war lasted thirty years, of course.";
			    	 tans.append(esi);
			     }
			     
			     } 
			
				else if(countb>counta){
					tans.setText(resultb);
					if(this.qizname.equals("The World's Easiest Quiz")){
				    	 String esi= "\n1. The hundred years war lasted 116 years." +
		        "\n2. Ecuador makes Panama hats." +
		        "\n3. We get catgut from sheep and horses." +
		        "\n4. Russians celebrate the October revolution in November." +
		        "\n5. A camel's hair brush is made of Squirrel fur." +
		        "\n6. The Canary Islands in the Pacific are named after Dogs. Its Latin name was insularia Canaria - island of Dogs." +
		        "\n7. King George VI's first name was Albert." +
		        "\n8. A purple finch is crimson in color." +
		        "\n9. Chinese gooseberries are from New Zealand." +
		        "\n10. The color of the black box in a commercial airplane is orange." +
		        "\n11. The thirty years war lasted thirty years, of course.";
				    	 tans.append(esi);
				     }     
				    
				}
			     else{
					 tans.setText(resultc);
					
					}
				}	
			
			
			if(opts==3){
			
			 // With three options, a result is shown only for a strict winner. A tie such as 2, 2,
			 // 1 falls through to line5 when flag is set, and to resultd otherwise.
			 if((counta>countb)&&(counta>countc)){
				 tans.setText(resulta);
			 }
			 else if((countb>counta)&&(countb>countc)){
				 tans.setText(resultb);
			 }
			 else if((countc>counta)&&(countc>countb)){
				 tans.setText(resultc);
			 }
			
			 else if(flag){
				 tans.setText(line5);
				}
			 else {
			 tans.setText(resultd);
			 
			   }
			}
			
		}
	}catch(Exception e){}
	}
	
	/**
	 * Reads the result header at the top of the asset, so it must run before the first fetchques.
	 * A two-option quiz has three result lines, the third being the tie text. Blank there means a
	 * tie reuses resultb.
	 */
	public void getresult(int opts){
		if(opts==2){
			
			try{
			resulta=br.readLine();
			resultb=br.readLine();
			resultc=br.readLine();
			
			if(resultc.equals("Blank")){
				resultc=resultb;
			}
			}catch(Exception e){e.getMessage();}
		}
		else if(opts==3){
			
			try{
			resulta=br.readLine();
			resultb=br.readLine();
			resultc=br.readLine();
			resultd=br.readLine();
			// If the fourth line is Blank, resultd takes resultb and no fifth line is read.
			// Otherwise a fifth line is read and compared with Blank; a null fifth line throws
			// inside the try and is ignored.
			if(resultd.equals("Blank")){
				resultd=resultb;

			}
			else if(br.readLine().equals("Blank")){
				line5=resultd;
				flag=true;}
			}catch(Exception e){e.getMessage();}
		}
		
		else if(opts==4){
			
			// Reads five result lines. When the fifth is Blank, resultd is set to resultb.
			try{
			resulta=br.readLine();
			resultb=br.readLine();
			resultc=br.readLine();
			resultd=br.readLine();
			resulte=br.readLine();
			if(resulte.equals("Blank")){
				resultd=resultb;

			}
			}catch(Exception e){e.getMessage();}
		}
	}
	
	/**
	 * Each listener adds one to its button's tally and advances to the next question. Once
	 * fetchques shows the result the buttons are hidden, so the tallies stop changing.
	 */
	View.OnClickListener clickquiza=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
				counta++;
		
			fetchques(opt);
		}
	};
	
	View.OnClickListener clickquizb=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
		
				countb++;
			
			fetchques(opt);
		}
	};
	
	View.OnClickListener clickquizc=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
		
				countc++;
			
			fetchques(opt);
		}
	};
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);		
	    // requestWindowFeature has to be called before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.puzesive);
	    LoveQuizzesList.displayInterstitial();
	    // The extras give the quiz name and the list position. The name serves as both the heading
	    // and the asset file name, and the position selects the option count.
	    Bundle b=getIntent().getExtras();
	    qizname=b.getString("quizes");
	    catg=b.getString("category");
	        position=b.getInt("pos");
	        opt2limit=b.getInt("opt2lim");
	        opt3limit=b.getInt("opt3lim");
	        ids=b.getInt("background");
             
	        
	        qhead=(TextView)findViewById(R.id.quizhead);
	        qhead.setText(qizname);
	  
	        l=(LinearLayout)findViewById(R.id.linear);
	        sv=(ScrollView)findViewById(R.id.ScrlView);
	        sv.setVisibility(View.GONE);
	        
	                     	        
	        tans=(TextView)findViewById(R.id.textView2);
	        tans.setVisibility(View.GONE);
	       	        
	        btna=(Button)findViewById(R.id.button1);
		    btnb=(Button)findViewById(R.id.button2);
		    btnc=(Button)findViewById(R.id.button3);
		   
		    btna.setOnClickListener(clickquiza);
			btnb.setOnClickListener(clickquizb);	
			btnc.setOnClickListener(clickquizc);
	        
		
			queslabel=(TextView)findViewById(R.id.textView1);
			queslabel.setTextColor(Color.WHITE);
			// The third button starts hidden and is shown only for three-option quizzes.
			btnc.setVisibility(View.GONE);
			
			
			try{
					// The asset path drops question marks from the quiz name, so "Are we a match?"
					// opens Love/Are we a match.txt. If opening fails, br stays null and later
					// reads throw inside their try blocks.
					br=new BufferedReader(new InputStreamReader(getAssets().open("Love/"+qizname.replaceAll("\\?","")+".txt")));
			        }
			catch(Exception e){e.getMessage();}
			
			 // Quizzes up to this list position have two answer options, later ones three
			 if(position<=148){
				 opt=2;
				 getresult(opt);
				 
				 fetchques(opt);
				 
				}
				else{
					opt=3;
					getresult(opt);
				
				 btnc.setVisibility(View.VISIBLE);
					fetchques(opt);
					
					
			   }
			
			 
			    FlurryAgent.endTimedEvent("Quiz duration");
			    
			 
				// A banner ad is built in code, added to the layout01 container and loaded with a
				// default request.
				adView = new AdView(this);
				    adView.setAdSize(AdSize.BANNER);
				    adView.setAdUnitId(AD_UNIT_ID);

				    LinearLayout layout = (LinearLayout)findViewById(R.id.layout01);
				    
				    layout.addView(adView);
				    layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
				    AdRequest adRequest = new AdRequest.Builder().build();
				    adView.loadAd(adRequest);
			 
			 
	}
	
	@Override
	  public void onResume() {
	    super.onResume();
	    if (adView != null) {
	      adView.resume();
	    }
	  }
	  @Override
	  public void onPause() {
	    // The ad is paused before the activity pauses and resumed after it resumes, so its
	    // lifecycle follows the screen's.
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }
	  /** Called before the activity is destroyed. */
	  @Override
	  public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    // Closing the reader releases the asset stream. A null reader or a close failure is
	    // absorbed by the catch.
	    try{br.close();}catch(Exception e){e.getMessage();}
	    super.onDestroy();
	  }
	
	  @Override
	    protected void onStart() {
	        super.onStart();
	        // Each start opens an analytics session and logs a launch event; onStop ends the
	        // session.
	        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	        
	        FlurryAgent.logEvent("Quiz launched");
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        FlurryAgent.onEndSession(this);
	    }
	
	  
	 @Override
	    public void onConfigurationChanged(Configuration config) {
	        super.onConfigurationChanged(config);
	        // Any configuration change, such as a rotation, sets portrait orientation again.
	        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	      
	    }

}
