/*
 * Checks that ListDichotomySearch keeps its items sorted by their keys whatever the order they are
 * added in. Items are found and removed by equal keys, not by identity.
 */
package com.library.graphic.towdim.resolve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListDichotomySearchTest {

	/** A caller's item, kept by its name */
	static class Item implements DichotomySearch {
		final KeysDichotomySearch<String> keys = new KeysDichotomySearch<String>();
		int rank = 0;

		Item(String name) {
			keys.add(name);
		}

		public int compareToDichotomy(KeysDichotomySearch<?> stored, KeysDichotomySearch<?> searched) {
			// Reduces the string comparison of the searched key against the stored one to -1, 0 or
			// 1.
			return Integer.signum(((String) searched.get(0)).compareTo((String) stored.get(0)));
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public KeysDichotomySearch<?> getKeysList() {
			return keys;
		}
	}

	static List<Object> names(List<Item> items) {
		final List<Object> names = new ArrayList<Object>();
		for (Item item: items) {
			names.add(item.keys.get(0));
		}
		return names;
	}

	@Test
	void keepsItemsSortedByTheirKeys() {
		final ListDichotomySearch<Item> list = new ListDichotomySearch<Item>();
		final Item b = new Item("b");
		for (Item item: new Item[] {new Item("d"), b, new Item("e"), new Item("a"), new Item("c")}) {
			// Each item is added with a rank from its letter, a=1 up to e=5.
			list.add(item.keys.get(0).charAt(0) - 'a' + 1, item);
		}

		assertEquals(List.of("a", "b", "c", "d", "e"), names(list.getValues()));
		assertEquals("a", list.get(0).keys.get(0));
		// b was added with rank 2, and the item is expected to hold that rank afterwards.
		assertEquals(2, b.rank);
		assertEquals(5, list.getRankMax());
		assertTrue(list.contains(new Item("b")));
		// A fresh item with an equal key finds the stored instance itself.
		assertSame(b, list.search(new Item("b")));
		assertFalse(list.contains(new Item("z")));
		assertNull(list.search(new Item("z")));

		assertTrue(list.remove(new Item("b")));
		// Once b is removed, removing an equal key again reports false.
		assertFalse(list.remove(new Item("b")));
		assertEquals(List.of("a", "c", "d", "e"), names(list.getValues()));
	}
}
