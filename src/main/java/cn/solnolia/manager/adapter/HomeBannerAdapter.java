/*
 * Supplies AdModel pages to a banner carousel. Each page is a full-size ImageView built in code
 * with center-crop scaling, with no layout file. Binding loads the ad image into that view through
 * GlideUtil, using the activity given to the constructor. viewType is not used, so every page
 * shares one holder type.
 */
package cn.solnolia.manager.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.utils.GlideUtil;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<AdModel, HomeBannerAdapter.BannerViewHolder> {

    /**
     * Used as the context for every image load, and held for the adapter's lifetime.
     */
    private final Activity activity;

    public HomeBannerAdapter(Activity activity, List<AdModel> mDatas) {
        //设置数据
        super(mDatas);
        this.activity = activity;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdModel data, int position, int size) {
        // position and size are not used; only the ad's image URL affects the page.
        GlideUtil.loadImg(activity, data.getImage(), holder.imageView);
    }


    /**
     * The holder's root view is the image itself, so it keeps a direct reference and needs no id
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
