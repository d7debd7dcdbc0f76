/*
 * Last step of registration: a screen with one button that opens MainActivity and then finishes
 * itself, so Back from the main screen does not come back here.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnono.mobile.R;

/**
 * 注册成功: the end of the registration, going on to the main screen.
 */
public class RegisterSuccessActivity extends BaseActivity {

    /**
     * Takes no extras, because the layout alone carries the content.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterSuccessActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_register_success;
    }

    @Override
    public void initData() {
        findViewById(R.id.finish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.start(RegisterSuccessActivity.this);
                finish();
            }
        });
    }
}
