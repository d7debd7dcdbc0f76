/*
 * Stand-in for IndexableLayout of IndexableRecyclerView (me.yokeyword.indexablerv), which no registry
 * serves: a RecyclerView that shows the header adapters' rows first, then the entities sorted and
 * grouped under the pinyin initial of getFieldIndexBy(), one title row a letter, with an index bar of
 * those letters on the right.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String OTHERS = "#";

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private final List<Row> mRows = new ArrayList<>();
    private final List<IndexableHeaderAdapter> mHeaders = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private IndexableAdapter mAdapter;
    private int mCompareMode;
    private boolean mShowOverlay;

    /** One row of the list: a title, an entity of the adapter (title: its letter), or a header's item. */
    private static class Row {
        int type;
        String title;
        String pinyin;
        Object entity;
        int originalPosition;
        IndexableHeaderAdapter header;
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(new RowAdapter());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextSize(36);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mObserver = new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        };
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaders.add(adapter);
        refresh();
    }

    /** 0 (the app's): entities keep their order within a letter; otherwise they sort by whole pinyin. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        refresh();
    }

    /** A tap on the index bar shows its letter large in the middle of the list. */
    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    private void refresh() {
        mRows.clear();
        mIndexBar.removeAllViews();
        for (IndexableHeaderAdapter header : mHeaders) {
            if (header.mIndex != null) {
                addIndex(header.mIndex);
            }
            if (header.mIndexTitle != null) {
                mRows.add(newRow(TYPE_TITLE, header.mIndexTitle, null, -1, null));
            }
            for (Object item : header.mDatas) {
                mRows.add(newRow(header.getItemViewType(), null, item, -1, header));
            }
        }
        if (mAdapter != null && mAdapter.mDatas != null) {
            List<Row> entities = new ArrayList<>();
            for (int i = 0; i < mAdapter.mDatas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) mAdapter.mDatas.get(i);
                String field = entity.getFieldIndexBy();
                String pinyin = Pinyin.toPinyin(field == null ? "" : field, "").toUpperCase();
                entity.setFieldPinyinIndexBy(pinyin);
                char initial = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                // Initials other than A-Z go to "#", after Z.
                String letter = initial >= 'A' && initial <= 'Z' ? String.valueOf(initial) : OTHERS;
                entities.add(newRow(TYPE_CONTENT, letter, entity, i, null));
                entities.get(i).pinyin = pinyin;
            }
            Collections.sort(entities, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int c = sortKey(a.title).compareTo(sortKey(b.title));
                    return c != 0 || mCompareMode == 0 ? c : a.pinyin.compareTo(b.pinyin);
                }
            });
            String last = null;
            for (Row row : entities) {
                if (!row.title.equals(last)) {
                    addIndex(row.title);
                    // The title rows in this stub scroll away with the list, unlike the library's
                    // IndexableLayout, which keeps the title of the current letter pinned at the
                    // top while the list scrolls.
                    mRows.add(newRow(TYPE_TITLE, row.title, null, -1, null));
                    last = row.title;
                }
                mRows.add(row);
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private static String sortKey(String letter) {
        return OTHERS.equals(letter) ? "\uffff" : letter;
    }

    private static Row newRow(int type, String title, Object entity, int originalPosition, IndexableHeaderAdapter header) {
        Row row = new Row();
        row.type = type;
        row.title = title;
        row.entity = entity;
        row.originalPosition = originalPosition;
        row.header = header;
        return row;
    }

    /** A letter on the index bar that scrolls the list to the row added next. */
    private void addIndex(final String letter) {
        final int position = mRows.size();
        TextView tv = new TextView(getContext());
        tv.setText(letter);
        tv.setTextSize(12);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(12, 2, 12, 2);
        // In this stub each letter reacts only to a tap, unlike the library's index bar, which
        // also follows a finger sliding along it. A tap scrolls to the row that was added right
        // after this letter's addIndex call, for example the title row of "B" for the letter B.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                if (mShowOverlay) {
                    mOverlay.setText(letter);
                    mOverlay.setVisibility(VISIBLE);
                    removeCallbacks(mHideOverlay);
                    postDelayed(mHideOverlay, 500);
                }
            }
        });
        mIndexBar.addView(tv);
    }

    private final Runnable mHideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : mHeaders) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAdapter.mContentClickListener != null) {
                            mAdapter.mContentClickListener.onItemClick(v, row.originalPosition,
                                    holder.getAdapterPosition(), row.entity);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.entity);
            }
        }
    }
}
