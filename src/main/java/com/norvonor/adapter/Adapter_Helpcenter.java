/*
 * Binds Helpcenter entries to rows that show a college id, name and address next to an arrow icon,
 * with alternate rows shaded. The icon font is loaded from assets once in the constructor and
 * applied to the arrow view on every bind. Each row's text views are looked up once when it is
 * inflated and cached in a ViewHolder kept as the row's tag.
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
import com.norvonor.gettersetter.Helpcenter;

import java.util.ArrayList;

public class Adapter_Helpcenter extends BaseAdapter {
	 Activity activity;
	 public ArrayList<Helpcenter> list;
	Typeface tf;
	
	public Adapter_Helpcenter(Activity activity, ArrayList<Helpcenter> list) {
		this.activity=activity;
		this.list=list;
		
		 // The font file must be present in the app's assets, or createFromAsset throws while the
		 // adapter is being built.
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
		if(convertView==null)
		{
		convertView=inflater.inflate(R.layout.list_helpcenter, null);
		holder=new ViewHolder();
		holder.tvID=convertView.findViewById(R.id.list_helpcenter_tv_collegeid);
		holder.txtcollegename=convertView.findViewById(R.id.list_helpcenter_tv_collegename);
		holder.txtaddress=convertView.findViewById(R.id.list_helpcenter_tv_collegeaddress);
		holder.tvArrow = convertView.findViewById(R.id.list_helpcenter_list_arow);
		convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.tvArrow.setTypeface(tf);
		// Concatenating with an empty string turns the id into text, so an int id is shown as a
		// number rather than taken as a string resource id by setText(int).
		holder.tvID.setText(list.get(position).getCollegeID()+"");
		// The college name and address must be non-null, since toString is called on both.
		holder.txtcollegename.setText(list.get(position).getCollegename().toString());
		holder.txtaddress.setText(list.get(position).getAddress().toString());
		if(position%2==0){
			convertView.setBackgroundResource(R.drawable.even_list_click);
		}
		else{
			convertView.setBackgroundResource(R.drawable.odd_list_click);	
		}
	return convertView;
	}
	 private class ViewHolder {
	        TextView txtcollegename,tvID;
	        TextView txtaddress;
	        TextView tvArrow;
	 }

}
