/*
 * Spawns one Brainium and runs 101 server ticks, so at least one 100-tick flush has happened. It
 * then reads the debug log file and expects a top-procedures report that names the Brainium tick.
 */
package net.mcreator.brains.debug;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import org.junit.jupiter.api.Test;

/** The Brainium tick procedure is timed; its totals reach logs/brains_debug.log every 100 server ticks. */
class TickProfilerTest {
	@Test
	void theBrainiumTickReachesTheLogFile() throws Exception {
		TestWorld w = new TestWorld();
		w.spawn(BrainsModEntities.BRAINIUM.get(), 0.5, 1, 0.5);
		w.tick(101);
		String text = Files.readString(Path.of("logs/brains_debug.log"));
		assertTrue(text.contains("Top procedures") && text.contains("BrainiumTick"), text);
	}
}
