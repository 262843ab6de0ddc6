/*
 * Binds a list of Bank objects to ListView rows that show each branch's name and address, with
 * alternate rows shaded differently. getView reuses a recycled row when the list supplies one. It
 * finds the text views only once per inflated row and keeps them in a ViewHolder stored as the
 * row's tag, so later binds skip the lookups.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.gettersetter.Bank;

import java.util.ArrayList;

public class Adapter_Bankbranch  extends BaseAdapter {

	 Activity activity;
	 public ArrayList<Bank> list;

	public Adapter_Bankbranch(Activity activity, ArrayList<Bank> list) {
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

	/**
	 * Returns 0 for every position, so row ids do not tell items apart.
	 */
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
		convertView=inflater.inflate(R.layout.list_bankbranch, null);
		holder=new ViewHolder();
		holder.txtbranchname=convertView.findViewById(R.id.list_bankbranch_tv_branchname);
		holder.txtaddress=convertView.findViewById(R.id.list_bankbranch_tv_branchaddress);
		holder.txtphone=convertView.findViewById(R.id.list_bankbranch_tv_phone);
		convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
			// Both the branch name and the address must be non-null, since toString is called on
			// each.
			holder.txtbranchname.setText(list.get(position).getBranchname().toString());
			holder.txtaddress.setText(list.get(position).getAddress().toString());
			// The phone field is set to empty text on every bind, so a recycled row never shows
			// earlier text there.
			holder.txtphone.setText("");
		// Parity picks the shade: position 3 gives 3%2=1 and takes the odd background, position 4
		// the even one.
		if(position%2==0){
			convertView.setBackgroundResource(R.drawable.even_list_click);
		}
		else{
			convertView.setBackgroundResource(R.drawable.odd_list_click);	
		}
	return convertView;
	}
	 private class ViewHolder {
	        TextView txtbranchname;
	        TextView txtaddress;
	        TextView txtphone;
	 }


}
