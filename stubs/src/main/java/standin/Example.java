// The stand-in's example program: loads the brains mod as single player, lays a floor, adds a player,
// runs each line of standard input as that player's command, runs the server, and prints what it saw.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
	public static void main(String[] args) throws IOException {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 40;
		Loader.load(Dist.CLIENT);
		for (ForgeRegistry<?> registry : ForgeRegistries.all())
			System.out.println(registry.getRegistryName() + ": " + registry.getKeys().stream().filter(k -> !k.m_135827_().equals("minecraft")).sorted().toList());
		ModLoadingContext.get().getConfigs().forEach((type, spec) -> {
			StringBuilder sb = new StringBuilder("config " + type + ":");
			for (ForgeConfigSpec.ConfigValue<?> v : spec.getValues())
				sb.append(' ').append(v.getPath()).append('=').append(v.get());
			System.out.println(sb);
		});

		MinecraftServer server = Loader.startServer();
		ServerLevel level = server.m_129783_();
		for (int x = -8; x < 8; x++)
			for (int z = -8; z < 8; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
		ServerPlayer player = server.addPlayer("Dev", 2, 0.5, 1, 0.5);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line);
			server.m_129892_().performPrefixedCommand(player.m_20203_(), line.trim());
			System.out.println("  entities: " + entitiesByType(level));
		}
		for (int i = 0; i < ticks; i++)
			server.tick();
		System.out.println("after " + ticks + " ticks, entities: " + entitiesByType(level));
		for (Component message : player.getMessages())
			System.out.println("chat: " + message.getString());
	}

	private static Map<String, Integer> entitiesByType(ServerLevel level) {
		Map<String, Integer> counts = new TreeMap<>();
		for (Entity e : level.m_8583_())
			counts.merge(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())), 1, Integer::sum);
		return counts;
	}
}
