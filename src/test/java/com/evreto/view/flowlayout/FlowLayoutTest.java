/*
 * Measures and lays out FlowLayout with fixed-size children and checks where the rows break. It
 * then fills the layout with tags through FlowLayoutUtil and checks their margins, the checked
 * list and each tag's background fill. ApplicationCache.context is set before FlowLayoutUtil is
 * used. The same Tag objects go to both FlowLayoutUtil instances, so checked flags set on them
 * carry into the second initFlowLayout call.
 */
package com.evreto.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evreto.andbaselibrary.R;
import com.evreto.storage.ApplicationCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * FlowLayout wraps its children in rows; FlowLayoutUtil fills it with tags that toggle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

	@Test
	public void wrapsChildrenIntoRowsWithTheirMargins() {
		FlowLayout flowLayout = new FlowLayout(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 5; i++) {
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 40);
			params.leftMargin = 10;
			flowLayout.addView(new View(RuntimeEnvironment.getApplication()), params);
		}
		// 110 px a child: three fit into 350, the fourth starts the second row
		flowLayout.measure(View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// The height spec is UNSPECIFIED, so the measured height is only the rows: two rows of 40
		// give 80.
		flowLayout.layout(0, 0, 350, flowLayout.getMeasuredHeight());

		assertEquals(80, flowLayout.getMeasuredHeight());
		assertEquals(10, flowLayout.getChildAt(0).getLeft());
		// Third child: 10 + 110 + 110 = 230. It ends at 330, inside 350, so it stays on row one;
		// the next would end at 440 and wraps.
		assertEquals(230, flowLayout.getChildAt(2).getLeft());
		assertEquals(0, flowLayout.getChildAt(2).getTop());
		assertEquals(10, flowLayout.getChildAt(3).getLeft());
		// The fourth child starts row two, with its left margin of 10 again and a top equal to the
		// first row's height of 40.
		assertEquals(40, flowLayout.getChildAt(3).getTop());
		// Fifth child: 10 + 110 = 120 on the second row.
		assertEquals(120, flowLayout.getChildAt(4).getLeft());
		assertEquals(40, flowLayout.getChildAt(4).getTop());
	}

	@Test
	public void tagsFromFlowLayoutUtilAreSpacedAndToggle() {
		Application app = RuntimeEnvironment.getApplication();
		ApplicationCache.context = app;
		FlowLayout flowLayout = new FlowLayout(app);
		List<Tag> tags = new ArrayList<Tag>();
		for (int i = 0; i < 3; i++) {
			Tag tag = new Tag();
			tag.setId(i);
			tag.setTitle("技能" + i);
			tags.add(tag);
		}
		FlowLayoutUtil flowLayoutUtil = new FlowLayoutUtil(flowLayout);
		flowLayoutUtil.initFlowLayout(tags);

		assertEquals(3, flowLayout.getChildCount());
		// x20 is a dimension resource. FlowLayoutUtil puts it as the left margin before every tag
		// except the first.
		int gap = app.getResources().getDimensionPixelSize(R.dimen.x20);
		assertEquals(0, ((LinearLayout.LayoutParams) flowLayout.getChildAt(0).getLayoutParams()).leftMargin);
		assertEquals(gap, ((LinearLayout.LayoutParams) flowLayout.getChildAt(1).getLayoutParams()).leftMargin);

		// One click checks a tag and a second click unchecks it. getIsCheckedTag holds only the
		// tags that are checked.
		flowLayout.getChildAt(1).performClick();
		assertEquals(1, flowLayoutUtil.getIsCheckedTag().size());
		assertEquals("技能1", flowLayoutUtil.getIsCheckedTag().get(0).getTitle());
		flowLayout.getChildAt(1).performClick();
		assertEquals(0, flowLayoutUtil.getIsCheckedTag().size());

		// only the tapped tag takes the pressed colour
		flowLayout.getChildAt(2).performClick();
		// Opaque blue for the tapped tag and opaque white for an untouched one, both as ARGB.
		assertEquals(0xff0000ff, fill(flowLayout.getChildAt(2)));
		assertEquals(0xffffffff, fill(flowLayout.getChildAt(0)));

		// tags checked beforehand are drawn and kept as checked
		tags.get(2).setChecked(false);
		tags.get(1).setChecked(true);
		// The three-argument constructor gets bg_flowlayout_tag and false. A tag whose Tag is
		// already checked must be drawn in the pressed colour straight away.
		new FlowLayoutUtil(flowLayout, R.drawable.bg_flowlayout_tag, false).initFlowLayout(tags);
		assertEquals(0xff0000ff, fill(flowLayout.getChildAt(1)));
		assertEquals(0xffffffff, fill(flowLayout.getChildAt(0)));
		assertTrue(tags.get(1).isChecked());
		assertFalse(tags.get(0).isChecked());
	}

	private static int fill(View tag) {
		// The background must be a GradientDrawable. Its fill is read as the colour state list's
		// default colour.
		return ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
	}

}
