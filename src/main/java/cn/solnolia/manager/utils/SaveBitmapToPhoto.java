/*
 * Once read and write storage permissions are granted, saves a Bitmap as a JPEG file and adds it
 * to the system gallery. The file goes into a fixed folder under external storage, then is
 * inserted into MediaStore and announced to the media scanner. Toasts report failure, success or a
 * denied permission.
 */
package cn.solnolia.manager.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapToPhoto {

    public static void saveImageToGallery(Activity activity, Bitmap bitmap) {

        // 首先保存图片
        String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AndPermission.with(activity)
                .runtime()
                .permission(storagePermissions)
                .onGranted(permissions -> {
                    Log.d("save-->>", "开始创建图片");
                    File appDir = new File(Environment.getExternalStorageDirectory(), "ColdPlay");
                    // mkdir creates only this one folder and its result is not checked, so a
                    // failed create shows up later as an IOException when the file is opened.
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // A millisecond timestamp keeps file names apart between saves, for example
                    // 1234567890123.jpg.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(appDir, fileName);
                    // try-with-resources closes the stream. On an IOException a failure toast is
                    // shown and the method stops before the gallery steps.
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        //通过io流的方式来压缩保存图片
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> ToastUtils.showShort("图片保存失败"));
                        return;
                    }
                    Log.d("save-->>", "图片已写入手机");
                    // 其次把文件插入到系统图库
                    try {
                        // insertImage adds the saved file to MediaStore under fileName; if the
                        // file cannot be found the error is only printed and the success toast
                        // still follows.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // 提示保存成功
                    activity.runOnUiThread(() -> {
                        // 这里进行调用Toast的方法
                        ToastUtils.showShort("图片已保存到手机");
                    });
                    // 最后通知图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Log.d("save-->>", "图片已保存到手机");
                })
                .onDenied(permissions -> {
                    ToastUtils.showShort("权限申请不通过");
                })
                .start();

    }
}
