/*
 * Shows ZY_orderlistInfo records as order rows with a 1-based order label, the product name in
 * title marks, the quantity and the formatted start date. Rows are recycled through a MyViewHolder
 * tag. The list is read directly on every call, so it must be non-null.
 */
package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.ZY_orderlistInfo;
import com.solvavex.rkhomen_school.ui.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	/**
	 * Held by reference; getCount and getView read it on every call.
	 */
	private List<ZY_orderlistInfo> mList;
	private MyViewHolder holder;

	public OrderListAdapter(Context context, List<ZY_orderlistInfo> list) {
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, not throwing, for a position at or past the end; a negative position still
		// reaches List.get and throws.
		return  mList!=null&&position<getCount()?mList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new MyViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_order_list, null);
			holder.text_list_order_title = (TextView) convertView
					.findViewById(R.id.text_list_orde_item_order_title);
			holder.text_list_order_num = (TextView) convertView
					.findViewById(R.id.text_list_orde_item_order_num);
			holder.text_list_order_id = (TextView) convertView
					.findViewById(R.id.text_list_orde_item_order_id);
			holder.text_list_order_time = (TextView) convertView
					.findViewById(R.id.text_list_orde_item_order_time);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		// Labels use position + 1, so the first row reads as order 1.
		int id = position + 1;
		holder.text_list_order_id.setText("订单" + id);
		holder.text_list_order_title
				.setText("《" + mList.get(position).getProductName() + "》");
		holder.text_list_order_num.setText("商品数量："
				+ mList.get(position).getProductNum() + "件");

		// Cuts 6 characters from the front and 7 from the end and parses the middle as a Long. A
		// null date throws here, and a string shorter than 14 characters leaves nothing to parse
		// and throws.
		int size = mList.get(position).getFromDate().length();
		Long timeL = Long.valueOf(
				mList.get(position).getFromDate().substring(6, size - 7));

		// Only the date part is shown, through formatDate.
		String time1 = Utils.formatDate(timeL);
		holder.text_list_order_time.setText("订单日期：" + time1);

		return convertView;
	}
}
