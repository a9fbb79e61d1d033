/*
 * Shows the coupons the presenter returns for a gold amount, lets the user check at most one, and
 * returns the chosen coupon id to the caller. When the list arrives, the incoming couponId
 * preselects a matching coupon. Item clicks then toggle selection through itemClick, which keeps
 * select pointing at the single checked model. Confirming finishes with result code 100 and the
 * selected id, or 0 when nothing is checked.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.CouponAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.CouponContract;
import cn.solnolia.manager.mvp.model.CouponModel;
import cn.solnolia.manager.mvp.presenter.CouponPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CouponActivity extends MvpActivity<CouponPresenter> implements CouponContract.View {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CouponAdapter adapter;

    /**
     * Id of the coupon already chosen by the caller; 0 when the extra is absent.
     */
    private int couponId;
    private int gold;
    /**
     * The currently checked coupon, or null; kept in step with the check flags by itemClick and
     * getCouponSuccess.
     */
    private CouponModel select;
    /**
     * Position used for the initial scroll; stays 0 when no coupon matches couponId.
     */
    private int index=0;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void showFail(int status, String msg) {

    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);

        title.setText("优惠详情");

        Intent intent = getIntent();
        couponId = intent.getIntExtra("couponId", 0);
        gold = intent.getIntExtra("gold", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts with no data; the list is filled by getCouponSuccess.
        adapter=new CouponAdapter(null);
        recyclerView.setAdapter(adapter);

        mvpPresenter.getCoupon(gold);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void setListener() {
        // Clicks on the row and on its child views both go through itemClick, so either one
        // toggles the same coupon.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               itemClick(position);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) ->
        {
           itemClick(position);
        });
    }

    // toggles the clicked coupon and unchecks all others
    private void itemClick(int position)
    {
        List<CouponModel> models = adapter.getData();

        // Walks the whole list so the clicked row flips its state and every other row is cleared:
        // clicking row 2 while row 0 is checked unchecks 0 and checks 2, and clicking row 2 again
        // leaves nothing checked and select null.
        for(int i=0;i<models.size();i++)
        {
            if(i==position)
            {
                if(models.get(i).isCheck())
                {
                    models.get(i).setCheck(false);
                    select=null;
                }
                else{
                    models.get(i).setCheck(true);
                    select=models.get(i);
                }
                adapter.notifyItemChanged(i);
            }
            else {
                models.get(i).setCheck(false);
                adapter.notifyItemChanged(i);
            }

        }

    }

    @OnClick({R.id.tv_left,
                R.id.tv_confirm})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // An empty selection is sent back as 0.
                intent.putExtra("couponId", select==null?0:select.getId());
                setResult(100,intent);
                finish();
                break;
        }
    }

    @Override
    public void getCouponSuccess(List<CouponModel> list)
    {
        // An empty list leaves the adapter without data and skips the scroll.
        if(list.size()>0)
        {
            for(int i=0;i<list.size();i++)
            {
                // Stops at the first coupon whose id equals couponId; with no match nothing is
                // checked and select stays null.
                if(list.get(i).getId()==couponId)
                {
                    list.get(i).setCheck(true);
                    select=list.get(i);
                    index=i;
                    break;
                }
            }
            adapter.setNewData(list);
            // Scrolls to the preselected coupon, or to the top when none matched.
            recyclerView.smoothScrollToPosition(index);
        }
    }
}
