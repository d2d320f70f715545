/*
 * Downloads a picture on the thread pool, decodes it to a bitmap, then on the main thread hides
 * the progress view, passes a non-null result to the subclass's keep() and shows it. When load()
 * already has a bitmap, it skips the download and runs that last step at once on the caller's
 * thread.
 */
package com.quabevio.campusAPP;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from its address in the background into an image view and hands it to keep(),
 * so that it is not loaded twice. Where no picture can be had, the view keeps what it showed.
 * The progress view, if any, is hidden once the load ends.
 */
public abstract class ImageLoader extends AsyncTask<String, Void, Bitmap> {
	private ImageView image;
	private View progress;

	public ImageLoader(ImageView image, View progress) {
		this.image = image;
		this.progress = progress;
	}

	protected abstract void keep(Bitmap bm);

	/**
	 * Shows the picture already kept, or loads it from url when there is none.
	 */
	public void load(Bitmap kept, String url) {
		if (kept != null) {
			// Called directly rather than through the executor, so it runs synchronously on the
			// caller's thread and the task itself never starts.
			onPostExecute(kept);
		} else {
			// THREAD_POOL_EXECUTOR lets several rows download at once, where execute() would queue
			// them one by one on newer Android.
			executeOnExecutor(THREAD_POOL_EXECUTOR, url);
		}
	}

	@Override
	protected Bitmap doInBackground(String... url) {
		try {
			InputStream in = new URL(url[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A malformed address or a failed read gives null, as does data BitmapFactory cannot
			// decode, and onPostExecute treats all of these as no picture.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bm) {
		if (progress != null) progress.setVisibility(View.GONE);
		if (bm != null) {
			// keep() runs before the bitmap is shown, so the stored bitmap is the very one
			// displayed. On the load() shortcut it stores again the bitmap it was given.
			keep(bm);
			image.setImageBitmap(bm);
		}
	}
}
