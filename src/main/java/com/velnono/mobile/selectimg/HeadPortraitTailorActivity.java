/*
 * Shows one image file, downsampled, in a crop view and returns the cropped result as bytes to the
 * activity that started it. start puts the path in the Intent and asks for a result under
 * HEAD_PORTRAIT. initData reads the path back, decodes a smaller bitmap with imageCompress and
 * puts it in the crop layout's zoom view. Tapping complete clips and compresses on a new thread,
 * then messages compressSuccessHandler, which sets RESULT_OK with the bytes under
 * "dataTailorImage" and finishes. dataTailorImage is the state the worker thread writes and the
 * handler reads.
 */
package com.velnono.mobile.selectimg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.BaseActivity;
import com.velnono.mobile.utils.ImageUtils;
import com.velnono.mobile.view.QCSImageLayout;

/**
 * 功能 : 头像裁剪
 */
public class HeadPortraitTailorActivity extends BaseActivity {

    private static final String TAG = HeadPortraitTailorActivity.class.getSimpleName();

    public static final int HEAD_PORTRAIT = 188;

    @BindView(R.id.head_portrait_tailor_il)
    public QCSImageLayout headPortraitTailorIl;
    @BindView(R.id.head_portait_tailor_close)
    public TextView headPortaitTailorClose;
    @BindView(R.id.head_portait_tailor_complete)
    public TextView headPortaitTailorComplete;

    private String imagePaths = null;
    private byte[] dataTailorImage;

    public static void start(Activity activity, String imagePaths) {
        Intent intent = new Intent(activity, HeadPortraitTailorActivity.class);
        intent.putExtra("imagePaths", imagePaths);
        // The caller's onActivityResult gets the answer under request code HEAD_PORTRAIT, with the
        // bytes under the extra "dataTailorImage".
        activity.startActivityForResult(intent, HEAD_PORTRAIT);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_head_portrait_tailor;
    }

    @Override
    public void initData() {
        imagePaths = getIntent().getStringExtra("imagePaths");
        headPortraitTailorIl.getZoomImageView().setImageBitmap(imageCompress(imagePaths));
    }

    @OnClick({R.id.head_portait_tailor_close, R.id.head_portait_tailor_complete})
    public void onModeViewClick(View view) {
        if (view.getId() == R.id.head_portait_tailor_close) {
            // Close finishes without calling setResult, so the caller sees the default canceled
            // result with no data.
            finish();
        } else if (view.getId() == R.id.head_portait_tailor_complete) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is written before the message is sent, so the handler reads
                        // the finished bytes when it runs on the main thread.
                        dataTailorImage = ImageUtils.compressImage2ByteArray(headPortraitTailorIl.clip());
                        Message message = new Message();
                        compressSuccessHandler.sendMessage(message);//通知Handler工作
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }


    private Bitmap imageCompress(String path) {
        final BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // With inJustDecodeBounds set, this decodeFile only fills outWidth and outHeight and
        // allocates no pixels. The flag is reset before the real decode.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1280f;// 设置高度为1280f
        float ww = 720f; //设置宽度为720f
        int be = 1;
        //缩放比。由于是固定比例缩放，只用高或者宽其中的一个数据进行计算即可
        if (w > h && w > ww) {  //如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) { //如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;  //设置采样率
        return BitmapFactory.decodeFile(path, newOpts);
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Only the arrival
     * of a message matters; its contents are not read.
     */
    private Handler compressSuccessHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            intent.putExtra("dataTailorImage", dataTailorImage);
            HeadPortraitTailorActivity.this.setResult(RESULT_OK, intent);
            HeadPortraitTailorActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a message still queued from the worker, so no result is set and finish is not
        // called after destruction.
        if (compressSuccessHandler != null)
            compressSuccessHandler.removeCallbacksAndMessages(null);
    }
}
