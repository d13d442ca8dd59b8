package com.solvavex.rkhomen_school.common.utils;

import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The row views the list adapters keep in a row's tag. */
@SuppressWarnings("deprecation")
public class MyViewHolder {
	public ImageView img_personal_center_logo;
	public TextView text_personal_center_title;

	public ImageView img_who_commit_head;
	public TextView text_who_commit_name, text_who_commit_content, text_who_commit_time;
	public Gallery gridView_item_qinzizuoye_pictures;

	public ImageView iv_baby_attendance, iv_baby_state, iv_baby_qingjia;
	public TextView tv_baby_name, tv_parktime_title, tv_parktime, tv_from_parktime_title, tv_from_parktime;

	public RelativeLayout qingjia_relativeLayout, daka_relativeLayout, weidaka_relativeLayout;
	public TextView tv_leavetime, tv_babyname_detail, tv_reason, tv_remarks, tv_punchtheclock_time,
			tv_temperature, tv_Physical_condition;

	public TextView kejianname;

	public TextView text_list_order_title, text_list_order_num, text_list_order_id, text_list_order_time;

	public TextView text_item_homework_title, text_item_homework_teacher, text_item_homework_time;
	public Button btn_item_homework_edit;
	public ImageView img_agent_course;
	public TextView text_agent_course_title, text_agent_course_type;
	public TextView text_notice_title, text_notice_user, text_notice_time, text_notice_content;
	public Button btn_notice_reply;
	public TextView text_class_name, text_class_account;
}
