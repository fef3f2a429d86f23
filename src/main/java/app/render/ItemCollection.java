package app.render;

import java.util.Collection;
import java.util.Iterator;

/**
 * A collection of items that can be read but not changed through its iterator.
 */
public class ItemCollection {

	private final Collection items;

	public ItemCollection(Collection items) {
		this.items = items;
	}

	static Collection itemsOf(ItemCollection c) {
		return c.items;
	}

	public Iterator iterator() {
		return new CollectionIterator(this);
	}

}
