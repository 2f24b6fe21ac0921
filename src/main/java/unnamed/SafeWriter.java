/*
 * BufferedWriter with an 8 KB buffer that writes "null" for a null string, so report code can pass
 * possibly null values unchecked; offset and count then apply to "null".
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

final class SafeWriter extends BufferedWriter {
	final CrashHandler crashHandler;
	
	public SafeWriter(CrashHandler c, Writer out) {
		super(out, 8192);
		this.crashHandler = c;
	}
	@Override
	public final void write(String string) throws IOException {		
		super.write(string == null ? "null" : string);
	}
	@Override
	public final void write(String string, int offset, int count)
			throws IOException {		
		super.write(string == null ? "null" : string, offset, count);
	}
}
