package com.solvavex.rkhomen_school.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.GardenNoticeInfo;
import com.solvavex.rkhomen_school.ui.R;

import java.util.List;

/** The rows of AgentNoticeActivity (and GardenAfficheActivity): one notice each (title, date, content). */
public class AgentNoticeAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	protected List<GardenNoticeInfo> mList;

	public AgentNoticeAdapter(Context context, Activity activity, List<GardenNoticeInfo> list) {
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
		MyViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_notice, null);
			holder = new MyViewHolder();
			holder.text_notice_title = (TextView) convertView.findViewById(R.id.text_notice_title);
			holder.text_notice_time = (TextView) convertView.findViewById(R.id.text_notice_time);
			holder.text_notice_content = (TextView) convertView.findViewById(R.id.text_notice_content);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		GardenNoticeInfo info = mList.get(position);
		holder.text_notice_title.setText(info.getTitle());
		String date = info.getAddDate();
		holder.text_notice_time.setText(Utils.formatDate(Long.parseLong(date.substring(6, date.length() - 7))));
		holder.text_notice_content.setText(info.getDetail());
		return convertView;
	}
}
