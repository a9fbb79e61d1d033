/*
 * Runs the main screen's startup prompts: it checks for an app update and, only when the update
 * value is 0, fetches ads for position 2 and shows the first one in a dialog. Both requests go
 * through addSubscription. The dialogs are built on the Activity passed in rather than through the
 * view, while failures of either request go to showFail.
 */
package cn.solnolia.manager.mvp.presenter;

import android.app.Activity;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.MainContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.VersionModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.ui.dialog.ImgDialog;
import cn.solnolia.manager.ui.dialog.VersionDialog;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.View baseView) {
        attachView(baseView);
    }

    @Override
    public void getAD(int sit, final Activity activity) {
        addSubscription(api.getAD(sit), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<AdModel>>>() {
            @Override
            public void onSuccess(HttpResult<List<AdModel>> model) {
                List<AdModel> adModel = model.getData();
                // A null or empty list shows nothing and tells the view nothing, so a missing ad
                // is silent.
                if (adModel == null || adModel.size() == 0) {
                    return;
                }
                // Only the first ad is shown; any further entries in the list are ignored.
                ImgDialog imgDialog = new ImgDialog(activity, adModel.get(0));
                imgDialog.show();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void checkVersion(final Activity activity) {
        addSubscription(api.checkVersion(), new SubscriberCallBack<>(new ApiCallback<HttpResult<VersionModel>>() {
            @Override
            public void onSuccess(HttpResult<VersionModel> model) {
                VersionModel versionModel = model.getData();
                // An update value of 0 chains into getAD(2, activity); any other value, such as 1,
                // shows VersionDialog instead and no ad is requested, so this path opens at most
                // one of the two dialogs.
                if (versionModel.getUpdate() == 0) {
                    getAD(2,activity);
                } else {
                    VersionDialog versionDialog = new VersionDialog(activity, versionModel);
                    versionDialog.show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
