package unnamed;

/**
 * Stand-in for the serialization library's encoder factory base: configuring changes nothing.
 */
public class EncoderFactoryBase {
    public EncoderFactoryBase configure() {
        return this;
    }
}
