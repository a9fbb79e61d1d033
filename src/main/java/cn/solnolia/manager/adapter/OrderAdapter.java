/*
 * Binds OrderModel orders into item_order rows in two modes chosen by isHome. In home mode the
 * action button reads 抢单 and the discount badge follows the order's discount flag. Otherwise the
 * button reads 电话联系 and the badge is treated as for an order without a discount. Each row's tag
 * strip is rebuilt from getTagUrl as flag_tv views.
 */
package cn.solnolia.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.OrderModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    /**
     * Boxed, and unboxed by the && and the ternary in convert, so a null value throws on bind.
     */
    private final Boolean isHome;
    private final Activity activity;

    public OrderAdapter(List<OrderModel> list, Boolean isHome, Activity activity) {
        super(R.layout.item_order, list);
        this.isHome = isHome;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // Age is joined into the location line and income into the identity line, with " | "
        // between parts. A null field shows as the text null in the joined string.
        helper.setText(R.id.tv_name, item.getRealName())
                .setText(R.id.tv_money, item.getLoanMoney())
                .setText(R.id.tv_money_unit, item.getLoanMoneyName())
                .setText(R.id.tv_time_line, item.getLoanTimeLimit())
                .setText(R.id.tv_time, item.getLoanTimeName())
                .setText(R.id.tv_order_time, item.getTime())
                .setText(R.id.tv_city, item.getLocation() + " | " + item.getAge() + " | " + item.getLoanPurpose())
                .setText(R.id.tv_income, item.getProfessIdentity() + " | " + item.getMonthIncome())
                .setGone(R.id.tv_discount, isHome && item.isHasDisCount())
                .setText(R.id.tv_order_receiving, isHome ? "抢单" : "电话联系");

        LinearLayout linearLayout = helper.getView(R.id.ll_tag);
        // Old tags go first because rows are recycled. Each getTagUrl entry is inflated without a
        // parent.
        linearLayout.removeAllViews();
        for (int i = 0; i < item.getTagUrl().size(); i++) {
            View convertView = activity.getLayoutInflater().inflate(R.layout.flag_tv, null);
            ((TextView) convertView.findViewById(R.id.tv)).setText(item.getTagUrl().get(i));
            linearLayout.addView(convertView);

        }
    }
}
