package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.json.bean.Garden;
import com.solvavex.rkhomen_school.ui.ClassActivity;

import java.util.List;

/** The garden rows of the garden search (ClassActivity): each garden's name and account. */
public class ClassAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Garden> list;

	public ClassAdapter(Context context, ClassActivity activity, List<Garden> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	/** Empties the rows and refreshes the list. */
	public void clear() {
		list.clear();
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_class, parent, false);
			holder = new MyViewHolder();
			holder.text_class_name = (TextView) convertView.findViewById(R.id.text_class_name);
			holder.text_class_account = (TextView) convertView.findViewById(R.id.text_class_account);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		Garden garden = list.get(position);
		holder.text_class_name.setText(garden.getOrgName());
		holder.text_class_account.setText(garden.getOrgAccount());
		return convertView;
	}
}
