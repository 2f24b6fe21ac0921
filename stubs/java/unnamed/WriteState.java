package unnamed;

/**
 * Stand-in for the state a schema write passes along; ArraySchema only hands it on.
 */
final class WriteState {
}
