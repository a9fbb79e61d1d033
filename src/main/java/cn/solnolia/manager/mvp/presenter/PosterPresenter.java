/*
 * Fetches poster categories and category images for the attached view. Each method sends one
 * request through the shared api and passes the unwrapped data to a matching success callback. On
 * failure it passes the error code and message to showFail.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.PosterContract;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.model.PosterTypeModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class PosterPresenter extends BasePresenter<PosterContract.View> implements PosterContract.Presenter {

    /**
     * The view is attached here, before any request is made through this presenter.
     */
    public PosterPresenter(PosterContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getPosterType() {
        // Categories arrive as a list and are forwarded without filtering or reordering.
        addSubscription(api.getPosterType(),new SubscriberCallBack<>(new ApiCallback<HttpResult<List<PosterTypeModel>>>() {

            @Override
            public void onSuccess(HttpResult<List<PosterTypeModel>> model) {
                mvpView.getPosterTypeSuccess(model.getData());
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code,msg);
            }
            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * cateId and pageNo are sent unchanged as the cateId and pageNo query parameters. Each call
     * returns one DiscoverImgModel.
     */
    @Override
    public void getImg(int cateId, int pageNo) {
        // The int arguments are boxed to the Integer parameters of the api method.
        addSubscription(api.getImg(cateId,pageNo),new SubscriberCallBack<>(new ApiCallback<HttpResult<DiscoverImgModel>>() {

            @Override
            public void onSuccess(HttpResult<DiscoverImgModel> model) {
                mvpView.getImgSuccess(model.getData());
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code,msg);
            }
            @Override
            public void onCompleted() {

            }
        }));
    }


}
