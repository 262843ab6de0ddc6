/*
 * Extends SimpleCursorAdapter, so cursor columns are bound to views as usual, and then adds
 * styling that depends on the hosting activity. Under All_College the arrow view gets the Material
 * Icons font. Under College_List the arrow also gets that font, and the merit number is colored by
 * its text. Every row, whatever the host, is shaded by even or odd position.
 */
package com.norvonor.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.design.All_College;
import com.norvonor.design.College_List;

public class SimpleCursorAdapter1 extends SimpleCursorAdapter {
	private Activity context;
	LayoutInflater mInflater;
	TextView tvarrow;
	TextView tvMeritno;

	public SimpleCursorAdapter1(Activity context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The parent binds the cursor's columns into the view first, so the merit text checked
		// below already holds this row's value.
		View view = super.getView(position, convertView, parent);

		if (context instanceof All_College) {

			tvarrow = view
					.findViewById(R.id.allcollegedetail_tv_arrow);

			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"MaterialIcons-Regular.ttf");
			tvarrow.setTypeface(tf);

		}
		
		// Both branches below set a color, because a recycled row would otherwise keep the gray
		// from an earlier "Vac." row.
		if (context instanceof College_List) {
			
			tvarrow = view
					.findViewById(R.id.list_college_list_arow);
			
			/** findViewById for TextView '(R.id.list_college_meritno)' **/
			tvMeritno = view.findViewById(R.id.list_college_meritno);

			/** If (R.id.list_college_meritno)' text is Vac. **/
			if (tvMeritno.getText().toString().equalsIgnoreCase("Vac.")) {
				/** Change tvMeritno text color as gray **/
				tvMeritno.setTextColor(context.getResources().getColor(R.color.gray));
			} else {
				/** Change tvMeritno text color as black **/
				tvMeritno.setTextColor(context.getResources().getColor(R.color.black));
			}

			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"MaterialIcons-Regular.ttf");
			tvarrow.setTypeface(tf);

		}
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.even_list_click);
		} else {
			view.setBackgroundResource(R.drawable.odd_list_click);
		}

		return view;

	}
}
