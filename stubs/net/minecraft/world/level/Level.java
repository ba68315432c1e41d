// Stand-in for Minecraft's Level: a world without blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final GameRules gameRules = new GameRules();

    public GameRules m_46469_() { return gameRules; }
    public void m_6263_(Object player, double x, double y, double z, String sound, Object source, float volume,
            float pitch) {
        sounds.add(sound);
    }

    public void m_7967_(Entity entity) {
        // The event's outcome is ignored; in Forge, cancelling it keeps the entity out of the
        // level.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        entities.add(entity);
    }

    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
        entities.removeIf(Entity::m_213877_);
    }
}
