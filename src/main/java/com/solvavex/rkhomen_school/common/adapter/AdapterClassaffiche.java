package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.GardenAfficheInfo;
import com.solvavex.rkhomen_school.ui.ClassAfficheActivity;
import com.solvavex.rkhomen_school.ui.R;

import java.util.List;

/**
 * The rows of ClassAfficheActivity: one class notice each. A row's reply button stores its notice
 * as the selected one and opens the screen's reply box.
 */
public class AdapterClassaffiche extends BaseAdapter {

	private LayoutInflater mInflater;
	private ClassAfficheActivity mActivity;
	private SharePreferenceUtil sharePreferenceUtil;
	private List<GardenAfficheInfo> mList;

	public AdapterClassaffiche(Context context, ClassAfficheActivity activity, List<GardenAfficheInfo> list) {
		mInflater = LayoutInflater.from(context);
		mActivity = activity;
		sharePreferenceUtil = new SharePreferenceUtil(context, "saveUserTeacher");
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
			convertView = mInflater.inflate(R.layout.list_item_class_affiche, null);
			holder = new MyViewHolder();
			holder.text_notice_title = (TextView) convertView.findViewById(R.id.text_notice_title);
			holder.text_notice_user = (TextView) convertView.findViewById(R.id.text_notice_user);
			holder.text_notice_time = (TextView) convertView.findViewById(R.id.text_notice_time);
			holder.text_notice_content = (TextView) convertView.findViewById(R.id.text_notice_content);
			holder.btn_notice_reply = (Button) convertView.findViewById(R.id.btn_notice_reply);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		final GardenAfficheInfo info = mList.get(position);
		holder.text_notice_title.setText(info.getNoticeTitle());
		holder.text_notice_user.setText(info.getNikeName());
		String date = info.getAddDate();
		holder.text_notice_time.setText(Utils.formatDate(Long.parseLong(date.substring(6, date.length() - 7))));
		holder.text_notice_content.setText(info.getNoticeContent());
		holder.btn_notice_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePreferenceUtil.setSelectAffiche(info.getNoticeAccount());
				mActivity.showLayout();
			}
		});
		return convertView;
	}
}
