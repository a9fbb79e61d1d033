/*
 * Collects a real name and an ID number for real-name verification. The next button is enabled
 * only while both trimmed fields pass simple length checks, and tapping it sends the trimmed
 * values through the presenter. On success it opens the screen started by
 * IntentManager.toIDCardAuth and closes itself; on failure it shows the server's message as a
 * toast.
 */
package cn.solnolia.manager.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.RealNameContract;
import cn.solnolia.manager.mvp.presenter.RealNamePresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.ToastUtils;

public class RealNameActivity extends MvpActivity<RealNamePresenter> implements RealNameContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.btn_next)
    TextView nextTv;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_number)
    EditText numberEt;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("实名认证");
    }

    @Override
    protected void setListener() {
        // Each watcher rechecks both fields, so the button follows whichever field was edited
        // last. It is enabled when the trimmed name has at least one character and the trimmed
        // number has more than 12; for example, 12 digits keep it disabled and 13 enable it.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nextTv.setEnabled(s.toString().trim().length() > 0 && numberEt.getText().toString().trim().length() > 12);
            }
        });

        numberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check as the name watcher with the roles swapped; the two expressions must
                // stay equivalent or the button state will depend on which field changed.
                nextTv.setEnabled(s.toString().trim().length() > 12 && nameEt.getText().toString().trim().length() > 0);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_next:
                // The values are trimmed again here, matching the lengths the watchers checked.
                mvpPresenter.uploadReamName(nameEt.getText().toString().trim(), numberEt.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadReamNameSuccess(HttpResult httpResult) {
        // The next screen is started before finish, so pressing back there does not return to this
        // form.
        IntentManager.toIDCardAuth(mActivity);
        finish();
    }

    @Override
    public void showFail(int code, String msg) {
        ToastUtils.showShort(msg);
    }
}
