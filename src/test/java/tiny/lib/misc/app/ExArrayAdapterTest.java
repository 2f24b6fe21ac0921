/*
 * Tests the library's ExArrayAdapter and the two selection collections behind it. TextBinder
 * renders a string into a TextView and accepts an item by prefix. LetterList is a list that also
 * gives each item its first character as id. The adapter tests call the filter's two halves
 * directly on the test thread and render views into a throwaway FrameLayout to read their selected
 * state. IdFilterCollection and FlagSet are tested directly.
 */
package tiny.lib.misc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import fennevio.apps.snapshoter.AppTest;

/** The library's array adapter: text filter, stable ids and the selection sets behind select(). */
public class ExArrayAdapterTest extends AppTest {

    /** Shows each item as its text and lets the items starting with the filter text through. */
    static final class TextBinder implements ItemMatcher<String> {
        @Override
        public View createView(InflaterProvider<String> viewFactory, ViewGroup parent) {
            // A new TextView on every call; the factory argument is not used.
            return new TextView(parent.getContext());
        }

        @Override
        public void bindView(String item, int position, View view) {
            ((TextView) view).setText(item);
        }

        @Override
        public boolean matches(String item, String prefix, MatchMode mode) {
            // Only the item is lowercased; prefix is compared as passed in, and mode is not
            // consulted.
            return item.toLowerCase().startsWith(prefix);
        }
    }

    /** A list whose items have their first letter as stable id. */
    static final class LetterList extends ArrayList<String> implements IdCollection<String> {
        LetterList(String... items) {
            super(Arrays.asList(items));
        }

        @Override
        public int getId(String item) {
            // The char widens to int, so "Apple" gets 65. Ids stay distinct only while the first
            // letters do.
            return item.charAt(0);
        }

        @Override
        public String peek(int id) {
            // Linear scan that returns the first item with that initial, or null when none has it.
            for (String item : this) {
                if (item.charAt(0) == id) {
                    return item;
                }
            }
            return null;
        }
    }

    private ExArrayAdapter<String> adapter(List<String> items) {
        return new ExArrayAdapter<String>(app, items, 0, new TextBinder());
    }

    @Test
    public void filterKeepsTheItemsTheMatcherAccepts() {
        ExArrayAdapter<String> adapter = adapter(new ArrayList<String>(Arrays.asList("Apple", "Banana", "Blueberry")));
        // The cast exposes performFiltering and publishResults, so the test runs filtering
        // synchronously instead of through filter() on a worker thread.
        ArrayFilter filter = (ArrayFilter) adapter.getFilter();

        // "B" keeps Banana and Blueberry in their list order and drops Apple.
        filter.publishResults("B", filter.performFiltering("B"));
        assertEquals(2, adapter.getCount());
        assertEquals("Banana", adapter.getItem(0));
        assertEquals("Blueberry", adapter.getItem(1));

        // An empty prefix brings back all three items.
        filter.publishResults("", filter.performFiltering(""));
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void selectedItemIsShownSelectedAndStableIdsComeFromEachItem() {
        FrameLayout parent = new FrameLayout(app);
        // The same checks run over a plain ArrayList and over LetterList, which has ids, so
        // selection is tested both with and without item ids.
        for (List<String> items : Arrays.<List<String>>asList(
                new ArrayList<String>(Arrays.asList("Apple", "Banana", "Cherry")),
                new LetterList("Apple", "Banana", "Cherry"))) {
            ExArrayAdapter<String> adapter = adapter(items);
            // select(1) marks Banana. Each getView gets a null convertView, so every call builds
            // and binds a new view.
            adapter.select(1);
            assertFalse(adapter.getView(0, null, parent).isSelected());
            assertTrue(adapter.getView(1, null, parent).isSelected());
            assertFalse(adapter.getView(2, null, parent).isSelected());
        }

        ExArrayAdapter<String> adapter = adapter(new LetterList("Apple", "Banana", "Cherry"));
        // Over an IdCollection list the ids are first letters. 'A', 'B' and 'C' widen to the longs
        // 65, 66 and 67 in the comparison.
        assertTrue(adapter.hasStableIds());
        assertEquals('A', adapter.getItemId(0));
        assertEquals('B', adapter.getItemId(1));
        assertEquals('C', adapter.getItemId(2));
    }

    @Test
    public void idSelectionTracksEachItemById() {
        // add returns false for an item already held, and iteration follows insertion order:
        // Cherry, then Apple.
        IdFilterCollection<String> selection = new IdFilterCollection<String>(new LetterList("Apple", "Banana", "Cherry"));
        assertTrue(selection.add("Cherry"));
        assertTrue(selection.add("Apple"));
        assertFalse(selection.add("Apple"));
        assertTrue(selection.contains("Apple"));
        assertFalse(selection.contains("Banana"));
        assertEquals(Arrays.asList("Cherry", "Apple"), new ArrayList<String>(selection));

        // Removing Cherry leaves only Apple, in the same order.
        assertTrue(selection.remove("Cherry"));
        assertFalse(selection.contains("Cherry"));
        assertEquals(Arrays.asList("Apple"), new ArrayList<String>(selection));
    }

    @Test
    public void removingAnItemThatIsNotSelectedKeepsTheSelection() {
        // Banana was never added, so removing it returns false and the size stays at 1.
        FlagSet<String> selection = new FlagSet<String>(Arrays.asList("Apple", "Banana"));
        selection.add("Apple");
        assertFalse(selection.remove("Banana"));
        assertEquals(1, selection.size());
        assertTrue(selection.contains("Apple"));

        assertTrue(selection.remove("Apple"));
        // A second remove of Apple finds nothing and returns false.
        assertFalse(selection.remove("Apple"));
        assertEquals(0, selection.size());
        assertTrue(selection.isEmpty());
    }
}
