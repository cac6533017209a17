package com.mivitec.employ.furypraise.position;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.evreto.interfaces.DataToViewCallBack;
import com.mivitec.employ.furypraise.position.ctrl.PositionPraseCtrl;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.position.modle.domain.ResResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How PositionPraseCtrl hands each answer on: by the message's what code, to one of its three callbacks. */
@RunWith(RobolectricTestRunner.class)
public class PositionPraseCtrlTest {
	private final PositionPraseCtrl ctrl = PositionPraseCtrl.getInstance();
	private Object[] got;
	private Object[] gotHigh;

	private void send(int what, int arg1, String obj) {
		got = null;
		gotHigh = null;
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = arg1;
		msg.obj = obj;
		ctrl.praseResult(msg);
	}

	@Test
	public void eachCodeReachesItsCallbackInItsShape() {
		DataToViewCallBack callBack = result -> got = result;
		ctrl.setCallBack(callBack);
		ctrl.setCallBack((PositionPraseCtrl.DataToViewHighBack) result -> gotHigh = result);
		ctrl.setDataToView(callBack);
		String list = "{\"positions\":[{\"id\":4,\"name\":\"iOS\",\"status\":\"1\",\"position_skill\":[\"Swift\",\"C\"],\"company\":{\"id\":2,\"name\":\"蓝海\"}}]}";

		// 0: a list page to the ordinary callback; 10: the same shape to the second slot only.
		send(0, 0, list);
		PositionDetail p = ((PositionPraseCtrl.PositionList) got[0]).getPositions().get(0);
		assertEquals(4, p.getId());
		assertEquals("蓝海", p.getCompany().getName());
		assertArrayEquals(new String[] { "Swift", "C" }, p.getPosition_skill());
		send(10, 0, list);
		assertNull(got);
		assertEquals("iOS", ((PositionPraseCtrl.PositionList) gotHigh[0]).getPositions().get(0).getName());

		// 3: an apply answer comes as (3, ResResult); 11: the apply status as one Integer; 12: the rank.
		send(3, 0, "{\"res\":true,\"position_apply_status\":10}");
		assertEquals(3, got[0]);
		assertTrue(((ResResult) got[1]).isRes());
		send(11, 0, "{\"position_apply_status\":9}");
		assertEquals(9, got[0]);
		send(12, 0, "{\"rank\":15,\"overall_rank\":120}");
		PositionPraseCtrl.PositionRankState rank = (PositionPraseCtrl.PositionRankState) got[0];
		assertEquals(15, rank.getRank());
		assertEquals(120, rank.getOverall_rank());

		// 5: the applied records, each a position with its apply fields.
		send(5, 0, "{\"records\":[{\"id\":1,\"name\":\"Android\",\"apply_id\":7,\"apply_position_status\":\"已达标\"}]}");
		PositionPraseCtrl.PositionRecordListMine records = (PositionPraseCtrl.PositionRecordListMine) got[0];
		assertEquals("已达标", records.getRecords().get(0).getApply_position_status());
		assertEquals(7, records.getRecords().get(0).getApply_id());

		// A refusal (-2) is handed on only for 70101, the missing resume.
		send(-2, 70101, "简历未完善");
		assertArrayEquals(new Object[] { 70101, "简历未完善" }, got);
		send(-2, 30404, "职位不存在");
		assertNull(got);
	}
}
