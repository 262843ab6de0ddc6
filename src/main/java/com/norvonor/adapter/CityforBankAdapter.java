/*
 * Lists City objects as rows that show a city name beside an icon-font arrow, with alternate rows
 * shaded. The Material Icons typeface is loaded from assets once, when the adapter is built, and
 * applied to the arrow on every bind. Text views are found once per inflated row and reused
 * through a ViewHolder stored as the row's tag.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.gettersetter.City;

import java.util.ArrayList;

public class CityforBankAdapter extends  BaseAdapter {
	Activity activity;
	Typeface tf;
	public ArrayList<City> list;
	

	public CityforBankAdapter(Activity activity, ArrayList<City> list) {
		this.activity=activity;
		this.list=list;
		
		 tf  =Typeface.createFromAsset(activity.getAssets(),"MaterialIcons-Regular.ttf");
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
		ViewHolder holder=null;
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// views are cached. Otherwise the cached holder is read back from the tag.
		if(convertView==null)
		{
		convertView=inflater.inflate(R.layout.list_cityforbank, null);
		holder=new ViewHolder();

		holder.txtcityname=convertView.findViewById(R.id.list_cityforbank_tv_cityname);
		
		holder.tvArrow = convertView.findViewById(R.id.city_list_arow1);
	
		convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// The city name must be non-null, because toString is called on it.
		holder.txtcityname.setText(list.get(position).getCityname().toString());
		holder.tvArrow.setTypeface(tf);
		
		
		if(position%2==0){
			convertView.setBackgroundResource(R.drawable.even_list_click);
		}
		else{
			convertView.setBackgroundResource(R.drawable.odd_list_click);	
		}
	return convertView;
	}
	 private class ViewHolder {
	        TextView txtcityname;
	        TextView tvArrow;
	 }

}
