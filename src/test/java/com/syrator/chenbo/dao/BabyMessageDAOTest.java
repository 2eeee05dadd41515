/*
 * Runs one store through add, find, update, paging, the raw cursor and delete in sequence, each
 * step checking the rows that the earlier steps left.
 */
package com.syrator.chenbo.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.syrator.chenbo.model.BabyMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BabyMessageDAOTest {

	@Test
	public void storeAddsFindsUpdatesPagesAndDeletes() {
		BabyMessageDAO dao = new BabyMessageDAO(RuntimeEnvironment.getApplication());
		for (String name : new String[]{"A", "B", "C", "D", "E"}) {
			dao.add(new BabyMessage(0, name, "男", "2013/11/11", 50, 3500, 3500));
		}
		assertEquals(5, dao.getCount());
		BabyMessage b = dao.find("B");
		assertEquals("2013/11/11", b.getAge());
		assertNull(dao.find("Z"));

		// The row found by B's sid keeps that sid while its sex and both weights change.
		dao.update(new BabyMessage(b.getSid(), "B", "女", "2014/01/02", 55, 3100, 6000));
		BabyMessage updated = dao.find("B");
		assertEquals(b.getSid(), updated.getSid());
		assertEquals("女", updated.getSex());
		assertEquals(3100, updated.getBornWeight());
		assertEquals(6000, updated.getLastWeight());

		// getScrollData takes an offset and a count and pages in insertion order: offset 0 starts
		// at A, offset 2 at C, and offset 4 leaves only E.
		List<BabyMessage> first = dao.getScrollData(0, 2);
		List<BabyMessage> second = dao.getScrollData(2, 2);
		assertEquals(2, first.size());
		assertEquals("A", first.get(0).getName());
		assertEquals(2, second.size());
		assertEquals("C", second.get(0).getName());
		assertEquals(1, dao.getScrollData(4, 2).size());

		Cursor cursor = dao.getBabyMessage();
		assertEquals(5, cursor.getCount());
		// Seven columns, as many as BabyMessage has fields.
		assertEquals(7, cursor.getColumnCount());
		cursor.close();

		// delete takes several sids at once; removing B and C leaves 3 of the 5 rows.
		dao.delete(b.getSid(), dao.find("C").getSid());
		assertEquals(3, dao.getCount());
		assertNull(dao.find("B"));
		dao.closeDataBase();

		// A fresh store can delete and then close.
		BabyMessageDAO fresh = new BabyMessageDAO(RuntimeEnvironment.getApplication());
		fresh.delete(dao.find("A").getSid());
		fresh.closeDataBase();
		// dao was closed above yet still reads the count: 3 rows less A gives 2.
		assertEquals(2, dao.getCount());
	}
}
