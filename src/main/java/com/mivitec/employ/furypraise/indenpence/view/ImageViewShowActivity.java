/*
 * Displays one zoomable image. It reads an ImageShowInfo from the intent, loads either its URL
 * through Picasso or its drawable resource into the ImageView, and then wraps that view in a
 * PhotoViewAttacher for gesture zooming.
 */
package com.mivitec.employ.furypraise.indenpence.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.evreto.activity.BaseActivity;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.modle.domain.ImageShowInfo;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 
 * @ClassName: ImageViewShowActivity
 * @Description: 用于展示ImageView的Activity，可缩放展示
 * 
 */

public class ImageViewShowActivity extends BaseActivity {

	private PhotoViewAttacher mAttacher;
	private ImageShowInfo imageShowInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_base_show_image);
		initBundleDataAndView();
	}

	private void initBundleDataAndView() {
		// The extra must be a Serializable stored under "imageShowInfo"; without it the view stays
		// empty but still gets zoom support.
		imageShowInfo = (ImageShowInfo) getIntent().getSerializableExtra(
				"imageShowInfo");
		ImageView img_base = (ImageView) findViewById(R.id.img_base);

		if (imageShowInfo != null) {
			String imageUrl = imageShowInfo.getImageUrl();
			// A non-blank URL takes priority; the resource id is used only when the URL is blank
			// and the id is non-zero, since zero is never a valid resource id.
			if (!StringUtils.isBlank(imageUrl)) {
				Picasso.with(this).load(imageUrl).into(img_base);
			} else if (imageShowInfo.getImageResourseId() != 0) {
				img_base.setImageResource(imageShowInfo
						.getImageResourseId());
			}
		}
		mAttacher = new PhotoViewAttacher(img_base);
	}

}
