/*
 * Loads image files and resources as bitmaps sized to a target box or to the screen, turns them
 * upright using the EXIF orientation tag, and also compresses, saves, rotates and clips bitmaps.
 * File and resource loads use two passes. A bounds-only decode fills outWidth and outHeight,
 * calculateInSampleSize turns them into a power-of-two sample size, and a second decode with the
 * same options produces the pixels, which scaleBitmap and rotateByPath then adjust.
 * decodeScaledFile derives its target box from ScreenUtil's screen size and hands off to
 * decodeSampledFile. Most failures are printed and give null or the unchanged input.
 */
package com.qualatec.cloudcampus.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.bugtags.library.Bugtags;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil
{
    private static final String TAG = BitmapUtil.class.getSimpleName();

    /**
     * 读取文件并解码为图片，读取失败时返回null
     * @param filePath
     * @param options
     * @return
     */
    private static Bitmap decodeFile(String filePath, BitmapFactory.Options options) {
        // Sets the two flags on the caller's own options, so they stay set for that caller's
        // second decode pass. An IOException, such as a missing file, is logged and null is
        // returned. The stream is closed in the finally block either way. With inJustDecodeBounds
        // set, the result is null but outWidth and outHeight are filled.
        if (options == null) options = new BitmapFactory.Options();
        options.inInputShareable = true;
        options.inPurgeable = true;
        Bitmap bitmap = null;
        FileInputStream fileIutStream = null;
        try
        {
            fileIutStream = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeFileDescriptor(fileIutStream.getFD(), null, options);
        }
        catch (IOException e1)
        {
            AppLogger.debug(TAG, e1.toString());
        }
        finally
        {
            if (fileIutStream != null)
                try
                {
                    fileIutStream.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
        }

        return bitmap;
    }

    /**
     * Measures the longer source side against reqHeight and the shorter side against reqWidth.
     * Starting at 1, the size doubles while both halved sides divided by it still exceed their
     * limits, so the result is a power of two. Example: 4000x3000 with reqWidth 1000 and reqHeight
     * 800 halves to 2000 and 1500. At size 1 both exceed their limits, so the size becomes 2. At
     * 2, 750 is not above 1000, so 2 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int height = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
        int width = options.outWidth > options.outHeight ? options.outHeight : options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth)
        {
            int heightRatio = height / 2;
            int widthRatio = width / 2;

            while (heightRatio / inSampleSize > reqHeight && widthRatio / inSampleSize > reqWidth)
            {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Resizes only when inSampleSize is odd, which for calculateInSampleSize's powers of two means
     * 1. The bitmap is then stretched to exactly maxWidth x maxHeight, and the decoded one is
     * recycled if a new one was made. Subsampled bitmaps come back as decoded.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int inSampleSize) {
        if (inSampleSize % 2 != 0) {
            final Bitmap processedBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    maxWidth,
                    maxHeight,
                    false);

            if (bitmap != processedBitmap) {
                bitmap.recycle();
            }
            bitmap = processedBitmap;
        }

        return bitmap;
    }

    /**
     * Same two-pass scheme for a drawable resource, without EXIF rotation. inJustDecodeBounds must
     * be cleared before the second decode, or no pixels are returned.
     */
    public static Bitmap decodeResource(Resources res, int resId, int maxWidth, int maxHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return scaleBitmap(bitmap, maxWidth, maxHeight, options.inSampleSize);
    }

    /**
     * 通过采样率 加载图片
     * @param imagePath 图片路径
     * @param width 加载图片的最大宽度
     * @param height 加载图片的最大高度
     * @return
     */
    public static Bitmap decodeSampledFile(String imagePath, int width, int height)
    {
        // The first decodeFile call only measures the file. On OutOfMemoryError the decode is
        // retried once after requesting garbage collection and finalization, and a second
        // OutOfMemoryError reaches the caller.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;

        decodeFile(imagePath, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = null;
        try
        {
            bitmap = decodeFile(imagePath, options);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
            System.gc();
            System.runFinalization();
            bitmap = decodeFile(imagePath, options);
        }
        // Scaling happens before EXIF rotation, so width x height applies to the unrotated image.
        return rotateByPath(scaleBitmap(bitmap, width, height, options.inSampleSize), imagePath);
    }

    /**
     * 将图片显示在适当的尺寸里,也即屏幕显示不全,压缩到屏幕大小,并加载到内存，显示在屏幕上
     * @param filePath 文件路径
     * @return
     */
    public static Bitmap decodeScaledFile(String filePath) {
        // Fits the image within the screen and keeps its aspect ratio by dividing both sides by
        // the larger of the two screen ratios. Example on a 1080x1920 screen: a 4000x3000 photo
        // gives ratios 3.70 and 1.56, so the target is 1080x810.
        BitmapFactory.Options outDimens = new BitmapFactory.Options();
        outDimens.inJustDecodeBounds = true;
        outDimens.inInputShareable = true;
        outDimens.inPurgeable = true;
        decodeFile(filePath, outDimens);

        float actualHeight = outDimens.outHeight;
        float actualWidth = outDimens.outWidth;

        // Comparisons are strict, so an image exactly the screen's size counts as fitting.
        boolean imgTooLarge = actualWidth > ScreenUtil.getScreenWidth() || actualHeight > ScreenUtil.getScreenHeight();
        if (imgTooLarge) {
            float widthRatio = actualWidth / ScreenUtil.getScreenWidth();
            float heightRatio = actualHeight / ScreenUtil.getScreenHeight();
            float samplingRatio = widthRatio < heightRatio ? heightRatio : widthRatio;
            int maxWidth = (int) (actualWidth / samplingRatio);
            int maxHeight = (int) (actualHeight / samplingRatio);

            return decodeSampledFile(filePath, maxWidth, maxHeight);
        } else {
            // Reuses the measured options with inJustDecodeBounds cleared and no sample size set,
            // so the image decodes at full size.
            outDimens.inJustDecodeBounds = false;
            return rotateByPath(decodeFile(filePath, outDimens), filePath);
        }
    }

    /**
     * 通过质量压缩图片
     * 适用于已经缓存/临时存储的图片处理：因为输入的是bitmap
     * 质量压缩：不改变图片的大小，修改图片的质量，图片越小所占的内存就越少。图片是由像素点的大小和像素点的内容的多少组成的。如果像素点的大小不变，那么存储的内容越少占用的内存就越少。
     * @param bitmap 要处理的图片
     * @param file 要保存到本地的图片文件
     * @param format 格式
     * @param maxPicSize 图片压缩后最大的大小
     * @return
     */
    public static String compressAndSave(Bitmap bitmap, File file, Bitmap.CompressFormat format, int maxPicSize)
    {
        // Orientation is read from the destination file as it is before being overwritten. If that
        // read throws an IOException, the bitmap is compressed as given. Quality starts at 80 and
        // drops by 10 while the output in whole kilobytes exceeds maxPicSize, stopping at 10.
        // Example: with maxPicSize 100, a 250 KB result at 80 is re-encoded at 70, 60 and so on.
        AppLogger.debug(TAG, "compressAndSave");
        bitmap = rotateByPath(bitmap, file.getAbsolutePath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 80;//压缩质量[0-100]
        bitmap.compress(format, quality, out);// 按指定品质(0~100)压缩,并将压缩后的数据存放到out中
        while (out.toByteArray().length / 1024 > maxPicSize)// 1KB=1024B
        {
            out.reset();// 清空 out,即重置
            quality -= 10;
            bitmap.compress(format, quality, out);
            if (out.size() == maxPicSize)
                break;
            else if (quality <= 10)
                break;
        }
        // Recycles the bitmap that was compressed, which may be the caller's own instance. The
        // encoded bytes already sit in out, so the write below no longer needs it.
        bitmap.recycle();
        System.gc();
        try
        {
            // Deletes and recreates the file so the new bytes replace old content. Write errors
            // are only printed, and the path is returned whether or not the write succeeded.
            if (file.exists()) file.delete();
            file.createNewFile();

            FileOutputStream outStream = new FileOutputStream(file);
            outStream.write(out.toByteArray());
            outStream.flush();
            outStream.close();
            AppLogger.debug(TAG, "compress and save success");
        }
        catch (IOException e)
        {
            Log.d(TAG, "e: " + e);
            e.printStackTrace();
        }
        return file.toString();
    }

    /**
     * Treats the Uri's path component as a file path for ExifInterface. Read failures are printed
     * and the bitmap is returned unrotated.
     */
    private static Bitmap rotateByUri(Bitmap bitmap, Uri uri)
    {
        try
        {
            ExifInterface exif = new ExifInterface(uri.getPath());
            bitmap = rotateByExif(bitmap, exif);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap rotateByPath(Bitmap bitmap, String path)
    {
        try
        {
            ExifInterface exif = new ExifInterface(path);
            bitmap = rotateByExif(bitmap, exif);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 按exif中的方向信息旋转图像
     *
     * @param bitmap       需要旋转的图片
     * @param exif         图片的exif读取入口
     * @return  图片经过旋转了的
     */
    private static Bitmap rotateByExif(Bitmap bitmap, ExifInterface exif)
    {
        // Only the three pure rotation values of the tag set an angle. Normal, absent and mirrored
        // orientations all give 0, yet createBitmap is still called with filtering. A null bitmap
        // or exif returns the input as is, and the input is never recycled here.
        if (exif != null && bitmap != null)
        {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            System.out.println("orientetion : " + orientation);
            int rotate = 0;
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
            Matrix matrix = new Matrix();
            matrix.preRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * 保存图片到文件
     *
     * @param bitmap
     * @param tempFile
     * @return
     */
    public static File saveAsPng(Bitmap bitmap, File tempFile)
    {
        // PNG is lossless, so the quality argument of 100 has no effect, and an existing file is
        // overwritten. An IOException is printed and the same File is returned regardless.
        try
        {
            if (!tempFile.exists()) tempFile.createNewFile();

            FileOutputStream out = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return tempFile;
    }

    public static File saveAsPng(Bitmap bitmap, String destPath)
    {
        return saveAsPng(bitmap, FileUtil.getFile(destPath));
    }

    /**
     * 将一个Bitmap图片转变为圆形
     * @param bitmap
     * @return
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap)
    {
        // Crops the largest square and clips it to a circle whose radius is half the side. A tall
        // image keeps its top square, and a wide image's square is centred horizontally. Example:
        // 300x200 gives r 100, source 50..250 by 0..200, and a 200x200 output.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r = 0;//圆角 角度半径
        float left = 0, top = 0, right = 0, bottom = 0, dst_left = 0, dst_top = 0, dst_right = 0, dst_bottom = 0;
        if (width <= height)
        {
            r = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        }
        else
        {
            r = height / 2;
            left = (width - height) / 2;
            right = width - left;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);// 原图片大小
        final Rect rect2 = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);// 目标图片大小
        final RectF rectF = new RectF(rect2);

        paint.setAntiAlias(true);
        // On a transparent canvas an opaque round rectangle is painted as a mask. SRC_IN then
        // keeps bitmap pixels only where that mask lies, so the outside stays transparent and the
        // mask colour never shows.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return output;
    }

    /**
     * 将一个Bitmap图片转变为圆角
     * @param bitmap 目标图片
     * @param r 圆角 角度半径
     * @return
     */
    private static Bitmap toRoundedCorner(Bitmap bitmap,int r){
        // Same mask technique over the whole bitmap, so only the corners, each with radius r, are
        // cut. Source and destination rectangles are one object, so nothing is cropped or scaled.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());// 原图片大小
        final Rect rect2 = rect;// 目标图片大小
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);

        return output;
    }

    /**
     * Bitmap旋转
     * @param bitmap 目标图片
     * @param degree 旋转多少度
     * @return 旋转后的图片
     */
    public static Bitmap rotate(Bitmap bitmap, int degree)
    {
        // Rotates about the centre with filtering, and createBitmap sizes the result to the
        // rotated bounds; at 90 degrees width and height swap. On OutOfMemoryError the error goes
        // to Bugtags and null is returned.
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);

        Bitmap nbmp2 = null;
        try
        {
            nbmp2 = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true);
        }
        catch (OutOfMemoryError ex)
        {
            Bugtags.sendException(ex);
        }
        return nbmp2;
    }
}
