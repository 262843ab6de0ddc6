/*
 * Binds news items to rows that show a date, a title and an id next to an icon-font arrow. Rows
 * are recycled through convertView, with their views found once and kept in a ViewHolder tag. The
 * Material Icons typeface is loaded from assets once in the constructor and set on the arrow view
 * at each bind.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.gettersetter.GetterSetter_LatestNews;

import java.util.ArrayList;

public class Latest_News_adapter extends BaseAdapter {
	 Activity activity;
	 public ArrayList<GetterSetter_LatestNews> list;
	Typeface tf;
	public Latest_News_adapter(Activity activity, ArrayList<GetterSetter_LatestNews> list) {
		this.activity=activity;
		this.list=list;
		// The font asset must exist, or building the adapter throws.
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
		convertView=inflater.inflate(R.layout.list_news_new, null);
		holder=new ViewHolder();
		holder.llmain=convertView.findViewById(R.id.list_news_llmain);
		holder.txtnewsday=convertView.findViewById(R.id.listnews_tv_date);
		holder.txtnewstitle=convertView.findViewById(R.id.listnews_tv_title);
		holder.txtnewsid=convertView.findViewById(R.id.listnews_tv_id);
		holder.tvArrow=convertView.findViewById(R.id.list_news_tv_arrow);
		convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// The date is assembled from three separate getters in day/month/year order. For example,
		// a day of 7 and a month of 9 read as "7/9/" followed by the year.
		holder.txtnewsday.setText(list.get(position).getNewsday()+"/"+list.get(position).getNewsmonth()+"/"+list.get(position).getNewsyear());
		holder.txtnewstitle.setText(list.get(position).getNewstitle());
		// Concatenating with an empty string turns the id into text before it is shown, so setText
		// never receives it as a resource id.
		holder.txtnewsid.setText(list.get(position).getNewsid()+"");
		holder.tvArrow.setTypeface(tf);
	return convertView;
	}
	 private class ViewHolder {
	        LinearLayout llmain;
	        TextView txtnewsday,txtnewsid;
	        TextView txtnewsmonth;
	        TextView txtnewsyear,tvArrow;
	        TextView txtnewstitle;
	 }

}
