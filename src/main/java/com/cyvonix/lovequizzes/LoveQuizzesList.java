/*
 * Shows a full-screen list of quiz titles from QUIZES and opens a quiz screen for the tapped
 * title. A banner ad, an interstitial ad and an analytics session follow the activity lifecycle.
 * onCreate builds the list through EfficientAdapter, whose rows map one to one onto QUIZES
 * indexes, and sets a click handler that fills the shared bundle1. The handler then starts
 * TakeQuiz, or DiffQuizList through callfordiff for indexes 50 and 51. The banner is paused,
 * resumed and destroyed with this activity, while the static interstitial is loaded in onCreate
 * and again on every pause, so displayInterstitial can show it when ready.
 */
package com.cyvonix.lovequizzes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

public class LoveQuizzesList extends Activity
{
	ListView listview;
	/**
	 * Its displayed text is read back on each click and sent as the quiz category.
	 */
	TextView thead;
	/**
	 * Static, yet reassigned on every onCreate; only the header uses it, so list rows keep the
	 * default font.
	 */
	static Typeface face;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_UNIT_ID_INTER = "ca-app-pub-0000000000000000/1111111111";
    /**
     * The banner belongs to this instance. The interstitial is static for displayInterstitial, so
     * it is made with the application context and holds no activity.
     */
    public com.google.android.gms.ads.AdView adView;
    public static InterstitialAd interstitial;
    public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    // The no-title feature must be requested before setContentView runs, or Android throws, so
	    // this order has to stay.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    setContentView(R.layout.main);
	    face = Typeface.createFromAsset(getAssets(),
                "fonts/arial.ttf");
	    thead = (TextView)findViewById(R.id.txtheader);
	   
	    thead.setTypeface(face);
	    listview = (ListView)findViewById(R.id.listView1);
	    // The adapter gets this activity as context only to obtain a LayoutInflater for building
	    // rows.
	    listview.setAdapter(new EfficientAdapter(this));
	    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				
				// The click position indexes QUIZES directly, because the adapter shows the same
				// array unfiltered; reordering the array changes which title each position sends.
				String qizname = QUIZES[position];
				
				String catg = thead.getText().toString();
				// bundle1 is one instance reused by every click, so each put overwrites the last
				// value, while keys written only on some paths, such as nooflines, stay in it for
				// later clicks.
				bundle1.putString("quizes", qizname);
				bundle1.putString("category", catg);
				bundle1.putInt("pos", position);
				bundle1.putInt("background", ids);
				bundle1.putInt("opt2lim", opt2limit);
				bundle1.putInt("opt3lim", opt3limit);
				// Items 50 and 51 open the multi-line quiz list instead of a quiz
				if(position==50 || position==51){
					// Tapping "What Does Your Zodiac Sign Say About Your Kissing Style?" (index
					// 50) comes here, and DiffQuizList gets 25 under the key nooflines.
					int nooflines=25;
					try{
						callfordiff(nooflines);
					}
					catch(Exception e2){
						// Any failure to start DiffQuizList is only shown to the user and is not
						// rethrown.
						Toast.makeText(getApplicationContext(), e2.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				else{
					
					try{
						// view.getContext() is the row's context, which is this activity, so the
						// new screen starts from it.
						myIntent = new Intent(view.getContext(),TakeQuiz.class);
			        	myIntent.putExtras(bundle1);
			        	// Uses the same request code 0 as callfordiff.
			        	startActivityForResult(myIntent, 0);
						}
					catch(Exception e1)
	    		     {
						e1.printStackTrace();
	    		    	 e1.getCause();
	    		    	 e1.getMessage();
	    		    	 // A failure to start TakeQuiz is shown as a short toast and the list
	    		    	 // stays on screen.
	    		    	 Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_SHORT).show();
	    		    	
	    		     }
				}
				
			}
	    	
		});
	    // The banner is built in code, and its size and unit ID must be set before loadAd is
	    // called.
	    adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout01);
        // layout01 from the main layout holds the banner below or beside the list, as that layout
        // places it.
        layout.addView(adView);
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
		// Each onCreate replaces the static interstitial, so a newer instance of this activity
		// discards the older ad object.
		interstitial = new InterstitialAd(getApplicationContext());
		interstitial.setAdUnitId(AD_UNIT_ID_INTER);
		// The first load starts here so an ad may be ready before displayInterstitial is first
		// called.
		loadAdMob();
	    
	}
    
    @Override
    public void onResume(){
    	super.onResume();
    	// The null check keeps resume from failing if onCreate did not reach the banner setup.
    	if(adView!=null){
    		adView.resume();
    	}
    	
    	
    }
    @Override
    public void onPause(){
    	 if(adView!=null)adView.pause();
    	 // Every pause asks for a fresh interstitial, so one is usually loading or loaded by the
    	 // time the user returns.
    	 loadAdMob();
    	 super.onPause();
    }
    @Override
    public void onDestroy(){
    	// This destroys the banner of this instance.
    	if(adView!=null)adView.destroy();
    	// The banner is destroyed before the superclass call, while the activity is still alive.
    	super.onDestroy();
    }
    
    /**
     * Builds a new default request with no targeting on each call; the interstitial must already
     * exist, which onCreate ensures.
     */
    public void loadAdMob(){
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
	}
	/**
	 * Static so other screens can call it without a reference to this activity; it requires
	 * onCreate to have run first, and if no ad has finished loading it shows nothing.
	 */
	public static void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
    /**
     * Created once per activity instance and filled again on each list click before it is attached
     * to an Intent.
     */
    Bundle bundle1= new Bundle();
	Intent myIntent;
    int ids,opt2limit,opt3limit;
    /**
     * Static nested adapter that holds only the inflater and reads titles straight from QUIZES.
     */
    private static class EfficientAdapter extends BaseAdapter
    {

        private LayoutInflater mInflater;
        public EfficientAdapter(Context context)
        {
           
            mInflater = LayoutInflater.from(context);
        }

        public int getCount()
        {
            // The row count equals the array length, so every title gets exactly one row.
            return QUIZES.length;
        }

        public Object getItem(int position)
        {
            // Returns the boxed position rather than the title; callers look the title up in
            // QUIZES.
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        
		public View getView(int position, View convertView, ViewGroup parent)
	        {
	            ViewHolder holder;
	            // A null convertView means no recycled row is available, so a new one is inflated
	            // and its holder is built once.
	            if (convertView == null)
	            {
	                // A null parent means the row's layout params come only from the item layout
	                // itself.
	                convertView = mInflater.inflate(R.layout.list_item1, null);
	                holder = new ViewHolder();
	               
	                holder.text2 = (TextView) convertView.findViewById(R.id.txtcatview);
	              
	                // Storing the holder in the tag lets recycled rows skip findViewById.
	                convertView.setTag(holder);
	            }
	            else
	            {
	                holder = (ViewHolder) convertView.getTag();
	            }
	            
	            // The text is set on every call because a recycled row still shows the title of
	            // the row it last held.
	            holder.text2.setText(LoveQuizzesList.QUIZES[position]);
	           
	          
	           
	            return convertView;
	         }

            
        /**
         * Caches the single title TextView of one row view.
         */
        static class ViewHolder
        {
            TextView text2;
           
        }
    }
		
/**
 * This order sets the row order, the pos value sent to quiz screens, and which titles sit at the
 * special indexes 50 and 51.
 */
static final String[] QUIZES = new String[] 
{"Do You Trust Him","Does She Love You Back","Will He Ever Propose","Are You a Committed Boyfriend","Are You a Good Date","Are You a Good Kisser",
"Are You a Jealous Boyfriend","Are You a Lovey-dovey Couple","Are You Date Worthy","Are You Ignoring Your Friends For Your Partner","Are You Obsessed With Your Ex",
"Are You Over Your Ex Boyfriend","Are You Turning Guys Off","Can You Attract Girls","Can You Make a Girl Fall In Love With You","Can You Make Anyone Love You",
"Can You Stay Friends With Your Ex","Do Men Find You Sexy","Do Women Find You Sexy","Do You Believe In True Love","Do You Deserve Your Boyfriend",
"Do You Deserve Your Girlfriend","Do You Have a Healthy Relationship","Do You Know How To Impress a Guy","Do You Know The Secret Of True Love",
"Do You Like Your Boyfriend's Parents","Does He Love You Back","Does The Guy Of Your Dreams Like You","Does Your Ex Boyfriend Want You Back",
"How Comfortable Are You With Physical Intimacy","How Much Do You Know About Women","How Much In Love Are You","Is He Attracted To You","Is He Interested In You",
"Is He Meant For You","Is He Trying To Make Me Jealous","Is He Your Man","Is It Love","Is It True Love","Is She After Your Money","Is Your Girlfriend Acting Like Your Mother",
"Should I Break Up With My Boyfriend","Should I Break Up With My Girlfriend","What Do Her Texts Mean","What Do His Texts Mean","What Does He Feel For You",
"What Gift Should I Get My Boyfriend","Will You Be Forever Single","Will You Ever Find Love","Will Your Summer Romance Last Long",
"What Does Your Zodiac Sign Say About Your Kissing Style?","What Should The Opposite Sex Do To Attract You?","Am I In Love?","Are We In Love?","Are You a Spontaneous Lover",
"Are You a Boring Date?","Are You a Caring Lover- For Him?","Are You a Desirable Date?","Are You a Die-Hard Romantic?","Are You a Gold Digger?","Are You a Head Turner?",
"Are You a Jealous Girlfriend?","Are You a Jealous Lover?","Are You a Pathetic Dater?","Are You a Stressed Dater?","Are You a Suspicious Lover?","Are You An Insecure Boyfriend?",
"Are You an Insecure Girlfriend?","Are You an Online Dating Expert?","Are You Communicating Well In Love?","Are You Creating Memorable Moments Together?","Are You Desperate For a Girlfriend?",
"Are You Fearless In The Dating Game?","Are You Getting Attracted To Another Person?","Are You Getting Desperate To Date?","Are You Good At Making Online Dating Profiles?","Are You Having a Casual Love Affair?",
"Are You In a Hurry To Date?","Are You In Favor of Dating At Work?","Are You Made For Each Other?","Are You Ready For Marriage?","Are You Ready To Begin Dating Again?","Are You Ready To Commit?",
"Are You Scared of Commitment?","Are You Scared of Rejection?","Are You Shy Asking For a Date?","Are You Shy With The Opposite Sex?","Are You Strong Enough To Bear Being Dumped?",
"Can You Converse Well With Women?","Can You Get a Hot Date?","Can You Persuade a Girl To Like You?","Do Looks Rule You In The Dating Game?","Do You Avoid First Date Blues- For Women?","Do You Have a Crush On Her?","Do You Have a Crush On Him?","Do You Impress a Girl On The First Date?","Do You Know How To Flirt With a Guy?",
"Do You Know How To Get a Girl's Attention?","Do You Make a Good Impression On Your Date?","Do You Make These Blunders On Your First Dinner Date?","Do You Over Talk During a Date?","Do You Trust Your Boyfriend?","Do You Trust Your Girlfriend?","Does He Have a Crush On You?","Does She Have a Crush On You?","Does He Love Me?","Does My Boyfriend Love Me?",
"Does Online Dating Worry You?","Does She Love Me?","Does Your Smile Impress Girls?","Girls, Do You Know How To Attract Men?","Girls, Do You Know How To Turn Men On?","Guys, Do You Know How To Attract Women?",
"Guys, Do You Know How to Turn Women On?","Guys, Test Your Chivalry Quotient?","Have You Fallen In Love With Your Best Friend?","How Careful Are You On a Blind Date?","How Romantic Can You Be?","How Similar Are You And Your Partner?",
"How Well Do You Know Your Sweetheart?","Is He In Love With You?","Is He Only Looking For Some Fun or Is His Love Real?","Is He Your Mr.Right?","Is It Normal or Is It Love Addiction?","Is She In Love With You?","Is She Interested In You Know From Her Body Language?","Is She Your Miss Right?",
"Is Your Boyfriend Cheating On You?","Is Your Girlfriend Cheating On You?","Is Your Partner Your Soulmate?","Measure Your Love","Rate Your Relationship- For Men",
"Should You Dump Your Boyfriend?","Should You Dump Your Girlfriend?","Test To Know If You Are In True Romantic Love","Test Your Flirting Style","The Honest Date Test","The Love At First Sight Test",
"The Love Compatibility Test For Couples","The Love or Lust Test","The Perfect Match Quiz","The Soulmate Quiz","The Ultimate Dating Purity Test","What Is Your Kissing Style?","What Kind of a Girl Are You Looking For?",
"What Kind of Guy Are You Looking For?","Will You Have Frequent Break-Ups?","Will You Win Women- For Men?","Will Your Partner Dump you?","Are You a Caring Lover- For Her?","Are You a Faithful Lover?",
"Are You a Possessive Lover?","Do You Attract The Opposite Sex?","Do You Have a Future Together?","Girls, Test Which Guys Attract You The Most?","Have You Gone Mad In Love?",
"How Deep Is Your Love?","Is It Time To Break Up?","The Live-In Relationship Test","What Are You Looking For In Men?","What Kind of Dating Personality Are You?",
"Why Are You Still Single?","Are You a Heartbreaker","Are You Boyfriend Material","Are You In An Abusive Relationship","Do You Love Your Girlfriend","How Long Will Your Relationship Last",
"Is He More Than a Friend","Is He The One","Is My Boyfriend Gay","Is She More Than a Friend","Is She The One","Is Speed Dating Right For You","Is Your Boyfriend a Flirt","Is Your Relationship Worth Saving","Will She Commit","Would You Choose Love Or Money"};

protected void onStart() {

    super.onStart();

    // Start the Flurry analytics session.

    FlurryAgent.onStartSession(this, "FLURRY_API_KEY");

    // Logged on every start, so coming back from a quiz screen logs the event again.
    FlurryAgent.logEvent("LoveQuiz list launched");

    }



   protected void onStop() {
	  super.onStop();
	  // Ends the session that onStart opened, keeping the two calls paired.
	  FlurryAgent.onEndSession(this);
	}

   
   public void onConfigurationChanged(Configuration newConfig) {
		  super.onConfigurationChanged(newConfig);
		   
		    
		  
		  // Whenever a configuration change reaches this activity, it asks again for portrait
		  // orientation.
		  setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	
   }

   /**
    * Adds nooflines to the bundle the click handler has just filled, so DiffQuizList also receives
    * quizes, category, pos and the other keys. Exceptions are not caught here; the caller shows
    * them as a toast.
    */
   public void callfordiff(int no){
	   
	    bundle1.putInt("nooflines",no);
		myIntent = new Intent(getBaseContext(),DiffQuizList.class);
		myIntent.putExtras(bundle1);
		this.startActivityForResult(myIntent, 0);
	   
   }


}
