/*
 * Shows one message handed over by start(). The two extras are read back in initData under the
 * same keys: the title goes to title_tv, and the content passes through I.unescape before it goes
 * to content_tv. The title bar keeps a fixed heading, and its left button closes the screen.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velnono.mobile.R;
import com.velnono.mobile.client.I;

/**
 * A headline or activity message: its title and its (HTML) content.
 */
public class MessageDetailActivity extends BaseActivity {

    /**
     * Both strings travel as Intent extras, so the keys used here must match the ones initData
     * reads back from getIntent().
     */
    public static void start(Context context, String content, String title) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_message_detail;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText("消息详情");
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content_tv)).setText(I.unescape(getIntent().getStringExtra("content")));
        // The left button of the bar only closes this screen and returns to whatever started it.
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
