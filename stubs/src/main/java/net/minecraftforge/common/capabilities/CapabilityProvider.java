// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** An object (entity, block entity) whose capabilities mods attach through AttachCapabilitiesEvent. */
public abstract class CapabilityProvider implements ICapabilityProvider {
	private final List<ICapabilityProvider> attached = new ArrayList<>();

	/** Fires AttachCapabilitiesEvent for this object as the given base type. */
	protected final <B> void gatherCapabilities(Class<B> baseType) {
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseType, baseType.cast(this));
		MinecraftForge.EVENT_BUS.post(event);
		attached.addAll(event.getCapabilities().values());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider p : attached) {
			LazyOptional<T> found = p.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
