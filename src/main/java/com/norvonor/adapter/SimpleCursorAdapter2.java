/*
 * Extends SimpleCursorAdapter so every row built by the parent binding gets a striped background
 * by position. Only when the context is a College_List does it also set an icon font, loaded from
 * the app's assets, on the row's arrow TextView.
 */
package com.norvonor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.design.College_List;

public class SimpleCursorAdapter2 extends SimpleCursorAdapter{
	
	private Context context;
	LayoutInflater mInflater;
	TextView tvarrow;
		
	public SimpleCursorAdapter2(Context context, int layout, Cursor c,String[] from, int[] to)
	{
		super(context, layout, c, from, to);
		this.context = context;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		View listView=super.getView(position, convertView, parent);
	
		
	  // The arrow view is looked up only for a College_List host, so other screens using this
	  // adapter need no such view in their row layout.
	  if(context instanceof College_List)
	  {
	   tvarrow=listView.findViewById(R.id.list_college_list_arow);
	   
	  	//Display the font from icons fonts
	   Typeface fontFace = Typeface.createFromAsset(context.getAssets(),"MaterialIcons-Regular.ttf");
	   // The typeface is created from assets again on every getView call for this host.
	   tvarrow.setTypeface(fontFace);
	  }
	  
	  
	 	// Even positions (0, 2, 4) get the even drawable and odd ones the other; it is set on
	 	// every call because convertView may be a recycled row styled for another position.
	 	if (position % 2 == 0) {
              listView.setBackgroundResource(R.drawable.even_list_click);
            } else {
            	listView.setBackgroundResource(R.drawable.odd_list_click);
            }
          return listView;
        }

	}
