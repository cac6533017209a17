package com.evreto.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.andbaselibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The contract the app's adapters rest on: a row is inflated from idLayout only when there is none
 * to recycle, getItemView binds it, and ViewHolder finds each child of a row once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLVAdapterTest {

	static class NameAdapter extends BaseLVAdapter<String> {
		NameAdapter(List<String> list, int idLayout) {
			super(list, idLayout);
		}

		@Override
		public View getItemView(int position, View convertView, ViewGroup parent) {
			TextView txt_name = ViewHolder.getView(convertView, R.id.txt_name);
			txt_name.setText(list.get(position));
			return convertView;
		}
	}

	@Test
	public void inflatesOnceThenReusesTheRowAndItsChildren() {
		Application app = RuntimeEnvironment.getApplication();
		ListView parent = new ListView(app);
		List<String> names = new ArrayList<String>(Arrays.asList("北京", "上海", "深圳"));
		NameAdapter adapter = new NameAdapter(names, R.layout.adapter_simple_base);

		assertEquals(3, adapter.getCount());
		assertSame(names, adapter.getListItem());
		assertEquals("上海", adapter.getItem(1));

		View row = adapter.getView(0, null, parent);
		assertNotNull(row);
		TextView first = ViewHolder.getView(row, R.id.txt_name);
		assertEquals("北京", first.getText().toString());

		// a recycled row is bound again, not inflated anew
		View recycled = adapter.getView(2, row, parent);
		assertSame(row, recycled);
		TextView again = ViewHolder.getView(recycled, R.id.txt_name);
		assertSame(first, again);
		assertEquals("深圳", again.getText().toString());

		names.remove(0);
		assertEquals(2, adapter.getCount());
	}

}
