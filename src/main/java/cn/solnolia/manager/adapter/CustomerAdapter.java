/*
 * Binds OrderModel rows into item_customer in two modes chosen by isCustomer. In each mode the
 * order-time text and phone icon toggle opposite to the receiving button. That button's label and
 * shape colour come from the order status. The row's tag strip is rebuilt from getTagUrl by
 * inflating one flag_tv view per tag through the activity's inflater.
 */
package cn.solnolia.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.OrderModel;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    private Activity activity;
    /**
     * Unboxed by setGone during binding, so it must not be null.
     */
    private Boolean isCustomer;

    public CustomerAdapter(List<OrderModel> list, Boolean isCustomer, Activity activity) {
        super(R.layout.item_customer, list);
        this.activity = activity;
        this.isCustomer = isCustomer;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // Unlike OrderAdapter, tv_order_time shows getRemark here and tv_income shows getTime.
        helper.setText(R.id.tv_name, item.getRealName())
                .setText(R.id.tv_money, item.getLoanMoney())
                .setText(R.id.tv_money_unit, item.getLoanMoneyName())
                .setText(R.id.tv_time_line, item.getLoanTimeLimit())
                .setText(R.id.tv_time, item.getLoanTimeName())
                .setText(R.id.tv_order_time, item.getRemark())
                .setText(R.id.tv_city, item.getLocation() + " | " + item.getLoanPurpose())
                .setText(R.id.tv_income, item.getTime())
                .setGone(R.id.tv_order_time, isCustomer)
                .setGone(R.id.iv_tele, isCustomer)
                .setGone(R.id.tv_order_receiving, !isCustomer)
                .addOnClickListener(R.id.tv_order_receiving);


        SuperTextView tv_centre = helper.getView(R.id.tv_order_receiving);

        //  当前订单状态 12退单 13驳回 14审核中
        String status = "";
        // Any status other than 12, 13 or 14 keeps the empty label and colour 0, which is fully
        // transparent as an ARGB value.
        int color = 0;
        if (item.getStatus() == 12) {
            status = "已退单";
            color = mContext.getResources().getColor(R.color.textColor_aaaaaa);
        } else if (item.getStatus() == 13) {
            status = "已驳回";
            color = mContext.getResources().getColor(R.color.color_FF5959);
        } else if (item.getStatus() == 14) {
            status = "审核中";
            color = mContext.getResources().getColor(R.color.color_ffa242);
        }
        // The same colour goes to the pressed and normal states, and into reapplies the shape to
        // the button. This overwrites whatever colour a recycled row left behind.
        tv_centre.setCenterString(status)
                .getShapeBuilder()
                .setShapeSelectorPressedColor(
                        color)
                .setShapeSelectorNormalColor(
                        color)
                .into(tv_centre);

        LinearLayout linearLayout = helper.getView(R.id.ll_tag);
        // Rows are recycled, so old tags go first. getTagUrl must not be null.
        linearLayout.removeAllViews();
        for (int i = 0; i < item.getTagUrl().size(); i++) {
            // Inflating with a null parent means the layout_ attributes on flag_tv's root are not
            // applied; the LinearLayout gives each tag its default params.
            View convertView = activity.getLayoutInflater().inflate(R.layout.flag_tv, null);
            ((TextView) convertView.findViewById(R.id.tv)).setText(item.getTagUrl().get(i));
            linearLayout.addView(convertView);

        }
    }
}
