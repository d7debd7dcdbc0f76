/*
 * Shows a bottom sheet from the image share layout. Its only wired behaviour is closing when the
 * parent view is tapped, and it offers no listener, so other controls in that layout get no click
 * handling here.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.velnono.mobile.R;

public class ShareImagPopupWindow extends BottomSheetDialog implements View.OnClickListener {
	private Context mContext;
	private View mContentView;

	public ShareImagPopupWindow(Context context) {
		super(context);
		this.mContext = context;
		initPopViews();
		initViews();
	}

	private void initViews() {
		View bgParent = mContentView.findViewById(R.id.parent);
		bgParent.setOnClickListener(this);
	}

	private void initPopViews() {
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.image_share_popupwindows, null);
		setContentView(mContentView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.parent:
				dismiss();
				break;
			default:
				break;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
