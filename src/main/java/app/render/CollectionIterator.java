/*
 * Gives read-only iteration over an ItemCollection's items by delegating to an iterator taken at
 * construction; removal is refused.
 */
package app.render;

import java.util.Iterator;

class CollectionIterator implements Iterator {
	private final Iterator iter;

	private final ItemCollection owner;

	CollectionIterator(ItemCollection owner) {
		this.owner = owner;
		iter = ItemCollection.itemsOf(this.owner).iterator();
	}

	public boolean hasNext() {
		return iter.hasNext();
	}

	public Object next() {
		return iter.next();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
