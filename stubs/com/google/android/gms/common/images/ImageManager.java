// Stand-in for Google Play services: loads an image by URI into an ImageView.
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageManager {
	public static ImageManager create(Context context) {
		return new ImageManager();
	}

	public void loadImage(ImageView view, Uri uri) {
		view.setImageURI(uri);
	}
}
