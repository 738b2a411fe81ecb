package net.mcreator.brains.debug;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** B18: the profiler writes the totals it recorded to logs/brains_debug.log within 100 server ticks. */
class TickProfilerTest {
	@Test
	void recordedTotalsReachTheLogFile() throws Exception {
		Loader.load(Dist.CLIENT);
		MinecraftServer server = Loader.startServer();
		TickProfiler.record("ProfiledProcedure", TickProfiler.start());
		Path log = Path.of("logs/brains_debug.log");
		for (int i = 0; i < 100; i++)
			server.tick();
		String text = Files.readString(log);
		assertTrue(text.contains("Top procedures") && text.contains("ProfiledProcedure"), text);
	}
}
