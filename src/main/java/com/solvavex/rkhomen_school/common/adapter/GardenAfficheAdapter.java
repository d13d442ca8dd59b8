package com.solvavex.rkhomen_school.common.adapter;

import android.content.Context;

import com.solvavex.rkhomen_school.json.bean.GardenNoticeInfo;
import com.solvavex.rkhomen_school.ui.GardenAfficheActivity;

import java.util.List;

/** The rows of GardenAfficheActivity: one garden notice each, shown as AgentNoticeAdapter shows them. */
public class GardenAfficheAdapter extends AgentNoticeAdapter {

	public GardenAfficheAdapter(Context context, GardenAfficheActivity activity, List<GardenNoticeInfo> list) {
		super(context, activity, list);
	}

	/** Empties the list and refreshes the rows. */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}
}
