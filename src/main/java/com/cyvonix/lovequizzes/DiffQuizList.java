/*
 * Lists the questions of a quiz read from an asset, with the title and line count taken from the
 * starting Intent. A tap shows the hidden answer pane with the answer at that row's position,
 * which lines up because one loop counter fills both arrays.
 */
package com.cyvonix.lovequizzes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Lists the choices of a multi-line quiz read from an asset file, each line pair a choice and its
 * answer; a tap on a choice shows its answer.
 */
public class DiffQuizList extends Activity {
	ListView listview;
	TextView qhead,tans;
	ScrollView sv;
	BufferedReader br;
	String qizname;
	int nooflines,count;
	String[] diffans;
	String[] diffqes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must come before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.zodiac);
	    Bundle b=getIntent().getExtras();
	    qizname=b.getString("quizes");
	    nooflines=b.getInt("nooflines");

	    qhead=(TextView)findViewById(R.id.quizhead);
	    qhead.setText(qizname);
	    sv=(ScrollView)findViewById(R.id.ScrlView1);
	    sv.setVisibility(View.GONE);
	    tans=(TextView)findViewById(R.id.textanswer);

	    // At most nooflines lines are read, a choice and its answer in turn, until the file ends.
	    diffqes=new String[nooflines/2];
	    diffans=new String[nooflines/2];
	    try{
	    	// Every '?' is dropped from the title to form the asset name, so a title ending in '?'
	    	// opens a file without it.
	    	br=new BufferedReader(new InputStreamReader(getAssets().open("Love/"+qizname.replaceAll("\\?","")+".txt")));
	    	while(count<diffqes.length && (diffqes[count]=br.readLine())!=null
	    			&& (diffans[count]=br.readLine())!=null){
	    		count++;
	    	}
	    	br.close();
	    }
	    catch(Exception e){e.getMessage();}

	    listview=(ListView)findViewById(R.id.listView1);
	    // Only the first count questions are listed: a missing asset gives count 0 and an empty
	    // list, and each listed row has an answer.
	    listview.setAdapter(new ArrayAdapter<String>(this,R.layout.list_item1,R.id.txtcatview,
	    		Arrays.copyOf(diffqes,count)));
	    listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				sv.setVisibility(View.VISIBLE);
				tans.setText(diffans[position]);
			}
		});
	}
}
