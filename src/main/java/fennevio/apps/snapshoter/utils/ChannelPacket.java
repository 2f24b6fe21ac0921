package fennevio.apps.snapshoter.utils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;

/**
 * One message of the adb wire protocol: a 24-byte little-endian header (command, arg0, arg1,
 * payload length, sum of the payload bytes, command ^ 0xffffffff) and the payload. Seen from this
 * side, arg0 of a sent packet is our stream id and arg1 the peer's; a received packet has them the
 * other way round.
 */
final class ChannelPacket {
    int type;
    int localId;
    int remoteId;
    byte[] payload;

    ChannelPacket(int type, int localId, int remoteId) {
        this.type = type;
        this.localId = localId;
        this.remoteId = remoteId;
    }

    ChannelPacket(int type, int localId, int remoteId, String data) {
        this(type, localId, remoteId);
        this.payload = data.getBytes();
    }

    /**
     * The next packet read from the channel, or null if none could be read.
     */
    static ChannelPacket receive(SocketChannel channel) {
        ChannelPacket packet = new ChannelPacket(0, 0, 0);
        return packet.readFrom(channel) ? packet : null;
    }

    /**
     * Fills this packet with the next one read from the channel; false on a read error or a
     * broken header.
     */
    boolean readFrom(SocketChannel channel) {
        try {
            ByteBuffer header = read(channel, 24);
            type = header.getInt();
            // A received header carries the peer's id first, so it goes into remoteId and our own
            // id into localId.
            remoteId = header.getInt();
            localId = header.getInt();
            int length = header.getInt();
            int sum = header.getInt();
            // The sixth word must be the bitwise inverse of the command. A negative length could
            // not be read as a payload, so both count as a broken header.
            if (header.getInt() != ~type || length < 0) {
                return false;
            }
            // For length 0 no payload is read and payload stays null, so there is no sum to check.
            payload = length > 0 ? read(channel, length).array() : null;
            // The sum in the header must match the payload's byte sum.
            return payload == null || sum == checksum(payload);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends this packet; false if it could not be written whole.
     */
    boolean write(SocketChannel channel) {
        int length = payload == null ? 0 : payload.length;
        ByteBuffer buffer = ByteBuffer.allocate(24 + length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(type).putInt(localId).putInt(remoteId).putInt(length)
                .putInt(payload == null ? 0 : checksum(payload)).putInt(~type);
        if (payload != null) {
            buffer.put(payload);
        }
        buffer.flip();
        try {
            // Repeats partial writes until all 24 + length bytes are out.
            while (buffer.hasRemaining()) {
                if (channel.write(buffer) < 0) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static ByteBuffer read(SocketChannel channel, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            // read returns -1 at end of stream. Otherwise the loop repeats short reads until size
            // bytes have arrived.
            if (channel.read(buffer) < 0) {
                throw new IOException("adb channel closed");
            }
        }
        // Rewinds the buffer so the caller reads from the first byte.
        buffer.flip();
        return buffer;
    }

    private static int checksum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            // Bytes are counted unsigned (0..255), so 0xff and 0x01 sum to 256, not 0.
            sum += b & 0xff;
        }
        return sum;
    }
}
