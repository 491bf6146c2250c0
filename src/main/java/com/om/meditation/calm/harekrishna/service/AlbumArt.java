package com.om.meditation.calm.harekrishna.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.shrikrishnachalisa.lordkrishna.R;

/**
 * The picture of the expanded notification: the app's logo.
 */
public final class AlbumArt {
    private AlbumArt() {
    }

    public static Bitmap getBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.krishnalogo);
    }
}
