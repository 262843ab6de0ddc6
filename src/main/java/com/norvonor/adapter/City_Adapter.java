/*
 * Shows each city as a checkbox row and keeps the static LastYearCutoff.city_value list in step
 * with the user's ticks. Every bind inflates a fresh row instead of reusing convertView, so each
 * checkbox starts unchecked. Its state is then rebuilt from city_value by matching names without
 * regard to case. Clicks add the name to that same static list or take it out, so the list, not
 * the view, holds the selection while rows scroll.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.norvonor.R;
import com.norvonor.design.LastYearCutoff;
import com.norvonor.gettersetter.GetterSetter_City;

import java.util.ArrayList;

public class City_Adapter extends  BaseAdapter {
		Activity mactivity;
		public ArrayList<GetterSetter_City> list;
		ListView listcity;
		private Context context; 
		Typeface tf;
	    public City_Adapter(Activity activity, ArrayList<GetterSetter_City> list, ListView listcity) {
	    	mactivity=activity;
	    	this.list=list;
	    	this.listcity=listcity;
		}
	    @Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
      
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater=mactivity.getLayoutInflater();
		
				View row=inflater.inflate(R.layout.list_city, null);
				final ViewHolder holder = new ViewHolder();
				holder.chkcityname = row.findViewById(R.id.list_city_cityname);
				holder.chkcityname.setTypeface(tf);
				holder.chkcityname.setText(list.get(position).getCityname());
				// Comparison ignores case, so an entry stored as "ABC" ticks a row whose text is
				// "Abc".
				for (int i=0;i<LastYearCutoff.city_value.size();i++)
				{
					if(holder.chkcityname.getText().toString().equalsIgnoreCase(LastYearCutoff.city_value.get(i).toString()))
					{
						holder.chkcityname.setChecked(true);
					}
				}
				holder.chkcityname.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view){
						// By the time onClick runs, the click has already toggled the box, so a
						// checked state means the user just ticked it and its name is appended.
						if(holder.chkcityname.isChecked()==true)
						{
							LastYearCutoff.city_value.add(holder.chkcityname.getText().toString());
						}
						else
						{
							// Unticking drops the matching name from city_value, again comparing
							// without regard to case.
							for (int i=0;i<LastYearCutoff.city_value.size();i++)
							{
								if(LastYearCutoff.city_value.get(i).equalsIgnoreCase(holder.chkcityname.getText().toString()))
								{
									LastYearCutoff.city_value.remove(i);
								}
							}
						}
					}
				});

				if(position%2==0){
					row.setBackgroundResource(R.drawable.even_list_click);
				}
				else{
					row.setBackgroundResource(R.drawable.odd_list_click);	
				}
				
				return row;
		}
		private class ViewHolder {
			CheckBox chkcityname;
		}

}
