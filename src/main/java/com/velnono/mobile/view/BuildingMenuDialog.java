/*
 * Builds and shows a small popup menu for one building item at a touch point, offering a pin
 * toggle and a delete action that call back into a BuildingClickListener and then dismiss.
 * calculatePopWindowPos measures the menu content and picks screen offsets so that it opens above
 * the touch point when there is not enough room below, and shifts left when the touch is on the
 * left half of the screen. The remaining static helpers read screen size and convert dp to pixels.
 */
package com.velnono.mobile.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.WXBuildingSourceAllAdapter;
import com.velnono.mobile.model.BuildingResult;

public class BuildingMenuDialog {
    public static PopupWindow createPopupWindow(Context context, View anchor, int x,
                                                int y, final WXBuildingSourceAllAdapter.BuildingClickListener buildingClickListener, final BuildingResult.BuildingDetail item) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_layout, null, false);
        final TextView update_top = (TextView) contentView.findViewById(R.id.update_top);
        // The label depends on isTop: 1 shows the cancel-pin text, any other value shows the pin
        // text.
        update_top.setText(item.isTop == 1 ? "取消置顶" : "置顶");
        final PopupWindow window = new PopupWindow();
        // 设置窗口的内容页面
        window.setContentView(contentView);
        // 设置窗口的高度
        window.setHeight(context.getResources().getDimensionPixelSize(R.dimen.item_menu_height));
        // 设置窗口的宽度
        window.setWidth(context.getResources().getDimensionPixelSize(R.dimen.item_menu_parent_width));
        // 设置窗口背景
        window.setBackgroundDrawable(new ColorDrawable());
        // 设置窗口是否能够获取焦点
        window.setFocusable(true);
        // 设置窗口外部是否能够被触摸
        window.setOutsideTouchable(true);

        // Position is computed from the touch point and the measured content, then applied below
        // as screen offsets.
        int[] location = calculatePopWindowPos(anchor, contentView, x, y);
        int[] view_location = new int[2];
        contentView.getLocationOnScreen(view_location);
        // With START and TOP gravity the offsets place the menu's top-left corner at the computed
        // point.
        window.showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0], location[1]);

        update_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the flipped pin state: 0 becomes 1, and any other value becomes 0.
                buildingClickListener.updateTop(item.id, item.isTop == 0 ? 1 : 0);
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.del_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete passes the item's interestId, not its id.
                buildingClickListener.onDelete(item.interestId);
                window.dismiss();

            }
        });
        // The window is already showing; returning it lets the caller dismiss it or keep a
        // reference.
        return window;
    }

    /**
     * 根据手机的分辨率从 dip(像素) 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 根据触摸点计算window的显示位置，下方空间不足时向上显示，触摸点在屏幕左半边时向左偏移
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @param x           触摸点x坐标
     * @param y           触摸点y坐标
     * @return window显示的左上角的xOff,yOff坐标
     */
    public static int[] calculatePopWindowPos(final View anchorView,
                                              final View contentView, int x, int y) {
        final int windowPos[] = new int[2];
        // Fixed pixel shift applied only when opening toward the right, not scaled by density.
        final int offsetX = 144;
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached, which
        // is needed to know whether it fits below the touch point.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (windowHeight + y > screenHeight);
        //判断是向右显示还是左显示
        final boolean isNeedShowRight = (x < screenWidth / 2);
        // With screen height 1920, menu height 300 and y = 1800, 2100 exceeds 1920, so the menu
        // opens upward at y = 1500; with y = 600 it opens at 600.
        if (isNeedShowUp) {
            windowPos[1] = y-windowHeight;
        } else {
            windowPos[1] = y;
        }
        // With screen width 1080 the split is at 540: x = 200 gives 200 - 144 = 56, while x = 800
        // stays at 800.
        if (isNeedShowRight) {
            windowPos[0] = x - offsetX;
        } else {
            windowPos[0] = x;
        }
        return windowPos;
    }

}
