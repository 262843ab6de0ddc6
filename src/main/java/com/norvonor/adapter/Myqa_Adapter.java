/*
 * Binds question entries to rows that show each question's id and name. Recycled rows are reused
 * through a ViewHolder kept in the row tag, so the two text views are found only once per inflated
 * row.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.gettersetter.GetterSetter_Myqa;

import java.util.ArrayList;

public class Myqa_Adapter extends BaseAdapter{
	  Activity activity;
	  public ArrayList<GetterSetter_Myqa> list;
	
	public Myqa_Adapter(Activity activity, ArrayList<GetterSetter_Myqa> list) {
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
		ViewHolder holder=null;
		// A non-null convertView was inflated by this method earlier and already carries its
		// holder as a tag.
		if(convertView==null)
		{
		convertView=inflater.inflate(R.layout.myqa_list_row, null);
		holder=new ViewHolder();
		holder.txtqid=convertView.findViewById(R.id.myqa_row_qid);
		holder.txtqname=convertView.findViewById(R.id.myqa_row_qname);
		convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}

			// Both values are joined with an empty string before setText, so they display as text.
			// A null name would appear as the word "null".
			holder.txtqid.setText(list.get(position).getQid()+"");
			holder.txtqname.setText(list.get(position).getQname()+"");
	return convertView;
	}
	 private class ViewHolder {
	        TextView txtqid;
	        TextView txtqname;
	 }

}
