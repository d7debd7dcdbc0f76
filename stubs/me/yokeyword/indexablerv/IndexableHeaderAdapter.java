/*
 * Stand-in for IndexableHeaderAdapter of IndexableRecyclerView (me.yokeyword.indexablerv), which no
 * registry serves: rows that IndexableLayout shows above the entities, under a title row of their own
 * when indexTitle is given.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas;

    /** index is the header's letter on the index bar (none when null). */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    /** The view type of the header's rows, apart from those of the other adapters. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
