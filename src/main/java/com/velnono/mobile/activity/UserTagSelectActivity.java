/*
 * Lets the user pick up to six tags from two groups of check boxes and saves them. initData walks
 * both containers, collects every box into topCheckBoxes or bottomCheckBoxes, and checks the boxes
 * whose text appears in the tag string passed to start. Saving joins each group's checked texts
 * with commas, joins the two groups with a dash, and sends the result through a
 * UserUpdateTagPresenter; onClick checks the count limit first.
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
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.presenter.UserUpdateTagPresenter;
import com.velnono.mobile.utils.Utils;
import com.velnono.mobile.view.LoadingDataView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wrishband.rio.core.U;

/**
 * 编辑标签Tab
 */
public class UserTagSelectActivity extends BaseActivity {

    @BindView(R.id.top_layout)
    LinearLayout top_layout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    /**
     * Filled once in initData in layout order; the join and count methods read the same lists, so
     * this order is the order in the saved string.
     */
    ArrayList<CheckBox> topCheckBoxes = new ArrayList<>();
    ArrayList<CheckBox> bottomCheckBoxes = new ArrayList<>();

    /**
     * The current tags in the "top-bottom" form that isExists splits; set only when Utils.notNull
     * accepts the extra.
     */
    String tag;

    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, UserTagSelectActivity.class);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if(Utils.notNull(getIntent().getStringExtra("tag"))) {
            tag = getIntent().getStringExtra("tag");
        }
        // Only LinearLayout rows are searched, and every child of a row is cast to CheckBox, so a
        // row must hold nothing but check boxes.
        for (int i = 0 ;i < top_layout.getChildCount();i++) {
            if (top_layout.getChildAt(i) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) top_layout.getChildAt(i);

                for (int x = 0; x < linearLayout.getChildCount();x++) {
                    final CheckBox checkBox = (CheckBox) linearLayout.getChildAt(x);
                    topCheckBoxes.add(checkBox);
                    // The listener is attached before setChecked, so a box found in tag gets the
                    // selected style through it at once.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setStyle(checkBox,isChecked);
                        }
                    });
                    checkBox.setChecked(isExists(checkBox.getText().toString()));
                }
            }
        }

        // Same walk as above, for the lower group.
        for (int i = 0 ;i < bottom_layout.getChildCount();i++) {
            if (bottom_layout.getChildAt(i) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) bottom_layout.getChildAt(i);

                for (int x = 0; x < linearLayout.getChildCount();x++) {
                    final CheckBox checkBox = (CheckBox) linearLayout.getChildAt(x);
                    bottomCheckBoxes.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setStyle(checkBox,isChecked);
                        }
                    });
                    checkBox.setChecked(isExists(checkBox.getText().toString()));
                }
            }
        }
    }
    /**
     * Background and text colour follow the checked state; this is the only place in the class
     * that changes them.
     */
    private void setStyle(CheckBox checkBox,boolean isChecked ) {
            if (isChecked) {
                checkBox.setBackgroundResource(R.drawable.filter_selected);
                checkBox.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_orange, null));
            } else {
                checkBox.setBackgroundResource(R.drawable.filter_unselected);
                checkBox.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_black, null));
            }
    }

    /**
     * Splits tag on "-" into groups, then each group on ","; a name matches when any piece equals
     * it exactly. For tag "A,B-C" the pieces are A, B and C, so "C" matches. Groups are not tied
     * to a section, so a top box whose text sits after the dash is checked too.
     */
    private boolean isExists(String name) {
        boolean isExists = false;
        if (Utils.notNull(tag)) {
            List<String> tagsplit = Arrays.asList(tag.split("-"));
            if (Utils.notNull(tagsplit)) {
                for (String s : tagsplit) {
                    List<String> subTagsplit = Arrays.asList(s.split(","));
                    if (Utils.notNull(subTagsplit)) {
                        for (int i = 0; i < subTagsplit.size(); i++) {
                            String subString = subTagsplit.get(i);
                            if (subString.equals(name)) {
                                isExists = true;
                            }
                        }
                    }
                }
            }
        }
        return isExists;
    }

    /**
     * Checked texts in list order; a comma goes before a text only when U.notNull accepts what has
     * been built so far.
     */
    public String getSelectedTopTag() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0 ; i < topCheckBoxes.size();i++) {
            CheckBox checkBox = topCheckBoxes.get(i);
            if (checkBox.isChecked()) {
                if (U.notNull(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(checkBox.getText().toString());
            }
        }
        return stringBuilder.toString();
    }

    public String getSelectedBottomTag() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0 ; i < bottomCheckBoxes.size();i++) {
            CheckBox checkBox = bottomCheckBoxes.get(i);
            if (checkBox.isChecked()) {
                if (U.notNull(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(checkBox.getText().toString());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_update_tag;
    }
    public void selectTab() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserUpdateTagPresenter()
        {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                // The dialog is hidden first; the screen closes only when T.isSuccess returns
                // true, and otherwise stays open with no message.
                LoadingDataView.getInstance().hideProgressDialog(UserTagSelectActivity.this);
                if (T.isSuccess(data)) {
                    finish();
                }
            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(UserTagSelectActivity.this);
                Utils.showToast(UserTagSelectActivity.this,"保存失败");
            }

            @Override
            public String gettag() {
                // For top "A,B" and bottom "C" this gives "A,B-C"; when Utils.notNull rejects the
                // top string, only the bottom string is sent.
                return (Utils.notNull(getSelectedTopTag())? getSelectedTopTag()+ "-" +getSelectedBottomTag():getSelectedBottomTag());
            }
        }.async();
    }

    private int getTopSelectedCount() {
        int count = 0 ;
        for (CheckBox checkBox : topCheckBoxes) {
            if (checkBox.isChecked()) {
                count ++ ;
            }
        }
        return count;
    }

    private int getTBottomSelectedCount() {
        int count = 0 ;
        for (CheckBox checkBox : bottomCheckBoxes) {
            if (checkBox.isChecked()) {
                count ++ ;
            }
        }
        return count;
    }


    @OnClick({R.id.btn_left,R.id.right_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.right_btn:
                // Counts are summed over both groups and six is allowed: 4 top and 3 bottom make
                // 7, which shows a toast and sends nothing.
                if (getTopSelectedCount() + getTBottomSelectedCount() > 6) {
                    Utils.showToast(this,"最多选择6个");
                }else {
                    selectTab();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
