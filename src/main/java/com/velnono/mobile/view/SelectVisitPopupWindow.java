/*
 * Shows a bottom sheet with a phone row, a wx row and a cancel control. The constructor inflates
 * the layout before wiring views because initViews reads mContentView. A tap on either row goes to
 * the listener set through setOnSelectImagWindowListener, and every tap the sheet handles ends by
 * dismissing it.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.velnono.mobile.R;
import com.velnono.mobile.utils.Utils;

public class SelectVisitPopupWindow extends BottomSheetDialog implements View.OnClickListener {
	private Context mContext;
	private View mContentView;
	String phone;

	/**
	 * Stays null until setOnSelectImagWindowListener is called. While it is null, the tel and wx
	 * rows still dismiss the sheet but notify no one.
	 */
	SelectVisitPopupWindowListener onSelectImagWindowListener;

	public SelectVisitPopupWindow(Context context, String phone) {
		super(context);
		this.mContext = context;
		this.phone=phone;
		initPopViews();
		initViews();
	}

	private void initViews() {
		View itemPopupwindowsCamera = mContentView.findViewById(R.id.tel_layout);
		View itemPopupwindowsPhoto = mContentView.findViewById(R.id.wx_layout);
		View top_lines = mContentView.findViewById(R.id.top_lines);
		View btnCancel = mContentView.findViewById(R.id.cancel);
		RelativeLayout bgParent = (RelativeLayout) mContentView.findViewById(R.id.parent);

		// The phone row and top_lines share one condition. Both appear when phone passes
		// Utils.notNull, and both are gone otherwise.
		itemPopupwindowsCamera.setVisibility(Utils.notNull(phone)?View.VISIBLE:View.GONE);
		top_lines.setVisibility(!Utils.notNull(phone)?View.GONE:View.VISIBLE);
		bgParent.setOnClickListener(this);
		itemPopupwindowsPhoto.setOnClickListener(this);
		itemPopupwindowsCamera.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	private void initPopViews() {
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.selecte_visit_popupwindows, null);
		setContentView(mContentView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// A tap on the outer parent area acts like cancel.
			case R.id.parent:
			case R.id.cancel:
				dismiss();
				break;
			case R.id.tel_layout:
				// The listener runs before dismiss, so it gets the sheet while it is still
				// showing.
				if (onSelectImagWindowListener != null)
					onSelectImagWindowListener.onTelClick(this);
				dismiss();
				break;
			case R.id.wx_layout:
				if (onSelectImagWindowListener != null)
					onSelectImagWindowListener.onWxClick(this);
				dismiss();
				break;
			default:
				break;
		}
	}

	public SelectVisitPopupWindowListener getOnSelectImagWindowListener() {
		return onSelectImagWindowListener;
	}

	public void setOnSelectImagWindowListener(SelectVisitPopupWindowListener onSelectImagWindowListener) {
		this.onSelectImagWindowListener = onSelectImagWindowListener;
	}


	public interface SelectVisitPopupWindowListener {
		void onWxClick(SelectVisitPopupWindow popupWindos);
		void onTelClick(SelectVisitPopupWindow popupWindos);
	}
}
