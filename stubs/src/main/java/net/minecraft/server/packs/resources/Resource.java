// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

/** A file found in a pack, opened on demand. */
public class Resource {
	private final IoSupplier<InputStream> streamSupplier;

	public Resource(IoSupplier<InputStream> streamSupplier) {
		this.streamSupplier = streamSupplier;
	}

	/** open: a new stream over the file */
	public InputStream m_215507_() throws IOException {
		return streamSupplier.get();
	}
}
