/*
 * Shows one building message: its title, its text and a grid of its images. start puts the message
 * into the intent as a Serializable extra. initData reads it back under the same "message" key and
 * fills the bound views. Without the extra, the views stay as the layout defines them. The back
 * button finishes the activity.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.adapter.BuildingMessageDetailPhotoImageAdapter;
import com.velnono.mobile.model.BuildingMessageListResult;
import com.velnono.mobile.utils.Utils;

public class BuildingMessageDetailActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    View btn_left;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_list)
    RecyclerView image_list;

    BuildingMessageListResult.BuildingMessage message;

    public static void start(Context context, BuildingMessageListResult.BuildingMessage message) {
        Intent intent = new Intent(context, BuildingMessageDetailActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.building_message_detail;
    }

    @Override
    public void initData() {
        // The lookup runs twice, first for the check and then for the cast; nothing is filled in
        // when the extra is absent.
        if (Utils.notNull(getIntent().getSerializableExtra("message"))) {
            message = (BuildingMessageListResult.BuildingMessage) getIntent().getSerializableExtra("message");
            title.setText(message.title);
            content.setText(message.content);

            // Three columns with vertical scrolling, so the images fill rows of three; for
            // example, seven images take three rows.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
            linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            image_list.setHasFixedSize(true);
            image_list.setLayoutManager(linearLayoutManager);
            // The adapter receives message.imageUrl directly, and each of its items is one cell of
            // the grid.
            BuildingMessageDetailPhotoImageAdapter adapter = new BuildingMessageDetailPhotoImageAdapter(this, message.imageUrl);
            image_list.setAdapter(adapter);

        }
    }

    /**
     * Bound by the generated binder; only the back button is routed here, and clicking it closes
     * the activity.
     */
    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
