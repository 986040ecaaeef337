/*
 * Wraps a list in an unmodifiable view and passes every List method straight to that view. Reads
 * therefore show the wrapped list's current contents, including later changes made through other
 * references. Every mutating call throws UnsupportedOperationException from the view, so this
 * wrapper itself never changes the list.
 */
package app.http.wrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {
    /**
     * Holds the unmodifiable view, not the caller's list, so handing out this field gives no write
     * access.
     */
    public final List<E> list;

    public ReadOnlyList(List<E> wrapped) {
        // Collections.unmodifiableList throws NullPointerException for a null list; it wraps the
        // list without copying it.
        this.list = Collections.unmodifiableList(wrapped);
    }

    /**
     * Always throws UnsupportedOperationException, as do addAll, clear, both removes, removeAll,
     * retainAll and set below.
     */
    @Override
    public boolean add(E paramE) {
        return list.add(paramE);
    }

    @Override
    public void add(int paramInt, E paramE) {
        list.add(paramInt, paramE);
    }

    @Override
    public boolean addAll(Collection<? extends E> paramCollection) {
        return list.addAll(paramCollection);
    }

    @Override
    public boolean addAll(int paramInt, Collection<? extends E> paramCollection) {
        return list.addAll(paramInt, paramCollection);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public boolean contains(Object paramObject) {
        return list.contains(paramObject);
    }

    @Override
    public boolean containsAll(Collection<?> paramCollection) {
        return list.containsAll(paramCollection);
    }

    /**
     * Compares by elements in order, so this equals any List with the same contents; hashCode
     * follows the same List rule.
     */
    @Override
    public boolean equals(Object paramObject) {
        return list.equals(paramObject);
    }

    @Override
    public E get(int paramInt) {
        return list.get(paramInt);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object paramObject) {
        return list.indexOf(paramObject);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * The returned iterator's remove also throws UnsupportedOperationException.
     */
    @Override
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object paramObject) {
        return list.lastIndexOf(paramObject);
    }

    /**
     * set, add and remove on the returned iterators throw UnsupportedOperationException.
     */
    @Override
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int paramInt) {
        return list.listIterator(paramInt);
    }

    @Override
    public E remove(int paramInt) {
        return list.remove(paramInt);
    }

    @Override
    public boolean remove(Object paramObject) {
        return list.remove(paramObject);
    }

    @Override
    public boolean removeAll(Collection<?> paramCollection) {
        return list.removeAll(paramCollection);
    }

    @Override
    public boolean retainAll(Collection<?> paramCollection) {
        return list.retainAll(paramCollection);
    }

    @Override
    public E set(int paramInt, E paramE) {
        return list.set(paramInt, paramE);
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * The sub-list is also unmodifiable, but it is a plain List, not a ReadOnlyList.
     */
    @Override
    public List<E> subList(int paramInt1, int paramInt2) {
        return list.subList(paramInt1, paramInt2);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    /**
     * Fills the given array if it is large enough, otherwise allocates a new one of the same
     * component type.
     */
    @Override
    public <T> T[] toArray(T[] paramArrayOfT) {
        return list.toArray(paramArrayOfT);
    }
}
