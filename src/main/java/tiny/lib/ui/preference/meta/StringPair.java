/*
 * Holds two strings that code in the same package reads and writes directly.
 */
package tiny.lib.ui.preference.meta;

public final class StringPair {

	String first, second;
	
	public StringPair(String first, String second){
		this.first = first;
		this.second = second;
	}
	
}
