/*
 * Static helpers for a per-user avatar JPEG. getImagePath picks a headPic directory under
 * Android/data/<package> on external storage when it is mounted, and otherwise under
 * /data/data/<package>. formatDatetimeforPic builds the "head_<id>.jpg" name, and deleteFile and
 * getFileToDrawable join the two to find the file for a user id. saveFile writes a bitmap to a
 * path the caller gives.
 */
package com.wellebex.user.v1.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片相关工具类
 *
 */
public class PhotoUtil {

    public static String getImagePath(Context ctx) {

        String ImagePath = "";
        String packName = ctx.getPackageName();
        // Only MEDIA_MOUNTED counts as available; read-only or removed storage falls back to the
        // internal path.
        Boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在

        if (sdCardExist) {
            File rootFile = new File(Environment.getExternalStorageDirectory(), "Android");
            File rootDataFile = new File(rootFile, "data");
            File rootPackNameFile = new File(rootDataFile, packName);
            File packNameFile = new File(rootPackNameFile, "headPic");

            // Both branches end with "/" so callers can append the file name directly. Example:
            // package p on mounted storage gives <external>/Android/data/p/headPic/.
            ImagePath = packNameFile.getAbsolutePath() + "/";
        } else {
            ImagePath = "/data/data/" + packName + "/headPic/";
        }
        return ImagePath;
    }

    /*
   * 根据用户ID生成头像文件名
   *
   */
    public static String formatDatetimeforPic(Object dt) {
        // dt is appended through its string form; a long id of 42 gives "head_42.jpg".
        String filename = "head_" + dt + ".jpg";
        return filename;
    }

    /*
    * 保存文件
    *
    */
    public static boolean saveFile(Bitmap bm, String photoPath) {

        // Quality 100 is the highest JPEG quality. Any exception, for example a missing headPic
        // directory that makes FileOutputStream throw, leaves isSaved false.
        boolean isSaved = false;
        try {
            File myCaptureFile = new File(photoPath);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            isSaved = true;
        } catch (Exception e) {
        }
        return isSaved;
    }

    public static void deleteFile(Context context, long hsUserid) {

        String imagePath = PhotoUtil.getImagePath(context);
        String fileName = PhotoUtil.formatDatetimeforPic(hsUserid);
        String filePath = imagePath + fileName;

        File myCaptureFile = new File(filePath);

        // The isFile check keeps a directory with this name from being deleted; the result of
        // delete is not checked.
        if (myCaptureFile.exists() && myCaptureFile.isFile()) {
            myCaptureFile.delete();
        }
    }

    /**
     * 从本地获取并转换为BitmapDrawable类型
     *
     * @param context
     * @return
     */
    public static Drawable getFileToDrawable(Context context, long hsUserid) {

        String imagePath = PhotoUtil.getImagePath(context);
        String fileName = PhotoUtil.formatDatetimeforPic(hsUserid);
        String filePath = imagePath + fileName;
        File myCaptureFile = new File(filePath);

        BitmapDrawable bd = null;
        // Returns null when the file is absent or BitmapFactory cannot decode it.
        if (myCaptureFile.exists()) {
            Bitmap b = BitmapFactory.decodeFile(myCaptureFile.getAbsolutePath());
            if (b != null) {
                bd = new BitmapDrawable(b);
            }
        }

        return bd;
    }

}
