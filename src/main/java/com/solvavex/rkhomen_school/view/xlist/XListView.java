/*
 * A ListView that adds a pull-to-refresh header and a click-to-load footer and reports both to an
 * IXListViewListener. Touch events drive the header: a drag from the top past the threshold, then
 * released, calls onRefresh. A footer click calls onLoadMore. The refreshing and loading flags
 * block repeats until the owner calls stopRefresh or stopLoadMore.
 */
package com.solvavex.rkhomen_school.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a header row (pull it down and let go to refresh) and a footer row (click it to
 * load more). The header counts as position 0 of the items.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerText;
	private final TextView footerText;
	/**
	 * Drag distance in pixels needed to trigger a refresh: 60 dp, for example 120 px at density
	 * 2.0.
	 */
	private final int threshold;
	private IXListViewListener listener;
	/**
	 * Refresh and load start enabled; refreshing and loading are set when a request begins and
	 * cleared only by the stop methods.
	 */
	private boolean refreshEnabled = true, loadEnabled = true, refreshing, loading;
	/**
	 * -1 means no gesture is being tracked; otherwise it holds the raw screen Y of the drag's
	 * start.
	 */
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerText = row(context, "下拉刷新");
		FrameLayout header = new FrameLayout(context);
		header.addView(headerText);
		// Because the header is always item 0, getFirstVisiblePosition() equals 0 exactly when the
		// header row is on screen.
		addHeaderView(header, null, false);
		footerText = row(context, "加载更多");
		FrameLayout footer = new FrameLayout(context);
		footer.addView(footerText);
		addFooterView(footer, null, false);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click while disabled, while already loading or with no listener does nothing.
				if (loadEnabled && !loading && listener != null) {
					loading = true;
					footerText.setText("正在加载…");
					listener.onLoadMore();
				}
			}
		});
	}

	/**
	 * Builds a centred text row padded 12 dp above and below, scaled by the screen density.
	 */
	private static TextView row(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, pad, 0, pad);
		return view;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		// Only the text is hidden; the header's FrameLayout stays in the list as item 0.
		headerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	/**
	 * The owner must call this when its refresh ends; until then further pulls are ignored.
	 */
	public void stopRefresh() {
		refreshing = false;
		headerText.setText("下拉刷新");
	}

	/**
	 * The owner must call this when loading ends, or later footer clicks are ignored.
	 */
	public void stopLoadMore() {
		loading = false;
		footerText.setText("加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This is checked for each event, so a pull counts only while the header is the first
		// visible row and no refresh is running.
		boolean canPull = refreshEnabled && !refreshing && getFirstVisiblePosition() == 0;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A MOVE with no recorded DOWN starts tracking from this point.
			if (downY < 0)
				downY = ev.getRawY();
			if (canPull)
				headerText.setText(ev.getRawY() - downY > threshold ? "松开刷新" : "下拉刷新");
			break;
		case MotionEvent.ACTION_UP:
			// The distance is measured again at release, so letting go below the threshold does
			// nothing.
			if (canPull && downY >= 0 && ev.getRawY() - downY > threshold && listener != null) {
				refreshing = true;
				headerText.setText("正在刷新…");
				listener.onRefresh();
			}
			// Resetting to -1 makes the next gesture start fresh.
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled drag restores the pull text unless a refresh has already started.
			if (!refreshing)
				headerText.setText("下拉刷新");
			downY = -1;
			break;
		}
		// The event is always passed on, so normal scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}
}
