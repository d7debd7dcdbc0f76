/*
 * Static helpers for screen code. Most look up a child view by id under a given root and set its
 * image, background, text colour, text, visibility, enabled state or click listener, doing nothing
 * when the view or the input is null. Remote images go through the shared ImageLoader with an
 * option set taken from APP. Local files are decoded through BitmapHelper. The class also builds a
 * list layout animation, binds a TabHelper, and offers checks for a successful TResult and for a
 * stored user.
 */
package com.velnono.mobile.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnono.mobile.R;

import java.io.File;

import com.nostra13.universalimageloader.core.ImageLoader;
import wrishband.rio.core.BaseApplication;
import wrishband.rio.core.U;
import wrishband.rio.helper.BitmapHelper;
import wrishband.rio.utils.TabHelper;

public class T {
	/**
	 * Decodes the file through BitmapHelper and assigns it only when something was decoded, so an
	 * empty or unreadable file leaves the current image in place.
	 */
	public static void setImage(ImageView v, File file) {
		if (U.notNull(v)) {
			BitmapHelper bh = BitmapHelper.open(file);
			if (U.notNull(bh) && !bh.isEmpty()) {
				v.setImageBitmap(bh.get());
			}
		}
	}

	public static void setImage(View view, int id, File file) {
		ImageView v = U.findViewById(view, id);
		if (U.notNull(v)) {
			BitmapHelper bh = BitmapHelper.open(file);
			if (U.notNull(bh) && !bh.isEmpty()) {
				v.setImageBitmap(bh.get());
			}
		}
	}

	public static void setBackground(View view, int id, int res) {
		View v = U.findViewById(view, id);
		if (U.notNull(v)) {
			v.setBackgroundResource(res);
		}
	}

	public static void setTextColor(View view, int id, int color) {
		TextView v = U.findViewById(view, id);
		if (U.notNull(v)) {
			// The color argument is a colour resource id, resolved through the application's
			// resources with no theme, not a packed ARGB value.
			v.setTextColor(ResourcesCompat.getColor(
					BaseApplication.getRes(), color, null));
		}
	}

	public static void setText(View view, int id, String text) {
		TextView v = U.findViewById(view, id);
		if (U.notNull(v)) {
			v.setText(text);
		}
	}

	public static void setImage(View view, int id, String url) {
		// A null url returns before the view is looked up, so the view keeps whatever image it had
		// before.
		if (U.notNull(url)) {
			ImageView v = U.findViewById(view, id);
			if (U.notNull(v)) {
				ImageLoader.getInstance().displayImage(url, v,
						APP.getImageOptions(), null, null);
			}
		}
	}

	public static void setImage(ImageView v, String url) {
		if (U.notNull(v) && U.notNull(url)) {
			ImageLoader.getInstance().displayImage(url, v,
					APP.getImageOptions(), null, null);
		}
	}

	/**
	 * The round value is passed to APP.getImageCiricOptions to get the rounded option set;
	 * otherwise this matches setImage(ImageView, String).
	 */
	public static void setRoundImage(ImageView v, String url, int round) {
		if (U.notNull(v) && U.notNull(url)) {
			ImageLoader.getInstance().displayImage(url, v,
					APP.getImageCiricOptions(round), null, null);
		}
	}

	/**
	 * Unlike setImage, a null url does not leave the old image: the view falls back to the
	 * R.drawable.icon_product drawable.
	 */
	public static void setHeadImage(ImageView v, String url) {
		if (U.notNull(v) && U.notNull(url)) {
			ImageLoader.getInstance().displayImage(url, v,
					APP.getImageOptions(), null, null);
		} else if (U.notNull(v)) {
			v.setImageResource(R.drawable.icon_product);
		}
	}

	public static void setImageOnLine(ImageView v, String url) {
		if (U.notNull(v) && U.notNull(url)) {
			// Uses the APP.getImageOptionsByOnline option set instead of the default one.
			ImageLoader.getInstance().displayImage(url, v,
					APP.getImageOptionsByOnline(), null, null);
		}
	}

	public static void setImage(View view, int id, Bitmap bitmap) {
		// A recycled bitmap is skipped because Android throws when it draws a recycled bitmap.
		if (U.notNull(bitmap) && !bitmap.isRecycled()) {
			ImageView v = U.findViewById(view, id);
			if (U.notNull(v)) {
				v.setImageBitmap(bitmap);
			}
		}
	}

	public static void setImage(View view, int id, int drawer) {
		ImageView v = U.findViewById(view, id);
		if (U.notNull(v)) {
			v.setImageResource(drawer);
		}
	}

	/**
	 * Every child of the list fades from 0 to 1 over 500 ms while a 300 ms translate, rotate and
	 * scale run alongside. The set is built with false, so each animation keeps its own
	 * interpolator. The translate goes from (1,10) to (13,50) in pixels, the rotation from 30 to
	 * 10 degrees, and the scale from 5x and 2x down to 0.
	 */
	public static void setLayoutAnimation(ListView view) {
		if (U.notNull(view)) {
			AnimationSet set = new AnimationSet(false);
			Animation animation = new AlphaAnimation(0.0f, 1.0f);
			animation.setDuration(500);
			set.addAnimation(animation);
			animation = new TranslateAnimation(1.0f, 13.0f, 10.0f, 50.0f);
			animation.setDuration(300);
			set.addAnimation(animation);
			animation = new RotateAnimation(30.0f, 10);
			animation.setDuration(300);
			set.addAnimation(animation);
			animation = new ScaleAnimation(5.0f, 0.0f, 2.0f, 0.0f);
			animation.setDuration(300);
			set.addAnimation(animation);
			// A delay of 1.0 is a fraction of the set's duration, which is its longest child at
			// 500 ms, so each list item starts 500 ms after the item before it.
			LayoutAnimationController controller = new LayoutAnimationController(
					set, 1.0f);
			view.setLayoutAnimation(controller);
		}
	}

	public static void setOnClickListener(View view, View.OnClickListener l, int id) {
		View v = U.findViewById(view, id);
		if (U.notNull(v)) {
			v.setOnClickListener(l);
		}
	}

	public static void setOnClickListener(View view, View.OnClickListener l,
			int... ids) {
		if (U.notNull(ids)) {
			// The call inside the loop binds to the single-id overload because Java prefers the
			// fixed-arity method, so this is not recursion. A null ids array does nothing.
			for (int id : ids) {
				setOnClickListener(view, l, id);
			}
		}
	}

	public static void setEnabled(View view, boolean isEnabled, int... ids) {
		if (U.notNull(ids)) {
			for (int id : ids) {
				View v = U.findViewById(view, id);
				if (U.notNull(v)) {
					v.setEnabled(isEnabled);
				}
			}
		}
	}

	/**
	 * Wraps the views with the given ids in a TabHelper and marks the check item as selected,
	 * passing false to setCheckedItem, before returning the helper to the caller.
	 */
	public static TabHelper<View> bindTab(View view, int check,
			TabHelper.OnTabChangeListener<View> listener, int... ids) {
		TabHelper<View> tab = new TabHelper<>(view, ids, listener);
		tab.setCheckedItem(check, false);
		return tab;
	}

	public static void gone(View view, int id) {
		View v = U.findViewById(view, id);
		if (U.notNull(v)) {
			// GONE removes the view from layout entirely. hide below uses INVISIBLE, which keeps
			// the view's space.
			v.setVisibility(View.GONE);
		}
	}

	public static void gone(View view, int... ids) {
		if (U.notNull(ids)) {
			for (int id : ids) {
				// Binds to gone(View, int) by fixed-arity preference, not to itself.
				gone(view, id);
			}
		}
	}

	public static void hide(View view, int id) {
		View v = U.findViewById(view, id);
		if (U.notNull(v)) {
			v.setVisibility(View.INVISIBLE);
		}
	}

	public static void hide(View view, int... ids) {
		if (U.notNull(ids)) {
			for (int id : ids) {
				hide(view, id);
			}
		}
	}

	public static void show(View view, int id) {
		View v = U.findViewById(view, id);
		if (U.notNull(v)) {
			v.setVisibility(View.VISIBLE);
		}
	}

	public static void show(View view, int... ids) {
		if (U.notNull(ids)) {
			for (int id : ids) {
				show(view, id);
			}
		}
	}

	public static void showToast(Context context, String msg) {
		// The message goes straight to TToast.show, which ignores a null message.
		TToast.show(msg);
	}

	public static boolean isSuccess(TResult data) {
		// A response counts as successful only when it is non-null and its code is exactly 200.
		// Any other code, such as 401, is a failure.
		return U.notNull(data) && data.code == 200;
	}

	public static boolean isLogin() {
		// Login state is just whether the preferences hold a non-null user object.
		return U.notNull(APP.getPref().getUser());
	}
}
