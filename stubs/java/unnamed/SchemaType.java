package unnamed;

/**
 * Stand-in for the serialization library's schema types; only the one ArraySchema uses.
 */
enum SchemaType {
    ARRAY
}
