/*
 * The two view kinds a ViewBinding field can name.
 */
package unnamed;

public enum ViewType {
    ContentView, ExActionBar;
}
