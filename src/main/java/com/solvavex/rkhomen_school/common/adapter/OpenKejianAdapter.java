/*
 * Lists OpenKejian entries for ShowKejianActivity as numbered rows of list_show_open_kejian, each
 * a single TextView reused through a MyViewHolder tag.
 */
package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.json.bean.OpenKejian;
import com.solvavex.rkhomen_school.ui.R;
import com.solvavex.rkhomen_school.ui.ShowKejianActivity;

import java.util.List;

public class OpenKejianAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<OpenKejian> mList;
	private MyViewHolder holder;
	private ShowKejianActivity mContext;

	public OpenKejianAdapter(Context context, ShowKejianActivity activity,
			List<OpenKejian> list) {
		mInflater = LayoutInflater.from(context);
		mContext = activity;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the OpenKejian entry.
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
			convertView = mInflater
					.inflate(R.layout.list_show_open_kejian, null);
			holder.kejianname = (TextView) convertView
					.findViewById(R.id.kejianname);

			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		// Rows are numbered from 1: the int addition position + 1 runs before string
		// concatenation, so position 0 gives "1、" followed by the course name.
		holder.kejianname.setText(position + 1 + "、" + mList.get(position).getKeChengName());
		return convertView;
	}
}
