/*
 * Inflates a fresh speaker_item row for each position and starts an ImageLoader on its picture.
 * The loader's keep() writes the bitmap back into the Speaker, so a row built later for that
 * speaker finds the bitmap through getImg() and shows it without another download.
 */
package com.quabevio.campusAPP.speakers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quabevio.campusAPP.ImageLoader;
import com.quabevio.campusAPP.R;

/**
 * One speaker_item row a speaker, showing the speaker's picture. A null array is an empty list.
 */
public class SpeakersAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Speaker[] speakers;

	public SpeakersAdapter(Context context, Speaker[] speakers) {
		inflater = LayoutInflater.from(context);
		this.speakers = speakers;
	}

	@Override
	public int getCount() {
		return speakers == null ? 0 : speakers.length;
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null array; when it is null, getCount is 0 and the list never asks for an
		// item.
		return speakers[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new row with a new loader.
		View row = inflater.inflate(R.layout.speaker_item, parent, false);
		ImageView picture = (ImageView) row.findViewById(R.id.speakerPicture);
		View pb = row.findViewById(R.id.speaker_pb);
		// final so that the anonymous loader can store the downloaded bitmap in this speaker.
		final Speaker speaker = speakers[position];

		new ImageLoader(picture, pb) {
			@Override
			protected void keep(Bitmap bm) {
				speaker.setImg(bm);
			}
		}.load(speaker.getImg(), speaker.getUrlImg());
		return row;
	}
}
