/*
 * Lets the user create a garden album by title, or upload previously picked local pictures into an
 * album. Without a "FROM" extra of "1" or "2", the right top-bar button sends the create request,
 * and an "OK" reply in onSuccess(int, Object) stores the album account and reveals the
 * local-picture button. With "FROM" set to "1" or "2", a ";"-joined path list from preferences
 * fills the grid, and commit compresses and uploads each file. The XML reply handled by
 * onSuccess(Context, Object) then triggers HomeAPI.uploadImages. The static TAG, title and
 * albumAccount outlive the instance, and TAG is cleared in onDestroy.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.Session;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.ApiResponseFactory;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.ImageCompress;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.UploadUtilsAsync;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.common.utils.XmlElement;
import com.solvavex.rkhomen_school.json.bean.Comment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 创建或添加相册
 */
@SuppressWarnings({ "deprecation", "static-access" })
public class AddGardenAlbumActivity extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener, UploadUtilsAsync.ImageRequestListener {

	// The local-picture button becomes visible only after an "OK" create reply; the commit button
	// becomes visible in upload mode.
	private Button btn_add_class_affiche_now,/*本地图片*/
	btn_add_class_affiche_commit;/*上传图片的提交按钮*/
	private EditText edit_add_class_album_title;/*填写标题*/
	private GridView gridView_add_class_album_pictures;/*放置图片的GridView*/
	private RelativeLayout RelativeLayout;
	private RelativeLayout RelativeLayout_2;
	private View view3;
	private TextView text_add_class_album_title;
	// Picked image paths split on ";" from preferences; stays null unless entered in upload mode
	// with a non-empty stored string, and it sizes both the grid and the upload completion check.
	private String[] path;
	private SharePreferenceUtil sharePreferenceUtil;
	/**判断从何处进入的该页面*/
	private static String TAG = null;
	/**相册名称*/
	private static String title = null;
	// Set from the create reply's data account and used by uploads when TAG is not "2"; being
	// static, it outlives this instance within the process.
	private static String albumAccount = null;
	/**判断图片数量*/
	private int uploadedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_class_album);
		// The "saveUserTeacher" preferences supply the license code, accounts and image path that
		// every request below reads.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		edit_add_class_album_title = (EditText) findViewById(R.id.edit_add_class_album_title);
		gridView_add_class_album_pictures = (GridView) findViewById(R.id.gridView_add_class_album_pictures);
		text_add_class_album_title = (TextView) findViewById(R.id.text_add_class_album_title);
		RelativeLayout_2 = (RelativeLayout) findViewById(R.id.RelativeLayout_2);
		view3 = findViewById(R.id.view3);
		btn_add_class_affiche_now = (Button) findViewById(R.id.btn_add_class_affiche_now);
		btn_add_class_affiche_commit = (Button) findViewById(R.id.btn_add_class_affiche_commit);
		RelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout);
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		btn_add_class_affiche_now.setOnClickListener(this);
		btn_add_class_affiche_commit.setOnClickListener(this);

		// Only "1" or "2" switches to upload mode; any other value, or none, keeps the create
		// layout and leaves TAG untouched.
		String id = getIntent().getStringExtra("FROM");
		if(!TextUtils.isEmpty(id)) {
			if("1".equals(id) || "2".equals(id)) {
				this.TAG = id; 
				RelativeLayout.setVisibility(View.GONE);
				RelativeLayout_2.setVisibility(View.VISIBLE);
				btn_add_class_affiche_commit.setVisibility(View.VISIBLE);
				// For example, a stored "a.jpg;b.jpg" gives path a length of 2 and a two-cell
				// grid; an empty string leaves path null and sets no adapter.
				String imageUrl = sharePreferenceUtil.getLocalImages();
				if(!TextUtils.isEmpty(imageUrl)) {
					path = imageUrl.split(";");
					MyGridViewAdapter adapter = new MyGridViewAdapter(getApplicationContext());
					gridView_add_class_album_pictures.setAdapter(adapter);
				}
			} 
		}
		// Runs after TAG is assigned because the top-bar layout is chosen from TAG.
		initTopBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static TAG keeps the next instance from inheriting upload mode; the stored
		// image path is cleared as well.
		TAG = null;
		path = null;
		sharePreferenceUtil.setImagePath(null);
	}

	private void initTopBar() {
		// Upload mode shows only the title and back button; create mode adds the right button,
		// which onClick uses to create the album.
		if("1".equals(TAG) || "2".equals(TAG)) {
			TopBar.createTopBar(this,
					new View[] {
							findViewById(R.id.topBar_title),
							findViewById(R.id.btn_left) },
					new int[2], getString(R.string.add_class_album),
					R.drawable.img_back, 0,
					1,0);
		} else {
			TopBar.createTopBar(this,
					new View[] {
							findViewById(R.id.topBar_title),
							findViewById(R.id.btn_left),
							findViewById(R.id.btn_right) },
							new int[3], getString(R.string.create_class_album),
							R.drawable.img_back, R.drawable.img_complete,
							1,4);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens the album list and finishes, yet the event is still handed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent(AddGardenAlbumActivity.this,
					GardenAlbumActivity.class);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backButtonClicked() {
		Intent myIntent = new Intent(AddGardenAlbumActivity.this,
				GardenAlbumActivity.class);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:/*返回*/
			backButtonClicked();
			break;
		case R.id.btn_right:/*创建相册*/
			String title = edit_add_class_album_title.getText().toString();
			// The reply arrives in onSuccess(int, Object) with ACTION_CREATE_GARDEN_ALBUM.
			if(!TextUtils.isEmpty(title)) {//第一步相册名不为空
				/*第一步 创建相册*/
				HomeAPI.createGardenAlbum(
						getApplicationContext(),
						this,
						sharePreferenceUtil.getLicenseCode(), 
						sharePreferenceUtil.getGardenAccount(),
						title);
			} else {
				Toast.makeText(getApplicationContext(), "相册名不能为空哦~~", Toast.LENGTH_SHORT).show();
			}
			break;
		// Finishing here drops this instance, so the created album is remembered only through the
		// static albumAccount and title.
		case R.id.btn_add_class_affiche_now:
			Intent intent = new Intent();
			intent.setClass(this, ImageLoadGardenActivity.class);
			intent.putExtra("type", 1);/*本地加载*/
			startActivity(intent);
			finish();
			break;
		case R.id.btn_add_class_affiche_commit://从班级相册的内部提交该相册进行内部的图片上传
			// The stored image path is emptied right after the tasks start and before any reply
			// arrives; onSuccess(Context, Object) refills it from a reply only while it is empty.
			uploadImages();
			sharePreferenceUtil.setImagePath("");
			break;
		default:
			break;
		}
	}

	/**
	 * 提交该相册内部的图片
	 */
	private void uploadImages() {
		// With picked paths, one upload task starts per path; with none, a single uploadImages
		// request is sent with a null image path.
		if(path != null && path.length > 0) {
			for(int i=0; i<path.length; i++) {
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("authcode", sharePreferenceUtil.getLicenseCode());
				paramMap.put("staffaccount", sharePreferenceUtil.getBabyAccount());
				paramMap.put("imagetype", Utils.getFileType(path[i]));
				paramMap.put("classify", null);
				if (paramMap == null) {
					return;
				}
				Gson gson = new Gson();
				String strJson = gson.toJson(paramMap);
				ImageCompress compress = new ImageCompress();
				ImageCompress.CompressOptions options = new ImageCompress.CompressOptions();
				// Compression is bounded by the screen size in pixels; the uploaded File is the
				// same file name inside Session.PHOTO_DIR.
				options.maxWidth = getWindowManager().getDefaultDisplay().getWidth();
				options.maxHeight = getWindowManager().getDefaultDisplay().getHeight();
				Bitmap bitmap = compress.compressFromUri(this, options, path[i]);
				Utils.saveBitmap2file(bitmap, Utils.getFileName(path[i]));
				if (!Session.PHOTO_DIR.exists()) {
					Session.PHOTO_DIR.mkdirs();// 创立一个目录
				}
				File file = new File(Session.PHOTO_DIR,
						Utils.getFileName(path[i]));// 创建文件
				// A missing file is created empty, and an IOException is only printed while the
				// upload still starts.
				if(!file.exists()) {
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// 开始上传图片
				UploadUtilsAsync imgTask = new UploadUtilsAsync(this, this,
						"http://app1.upload-host.example/UpLoadImageService/updateimage", strJson, file);
				// Each task reports back to this activity, which it receives as its listener.
				imgTask.execute();
			}
		} else {
			Log.i("55" , sharePreferenceUtil.getImagePath());
			
			// The album here is the static albumAccount from the create step.
			HomeAPI.uploadImages(getApplicationContext(), this, 
					sharePreferenceUtil.getLicenseCode(), 
					sharePreferenceUtil.getGardenAccount(),
					sharePreferenceUtil.getClassAccount(), 
					albumAccount, "1", "0", null);
		}
	}

	@Override
	public void onSuccess(Context context, Object obj) {
		String s = String.valueOf(obj);
		try {
			// The reply text is re-encoded as UTF-8 bytes so XmlElement can parse it as a stream.
			InputStream in = new ByteArrayInputStream(s.getBytes("UTF-8"));
			Log.i("in", in.toString());
			try {
				Comment comment = ApiResponseFactory.parseXml(XmlElement.parseXml(in));
				Log.i("comment", comment.toString());
				if (comment == null) {
					return;
				}
				// A reply whose message is not "OK" is dropped without telling the user.
				if (!"OK".equals(comment.getUserMsg())) {
					return;
				} else {
					String author = comment.getUserAuthCode();
					Log.i("author", author);
					// The stored license code is replaced when it is empty or differs from the
					// reply's code, but only by a non-empty code, so an empty reply never wipes
					// it.
					if (TextUtils.isEmpty(sharePreferenceUtil
							.getLicenseCode())
							|| !sharePreferenceUtil.getLicenseCode()
									.equals(author)) {
						if (!TextUtils.isEmpty(author)) {
							sharePreferenceUtil.setLicenseCode(author);
						}
					}
					if(TextUtils.isEmpty(sharePreferenceUtil.getImagePath())) {
						sharePreferenceUtil.setImagePath(comment.getDataAccount());
					}
					// TAG "2" targets the album selected in preferences; any other TAG targets the
					// album created on this screen.
					if("2".equals(TAG)) {
						HomeAPI.uploadImages(getApplicationContext(), this, 
								sharePreferenceUtil.getLicenseCode(), 
								sharePreferenceUtil.getGardenAccount(),
								sharePreferenceUtil.getClassAccount(), 
								sharePreferenceUtil.getSelectAlbum(), "1", "0", sharePreferenceUtil.getImagePath());	
					} else {
						HomeAPI.uploadImages(getApplicationContext(), this, 
								sharePreferenceUtil.getLicenseCode(), 
								sharePreferenceUtil.getGardenAccount(),
								sharePreferenceUtil.getClassAccount(), 
								albumAccount, "1", "0", sharePreferenceUtil.getImagePath());
					}
					sharePreferenceUtil.setImagePath(null);
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Context context, int statusCode) {
		// The network state picks the message: with a network present, the failure is blamed on
		// the server.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 所有的接口请求支持以下2个方法
	 */
	@Override
	public void onSuccess(int method, Object content) {
		// Each case first refreshes the license code the same way as the XML handler, then shows
		// DialogUtil's dialog on data status 300 without stopping.
		switch (method) {
		case HomeAPI.ACTION_CREATE_GARDEN_ALBUM://创建相册的回调
			Comment comment = (Comment)content;
			String author = comment.getUserAuthCode();
			if(TextUtils.isEmpty(sharePreferenceUtil
					.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(author)) {
				if (!TextUtils.isEmpty(author)) {
					sharePreferenceUtil.setLicenseCode(author);
				}
			}
			if(comment.getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}
			String status = comment.getUserMsg();
			if(!TextUtils.isEmpty(status) && "OK".equals(status)) {
				Toast.makeText(getApplicationContext(), "创建成功！", Toast.LENGTH_SHORT).show();
				// Saving the account lets later uploads target the new album; swapping the edit
				// box for text and hiding the right button stops a second creation from this
				// screen.
				albumAccount = comment.getDataAccount();
				String title = edit_add_class_album_title.getText().toString();
				text_add_class_album_title.setVisibility(View.VISIBLE);
				text_add_class_album_title.setText(title);
				edit_add_class_album_title.setVisibility(View.GONE);
				this.title = title;
				btn_add_class_affiche_now.setVisibility(View.VISIBLE);
				findViewById(R.id.btn_right).setVisibility(View.GONE);
			}
			break;
		case HomeAPI.ACTION_UPLOAD_IMAGES://第二步 上传该相册内部的图片
			Comment comment2  = (Comment)content;
			String author2 = comment2.getUserAuthCode();
			if(TextUtils.isEmpty(sharePreferenceUtil
					.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(author2)) {
				if (!TextUtils.isEmpty(author2)) {
					sharePreferenceUtil.setLicenseCode(author2);
				}
			}
			if(comment2.getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}
			String status2 = comment2.getUserMsg();
			if(!TextUtils.isEmpty(status2) && "OK".equals(status2)) {
				// Counts each "OK" ACTION_UPLOAD_IMAGES reply; the page leaves only when the count
				// equals the number of picked paths.
				uploadedCount ++;
				// For example, with three paths the third "OK" reply makes the count 3 and leaves
				// the page; when path is null, this branch never navigates, and the count is never
				// reset.
				if(path != null && path.length == uploadedCount) {
					Toast.makeText(getApplicationContext(), "上传成功！", Toast.LENGTH_SHORT).show();
					backButtonClicked();
				}
			}
			break;
		default:
			break;
		}
	}

	// Failed API requests are ignored here, so a failed create or upload shows nothing.
	@Override
	public void onError(int method, int statusCode) {
	}
	// Reads the outer path array directly; getCount relies on path being non-null, which holds
	// because the adapter is set only after path is assigned.
	class MyGridViewAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		public MyGridViewAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return path.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder is kept in the view's tag, but the picture is decompressed again at
			// screen bounds on every getView call, with no cache.
			Hold hd = new Hold();
			if(convertView == null) {
				convertView = this.inflater.inflate(R.layout.grid_item_class_album_inside_list_item, null);
				hd.imageView = (ImageView) convertView.findViewById(R.id.img_grid_item_class_album_inside_list_item_pic);
				convertView.setTag(hd);
			} else {
				hd = (Hold)convertView.getTag();
			}
			ImageCompress compress = new ImageCompress();
			ImageCompress.CompressOptions options = new ImageCompress.CompressOptions();
			options.maxWidth = getWindowManager().getDefaultDisplay().getWidth();
			options.maxHeight = getWindowManager().getDefaultDisplay().getHeight();
			Bitmap bitmap = compress.compressFromUri(AddGardenAlbumActivity.this, options, path[position]);
			hd.imageView.setImageBitmap(bitmap);
			return convertView;
		}
	}
	// Holds the grid cell's ImageView so recycled cells skip findViewById.
	class Hold {
		public ImageView imageView;
	}
	}
