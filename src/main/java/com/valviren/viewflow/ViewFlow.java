/*
 * Shows a single child view, built by the adapter for the selected position, that fills the whole
 * widget. setAdapter stores the adapter and count, drops the current child and resets the
 * selection to -1. setSelection then builds the view, puts it in place of the old one, records the
 * position and tells the switch listener. Measuring and layout only deal with the child at index
 * 0, so nothing shows until setSelection is called after setAdapter.
 */
package com.valviren.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Shows one item of its adapter at a time; selecting another item tells the switch listener.
 */
public class ViewFlow extends AdapterView<Adapter> {
	private Adapter mAdapter;
	/**
	 * mSelected stays -1 until setSelection runs. mCount can differ from the adapter's own count
	 * when the two-argument setAdapter is used.
	 */
	private int mCount, mSelected = -1;
	private ViewSwitchListener mViewSwitchListener;

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The adapter must not be null, since its count is read at once.
		setAdapter(adapter, adapter.getCount());
	}

	public void setAdapter(Adapter adapter, int count) {
		mAdapter = adapter;
		mCount = count;
		mSelected = -1;
		removeAllViewsInLayout();
	}

	public int getCount() {
		return mCount;
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		mViewSwitchListener = listener;
	}

	@Override
	public View getSelectedView() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	public void setSelection(int position) {
		// Passes null as convertView, so the adapter builds a new view on every selection.
		// mAdapter must already be set.
		View view = mAdapter.getView(position, null, this);
		removeAllViewsInLayout();
		addViewInLayout(view, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mSelected = position;
		requestLayout();
		// The listener runs after the new view is in place, so getSelectedView already returns it.
		if (mViewSwitchListener != null)
			mViewSwitchListener.onSwitched(view, mSelected);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() > 0)
			getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The child fills the widget's own bounds, from 0,0 to its width and height.
		if (getChildCount() > 0)
			getChildAt(0).layout(0, 0, right - left, bottom - top);
	}
}
