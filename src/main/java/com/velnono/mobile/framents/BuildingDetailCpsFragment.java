/*
 * Shows a building's CPS plan: the project manager's card, the report and visit rules, the
 * settlement-rule summary, and a count of available plans. initData reads houseId from the
 * arguments and, only when it is present, starts two independent async requests. getData fills
 * result and then setData paints it. getSettmentRuleList fills settmentRules and then
 * showcpsNumber updates the more label. Both requests render on failure too, so views fall back to
 * their empty states. onChange switches among three rule panels, and onClick opens the rule list
 * or a phone dialog using the loaded result.
 */
package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.mobile.R;
import com.velnono.mobile.activity.SettmentRuleListActivity;
import com.velnono.mobile.client.T;
import com.velnono.mobile.model.BuildingDetailCpsResult;
import com.velnono.mobile.model.SettmentRuleListResult;
import com.velnono.mobile.presenter.BuildingDetailCpsPresenter;
import com.velnono.mobile.presenter.SettmentRuleListPresenter;
import com.velnono.mobile.utils.Utils;

import java.util.ArrayList;

import wrishband.rio.core.U;
import wrishband.rio.utils.TabHelper;

/**
 * Describe: 客户端 - 楼盘详情 - CPS方案
 */
public class BuildingDetailCpsFragment extends BaseFragment  implements TabHelper.OnTabChangeListener{

    /**
     * houseId is set only in initData from the arguments. Both presenters read it through their
     * overrides, so it is assigned before either request starts.
     */
    String houseId;

    @BindView(R.id.building_name_tv)TextView building_name_tv;
    @BindView(R.id.icon_product)ImageView icon_product;
    @BindView(R.id.cps_amount)TextView cps_amount;
    @BindView(R.id.sale_image)ImageView sale_image;
    @BindView(R.id.sale_name)TextView sale_name;
    @BindView(R.id.intro)TextView intro;
    @BindView(R.id.max_count_text)TextView max_count_text;

    @BindView(R.id.remark_tag)LinearLayout remark_tag;
    @BindView(R.id.rule_a)RadioButton ruleA;
    @BindView(R.id.remark_date)TextView remark_date;
    @BindView(R.id.des)TextView des;
    @BindView(R.id.rule_b)RadioButton ruleB;
    @BindView(R.id.remark_visit_space_time)TextView remark_visit_space_time;
    @BindView(R.id.visit_space_period)TextView visit_space_period;
    @BindView(R.id.visit_des)TextView visit_des;
    @BindView(R.id.rule_c)RadioButton ruleC;
    @BindView(R.id.settment_type)TextView settment_type;
    /**
     * Stays null until a response returns a non-empty list; showcpsNumber treats null and
     * single-item lists alike.
     */
    ArrayList<SettmentRuleListResult.SettmentRule> settmentRules;

    @BindView(R.id.rule_1)View rule_1;
    @BindView(R.id.rule_2)View rule_2;
    @BindView(R.id.rule_3)View rule_3;

    @BindView(R.id.more)TextView more;//查看更多楼盘规则
    @BindView(R.id.cps_amount_layout)View cps_amount_layout;

    @Override
    public int getContentViewId() {
        return R.layout.building_detail_cps_frament;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this fragment as the change listener for the three rule buttons, with rule_a
        // passed as the first id argument.
        T.bindTab(remark_tag,R.id.rule_a,this,R.id.rule_a,R.id.rule_b,R.id.rule_c);
        // Without a non-null houseId nothing is requested, so the bound views keep their layout
        // defaults and cps_amount_layout is never hidden.
        if (Utils.notNull(getArguments()) && Utils.notNull(getArguments().getString("houseId"))) {
            houseId = getArguments().getString("houseId");
            getData();
            getSettmentRuleList();
        }
    }

    /**
     * Read by setData and onClick; it is null until getData succeeds, and both of them guard each
     * access on that.
     */
    BuildingDetailCpsResult.BuildingDetailCps result;
    /**
     * Issues the detail request and routes both outcomes into setData.
     */
    public void getData(){
        new BuildingDetailCpsPresenter(){
            @Override
            public String getHouseId() {
                return houseId;
            }

            @Override
            public void onFail(Exception exception) {
                // super runs first, then setData, so the settlement row is hidden when no result
                // has loaded.
                super.onFail(exception);

                setData();
            }

            @Override
            public void onSuccess(BuildingDetailCpsResult data) {
                super.onSuccess(data);
                // result is replaced only when the status check passes and the body is non-null;
                // otherwise setData redraws from the previous value.
                if(T.isSuccess(data)){
                    if(Utils.notNull(data.result)){
                        result  = data.result;
                    }

                }
                setData();
            }
        }.async();
    }

    /**
     * Fills each text from result; when result is null, the only change is that the settlement row
     * is hidden.
     */
    public void setData(){
        if(Utils.notNull(result)){
            building_name_tv.setText(result.projectManagerName);
            if(Utils.notNull(result.projectManagerLogo)){
                T.setImage(icon_product,result.projectManagerLogo);
            }
            if(Utils.notNull(result.projectPromotionPlan)){
                // The day count is shown only when expiryDate is non-null and its U.toInt value is
                // above zero; otherwise the label reads unlimited.
                if(Utils.notNull(result.projectPromotionPlan.expiryDate) && U.toInt(result.projectPromotionPlan.expiryDate) > 0){
                    remark_date.setText("报备有效期："+result.projectPromotionPlan.expiryDate+"天");
                }else{
                    remark_date.setText("报备有效期：无限制");
                }

                // These labels concatenate fields directly, so a null field appears as the text
                // null.
                des.setText("报备说明："+result.projectPromotionPlan.appointmentRemark);
                remark_visit_space_time.setText("报备带看间隔："+result.projectPromotionPlan.spanTime+"分钟");
                visit_space_period.setText("带看权益保护期："+result.projectPromotionPlan.spanProtendTime+"天");
                visit_des.setText("带看说明："+result.projectPromotionPlan.instruction);
                settment_type.setText(result.projectPromotionPlan.settlementProcess);
            }


            // The same logo and name fill both the header and the sales card.
            if(Utils.notNull(result.projectManagerLogo)){
                T.setImage(sale_image,result.projectManagerLogo);
            }
            sale_name.setText(result.projectManagerName);
            intro.setText(result.projectManagerInfo);
            max_count_text.setText("靠谱"+result.projectManagerZan);
        }

        // The settlement row shows only with a non-null projectSettlementRuleStr. For example, a
        // null result after a failed load hides it.
        if(Utils.notNull(result) && Utils.notNull(result.projectSettlementRuleStr)){
            cps_amount_layout.setVisibility(View.VISIBLE);
            cps_amount.setText(result.projectSettlementRuleStr);
        }else{
            cps_amount_layout.setVisibility(View.GONE);
        }
    }


    /**
     * 分销方案列表
     */
    private void getSettmentRuleList(){
        // Both callbacks end in showcpsNumber, so the more label is set after either outcome.
        new SettmentRuleListPresenter(){
            @Override
            public String gethouseId() {
                return houseId;
            }

            // Requests page 1 with a count of 100. No later page is fetched, so the plan count
            // reflects this one page.
            @Override
            public int getPageNo() {
                return 1;
            }

            @Override
            public int getCount() {
                return 100;
            }

            @Override
            public void onSuccess(SettmentRuleListResult data) {
                super.onSuccess(data);
                if(T.isSuccess(data)){
                    // Only a non-empty list replaces settmentRules; an empty one leaves it as it
                    // was.
                    if(Utils.notNullWithListSize(data.result.list)){
                        settmentRules = data.result.list;
                    }
                }
                showcpsNumber();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);

                showcpsNumber();
            }
        }.async();
    }

    /**
     * 显示方案列表数量
     */
    private void showcpsNumber(){
        // Two or more plans show a count: for example, three rules gives 共有3个方案. None or one falls
        // back to the details label.
        if(Utils.notNullWithListSize(settmentRules) && settmentRules.size()>1){
            more.setText("共有"+settmentRules.size()+"个方案");
        }else{
            more.setText("查看详情");
        }
    }


    @OnClick({R.id.cps_amount_layout,R.id.tel_btn})
    public void onClick(View view){
        // Each branch acts only once result holds the needed field, so taps before loading do
        // nothing.
        switch (view.getId()){
            case R.id.cps_amount_layout://查看规则
                if(Utils.notNull(result) && Utils.notNull(result.projectSettlementRule)){
                    // allowFlash from the settlement rule and houseId are passed to the rule list
                    // screen.
                    SettmentRuleListActivity.start(getContext(),result.projectSettlementRule.allowFlash,houseId);
                }
                break;

            case R.id.tel_btn:
                if(Utils.notNull(result) && Utils.notNull(result.projectManagerTel)){
                    Utils.openTelDialog(getContext(), result.projectManagerTel);
                }
                break;
        }
    }

    /**
     * Hides all three rule panels and restores the unselected colour and circle background on each
     * button.
     */
    private void reset(){
        rule_1.setVisibility(View.GONE);
        rule_2.setVisibility(View.GONE);
        rule_3.setVisibility(View.GONE);

        ruleA.setTextColor(ContextCompat.getColor(getContext(),R.color.new_black));
        ruleB.setTextColor(ContextCompat.getColor(getContext(),R.color.new_black));
        ruleC.setTextColor(ContextCompat.getColor(getContext(),R.color.new_black));

        ruleA.setBackgroundResource(R.drawable.circle_gray);
        ruleB.setBackgroundResource(R.drawable.circle_gray);
        ruleC.setBackgroundResource(R.drawable.circle_gray);
    }

    @Override
    public void onChange(Object view, int position, int id, boolean isCheck, boolean fromTouch) {
        // Unchecked notifications are ignored; only the newly checked id drives the panels.
        if (!isCheck) {
            return;
        }
        reset();// 先重置，再设置对应的颜色和背景
        // At most one panel is visible afterwards, the one matching the checked button; an
        // unmatched id leaves all three hidden.
        switch (id) {
            case R.id.rule_a:
                rule_1.setVisibility(View.VISIBLE);

                ruleA.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                ruleA.setBackgroundResource(R.drawable.circle_orange2);
                break;

            case R.id.rule_b:
                rule_2.setVisibility(View.VISIBLE);

                ruleB.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                ruleB.setBackgroundResource(R.drawable.circle_orange2);
                break;

            case R.id.rule_c:
                rule_3.setVisibility(View.VISIBLE);

                ruleC.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                ruleC.setBackgroundResource(R.drawable.circle_orange2);
                break;
        }
    }
}
