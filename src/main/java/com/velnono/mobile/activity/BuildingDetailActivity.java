/*
 * Shows one building's detail page. It reads a house id from the starting intent, then requests
 * the building record, its photo groups and two interest flags at the same time, each through a
 * presenter subclass whose callbacks update the views. When the record call ends, setData either
 * reveals the content and binds three tabs or shows the fail view. Tab changes go through onChange
 * into switchFrament, which adds fragments lazily. detail feeds setData, the fragments and the
 * clicks; result and add_store's label decide what the like and store buttons do.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.PhotoDetailSmallAdapter;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.event.RefreshEvent;
import com.velnono.mobile.framents.BaseFragment;
import com.velnono.mobile.framents.BuildingDetailCpsFragment;
import com.velnono.mobile.framents.BuildingDetailFragment;
import com.velnono.mobile.framents.BuildingDetailServiceFragment;
import com.velnono.mobile.model.BuildingDetailDetailResult;
import com.velnono.mobile.model.BuildingDetailInterestResult;
import com.velnono.mobile.model.BuildingImageResult;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.presenter.BuildingDetailDetailPresenter;
import com.velnono.mobile.presenter.BuildingMySourceDeleteInterestPresenter;
import com.velnono.mobile.presenter.BuildingSourceAddInterestPresenter;
import com.velnono.mobile.presenter.BuildingSourceDeleteInterestPresenter;
import com.velnono.mobile.presenter.BuildingSourceIsInterestPresenter;
import com.velnono.mobile.presenter.GetWxAddBatchSourcePresenter;
import com.velnono.mobile.presenter.PhotoListPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LineBreakLayout;
import com.velnono.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import wrishband.rio.utils.TabHelper;

/**
 * 楼盘主页
 */
public class BuildingDetailActivity extends BaseActivity implements TabHelper.OnTabChangeListener {
    @BindView(R.id.tab_layout)
    public View tabParentView;

    @BindView(R.id.container)
    public View container;
    @BindView(R.id.fail_view)
    public View fail_view;
    @BindView(R.id.main_bottom_layout)
    public View main_bottom_layout;

    @BindView(R.id.building_name)
    public TextView building_name;

    @BindView(R.id.blue_tag)
    public LineBreakLayout blue_tag;
    @BindView(R.id.image_viewpage)
    public RecyclerView image_viewpage;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.total_count)
    public TextView total_count;
    @BindView(R.id.address_location)
    public TextView address_location;
    @BindView(R.id.add_store)
    public TextView add_store;
    /**
     * Package-private access is enough here because the binder that assigns it lives in the same
     * package.
     */
    @BindView(R.id.like_image)
    ImageView like_image;

    /**
     * Stays null until a successful detail load reaches setData.
     */
    TabHelper<View> mTabs = null;
    /**
     * Keys are tab positions 0, 1 and 2; switchFrament compares them with the position that
     * onChange passes in.
     */
    SparseArray<BaseFragment> mBaseFragments = new SparseArray<>();
    FragmentManager mFragmentManager = null;
    BuildingDetailFragment floorDetailFragment;
    BuildingDetailCpsFragment floorDetailCpsFragment;
    BuildingDetailServiceFragment floorDetailServiceFragment;
    String houseId;

    /**
     * Null until a successful detail response; setData, switchFrament and most click branches read
     * it.
     */
    BuildingDetailDetailResult.BuildingDetailDetail detail;
    /**
     * Last response for interest type 1; a like_image click reads its result field to choose
     * between removing and adding.
     */
    BuildingDetailInterestResult result;
    /**
     * Replaced only by a successful, non-empty response, so after a failure it stays the initial
     * empty list.
     */
    ArrayList<BuildingImageResult.BuildingImageBean> imageList = new ArrayList<>();
    PhotoDetailSmallAdapter photoDetailSmallAdapter;

    /**
     * Passes the id under the "houseId" extra, which initData reads back.
     */
    public static void start(Context context, String houseid) {
        Intent intent = new Intent(context, BuildingDetailActivity.class);
        intent.putExtra("houseId", houseid);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Without the extra, houseId stays null and every presenter below is asked with a null id.
        if (Utils.notNull(getIntent().getStringExtra("houseId"))) {
            houseId = getIntent().getStringExtra("houseId");
        }
        // Fragments are only created here; none is added to the manager until a tab is selected.
        initFraments();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        image_viewpage.setHasFixedSize(true);
        image_viewpage.setLayoutManager(linearLayoutManager);
        photoDetailSmallAdapter = new PhotoDetailSmallAdapter(this);
        image_viewpage.setAdapter(photoDetailSmallAdapter);

        // INVISIBLE keeps the layout's space while hidden; setData later switches it to VISIBLE or
        // GONE.
        container.setVisibility(View.INVISIBLE);
        // The four requests are issued together with no ordering between them; getData and both
        // isInterestBuilding calls show the progress dialog and hide it in their callbacks, while
        // getImageList uses none.
        getData();
        getImageList();
        // Type 1 is the like state and type 2 the online-store state, as the branches in onSuccess
        // show.
        isInterestBuilding(1);
        isInterestBuilding(2);
    }

    /**
     * The type is both returned through getType for the request and captured by onSuccess to pick
     * which view to update.
     */
    public void isInterestBuilding(final int type) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new BuildingSourceIsInterestPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // On failure only the like icon is reset, even for a type 2 request; add_store
                // keeps its current text.
                like_image.setImageResource(R.drawable.detail_like);
                LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);

            }

            @Override
            public void onSuccess(BuildingDetailInterestResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                if (type == 1) {
                    // only the like status decides what the like button does
                    result = data;
                    // Only a successful response with result 1 counts as liked; any other outcome
                    // shows the unliked icon.
                    if (T.isSuccess(data) && data.result == 1) {
                        like_image.setImageResource(R.drawable.like_mine_house_source);
                    } else {
                        like_image.setImageResource(R.drawable.detail_like);
                    }
                } else {
                    if (T.isSuccess(data) && data.result == 1) {
                        // onClick compares add_store's text with "移除网店", so this label must stay
                        // identical to that string.
                        add_store.setText("移除网店");
                    } else {
                        add_store.setText("加入网店");
                    }
                }

            }

            @Override
            public int getType() {
                return type;
            }

            @Override
            public String getHouseid() {
                return houseId;
            }
        }.async();
    }

    public void getData() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new BuildingDetailDetailPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // setData runs on failure too, so the dialog is hidden and, while detail is still
                // null, the fail view is shown.
                setData();
            }

            @Override
            public void onSuccess(BuildingDetailDetailResult data) {
                super.onSuccess(data);
                // An unsuccessful or empty response leaves detail unchanged, which on the first
                // load means null.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    detail = data.result;

                }
                setData();
            }

            @Override
            public String getHouseId() {
                return houseId;
            }
        }.async();
    }

    public void getImageList() {
        new PhotoListPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // Also runs on failure, so with the still-empty list the label reads "总共0张".
                setImageData();
            }

            @Override
            public void onSuccess(BuildingImageResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data) && Utils.notNullWithListSize(data.result)) {
                    imageList = data.result;
                }
                setImageData();
            }

            @Override
            public String getHouseId() {
                return houseId;
            }
        }.async();
    }

    /**
     * Builds one thumbnail per group from its first image and counts every image in all groups.
     * For example, groups of sizes 3, 0 and 2 give two thumbnails and the label "总共5张"; groups
     * with null or empty images are skipped in both.
     */
    private void setImageData() {
        int count = 0;
        if (Utils.notNullWithListSize(imageList)) {
            ArrayList<BuildingImageResult.BuildingImage> list = new ArrayList<>();
            for (BuildingImageResult.BuildingImageBean sub : imageList) {
                if (Utils.notNullWithListSize(sub.images)) {
                    list.add(sub.images.get(0));
                    count += sub.images.size();
                }
            }
            // The adapter is updated only when imageList has entries, so an empty list leaves its
            // earlier data as it was.
            photoDetailSmallAdapter.setData(list, imageList);
        }
        total_count.setText("总共" + count + "张");
    }

    private void setData() {
        LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);

        if (Utils.notNull(detail)) {
            // Tabs are bound only once detail is set, so the fragments that switchFrament adds can
            // receive its id and address.
            mTabs = T.bindTab(tabParentView, R.id.layout0, this, R.id.layout0, R.id.layout1, R.id.layout2);
            fail_view.setVisibility(View.GONE);
            main_bottom_layout.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);

            // The price label is averagePrice followed by "元/㎡".
            price_tv.setText(detail.averagePrice + "元/㎡");
            address_location.setText(detail.address);
            building_name.setText(detail.buildingName);
            if (Utils.notNull(detail.blueTag)) {
                blue_tag.setVisibility(View.VISIBLE);
                // blueTag is split on commas, so "a,b" gives two labels.
                blue_tag.setLables(0, Arrays.asList(detail.blueTag.split(",")));
            }else
            {
                blue_tag.setVisibility(View.GONE);
            }
        } else {
            // Without detail the bottom bar and content are removed with GONE, leaving only the
            // fail view.
            main_bottom_layout.setVisibility(View.GONE);
            fail_view.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.building_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * id selects which tab layout and which indicator view to use, while position selects the
     * fragment. A checked tab shows its indicator and switches the fragment; an unchecked one only
     * hides its indicator.
     */
    @Override
    public void onChange(Object view, int position, int id, boolean isCheck, boolean fromTouch) {
        ViewGroup itemView = (ViewGroup) findViewById(id);
        View imageView = null;
        switch (id) {
            case R.id.layout0: {
                imageView = itemView.findViewById(R.id.view0);
                TextView tx1 = (TextView) itemView.findViewById(R.id.text0);
            }
            break;
            case R.id.layout1: {
                imageView = itemView.findViewById(R.id.view1);
                TextView tx1 = (TextView) itemView.findViewById(R.id.text1);
            }
            break;
            case R.id.layout2: {
                imageView = itemView.findViewById(R.id.view2);
                TextView tx1 = (TextView) itemView.findViewById(R.id.text2);
            }
            break;
        }
        if (isCheck) {
            imageView.setVisibility(View.VISIBLE);
            switchFrament(position);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Fragments map to positions 0 (Cps), 1 (Service) and 2 (Detail); the null checks stop a
     * repeated call from replacing fragments that already exist.
     */
    private void initFraments() {
        mFragmentManager = getSupportFragmentManager();

        if (floorDetailCpsFragment == null) {
            floorDetailCpsFragment = new BuildingDetailCpsFragment();

            mBaseFragments.put(0, floorDetailCpsFragment);
        }
        if (floorDetailServiceFragment == null) {
            floorDetailServiceFragment = new BuildingDetailServiceFragment();

            mBaseFragments.put(1, floorDetailServiceFragment);
        }
        if (floorDetailFragment == null) {
            floorDetailFragment = new BuildingDetailFragment();

            mBaseFragments.put(2, floorDetailFragment);
        }

    }


    /**
     * On success it shows a toast, posts a RefreshEvent on the default EventBus and re-queries
     * type 2 so the label changes to remove. An unsuccessful result only hides the dialog.
     */
    private void addSourceBuilding(final String ids) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new GetWxAddBatchSourcePresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                if (T.isSuccess(data)) {
                    Toast.makeText(BuildingDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new RefreshEvent());
                    isInterestBuilding(2);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                Toast.makeText(BuildingDetailActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public String getHouseids() {
                return ids;
            }
        }.async();

    }


    /**
     * Shows no progress dialog itself but hides it in both callbacks. On success it re-queries
     * type 2 so the label changes back to add; otherwise it shows a failure toast.
     */
    public void onDelete(final String id) {
        new BuildingMySourceDeleteInterestPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);

                if (T.isSuccess(data)) {
                    Utils.showToast(BuildingDetailActivity.this, "移除成功");
                    isInterestBuilding(2);
                } else {
                    Utils.showToast(BuildingDetailActivity.this, "移除失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                Utils.showToast(BuildingDetailActivity.this, "移除失败");

            }

            @Override
            public String getHouseid() {
                return id;
            }
        }.sync();
    }

    /**
     * All seven bound views send their clicks here, and the view id picks the branch.
     */
    @OnClick({R.id.btn_left, R.id.like_image, R.id.share_image, R.id.apply_btn, R.id.address_location, R.id.add_store, R.id.tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.share_image:
                String image = null;
                // The shared image is the first image of the first group when one exists,
                // otherwise null.
                if (Utils.notNullWithListSize(imageList) && Utils.notNullWithListSize(imageList.get(0).images)) {
                    image = imageList.get(0).images.get(0).url;
                }
                ShareImageActivity.start(BuildingDetailActivity.this, detail.buildingName, detail.address, detail.mapath,detail.totalPrice, image, detail.id);
                break;
            case R.id.like_image:
                // A last type 1 result of 1 means liked, so the click removes the interest;
                // otherwise it adds one. Both paths re-query type 1 on success to refresh the icon
                // and result.
                if (Utils.notNull(result) && result.result == 1) {
                    LoadingDataView.getInstance().showProgressDialog(this);
                    new BuildingSourceDeleteInterestPresenter() {
                        @Override
                        public void onFail(Exception exception) {
                            super.onFail(exception);
                            LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                        }

                        @Override
                        public void onSuccess(TResult data) {
                            super.onSuccess(data);
                            if (T.isSuccess(data)) {
                                isInterestBuilding(1);
                            }
                            LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                        }

                        @Override
                        public String getHouseid() {
                            return houseId;
                        }
                    }.async();
                } else {
                    LoadingDataView.getInstance().showProgressDialog(this);
                    new BuildingSourceAddInterestPresenter() {
                        @Override
                        public void onFail(Exception exception) {
                            super.onFail(exception);
                            LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                        }

                        @Override
                        public void onSuccess(TResult data) {
                            super.onSuccess(data);
                            if (T.isSuccess(data)) {
                                isInterestBuilding(1);
                            }
                            LoadingDataView.getInstance().hideProgressDialog(BuildingDetailActivity.this);
                        }

                        @Override
                        public String getHouseid() {
                            return houseId;
                        }
                    }.async();
                }
                break;

            case R.id.address_location:
                BuildingMapActivity.start(this, detail);
                break;
            case R.id.add_store:
                // The action is chosen from the label that isInterestBuilding set for type 2.
                if (add_store.getText().toString().equals("移除网店")) {
                    onDelete(detail.id);
                } else {
                    addSourceBuilding(detail.id);
                }
                break;
            case R.id.tel:
                // The dialog opens only when both detail and its tel are present.
                if (Utils.notNull(detail) && Utils.notNull(detail.tel)) {
                    Utils.openTelDialog(this, detail.tel);
                }
                break;
            case R.id.apply_btn:
                // Only id and name are copied into the BuildingDetail handed to RemarkAddActivity.
                BuildingResult.BuildingDetail buildingDetail = new BuildingResult.BuildingDetail();
                buildingDetail.id = detail.id;
                buildingDetail.name = detail.buildingName;
                RemarkAddActivity.start(this, buildingDetail);
                break;

        }
    }

    /**
     * Walks every registered fragment. The one whose key matches id is shown and added on first
     * use; every other one is hidden. For example, id 1 shows the Service fragment and hides the
     * Cps and Detail fragments in one transaction.
     */
    private void switchFrament(int id) {
        if ((Utils.notNull(mBaseFragments) && mBaseFragments.size() > 0)) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mBaseFragments.size(); i++) {
                int tabid = mBaseFragments.keyAt(i);
                BaseFragment baseFragment = mBaseFragments.valueAt(i);
                if (tabid == id) {
                    if (!baseFragment.isAdded()) {
                        // Arguments are set only before the first add, so a fragment added while
                        // detail has no id never gets houseId and address from later selections.
                        Bundle bundle = null;
                        if (Utils.notNull(detail) && Utils.notNull(detail.id)) {
                            bundle = new Bundle();
                            bundle.putString("houseId", detail.id);
                            bundle.putString("address", detail.address);
                        }
                        if (Utils.notNull(bundle)) {
                            baseFragment.setArguments(bundle);
                        }
                        transaction.add(R.id.fragment_container, baseFragment);
                    }
                    transaction.show(baseFragment);
                } else {
                    transaction.hide(baseFragment);
                }
            }
            // commitAllowingStateLoss does not throw if the activity's state was already saved,
            // though the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }

    }
}
