// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * A named tag of one registry (blocks, items, structures). Its members are read, the first time they are asked
 * for, from data/&lt;namespace&gt;/tags/&lt;folder&gt;/&lt;path&gt;.json on the classpath; a tag with no file is empty.
 */
public final class TagKey<T> {
	private final String folder;
	private final ResourceLocation location;
	private Set<ResourceLocation> members;

	private TagKey(String folder, ResourceLocation location) {
		this.folder = folder;
		this.location = location;
	}

	/** A tag of the registry whose tags sit in data/&lt;ns&gt;/tags/&lt;folder&gt;/ ("blocks", "items", "worldgen/structure"). */
	public static <T> TagKey<T> create(String folder, ResourceLocation location) {
		return new TagKey<>(folder, location);
	}

	/** True when the entry with this id is in the tag (directly or through a tag it includes). */
	public boolean contains(ResourceLocation id) {
		return id != null && members().contains(id);
	}

	private synchronized Set<ResourceLocation> members() {
		if (members == null)
			members = Set.copyOf(load(location, new HashSet<>()));
		return members;
	}

	private Set<ResourceLocation> load(ResourceLocation tag, Set<ResourceLocation> visiting) {
		Set<ResourceLocation> ids = new LinkedHashSet<>();
		if (!visiting.add(tag))
			throw new IllegalStateException("Tag " + tag + " in tags/" + folder + " includes itself");
		String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
		if (!(DataFiles.read(path) instanceof Map<?, ?> file)) {
			visiting.remove(tag);
			return ids;
		}
		if (file.get("values") instanceof List<?> values)
			for (Object value : values) {
				String entry = value instanceof Map<?, ?> m ? (String) m.get("id") : (String) value;
				if (entry.startsWith("#"))
					ids.addAll(load(new ResourceLocation(entry.substring(1)), visiting));
				else
					ids.add(new ResourceLocation(entry));
			}
		visiting.remove(tag);
		return ids;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.folder.equals(folder) && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return 31 * folder.hashCode() + location.hashCode();
	}

	@Override
	public String toString() {
		return "TagKey[" + folder + " / " + location + "]";
	}
}
