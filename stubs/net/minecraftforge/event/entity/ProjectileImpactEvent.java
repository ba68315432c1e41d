// Stand-in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

public record ProjectileImpactEvent(net.minecraft.world.entity.Entity getProjectile) { }
