package unnamed;

/**
 * Stand-in for the expression base class; the flag is not kept.
 */
public abstract class BaseExpression implements Expression {
    protected BaseExpression(boolean flag, byte unused) {
    }
}
