/*
 * Binds each AttendanceDataModel to a row of listitem_new_baby_attendance for
 * NewBabyAttendanceActivity. getView reuses rows through a MyViewHolder kept as the view's tag. It
 * then sets the avatar, a leave badge from the attendance status, a health icon from the health
 * code and the name. Last it shows the arrival and leave times, or a message when no card is bound
 * or no check-in exists. The list is held by reference, so clear() empties the caller's list too
 * before asking the ListView to redraw.
 */
package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.json.bean.AttendanceDataModel;
import com.solvavex.rkhomen_school.ui.NewBabyAttendanceActivity;
import com.solvavex.rkhomen_school.ui.R;

import java.util.List;

public class NewBabyAttendanceAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Backing list shared with the caller; getCount and getView read it on every call, so changes
	 * made elsewhere show only after notifyDataSetChanged.
	 */
	private List<AttendanceDataModel> mlList;
	/**
	 * Passed to ImageUtils.download as the context for loading avatars.
	 */
	private NewBabyAttendanceActivity mContext;
	/**
	 * Reassigned on every getView call; it only holds the holder of the row being bound at that
	 * moment.
	 */
	private MyViewHolder holder;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            mContext属于Activity
	 */
	public NewBabyAttendanceAdapter(Context context,
			NewBabyAttendanceActivity activity,
			List<AttendanceDataModel> list) {
		mInflater = LayoutInflater.from(context);

		this.mContext = activity;
		this.mlList = list;
	}

	/**
	 * 清空并刷新adapter
	 */
	public void clear() {
		mlList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mlList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record, so callers that need the AttendanceDataModel must
		// index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// This new holder is kept only when a row is inflated below; for a recycled row it is
		// replaced by the one stored in the tag.
		holder = new MyViewHolder();
		// ①这里做了缓存处理,初始化条目对应的View
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.listitem_new_baby_attendance, null);

			// ③为ViewHolder设置一些控件
			holder.iv_baby_attendance = (ImageView) convertView
					.findViewById(R.id.iv_baby_attendance);
			holder.iv_baby_state = (ImageView) convertView
					.findViewById(R.id.iv_baby_state);
			holder.iv_baby_qingjia = (ImageView) convertView
					.findViewById(R.id.iv_baby_qingjia);
			holder.tv_baby_name = (TextView) convertView
					.findViewById(R.id.tv_baby_name);
			holder.tv_parktime_title = (TextView) convertView
					.findViewById(R.id.tv_parktime_title);
			holder.tv_parktime = (TextView) convertView
					.findViewById(R.id.tv_parktime);
			holder.tv_from_parktime_title = (TextView) convertView
					.findViewById(R.id.tv_from_parktime_title);
			holder.tv_from_parktime = (TextView) convertView
					.findViewById(R.id.tv_from_parktime);

			// 设置tag
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder stored when it was inflated, so findViewById runs
			// once per row view.
			holder = (MyViewHolder) convertView.getTag();
		}

		AttendanceDataModel model = mlList.get(position);
		
		// getInfo() is dereferenced without a check, so each record needs a non-null info object;
		// a null or empty avatar URL falls back to the no-avatar drawable.
		String ImageUrl = mlList.get(position).getInfo().getImageUrl();

		if (ImageUrl != null && !ImageUrl.equals("")) {
			ImageUtils.download(mContext, ImageUrl, holder.iv_baby_attendance);
		} else // 没有头像地址，展示无头像
		{
			holder.iv_baby_attendance
					.setImageResource(R.drawable.img_wutouxiang);
		}
		
		// Statuses "2", "3" and "4" each show the leave badge with its own drawable, and any other
		// status hides it. equals is called on the value, so a null status throws.
		String baby_qingjia = model.AttendancegetStatus();
		if (baby_qingjia.equals("2")) {
			holder.iv_baby_qingjia.setVisibility(View.VISIBLE);
			holder.iv_baby_qingjia.setImageResource(R.drawable.quantianqingjia);
		} else if (baby_qingjia.equals("3")) {
			holder.iv_baby_qingjia.setVisibility(View.VISIBLE);
			holder.iv_baby_qingjia.setImageResource(R.drawable.shangwuqingjia);
		} else if (baby_qingjia.equals("4")) {
			holder.iv_baby_qingjia.setVisibility(View.VISIBLE);
			holder.iv_baby_qingjia.setImageResource(R.drawable.xiawuqingjia);
		} else {
			holder.iv_baby_qingjia.setVisibility(View.GONE);
		}
		// A null or empty health code hides the icon, as does "0", and "1" to "10" each pick a
		// drawable. Any other non-empty code sets nothing, so the icon keeps the visibility and
		// image from the row's previous binding.
		String baby_state = model.getHealth();

		if (!TextUtils.isEmpty(baby_state)) {
			if (baby_state.equals("0")) {
				holder.iv_baby_state.setVisibility(View.GONE);
			} else if (baby_state.equals("1")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.hongyan);
			} else if (baby_state.equals("2")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.fuxie);
			} else if (baby_state.equals("3")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.zhijia);
			} else if (baby_state.equals("4")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.pizhen);
			} else if (baby_state.equals("5")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.liuti);
			} else if (baby_state.equals("6")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.houyan);
			} else if (baby_state.equals("7")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.kesou);
			} else if (baby_state.equals("8")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.fuyao);
			} else if (baby_state.equals("9")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.daihui);
			} else if (baby_state.equals("10")) {
				holder.iv_baby_state.setVisibility(View.VISIBLE);
				holder.iv_baby_state.setImageResource(R.drawable.zhongdianguancha);
			}
		} else {
			holder.iv_baby_state.setVisibility(View.GONE);
		}
		holder.tv_baby_name.setText(model.getInfo().getStaffRealName());

		// With no attendance card number, the title shows the card-not-bound message and the three
		// time views are hidden.
		String bind_type = model.getInfo().getAttendanceCard();
		if (bind_type != null && !bind_type.equals("")) {

			// Both times are compared with equals further down, so each must be non-null; an empty
			// comeTime means the baby has not checked in yet.
			String comeTime = model.getComeTime();
			String leftTime = model.getLeftTime();
			Log.i("zy_code", "leftTime = " + leftTime);
			Log.i("zy_code", "comeTime = " + comeTime);
			// Example: a non-empty comeTime with an empty leftTime shows the arrival label and
			// time and hides the leave line; once leftTime is non-empty, both lines show.
			if (!comeTime.equals("")) {
				if (leftTime.equals("")) {
					holder.tv_parktime_title.setText("入园时间:");
					holder.tv_parktime.setText(comeTime);
				} else {
					holder.tv_parktime_title.setText("入园时间:");
					holder.tv_parktime.setText(comeTime);
				}
				holder.tv_parktime.setVisibility(View.VISIBLE);
				holder.tv_from_parktime_title.setVisibility(View.VISIBLE);
				holder.tv_from_parktime.setVisibility(View.VISIBLE);
				// The second line appears only once a leave time is recorded, and then shows
				// leftTime.
				if (!leftTime.equals("")) {
					holder.tv_from_parktime.setText(leftTime);
					holder.tv_from_parktime_title.setVisibility(View.VISIBLE);
					holder.tv_from_parktime.setVisibility(View.VISIBLE);

				}
				else {
					holder.tv_from_parktime_title.setVisibility(View.GONE);
					holder.tv_from_parktime.setVisibility(View.GONE);
				}
			} else {
				// The title view is never hidden in any branch; each branch only rewrites its
				// text, so it always shows either the arrival label or a message.
				holder.tv_parktime_title.setText("该宝宝今天还没有打卡哦~! ");
				holder.tv_parktime.setVisibility(View.GONE);
				holder.tv_from_parktime_title.setVisibility(View.GONE);
				holder.tv_from_parktime.setVisibility(View.GONE);
			}
		} else {
			holder.tv_parktime_title.setText("该宝宝暂未绑定考勤卡");
			holder.tv_parktime.setVisibility(View.GONE);
			holder.tv_from_parktime_title.setVisibility(View.GONE);
			holder.tv_from_parktime.setVisibility(View.GONE);
		}

		return convertView;
	}

}
