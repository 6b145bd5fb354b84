/*
 * Decodes an image from a content Uri, scaled down by a power-of-two sample size. A first pass
 * reads only the dimensions. calculateInSampleSize then picks the factor from those dimensions,
 * and a second pass decodes the pixels with it.
 */
package com.zenrovia.sticker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {


	public static Bitmap decodeBitmap(Context context,Uri uri,int reqWidth,int reqHeight) throws IOException{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode returns no bitmap; it just fills outWidth and outHeight.
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		Log.i("BITMAP","height :: "+options.outHeight+" width :: "+options.outWidth + " reqWidth "+reqWidth+" reqHeight "+reqHeight);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		
		Log.i("BITMAP","option.inSampleSizes :: "+options.inSampleSize);
		
		in = context.getContentResolver().openInputStream(uri);
		// Must be false again, or the second decode would also return no bitmap.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
		
	}
	
	public static int calculateInSampleSize(
        BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    Log.i("BITMAP","height :: "+height+" width :: "+width + " reqWidth "+reqWidth+" reqHeight "+reqHeight);
	    // A factor of 1 means no scaling; it is kept when the image already fits within the
	    // request.
	    int inSampleSize = 1;
	 
	    if (height > reqHeight || width > reqWidth) {
	 
	        final int halfHeight = height / 2;
	        final int halfWidth = width / 2;
	        
	        int ratio = 1;
	        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
	        // half height and half width larger than the requested height and width.
	        while ((halfHeight / ratio) > reqHeight
	                && (halfWidth / ratio) > reqWidth) {
	        	ratio *= 2;
	        }
	        inSampleSize = ratio;
	        if(inSampleSize==1){
	        	// Inside this branch one side already exceeds its request, so this check holds. A
	        	// ratio of 1 thus becomes 2: for 1500x900 against 1000x1000 the image is decoded
	        	// at 750x450.
	        	if(width>=reqWidth||height>=reqHeight){
	        		inSampleSize = ratio*2;	
	        	}
	        }
	    }
	  return inSampleSize;
	}
}
