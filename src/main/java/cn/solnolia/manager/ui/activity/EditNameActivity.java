/*
 * initViews fills the two fields from the title and content extras. The button sends the trimmed
 * values through the presenter's changeName. The event is posted and the screen closed only in
 * changeNameSuccess. A failure shows a toast and keeps the screen open with the edits.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.EditNameContract;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.presenter.EditNamePresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the business card shown on posters: a title and a content line. Saving posts code 1005
 * with the new values to the poster editor and the poster grids.
 */
public class EditNameActivity extends MvpActivity<EditNamePresenter> implements EditNameContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_title)
    EditText titleEt;
    @BindView(R.id.et_content)
    EditText contentEt;

    @Override
    protected EditNamePresenter createPresenter() {
        return new EditNamePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        // The screen title is fixed. The "title" extra is the card title and goes into the edit
        // field instead.
        title.setText("编辑名片");
        Intent intent = getIntent();
        titleEt.setText(intent.getStringExtra("title"));
        contentEt.setText(intent.getStringExtra("content"));
    }

    @OnClick({R.id.tv_left, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn:
                // Both values are trimmed, so "  Bob " is sent as "Bob". Empty strings are sent as
                // they are, because nothing here checks them.
                mvpPresenter.changeName(titleEt.getText().toString().trim(), contentEt.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void changeNameSuccess(HttpResult httpResult) {
        DiscoverImgModel model = new DiscoverImgModel();
        // The values are read from the fields again and trimmed the same way as the request.
        model.setTitle(titleEt.getText().toString().trim());
        model.setContent(contentEt.getText().toString().trim());
        baseEventBean.setCode(1005);
        baseEventBean.setData(model);
        EventBus.getDefault().post(baseEventBean);
        // finish runs only after a successful save, after the event has been posted.
        finish();
    }

    @Override
    public void showFail(int type, String msg) {
        // type is not used here; only the message is shown.
        ToastUtils.showShort(msg);
    }
}
