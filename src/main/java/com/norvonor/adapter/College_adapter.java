/*
 * Shows colleges as checkbox rows and mirrors the user's ticks into the static
 * LastYearCutoff.favouritcollege list of college ids. Each bind inflates a new row and stores the
 * college id as the checkbox's view id. It ticks the box when that id is already in the list. A
 * click then adds the id or removes it, so the selection lives in the list and survives scrolling.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.norvonor.R;
import com.norvonor.design.LastYearCutoff;
import com.norvonor.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class College_adapter extends  BaseAdapter {
		Activity activity;
		public ArrayList<GetterSetter_College> list;
		 Typeface tf;

	    public College_adapter(Activity activity, ArrayList<GetterSetter_College> list) {
	    	this.activity=activity;
	    	this.list=list;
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
			LayoutInflater inflater=activity.getLayoutInflater();
		
					View row=inflater.inflate(R.layout.list_college, null);
					final ViewHolder holder = new ViewHolder();
					holder.chkcollegename = row.findViewById(R.id.list_college_collegename);

					holder.chkcollegename.setTypeface(tf);
					holder.chkcollegename.setText(list.get(position).getCollegecommanname().toString());
					// The id is narrowed to int so it can serve as the view id, which the click
					// listener later reads back. College ids must fit in int range for stored ids
					// and rows to match.
					holder.chkcollegename.setId((int)list.get(position).getCollegeid());
					
					for(int c=0;c<LastYearCutoff.favouritcollege.size();c++)
					{
						if(holder.chkcollegename.getId()==LastYearCutoff.favouritcollege.get(c))
						{
							holder.chkcollegename.setChecked(true);
						}
					}

					holder.chkcollegename.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view){
							// The click has already toggled the box, so a checked state here means
							// the id is being added.
							if(holder.chkcollegename.isChecked()==true)
							{
								LastYearCutoff.favouritcollege.add(holder.chkcollegename.getId());
							}
							else
							{
								// On untick, each stored id is compared with the view's id, and a
								// match is removed by its index.
								for (int i=0;i<LastYearCutoff.favouritcollege.size();i++)
								{
									if(LastYearCutoff.favouritcollege.get(i)==holder.chkcollegename.getId())
									{
										LastYearCutoff.favouritcollege.remove(i);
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
			CheckBox chkcollegename;
	    }

}
