package com.lornevik.record.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bill.my.fy.R;
import com.lornevik.record.util.FileUtils;
import com.lornevik.record.util.ToastUtil;

import androidx.core.content.ContextCompat;

/**
 * 图片选择基类 Activity
 * <p>
 * 抽象出图片选择的公共逻辑，子类需要实现 onImagePicked 回调。
 * 处理相册权限请求和 Intent 启动等。
 * </p>
 *
 */
public abstract class ImagePickerActivity extends AppCompatActivity {

    /**
     * 启动图片选择 Intent
     *
     * @param activity 当前 Activity
     */
    private static void startPickIntent(Activity activity) {
        // Request code 2 serves both the pick intent and the permission request. They are told
        // apart by which callback fires.
        Intent imgPickIntent = new Intent(Intent.ACTION_PICK, null);
        imgPickIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result goes to the passed activity's onActivityResult, so it reaches onImagePicked
        // only when that activity extends this class.
        activity.startActivityForResult(imgPickIntent, 2);//启动相册获取图片的Intent
    }

    /**
     * 触发图片选择
     * <p>
     * 先检查存储读写权限，有权限则直接启动，
     * 无权限则请求权限。
     * </p>
     *
     * @param activity 当前 Activity
     */
    public static void pickImage(Activity activity) {

        // check if this app has reading access
        int permission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        // Only read access is checked, although both permissions are requested. The grant handler
        // looks only at grantResults[0], which is the read permission.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //permission not yet granted, we need to prompt the user
            ActivityCompat.requestPermissions(activity,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                    2);//requestCode app specific

            //this method will immediately return,
            //'onRequestPermissionsResult' will be called once the user has answered
        } else {
            // permission already granted, so make "pick image intent" and start intent
            startPickIntent(activity);
        }
    }

    /**
     * 图片选择回调，子类需要实现
     * @param filePath 选择的图片路径
     */
    public abstract void onImagePicked(String filePath);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        // filePath stays null when the pick is cancelled (data is null) or the Uri cannot be
        // resolved.
        if (requestCode == 2 && data != null) {
            // get the file's path by conversion the file's Uri to absolute path
            Uri selectedImage = data.getData();

            filePath = FileUtils.getPathFromUri(this, selectedImage);
        }
        // This is called for every request code, so subclasses also receive null for results
        // unrelated to picking.
        onImagePicked(filePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // requestCode is specific to the app.
        if (requestCode == 2) {
            // 拥有权限直接打开相册
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once access is granted, the picker opens without another tap. A dismissed dialog
                // gives an empty array and falls through to the toast.
                startPickIntent(this);
            } else {
                // 拒绝
                ToastUtil.showToast(this, "权限被拒绝", R.drawable.toast_false_icon);
            }
        }
    }


}
