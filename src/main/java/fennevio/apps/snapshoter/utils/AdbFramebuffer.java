package fennevio.apps.snapshoter.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;

import unnamed.CommandResult;
import unnamed.RootSession;
import unnamed.TinyLog;

/**
 * Reads the screen through adbd's framebuffer service over a local TCP connection, switching adbd
 * to TCP mode when needed and restoring its port afterwards.
 */
public final class AdbFramebuffer {
    // ======================================================================================      
    // ===== Private member variables      
    // ======================================================================================
    private ErrorState errorState = ErrorState.None; // Error state
    /**
     * Holds the unread tail of the last WRTE payload so the next readFully call starts with it;
     * reset at the start of each readFramebuffer.
     */
    private ByteBuffer leftover = null; // Raw data bytes left from last packet
    /**
     * Keeps the port reported by findAdbPort (-2 disabled, -1 running without port, or a real
     * port) so fetchScreenshot can put adbd back to that state.
     */
    private int originalPort = -2; // adbd port before we started changing it

    // ======================================================================================      
    // ===== Public Methods      
    // ======================================================================================

    /**
     * Fetch framebuffer as RawImage class instance.
     * In case of error, fetchScreenshot() return null.
     *
     * @return Android framebuffer as RawImage.
     */
    public final RawImage fetchScreenshot(final RootSession rootSession) {
        // Determine adbd current TCP port, to listen to it
        final Integer adbPort = findAdbPort(rootSession);
        // Stays -1 when adbd can't be switched to TCP, which skips the read and the restore.
        int port;
        if (adbPort == null) // can't read adbd state
            port = -1;
        else if ((originalPort = adbPort) > 0) // use current opened port
            port = originalPort;
        else if (setAdbPort(rootSession, 6057))  // try custom port
            port = 6057;
        else // can't restart adb for tcp listening
            port = -1;

        // Check if adbd not listening
        RawImage screenBuffer = null;
        if (port < 0) {
            // The assignment always matches, so the error state is set even when error logging is
            // off.
            if ((errorState = ErrorState.AdbRestart) == ErrorState.AdbRestart && TinyLog.errorEnabled)
                TinyLog.logErrorMessage("Can't restart adb for tcp listening");
        } else { // Read raw framebuffer bytes
            screenBuffer = readFramebuffer(port);
            if (screenBuffer == null && TinyLog.errorEnabled)
                TinyLog.logErrorMessage("Can't get screenshot from adb :(");

            // Restores adbd only when this call changed it; a failed restore is logged but the
            // screenshot is still returned.
            if (port != originalPort && !setAdbPort(rootSession, originalPort)) // Restore adb state
                if (TinyLog.errorEnabled)
                    TinyLog.logErrorMessage("Can't restore adb port from " + port + " to " + originalPort);
        }

        // Return RawImage data as Java class or null in case of error
        return screenBuffer;
    }

    /**
     * Return code of the last error that occurred.
     */
    public final ErrorState getErrorState() {
        return errorState;
    }

    // ======================================================================================      
    // ===== Private Methods      
    // ======================================================================================

    /**
     * Return the tcp port number that adbd listens on, -1 if adbd runs without a known port,
     * -2 if adbd looks disabled, or null if the port property can't be read.
     */
    private static Integer findAdbPort(final RootSession rootSession) {
        // The first exec result decides whether the property could be read at all; the ps result
        // reuses the variable.
        CommandResult result;
        int port = -2;
        // isSuccess means the command ran without error, so an error here makes the port
        // unknown (null).
        if (!isSuccess(result = rootSession.exec("getprop service.adb.tcp.port")))
            return null;
        // Blank lines and non-numeric output are skipped, so an empty property keeps port at -2.
        for (String line: result.stdout)
            if (line != null && line.length() > 0) {
                // take the first line holding a number
                Integer value = null;
                try {
                    value = Integer.parseInt(line);
                } catch (NumberFormatException ignored) {
                    ;
                }

                if (value != null) {
                    port = value;
                    break;
                }
            }
        // In case of port == -2, the only way is search ps table
        if (port == -2) {
            if (TinyLog.debugEnabled)
                TinyLog.logDebugFormat("adbd look like disabled, searching for running process");
            // A failed ps leaves port at -2, treating adbd as disabled.
            if (isSuccess(result = rootSession.exec("ps")))
                for (String line: result.stdout)
                    if (line.endsWith("/adbd")) {
                        port = -1; // found running copy of adbd
                        break;
                    }
        }
        if (TinyLog.debugEnabled)
            TinyLog.logDebugFormat("Current adbd port is " + port);
        return port;
    }

    /**
     * True when the command reported no error, whatever its output.
     */
    private static boolean isSuccess(final CommandResult commandResult) {
        return !commandResult.hasError();
    }

    /**
     * Set adbd operation mode to specified port.
     *
     * @param port TCP port to listen at, or -2 to clear the port and stop adbd.
     * @return true if the operation succeeded.
     */
    private static boolean setAdbPort(final RootSession rootSession, final int port) {
        // -2 is sent as an empty quoted value, which clears the property.
        final String portStr = (port == -2 ? "\"\"" : Integer.toString(port));
        if (TinyLog.debugEnabled)
            TinyLog.logDebugFormat("Request to set adbd port to '" + portStr + "'");
        if (!isSuccess(rootSession.exec("setprop service.adb.tcp.port " + portStr)))
            return false;

        // adbd is always stopped so the new port takes effect; it is only started again when a
        // real port is set, so -2 leaves it stopped.
        String[] cmdSeq = new String[]{"stop adbd", null};
        if (port != -2)
            cmdSeq[1] = "start adbd";
        for (String cmd: cmdSeq)
            if (cmd != null)
                rootSession.exec(cmd);

        // Only the setprop result counts; failures of stop or start are not checked.
        return true;
    }

    /**
     * Open TCP connection to adb, send data request and read answer packets.
     *
     * @return RawImage data as Java class, or null in case of error.
     */
    private RawImage readFramebuffer(final int port) {
        RawImage screenBuffer = null;
        // The loop uses pre-increment, so at most 9 connect attempts are made, with 500 ms between
        // them.
        final int numtry = 10;
        final int delaybtw = 500;
        SocketChannel sock = null;

        try {
            leftover = null; // init partial bytes
            ChannelPacket p;
            InetSocketAddress addr = null;

            final byte[] lh = {127, 0, 0, 1};

            boolean valid;
            int retry = 0;
            while (++retry < numtry)
                try {
                    try {
                        //Retrieve the ServerName
                        addr = new InetSocketAddress(InetAddress.getLocalHost(), port);
                    } catch (Exception e) {
                        // Falls back to the literal loopback address when the local host name
                        // can't be resolved.
                        addr = new InetSocketAddress(InetAddress.getByAddress(lh), port);
                    }
                    //connect to the remote port
                    sock = SocketChannel.open();
                    sock.configureBlocking(true);
                    // A 10 s read timeout on the socket keeps a silent adbd from blocking forever,
                    // as far as the socket honours it in blocking mode.
                    sock.socket().setSoTimeout(10000);
                    sock.connect(addr);
                    break;
                } catch (IOException e) {
                    if (TinyLog.verboseEnabled) {
                        TinyLog.logVerbose("Can't connect to adb, try#=" + retry + " err="
                                + e.getClass().getSimpleName() + " with message " + e.getMessage());
                    }
                    try {
                        Thread.sleep(delaybtw);
                    } catch (InterruptedException ignored) {
                        ;
                    }
                }

            // Also catches a channel that was opened but never connected on the last attempt.
            if (sock == null || !sock.isConnected()) {
                errorState = ErrorState.ConnectError;
                throw new IOException("Can't open connection to adb after " + retry + " tries");
            }

            // CNXN packet
            p = new ChannelPacket(1314410051, 16777216, 4096, "host::\0");
            if (!p.write(sock)) {
                errorState = ErrorState.ConnectError;
                throw new IOException("can't send connect to adb");
            }

            // look for connected answer
            p = ChannelPacket.receive(sock);
            // Any answer other than CNXN, such as an auth request, aborts the read.
            if (p == null || p.type != 1314410051) {
                errorState = ErrorState.WrongAnswerError;
                throw new IOException("wrong answer from adb on connect");
            }

            // create data request (OPEN packet)
            p = new ChannelPacket(1313165391, 1, 0, "framebuffer:\0");
            if (!p.write(sock)) {
                errorState = ErrorState.WriteError;
                throw new IOException("can't send request to adb");
            }

            // look for open ok answer (OKAY packet)
            p = ChannelPacket.receive(sock);
            if (p == null || p.type != 1497451343 || p.localId != 1) {
                errorState = ErrorState.WrongAnswerError;
                throw new IOException("wrong answer from adb on request");
            }
            // adbd's stream id, which every later OKAY must carry.
            final int remoteId = p.remoteId;

            // read header size
            byte[] rawHeaderSize = new byte[4];
            // The first word of the framebuffer stream is the header version, not a size.
            readFully(sock, remoteId, rawHeaderSize);
            // expecting there are 4 bytes
            ByteBuffer bb = ByteBuffer.wrap(rawHeaderSize);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            valid = false;
            final int version = bb.getInt();
            int headerSizeInt = 0;
            // Version 1 is followed by 12 words; version 16 is an older RGB565 layout with only
            // size, width and height.
            switch (version) {
                case 1:
                    valid = true;
                    headerSizeInt = 12;
                    break;
                case 16:
                    valid = true;
                    headerSizeInt = 3;
                    break;
            }

            // read whole header
            byte[] rawHeaderData = new byte[headerSizeInt * 4];
            readFully(sock, remoteId, rawHeaderData);
            screenBuffer = new RawImage();
            bb = ByteBuffer.wrap(rawHeaderData);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            // The raw version word is kept in padding; for version 16 the version field is set to
            // 0x10 by hand.
            screenBuffer.padding = version;
            /* The first version of the header contains, after the size fields, these elements:
             *
             * uint32_t red_offset;
             * uint32_t red_length;
             * uint32_t blue_offset;
             * uint32_t blue_length;
             * uint32_t green_offset;
             * uint32_t green_length;
             * uint32_t alpha_offset;
             * uint32_t alpha_length;
             */
            if (version == 16) {
                screenBuffer.bpp = 0x10;
                screenBuffer.dataSize = bb.getInt();
                screenBuffer.width = bb.getInt();
                screenBuffer.height = bb.getInt();
                // RGB565 layout: red is bits 11-15, green 5-10, blue 0-4, no alpha.
                screenBuffer.redOffset = 11;
                screenBuffer.redLength = 5;
                screenBuffer.greenOffset = 5;
                screenBuffer.greenLength = 6;
                screenBuffer.blueOffset = 0;
                screenBuffer.blueLength = 5;
                screenBuffer.alphaOffset = 0;
                screenBuffer.alphaLength = 0;
            } else {
                if (version == 1) {
                    // Field order follows the version 1 header: blue comes before green.
                    screenBuffer.bpp = bb.getInt();
                    screenBuffer.dataSize = bb.getInt();
                    screenBuffer.width = bb.getInt();
                    screenBuffer.height = bb.getInt();
                    screenBuffer.redOffset = bb.getInt();
                    screenBuffer.redLength = bb.getInt();
                    screenBuffer.blueOffset = bb.getInt();
                    screenBuffer.blueLength = bb.getInt();
                    screenBuffer.greenOffset = bb.getInt();
                    screenBuffer.greenLength = bb.getInt();
                    screenBuffer.alphaOffset = bb.getInt();
                    screenBuffer.alphaLength = bb.getInt();
                } else
                    valid = false;
            }

            // An unknown version reads an empty header before failing here.
            if (!valid) {
                errorState = ErrorState.ReadError;
                throw new IOException("can't read adb header version " + version);
            }

            // read data
            byte[] frameData = new byte[screenBuffer.dataSize];
            readFully(sock, remoteId, frameData);
            screenBuffer.pixels = frameData;
        } catch (IOException e) {
            if (TinyLog.errorEnabled)
                TinyLog.logErrorMessage("IOException: " + e.getMessage());
            e.printStackTrace();
            screenBuffer = null;
        } finally {
            // in case of errors
            try {
                // Closed on every path, so leftover bytes never outlive one readFramebuffer call.
                if (sock != null && sock.isConnected())
                    sock.close();
            } catch (IOException ignored) {
                ;
            }
        }

        //Returns the image data.
        return screenBuffer;
    }

    /**
     * Read packets from channel and fill the given byte array.
     * If a packet holds more data than needed, the rest of data
     * from last data message will be remembered in 'leftover' and can be
     * used on next call to this function.
     *
     * @param channel     TCP channel
     * @param remoteId    Data stream id number got from adb earlier.
     * @param dataToRead  Byte array to fill completely.
     */
    private void readFully(final SocketChannel channel, final int remoteId, final byte[] dataToRead) throws IOException {
        // init
        int bytesNeed = dataToRead.length;
        // Both counters advance together; their sum is always dataToRead.length.
        int dataReadPos = 0;

        // first copy from leftover
        if (leftover != null && leftover.hasRemaining()) {
            // read from existing 'leftover' needed bytes
            final int readFromLeftover = Math.min(bytesNeed, leftover.remaining());
            final byte[] leftoverArray = leftover.array();
            final int leftoverPos = leftover.position();
            System.arraycopy(leftoverArray, leftoverPos, dataToRead, 0, readFromLeftover);
            bytesNeed -= readFromLeftover;
            dataReadPos += readFromLeftover;
            int newLeftoverPos = leftoverPos + readFromLeftover;

            // check if we read all from leftover and then init to null
            if (readFromLeftover == leftover.remaining())
                leftover = null;
            else
                ((Buffer) leftover).position(newLeftoverPos);
        }

        // if there is more data needed then read it from packets
        if (bytesNeed > 0) {
            // One packet object is reused for every read in this call.
            ChannelPacket packet = new ChannelPacket(0, 0, 0);
            int bytesRecvTotal = 0;

            while (true) {
                // read packet
                if (packet.readFrom(channel)) {
                    // got CLSE from adb (end of image data)
                    if (packet.type == 1163086915) {
                        if (TinyLog.debugEnabled)
                            TinyLog.logDebugFormat("adb stream recv " + bytesRecvTotal + "bytes, needed=" + dataToRead.length);

                        // CLSE is only accepted once the array is already full.
                        if (bytesNeed > 0) {
                            errorState = ErrorState.CloseError;
                            throw new IOException("adb stream closed to soon");
                        }

                        break;
                    }
                    // or got real data (WRTE packet)
                    else if (packet.type == 1163154007 && packet.payload != null) {
                        // get data from the packet
                        byte[] payload = packet.payload;
                        bytesRecvTotal += payload.length;

                        // read only needed size from packet
                        final int bnumberReadFromPacket = Math.min(bytesNeed, payload.length);
                        System.arraycopy(payload, 0, dataToRead, dataReadPos, bnumberReadFromPacket);
                        bytesNeed -= bnumberReadFromPacket;
                        dataReadPos += bnumberReadFromPacket;

                        // confirm again with OKAY packet
                        ChannelPacket reply = new ChannelPacket(1497451343, 1, remoteId);
                        if (!reply.write(channel)) {
                            errorState = ErrorState.WriteError;
                            throw new IOException("can't send data ack to adb");
                        }

                        // in case there are data left in the packet, remember it for next call
                        if (bytesNeed <= 0) {
                            // Example: needing 100 bytes from a 4096 byte payload keeps the other
                            // 3996 in leftover for the next call.
                            if (payload.length > bnumberReadFromPacket)
                                leftover = ByteBuffer.wrap(payload, bnumberReadFromPacket, payload.length - bnumberReadFromPacket);
                            if (TinyLog.debugEnabled)
                                TinyLog.logDebugFormat("adb stream recv " + bytesRecvTotal + "bytes, needed=" + dataToRead.length);
                            break;
                        }
                    } else {
                        errorState = ErrorState.WrongAnswerError;
                        throw new IOException("wrong answer from adb on data stream");
                    }
                } else {
                    errorState = ErrorState.ReadError;
                    throw new IOException("can't read adb stream");
                }
            }
        }
    }
}
