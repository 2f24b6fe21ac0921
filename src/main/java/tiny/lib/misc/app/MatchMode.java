/*
 * The match kinds passed to ItemMatcher.matches; ArrayFilter passes ANY.
 */
package tiny.lib.misc.app;

public enum MatchMode {
    ANY, WORD, EXACT
}
