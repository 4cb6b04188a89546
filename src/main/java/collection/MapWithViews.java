/*
 * Adds Map's entry, key and value views to the array storage it inherits, plus a bulk putAll. All
 * three views come from one MapViews instance, built on first request by views() and kept in the
 * views field. Its hooks call straight back into this map's put, clear, size, array and index
 * methods, so a change made through a view lands in the same array, and the reverse. Each entry
 * index i covers two adjacent array cells.
 */
package collection;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map on top of the array storage of {@link ArrayBackedMap} that exposes
 * entry, key and value collection views.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class MapWithViews<K,V> extends ArrayBackedMap<K,V> implements Map<K,V> {

    public MapWithViews() {
        super();
    }

    public MapWithViews(int capacity) {
        super(capacity);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        // Capacity is requested once, for the current size plus every incoming entry; keys already
        // present are overwritten by put, so the request can exceed the final size.
        ensureCapacity(size + m.size());
        for (Entry<? extends K, ? extends V> e : m.entrySet())
            put(e.getKey(), e.getValue());
    }

    @Override
    public Set<Entry<K,V>> entrySet() {
        return views().getEntrySet();
    }

    /**
     * Null until the first view request; later calls reuse the same adapter.
     */
    MapViews<K,V> views;

    @Override
    public Set<K> keySet() {
        return views().getKeySet();
    }

    public boolean containsAll(Collection<?> c) {
        return MapViews.containsAll(this, c);
    }

    @Override
    public Collection<V> values() {
        return views().getValues();
    }

    private MapViews<K,V> views() {
        if (views == null)
            views = new MapViews<K,V>() {
                @Override
                protected Map<K,V> getMap() {
                    return MapWithViews.this;
                }

                @Override
                protected void putEntry(K k, V v) {
                    MapWithViews.this.put(k, v);
                }

                @Override
                protected void clearMap() {
                    MapWithViews.this.clear();
                }

                @Override
                protected int getSize() {
                    return MapWithViews.this.size;
                }

                @Override
                protected Object getSlot(
                    int i
                    , int offset
                ) {
                    // Entry i occupies cells 2i and 2i+1, and offset picks between them: i=3 with
                    // offset=1 reads array[7].
                    return MapWithViews.this.array[(i<<1) + offset];
                }

                @Override
                protected int indexOfKey(Object k) {
                    return MapWithViews.this.indexOfKey(k);
                }

                @Override
                protected int indexOfValue(Object v) {
                    return MapWithViews.this.indexOfValue(v);
                }

                @Override
                protected void removeAt(int i) {
                    MapWithViews.this.removeAt(i);
                }

                @Override
                protected V setValueAt(int i, V v) {
                    return MapWithViews.this.setValueAt(i, v);
                }
            };
        return views;
    }
}
