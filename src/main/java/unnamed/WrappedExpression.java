/*
 * Wraps an expression so the wrapping survives resolution: resolve resolves the delegate with both
 * maps and wraps the result in a new WrappedExpression.
 */
package unnamed;

import java.util.Map;

public final class WrappedExpression extends BaseExpression {

    @Override
    public final Expression resolve(Map map, Map map1) {
        Expression resolved = delegate.resolve(map, map1);
        return new WrappedExpression(resolved);
    }

    public WrappedExpression(Expression delegate) {
        super(true, (byte) 0);
        this.delegate = delegate;
    }

    public final Expression delegate;
}
