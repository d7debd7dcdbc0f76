/*
 * Shows a list of SettmentRule items in a RecyclerView, one row per rule. setData replaces the
 * backing list, and getItemCount reports its size. onBindViewHolder turns each rule's member and
 * developer percent and fixed amounts into two text lines and a combined value line, adds an
 * optional description, and hides the divider on the last row. BuildingListHolder gets its views
 * from ButterKnife when each row view is inflated.
 */
package com.velnono.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnono.mobile.R;
import com.velnono.mobile.model.SettmentRuleListResult;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

public class SettmentRuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<SettmentRuleListResult.SettmentRule> mItemResults = new ArrayList();

    public SettmentRuleListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The caller's list is kept by reference. It is read again on every bind and count call.
     */
    public void setData(ArrayList<SettmentRuleListResult.SettmentRule> list) {
        mItemResults = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingListHolder(mInflater.inflate(R.layout.item_settment_rule_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuildingListHolder) {
            BuildingListHolder buildingHolder = (BuildingListHolder) holder;
            SettmentRuleListResult.SettmentRule item = mItemResults.get(position);
            // This builds the member part. For example, percent 3 and amount 5000 give
            // 3%*合同总价+5000/元套 when those fields are integers. A zero or negative value leaves its
            // piece out, and the plus sign appears only when both pieces are present.
            StringBuilder memberStringBuilder = new StringBuilder();
            if (item.enableMember) {
                if (item.memberGivePercent > 0) {
                    memberStringBuilder.append(item.memberGivePercent + "%*合同总价");
                }
                if (item.memberGiveAdd > 0) {
                    if (item.memberGivePercent > 0) {
                        memberStringBuilder.append("+");
                    }
                    memberStringBuilder.append(item.memberGiveAdd + "/元套");
                }
                buildingHolder.before_cps.setText("结佣批次1(前佣)：" + memberStringBuilder);
                buildingHolder.before_cps.setVisibility(View.VISIBLE);
            }else{
                // The view must be hidden when the part is disabled because holders are reused;
                // otherwise text from an earlier row would stay visible.
                buildingHolder.before_cps.setVisibility(View.GONE);
            }
            // The developer part follows the same rules as the member part, applied to the
            // developer fields and written to after_cps.
            StringBuilder developerStringBuilder = new StringBuilder();
            if(item.enableDeveloper){
                if(item.developerGivePercent > 0){
                    developerStringBuilder.append(item.developerGivePercent + "%*合同总价");
                }

                if(item.developerGiveAdd > 0){
                    if(item.developerGivePercent > 0){
                        developerStringBuilder.append("+");
                    }
                    developerStringBuilder.append(item.developerGiveAdd + "/元套");
                }
                buildingHolder.after_cps.setText("结佣批次1(后佣)：" + developerStringBuilder);
                buildingHolder.after_cps.setVisibility(View.VISIBLE);
            }else{
                buildingHolder.after_cps.setVisibility(View.GONE);
            }

            buildingHolder.content_key_tv.setText(item.name + ":");
            // The value line joins whichever parts are enabled. The plus sign is added only when
            // both parts are non-empty, so an enabled part with no positive values leaves no stray
            // sign. With both parts disabled, the value line is set to empty text.
            StringBuilder  stringBuilder = new StringBuilder();
            if(item.enableMember && item.enableDeveloper){
                stringBuilder.append(memberStringBuilder.toString());
                if(memberStringBuilder.length() > 0 && developerStringBuilder.length() > 0){
                    stringBuilder.append("+");
                }
                stringBuilder.append(developerStringBuilder.toString());
            }else if (item.enableMember && !item.enableDeveloper){
                stringBuilder.append(memberStringBuilder.toString());
            }else if(!item.enableMember && item.enableDeveloper){
                stringBuilder.append(developerStringBuilder.toString());
            }
            buildingHolder.content_value_tv.setText(stringBuilder.toString());

            // des_tv shows only when Utils.notNull accepts showContentOnBroker. Otherwise it is
            // hidden, so a reused row drops an earlier description.
            if(Utils.notNull(item.showContentOnBroker)){
                buildingHolder.des_tv.setText("结佣说明：" + item.showContentOnBroker);
                buildingHolder.des_tv.setVisibility(View.VISIBLE);
            }else{
                buildingHolder.des_tv.setVisibility(View.GONE);
            }

            // The divider is hidden only on the last row. For example, with 4 rules, positions 0
            // to 2 show it and position 3 does not.
            if (position == mItemResults.size() - 1) {
                buildingHolder.line.setVisibility(View.GONE);
            } else {
                buildingHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Any list that Utils.notNullWithListSize rejects reports 0 rows, so no position is ever
        // bound from it.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    static class BuildingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.content_key_tv)
        TextView content_key_tv;
        @BindView(R.id.content_value_tv)
        TextView content_value_tv;
        @BindView(R.id.before_cps)
        TextView before_cps;
        @BindView(R.id.after_cps)
        TextView after_cps;
        @BindView(R.id.des_tv)
        TextView des_tv;
        @BindView(R.id.line)
        View line;

        public BuildingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
