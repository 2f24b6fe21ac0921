package unnamed;

  public enum NumberType {
    /**
     * The int version.
     */
    INT,

    /**
     * The long version.
     */
    LONG,

    /**
     * The Big Integer version. {@link java.math.BigInteger}.
     */
    BIG_INTEGER,

    /**
     * The float version. {@link Float}.
     */
    FLOAT,

    /**
     * The double version. {@link Double}.
     */
    DOUBLE,

    /**
     * The Big Decimal version. {@link java.math.BigDecimal}.
     */
    BIG_DECIMAL;
  }
