/*
 * Renders a registration key as a barcode, a QR code, or both stacked with a divider, off the UI
 * thread, and reports the outcome through QrTaskListener. onPreExecute calls onTaskStart on the UI
 * thread. doInBackground chooses a layout from codeType and builds each piece with ZXing into a
 * row-major pixel array and then a Bitmap. onPostExecute passes the bitmap to onTaskSuccess, or
 * calls onTaskFail when it is null. An empty or unknown codeType, a failed piece, or any exception
 * all produce that null result.
 */
package com.wellebex.register.v1.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.register.R;
import com.wellebex.register.v1.enums.RegCodeTypeEnum;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码码/条形码 AsyncTask
 */

public class CreateQrCodeTask extends AsyncTask<Integer, Integer, Bitmap> {

    /**
     * Used only to read dimension and colour resources for sizes and colours.
     */
    private Context context;
    /**
     * Must be non-null: onPreExecute and the null-bitmap branch of onPostExecute call it without a
     * check.
     */
    private QrTaskListener mListener;

    /**
     * Text encoded into every code in the chosen layout; it is handed to ZXing unchanged.
     */
    private String key;
    /**
     * Expected to be one of RegCodeTypeEnum's codes; an empty value or any other value makes the
     * task report failure.
     */
    private String codeType;

   /**
    * onTaskStart arrives before the background work starts. onTaskSuccess or onTaskFail arrives
    * when it ends. Both come on the UI thread through AsyncTask's pre- and post-execute hooks.
    */
   public interface QrTaskListener {
        void onTaskStart();

        void onTaskSuccess(Bitmap bitmap);

        void onTaskFail();
    }

    public CreateQrCodeTask(Context context, QrTaskListener listener, String key, String codeType) {
        this.context = context;
        this.mListener = listener;
        this.key = key;
        this.codeType = codeType;
    }

    /**
     * Runs on the UI thread before doInBackground, so the listener can show progress before any
     * encoding starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mListener.onTaskStart();
    }

    /**
     * Runs on the worker thread. The whole body sits inside a catch-all, so any exception thrown
     * while drawing becomes a null result and therefore onTaskFail.
     */
    @Override
    protected Bitmap doInBackground(Integer... params) {
        Bitmap rawBitmap;
        Bitmap codeBitmap;
        Bitmap backBitmap;
        Bitmap resultBitmap = null;
        // 暂定白色背景
        int backColor = Color.WHITE;

        try {
            // Checked first so that the equals calls below never receive null; an empty codeType
            // skips all drawing.
            if ((TextUtils.isEmpty(codeType))) {
                return null;
            }
            // codeType为1时，同时生成二维码和条形码
            if (RegCodeTypeEnum.REG_CODE_QR_AND_BAR.getCodeType().equals(codeType)) {
                //条形码生成尺寸.
                int barCodeWidth = context.getResources().getDimensionPixelOffset(R.dimen.reg_bar_width);
                int barCodeHeight = context.getResources().getDimensionPixelOffset(R.dimen.reg_bar_height);

                // The barcode is the top piece, sized reg_bar_width by reg_bar_height.
                rawBitmap = createBarCode(key, barCodeWidth, barCodeHeight);
                if (rawBitmap == null) {
                    return null;
                }

                int margin = context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
                // Only barCodeHeight matters here: createCode requests a square of maxHeight per
                // side. The pixel size of ui_8_dip goes in as its MARGIN hint. The QR piece can
                // therefore be narrower than the barcode, and mixtureBitmap centres it.
                codeBitmap = createCode(context, key, barCodeWidth, barCodeHeight, margin);
                if (codeBitmap == null) {
                    return null;
                }

                int lineWidth = context.getResources().getDimensionPixelSize(R.dimen.ui_90_dip);
                // A null divider makes mixtureBitmap throw when it reads the divider's size, and
                // the outer catch turns that into a null result.
                backBitmap = createLine(context, lineWidth);

                // 把二维码和条形码合并成一张图片
                resultBitmap = mixtureBitmap(backColor, rawBitmap, backBitmap, codeBitmap);
            } else if (RegCodeTypeEnum.REG_CODE_BAR.getCodeType().equals(codeType)) {
                // codeType为2时，只生成条形码
                int width = context.getResources().getDimensionPixelOffset(R.dimen.reg_bar_width);
                int height = context.getResources().getDimensionPixelOffset(R.dimen.reg_bar_height);
                // Barcode only, at the same configured size as in the combined layout.
                resultBitmap = createBarCode(key, width, height);
                if (resultBitmap == null) {
                    return null;
                }
            } else if (RegCodeTypeEnum.REG_CODE_QR.getCodeType().equals(codeType)) {
                // codeType为3时，只生成二维码
                int width = context.getResources().getDimensionPixelOffset(R.dimen.reg_bar_width);
                int height = context.getResources().getDimensionPixelOffset(R.dimen.reg_bar_height);
                // QR only, drawn into the bar width by bar height rectangle, so ZXing fits the
                // square symbol inside that rectangle.
                resultBitmap = createQRCode(key, width, height);
                if (resultBitmap == null) {
                    return null;
                }
            }

            // Still null here when codeType matched none of the three codes.
            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the UI thread with doInBackground's result. Null covers every failure path: an empty
     * or unknown codeType, an encoding error, or an exception.
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            mListener.onTaskFail();
        } else if (null != mListener) {
            mListener.onTaskSuccess(bitmap);
        }
        super.onPostExecute(bitmap);
    }

    // 创建条形码并返回图片
    private Bitmap createBarCode(String key, int width, int height) throws Exception {
        Bitmap bitmap;
        int foreColor = Color.BLACK;
        int backColor = Color.WHITE;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            Map<EncodeHintType, String> hintMap = new EnumMap<>(EncodeHintType.class);
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // The loop below reads the matrix at each of the width x height positions. A read that
            // fails is caught and gives null for the whole image, not a partial bitmap.
            BitMatrix bitMatrix = multiFormatWriter.encode(key, BarcodeFormat.CODE_128, width, height, hintMap);

            // Row-major buffer: pixel (x, y) sits at y * width + x. With width 300, (5, 2) is
            // index 605.
            int[] pixels = new int[width * height];
            // 逐个像素生成条形码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                try {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            // 黑色
                            pixels[y * width + x] = foreColor;
                        } else {
                            // 白色
                            pixels[y * width + x] = backColor;
                        }
                    }
                } catch (Exception ex) {
                    return null;
                }
            }
            // ARGB_8888 keeps the exact black and white values. setPixels copies the buffer with a
            // stride of width, matching the row-major layout.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 创建二维码并返回图片
    private Bitmap createQRCode(String key, int width, int height) throws Exception {
        Bitmap bitmap;
        int foreColor = Color.BLACK;
        int backColor = Color.WHITE;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            Map<EncodeHintType, String> hintMap = new EnumMap<>(EncodeHintType.class);
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // Same pixel filling as createBarCode, but the matrix is a QR_CODE of width x height.
            BitMatrix bitMatrix = multiFormatWriter.encode(key, BarcodeFormat.QR_CODE, width, height, hintMap);

            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                try {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            // 黑色
                            pixels[y * width + x] = foreColor;
                        } else {
                            // 白色
                            pixels[y * width + x] = backColor;
                        }
                    }
                } catch (Exception ex) {
                    return null;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 创建带边距的二维码图片
    private Bitmap createCode(Context context, String text, int maxWidth, int maxHeight, int margin) throws Exception {
        QRCodeWriter qRCodeWriter = new QRCodeWriter();
        try {
            Map<EncodeHintType, String> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // ZXing reads MARGIN as a quiet zone counted in modules around the symbol. Here it
            // receives the pixel value of ui_8_dip as that count.
            hints.put(EncodeHintType.MARGIN, String.valueOf(margin));
            // A square of maxHeight on each side is requested.
            BitMatrix matrix = qRCodeWriter.encode(text, BarcodeFormat.QR_CODE, maxHeight, maxHeight, hints);

            // The size is taken from the matrix, because ZXing can return a matrix larger than
            // requested when the symbol plus margin does not fit.
            int width = matrix.getWidth();

            int height = matrix.getHeight();

            // Colours come from app resources here, while the other encoders use the Color
            // constants.
            int white = context.getResources().getColor(R.color.white);
            int black = context.getResources().getColor(R.color.black);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? black : white;
                }
            }
            // RGB_565 has no alpha, which is enough for an opaque two-colour image, and it takes
            // half the memory of ARGB_8888.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            bmp.setPixels(pixels, 0, width, 0, 0, width, height);

            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the divider: ZXing encodes "-" as CODE_128 in a single row lineWidth wide. That row
     * is drawn twice onto a 10-pixel-tall white strip, at y=2 and y=6, in hs_font_dark_color.
     */
    private Bitmap createLine(Context context, int lineWidth) throws Exception {
        Bitmap bitmap;
        int foreColor = context.getResources().getColor(R.color.hs_font_dark_color);
        int backColor = Color.WHITE;
        try {

            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            Map<EncodeHintType, String> hintMap = new EnumMap<>(EncodeHintType.class);
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

            int width = lineWidth;
            int height = 1;

            // The row shows the bar-and-space pattern of the "-" symbol spread across lineWidth,
            // not a solid stroke.
            BitMatrix bitMatrix = multiFormatWriter.encode("-", BarcodeFormat.CODE_128, width, height, hintMap);

            int[] pixels = new int[width * height];
            // 逐个像素生成分隔线的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                try {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            // 黑色
                            pixels[y * width + x] = foreColor;
                        } else {
                            // 白色
                            pixels[y * width + x] = backColor;
                        }
                    }
                } catch (Exception ex) {
                    return null;
                }
            }
            // The bitmap is two rows high, but only row 0 receives pixels; row 1 keeps the
            // transparent initial value of a new ARGB_8888 bitmap.
            bitmap = Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // The white background is filled before drawing, so transparent pixels of the row
            // bitmap show as white.
            Bitmap backBitmap = Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888);
            backBitmap.eraseColor(backColor);
            Canvas canvas = new Canvas(backBitmap);
            // The two copies leave white rows around them, so the strip reads as a pair of thin
            // rules with gaps.
            canvas.drawBitmap(bitmap, 0, 2, null);
            canvas.drawBitmap(bitmap, 0, 6, null);

            return backBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 把多张图片自上而下合并成一张图片，每张水平居中
    private Bitmap mixtureBitmap(int backColor, Bitmap... bitmaps) throws Exception {
        // The canvas width is the widest input and its height is the sum of all heights. For
        // example, a 600x150 barcode, a 270x10 divider and a 150x150 QR give 600x310.
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Filled first so the space beside narrower pieces comes out in backColor.
        resultBitmap.eraseColor(backColor);
        Canvas canvas = new Canvas(resultBitmap);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            // (width - w) >> 1 halves the spare width to centre each piece: a 150-wide QR on a
            // 600-wide canvas is drawn at x=225. top advances by each height, so the pieces stack
            // in argument order.
            canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) >> 1, top, null);
            top += bitmap.getHeight();
        }
        return resultBitmap;
    }
}
