/*
 * Renders CouponModel items into item_coupon rows. The coupon flag decides which of the status
 * label and the checkbox is shown, and taps on the checkbox are handed to the owner's child click
 * listener.
 */
package cn.solnolia.manager.adapter;

import cn.solnolia.manager.R;
import cn.solnolia.manager.mvp.model.CouponModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {
    public CouponAdapter(List<CouponModel> list) {
        super(R.layout.item_coupon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        // Flags 0 and 1 drive tv_status and the checkbox in opposite directions; any other flag
        // passes false to both. A conditions value of 0 shows fixed any-order text; otherwise the
        // amount goes into a threshold text, so 100 shows 满100元可用.
        helper.setText(R.id.tv_money, item.getPrice() + "")
                .setText(R.id.tv_nema, item.getName())
                .setText(R.id.tv_time, "有效期至" + item.getExpirTime())
                .setText(R.id.tv, item.getPurpose())
                .setChecked(R.id.checkbox, item.isCheck())
                .setGone(R.id.tv_status, item.getFlag() == 0)
                .setGone(R.id.checkbox, item.getFlag() == 1)
                .setText(R.id.tv_condition, item.getConditions() == 0 ? "任意抢单可用" : "满" + item.getConditions() + "元可用")
                .addOnClickListener(R.id.checkbox);
    }
}
