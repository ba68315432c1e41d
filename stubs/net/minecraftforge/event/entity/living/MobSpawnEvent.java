// Stand-in for Forge's MobSpawnEvent.
package net.minecraftforge.event.entity.living;

public class MobSpawnEvent {
    public record FinalizeSpawn(net.minecraft.world.entity.Mob getEntity) { }
}
