/*
 * Keeps thought record items in a static list and in a static map keyed by each item's date
 * string, and addItem puts each item into both. DummyItem holds the fields of one record as final
 * values.
 */
package com.fentetro.strongminds.dummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds thought record items for display.
 */
public class DummyContent {

    /**
     * A list of items.
     */
    public static final List<DummyItem> ITEMS = new ArrayList<DummyItem>();

    /**
     * A map of items, by date.
     */
    public static final Map<String, DummyItem> ITEM_MAP = new HashMap<String, DummyItem>();

    /**
     * Two items with the same date both stay in ITEMS, but the later one replaces the earlier one
     * in ITEM_MAP.
     */
    public static void addItem(DummyItem item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.date, item);
    }

    /**
     * An item representing a single thought record.
     */
    public static class DummyItem {
        public final int id;
        public final String date;
        public final String feelings;
        public final String thoughts;
        public final String changes;
        public final int strength;
        public final int helpful;

        public DummyItem(int id, String d, String f, String t, String c, int s, int h) {
            this.id = id;
            this.date = d;
            this.feelings = f;
            this.thoughts = t;
            this.changes = c;
            this.strength = s;
            this.helpful = h;
        }

        @Override
        public String toString() {
            // Only the formatted date is returned, so turning an item into a string shows its date
            // alone.
            return date;
        }
    }
}
