/*
 * Binds each AttendanceData record to a row of listitem_newbabyattendance_detail, showing one of
 * two panels. Status "1" shows the check-in panel with the check-in time, temperature and a health
 * label. Any other status shows the leave panel with the leave date, name, leave type and remarks.
 * Rows are recycled through a MyViewHolder tag, and each text field is blanked before binding.
 * Date strings have a fixed number of characters cut from each end, and the middle is parsed as a
 * Long and formatted by Utils.
 */
package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.AttendanceData;
import com.solvavex.rkhomen_school.ui.NewBabyAttendanceDetailActivity;
import com.solvavex.rkhomen_school.ui.R;

import java.util.List;

public class NewBabyAttendanceDetailAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<AttendanceData> mList;
	private NewBabyAttendanceDetailActivity mContext;
	/**
	 * Reassigned on every getView call and points to the holder of the row being bound.
	 */
	private MyViewHolder holder;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            mContext属于Activity
	 */
	public NewBabyAttendanceDetailAdapter(Context context,
			NewBabyAttendanceDetailActivity activity,
			List<AttendanceData> list) {
		mInflater = LayoutInflater.from(context);

		this.mContext = activity;
		this.mList = list;
	}

	/**
	 * 清空并刷新adapter
	 */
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
		// Returns the AttendanceData record itself; an out-of-range position throws from List.get.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Kept only when a row is inflated; a recycled row swaps it for the holder stored in its
		// tag.
		holder = new MyViewHolder();
		// ①这里做了缓存处理,初始化条目对应的View
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.listitem_newbabyattendance_detail, null);

			// ③为ViewHolder设置一些控件
			holder.qingjia_relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.qingjia_relativeLayout);
			holder.daka_relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.daka_relativeLayout);
			holder.weidaka_relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.weidaka_relativeLayout);
			holder.tv_leavetime = (TextView) convertView
					.findViewById(R.id.tv_leavetime);
			holder.tv_babyname_detail = (TextView) convertView
					.findViewById(R.id.tv_babyname_detail);
			holder.tv_reason = (TextView) convertView
					.findViewById(R.id.tv_reason);
			holder.tv_remarks = (TextView) convertView
					.findViewById(R.id.tv_remarks);
			holder.tv_punchtheclock_time = (TextView) convertView
					.findViewById(R.id.tv_punchtheclock_time);
			holder.tv_temperature = (TextView) convertView
					.findViewById(R.id.tv_temperature);
			holder.tv_Physical_condition = (TextView) convertView
					.findViewById(R.id.tv_Physical_condition);

			// 设置tag
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		// A recycled row keeps none of its previous record's values.
		holder.tv_punchtheclock_time.setText("");
		holder.tv_temperature.setText("");
		holder.tv_Physical_condition.setText("");
		holder.tv_leavetime.setText("");
		holder.tv_babyname_detail.setText("");
		holder.tv_reason.setText("");
		holder.tv_remarks.setText("");

		// equals is called on the status, so a null status throws here, before the isEmpty check
		// in the else branch can run.
		if (mList.get(position).getAttendanceStatus().equals("1")) {
			holder.daka_relativeLayout.setVisibility(View.VISIBLE);
			holder.qingjia_relativeLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(mList.get(position).getAddDateTime())) {
				String string = mList.get(position).getAddDateTime();
				int size = string.length();
				// Drops the first 6 and last 7 characters and parses the rest. A 26-character
				// string keeps indexes 6 to 18, which is 13 characters. Fewer than 13 characters
				// makes substring throw, and exactly 13 leaves an empty string that Long.valueOf
				// rejects.
				Long time = Long.valueOf(string.substring(6, size - 7));
				// Check-in time goes through formatDateTime, while the leave dates below use
				// formatDate.
				String addtime = Utils.formatDateTime(time);
				holder.tv_punchtheclock_time.setText(addtime);
			}
			if (!TextUtils.isEmpty(mList.get(position).getTemperature())) {
				holder.tv_temperature.setText(mList.get(position)
						.getTemperature());
			}
			String health = mList.get(position).getHealth();
			if (!TextUtils.isEmpty(health)) {

				// Codes "0" to "10" map to fixed labels, with "0" meaning normal; any other code
				// leaves the field blank from the reset above.
				if (health.equals("0")) {
					holder.tv_Physical_condition.setText("正常");
				} else if (health.equals("1")) {
					holder.tv_Physical_condition.setText("红眼");
				} else if (health.equals("2")) {
					holder.tv_Physical_condition.setText("腹泻");
				} else if (health.equals("3")) {
					holder.tv_Physical_condition.setText("指甲");
				} else if (health.equals("4")) {
					holder.tv_Physical_condition.setText("皮疹");
				} else if (health.equals("5")) {
					holder.tv_Physical_condition.setText("流涕");
				} else if (health.equals("6")) {
					holder.tv_Physical_condition.setText("喉炎");
				} else if (health.equals("7")) {
					holder.tv_Physical_condition.setText("咳嗽");
				} else if (health.equals("8")) {
					holder.tv_Physical_condition.setText("服药");
				} else if (health.equals("9")) {
					holder.tv_Physical_condition.setText("带回");
				} else if (health.equals("10")) {
					holder.tv_Physical_condition.setText("重点观察");
				}

			}

		} else {
			holder.daka_relativeLayout.setVisibility(View.GONE);
			holder.qingjia_relativeLayout.setVisibility(View.VISIBLE);
			// Status "3" appends the morning marker, "4" the afternoon marker and "2" shows the
			// date alone. Each needs a non-empty StaffAddTime; any other status leaves the leave
			// time blank.
			if (!TextUtils.isEmpty(mList.get(position).getAttendanceStatus())) {
				if ("3".equals(mList.get(position).getAttendanceStatus())) {
					if (!TextUtils
							.isEmpty(mList.get(position).getStaffAddTime())) {
						String string = mList.get(position).getStaffAddTime();
						int size = string.length();
						Long time = Long.valueOf(string.substring(6, size - 7));
						String addtime = Utils.formatDate(time);
						holder.tv_leavetime
								.setText(addtime + " " + "上午");
					}
				}
				if ("4".equals(mList.get(position).getAttendanceStatus())) {
					if (!TextUtils
							.isEmpty(mList.get(position).getStaffAddTime())) {
						String string = mList.get(position).getStaffAddTime();
						int size = string.length();
						Long time = Long.valueOf(string.substring(6, size - 7));
						String addtime = Utils.formatDate(time);
						holder.tv_leavetime
								.setText(addtime + " " + "下午");
					}
				}
				if ("2".equals(mList.get(position).getAttendanceStatus())) {
					if (!TextUtils
							.isEmpty(mList.get(position).getStaffAddTime())) {
						String string = mList.get(position).getStaffAddTime();
						int size = string.length();
						Long time = Long.valueOf(string.substring(6, size - 7));
						String addtime = Utils.formatDate(time);
						holder.tv_leavetime.setText(addtime);
					}
				}
			}
			if (!TextUtils.isEmpty(mList.get(position).getStaffName())) {
				holder.tv_babyname_detail.setText(mList.get(position)
						.getStaffName());
			}
			// TitleType "1" shows personal leave and "2" sick leave; any other value leaves the
			// reason blank.
			if (!TextUtils.isEmpty(mList.get(position).getTitleType())) {

				if (mList.get(position).getTitleType().equals("1")) {
					holder.tv_reason.setText("事假");
				} else if (mList.get(position).getTitleType().equals("2")) {
					holder.tv_reason.setText("病假");
				}
			}
			if (!TextUtils.isEmpty(mList.get(position).getAttendanceTitle())) {
				holder.tv_remarks.setText(mList.get(position)
						.getAttendanceTitle());
			}

		}

		return convertView;
	}
}
