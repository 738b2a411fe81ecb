package net.mcreator.brains.debug;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Lightweight profiler and file logger for procedure performance.
 *
 * Usage:
 *   long t = TickProfiler.start();
 *   ... work ...
 *   TickProfiler.record("ProcName", t);
 *
 * Results are accumulated per 100 server ticks (~5 s) and written
 * to the log file.
 *
 * Trace lines can be written to the same file via logDebug() / logWarn().
 */
@Mod.EventBusSubscriber
public class TickProfiler {

	private static final Logger LOGGER = LogManager.getLogger("BrainsProfiler");
	private static final int REPORT_INTERVAL = 100; // server ticks (~5 seconds)

	/** Opened once at class-init; all writes go here. */
	private static final PrintWriter FILE;

	// procName → [accumulatedNanos, callCount]
	private static final Map<String, long[]> stats = new ConcurrentHashMap<>();

	private static int serverTick = 0;

	static {
		PrintWriter pw = null;
		try {
			new File("logs").mkdirs();
			pw = new PrintWriter(new BufferedWriter(
					new FileWriter("logs/brains_debug.log", false)), true); // autoflush=true
			pw.println("=== Brainium debug log opened " + LocalTime.now() + " ===");
		} catch (Exception e) {
			LOGGER.error("BrainsProfiler: could not open logs/brains_debug.log — {}", e.getMessage());
		}
		FILE = pw;
	}

	// ── Public API ─────────────────────────────────────────────────────────────

	/** Write a DEBUG trace line to the log file. */
	public static void logDebug(String msg) {
		if (FILE != null) FILE.println("[" + ts() + "] [DEBUG] " + msg);
	}

	/** Write a WARN trace line to the log file and Forge LOGGER. */
	public static void logWarn(String msg) {
		if (FILE != null) FILE.println("[" + ts() + "] [WARN]  " + msg);
		LOGGER.warn(msg);
	}

	/** Call at the top of any tick procedure to start timing. */
	public static long start() {
		return System.nanoTime();
	}

	/** Call at the bottom of any tick procedure. */
	public static void record(String label, long startNs) {
		long elapsed = System.nanoTime() - startNs;
		long[] s = stats.computeIfAbsent(label, k -> new long[2]);
		synchronized (s) {
			s[0] += elapsed;
			s[1]++;
		}
	}

	// ── Server tick handler ────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		if (++serverTick % REPORT_INTERVAL == 0) report();
	}

	// ── Internal ───────────────────────────────────────────────────────────────

	private static void report() {
		if (stats.isEmpty()) return;

		List<Map.Entry<String, long[]>> sorted = stats.entrySet()
				.stream()
				.sorted((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0]))
				.collect(Collectors.toList());

		StringBuilder sb = new StringBuilder("\n[BrainsProfiler] Top procedures (last ~5s):\n");
		for (Map.Entry<String, long[]> e : sorted) {
			long totalMs = e.getValue()[0] / 1_000_000;
			long calls   = e.getValue()[1];
			long avgUs   = calls > 0 ? (e.getValue()[0] / calls) / 1000 : 0;
			sb.append(String.format("  %-44s %5d ms  %6d calls  avg %5d us%n",
					e.getKey(), totalMs, calls, avgUs));
		}

		String report = sb.toString();
		if (FILE != null) FILE.append("[" + ts() + "] " + report).flush(); // print() alone is not flushed by autoflush
		stats.clear();
	}

	private static String ts() {
		// Fixed-width HH:mm:ss.SSS (LocalTime.toString() drops trailing zero fields)
		return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS"));
	}
}
