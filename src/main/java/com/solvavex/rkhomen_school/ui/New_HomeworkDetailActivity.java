/*
 * Displays one homework, its title, author, time, text and optional picture, all taken from intent
 * extras, and lets the user expand or collapse its replies. onCreate builds the views first, then
 * reads the extras and fills the views in a runnable posted to the main thread. Pressing the open
 * button requests up to 100 replies for HomeworkAccount. The ACTION_HOMEWORK_OPEN_REPLY result
 * refreshes the stored license code and binds a MyAdapter, which puts the replies into the shared
 * list field that onItemClick also reads, so row positions line up. Tapping a reply opens
 * HomeworkDetailActivity with that reply's comment account. The back key and the left button open
 * HomeworkActivity and finish this one.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.find.tools.ListviewForScroll;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReply;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReplyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one homework taken from intent extras. Replies are loaded only when the open button is
 * pressed, and arrive as ACTION_HOMEWORK_OPEN_REPLY.
 */
public class New_HomeworkDetailActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener, AdapterView.OnItemClickListener,View.OnClickListener{
	/* 作业回复列表 */
	public List<HomeWorkReplyInfo> list = new ArrayList<HomeWorkReplyInfo>();
	/* 图片路径数组 */
	private String[] Image;
	/**
	 * Backed by the "saveUserTeacher" preferences. It holds the license code sent with each
	 * request, the current homework comment account and the picture URL passed to
	 * ShowImageActivity.
	 */
	private SharePreferenceUtil sharePreferenceUtil;
	private Button btn_qinzizuoye_open_reply;
	private Button btn_qinzizuoye_close_reply;
	private ListviewForScroll listView_qinzizuoye;
	private TextView tv_agent_title;//标题
	private TextView tv_agent_notice_user;//作者
	private TextView tv_agent_notice_time;//时间
	private TextView tv_agent_notice_detail_content;//公告详情
	private ImageView iv_agent_homework_detail_photo;
	private Handler handler;
	/**
	 * Sent as the homework identifier in the reply request made by the open button.
	 */
	private String HomeworkAccount;
	private String nikeName;
	private String homeworkAddDate;
	private String homeworkTitle;
	private String homeworkContent;
	/**
	 * When null or empty, the photo view is hidden instead of downloaded.
	 */
	private String homeworkImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_homework_detail);
		initTopBar();
		InitView();
		// The extras are read after InitView, which has already created handler. The runnable
		// posted below needs that handler, and it reads these fields only later, when it runs.
		Intent intent=this.getIntent();
		HomeworkAccount=intent.getStringExtra("HomeworkAccount");
		nikeName=intent.getStringExtra("getNikeName");
		homeworkAddDate=intent.getStringExtra("getAddDate");
		homeworkTitle=intent.getStringExtra("getHomeworkTitle");
		homeworkContent=intent.getStringExtra("getHomework");
		homeworkImage=intent.getStringExtra("getHomeworkImage");
	handler.post(new Runnable() {
			
			@Override
			public void run() {
			tv_agent_title.setText(homeworkTitle);
			tv_agent_notice_user.setText(nikeName);
			tv_agent_notice_time.setText(setDate(homeworkAddDate));
			tv_agent_notice_detail_content.setText(homeworkContent);
			
			// A picture URL makes the photo visible and starts ImageUtils.download into it.
			// Otherwise the photo is removed from the layout with GONE.
			if (homeworkImage != null && !homeworkImage.equals("")) {
				iv_agent_homework_detail_photo.setVisibility(View.VISIBLE);
				ImageUtils.download(getApplicationContext(), homeworkImage,
						iv_agent_homework_detail_photo);
				} else {
					iv_agent_homework_detail_photo.setVisibility(View.GONE);
					}
			}
		});
	}
	//封装获取时间的方法
	private String setDate(String string){
		// Cuts the first 6 and the last 7 characters and parses the rest as a long. For
		// "/Date(1400000000000+0800)/" that leaves 1400000000000, which Utils.formatDate then
		// formats. A null string throws NullPointerException, a string shorter than 13 characters
		// throws StringIndexOutOfBoundsException, and non-digits in the middle throw
		// NumberFormatException.
		Long timestamp = Long.valueOf(string.substring(6,string.length() - 7));
		return Utils.formatDate(timestamp);
	}
	//页面初始化
	private void initTopBar() {
		// Three views are passed, with btn_right set to GONE. The menu drawable is supplied even
		// though that button stays hidden.
		TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title),
	                                           findViewById(R.id.btn_left),
	                                           findViewById(R.id.btn_right) },
	                                             new int[] { View.VISIBLE, View.VISIBLE, View.GONE },
				getString(R.string.homework),
				R.drawable.img_back,
				R.drawable.img_menu,
				1,
				5);
	}

	private void InitView() {
		btn_qinzizuoye_open_reply = (Button) this
				.findViewById(R.id.btn_qinzizuoye_open_reply);
		btn_qinzizuoye_close_reply = (Button) this
				.findViewById(R.id.btn_qinzizuoye_close_reply);
		listView_qinzizuoye = (ListviewForScroll) this
				.findViewById(R.id.listView_qinzizuoye);
		// The activity itself handles both the reply-row taps and the button clicks, dispatching
		// them by view id in onClick.
		listView_qinzizuoye.setOnItemClickListener(this);
		btn_qinzizuoye_open_reply.setOnClickListener(this);
		btn_qinzizuoye_close_reply.setOnClickListener(this);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
					"saveUserTeacher");
			
			tv_agent_title = (TextView) findViewById(R.id.tv_agent_title);
			tv_agent_notice_user=(TextView)findViewById(R.id.tv_agent_notice_user);
			tv_agent_notice_time=(TextView)findViewById(R.id.tv_agent_notice_time);
			tv_agent_notice_detail_content=(TextView)findViewById(R.id.tv_agent_notice_detail_content);
			iv_agent_homework_detail_photo=(ImageView)findViewById(R.id.iv_agent_homework_detail_photo);
			handler=new Handler();
			findViewById(R.id.btn_right).setOnClickListener(this);
			findViewById(R.id.btn_left).setOnClickListener(this);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// 加载作业回复
		case HomeAPI.ACTION_HOMEWORK_OPEN_REPLY:
			// 显示信息结果
			HomeWorkReply reply = (HomeWorkReply) obj;
			String authorCode1 = reply.getMyStatus().getUserAuthCode();
			// Same license-code refresh as the comment result below: a non-empty returned code
			// that differs from the stored one replaces it, and a null or empty code leaves the
			// stored value alone.
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(authorCode1)) {
				if (!TextUtils.isEmpty(authorCode1)) {
					sharePreferenceUtil.setLicenseCode(authorCode1);
				}
			}
			// A data status of 300 shows DialogUtil's dialog, but the reply table below is still
			// processed.
			if (reply.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}

			
			// With no replies, only a toast appears. The list's visibility is left as it was, so
			// after a close it stays hidden.
			if (reply.getMyTable() != null && reply.getMyTable().size() != 0) {
				
				listView_qinzizuoye.setVisibility(View.VISIBLE);
				
				// Building the adapter replaces the activity's list field with these replies.
				MyAdapter adapter = new MyAdapter(this, reply.getMyTable());
				listView_qinzizuoye.setAdapter(adapter);
			} else {
				Toast.makeText(getApplicationContext(), "还没有宝宝提交作业哦~",Toast.LENGTH_SHORT).show();
			}
			break;
		case HomeAPI.ACTION_ADD_REPLYCOMMENT_HOMEWORK:
			Comment pinglun = (Comment) obj;
			String authorCode2 = pinglun.getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(authorCode2)) {
				if (!TextUtils.isEmpty(authorCode2)) {
					sharePreferenceUtil.setLicenseCode(authorCode2);
				}
			}
			// Success is recognised only when the message is exactly "OK". Any other message, null
			// included, takes the else branch and is shown as a toast.
			if ("OK".equals(pinglun.getUserMsg())) {
				Toast.makeText(getApplicationContext(), "评论成功",Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(getApplicationContext(), pinglun.getUserMsg(),Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Network state decides which toast appears. With a connection the server is blamed, and
		// without one a connection failure is reported.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Binds the reply rows. Its data lives in the outer list field rather than in a field of its
	 * own.
	 */
	class MyAdapter extends BaseAdapter {
		/* 声明 */
		private LayoutInflater mInflater = null;
		private MyViewHolder holder;

		public MyAdapter(Context context, List<HomeWorkReplyInfo> replies) {
			this.mInflater = LayoutInflater.from(context);
			// The constructor writes the outer list, so the rows drawn here and the positions used
			// by onItemClick come from the same list.
			list = replies;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			// Rows are reached through list.get(position) directly, so getItem and getItemId are
			// not used to look up data.
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder is created on every call. For a recycled row it is replaced at once by
			// the holder stored in the view's tag.
			holder = new MyViewHolder();
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.list_item_who_commit_homework, null);
				/* 初始化 */
				holder.img_who_commit_head = (ImageView) convertView
						.findViewById(R.id.img_who_commit_head);
				holder.text_who_commit_name = (TextView) convertView
						.findViewById(R.id.text_who_commit_name);
				holder.text_who_commit_content = (TextView) convertView
						.findViewById(R.id.text_who_commit_content);
				holder.text_who_commit_time = (TextView) convertView
						.findViewById(R.id.text_who_commit_time);
				// 图片框
				holder.gridView_item_qinzizuoye_pictures = (Gallery) New_HomeworkDetailActivity.this
						.findViewById(R.id.gridView_item_qinzizuoye_pictures1);
				/* 键入 */
				convertView.setTag(holder);
			} else {
				holder = (MyViewHolder) convertView.getTag();
			}
			// Every bind writes this row's comment account to preferences, so the stored value
			// belongs to whichever row was drawn last.
			sharePreferenceUtil.setHomework(list.get(position).getCommentAccount());
			String userHead = list.get(position).getFromStaffFace();
			if (!TextUtils.isEmpty(userHead)) {
				ImageUtils.download(getApplicationContext(), userHead,
						holder.img_who_commit_head);
			} else {
				// Rows without a face URL show the pic_dir drawable instead.
				holder.img_who_commit_head.setImageResource(R.drawable.pic_dir);
			}
			String userName = list.get(position).getFromRealName();
			if (!TextUtils.isEmpty(userName)) {
				holder.text_who_commit_name.setText(userName);
			}else {
				holder.text_who_commit_name.setText("");
			}
			
			holder.text_who_commit_content.setText(list.get(position).getComment());
			String addDate = list.get(position).getAddDate();
			// Parsed the same way as the outer setDate: 6 characters cut from the front and 7 from
			// the end, so the same exceptions apply to short or non-numeric dates.
			Long timestamp = Long.valueOf(addDate.substring(6, addDate.length() - 7));
			String time = Utils.formatDate(timestamp);

			holder.text_who_commit_time.setText(time);
			return convertView;
		}
		/** gridview的图片点击看大监听器 */
		class ItemClickListener implements AdapterView.OnItemClickListener {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				sharePreferenceUtil.setPictureUrl(Image[position]);
				/* 传递 */
				Intent i = new Intent();
				/* 设置要传递类 */
				i.setClass(New_HomeworkDetailActivity.this,
						ShowImageActivity.class);
				/* 开启 */
				startActivity(i);
			}
		}
		
	}

	/** 适配器获取外网图片 */
	class ImageAdapter extends BaseAdapter {
		private Context mContext;
		private String[] mImg;

		/* 构造函数 */
		public ImageAdapter(Context context, String[] img) {
			super();
			mContext = context;
			mImg = img;
		}

		/* 计数获取内容 */
		public int getCount() {
			return mImg.length;
		}

		/* 得到数据项 */
		public Object getItem(int position) {
			return position;
		}

		/* 得到项ID */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(mContext);
			try {
				ImageUtils.download(mContext, mImg[position], imageView);
			} catch (Exception e) {
				Log.i("yichang:", e.getMessage());
			}
			// 设置其参数
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 设置其位置
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					200, LinearLayout.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(new Gallery.LayoutParams(mParams));
			return imageView;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key takes the same path as the left button, and the event still reaches the
			// superclass afterwards.
			backButtonClicked();
		}
		return super.onKeyDown(keyCode, event);
	}
	private void backButtonClicked() {
		Intent myIntent = new Intent(this, HomeworkActivity.class);
		startActivity(myIntent);
		this.finish();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent =new Intent();
		intent.setClass(New_HomeworkDetailActivity.this, HomeworkDetailActivity.class);
		sharePreferenceUtil.getHomework();
		// Both the stored homework account and the CommentAccount extra are set from the tapped
		// row before HomeworkDetailActivity starts.
		sharePreferenceUtil.setHomework(list.get(position).getCommentAccount());
		intent.putExtra("CommentAccount",list.get(position).getCommentAccount());
		startActivity(intent);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_qinzizuoye_open_reply:
			// The open button hides itself and shows the close button. Each press sends a fresh
			// request, so reopening reloads the replies.
			btn_qinzizuoye_open_reply.setVisibility(View.GONE);
			btn_qinzizuoye_close_reply.setVisibility(View.VISIBLE);
			// This is the only place replies are requested. The result arrives as
			// ACTION_HOMEWORK_OPEN_REPLY.
			HomeAPI.homeworkOpenReply(getApplicationContext(), this, sharePreferenceUtil.getLicenseCode(), "1", "100", null, null,HomeworkAccount, null);
			break;
		case R.id.btn_qinzizuoye_close_reply:
			btn_qinzizuoye_open_reply.setVisibility(View.VISIBLE);
			btn_qinzizuoye_close_reply.setVisibility(View.GONE);
			// Closing only hides the list. The adapter and its replies stay in place until the
			// next open result replaces them.
			listView_qinzizuoye.setVisibility(View.GONE);
			break;
		case R.id.btn_left:
			backButtonClicked();
			break;
		}
	}
}
