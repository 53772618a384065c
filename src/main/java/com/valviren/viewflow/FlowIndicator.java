/*
 * Contract for an indicator that tracks a ViewFlow's view switches and scroll offsets.
 */
package com.valviren.viewflow;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	public void setViewFlow(ViewFlow view);
    public void onScrolled(int horizontalOffset, int verticalOffset, int oldHorizontalOffset, int oldVerticalOffset);
}
