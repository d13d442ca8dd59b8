/*
 * Builds personal-center menu rows from the imgs and text arrays of a PersonalActivity that the
 * adapter creates itself. Entry i's icon is paired with entry i's title. The row count comes from
 * the length of imgs, and recycled rows are cleared by resetViewHolder before new values are set.
 */
package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.ui.PersonalActivity;
import com.solvavex.rkhomen_school.ui.R;

public class PersonalCenterAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Created here, not passed in; only its imgs and text arrays are read.
	 */
	PersonalActivity personalActivity=new PersonalActivity();
	private MyViewHolder holder;

	public PersonalCenterAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Only imgs sets the count, so text needs at least as many entries for every row to get a
		// title.
		return personalActivity.imgs.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new MyViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_personal_center,
					null);
			holder.img_personal_center_logo = (ImageView) convertView
					.findViewById(R.id.img_personal_center_logo);
			holder.text_personal_center_title = (TextView) convertView
					.findViewById(R.id.text_personal_center_title);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
			// Clears the icon and title, so a failed bind below leaves the recycled row empty
			// instead of showing another entry.
			resetViewHolder(holder);
		}
		// Any exception while binding, such as text having fewer entries than imgs, is caught and
		// ignored; the row keeps whatever was set before the failure.
		try {
			holder.img_personal_center_logo.setImageResource(personalActivity.imgs[position]);
			holder.text_personal_center_title.setText(personalActivity.text[position]);
		} catch (Exception e) {
		}
		return convertView;
	}

	/**
	 * Called only for recycled rows; newly inflated rows start from the layout's own values.
	 */
	protected void resetViewHolder(MyViewHolder holder) {
		holder.img_personal_center_logo.setImageDrawable(null);
		holder.text_personal_center_title.setText(null);
	}

}
