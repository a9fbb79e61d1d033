package cn.solnolia.manager.utils;

import android.Manifest;
import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.yanzhenjie.permission.AndPermission;

public class SelectPhotoUtils {

    /**
     * Both storage permissions are requested together. The picker opens only from onGranted; a
     * denial shows a toast and opens nothing.
     */
    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static SelectPhotoUtils instance;

    private SelectPhotoUtils() {

    }

    /**
     * The instance is created on first call and reused after that. It holds no Activity, so
     * keeping it for the life of the process keeps no screen alive.
     */
    public static SelectPhotoUtils getInstance() {
        if (instance == null) {
            instance = new SelectPhotoUtils();
        }
        return instance;
    }

    /**
     * 选择单张图片
     *
     * @param enableCrop 是否裁剪
     * @param radiusDimmed 是否圆形
     */
    public void selectSinglePhoto(Activity activity, int requestCode, boolean enableCrop, boolean radiusDimmed) {
        // The chosen file comes back through the activity's onActivityResult under requestCode.
        // When cropping is on, the crop is held to 1:1 and 500×500, and images under 200 KB are
        // not compressed.
        AndPermission.with(activity)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> {
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .imageEngine(new GlideUtil())// glide 加载图片
                            .enableCrop(enableCrop)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(radiusDimmed)// 是否圆形裁剪 true or false
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                            .minimumCompressSize(200)// 小于多少kb的图片不压缩
                            .cropWH(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                            .isDragFrame(false)// 是否可拖动裁剪框(固定)
                            .forResult(requestCode);//结果回调onActivityResult code
                })
                .onDenied(permissions -> {
                    ToastUtils.showShort("权限申请不通过");
                })
                .start();//开启申请
    }

    /**
     * Results arrive under PictureConfig.CHOOSE_REQUEST, not a caller-chosen code, so the calling
     * activity must check for that constant. selectNum caps how many images can be picked.
     * Cropping is off, and images under 100 KB are left uncompressed.
     */
    public void selectPhotos(Activity activity, int selectNum) {
        AndPermission.with(activity)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> {
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)// 每行显示个数 int
                            .maxSelectNum(selectNum)// 最大选择数量
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .previewImage(true)// 是否可预览图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .imageEngine(new GlideUtil())// glide 加载图片
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                })
                .onDenied(permissions -> {
                    ToastUtils.showShort("权限申请不通过");
                })
                .start();//开启申请

    }

    /**
     * 选择单张视频
     */
    public void selectVideo(Activity activity, int requestCode) {
        AndPermission.with(activity)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> {
                    // The longest selectable video and the longest recording are both 11 seconds.
                    // Single mode plus maxSelectNum(1) keeps the result to one video.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(11)
                            .recordVideoSecond(11)
                            .videoQuality(0)
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .maxSelectNum(1)
                            .previewVideo(true)// 是否可预览视频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .imageEngine(new GlideUtil())// glide 加载图片
                            .forResult(requestCode);//结果回调onActivityResult code
                })
                .onDenied(permissions -> {
                    ToastUtils.showShort("权限申请不通过");
                })
                .start();//开启申请
    }
}
