package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.HomeWorkInfo;
import com.solvavex.rkhomen_school.ui.HomeworkEditedActivity;
import com.solvavex.rkhomen_school.ui.HomeworkRecordActivity;

import java.util.List;

/**
 * The published homework in HomeworkRecordActivity: title and date of each row, and a button that
 * opens HomeworkEditedActivity with the row's account, title and text.
 */
public class HomeworkRecordAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<HomeWorkInfo> mList;
	private HomeworkRecordActivity mActivity;
	private MyViewHolder holder;

	public HomeworkRecordAdapter(Context context, HomeworkRecordActivity activity,
			List<HomeWorkInfo> list) {
		mInflater = LayoutInflater.from(context);
		mActivity = activity;
		mList = list;
	}

	/** Empties the rows (the list given to the constructor) and redraws. */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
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
			holder.text_item_homework_time = (TextView) convertView
					.findViewById(R.id.text_item_homework_time);
			holder.btn_item_homework_edit = (Button) convertView
					.findViewById(R.id.btn_item_homework_edit);
			holder.btn_item_homework_edit.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		final HomeWorkInfo info = mList.get(position);
		holder.text_item_homework_title.setText(info.getHomeworkTitle());
		// "/Date(1400000000000+0800)/": 6 characters in front, 7 behind
		String date = info.getAddDate();
		holder.text_item_homework_time.setText(Utils.formatDate(Long.valueOf(date.substring(6, date.length() - 7))));
		holder.btn_item_homework_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, HomeworkEditedActivity.class);
				intent.putExtra("HomeworkAccount", info.getHomeworkAccount());
				intent.putExtra("title", info.getHomeworkTitle());
				intent.putExtra("content", info.getHomework());
				mActivity.startActivity(intent);
			}
		});
		return convertView;
	}
}
