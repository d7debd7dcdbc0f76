/*
 * Stand-in for the picker screen of the photo picker (com.lidong.photopicker), which no registry
 * serves: lists the images of the device (MediaStore's), newest first. In SINGLE mode a tap returns
 * that image; in MULTI mode taps select up to the maximum and the button returns them. The paths
 * come back as the string-list extra "select_result". Its views are built in code.
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads the mode, the cap and the preselected paths from the intent, loads the image paths once in
 * onCreate, and then keeps mSelected as the state shared by the taps, the rows and the done
 * button. A missing select_count_mode extra counts as multi-select, and a missing max_select_count
 * as 1. In multi-select, a tap removes a selected path, or adds it while fewer than the cap are
 * selected, then redraws the rows and the button, which stays disabled while nothing is selected.
 * Each thumbnail is decoded with inSampleSize equal to the long side divided by the thumbnail
 * size: a 4000-pixel side with 128-pixel thumbnails gives 31.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_MAX_TOTAL = "max_select_count";
    public static final String EXTRA_SELECTED = "default_list";

    private static final int THUMB_DP = 64;

    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private boolean mMulti;
    private int mMaxTotal;
    private Button mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMulti = getIntent().getSerializableExtra(EXTRA_SELECT_MODE) != SelectModel.SINGLE;
        mMaxTotal = getIntent().getIntExtra(EXTRA_MAX_TOTAL, 1);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            mSelected.addAll(selected);
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView empty = new TextView(this);
        empty.setText("没有可选的图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        list.setEmptyView(empty);
        mDone = new Button(this);
        mDone.setId(android.R.id.button1);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(mSelected);
            }
        });
        if (mMulti) {
            root.addView(mDone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mAdapter = new ImageAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(mImages.get(position));
            }
        });
        updateDone();
        setContentView(root);
    }

    /** The images MediaStore knows whose files are there. */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null && new File(path).isFile()) {
                mImages.add(path);
            }
        }
        cursor.close();
    }

    private void onPick(String path) {
        if (!mMulti) {
            finishWith(new ArrayList<>(Collections.singletonList(path)));
            return;
        }
        if (!mSelected.remove(path)) {
            if (mSelected.size() >= mMaxTotal) {
                Toast.makeText(this, "最多只能选择" + mMaxTotal + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxTotal + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /** A row: the image's thumbnail and its file name, tinted when selected. */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            int size = (int) (THUMB_DP * getResources().getDisplayMetrics().density);
            if (row == null) {
                row = new LinearLayout(PhotoPickerActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(8, 8, 8, 8);
                row.addView(new ImageView(PhotoPickerActivity.this), new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(PhotoPickerActivity.this);
                name.setPadding(16, 0, 16, 0);
                row.addView(name);
            }
            String path = mImages.get(position);
            boolean selected = mSelected.contains(path);
            ImageView image = (ImageView) row.getChildAt(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            ((TextView) row.getChildAt(1)).setText((selected ? "✓ " : "") + new File(path).getName());
            row.setBackgroundColor(selected ? 0xFFBBDEFB : Color.TRANSPARENT);
            return row;
        }
    }
}
