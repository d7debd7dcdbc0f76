/*
 * Shows every image group of a building as one vertical scrolling list. startActivity passes the
 * groups as a Serializable "images" extra. initData reads them back, sets up a vertical layout
 * manager and hands the list to a PhotoListAdapter attached to the RecyclerView. The only control
 * is the back button, which closes the screen.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PhotoListAdapter;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class BuildingPhotoListActivity extends BaseActivity {

    @BindView(R.id.image_list)
    RecyclerView image_list;

    /**
     * Stays empty when the extra is missing, so the adapter receives an empty list rather than
     * null.
     */
    ArrayList<BuildingImageResult.BuildingImageBean> tabs= new ArrayList<>();

    PhotoListAdapter mPhotoListAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.layout_photo_list;
    }

    public static void startActivity(Context activity,ArrayList<BuildingImageResult.BuildingImageBean> images){
        Intent intent= new Intent(activity, BuildingPhotoListActivity.class);
        intent.putExtra("images",images);
        activity.startActivity(intent);
    }


    @OnClick({R.id.btn_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_left:finish();
                break;
            default:
        }
    }

    @Override
    public void initData() {
        Bundle data=getIntent().getExtras();
        if(data!=null){
            // The list is replaced only when the extra is present, keeping the empty default
            // otherwise.
            if(Utils.notNull(data.getSerializable("images"))){
                tabs=(ArrayList<BuildingImageResult.BuildingImageBean>)data.getSerializable("images");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Declares that the RecyclerView's own size does not depend on its content, so adapter
        // changes do not force it to re-measure itself.
        image_list.setHasFixedSize(true);
        image_list.setLayoutManager(linearLayoutManager);
        mPhotoListAdapter= new PhotoListAdapter(this);
        // The data is set on the adapter before the adapter is attached to the list.
        mPhotoListAdapter.setData(tabs);
        image_list.setAdapter(mPhotoListAdapter);
    }


}
