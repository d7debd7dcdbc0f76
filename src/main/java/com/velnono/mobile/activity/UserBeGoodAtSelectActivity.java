/*
 * Lets the user pick speciality tags from a set of check boxes and save them. start passes in the
 * current comma-separated tags. initData collects each child of service_layout as a check box,
 * restyles it on every change and checks the ones named in those tags. Apply needs at least one
 * box checked; it then sends the joined selection and closes the screen when the save succeeds.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.UserUpdateBeGoodAtPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wrishband.rio.core.U;

public class UserBeGoodAtSelectActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.layout_update_begoodat;
    }
    /**
     * 跳转界面
     *
     * @param context
     */
    public static void start(Context context, String beGoodAt) {
        Intent intent = new Intent(context, UserBeGoodAtSelectActivity.class);
        intent.putExtra("beGoodAt", beGoodAt);
        context.startActivity(intent);
    }

    /**
     * Comma-separated tags from the intent. It stays null when the extra is absent, which leaves
     * every box unchecked.
     */
    String beGoodAt;
    /**
     * 初始化view
     */
    @Override
    public void initData() {
        if(Utils.notNull(getIntent().getStringExtra("beGoodAt"))){
            beGoodAt=getIntent().getStringExtra("beGoodAt");
        }
        for (int i = 0; i < service_layout.getChildCount(); i++) {
            final  CheckBox checkBox = (CheckBox) service_layout.getChildAt(i);
            checkBoxes.add(checkBox);
            // The listener is attached before setChecked so that boxes checked from beGoodAt get
            // the selected style. setChecked fires the listener only when the state changes, so a
            // box that stays unchecked keeps its layout styling.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setStyle(checkBox, isChecked);
                }
            });
            checkBox.setChecked(isExists(checkBox.getText().toString()));

        }
    }
    private void setStyle(CheckBox textView, boolean isChecked) {
        if (isChecked) {
            textView.setBackgroundResource(R.drawable.filter_selected);
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_orange, null));
        } else {
            textView.setBackgroundResource(R.drawable.filter_unselected);
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));
        }
    }
    /**
     * Filled in layout order by initData, and read by getSelectedTag and getTopSelectedCount, so
     * the joined tags follow layout order.
     */
    ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    @BindView(R.id.service_layout)
    LinearLayout service_layout;
    /**
     * 判断擅长标签是否已经存在
     *
     * @param tag 单个擅长标签
     * @return boolean
     */
    private boolean isExists(String tag) {
        // Matching is exact against each comma-separated piece. With beGoodAt "x,y z", the tag "y
        // z" matches but "y" does not, and spaces around commas are not trimmed.
        boolean isExists = false;
        if (Utils.notNull(beGoodAt)) {
            List<String> tags = Arrays.asList(beGoodAt.split(","));
            for (int i = 0; i < tags.size(); i++) {
                String temp = tags.get(i);
                if (temp.equals(tag)) {
                    isExists = true;
                }
            }
        }
        return isExists;
    }

    public String getSelectedTag(){
        // Tags of checked boxes are appended in list order. A comma goes before a tag when
        // U.notNull accepts the text built so far.
        StringBuilder selected = new StringBuilder();
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox temp = checkBoxes.get(i);
            if (temp.isChecked()) {
                if(U.notNull(selected.toString())){
                    selected.append(",");
                }
                selected.append(temp.getText().toString());
            }

        }
        return selected.toString();
    }
    /**
     * Called when the activity will start  interacting with the user.
     * At this point the activity is at the top of the activity stack,
     * with user input going to it.
     * Always followed by onPause().
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    public void selectTab(){
        // The progress dialog is hidden in both callbacks. Only a successful status closes the
        // screen; a failed status leaves it open with no message.
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserUpdateBeGoodAtPresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(UserBeGoodAtSelectActivity.this);
                if(com.velnono.mobile.client.T.isSuccess(data)){
                    finish();
                }
            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(UserBeGoodAtSelectActivity.this);
                Utils.showToast(UserBeGoodAtSelectActivity.this,"保存失败");
            }

            @Override
            public String getbegoodat() {
                return getSelectedTag();
            }
        }.async();

    }
    /**
     * Counts the checked boxes in checkBoxes; apply uses the count to require at least one
     * selection.
     */
    private int getTopSelectedCount(){
        int count=0;
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * View点击事件方法合集
     *
     * @param v 被点击的View
     */
    @OnClick({ R.id.btn_left,R.id.apply_btn })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_left:
            finish();
            break;
            case R.id.apply_btn:
                // With nothing checked, a toast is shown and no save request is sent.
                if(getTopSelectedCount()==0){
                    Utils.showToast(this,"最少选择1个");
                    return;
                }
                selectTab();
                break;
        default:
            break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
