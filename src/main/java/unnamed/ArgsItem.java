/*
 * Pairs a CodedItem code with an argument array, kept as given.
 */
package unnamed;

public final class ArgsItem extends CodedItem {
  public ArgsItem(int code, Object[] args) {
    super(code);
    this.args = args;
  }

  public final Object[] args;
}
