/*
 * Shows a poster preview built from image URLs passed in the launching intent, with a name and
 * content text overlay, and exports that preview as a bitmap. initViews reads the extras into img,
 * name and content, loads the first URL into the preview and fills a horizontal strip of
 * thumbnails. Tapping a thumbnail swaps the preview image. The edit button opens a name editor,
 * whose result returns as an EventBus event with code 1005. The subscription runs from initViews
 * to onDestroy. The save and share buttons each render the preview layout through makeImg.
 */
package cn.solnolia.manager.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.PhotoEditAdapter;
import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.SaveBitmapToPhoto;
import cn.solnolia.manager.utils.ShareUtils;
import cn.solnolia.manager.utils.StringUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片编辑界面
 */

public class ImgEditActivity extends MvpActivity {

    @BindView(R.id.tv_title)
    TextView title;//标题

    @BindView(R.id.tv_right)
    TextView rightTv;//编辑名片详情

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_img)
    RelativeLayout imgRl;

    @BindView(R.id.riv)
    RoundedImageView riv;

    @BindView(R.id.tv_name)
    TextView nameTv;//名字

    @BindView(R.id.tv_phone)
    TextView phoneTv;//内容

    @BindView(R.id.rl_shadow)
    RelativeLayout shadowRl;

    private Dialog dialog;

    /**
     * Filled from the "img" extra and handed to the adapter, so the strip and the preview read
     * from the same list.
     */
    private ArrayList<String> img = new ArrayList<>();

    private PhotoEditAdapter photoEditAdapter;

    private String topic = "";

    /**
     * name and content always hold the text now shown on the overlay, so the editor opens with the
     * latest values.
     */
    private String name = "";

    private String content = "";

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        rightTv.setText("编辑名片");
        // Must be registered before an edit result can arrive in onEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // A missing "img" extra leaves img empty, and the size checks below then skip loading any
        // image.
        ArrayList<String> list = bundle.getStringArrayList("img");
        img.clear();
        if (list != null) {
            img.addAll(list);
        }
        name = (String) bundle.get("title");
        content = (String) bundle.get("content");
        topic = (String) bundle.get("topic");
        title.setText(topic);

        // Guards get(0), which would throw on an empty list.
        if (img.size() != 0) {

            GlideUtil.loadImg(mActivity, img.get(0), riv);
        }

        // The overlay hides only when both texts are empty; name "A" with empty content keeps it
        // visible.
        shadowRl.setVisibility(StringUtil.isEmpty(name) && StringUtil.isEmpty(content) ? View.GONE : View.VISIBLE);

        nameTv.setText(name);
        phoneTv.setText(content);


        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        photoEditAdapter = new PhotoEditAdapter(img);
        if (img.size() != 0) {
            // The adapter gets the same first URL the preview shows, so its current image matches.
            photoEditAdapter.setImg(img.get(0));
        }
        recyclerView.setAdapter(photoEditAdapter);


        // Records the poster view event with the topic as its label.
        EventMarkManger.getInstance().markBtnName(EventKey.APP_POSTER_VIEW.getEventName(),topic);
    }


    @Override
    protected void setListener() {
        // The tapped URL is read from the adapter's own data, then given to the adapter and the
        // preview so both agree.
        photoEditAdapter.setOnItemClickListener((adapter, view, position) -> {
            String url = (String) adapter.getData().get(position);
            photoEditAdapter.setImg(url);
            // Rebinds every item, so the item that held the old current URL is redrawn as well.
            photoEditAdapter.notifyDataSetChanged();
            GlideUtil.loadImg(mActivity, url, riv);
            recyclerView.smoothScrollToPosition(position);
        });


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null: this screen works without a presenter.
        return null;
    }

    /**
     * Runs on the main thread because it updates views. Only code 1005 is handled, and its data is
     * read as a DiscoverImgModel; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean bean) {
        if (bean.getCode() == 1005) {
            DiscoverImgModel model = (DiscoverImgModel) bean.getData();

            shadowRl.setVisibility(StringUtil.isEmpty(model.getTitle()) && StringUtil.isEmpty(model.getContent()) ? View.GONE : View.VISIBLE);

            nameTv.setText(model.getTitle());
            phoneTv.setText(model.getContent());
            // Stored so the next edit starts from the text just received.
            name = model.getTitle();
            content = model.getContent();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of events once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All five buttons share this handler, which switches on the view id.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_save, R.id.tv_we_chat, R.id.tv_we_chat_cir})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;

            case R.id.tv_right://编辑
                IntentManager.toNameEdit(mActivity, name, content);
                break;
            case R.id.tv_save://保存
                // Every save or share renders a fresh bitmap, so it shows the current image and
                // overlay text.
                SaveBitmapToPhoto.saveImageToGallery(mActivity, makeImg());
                break;
            case R.id.tv_we_chat://微信好友
                ShareUtils.shareImg(mActivity, 1, makeImg());
                break;
            case R.id.tv_we_chat_cir://朋友圈
                ShareUtils.shareImg(mActivity, 0, makeImg());
                break;
        }


    }


    //生成图片
    public Bitmap makeImg() {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(imgRl.getWidth(), imgRl.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bitmap takes the layout's current width and height. The layout must already be laid
        // out, because createBitmap rejects a zero size. At ARGB_8888 a 1080×1440 layout takes
        // 1080×1440×4 ≈ 6.2 MB.
        Canvas canvas = new Canvas(bitmap);
        // Draws the layout and all its children, including the image and the overlay, onto the
        // bitmap.
        imgRl.draw(canvas);
        return bitmap;
    }

}
