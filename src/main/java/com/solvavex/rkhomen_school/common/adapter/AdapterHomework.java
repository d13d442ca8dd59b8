package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.HomeWorkInfo;
import com.solvavex.rkhomen_school.ui.HomeworkActivity;

import java.util.List;

/**
 * The class's homework in HomeworkActivity: title, teacher and date of each row.
 */
public class AdapterHomework extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<HomeWorkInfo> mList;
	private MyViewHolder holder;

	public AdapterHomework(Context context, HomeworkActivity activity,
			List<HomeWorkInfo> list) {
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_homework, null);
			holder = new MyViewHolder();
			holder.text_item_homework_title = (TextView) convertView
					.findViewById(R.id.text_item_homework_title);
			holder.text_item_homework_teacher = (TextView) convertView
					.findViewById(R.id.text_item_homework_teacher);
			holder.text_item_homework_time = (TextView) convertView
					.findViewById(R.id.text_item_homework_time);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		HomeWorkInfo info = mList.get(position);
		holder.text_item_homework_title.setText(info.getHomeworkTitle());
		holder.text_item_homework_teacher.setText(info.getNikeName());
		// "/Date(1400000000000+0800)/": 6 characters in front, 7 behind
		String date = info.getAddDate();
		holder.text_item_homework_time.setText(Utils.formatDate(Long.valueOf(date.substring(6, date.length() - 7))));
		return convertView;
	}
}
