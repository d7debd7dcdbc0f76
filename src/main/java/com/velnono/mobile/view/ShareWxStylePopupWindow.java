/*
 * Shows a bottom sheet with two share choices, share_xcx and share_hb, and reports the tapped one
 * through SelectWXWindowListener. Inflation runs before view wiring because initViews reads
 * mContentView. Each choice calls the listener, if one is set, and then dismisses. A tap on the
 * parent area only dismisses.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnono.mobile.R;

public class ShareWxStylePopupWindow extends BottomSheetDialog implements View.OnClickListener {
	private Context mContext;
	private View mContentView;


	/**
	 * Null until setOnSelectImagWindowListener is called. Until then, both choices just close the
	 * sheet.
	 */
	SelectWXWindowListener onSelectImagWindowListener;

	public ShareWxStylePopupWindow(Context context) {
		super(context);
		this.mContext = context;
		initPopViews();
		initViews();
	}

	private void initViews() {
		TextView itemPopupwindowsCamera = (TextView) mContentView.findViewById(R.id.share_xcx);
		TextView itemPopupwindowsPhoto = (TextView) mContentView.findViewById(R.id.share_hb);
		View bgParent = mContentView.findViewById(R.id.parent);
		bgParent.setOnClickListener(this);
		itemPopupwindowsCamera.setOnClickListener(this);
		itemPopupwindowsPhoto.setOnClickListener(this);
	}

	private void initPopViews() {
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.share_style_popupwindows, null);
		setContentView(mContentView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.parent:
				dismiss();
				break;
			// Callbacks get the sheet before dismiss runs, so they can still use it while it is
			// showing.
			case R.id.share_xcx:
				if (onSelectImagWindowListener != null)
					onSelectImagWindowListener.onXCXClick(this);
				dismiss();
				break;
			case R.id.share_hb:
				if (onSelectImagWindowListener != null)
					onSelectImagWindowListener.onHBClick(this);
				dismiss();
				break;

			default:
				break;
		}
	}

	public void setOnSelectImagWindowListener(SelectWXWindowListener onSelectImagWindowListener) {
		this.onSelectImagWindowListener = onSelectImagWindowListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public interface SelectWXWindowListener {
		void onXCXClick(ShareWxStylePopupWindow popupWindos);

		void onHBClick(ShareWxStylePopupWindow popupWindow);

	}
}
