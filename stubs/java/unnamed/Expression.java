package unnamed;

import java.util.Map;

/**
 * Stand-in for the expression type WrappedExpression wraps.
 */
public interface Expression {
    Expression resolve(Map map, Map map1);
}
