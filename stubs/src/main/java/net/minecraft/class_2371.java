// Stand-in for the host (Minecraft 1.21.1 DefaultedList).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E initialElement;

	protected class_2371(List<E> delegate, E initialElement) { this.delegate = delegate; this.initialElement = initialElement; }

	public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }
	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E initialElement) {
		Object[] a = new Object[size];
		Arrays.fill(a, initialElement);
		return new class_2371<>(Arrays.asList((E[]) a), initialElement);
	}

	@Override public E get(int i) { return delegate.get(i); }
	/**
	 * A null element is accepted here; the game's list rejects null in set and add.
	 */
	@Override public E set(int i, E e) { return delegate.set(i, e); }
	@Override public void add(int i, E e) { delegate.add(i, e); }
	@Override public E remove(int i) { return delegate.remove(i); }
	@Override public int size() { return delegate.size(); }
	@Override public void clear() { if (initialElement == null) delegate.clear(); else for (int i = 0; i < size(); i++) set(i, initialElement); }
}
