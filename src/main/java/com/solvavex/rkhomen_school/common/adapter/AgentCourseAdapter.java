package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.json.bean.GardenActivitiesInfo_z;
import com.solvavex.rkhomen_school.ui.AgentCourseActivity;

import java.util.List;

/**
 * The course rows of AgentCourseActivity: the course title, its type name and the type's image.
 * The type, image and daili lists are index-aligned with the courses.
 */
public class AgentCourseAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<GardenActivitiesInfo_z> mList;
	private List<String> mTypes;
	private List<String> mImages;
	private List<String> mDaili;
	/** Whether agent ("daili") courses open; garden courses always do. */
	private boolean canTiaozhuan;

	public AgentCourseAdapter(Context context, AgentCourseActivity activity,
			List<GardenActivitiesInfo_z> list, List<String> types, List<String> images,
			List<String> daili, boolean canTiaozhuan) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mList = list;
		mTypes = types;
		mImages = images;
		mDaili = daili;
		this.canTiaozhuan = canTiaozhuan;
	}

	public void setCanTiaozhuan(boolean canTiaozhuan) {
		this.canTiaozhuan = canTiaozhuan;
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
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return canTiaozhuan || !"daili".equals(mDaili.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_agent_course, null);
			holder = new MyViewHolder();
			holder.img_agent_course = (ImageView) convertView.findViewById(R.id.img_agent_course_item);
			holder.text_agent_course_title = (TextView) convertView.findViewById(R.id.text_agent_course_item_title);
			holder.text_agent_course_type = (TextView) convertView.findViewById(R.id.text_agent_course_item_type);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		holder.text_agent_course_title.setText(mList.get(position).getArticleTitle());
		holder.text_agent_course_type.setText(mTypes.get(position));
		holder.img_agent_course.setImageDrawable(null);
		String url = mImages.get(position);
		if (url != null && !url.isEmpty())
			ImageUtils.download(mContext, url, holder.img_agent_course);
		return convertView;
	}
}
